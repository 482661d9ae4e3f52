/*
 * Routes third-party login calls to whichever injected access handler supports the app's
 * configured origin and type. It also resolves the account-extension bean from configuration. For
 * each call, the app's settings are looked up by appId and handlers are tried in list order, and
 * the first one whose support check passes produces the result. It also registers the default
 * configuration entry that names the extension bean.
 */
package org.solvera.components.applogin.service.impl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.appconfig.AppConfigHolder;
import org.solvera.components.appconfig.gtapp.bean.AppBean;
import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.handler.IAccessHandler;
import org.solvera.components.applogin.service.IAccountExtService;
import org.solvera.components.applogin.service.ILoginService;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 第三方登录实现
 */
@Service("org.solvera.components.applogin.service.impl.LoginServiceImpl")
public class LoginServiceImpl implements ILoginService,Configurable {

    /**
     * Spring fills this with every IAccessHandler bean; the list order decides which handler wins
     * when several support the same app.
     */
    @Autowired
    private List<IAccessHandler> handlerList;

    /**
     * Looks up the app's settings on each call; nothing is cached here.
     */
    private AppBean getAccessModel(String appId){
        return AppConfigHolder.getAppConfigResult(appId);
    }

    @Override
    public String getAccessUrl(HttpServletRequest request,String appId) throws Exception {
        for (IAccessHandler element : handlerList) {
            // Only the app's origin and type-support values decide the match.
            if(element.support(getAccessModel(appId).getAppOrigin(),getAccessModel(appId).getAppTypeSupport())){
                return element.getAccessUrl(request,appId);
            }
        }
        // When no handler supports the app, the result is null rather than an exception, so
        // callers must check for it.
        return null;
    }

    @Override
    public AccessUser getAuthUserInfo(HttpServletRequest request,String appId) throws Exception {
        for (IAccessHandler element : handlerList) {
            if(element.support(getAccessModel(appId).getAppOrigin(),getAccessModel(appId).getAppTypeSupport())){
                return element.getAuthUserInfo(request,appId);
            }
        }
        return null;
    }

    /**
     * 初始化配置信息
     * @return
     */
    @Override
    public List<ConfigItem> initConfig() {
        List<ConfigItem> configList = new ArrayList<ConfigItem>();
        // The default value is the bean name of AccountExtServiceImpl, so until it is
        // reconfigured, getAccountExtService returns that no-op implementation.
        configList.add(new ConfigItem("账号扩展接口实现", "pulgin_3rdlogin_service", "org.solvera.components.applogin.service.impl.AccountExtServiceImpl"));
        return configList;
    }


    /**
     * 获取账号扩展接口
     * 通过配置的信息，找到实际的实现bean
     * @return
     */
    @Override
    public IAccountExtService getAccountExtService() {
        // Reads the bean name stored under the same key that initConfig registers and fetches that
        // bean from the Spring context, so changing the value swaps the implementation.
        String service = ConfigHolder.getConfigValue("org.solvera.components.applogin.service.impl","pulgin_3rdlogin_service");
        return (IAccountExtService) SpringBeanUtils.getBean(service);
    }
}
