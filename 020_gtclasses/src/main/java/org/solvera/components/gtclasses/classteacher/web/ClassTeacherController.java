package org.solvera.components.gtclasses.classteacher.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherBean;
import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherQuery;
import org.solvera.components.gtclasses.classteacher.service.IClassTeacherService;
import org.solvera.core.web.annotation.ModelQuery;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 实现功能: 班级教师Controller <br>
 */
@RequestMapping("/workbench/classteacher")
@Controller("org.solvera.components.gtclasses.classteacher.web.ClassTeacherController")
@ModuleResource(name = "班级教师管理", code = "classteacher")
public class ClassTeacherController {

	// 注入service实例
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classteacher.service.impl.ClassTeacherServiceImpl")
	private IClassTeacherService classTeacherService;

	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// A new SimpleDateFormat per binder keeps this non-thread-safe formatter out of shared
		// use. The true flag binds an empty date field as null.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// 处理 时间类型
		binder.registerCustomEditor(Date.class, new CustomDateEditor(df, true));
	}

	/**
	 * 说明：班级老师关系列表页面
	 * 
	 * @param query
	 *            请求参数
	 * @param request
	 *            请求响应
	 * @param model
	 *            使用模版
	 * @throws Exception
	 *             抛出异常
	 */
	@ClientSuccessMessage
	@RequestMapping("/findClassTeacherList")
	public String findList(@ModelQuery("query") ClassTeacherQuery query,
			HttpServletRequest request, Model model) throws Exception {
		List<ClassTeacherBean> resultList = classTeacherService
				.findClassTeacherList(query);
		// Results travel back inside the query object, not as a separate model attribute.
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 根据班级ID，获取教师ID列表
	 * @param classId 班级ID
	 * @param isClassManager 是否班主任
	 * @param request 请求响应
	 * @param model 使用模版
	 * @throws Exception 抛出异常
	 */
	@ClientSuccessMessage
	@RequestMapping("/findTeacherIdsByClass")
	public String findTeacherIdsByClass(String classId,Integer isClassManager,HttpServletRequest request, Model model) throws Exception {
		
		List<String> idList = classTeacherService.findTeacherIdsByClass(classId,isClassManager);
		// Stored under the generated name "stringList". Spring skips an empty list, so no teacher
		// ids means no attribute.
		model.addAttribute(idList);
		return "";
	}

	/**
	 * 说明：跳转到新增班级老师关系页面
	 * 
	 * @param model
	 *            使用模版
	 * @return 返回跳转的JSP页面路径
	 * @throws Exception
	 *             抛出异常
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateClassTeacher")
	public String preAdd(Model model, HttpServletRequest request)
			throws Exception {
		ClassTeacherBean classTeacher = new ClassTeacherBean();
		// Exposed under the generated name "classTeacherBean".
		model.addAttribute(classTeacher);
		return "";
	}

	/**
	 * 说明：保存班级老师信息
	 * 
	 * @param classTeacher
	 *            班级老师实体对象
	 * @param model
	 *            使用模版
	 * @return 返回跳转的JSP页面路径
	 * @throws Exception
	 *             抛出异常
	 */
	@ClientSuccessMessage
	@RequestMapping("/addClassTeacher")
	public String addClassStu(@RequestBody ClassTeacherBean classTeacher,
			Model model, HttpServletRequest request) throws Exception {
		// The body is JSON; every id in teacherIds becomes its own row.
		classTeacherService.addClassTeacher(classTeacher);
		return "";
	}

	/**
	 * 说明：批量删除班级老师关系信息
	 * 
	 * @param request
	 *            请求
	 * @param model
	 *            使用模版
	 * @return 返回跳转的JSP页面路径
	 * @throws Exception
	 *             抛出异常
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteClassTeacherByIds")
	public String deleteClassTeacherByIds(HttpServletRequest request, Model model)
			throws Exception {
		// Ids may arrive as repeated parameters or as one comma-joined value; the service splits
		// only the single-value form.
		String[] ids = request.getParameterValues("ids");
		// With no ids nothing is deleted and no count is put in the model.
		if (null != ids && ids.length > 0) {
			int delCol = classTeacherService.deleteClassTeacher(ids);
			model.addAttribute(delCol);
		}
		return "";
	}
	
	/**
	 * 说明：根据班级ID删除班级老师关系信息
	 * 
	 * @param request
	 *            请求
	 * @param model
	 *            使用模版
	 * @return 返回跳转的JSP页面路径
	 * @throws Exception
	 *             抛出异常
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteTeachersByClassId")
	public String deleteTeachersByClassId(HttpServletRequest request, Model model)
			throws Exception {
		String classId = request.getParameter("classId");
		String isClassManager = request.getParameter("isClassManager");
		// Defaults to 2 when the parameter is absent or blank, so this endpoint never passes null
		// on to the service. A non-numeric value throws NumberFormatException.
		Integer _isClassManager=2;
		if(isClassManager!=null&&!"".equals(isClassManager)){
			_isClassManager=Integer.parseInt(isClassManager);
		}
		int delCol = classTeacherService.deleteTeachersByClass(classId,_isClassManager);
		model.addAttribute(delCol);
		return "";
	}

	/**
	 * 说明：查找单个对象
	 * 
	 * @param model
	 *            使用模版
	 * @param id
	 *            查询ID
	 * @return 返回跳转的JSP页面路径
	 * @throws Exception
	 *             抛出异常
	 */
	@ClientSuccessMessage
	@RequestMapping("/findClassTeacher")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateClassTeacher")
	public String findClassTeacher(Model model, String id,
			HttpServletRequest request) throws Exception {
		ClassTeacherBean classTeacher = classTeacherService.findClassTeacherById(id);
		// An unknown id gives null here, and nothing is put in the model.
		if (null != classTeacher) {
			model.addAttribute(classTeacher);
		}
		return "";
	}
}
