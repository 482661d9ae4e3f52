/*
 * Implements the label operations as thin forwards to the injected ILabelDao, unwrapping beans to
 * entities on the way in. Two methods add ordering. Deleting a label by id first removes its
 * resource links. Saving links first clears the label's existing links and then inserts the new
 * list.
 */
package org.solvera.components.label.label.service.impl;

import java.util.List;

import org.solvera.components.label.label.bean.LabelBean;
import org.solvera.components.label.label.bean.LabelQuery;
import org.solvera.components.label.label.bean.LabelResBean;
import org.solvera.components.label.label.dao.ILabelDao;
import org.solvera.components.label.label.entity.LabelEntity;
import org.solvera.components.label.label.service.ILabelService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.label.label.service.impl.LabelServiceImpl")
public class LabelServiceImpl implements ILabelService{
	@Autowired
	@Qualifier("org.solvera.components.label.label.dao.ILabelDao")
	private ILabelDao labelDao;
	@Override
	public LabelBean addLabel(LabelBean label) {
		// Returns a bean around the same entity object, so any field the DAO sets during the
		// insert shows in the result.
		LabelEntity labelEntity = label.toEntity();
		labelDao.addLabel(labelEntity);
		return new LabelBean(labelEntity);
	}

	@Override
	public int updateLabel(LabelBean label) {
		return labelDao.updateLabel(label.toEntity());
	}

	@Override
	public int updateLabelImage(LabelBean labelBean) {
		return labelDao.updateLabelImage(labelBean.toEntity());
	}

	@Override
	public int deleteLabel(String[] entityIDs) {
		// Unlike deleteLabelById, this method deletes only label rows and leaves their resource
		// links in place.
		return labelDao.deleteLabel(entityIDs);
	}

	@Override
	public int deleteLabelById(String labelId) {
		// Removes the links before the label row so none points to a deleted label; the returned
		// count covers only the label delete.
		labelDao.deleteLabelResByLabelId(labelId);
		return labelDao.deleteLabelById(labelId);
	}

	@Override
	public List<LabelBean> findLabelListByPage(LabelQuery query) {
		return labelDao.findLabelListByPage(query);
	}

	@Override
	public LabelBean findLabelById(String entityID) {
		return labelDao.findLabelById(entityID);
	}

	@Override
	public void addLabelResBatch(LabelBean labelBean) {
		// Clearing first turns this into a replace. A null or empty list skips the insert, which
		// leaves the label with no links.
		labelDao.deleteLabelResByLabelId(labelBean.getLabelId());
		if(labelBean.getLabelResList()!=null && labelBean.getLabelResList().size()>0)
			labelDao.addLabelResBatch(labelBean.getLabelResList());
	}

	@Override
	public List<LabelBean> findLabelList(LabelBean labelBean) {
		return labelDao.findLabelList(labelBean);
	}
	@Override
	public List<LabelResBean> findLabelResByLabelId(String labelId) {
		return labelDao.findLabelResByLabelId(labelId);
	}



	@Override
	public int deleteLabelResByBatch(LabelBean labelBean) {
		// Passes the resource id list through unchanged, even when it is empty.
		return labelDao.deleteLabelResByResourceIds(labelBean.getResourceIdList());
	}
}
