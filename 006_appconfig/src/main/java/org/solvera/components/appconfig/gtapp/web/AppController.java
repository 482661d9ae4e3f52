/*
 * Serves the web endpoints for managing application records under /workbench/app, handing each
 * request to the injected IAppService and putting results into the Spring model or onto the bound
 * query object. preAdd and findApp generate a form token that the POST-only saveOrUpdateApp
 * handler verifies, so a save is expected to follow one of them. Saving chooses insert or update
 * by looking the id up first; the delete, support-list and cache-sync handlers each make one
 * delegating call.
 */
package org.solvera.components.appconfig.gtapp.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.appconfig.AppSupport;
import org.solvera.components.appconfig.gtapp.bean.AppBean;
import org.solvera.components.appconfig.gtapp.bean.AppQuery;
import org.solvera.components.appconfig.gtapp.service.IAppService;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@ModuleResource(name = "应用管理", code = "app")
@Controller("org.solvera.components.appconfig.gtapp.web.AppController")
@RequestMapping("/workbench/app")
public class AppController {
    Log logger = LogFactory.getLog(getClass());

    /**
     * Injected by bean name, so the service implementation must be registered under exactly this
     * qualifier string.
     */
    @Autowired
    @Qualifier("org.solvera.components.appconfig.gtapp.service.impl.AppServiceImpl")
    private IAppService appService;

    @InitBinder
    public void initBinder(HttpServletRequest request,
            ServletRequestDataBinder binder) throws Exception {
        // Every Date field bound for this controller's handlers is parsed with the yyyy-MM-dd
        // pattern; the true flag lets an empty input bind as null instead of failing.
        binder.registerCustomEditor(java.util.Date.class, new CustomDateEditor(
                new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    @ClientSuccessMessage
    @RequestMapping("/findAppList")
    @ModuleOperating(code = "app.find", name = "列表查询", type = OperatingType.FindList)
    public String findList(@ModelQuery("query") AppQuery query,
            HttpServletRequest request, Model model) throws Exception {
        List<AppBean> resultList = appService.findAppList(query);
        // The list is attached to the query rather than the model, so callers read results from
        // the same object that carried the filters.
        query.setResultList(resultList);
        return "";
    }

    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateApp")
    public String preAdd(Model model, HttpServletRequest request)
            throws Exception {
        // A fresh empty bean gives the add form its starting values; the token annotation names
        // /saveOrUpdateApp as the handler that checks the token issued here.
        AppBean App = new AppBean();
        model.addAttribute(App);
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateApp", method = RequestMethod.POST)
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code = "app.manage", name = "新增或更新", type = OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException = true) AppBean App,
            Model model, HttpServletRequest request) throws Exception {
        String AppId = App.getAppId();
        // Insert or update is decided by whether a record with this id already exists, not by
        // whether the id is blank; an id not found in storage is inserted as a new record.
        AppBean app=appService.findAppById(AppId);
        if (app==null) {
            AppBean result = appService.addApp(App);
            // Only the insert path puts a bean into the model; an update leaves the model
            // unchanged.
            model.addAttribute(result);
        } else {
            appService.updateApp(App);
        }
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/deleteAppByIds")
    @ModuleOperating(code = "app.manage", name = "删除", type = OperatingType.Delete)
    public String deleteAppByIds(HttpServletRequest request, Model model)
            throws Exception {
        String[] ids = request.getParameterValues("ids");
        // With no ids parameter, or an empty one, the service is never called and no count reaches
        // the model.
        if (ids != null && ids.length > 0) {
            int delCol = appService.deleteApp(ids);
            // No attribute name is given, so Spring derives one from the Integer type of the
            // deleted-row count.
            model.addAttribute(delCol);
        }
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/findApp")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateApp")
    @ModuleOperating(code = "app.find", name = "查询", type = OperatingType.Find)
    public String findApp(Model model, String id, HttpServletRequest request)
            throws Exception {
        AppBean App = appService.findAppById(id);
        // An unknown id leaves the model without a bean instead of adding null.
        if (App != null) {
            model.addAttribute(App);
        }
        return "";
    }

    @RequestMapping("/findSupportAppList")
    public String findSupportAppList(HttpServletRequest request, Model model) {
        model.addAttribute(AppSupport.supportList);
        return "";
    }

    @RequestMapping("/syncAppConfigCache")
    @ClientSuccessMessage
    public String syncAppConfigCache(HttpServletRequest request, Model model) {
        // Asks the service to rebuild its application cache on demand; nothing is added to the
        // model.
        appService.buildAppCache();
        return "";
    }

}
