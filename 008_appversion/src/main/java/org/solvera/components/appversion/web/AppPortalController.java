/*
 * Serves the portal request for the newest app version of a given type that is newer than the
 * caller's own version code, looking it up through the injected app version service and putting
 * any match into the model.
 */
package org.solvera.components.appversion.web;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.appversion.service.AppVersionBean;
import org.solvera.components.appversion.service.IAppVersionService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModuleResource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("org.solvera.components.appversion.web.AppPortalController")
@RequestMapping(value = "/portal/appversion")
@ModuleResource(name = "plugins.appversion")
public class AppPortalController {
    @Autowired
    @Qualifier("org.solvera.components.appversion.service.impl.AppVersionServiceImpl")
    private IAppVersionService appVersionService;

    /**
     * <li>说明：根据當前app的版本號查找最新的APP版本
     * @param appType  APP类型
     * @param versionCode  当前APP版本编号
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/getLastAppVersionByCode")
    public String getLastAppVersionByCode(Integer appType,
                                          Integer versionCode,
                                          Model model,
                                          HttpServletRequest request)
            throws Exception {
        // Both type and code must be non-empty; if either is missing, nothing is added to the
        // model and the service is not called.
        if(PropertyUtil.objectNotEmpty(appType) && PropertyUtil.objectNotEmpty(versionCode)) {
            AppVersionBean appVersionBean = appVersionService.getLastAppVersionByCode(appType, versionCode);
            if (appVersionBean != null) {
                // Model.addAttribute(Object) stores the bean under the name Spring derives from
                // its class. When no newer version exists, the model stays empty.
                model.addAttribute(appVersionBean);
            }
        }
        // The same empty string is returned on every path, so any outcome is carried by the model.
        return "";
    }
}
