/*
 * Serves the workbench screens for user extension fields: listing, preparing a blank form, saving,
 * deleting, and loading one by id. Each handler delegates to the extension field service. Results
 * and messages go onto the Model or the query, and every handler returns an empty string. preAdd
 * and findUserExtField generate a form token that saveOrUpdateUserExtField verifies, so a save has
 * to follow one of those calls. Field codes are kept unique by a lookup on the code before every
 * insert or update.
 */
package org.solvera.components.userinfo.userfield.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.userinfo.userfield.bean.UserExtFieldBean;
import org.solvera.components.userinfo.userfield.bean.UserExtFieldQuery;
import org.solvera.components.userinfo.userfield.service.IUserExtFieldService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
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

@RequestMapping("/workbench/userextfield")
@Controller("org.solvera.components.userinfo.userfield.web.UserExtFieldController")
@ModuleResource(name="用户字段扩展",code="userextfield")
public class UserExtFieldController {
    Log logger = LogFactory.getLog(this.getClass());
    
    /**
     * Must match the service's registered name.
     */
    @Autowired
    @Qualifier("org.solvera.components.userinfo.userfield.service.impl.UserExtFieldServiceImpl")
    private IUserExtFieldService userExtFieldService;

    /**
     * 注册特殊类型参数
     * @param request
     * @param binder
     * @throws Exception
     */
    @InitBinder
    public void initBinder(HttpServletRequest request,
                           ServletRequestDataBinder binder) throws Exception {
        // Binds Date parameters written as yyyy-MM-dd; the true flag lets an empty value bind as
        // null instead of failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(
                new SimpleDateFormat("yyyy-MM-dd"), true));
    }
    
    /**
     * 查询扩展字段列表
     * @param query 分页辅助类
     * @param request 请求
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping("/findUserExtFieldList")
    @ModuleOperating(code="userextfield.find",name="列表查询",type= OperatingType.FindList)
    public String findList(
            @ModelQuery("query")UserExtFieldQuery query,
            HttpServletRequest request,
            Model model) throws Exception{
    	// Storing the rows on the query keeps them together with the paging parameters that
    	// produced them.
    	List<UserExtFieldBean> resultList = userExtFieldService.findUserExtFieldList(query);
    	query.setResultList(resultList);
    	return "";
    }
    
    /**
     * 准备新增扩展字段
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/preAdd")
    @WebToken(handle= WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateUserExtField")
    public String preAdd(Model model,HttpServletRequest request) throws Exception{
    	// The blank bean gives the new form an empty entity to bind into, added under Spring's
    	// derived name userExtFieldBean.
    	UserExtFieldBean userExtFieldBean = new UserExtFieldBean();
        model.addAttribute(userExtFieldBean);
        return "";
    }
    
    /**
     * 保存或修改扩展字段
     * @param userExtField 扩展字段
     * @param model
     * @param request  
     * @return
     * @throws Exception
     */
    @RequestMapping(value="/saveOrUpdateUserExtField",method=RequestMethod.POST)
    @WebToken(handle= WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code="userextfield.manage",name="新增或更新",type=OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException=true)UserExtFieldBean userExtField,
                           Model model, HttpServletRequest request)
            throws Exception {
    	// Looks up any record already using the submitted code before choosing between update and
    	// insert.
    	UserExtFieldBean bean = userExtFieldService.findUserExtFieldByFieldCode(userExtField.getFieldCode());
    	// A non-empty id marks an update, otherwise the bean is inserted.
    	if (PropertyUtil.objectNotEmpty(userExtField.getUserFieldId())){
    		// An update may keep its own code and is refused only when the code belongs to another
    		// record. For example, record A taking record B's code is rejected, while A
    		// resubmitting its own code passes.
    		if(PropertyUtil.objectNotEmpty(bean) && !userExtField.getUserFieldId().equals(bean.getUserFieldId())){
    			ClientMessage.addClientMessage(model,"温馨提示","字段编码重复，请重新输入",ClientMessage.severity_level.warning);
    			return "";
    		}
    		// The returned count is not checked; the success message below is added either way.
    		userExtFieldService.updateUserExtField(userExtField);
    	} else{
    		// Any existing record with this code blocks an insert.
    		if(PropertyUtil.objectNotEmpty(bean)){
    			ClientMessage.addClientMessage(model,"温馨提示","字段编码重复，请重新输入",ClientMessage.severity_level.warning);
    			return "";
    		}
    		// The saved bean, carrying whatever the insert wrote back, is put on the model for the
    		// client.
    		UserExtFieldBean result = userExtFieldService.addUserExtField(userExtField);
    		model.addAttribute(result);
    	}
        // Reached only after an update or insert; both duplicate branches return earlier without a
        // success message.
        ClientMessage.addOptSuccessClientMessage(model);
        return "";
    }
    
    /**
     * 根据ID数组删除扩展字段
     * @param request 请求
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/deleteUserExtFieldByIds")
    @ModuleOperating(code="userextfield.manage",name="删除",type=OperatingType.Delete)
    public String deleteUserExtFieldByIds(HttpServletRequest request,Model model)throws Exception{
        // Ids arrive as repeated ids parameters; for example, ids=a&ids=b yields two.
        String[] ids = request.getParameterValues("ids");
        // A missing or empty list skips the service, so nothing is deleted and no count is added.
        if(ids!=null && ids.length>0){
        	int delCol = userExtFieldService.deleteUserExtField(ids);
            // The returned count is added under Spring's name derived from Integer.
            model.addAttribute(delCol);
        }
        return "";
    }
    
    /**
     * 主键查询扩展字段
     * @param model
     * @param id 扩展字段ID
     * @param request 请求
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findUserExtField")
    @WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateUserExtField")
    @ModuleOperating(code="userextfield.find",name="查询",type=OperatingType.Find)
    public String findUserExtField(Model model,String id,HttpServletRequest request)throws Exception{
    	// id is bound from the request parameter of the same name, and a missing one is passed on
    	// as null.
    	UserExtFieldBean userExtField = userExtFieldService.findUserExtFieldById(id);
        // When nothing matches, the model gets no bean and the handler still returns normally.
        if(userExtField != null){
            model.addAttribute(userExtField);
        }
        return "";
    }

}
