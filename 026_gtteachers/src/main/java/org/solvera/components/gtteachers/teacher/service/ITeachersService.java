/*
 * Service contract for teachers. It covers CRUD and filtered lookups, and updates that also manage
 * the teacher's login account, admin user and roles. It also has a head-photo upload and a lookup
 * of the login-enabled teacher tied to an admin user id. TeachersServiceImpl implements it.
 */
package org.solvera.components.gtteachers.teacher.service;

import java.util.List;

import org.solvera.components.gtteachers.base.CustomTeacherException;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.bean.TeachersQuery;
import org.springframework.web.multipart.MultipartFile;

public interface ITeachersService {


     TeachersBean addTeachers(TeachersBean teachers);


     /**
      * Can throw CustomTeacherException when enabling login with an account name that already has
      * a login.
      */
     int updateTeachers(TeachersBean teachers) throws CustomTeacherException, Exception;


     int deleteTeachers(String[] teachersIds);


     TeachersBean findTeachersById(String teachersId);


     List<TeachersBean> findTeachersList(TeachersQuery teachersQuery);

    public TeachersBean findTeacherByAccount(TeachersQuery teacherQuery);

    public void updateTeacherImg(TeachersBean teacherImg, MultipartFile file) throws Exception;

    public List<TeachersBean> findTeacherListNotThose(TeachersQuery query);

    public List<TeachersBean> findThoseTeacherList(TeachersQuery query);

    public TeachersBean findCurrentTeacher(String swbUserId);

    public TeachersBean findTeacherByAdminId(String adminId);
}
