/*
 * Spring MVC controller under /workbench/classstujob that lists, creates, saves, bulk-deletes,
 * fetches and changes the homework state of student job records, handing each request to the
 * injected service. Every handler returns an empty view name and puts its result into the model,
 * or into the query object for listing. preAdd and findClassStuJob are annotated to generate a web
 * token with verifymethod /saveOrUpdateClassStuJob, and that save handler is annotated to verify
 * it.
 */
package org.solvera.components.gtclasses.classstujob.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.classstujob.bean.ClassStuJobBean;
import org.solvera.components.gtclasses.classstujob.bean.ClassStuJobConstants;
import org.solvera.components.gtclasses.classstujob.bean.ClassStuJobQuery;
import org.solvera.components.gtclasses.classstujob.service.IClassStuJobService;
import org.solvera.core.web.annotation.ModelQuery;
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

@RequestMapping("/workbench/classstujob")
@Controller("org.solvera.components.gtclasses.classstujob.web.ClassStuJobController")
public class ClassStuJobController {
	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classstujob.service.impl.ClassStuJobServiceImpl")
	private IClassStuJobService classStuJobService;
	
	/**
	 * 初始化查询条件
	 * @param request
	 * @param binder
	 * @throws Exception
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception
	{
		// Date request parameters are parsed as yyyy-MM-dd, and the true flag lets an empty value
		// bind as null instead of failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	
	
	@RequestMapping("/findClassStuJobList")
	public String findList(@ModelQuery("query")ClassStuJobQuery query,HttpServletRequest request,Model model) throws Exception
    {	
    	List<ClassStuJobBean> classStuJobList=classStuJobService.findClassStuJobList(query);
    	// The list is stored on the query object rather than added to the model, so the view reads
    	// results from the query attribute.
    	query.setResultList(classStuJobList);
        return "";
    }
	



	@RequestMapping(value="/preAdd")
    @WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateClassStuJob")
    public String preAdd(Model model,HttpServletRequest request)
            throws Exception {
        ClassStuJobBean classStuJob=new ClassStuJobBean();
        model.addAttribute(classStuJob);
        return "";
    }


	/**
	 * 保存修改操作
	 * @param classStuJob
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/saveOrUpdateClassStuJob")
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	public String saveOrUpdateInfo(@Valid(throwException=true)ClassStuJobBean classStuJob,Model model,HttpServletRequest request) throws Exception 
	{
		String classStuJobId = classStuJob.getId();
		// A null, empty or whitespace-only id means a new record, for example "  " goes to add,
		// while "42" goes to update; only the added bean returned by the service is put in the
		// model.
		if(classStuJobId != null && !"".equals(classStuJobId.trim())){
			classStuJobService.updateClassStuJob(classStuJob);
		}else{
			ClassStuJobBean result = classStuJobService.addClassStuJob(classStuJob);
			model.addAttribute(result);
		}
		return "";
	}

	/**
	 * 批量删除数据
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
    @RequestMapping("/deleteClassStuJobByIds")
    public String deleteClassStuJobByIds(HttpServletRequest request, Model model) throws Exception {
        // Reads every repeated "ids" parameter; when none are sent the service is not called and
        // no deleted count is added.
        String[] ids = request.getParameterValues("ids");
        if(ids != null && ids.length>0){
            int delCol = classStuJobService.deleteClassStuJob(ids);
            model.addAttribute(delCol);
        }
        return "";
    }
    
    /**
     * 查询单条数据
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findClassStuJob")
    @WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateClassStuJob")
    public String findClassStuJob(Model model,String id,HttpServletRequest request) throws Exception {
    	ClassStuJobBean classStuJob = classStuJobService.findClassStuJobById(id);
    	// When no record matches the id, the model gets no bean.
    	if (classStuJob != null) {
    		model.addAttribute(classStuJob);
    	}
        return "";
    }
    
    @ClientSuccessMessage
    @RequestMapping("/updateStuJobState")
    public String updateStuJobState(ClassStuJobBean classStuJob,Model model,HttpServletRequest request) throws Exception {
    	ClassStuJobBean dbClassStuJob = classStuJobService.findClassStuJobById(classStuJob.getId());
    	//只允许以下几种作业状态变更：1->2，4或2->3，3或2->4
		if(ClassStuJobConstants.STU_JOB_SUBMIT == dbClassStuJob.getHomeworkState() && ClassStuJobConstants.STU_JOB_SUBMIT_APPROVAL == classStuJob.getHomeworkState()){
			int updateNum = classStuJobService.updateClassStuJob(classStuJob);
			model.addAttribute(updateNum);
		}
		if((ClassStuJobConstants.STU_JOB_SUBMIT_REFUSE == dbClassStuJob.getHomeworkState() || ClassStuJobConstants.STU_JOB_SUBMIT_APPROVAL == dbClassStuJob.getHomeworkState())
	    		&&  ClassStuJobConstants.STU_JOB_SUBMIT_PASS == classStuJob.getHomeworkState()){
			int updateNum = classStuJobService.updateClassStuJob(classStuJob);
			model.addAttribute(updateNum);
		}
		if((ClassStuJobConstants.STU_JOB_SUBMIT_PASS == dbClassStuJob.getHomeworkState() || ClassStuJobConstants.STU_JOB_SUBMIT_APPROVAL == dbClassStuJob.getHomeworkState())
	    		&&  ClassStuJobConstants.STU_JOB_SUBMIT_REFUSE == classStuJob.getHomeworkState()){
			int updateNum = classStuJobService.updateClassStuJob(classStuJob);
			model.addAttribute(updateNum);
		}
        return "";
    }
	

}
