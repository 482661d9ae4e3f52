/*
 * Maintains the records that link a class to organizations, each holding a planned, an entered and
 * an unchecked student count, and keeps the class-level counts in step with them. Writes go
 * through the injected DAO. Deletes first look up each record and pass its negated counts to the
 * class basic-info service, so the class totals drop by the same amounts. saveClassOrgs compares a
 * submitted list of organizations with the stored ones: matches are updated, new ones are inserted
 * and the rest are deleted through deleteClassOrganation. The list query gives each record its
 * organization's total, and that total has added to it the totals of every organization whose tree
 * path contains its ID.
 */
package org.solvera.components.gtclasses.classorganization.service.impl;

import java.util.Date;
import java.util.List;

import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrgBean;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationBean;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationQuery;
import org.solvera.components.gtclasses.classorganization.bean.SubClassOrgBean;
import org.solvera.components.gtclasses.classorganization.bean.SubClassOrgQuery;
import org.solvera.components.gtclasses.classorganization.dao.IClassOrganationDao;
import org.solvera.components.gtclasses.classorganization.entity.ClassOrganationEntity;
import org.solvera.components.gtclasses.classorganization.service.IClassOrganationService;
import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 
 *@Description 班级组织关联表Service实现
 */
@Service("org.solvera.components.gtclasses.classorganization.service.impl.ClassOrganationServiceImpl")
public class ClassOrganationServiceImpl implements IClassOrganationService {
	
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classorganization.dao.IClassOrganationDao")
	private IClassOrganationDao classOrganizationDao;
	
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
	private IClassStuService classStuService;
	
	/**
	 * Used to look up the class and adjust its verified and unverified counts when relation
	 * records are deleted.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
	private IClassBasicInfoService classBasicInfoService;
	
	
	/**
	 * Supplies the organization list whose totals are rolled up and attached to relation records
	 * in the list query.
	 */
	@Autowired
	@Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
	private IOrganizationService organizationService;

	@Override
	public ClassOrganationBean addClassOrganation(ClassOrganationBean classOrganation){
		// The bean returned is built from the same entity instance given to the DAO, not from the
		// input bean.
		ClassOrganationEntity  classOrganizationEntity = classOrganation.toEntity();
		classOrganizationDao.addClassOrganation(classOrganizationEntity);
		return new ClassOrganationBean(classOrganizationEntity);
	}
	/**
	 * @Description   修改机构关联表信息
	 * @param classOrganation 需修改的机构关联表信息
	 * @return int 修改的记录数
	 */
	@Override
	public int updateClassOrganation(ClassOrganationBean classOrganation) {
		return classOrganizationDao.updateClassOrganation(classOrganation.toEntity());
	}

	/**
	 * @Description   删除机构关联表信息
	 * @param classOrganationIds 机构关联表ID
	 */
	@Override
	public int deleteClassOrganation(String[] classOrganationIds){
		// A single element is treated as a comma-separated list, so ["a,b"] becomes ["a","b"];
		// longer arrays are used as given.
		if(classOrganationIds.length == 1){
			classOrganationIds = classOrganationIds[0].split(",");
		}
		ClassOrganationBean dbClassOrgBean = null;
		ClassBasicInfoBean classInfo = null;
		for(String classOrgId : classOrganationIds){
			// Each record is read before deletion so its counts can be subtracted from the class;
			// IDs with no record are skipped here but still passed to the DAO delete below.
			dbClassOrgBean = classOrganizationDao.findClassOrganationById(classOrgId);
			if(dbClassOrgBean == null){
				continue;
			}
			classInfo = classBasicInfoService.findClassBasicInfoById(dbClassOrgBean.getClassId());
			// Null counts count as zero. For example, a record with 5 entered and 2 unchecked
			// students passes -5 and -2 to the class.
			classBasicInfoService.updateVerifyStuNum(classInfo,-1 *
					(dbClassOrgBean.getOrgEntryStuNum() == null ? 0 : dbClassOrgBean.getOrgEntryStuNum()),-1 *
					(dbClassOrgBean.getOrgNoCheckNum() == null ? 0 : dbClassOrgBean.getOrgNoCheckNum()));
		}
		return classOrganizationDao.deleteClassOrganation(classOrganationIds);
	}

	/**
	 * @Description   分页查询机构关联表列表
	 * @param classOrganationQuery 机构关联表查询条件封装
	 * @return List<ClassOrganationBean> 机构关联表列表
	 */
	@Override
	public List<ClassOrganationBean> findClassOrganationList(ClassOrganationQuery classOrganationQuery) {
		List<ClassOrganationBean> classOrgBeanList = classOrganizationDao.findClassOrganationListByPage(classOrganationQuery);
		OrganizationQuery query = new OrganizationQuery();
		query.setPageSize(-1);
		// The organization list is read in full, so any organization referenced by a relation
		// record can be matched below.
		List<OrganizationBean> orgList = organizationService.findChildOrgList(query);
		if(PropertyUtil.objectNotEmpty(orgList)){
			//将各子机构的人数累加到其上级机构
			for(OrganizationBean orgBean : orgList){
				// Totals are changed in place on the shared list, so a later organization's sum
				// may already include amounts added while an earlier one was processed.
				fillNewOrgUserNum(orgBean,orgList);
			}
		}

		if(PropertyUtil.objectNotEmpty(classOrgBeanList)){
			for(ClassOrganationBean classOrgBean : classOrgBeanList){
				for(OrganizationBean orgBean : orgList){
					// Takes the first organization whose ID equals the record's orgId; the
					// rolled-up total is copied onto the record.
					if(classOrgBean.getOrgId().equals(orgBean.getOrganizationId())){
						classOrgBean.setOrgTotalNum(orgBean.getTotalMaxNum());
						break;
					}
				}
				//若未取得机构总人数，设置为0
				if(!PropertyUtil.objectNotEmpty(classOrgBean.getOrgTotalNum())){
					// An empty total, whether no organization matched or its total was empty, is
					// shown as ClassConstant.IS_ZERO.
					classOrgBean.setOrgTotalNum(ClassConstant.IS_ZERO);
				}
			}
		}
		return classOrgBeanList;
	}

	/**
	 * 将树路径中包含当前机构的其他机构的人数累加到当前机构
	 * @param orgBean 当前机构
	 * @param orgList 机构列表
	 */
	private void fillNewOrgUserNum(OrganizationBean orgBean,List<OrganizationBean> orgList){
		//树路径包含当前机构ID的其他机构视为其子机构，累加其人数
		for(OrganizationBean newOrgBean : orgList){
			// The match is a substring test on the tree path. Each other organization whose path
			// contains this ID adds its current total to this one; the organization itself is
			// excluded by the ID check.
			if((newOrgBean.getTreePath().indexOf(orgBean.getOrganizationId()) >= 0)
					&& !(newOrgBean.getOrganizationId().equals(orgBean.getOrganizationId()))){
				orgBean.setTotalMaxNum(newOrgBean.getTotalMaxNum() + orgBean.getTotalMaxNum());
			}
		}
	}

	/**
	 * @Description   通过机构关联表ID查询机构关联表
	 * @param classOrganationId 机构关联表ID
	 * @return ClassOrganationBean 机构关联表
	 */
	@Override
	public ClassOrganationBean findClassOrganationById(String classOrganationId) {
		return classOrganizationDao.findClassOrganationById(classOrganationId);
	}

	@Override
	public List<String> findAllOrgIdsByClassId(String classId) {
		return classOrganizationDao.findAllOrgIdsByClassId(classId);
	}
	/**
	 * 根据班级ID保存已选择发布班级的机构及指定人数
	 * @param classOrgBean 班级机构关联对象
	 */
	@Override
	public int saveClassOrgs(ClassOrgBean classOrgBean,SwbAuthUser thisUser) {
		Date currentDate=new Date();
		List<String> orgIdList = classOrgBean.getOrgIds();
		List<String> totalNumList = classOrgBean.getTotalMaxNumList();
        ClassOrganationBean classOrganationBean =null;
		//班级已有的机构关联：存在的更新，不需要管理的去掉
		ClassOrganationQuery classOrgQuery = new ClassOrganationQuery();
		classOrgQuery.setQueryClassId(classOrgBean.getClassId());
		// Loads every stored relation of the class. Entries are removed from this list as they are
		// matched, so whatever remains afterwards is deleted.
		List<ClassOrganationBean> dbClassOrgList = classOrganizationDao.findClassOrgByClassAndOrg(classOrgQuery);
        int j = orgIdList.size();
		// totalNumList is read by the same index as orgIdList, so it needs at least as many
		// entries. Each entry must parse as an integer, or Integer.valueOf throws.
		for(int i = 0 ; i < j ; i++){
			classOrganationBean = new ClassOrganationBean();
			classOrganationBean.setClassId(classOrgBean.getClassId());
			classOrganationBean.setOrgId(orgIdList.get(i));
			classOrganationBean.setModifyTime(currentDate);
			classOrganationBean.setModifyUserId(thisUser.getEntityID());
			classOrganationBean.setOrgPlanStuNum(Integer.valueOf(totalNumList.get(i)));
			ClassOrganationBean dbClassOrgBean = null;
			// If several stored records share the orgId, the last one found is used. A repeated
			// submitted orgId whose stored record was already removed is inserted as a new record.
			for(ClassOrganationBean dbBean : dbClassOrgList){
				if(orgIdList.get(i).equals(dbBean.getOrgId())){
					dbClassOrgBean = dbBean;
				}
			}
			// Example: stored A and B, submitted A=30 and C=20. A is updated to 30, C is inserted
			// with zero counts, and B is left in the list for deletion.
			if(dbClassOrgBean != null){//已存在的只更新计划人数，保留入班人数等状态
				dbClassOrgList.remove(dbClassOrgBean);
				classOrganationBean.setClassOrgId(dbClassOrgBean.getClassOrgId());
				classOrganizationDao.updateClassOrganation(classOrganationBean.toEntity());
				continue;
			}
			// New records start with zero entered and unchecked students and an overtime flag of
			// 2.
			classOrganationBean.setOrgEntryStuNum(ClassConstant.IS_ZERO);
			classOrganationBean.setOrgNoCheckNum(ClassConstant.IS_ZERO);
			classOrganationBean.setVersionDate(currentDate);
			classOrganationBean.setOverTimeFlag(2);
			classOrganizationDao.addClassOrganation(classOrganationBean.toEntity());
		}
		for(ClassOrganationBean dbBean : dbClassOrgList){
			// Deleting one record at a time through deleteClassOrganation also subtracts that
			// record's counts from the class.
			deleteClassOrganation(new String[]{dbBean.getClassOrgId()});
		}
		// The result is the number of submitted organizations, not the number of rows written.
		return orgIdList.size();
	}
	/**
	 * Null counts are treated as 0 before the deltas are added, and the passed bean is changed in
	 * place. Example: 3 entered plus 2 gives 5, and a null unchecked count plus 1 gives 1. Only
	 * the count columns are written, through updateClassOrganationNum.
	 */
	@Override
	public int updateOrgStuNum(ClassOrganationBean classOrgBean,int verifyIncreaseNum,int verifyFailIncreaseNum) {
		if(!PropertyUtil.objectNotEmpty(classOrgBean.getOrgNoCheckNum())){
			classOrgBean.setOrgNoCheckNum(0);
		}
		if(!PropertyUtil.objectNotEmpty(classOrgBean.getOrgEntryStuNum())){
			classOrgBean.setOrgEntryStuNum(0);
		}
		classOrgBean.setOrgEntryStuNum(classOrgBean.getOrgEntryStuNum() + verifyIncreaseNum);
		classOrgBean.setOrgNoCheckNum(classOrgBean.getOrgNoCheckNum() + verifyFailIncreaseNum);
		return classOrganizationDao.updateClassOrganationNum(classOrgBean.toEntity());
	}

	/**
	 * 分页查询当前角色可查看的相关机构下的班级列表
	 * @param query  查询条件封装对象
	 */
	@Override
	public List<SubClassOrgBean> findSubOrgClassList(SubClassOrgQuery query) {
		return classOrganizationDao.findSubOrgClassListByPage(query);
	}
	

	@Override
	public List<ClassOrganationBean> findClassOrgByClassAndOrg(ClassOrganationQuery classOrgQuery) {
		return classOrganizationDao.findClassOrgByClassAndOrg(classOrgQuery);
	}
	
}
