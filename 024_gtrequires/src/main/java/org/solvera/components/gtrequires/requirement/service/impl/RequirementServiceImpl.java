/*
 * Coordinates four DAOs around a requirement: it inserts a requirement with its skill-attribute
 * rows, deletes it together with its AddRequire and attribute rows, and assembles read views that
 * attach AddRequire, GrabsingleRecord and attribute lists to the loaded requirement. Paging, state
 * updates and abnormal close pass straight through to IRequirementDao. Child rows are linked only
 * by requirement_id, so the requirement's ID must be set before any children are written.
 */
package org.solvera.components.gtrequires.requirement.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtrequires.grabsinglerecord.bean.GrabsingleRecord;
import org.solvera.components.gtrequires.grabsinglerecord.dao.IGrabsingleRecordDao;
import org.solvera.components.gtrequires.requirecateattr.bean.RequiresCateAttribute;
import org.solvera.components.gtrequires.requirecateattr.dao.IRequiresCateAttributeDao;
import org.solvera.components.gtrequires.requirement.bean.AddRequire;
import org.solvera.components.gtrequires.requirement.bean.Requirement;
import org.solvera.components.gtrequires.requirement.bean.RequirementQuery;
import org.solvera.components.gtrequires.requirement.dao.IAddRequireDao;
import org.solvera.components.gtrequires.requirement.dao.IRequirementDao;
import org.solvera.components.gtrequires.requirement.service.IRequirementService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * @Title:新增需求接口实现类
 *
 */
@Service("org.solvera.components.gtrequires.requirement.service.impl.RequirementServiceImpl")
public class RequirementServiceImpl implements IRequirementService{
	@Autowired
	@Qualifier("org.solvera.components.gtrequires.requirement.dao.IRequirementDao")
	private IRequirementDao requirementDao;
	
	@Autowired
	@Qualifier("org.solvera.components.gtrequires.requirecateattr.dao.IRequiresCateAttributeDao")
	private IRequiresCateAttributeDao requiresCateAttributeDao;
	
	@Autowired
	@Qualifier("org.solvera.components.gtrequires.requirement.dao.IAddRequireDao")
	private IAddRequireDao addRequireDao;
	
	@Autowired
	@Qualifier("org.solvera.components.gtrequires.grabsinglerecord.dao.IGrabsingleRecordDao")
	private IGrabsingleRecordDao grabsingleRecordDao;
	
	/**
	 * The parent row is written first and its requirement_id is read back afterwards, so the ID
	 * has to be on the object once add returns, whether the caller set it or the insert did.
	 */
	@Override
	public void addRequire(Requirement requirement) {
		//新增需求表基本信息
		requirementDao.add(requirement);
		//新增需求技能属性表信息
		List<RequiresCateAttribute> requiresCateAttrList = new ArrayList<RequiresCateAttribute>();
		requiresCateAttrList = requirement.getRequiresCateAttrList();
		// A null or empty attribute list means only the main row is inserted.
		if(requiresCateAttrList!=null&&requiresCateAttrList.size()>0){
			//需求属性表
			for(int i=0;i<requiresCateAttrList.size();i++){
				RequiresCateAttribute requiresCateAttr = requiresCateAttrList.get(i);
				//将外键需求ID赋值到次表中
				requiresCateAttr.setRequirement_id(requirement.getRequirement_id());
				requiresCateAttributeDao.add(requiresCateAttr);				
			}
		}
	}
	
	@Override
	public RequirementQuery myRequireListByPage(RequirementQuery requirementQuery) {
		List<Requirement> list = new ArrayList<Requirement>();
		list = requirementDao.getMyRequireByPage(requirementQuery);
		requirementQuery.setResultList(list);
		return requirementQuery;
	}

	@Override
	public void updateRequire(Requirement requirement) {
		//只更新requirement表相关信息
		requirementDao.update(requirement);
	}

	@Override
	public Requirement getRequire(String requirement_id) {
		Requirement require = requirementDao.get(requirement_id);
		List<AddRequire> addreList = addRequireDao.getAddRequireList(requirement_id);
		// The AddRequire list is set only when it is non-empty; with no rows the field keeps
		// whatever the mapper put on the requirement.
		if(addreList!=null&&addreList.size()>0){
			require.setAddRequire(addreList);
		}
		return require;
	}

	@Override
	public void delete(String requirement_id) {
		// Children are matched only by requirement_id, so all three calls take the same ID.
		requirementDao.delete(requirement_id);
		//删除需求相关内容
		addRequireDao.deleteAddRequires(requirement_id);
		requiresCateAttributeDao.deleteByRequireId(requirement_id);
	}

	@Override
	public void updateState(String requirement_state, String requirement_id) {
		// Only the state changes through this path; the stage is passed as null.
		requirementDao.updateStateAndStage(requirement_state, null, requirement_id);
	}

	@Override
	public Requirement getAboutRequire(String requirement_id) {
		Requirement requirement = new Requirement();
		try {
			List<GrabsingleRecord> grabsingleRecordList = new ArrayList<GrabsingleRecord>();
			List<AddRequire> addRequireList = new ArrayList<AddRequire>();
			List<RequiresCateAttribute> requiresCateAttributeList = new ArrayList<RequiresCateAttribute>();
			// A null or empty ID skips every query and returns the blank Requirement built above,
			// so getAboutRequire("") yields new Requirement() with its lists unset.
			if(requirement_id!=null&&!requirement_id.isEmpty()){
				requirement = requirementDao.get(requirement_id);
				grabsingleRecordList = grabsingleRecordDao.getListByRequire(requirement_id, null);
				addRequireList = addRequireDao.getAddRequireList(requirement_id);
				requiresCateAttributeList = requiresCateAttributeDao.getListByRequire(requirement_id);
				// Unlike getRequire, this method attaches the lists even when they are empty.
				requirement.setGrabsingleRecordList(grabsingleRecordList);
				requirement.setRequiresCateAttrList(requiresCateAttributeList);
				requirement.setAddRequire(addRequireList);
			}
		} catch (Exception e) {
			// Any failure from the four DAO calls or the setters is rethrown unchecked, with the
			// original exception as its cause.
			throw new RuntimeException(e);
		}
		return requirement;
	}

	@Override
	public Requirement getRequireBasic(String requirement_id) {
		return requirementDao.getRequireBasic(requirement_id);
	}

	@Override
	public void abnormalClose(String requirement_state, String requirement_stage, String[] requirement_ids,String reason_remark) {
		requirementDao.abnormalClose(requirement_state, requirement_stage, requirement_ids, reason_remark);
	}
}
