/*
 * Maintains person-instance links and keeps each instance's person count in step with them. The
 * bulk and by-code insert paths ask the link DAO whether a pair already exists and skip it if so;
 * otherwise they ask the instance service to count one more person, then insert the row. Both
 * delete paths ask it to count one fewer for each matching link before removing rows. The single
 * insert, the update and all reads go straight to the DAO, and both collaborators are injected by
 * qualified bean name.
 */
package org.solvera.components.interact.instanceperson.service.impl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.solvera.components.interact.instance.bean.InstanceBean;
import org.solvera.components.interact.instance.bean.InstanceQuery;
import org.solvera.components.interact.instance.service.IInstanceService;
import org.solvera.components.interact.instanceperson.bean.InstancePersonBean;
import org.solvera.components.interact.instanceperson.bean.InstancePersonQuery;
import org.solvera.components.interact.instanceperson.bean.InstanceResultDetailBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultDetailQuery;
import org.solvera.components.interact.instanceperson.dao.IInstancePersonDao;
import org.solvera.components.interact.instanceperson.entity.InstancePersonEntity;
import org.solvera.components.interact.instanceperson.service.IInstancePersonService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.instanceperson.service.impl.InstancePersonServiceImpl")
public class InstancePersonServiceImpl implements IInstancePersonService {

	@Autowired
	@Qualifier("org.solvera.components.interact.instanceperson.dao.IInstancePersonDao")
	private IInstancePersonDao instancePersonDao;
	@Autowired
	@Qualifier("org.solvera.components.interact.instance.service.impl.InstanceServiceImpl")
	private IInstanceService instanceService;

	@Override
	public InstancePersonBean addInstancePerson(InstancePersonBean instancePerson) {
		InstancePersonEntity persontEntity = instancePerson.toEntity();
		instancePersonDao.addInstancePerson(persontEntity);
		return new InstancePersonBean(persontEntity);
	}

	@Override
	public void addInstancePerson(List<InstancePersonBean> instancePersonList) {
		// Each person is handled on its own: an existing link is skipped and the count is left
		// alone, otherwise the instance count is raised before the row is inserted.
		for(InstancePersonBean person : instancePersonList) {
			//1.查询人员实例关系是否存在，存在则跳过
			if(findInstancePersonIsExist(person)) {
				continue;
			}
			//2.获取当前更新被实例包含人数
			 instanceService.updateInstanceInPerson(person.getInstanceId());
			//3.插入实例人员数据
			instancePersonDao.addInstancePerson(person.toEntity());
		}
	}

	/**
	 * 功能描述：查询人员实例关系是否已存在
	 */
	private boolean findInstancePersonIsExist(InstancePersonBean instancePersonBean) {
		// The match uses the bean's entity form, so the criteria are whichever fields the DAO
		// query reads; any non-empty return counts as existing.
		InstancePersonBean instancePerson = instancePersonDao.findInstancePersonIsExist(instancePersonBean.toEntity());
		if(PropertyUtil.objectNotEmpty(instancePerson)) {
			return true;
		}
		return false;
	}

	@Override
	public void addInstancePerson(List<String> instanceCodeList, String userId) {
		// A code may match several instances, and the user is linked to each of them; a code that
		// matches none adds nothing.
		for(String instanceCode : instanceCodeList) {
			//1.根据实例编号获取实例Ids
			InstanceQuery instanceQuery = new InstanceQuery();
			instanceQuery.setQueryInstanceCode(instanceCode);
			List<InstanceBean> instanceList = instanceService.findInstanceList(instanceQuery);
			// The person count is updated before the link row is inserted, once per matched
			// instance not yet linked to the user.
			for(InstanceBean instance : instanceList) {
	    		InstancePersonBean instancePersonBean = new InstancePersonBean();
	    		instancePersonBean.setInstanceId(instance.getInstanceId());
				instancePersonBean.setPersonId(userId);
				if(findInstancePersonIsExist(instancePersonBean)) {
					continue;
				}
	            //2.重新统计实例包含人数
				instanceService.updateInstanceInPerson(instance.getInstanceId());
	            //3.建立实例人员关系
	    		instancePersonDao.addInstancePerson(instancePersonBean.toEntity());
			}
		}
	}

	@Override
	public int updateInstancePerson(InstancePersonBean instancePerson) {
		return instancePersonDao.updateInstancePerson(instancePerson.toEntity());
	}

	@Override
	public int deleteInstancePerson(String[] instancePersonIds) {
        //1.重新计算实例包含人数（减1）
		for(String instancePersonId : instancePersonIds) {
			// One lookup per id, so the count is lowered once for each link, and all of this
			// happens before a single DAO call removes the rows.
			InstancePersonBean instancePerson = instancePersonDao.findInstancePersonById(instancePersonId);
			instanceService.updateInstanceOutPerson(instancePerson.getInstanceId());
		}
		return instancePersonDao.deleteInstancePerson(instancePersonIds);
	}

	@Override
	public List<InstancePersonBean> findInstancePersonList(InstancePersonQuery instancePersonQuery) {
		return instancePersonDao.findInstancePersonListByPage(instancePersonQuery);
	}

	@Override
	public InstancePersonBean findInstancePersonById(String instancePersonId) {
		return instancePersonDao.findInstancePersonById(instancePersonId);
	}

	@Override
	public int findCountPersonByInstanceId(String instanceId) {
		return instancePersonDao.findCountPersonByInstanceId(instanceId);
	}

	@Override
	public List<InstancePersonBean> findInstancePersonList(String instanceId) {
		return instancePersonDao.findInstancePersonListByInstanceId(instanceId);
	}

	@Override
	public int deleteInstancePerson(String[] userIds, String instanceId) {
		
		// Joins the user ids with commas, e.g. ["u1", "u12"] becomes "u1,u12".
		String ids = StringUtils.join(userIds, ",");
	
		InstancePersonQuery instancePersonQuery = new InstancePersonQuery();
		instancePersonQuery.setPageSize(-1);
		instancePersonQuery.setQueryInstanceId(instanceId);
		List<InstancePersonBean> instancePersonList = this.findInstancePersonList(instancePersonQuery);
		
		if(PropertyUtil.objectNotEmpty(instancePersonList)){
			InstancePersonBean instancePersonBean = null;
			// Sized to the full list; slot i is filled only when link i matches, so the slots of
			// links that do not match keep their default null.
			String[] instancePersonIds = new String[instancePersonList.size()];
			for(int i = 0,j=instancePersonList.size();i<j;i++){
				// Wrapping both sides in commas makes this a whole-id test: with ids "u1,u12" the
				// text is ",u1,u12,", which contains ",u1," but not ",u2," or ",u,".
				instancePersonBean = instancePersonList.get(i);
				
				//获取要删除的实例Ids（按完整id匹配）
				if(("," + ids + ",").contains("," + instancePersonBean.getPersonId() + ",")){
					//1.重新计算实例包含人数（减1）
					instanceService.updateInstanceOutPerson(instancePersonBean.getInstanceId());
					instancePersonIds[i]=instancePersonBean.getInstancePersonId();
				}
			}
			
			return instancePersonDao.deleteInstancePerson(instancePersonIds);
		}
		// An instance with no links deletes nothing and changes no counts.
		return 0;
	}

	@Override
	public List<InstanceResultDetailBean> findAnswerDetailList(InstanceResultDetailQuery query) {
		return instancePersonDao.findAnswerDetailListByPage(query);
	}
}
