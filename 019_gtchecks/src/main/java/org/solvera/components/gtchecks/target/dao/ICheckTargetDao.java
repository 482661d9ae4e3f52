/*
 * Declares the MyBatis mapper for check targets, registered under its qualified name. The @Param
 * names ids, id and query are the names the mapped statements use to reach each argument.
 */
package org.solvera.components.gtchecks.target.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.target.bean.CheckTargetQuery;
import org.solvera.components.gtchecks.target.entity.CheckTargetEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtchecks.target.dao.ICheckTargetDao")
public interface ICheckTargetDao {

    void addCheckTarget(CheckTargetEntity checkTarget);

    /**
     * The returned row count is passed back unchanged by CheckTargetServiceImpl.updateCheckTarget.
     */
    int updateCheckTarget(CheckTargetEntity checkTarget);

    int deleteCheckTarget(@Param("ids") String[] checkTargetIds);

    CheckTargetBean findCheckTargetById(@Param("id") String checkTargetId);

    List<CheckTargetBean> findCheckTargetList(@Param("query") CheckTargetQuery checkTargetQuery);

    /**
     * CheckTargetServiceImpl calls this first in its bulk add, so that a check's old targets are
     * cleared before new ones are written.
     */
    void deleteCheckTargetByCheckId(Integer checkId);
}
