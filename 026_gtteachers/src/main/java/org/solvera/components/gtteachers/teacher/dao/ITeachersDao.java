/*
 * MyBatis mapper for the teacher table. Inserts and updates take a TeachersEntity, and the methods
 * typed int return affected-row counts. Reads return TeachersBean rows, filtered by a
 * TeachersQuery bound under the name "query". TeachersServiceImpl converts between bean and entity
 * around each call.
 */
package org.solvera.components.gtteachers.teacher.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.bean.TeachersQuery;
import org.solvera.components.gtteachers.teacher.entity.TeachersEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtteachers.teacher.dao.ITeachersDao")
public interface ITeachersDao{


    public void addTeachers(TeachersEntity teachers);


    public int updateTeachers(TeachersEntity teachers);


    public int deleteTeachers(@Param("ids")String[] ids);


    public TeachersBean findTeachersById(@Param("id")String id);


    public List<TeachersBean> findTeachersListByPage(@Param("query")TeachersQuery query);

    public TeachersBean findTeacherByAccount(@Param("query")TeachersQuery teacherQuery);

    public List<TeachersBean> findTeacherListNotThoseByPage(@Param("query")TeachersQuery query);

    public List<TeachersBean> findThoseTeacherList(@Param("query")TeachersQuery query);

    public TeachersBean findTeacherByAdminId(String adminId);
}
