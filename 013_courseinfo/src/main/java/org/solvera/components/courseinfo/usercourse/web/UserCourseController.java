/*
 * Handles workbench HTTP requests for user-course lists and check totals. Each handler binds
 * request parameters into a UserCourseQuery, asks IUserCourseService for data and returns an empty
 * view name. The two list handlers store their results on the query object itself. The check
 * handler instead puts its result into the model.
 */
package org.solvera.components.courseinfo.usercourse.web;

import java.util.List;

import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Every handler path below is relative to /workbench/usercourse.
 */
@Controller("org.solvera.components.courseinfo.usercourse.web.UserCourseController")
@RequestMapping("/workbench/usercourse")
public class UserCourseController {

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
    private IUserCourseService userCourseService;

    /**
     * 模板管理列表
     * @param model
     * @param userCourseQuery
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/listUserCourseByPage")
    public String listUserCourseByPage(Model model, UserCourseQuery userCourseQuery) throws Exception {
        //分页查询所有的课件
        List<UserCourseBean> resultList = userCourseService.findModelUserCourseList(userCourseQuery);
        // The list is stored on the query rather than in the model; Spring adds the bound query to
        // the model, so the view finds the rows there.
        userCourseQuery.setResultList(resultList);
        return "";
    }

    /**
     * 用户学习课件
     *
     * @param model
     * @param userCourseQuery
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/findUserCourseList")
    public String findUserCourseList(Model model, UserCourseQuery userCourseQuery) throws Exception {
        // Calls the general paged list, not the template list that listUserCourseByPage uses,
        // although both take the same query type.
        List<UserCourseBean> resultList = userCourseService.findUserCourseList(userCourseQuery);
        userCourseQuery.setResultList(resultList);
        return "";
    }
    /**
     * The request path is /findUserCheck, which differs from the Java method name
     * findUserCourseLists.
     */
    @RequestMapping(value = "/findUserCheck")
    public String findUserCourseLists(Model model, UserCourseQuery userCourseQuery) throws Exception {
        CountUserCourse result = userCourseService.findUserCheck(userCourseQuery);
        // Unlike the two list handlers, the result goes into the model under its own key rather
        // than onto the query.
        model.addAttribute("findUserCheck", result);
        return "";
    }
}
