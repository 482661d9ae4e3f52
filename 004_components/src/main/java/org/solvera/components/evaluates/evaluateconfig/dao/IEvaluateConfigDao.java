/*
 * MyBatis mapper for evaluation config records, registered under its full interface name. Write
 * methods take entities, and read methods return beans. Delete takes a whole query object instead
 * of ids. The @Param names id, query and configCode are the names the mapped statements use for
 * those arguments.
 */
package org.solvera.components.evaluates.evaluateconfig.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigQuery;
import org.solvera.components.evaluates.evaluateconfig.entity.EvaluateConfigEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.evaluates.evaluateconfig.dao.IEvaluateConfigDao")
public interface IEvaluateConfigDao {

	void addEvaluateConfig(EvaluateConfigEntity evaluateConfigEntity);

	int updateEvaluateConfig(EvaluateConfigEntity evaluateConfigEntity);

	/**
	 * Which fields of the query select the rows is decided by the mapped statement; the count of
	 * deleted rows is returned.
	 */
	int deleteEvaluateConfig(EvaluateConfigQuery evaluateConfigQuery);

	EvaluateConfigBean findEvaluateConfigById(@Param("id") String id);

	EvaluateConfigBean findEvaluateConfig(String evaluateConfigId);

	List<EvaluateConfigBean> findEvaluateConfigListByPage(@Param("query") EvaluateConfigQuery query);

	List<EvaluateConfigBean> findEvaluateConfigByCode(@Param("configCode") String configCode);
}
