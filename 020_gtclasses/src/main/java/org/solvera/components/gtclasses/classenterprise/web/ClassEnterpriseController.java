/*
 * Exposes the class-enterprise links under /workbench/classEnterprise. Every handler returns an
 * empty view name and passes its result through model attributes or the query object. Each handler
 * hands its work to the service. The update is guarded by a web token that /findClassEnterprise
 * generates. Enterprise users see only their own enterprise's classes in /findEnterpriseClass.
 */
package org.solvera.components.gtclasses.classenterprise.web;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.classenterprise.bean.ClassEnterprise;
import org.solvera.components.gtclasses.classenterprise.bean.ClassEnterpriseQuery;
import org.solvera.components.gtclasses.classenterprise.service.IClassEnterpriseService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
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

/**
 * @Title: ClassEnterpriseController.java
 * @Description: 班级企业管理
 */
@RequestMapping("/workbench/classEnterprise")
@Controller("org.solvera.components.gtclasses.classenterprise.web.ClassEnterpriseController")
@ModuleResource(name="班级企业管理", code="classEnterprise")
public class ClassEnterpriseController {

    Log logger = LogFactory.getLog(this.getClass());

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classenterprise.service.impl.ClassEnterpriseServiceImpl")
    private IClassEnterpriseService classEnterpriseService;

    //日期转换
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder)
            throws Exception {
        // Date fields bound from request parameters must use the yyyy-MM-dd format, for example
        // 2020-03-15. Because allowEmpty is true, an empty value binds as null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    /**
     * Description: 创建班级与企业关联
     * @Title: addClassEnterprise
     * @param model
     * @param request
     * @return String
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/addClassEnterprise")
    public String addClassEnterprise(Model model, HttpServletRequest request) throws Exception
    {
        // The classEnterprise parameter holds a JSON array of links, which is parsed into a list
        // and added in one batch. If the parameter is empty, nothing is added and no model
        // attribute is set.
        String classEnterpriseStr = request.getParameter("classEnterprise");
        if(PropertyUtil.objectNotEmpty(classEnterpriseStr)){
            // The added count is an Integer stored without an explicit name, so Spring derives the
            // attribute name from its type.
            model.addAttribute(classEnterpriseService.addClassEnterprise(JSONUtils.strToObjList(classEnterpriseStr,ClassEnterprise.class)));
        }
        return "";
    }

    /**
     * Description: 更新班级与企业关联
     * @Title: updateClassEnterprise
     * @param classEnterprise
     * @param model
     * @param request
     * @return String
     * @throws Exception
     */
    @RequestMapping("/updateClassEnterprise")
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    public String updateClassEnterprise(ClassEnterprise classEnterprise,Model model, HttpServletRequest request) throws Exception
    {
        // The @WebToken VERIFY check pairs with the GENERATE token on /findClassEnterprise, whose
        // verifymethod names this path. A client therefore loads the record there before it can
        // submit an update.
        classEnterpriseService.updateClassEnterprise(classEnterprise);
        return "";
    }

    /**
     * Description: 删除班级与企业关联
     * @Title: deleteClassEnterprise
     * @param model
     * @param request
     * @return String
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/deleteClassEnterprise")
    public String deleteClassEnterprise(Model model, HttpServletRequest request) throws Exception
    {
        // Ids arrive as a repeated "ids" parameter. If the parameter is absent, getParameterValues
        // yields null, which is passed to the service unchanged.
        classEnterpriseService.deleteClassEnterprise(request.getParameterValues("ids"));
        return "";
    }

    /**
     * Description: 班级与企业关联搜索
     * @Title: findClassEnterprise
     * @param classEnterpriseId
     * @param model
     * @param request
     * @return String
     * @throws Exception
     */
    @RequestMapping("/findClassEnterprise")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/updateClassEnterprise")
    public String findClassEnterprise(String classEnterpriseId,Model model, HttpServletRequest request) throws Exception
    {
        // Loading a link here also issues the token that /updateClassEnterprise verifies.
        model.addAttribute("classEnterprise", classEnterpriseService.findClassEnterpriseById(classEnterpriseId));
        return "";
    }

    @RequestMapping("/findEnterpriseIds")
    public String findEnterpriseIds(String classId, Model model, HttpServletRequest request) throws Exception{
        model.addAttribute("enterpriseIds",classEnterpriseService.findEnterpriseIdsByClassId(classId));
        return "";
    }

    /**
     * Description: 班级与企业关联列表
     * @Title: findList
     * @param classEnterpriseQuery
     * @param model
     * @param request
     * @return String
     * @throws Exception
     */
    @RequestMapping("/findList")
    public String findList(ClassEnterpriseQuery classEnterpriseQuery, Model model, HttpServletRequest request) throws Exception
    {
        // The query is a command object that Spring adds to the model, so storing the results on
        // it is how the list reaches the client.
        classEnterpriseQuery.setResultList(classEnterpriseService.findList(classEnterpriseQuery));
        return "";
    }

    @RequestMapping(value = "/findEnterpriseClass")
    public String findEnterpriseClass(ClassEnterpriseQuery classEnterpriseQuery,Model model,HttpServletRequest request) throws Exception{
        SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
        // For a user whose role code matches enterprise_user, the query's enterprise id is
        // overwritten with the user's own id. Any enterprise id sent by the client is then
        // ignored, so the user sees only their own enterprise's classes.
        if (authUser.getRoleCode().contains("enterprise_user")){
            classEnterpriseQuery.setQueryEnterpriseId(authUser.getSwbUserId());
        }
        classEnterpriseQuery.setResultList(classEnterpriseService.findEnterpriseClass(classEnterpriseQuery));
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/createOrder")
    public String createOrder(String classEnterpriseId, Model model,HttpServletRequest request) throws Exception{
        // This delegates to the service, which sets the link to the unpaid state and notifies the
        // subject's listeners.
        classEnterpriseService.updateCreateOrder(classEnterpriseId);
        return "";
    }
}
