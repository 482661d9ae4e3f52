/*
 * Checks which origins may frame the pages, using a whitelist read from the login module's
 * configuration once, in the constructor. The Spring parent class takes the origin from a request
 * parameter and asks allowed whether it is permitted. The parameter name can also be overridden
 * from configuration.
 */
package org.springframework.security.web.header.writers.frameoptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.solvera.core.module.config.ConfigHolder;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

public class CustomWhiteListedAllowFromStrategy extends AbstractRequestParameterAllowFromStrategy {

    private Collection<String> allowed;

    public CustomWhiteListedAllowFromStrategy() {
        initAllowed();
    }

    /**
     * Matching is exact string equality, and a blank configured list leaves the whitelist null,
     * which denies every origin.
     */
    protected boolean allowed(String allowFromOrigin) {
        if (this.allowed == null) {
            return false;
        }
        return this.allowed.contains(allowFromOrigin);
    }

    /****************************************
     *    plugins:
     *       headerWriter:
     *         allow-from: http://**,http://**
     *         allowFromParameterName: allow-from
     ***************************************/
    private void initAllowed() {
        /*
         * 初始化
         */
        String options = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_headerWriter_allow-from");
        // A missing key makes construction fail with IllegalArgumentException; a blank value
        // passes here but keeps the whitelist null.
        Assert.notNull(options, "allowed xform is null.");
        //若是一个url 只有http 则不符合规则 若是一段url ，则其包含的url必须是http://.*
        if (StringUtils.hasText(options)) {
            String[] values = StringUtils.tokenizeToStringArray(options, ",");
            this.allowed = new ArrayList<String>();
            for (int i = 0; i < values.length; i++) {
                Pattern p = Pattern.compile("(http|https):\\/\\/([\\w.]+\\/?)\\S*");
                Matcher matcher = p.matcher(values[i]);
                if (matcher.matches()) {
                    this.allowed.add(values[i]);
                }
            }
        }
        /*
         *从哪个字段读取
         */
        String allowFromParameterName = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_headerWriter_allowFromParameterName");
        // When unset, the parent's default parameter name stays in effect.
        if (StringUtils.hasText(allowFromParameterName)) {
            super.setAllowFromParameterName(allowFromParameterName);
        }
    }
}
