/*
 * MyBatis mapper for result detail rows. It inserts single entities or a list of ResultDetailBean,
 * and updates and deletes rows. Reads return ResultDetailBean pages, all details of one instance
 * result, or a TotalScoreBean for an id.
 */
package org.solvera.components.interact.instanceperson.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.instanceperson.bean.ResultDetailBean;
import org.solvera.components.interact.instanceperson.bean.ResultDetailQuery;
import org.solvera.components.interact.instanceperson.bean.TotalScoreBean;
import org.solvera.components.interact.instanceperson.entity.ResultDetailEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.interact.instanceperson.dao.IResultDetailDao")
public interface IResultDetailDao {

    void addResultDetail(ResultDetailEntity resultDetailEntity);

    /**
     * Batch counterpart of addResultDetail; it takes beans rather than entities.
     */
    void addResultDetailList(List<ResultDetailBean> resultDetailList);

    int updateResultDetail(ResultDetailEntity resultDetailEntity);

    int deleteResultDetail(@Param("ids") String[] ids);

    ResultDetailBean findResultDetailById(@Param("id") String id);

    List<ResultDetailBean> findResultDetailListByPage(@Param("query") ResultDetailQuery query);

    List<ResultDetailBean> findResultDetailList(String instanceResultId);

    TotalScoreBean findTotalScore(@Param("id") String id);
}
