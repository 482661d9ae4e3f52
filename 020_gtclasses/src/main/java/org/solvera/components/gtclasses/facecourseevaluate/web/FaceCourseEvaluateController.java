package org.solvera.components.gtclasses.facecourseevaluate.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluate;
import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluateQuery;
import org.solvera.components.gtclasses.facecourseevaluate.service.IFaceCourseEvaluateService;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.service.ITeachersService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/workbench/faceCourseEval")
@Controller("org.solvera.components.gtclasses.facecourseevaluate.web.FaceCourseEvaluateController")
public class FaceCourseEvaluateController {

    @Autowired
    private IFaceCourseEvaluateService faceCourseEvalService;
    @Autowired
    private ITeachersService teacherService;

    @RequestMapping("/findClassFaceCourseList")
    public String findClassFaceCourseList(FaceCourseEvaluateQuery query, HttpServletRequest request, HttpServletResponse response, Model model) {
        //判断是任课教师还是项目管理员
        String teacherFaceCourseEval = request.getParameter("teacherFaceCourseEval");
        //登录用户有教师身份即为任课教师，不以请求参数为准
        SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
        TeachersBean teacher = teacherService.findCurrentTeacher(authUser.getSwbUserId());
        // A user without a teacher record and with an absent or empty parameter gets the project
        // administrator view, and the query is used as submitted.
        if (teacher != null || !(teacherFaceCourseEval == null || "".equals(teacherFaceCourseEval))){
            // Without a teacher record, Boolean.parseBoolean treats any value other than "true" (any
            // case) as false, which also gives the administrator view.
            boolean isTeacher = teacher != null || Boolean.parseBoolean(teacherFaceCourseEval);//是否为任课教师
            if (isTeacher){//是任课教师，根据登录用户查出其教师身份
                // A logged-in user with no teacher record gets no query run, and the result list
                // is left unset.
                if (teacher == null){
                    return "";
                }
                //只显示当前教师作为面授课程教师所关联的面授课程
                query.setQueryTeacherId(teacher.getTeacherId());
            }
        }

        List<FaceCourseEvaluate> resultList = faceCourseEvalService.findClassFaceCourseList(query);
        // Results are returned on the query object itself. The model is not filled here.
        query.setResultList(resultList);

        return "";
    }
}
