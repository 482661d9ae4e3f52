/*
 * Serves the workbench teaching-resume endpoints: listing resumes, preparing and saving a record,
 * deleting by ids and loading one by id, each delegating to the resume service. Handlers return an
 * empty view name and place their results on the model or on the query object. The add form and
 * the single-record lookup generate a web token that the save endpoint verifies. The
 * current-teacher listing uses the teachers service to map the session user to a teacher id before
 * querying.
 */
package org.solvera.components.gtteachers.teachingresume.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.service.ITeachersService;
import org.solvera.components.gtteachers.teachingresume.bean.TeachingResumeBean;
import org.solvera.components.gtteachers.teachingresume.bean.TeachingResumeQuery;
import org.solvera.components.gtteachers.teachingresume.service.ITeachingResumeService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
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
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 *<p>Title: TeachingResumeController</p>
 *<p>Description: 教学经历Controller</p>
 */
@RequestMapping("/workbench/teachingresume")
@Controller("org.solvera.components.gtteachers.teachingresume.web.TeachingResumeController")
public class TeachingResumeController {

	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.gtteachers.teachingresume.service.impl.TeachingResumeServiceImpl")
	private ITeachingResumeService teachingResumeService;
	
	@Autowired
	@Qualifier("org.solvera.components.gtteachers.teacher.service.impl.TeachersServiceImpl")
	private ITeachersService teachersService;


	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// Binds Date fields from text in yyyy-MM-dd form; the true flag makes empty text bind as
		// null instead of failing, so an empty date field leaves the property null.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"), true));

	}
	
	/**
	 *查询讲师对应的教学经历
	 */
	@ClientSuccessMessage()
	@RequestMapping("/findTeachingResumeByTeacher")
	public String findList(@ModelQuery("query") TeachingResumeQuery query, HttpServletRequest request, Model model) throws Exception {
		
		List<TeachingResumeBean> resultList = teachingResumeService.findTeachingResumeList(query);
		
		// Results are stored on the query object rather than returned or added to the model
		// separately.
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 转发到教学经历添加页面
	 */
	@RequestMapping("/preAdd")
	@WebToken(verifymethod="/saveOrUpdateTeachingResume", handle = WebToken.TokenHandleType.GENERATE)
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// The blank bean goes into the model under its default attribute name, alongside the token
		// generated for the save path.
		TeachingResumeBean teachingResume = new TeachingResumeBean();
		model.addAttribute(teachingResume);
		return "";
	}
	
	/**
	 * 保存教学经历记录
	 */
	@ClientSuccessMessage()
	@RequestMapping(value="/saveOrUpdateTeachingResume",method=RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String saveOrUpdateInfo(@Valid(throwException=true)TeachingResumeBean teachingResume, Model model, HttpServletRequest request) throws Exception {
		// The modification time is set on the server for both inserts and updates, replacing any
		// value that was posted.
		teachingResume.setModifyTime(new Date());
		String teachingResumeId = teachingResume.getResumeId();
		// A null, empty or whitespace-only id such as "  " selects insert, and only then is the
		// saved bean added to the model; any other id updates, and the returned row count is
		// dropped.
		if(teachingResumeId==null||"".equals(teachingResumeId.trim())){
			TeachingResumeBean result = teachingResumeService.addTeachingResume(teachingResume);
			model.addAttribute(result);
		}else{
			teachingResumeService.updateTeachingResume(teachingResume);
		}
		return "";
	}
	
	/**
	 * 删除教学经历记录
	 */
	@ClientSuccessMessage()
	@RequestMapping("/deleteTeachingResumeByIds")
	public String deleteTeachingResumeByIds(HttpServletRequest request,Model model) throws Exception{
		// Ids may come as repeated ids parameters or as one comma-joined value, which the service
		// splits; with none, nothing is deleted and the model gets no count.
		String[] ids = request.getParameterValues("ids");
		if(ids!=null&&ids.length>0){
			int delCol = teachingResumeService.deleteTeachingResume(ids);
			model.addAttribute(delCol);
		}
		return "";						
	}
	
	
	@ClientSuccessMessage()
	@RequestMapping("/findTeachingResume")
	@WebToken(verifymethod="/saveOrUpdateTeachingResume", handle = WebToken.TokenHandleType.GENERATE)
	public String findTeachingResume(Model model, String id, HttpServletRequest request) throws Exception {
		
		TeachingResumeBean teachingResume = teachingResumeService.findTeachingResumeById(id);
		model.addAttribute(teachingResume);
		return "";
	}
	
	
	@ClientSuccessMessage()
	@RequestMapping("/findCurrentResumeByTeacher")
	public String findCurrentList(@ModelQuery("query") TeachingResumeQuery query, HttpServletRequest request, Model model) throws Exception {
		
		// Expects the logged-in user to be stored in the session under this key, and a teacher
		// record to exist for that user's id.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		
		TeachersBean teacherBean = teachersService.findCurrentTeacher(thisUser.getSwbUserId());
		
		// Overwrites any teacher id sent by the client, so the list covers only the current
		// teacher's resumes.
		query.setQueryTeacherId(teacherBean.getTeacherId());
		List<TeachingResumeBean> resultList = teachingResumeService.findTeachingResumeList(query);
		
		query.setResultList(resultList);
		return "";
	}
	
}
