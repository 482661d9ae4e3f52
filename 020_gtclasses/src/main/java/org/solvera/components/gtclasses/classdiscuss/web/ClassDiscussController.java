/*
 * Exposes HTTP endpoints under /workbench/classdiscuss for listing, viewing, creating, updating
 * and deleting class discussion records, each delegating to the discussion service. Every handler
 * returns an empty view name and hands its result back through the Model or the bound query
 * object. Creation and editing are paired through token annotations: preAdd and findClassDiscuss
 * are marked to generate a token for /saveOrUpdateClassDiscuss, and that POST endpoint is marked
 * to verify it. updateDisscussState is a second update path with neither validation nor a token
 * annotation.
 */
package org.solvera.components.gtclasses.classdiscuss.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.classdiscuss.bean.ClassDiscussBean;
import org.solvera.components.gtclasses.classdiscuss.bean.ClassDiscussQuery;
import org.solvera.components.gtclasses.classdiscuss.service.IClassDiscussService;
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

@RequestMapping("/workbench/classdiscuss")
@Controller("org.solvera.components.gtclasses.classdiscuss.web.ClassDiscussController")
@ModuleResource(name = "班级留言管理", code = "classdiscuss")
public class ClassDiscussController {
    
    Log logger = LogFactory.getLog(this.getClass());

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classdiscuss.service.impl.ClassDiscussServiceImpl")
    private IClassDiscussService classDiscussService;
    
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Date fields in requests are parsed with the pattern yyyy-MM-dd; the true flag lets an
        // empty value bind as null instead of causing a binding error.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }
    
    /*************************************************************************
     * 功能说明：列表
     * 
     * @param query
     * @param request
     * @param model
     * @return
     * @throws Exception 
     ************************************************************************/
    @ClientSuccessMessage
    @RequestMapping("/findClassDiscussList")
    public String findList(@ModelQuery("query")ClassDiscussQuery query, HttpServletRequest request,Model model) throws Exception {
        
        List<ClassDiscussBean> resultList = classDiscussService.findClassDiscussList(query);
        // Results travel back on the query object itself rather than as a separate model
        // attribute.
        query.setResultList(resultList);
        return "";
    }
    
    /*************************************************************************
     * 功能说明：准备添加
     * 
     * @param model
     * @param request
     * @return
     * @throws Exception 
     ************************************************************************/
    @RequestMapping("/preAdd")
	@WebToken(handle =  WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateClassDiscuss")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
            ClassDiscussBean classDiscuss = new ClassDiscussBean();
        	// A blank bean added without an explicit name is stored under Spring's derived name
        	// classDiscussBean.
        	model.addAttribute(classDiscuss);
            return "";
    }
    
    /*************************************************************************
     * 功能说明：添加和更新保存
     * 
     * @param classDiscuss
     * @param model
     * @param request
     * @return
     * @throws Exception 
     ************************************************************************/
    @ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateClassDiscuss", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String saveOrUpdateInfo(@Valid(throwException = true)ClassDiscussBean classDiscuss, Model model, HttpServletRequest request) throws Exception {
		String classDiscussId = classDiscuss.getDiscussId();
		// An id that is non-null and not blank after trimming selects update; null, empty or
		// whitespace-only ids such as "  " fall through to add.
		if(classDiscussId != null && !"".equals(classDiscussId.trim())){
			classDiscussService.updateClassDiscuss(classDiscuss);
		}else{
	        // Only this branch puts a bean on the model; on the update branch the returned row
	        // count is discarded and nothing is added.
	        ClassDiscussBean result = classDiscussService.addClassDiscuss(classDiscuss); 
	      	model.addAttribute(result);
		}
        return  "";
	}
    
    /*************************************************************************
     * 功能说明：删除
     * 
     * @param request
     * @param model
     * @return 
     ************************************************************************/
    @ClientSuccessMessage
    @RequestMapping("/deleteClassDiscussByIds")
    public String deleteClassDiscussByIds(HttpServletRequest request,Model model) throws Exception {
        // All values of the repeated ids parameter are read, so both ids=a&ids=b and a single
        // ids=a,b reach the service, which splits the latter.
        String[] ids = request.getParameterValues("ids");
        // Missing or empty ids skip the service call entirely and nothing is added to the model.
        if (ids != null && ids.length > 0) {
            int delCol = classDiscussService.deleteClassDiscuss(ids);
            // The count is boxed to Integer and stored under Spring's derived name integer.
            model.addAttribute(delCol);
        }
        return "";
    }
    
    /*************************************************************************
     * 功能说明：通过id查询
     * 
     * @return
     * @throws Exception 
     ************************************************************************/
    @ClientSuccessMessage
    @RequestMapping("/findClassDiscuss")
    @WebToken(handle =  WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateClassDiscuss")
    public String findClassDiscuss(Model model,String id,HttpServletRequest request) throws Exception{
    	ClassDiscussBean classDiscuss = classDiscussService.findClassDiscussById(id);
    	// An unknown id leaves the model without a discussion bean rather than raising an error.
    	if (classDiscuss != null) {
    		model.addAttribute(classDiscuss);
    	}
    	return "";
    }
    
    @ClientSuccessMessage
    @RequestMapping(value = "/updateDisscussState", method = RequestMethod.POST)
	public String updateDisscussState(ClassDiscussBean classDiscuss, Model model, HttpServletRequest request) throws Exception {
    	// Fields absent from the request stay null on the bound bean and go to the update as such;
    	// the mapper's handling of nulls decides whether they overwrite stored values.
    	classDiscussService.updateClassDiscuss(classDiscuss);
    	// The model receives the submitted bean, not a reloaded copy, so it reflects only what the
    	// client sent.
    	model.addAttribute(classDiscuss);
        return "";
	}
}
