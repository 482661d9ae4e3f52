/*
 * MyBatis mapper for instance results. It adds, updates and deletes InstanceResultEntity rows,
 * looks them up by id or by an InstanceResultQuery, and counts matches. It also lists users who
 * have not submitted and returns ReportBean rows for the report methods. Each @Param name is how
 * the mapped SQL refers to that argument.
 */
package org.solvera.components.interact.instanceperson.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.instanceperson.bean.InstanceAnswerDetailBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultQuery;
import org.solvera.components.interact.instanceperson.bean.ReportBean;
import org.solvera.components.interact.instanceperson.entity.InstanceResultEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.interact.instanceperson.dao.IInstanceResultDao")
public interface IInstanceResultDao {

    void addInstanceResult(InstanceResultEntity instanceResultEntity);

    int updateInstanceResult(InstanceResultEntity instanceResultEntity);

    int deleteInstanceResult(@Param("ids") String[] ids);

    /**
     * Unlike deleteInstanceResult, this removes rows by instance item id rather than by result
     * ids, and returns the affected row count.
     */
    int deleteByInstanceItemId(String instanceItemId);

    InstanceResultBean findInstanceResultById(@Param("id") String id);

    InstanceResultBean findInstanceResult(@Param("query") InstanceResultQuery query);

    List<InstanceResultBean> findInstanceResultListByPage(@Param("query") InstanceResultQuery query);

    int findCountResult(@Param("query") InstanceResultQuery query);

    List<String> findUnSubmitUserId(@Param("instanceItemId") String instanceItemId);

    List<ReportBean> findReportExcel(@Param("instanceItemId") String instanceItemId);

    List<ReportBean> findReportAvgExcel(@Param("instanceItemId") String instanceItemId);

    List<ReportBean> findReportExcelByPerson(@Param("instanceItemId") String instanceItemId, @Param("personId") String personId);

    List<InstanceAnswerDetailBean> findInstanceAnswerDetailByQuestionId(@Param("questionId") String questionId);
}
