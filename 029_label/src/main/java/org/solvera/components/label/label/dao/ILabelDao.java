/*
 * Declares the MyBatis mapper operations for labels and their resource links. It is registered
 * under its qualified name, and the service injects it by that qualifier. The int-returning update
 * and delete methods give the affected row counts.
 */
package org.solvera.components.label.label.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.label.label.bean.LabelBean;
import org.solvera.components.label.label.bean.LabelQuery;
import org.solvera.components.label.label.bean.LabelResBean;
import org.solvera.components.label.label.entity.LabelEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.label.label.dao.ILabelDao")
public interface ILabelDao {

	//Label的增删改查
	public void addLabel(LabelEntity labelEntity);
	public int updateLabel(LabelEntity labelEntity);
	public int updateLabelImage(LabelEntity labelEntity);
	/**
	 * Binds the id array under the name ids for the mapped statement.
	 */
	public int deleteLabel(@Param("ids") String[] entityIDs);
	public int deleteLabelById(String labelId);
	/**
	 * Binds the single id under the name id; the result maps straight to a LabelBean.
	 */
	public LabelBean findLabelById(@Param("id") String entityID);
	public List<LabelBean> findLabelListByPage(LabelQuery query);
	public List<LabelBean> findLabelList(LabelBean labelBean);

	//LabelRes
	public void addLabelResBatch(List<LabelResBean> labelResList);
	public int deleteLabelResByLabelId(String labelId);
	public List<LabelResBean> findLabelResByLabelId(String labelId);
	/**
	 * Binds the list as resourceIds; it removes the links of every label to those resources.
	 */
	public int deleteLabelResByResourceIds(@Param("resourceIds") List<String> resourceIds);
}
