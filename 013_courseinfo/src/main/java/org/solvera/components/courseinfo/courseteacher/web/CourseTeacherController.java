/*
 * Spring MVC controller under /workbench/courseteacher that manages the links between a course and
 * its teachers by handing each request to the injected course-teacher service. Listing puts the
 * teacher ids of one course into the model. Saving parses a JSON array of relationship beans and
 * passes the whole list to the service in a single call. Deleting removes the links by course id.
 * A binder set up for each request converts yyyy-MM-dd text into Date for any Date parameters.
 */
package org.solvera.components.courseinfo.courseteacher.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.courseinfo.courseteacher.bean.CourseTeacherBean;
import org.solvera.components.courseinfo.courseteacher.service.ICourseTeacherService;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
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
 * @className	： org.solvera.components.courseinfo.courseteacher.web.CourseTeacherController
 */
@RequestMapping(value = "/workbench/courseteacher")
@Controller(value = "org.solvera.components.courseinfo.courseteacher.web.CourseTeacherController")
@ModuleResource(name = "课程老师管理", code = "courseteacher")
public class CourseTeacherController{
    Log logger = LogFactory.getLog(getClass());

    /**
     * The service is chosen by its bean name through the qualifier, so renaming the implementation
     * bean breaks injection at startup.
     */
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.courseteacher.service.impl.CourseTeacherServiceImpl")
    private ICourseTeacherService courseTeacherService;

    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception{
        // The editor's second argument allows empty input, so a blank date field binds to null
        // instead of failing; any other text must match the year-month-day pattern or binding
        // raises an error.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"),true));
    }

    /**
     * 根据查询条件返回列表
     * @param courseId
     * @param request
     * @param model
     * @return
     */
    @RequestMapping(value = "/findCourseTeacherList")
    public String findList(String courseId, HttpServletRequest request, Model model) throws Exception{
        // The mapping has no method restriction, so any HTTP method reaches this; courseId goes to
        // the service as given, with no check for null or blank.
        List<String> teacherIds = courseTeacherService.findTeacherIdByCourseId(courseId);
        model.addAttribute("teacherIds", teacherIds);
        return "";
    }

    /**
     * 添加课程老师关系
     * @param courseTeacherStr
     * @param model
     * @param request
     * @return
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/saveTeacher",method = RequestMethod.POST)
    public String saveOrUpdateInfo(String courseTeacherStr, Model model, HttpServletRequest request) throws Exception{
        // A missing or empty payload skips both parsing and the service call, and the request
        // still returns normally.
        if(PropertyUtil.objectNotEmpty(courseTeacherStr)){
            // Parsing happens before the service is called, so if conversion throws, nothing
            // reaches addCourseTeacher.
            List<CourseTeacherBean> courseTeacherBeans = JSONUtils.strToObjList(courseTeacherStr, CourseTeacherBean.class);
            courseTeacherService.addCourseTeacher(courseTeacherBeans);
        }
        return "";
    }

    /**
     * 删除课程老师信息
     * @param courseId
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/deleteByCourseId")
    public String deleteCourseTeacherByIds(String courseId,
                                          HttpServletRequest request,
                                          Model model) throws Exception{
        // Like the list mapping, this accepts any HTTP method and forwards courseId unchecked;
        // which rows are removed is decided by the service.
        courseTeacherService.deleteByCourseId(courseId);
        return "";
    }
}
