/*
 * Serves the web endpoints for third-party application parameters under /workbench/appparameter,
 * binding request data into AppParameterBean or AppParameterQuery and delegating to
 * IAppParameterService. preAdd and findAppParameter generate a form token that the POST-only save
 * handler verifies, so a save normally follows one of them. Unlike the application controller, the
 * save handler picks insert or update from whether the submitted parameterId is blank, with no
 * lookup.
 */
package org.solvera.components.appconfig.parameter.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.appconfig.parameter.bean.AppParameterBean;
import org.solvera.components.appconfig.parameter.bean.AppParameterQuery;
import org.solvera.components.appconfig.parameter.service.IAppParameterService;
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

/**
 * AppParameterController
 */
@ModuleResource(name = "第三方应用参数配置管理", code = "appparameter")
@Controller("org.solvera.components.appconfig.parameter.web.AppParameterController")
@RequestMapping("/workbench/appparameter")
public class AppParameterController {
    Log logger = LogFactory.getLog(getClass());

    @Autowired
    @Qualifier("org.solvera.components.appconfig.parameter.service.impl.AppParameterServiceImpl")
    private IAppParameterService appParameterService;

    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder)
            throws Exception {
        // Date request values are parsed as yyyy-MM-dd, and an empty value binds as null because
        // of the true flag.
        binder.registerCustomEditor(java.util.Date.class,
                new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    @ClientSuccessMessage
    @RequestMapping("/findAppParameterList")
    @ModuleOperating(code = "app.find", name = "列表查询", type = OperatingType.FindList)
    public String findList(@ModelQuery("query") AppParameterQuery query,
                            HttpServletRequest request, Model model) throws Exception {
        List<AppParameterBean> resultList = appParameterService.findAppParameterList(query);
        // Results are stored on the query object itself, the one the @ModelQuery annotation names
        // "query".
        query.setResultList(resultList);
        return "";
    }

    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateAppParameter")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        // An empty bean, backed by a new empty entity, gives the add form its starting values.
        AppParameterBean appParameter = new AppParameterBean();
        model.addAttribute(appParameter);
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateAppParameter", method = RequestMethod.POST)
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code = "app.manage", name = "新增或更新", type = OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException = true) AppParameterBean appParameter,
                                   Model model, HttpServletRequest request) throws Exception {
        String appParameterId = appParameter.getParameterId();
        // A null id or one that is blank after trimming means insert; for example "  " trims to ""
        // and is added as new, while any other id goes to update without a lookup.
        if (appParameterId == null || "".equals(appParameterId.trim())) {
            AppParameterBean result = appParameterService.addAppParameter(appParameter);
            // Only the insert result is put into the model; the update's row count is discarded.
            model.addAttribute(result);
        } else {
            appParameterService.updateAppParameter(appParameter);
        }
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/deleteAppParameterByIds")
    @ModuleOperating(code = "app.manage", name = "删除", type = OperatingType.Delete)
    public String deleteAppParameterByIds(HttpServletRequest request, Model model)
            throws Exception {
        String[] ids = request.getParameterValues("ids");
        // Absent or empty ids skip the service entirely, leaving the model without a count.
        if (ids != null && ids.length > 0) {
            int delCol = appParameterService.deleteAppParameter(ids);
            // No attribute name is given, so Spring derives one from the Integer type.
            model.addAttribute(delCol);
        }
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/findAppParameter")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateAppParameter")
    @ModuleOperating(code = "app.find", name = "查询", type = OperatingType.Find)
    public String findAppParameter(Model model, String id, HttpServletRequest request) throws Exception {
        AppParameterBean appParameter = appParameterService.findAppParameterById(id);
        // A missing parameter leaves the model without a bean rather than holding null.
        if (appParameter != null) {
            model.addAttribute(appParameter);
        }
        return "";
    }

}
