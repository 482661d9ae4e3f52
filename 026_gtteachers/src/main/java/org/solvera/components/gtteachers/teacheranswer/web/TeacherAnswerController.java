/*
 * Spring MVC controller under /workbench/teacheranswer for teacher Q&A records: it lists them,
 * opens a blank form, saves or updates, records replies or audits, deletes by id and loads one by
 * id, passing all persistence to ITeacherAnswerService. Every handler returns an empty string, and
 * its output goes on the Model or, for the list, into the query's result list. preAdd and
 * findTeacherAnswer generate a web token that saveOrUpdateTeacherAnswer verifies, so a save must
 * follow one of those two calls. The list filter and the audit branch read the logged-in user from
 * the session attribute "_$CURRENT_SWB_USER$_".
 */
package org.solvera.components.gtteachers.teacheranswer.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtteachers.Constants;
import org.solvera.components.gtteachers.teacheranswer.extension.TeacherAnswerQuery;
import org.solvera.components.gtteachers.teacheranswer.extension.TeacherAnswerResult;
import org.solvera.components.gtteachers.teacheranswer.service.ITeacherAnswerService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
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

@RequestMapping(value = "/workbench/teacheranswer")
@Controller("org.solvera.components.gtteachers.teacheranswer.web.TeacherAnswerController")
@ModuleResource(code = "teacheranswer", name = "教师答疑表管理")
public class TeacherAnswerController {

	Log logger = LogFactory.getLog(getClass());
	
	/**
	 * The service is picked by its qualifier name, which must match the bean name given to the
	 * implementation class.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtteachers.teacheranswer.service.impl.TeacherAnswerServiceImpl")
	private ITeacherAnswerService teacherAnswerService;
	
	/**
	 * Runs before binding on every request to this controller: parameters bound to Date fields are
	 * parsed with the pattern yyyy-MM-dd, and the true flag lets an empty value bind as null.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// 对于需要转换为Date类型的属性，使用DateEditor进行处理
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
	/**
	 * @Description 列表查询
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findTeacherAnswerList")
	@ModuleOperating(code = "teacheranswer.find", name = "列表查询", type = OperatingType.FindList)
	public String findList(@ModelQuery(value = "query") TeacherAnswerQuery query,
			HttpServletRequest request, Model model) throws Exception {

		// When the "mine" flag is set, the teacher filter is replaced by the current user's entity
		// id, so any teacher id the client sent is overwritten.
		if (PropertyUtil.objectNotEmpty(query.getQueryIsMine())) {
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession()
					.getAttribute("_$CURRENT_SWB_USER$_");
			String queryTeacherId = thisUser.getEntityID();
			query.setQueryTeacherId(queryTeacherId);
		}
		List<TeacherAnswerResult> resultList = teacherAnswerService.findTeacherAnswerList(query);
		// The result list is stored on the query object itself, not added to the model.
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * @Description 打开新增/修改界面
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateTeacherAnswer")
	public String preAdd(Model model,HttpServletRequest request) throws Exception{
		// A new, empty result object goes on the model so the form starts blank, and this
		// request's GENERATE token is the one the save handler will verify.
		TeacherAnswerResult teacherAnswer = new TeacherAnswerResult();
		model.addAttribute(teacherAnswer);
		return "";
	}
	
	/**
	 * @Description 新增/修改
	 * @param teacherAnswer
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateTeacherAnswer", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "teacheranswer.manange", name = "新增或更新", type = OperatingType.Save)
	public String saveOrUpdateInfo(TeacherAnswerResult teacherAnswer, Model model,
			HttpServletRequest request) throws Exception {
		String teacherAnswerId = teacherAnswer.getTeacherAnswerId();
		// A null, empty or whitespace-only id means a new record. Only the insert puts the
		// returned result on the model, so the caller gets it back; the update's result is not
		// kept.
		if(teacherAnswerId == null || "".equals(teacherAnswerId.trim())){
			TeacherAnswerResult result = teacherAnswerService.addTeacherAnswer(teacherAnswer);
			model.addAttribute(result);	
		}else{
			teacherAnswerService.updateTeacherAnswer(teacherAnswer);
		}
		return "";
	}
	
	/**
	 * @Description 回复或审核
	 * @param teacherAnswer
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/replyInfo", method = RequestMethod.POST)
	@ModuleOperating(code = "teacheranswer.manange", name = "更新", type = OperatingType.Update)
	public String replyInfo(TeacherAnswerResult teacherAnswer, Model model,
			HttpServletRequest request) throws Exception {
		// A fresh bean that holds only the fields to change is sent to the update, so other
		// submitted fields never reach the service.
		TeacherAnswerResult bean = new TeacherAnswerResult();
		String teacherAnswerId = teacherAnswer.getTeacherAnswerId();
		// With no id, nothing is updated and the handler returns normally.
		if(PropertyUtil.objectNotEmpty(teacherAnswerId)){
			bean.setTeacherAnswerId(teacherAnswerId);
			bean.setLastUpdateTime(new Date());
			// A reply state of REPLY_STATE_N is treated as an audit: the current user is stored as
			// the auditor, together with the opinion. Any other value is a reply: the state
			// becomes REPLY_STATE_Y, the read state becomes READ_STATE_W, and the reply content is
			// stored.
			if(Constants.REPLY_STATE_N.equals(teacherAnswer.getReplyState())){
				SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
				bean.setAuditUserId(thisUser.getEntityID());
				bean.setReplyState(Constants.REPLY_STATE_N);
				bean.setAuditOpinion(teacherAnswer.getAuditOpinion());
			}else{
				bean.setReplyState(Constants.REPLY_STATE_Y);
				bean.setReadState(Constants.READ_STATE_W);
				bean.setReplyContent(teacherAnswer.getReplyContent());
			}
			// Both branches copy the reply content type.
			bean.setReplyContentType(teacherAnswer.getReplyContentType());
			teacherAnswerService.updateTeacherAnswer(bean);
		}
		return "";
	}
	
	/**
	 * @Description 根据ids删除记录
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/deleteTeacherAnswerByIds")
	@ModuleOperating(code = "teacheranswer.manange", name = "删除", type = OperatingType.Delete)
	public String deleteTeacherAnswerByIds(HttpServletRequest request,Model model)throws Exception{
		// The ids come from the repeated "ids" request parameter. If there are none, the service
		// is not called and no count goes on the model.
		String[] ids = request.getParameterValues("ids");
		if(ids != null && ids.length > 0){
			int delCol = teacherAnswerService.deleteTeacherAnswer(ids);
			model.addAttribute(delCol);	
		}
		return "";
	}
	
	/**
	 * @Description 按id查询
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findTeacherAnswer")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateTeacherAnswer")
	@ModuleOperating(code="teacheranswer.find", name = "查询", type = OperatingType.Find)
	public String findTeacherAnswer(Model model,String id,HttpServletRequest request)throws Exception {
		// The record is looked up by the "id" request parameter. A token is generated here, as in
		// preAdd, so an edit form loaded by this call can be saved.
		TeacherAnswerResult teacherAnswer = teacherAnswerService.findTeacherAnswerById(id);
		model.addAttribute(teacherAnswer);
		return "";
	}
}
