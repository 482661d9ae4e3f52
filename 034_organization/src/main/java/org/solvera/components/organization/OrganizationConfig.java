/*
 * Registers the organization module's configuration items and its dictionary type with the
 * framework, as a Spring bean whose name is the full class name.
 */
package org.solvera.components.organization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

@Component(value = "org.solvera.components.organization.OrganizationConfig")
public class OrganizationConfig extends DictCode implements Configurable {
    @Override
    public List<ConfigItem> initConfig() {
        // Each item is a label, a key from OrganizationConstants and a default; every default is a
        // string, so the serial number length "3" and the scope switch "true" have to be parsed by
        // whoever reads them.
        List<ConfigItem> configList = new ArrayList<ConfigItem>();
        configList.add(new ConfigItem("机构用户同步认证WEB系统URL", OrganizationConstants.SYN_CERTIFICATION_URL, ""));
        configList.add(new ConfigItem("机构用户同步认证授权码", OrganizationConstants.SYN_AUTHORIZATION_CODE, ""));
        configList.add(new ConfigItem("机构序列号长度", OrganizationConstants.ORGANIZATION_SERIAL_NUMBER_LENGTH, "3"));
        configList.add(new ConfigItem("是否开启分级权限",OrganizationConstants.IS_TURN_ON_SCOPE, "true"));
        return configList;
    }
    @Override
    public void addDict(Map<String, String> param) {
        // Map.put replaces any label already stored under the organization type key.
        param.put(OrganizationConstants.DICT_TYPE_ORGANIZATION_TYPE,"组织机构类型");
    }

}
