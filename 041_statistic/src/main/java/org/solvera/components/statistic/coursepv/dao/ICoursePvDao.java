/*
 * MyBatis mapper for course PV rows. It inserts and updates rows, adds clicks to an existing row,
 * and reads a single row, the categories or one page of results.
 */
package org.solvera.components.statistic.coursepv.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.statistic.businesspv.bean.BusinessQuery;
import org.solvera.components.statistic.coursepv.bean.CoursePvBean;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.statistic.coursepv.dao.ICoursePvDao")
public interface ICoursePvDao {
    /*新增*/
    void addCoursePv(CoursePvBean coursePv);

    /*修改*/
    int updateCoursePv(CoursePvBean coursePv);
    /*点击量累加到该课程的记录，返回找到的行数*/
    int addClickNumber(CoursePvBean coursePv);
    /*查找课程统计*/
    CoursePvBean findCoursePv(String entityId);
    /*课程分类*/
    List<CoursePvBean> findCourseClasaify();
    /*分页*/
    List<CoursePvBean> findListByPage(@Param("query") BusinessQuery query);
}
