/*
 * Handles the class announcement workbench pages. Announcements are listed, loaded by id, created
 * or updated, deleted by id list, and have their state changed, and every handler returns an empty
 * view name. Results reach the response through the Model or through the bound query object. The
 * preAdd and findClassAttention handlers are marked to generate a web token for
 * /saveOrUpdateClassAttention, and that save handler is marked to verify one, so a form is opened
 * through one of them before it is posted. updateHistory back-fills per-student announcement
 * records from class membership.
 */
package org.solvera.components.gtclasses.classattention.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionBean;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionQuery;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionUserBean;
import org.solvera.components.gtclasses.classattention.service.IClassAttentionService;
import org.solvera.components.gtclasses.classattention.service.IClassAttentionUserService;
import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModelQuery;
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
 * Every handler path below is relative to this base, for example /workbench/classattention/preAdd.
 */
@RequestMapping("/workbench/classattention")
@Controller(value = "org.solvera.components.gtclasses.classattention.web.ClassAttentionController")
@ModuleResource(name="班级公告管理",code="classattention")
public class ClassAttentionController{


    /**
     * Used only by the empty-content branch of saveOrUpdateInfo, which logs before it throws.
     */
    Log logger = LogFactory.getLog(getClass());

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classattention.service.impl.ClassAttentionServiceImpl")
    private IClassAttentionService classAttentionService;
    /**
     * Read only by updateHistory, which uses it to list the student ids of each announcement's
     * class.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
    private IClassStuService classStuService;
    /**
     * Looks up and inserts the per-user announcement records that updateHistory creates.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classattention.service.impl.ClassAttentionUserServiceImpl")
    private IClassAttentionUserService classAttentionUserService;
    /**
     * 初始化属性编辑器
     * @param request 请求对象
     * @param binder Bean参数属性编辑器注册器
     */
    @InitBinder
    public void initBinder(HttpServletRequest request,ServletRequestDataBinder binder) throws Exception{
        //这个是Date型的属性编辑器，日期的格式设置成“yyyy-MM-dd”
        binder.registerCustomEditor(Date.class,  new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    /**
     * Visits every announcement, and for each student of its class creates a user record with
     * state 1 if none exists for that announcement and student. Existing pairs are skipped, so
     * running it again adds nothing new. For example, 2 announcements in a 30-student class with 5
     * existing records give 60 pairs and 55 inserts.
     */
    @RequestMapping("/updateHistory")
    public String updateHistory(HttpServletRequest request, Model model) throws Exception {
        ClassAttentionQuery classAttentionQuery = new ClassAttentionQuery();
        classAttentionQuery.setPageSize(-1);//查询所有的公告
        List<ClassAttentionBean> list = classAttentionService.findClassAttentionList(classAttentionQuery);
        for (ClassAttentionBean attentionBean: list) {
            List<String> stuIds = classStuService.findStuIdsByClass(attentionBean.getClassId());
            for (String stuId: stuIds) {
                // A record is added only when PropertyUtil.objectNotEmpty rejects the lookup
                // result for this announcement and student pair.
                if(!PropertyUtil.objectNotEmpty(classAttentionUserService.findAttentionUserByUser(attentionBean.getAttentionId(),stuId))){
                    ClassAttentionUserBean attentionUser = new ClassAttentionUserBean();
                    attentionUser.setAttentionId(attentionBean.getAttentionId());
                    attentionUser.setUserId(stuId);
                    attentionUser.setAttentionUserState(1);
                    classAttentionUserService.addClassAttentionUser(attentionUser);
                }
            }
        }
        // The work is done only for its side effects; nothing is put in the Model.
        return "";
    }

    /**
     * 查询班级公告列表
     * @param query    查询对象
     * @param request  请求对象
     * @param model    Model对象，可将Model理解为一个Map，可在freemarker种通过key获取value
     * @return         空字符串
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/findClassAttentionList")
    public String findList(
            @ModelQuery("query") ClassAttentionQuery query,
            HttpServletRequest   request, Model model) throws Exception{

        // The list is stored back on the bound query object instead of being added as a new Model
        // entry, so it travels with the "query" model value.
        List<ClassAttentionBean> resultList = classAttentionService.findClassAttentionList(query);
        query.setResultList(resultList);
        return "";
    }
    /**
     * 按查询条件查询班级公告列表
     * @param request  请求对象
     * @param query    查询条件
     * @return         空字符串
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/findAttentionsByClass")
    public String findAttentionsByClass(HttpServletRequest request, Model model,
                                        ClassAttentionQuery query){

        // Same service call as findList; the only difference is that the query here is bound as a
        // plain parameter, without @ModelQuery.
        List<ClassAttentionBean> resultList = classAttentionService.findClassAttentionList(query);
        query.setResultList(resultList);
        return "";
    }

    /**
     * 获取新的班级公告对象并放入Model
     * @param model Model对象
     * @return 空字符串
     * @throws Exception
     */
    @RequestMapping(value = "/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateClassAttention")
    public String preAdd(Model model,HttpServletRequest request) throws Exception {
        // A blank bean gives the form its default fields, and the token generated for the save
        // call goes with it.
        ClassAttentionBean classAttention = new ClassAttentionBean();
        model.addAttribute(classAttention);
        return "";
    }


    /**
     * 新增或者修改班级公告
     *
     * @param model   Model
     * @param request
     * @return 空字符串
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateClassAttention",method = RequestMethod.POST)
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    public String saveOrUpdateInfo(@Valid(throwException = true)
                                       ClassAttentionBean classAttention,
                                   Model model,
                                   HttpServletRequest request) throws Exception {
        // The submitted content is read first because both the empty check and the later copy onto
        // the add result depend on it.
        String contentStr = classAttention.getContentDesc();
        if(PropertyUtil.objectNotEmpty(contentStr)){
            // Takes the signed-in SwbAuthUser from the session; its id and name become the modify
            // user on every save.
            SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
            classAttention.setModifyTime(new Date());
            classAttention.setModifyUserId(thisUser.getSwbUserId());
            classAttention.setModifyUserName(thisUser.getUserName());
            // A default is applied only when the state is null, so an explicit value such as 0 is
            // kept.
            if(null == classAttention.getState()){
                classAttention.setState(1);//默认状态
            }
            String classAttentionId = classAttention.getAttentionId();
            // A null id, or one that is blank after trimming such as "  ", means insert; any other
            // id means update.
            if(classAttentionId == null || "".equals(classAttentionId.trim())){
                ClassAttentionBean result = classAttentionService.addClassAttention(classAttention);
                // Puts the posted text onto the returned bean so the Model entry carries the
                // content that was submitted.
                result.setContentDesc(contentStr);
                model.addAttribute(result);
            }else{
                // The update path adds nothing to the Model.
                classAttentionService.updateClassAttention(classAttention);
            }
            return "";
        }else{
            // With empty content nothing is saved and no modify fields are set, because they are
            // assigned only inside the non-empty branch.
            logger.error("公告内容不能为空");
            throw new Exception("公告内容不能为空");
        }
    }

    /**
     * 根据公告ids删除公告
     * @param request
     * @return 空字符串，删除条数放入Model
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value="/deleteClassAttentionByIds")
    public String deleteClassAttentionByIds(HttpServletRequest request,Model model) throws Exception {
        // Reads every "ids" parameter, for example ids=a&ids=b. If the parameter is absent or
        // empty, nothing is deleted and the Model stays empty.
        String[] ids = request.getParameterValues("ids");
        if(ids != null && ids.length > 0){
            int delCol = classAttentionService.deleteClassAttention(ids);
            // The row count goes in under Spring's generated attribute name for an Integer value.
            model.addAttribute(delCol);
        }
        return "";
    }

    /**
     * 根据ID查询班级公告对象信息
     * @param model Model实体对象
     * @param id    班级公告对象ID
     * @return      空字符串
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/findClassAttention")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateClassAttention")
    public String findClassAttention(Model model,String id,HttpServletRequest request) throws Exception {
        // An unknown id leaves the Model empty, but the handler still returns normally.
        ClassAttentionBean classAttention = classAttentionService.findClassAttentionById(id);
        if (classAttention != null) {
            model.addAttribute(classAttention);
        }
        return "";
    }
    /**
     * 班级公告状态控制
     * @param model Model对象，可将Model理解为一个Map，可在freemarker种通过key获取value
     * @return 空字符串
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value ="/updateAttentionState",method = RequestMethod.POST)
    public String updateAttentionState(ClassAttentionBean classAttention, Model model,HttpServletRequest request) throws Exception {
        // The Model gets back the bean exactly as it was bound from the request; it is not
        // reloaded after the update.
        classAttentionService.updateClassAttentionState(classAttention);
        model.addAttribute(classAttention);
        return "";
    }
}
