/*
 * Exposes class-course operations under /workbench/classcourse, and each handler delegates to the
 * service. Results go into the model or onto the query object, and every handler returns an empty
 * view name. Saving takes a JSON body and replaces a class's course bindings. Deleting reads
 * repeated ids parameters. Lookup by ID is marked to generate a web token tied to the save path.
 */
package org.solvera.components.gtclasses.classcourse.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.classcourse.bean.ClassCourseBean;
import org.solvera.components.gtclasses.classcourse.bean.ClassCourseQuery;
import org.solvera.components.gtclasses.classcourse.service.IClassCourseService;
import org.solvera.components.utils.PropertyUtil;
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
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/classcourse")
@Controller("org.solvera.components.gtclasses.classcourse.web.ClassCourseController")
@ModuleResource(name="班级课程管理",code="classcourse")
public class ClassCourseController {
	Log logger = LogFactory.getLog(getClass());

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classcourse.service.impl.ClassCourseServiceImpl")
	private IClassCourseService classCourseService;

	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// Binds Date fields from text in yyyy-MM-dd form; the true flag makes empty text bind as
		// null instead of failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));	
	}

	@ClientSuccessMessage
	@RequestMapping("/findClassCourseList")
	public String findList(@ModelQuery("query")ClassCourseQuery query,HttpServletRequest request, Model model
			)throws Exception {
		// The list is stored back on the query through the inherited setResultList, so the query
		// object carries both the filters and the results.
		List<ClassCourseBean> resultList=classCourseService.findClassCourseList(query);
		query.setResultList(resultList);
		return "";
	}

	@RequestMapping("/findCourseIdsByClass")
	public String findCourseIdsByClass(String classId,HttpServletRequest request, Model model
			)throws Exception {
		List<String> resultList=classCourseService.findCourseIdsByClass(classId);
		// Spring names this attribute from the value's type and skips an empty collection, so a
		// class with no courses adds nothing to the model.
		model.addAttribute(resultList);
		return "";
	}


	@ClientSuccessMessage
	@RequestMapping(value="/saveOrUpdateClassCourse",method=RequestMethod.POST)
	public String saveOrUpdateInfo(@RequestBody ClassCourseBean classCourse, Model model,
			HttpServletRequest request)throws Exception {
		//课程ID不能为空
		if(!PropertyUtil.objectNotEmpty(classCourse.getCourseIds()))	
			throw new Exception("班级绑定的课程ID不能为空");
		// The emptiness check runs first, so a rejected request never reaches the delete-all step
		// and the class's existing bindings stay in place.
		classCourseService.modifyClassCourse(classCourse);
		return "";
	}



	@ClientSuccessMessage
	@RequestMapping("/deleteClassCourseByIds")
	public String deleteClassCourseByIds(HttpServletRequest request, Model model)throws Exception {
		String [] ids=request.getParameterValues("ids");		
		// With no ids parameter, nothing is deleted and no count enters the model.
		if(null!=ids&&ids.length>0){
			int delCol=classCourseService.deleteClassCourse(ids);
			model.addAttribute(delCol);
		}
		return "";
	}


	@ClientSuccessMessage
	@RequestMapping("/findClassCourse")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateClassCourse")
	public String findClassCourse(Model model,String id, HttpServletRequest request)throws Exception {		
		ClassCourseBean classCourse=classCourseService.findClassCourseById(id);
		// An unknown id leaves the model empty instead of raising an error.
		if(classCourse != null){
			model.addAttribute(classCourse);
		}
		return "";
	}
}
