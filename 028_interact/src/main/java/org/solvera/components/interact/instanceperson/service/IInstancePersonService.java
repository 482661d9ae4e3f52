/*
 * Contract for links between persons and instances: adding them singly, in bulk or by instance
 * code for one user; updating; deleting by link ids or by person ids within an instance; counting
 * and listing an instance's links; and paging answer details.
 */
package org.solvera.components.interact.instanceperson.service;

import java.util.List;

import org.solvera.components.interact.instanceperson.bean.InstancePersonBean;
import org.solvera.components.interact.instanceperson.bean.InstancePersonQuery;
import org.solvera.components.interact.instanceperson.bean.InstanceResultDetailBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultDetailQuery;

public interface IInstancePersonService {

	public InstancePersonBean addInstancePerson(InstancePersonBean person);
	
	public void addInstancePerson(List<InstancePersonBean> personList);

	/**
	 * The implementation resolves each code to its instances and links the user to every one not
	 * yet linked.
	 */
	public void addInstancePerson(List<String> instanceCodeList, String userId);
	
	public int updateInstancePerson(InstancePersonBean person);
	
	public int deleteInstancePerson(String[] instancePersonIds);

	public InstancePersonBean findInstancePersonById(String instancePersonId);

	public int findCountPersonByInstanceId(String instanceId);

	public List<InstancePersonBean> findInstancePersonList(InstancePersonQuery query);
	
	public List<InstancePersonBean> findInstancePersonList(String instanceItemId);
	
	public int deleteInstancePerson(String[] personId, String instanceItemId);
	
	public List<InstanceResultDetailBean> findAnswerDetailList(InstanceResultDetailQuery query);
}
