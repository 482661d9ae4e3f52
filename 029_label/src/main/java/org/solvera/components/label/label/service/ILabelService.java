/*
 * Defines the label operations in terms of beans instead of entities. It creates, changes, removes
 * and finds labels, and it replaces, lists or removes their resource links. LabelServiceImpl
 * carries these out through ILabelDao.
 */
package org.solvera.components.label.label.service;

import java.util.List;

import org.solvera.components.label.label.bean.LabelBean;
import org.solvera.components.label.label.bean.LabelQuery;
import org.solvera.components.label.label.bean.LabelResBean;

public interface ILabelService {

	//Label的增删改查
	public LabelBean addLabel(LabelBean label);
	public int updateLabel(LabelBean label);
	public int updateLabelImage(LabelBean labelBean);
	public int deleteLabel(String[] entityIDs);
	public int deleteLabelById(String labelId);
	public LabelBean findLabelById(String entityID);
	public List<LabelBean> findLabelList(LabelBean labelBean);
	public List<LabelBean> findLabelListByPage(LabelQuery query);

	//LabelRes
	public void addLabelResBatch(LabelBean labelBean);
	public List<LabelResBean> findLabelResByLabelId(String labelId);
	/**
	 * Deletes the links of every label to the resources in labelBean.getResourceIdList().
	 */
	public int deleteLabelResByBatch(LabelBean labelBean);
}
