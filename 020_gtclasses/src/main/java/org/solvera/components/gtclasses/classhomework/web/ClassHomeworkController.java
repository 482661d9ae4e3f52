/*
 * Web endpoints under /workbench/classhomework for listing, adding, editing, deleting and loading
 * class homework. Each handler calls the homework service, puts its result on the model or on the
 * query object, and returns an empty view name. Date request parameters are parsed as days only.
 * The add and load handlers are marked to generate a web token that the save handler verifies, so
 * a save is expected to follow one of them.
 */
package org.solvera.components.gtclasses.classhomework.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.classhomework.bean.ClassHomeworkBean;
import org.solvera.components.gtclasses.classhomework.bean.ClassHomeworkQuery;
import org.solvera.components.gtclasses.classhomework.service.IClassHomeworkService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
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

/**
 * Controller - 班级作业
 */
@RequestMapping("/workbench/classhomework")
@Controller("org.solvera.components.gtclasses.classhomework.web.ClassHomeworkController")
@ModuleResource(name = "班级作业管理", code = "classhomework")
public class ClassHomeworkController {

    Log logger = LogFactory.getLog(getClass());

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classhomework.service.impl.ClassHomeworkServiceImpl")
    private IClassHomeworkService classHomeworkService;

    /**
     * 为Date类型变量注册编辑器
     *
     * @param request
     * @param binder
     * @throws Exception
     */
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Binds Date fields from the yyyy-MM-dd pattern, so bound dates carry no time of day; the
        // true flag lets an empty parameter bind as null instead of failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }


    @ClientSuccessMessage()
    @RequestMapping(value = "/findClassHomeworkList")
    public String findList(@ModelQuery("query") ClassHomeworkQuery query, HttpServletRequest request, Model model) throws Exception {
        // The found rows are stored on the bound query itself rather than on the model, so they
        // travel with the query object.
        List<ClassHomeworkBean> resultList = classHomeworkService.findClassHomeworkList(query);
        query.setResultList(resultList);
        return "";
    }

    /**
     * 跳转到添加页面
     *
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateClassHomework")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        // An empty bean is added so the add form starts blank; with no homework id, it will later
        // take the insert path of the save handler.
        ClassHomeworkBean classHomework = new ClassHomeworkBean();
        model.addAttribute(classHomework);
        return "";
    }

    /**
     * 保存更新信息：如果对象的ID有值，执行更新，否则执行保存
     *
     * @param classHomework ID为空则为新增，否则为修改
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage()
    @RequestMapping("/saveOrUpdateClassHomework")
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code = "classhomework-manage", type = OperatingType.Update, name = "新增/修改")
    public String saveOrUpdateInfo(@Valid(throwException = true) ClassHomeworkBean classHomework, Model model, HttpServletRequest request) throws Exception {
        // The session must hold an SwbAuthUser under this key, since its user name is read without
        // a null check.
        SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        // Stamped before the branch so both update and insert record the time and the current
        // user, overriding whatever the form sent.
        classHomework.setModifyTime(new Date());
        classHomework.setModifyUsername(thisUser.getUserName());
        String classHomeworkId = classHomework.getHomeworkId();
        // A blank id after trimming, such as three spaces, counts as missing and leads to an
        // insert; any other value is treated as an update.
        if (classHomeworkId != null && !"".equals(classHomeworkId.trim())) {
            //正式修改
            classHomeworkService.updateClassHomework(classHomework);
        } else {
            //正式添加
            ClassHomeworkBean result = classHomeworkService.addClassHomework(classHomework);
            // Only the insert path returns the saved bean; the update's row count is dropped.
            model.addAttribute(result);
        }
        return "";
    }

    /**
     * 根据ID批量删除,多个ID用逗号分隔
     *
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage()
    @RequestMapping("/deleteClassHomeworkByIds")
    @ModuleOperating(code = "classhomework-manage", type = OperatingType.Delete, name = "删除")
    public String deleteClassHomeworkByIds(HttpServletRequest request, Model model) throws Exception {
        // Accepts either repeated ids parameters, where ids=a&ids=b gives two ids, or one
        // comma-joined value, where ids=a,b is split by the service into two.
        String[] ids = request.getParameterValues("ids");
        if (ids != null && ids.length > 0) {
            int delCol = classHomeworkService.deleteClassHomework(ids);
            // Added without a name, so Spring stores the count under the name it derives from its
            // type.
            model.addAttribute(delCol);
        }
        return "";
    }

    /**
     * 根据ID查询
     *
     * @param model
     * @param id
     * @param request
     * @return
     */
    @ClientSuccessMessage()
    @RequestMapping(value = "/findClassHomework")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateClassHomework")
    public String findClassHomework(Model model, String id, HttpServletRequest request) throws Exception {
        // The model gets the bean only when a row is found; a miss leaves the model empty without
        // raising an error.
        ClassHomeworkBean classHomework = classHomeworkService.findClassHomeworkById(id);
        if (classHomework != null) {
            model.addAttribute(classHomework);
        }
        return "";
    }
}
