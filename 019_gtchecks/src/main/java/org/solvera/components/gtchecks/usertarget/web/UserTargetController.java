/*
 * Serves HTTP handlers under /workbench/usertarget for listing, preparing, saving, viewing and
 * deleting user target records, each handing the work to the injected IUserTargetService. Results
 * go back either on the query object or on the Spring Model. Date parameters are bound through a
 * year-month-day editor registered for each request. The preAdd and findUserTarget handlers carry
 * @WebToken GENERATE naming /saveOrUpdateUserTarget, which itself carries VERIFY. Every handler
 * returns an empty view name.
 */
package org.solvera.components.gtchecks.usertarget.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetQuery;
import org.solvera.components.gtchecks.usertarget.service.IUserTargetService;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Deprecated
@RequestMapping("/workbench/usertarget")
@Controller("org.solvera.components.gtchecks.usertarget.web.UserTargetController")
@ModuleResource(name = "用户指标管理", code = "usertarget")
public class UserTargetController {
    Log logger = LogFactory.getLog(this.getClass());

    /**
     * The qualifier names the implementation bean, so Spring injects that bean by name rather than
     * by type alone.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetServiceImpl")
    private IUserTargetService userTargetService;

    /**
     * 为了能够处理下面的时间格式化
     * @throws Exception
     */
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // allowEmpty is true, so a blank date parameter binds as null instead of raising a binding
        // error; any non-blank text must parse with the yyyy-MM-dd pattern.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    /**
     * 列表查询
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/findUserTargetList")
    @ModuleOperating(code = "gtcheckslist-find", name = "列表查询", type = OperatingType.FindList)
    public String findList(@ModelQuery("query") UserTargetQuery query, HttpServletRequest request, Model model) throws Exception {
        // The list is stored on the query object itself rather than as a separate model attribute,
        // so callers read results from query.
        List<UserTargetBean> resultList = userTargetService.findUserTargetList(query);
        query.setResultList(resultList);
        return "";
    }

    /**
     * 新增页面
     */
    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateUserTarget")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        UserTargetBean userTarget = new UserTargetBean();
        // addAttribute without a name makes Spring derive the key from the class, here
        // userTargetBean, so the form receives an empty bean under that key.
        model.addAttribute(userTarget);
        return "";
    }

    /**
     * 保存或更新用户指标
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateUserTarget", method = RequestMethod.POST)
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code = "gtcheckslist-manage", name = "新增或更新", type = OperatingType.Save)
    public String saveOrUpdateInfo(UserTargetBean userTarget, Model model, HttpServletRequest request) throws Exception {
        Integer userTargetId = userTarget.getUserTargetId();
        // A null id is the only test for a new record; any non-null id is sent to
        // updateUserTarget.
        if (userTargetId == null) {
            //如果主键为空，说明是新建
            UserTargetBean result = userTargetService.addUserTarget(userTarget);
            model.addAttribute(result);
        } else {
            // Only the add branch puts a bean on the model; this branch adds nothing.
            userTargetService.updateUserTarget(userTarget);
        }
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping(value = "/deleteUserTargetByIds")
    @ModuleOperating(code = "gtcheckslist-manage", name = "删除", type = OperatingType.Delete)
    public String deleteUserTargetByIds(HttpServletRequest request, Model model) throws Exception {
        // getParameterValues collects every repeated ids parameter, so ids=3&ids=7 gives two
        // entries; it returns null when none are sent.
        String[] ids = request.getParameterValues("ids");
        // With no ids the service is not called and the model stays empty; otherwise the returned
        // count is added under the key Spring derives for an Integer.
        if (ids != null && ids.length > 0) {
            int delCol = userTargetService.deleteUserTarget(ids);
            model.addAttribute(delCol);
        }
        return "";
    }


    /**
     * 查看用户指标
     */
    @ClientSuccessMessage
    @RequestMapping("/findUserTarget")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateUserTarget")
    @ModuleOperating(code = "gtcheckslist-find", name = "查询", type = OperatingType.Find)
    public String findUserTarget(Model model, String id, HttpServletRequest request) throws Exception {
        // The id stays a String and is passed on unchanged; if the request has no id parameter it
        // arrives here as null.
        UserTargetBean userTarget = userTargetService.findUserTargetById(id);
        model.addAttribute(userTarget);
        return "";
    }
}
