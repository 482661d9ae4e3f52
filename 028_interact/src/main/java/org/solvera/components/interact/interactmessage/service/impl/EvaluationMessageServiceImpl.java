/*
 * Supplies recipients and template values for notifications whose business code is evaluate. The
 * first parameter of each call is an instance item id. It selects the users who have not submitted
 * results for that item, and through the item it finds the instance whose name fills the
 * class-name placeholder. No admin users are notified.
 */
package org.solvera.components.interact.interactmessage.service.impl;

import java.util.List;

import org.solvera.components.interact.instance.bean.InstanceBean;
import org.solvera.components.interact.instance.service.IInstanceService;
import org.solvera.components.interact.instanceitem.bean.InstanceItemBean;
import org.solvera.components.interact.instanceitem.service.IInstanceItemService;
import org.solvera.components.interact.instanceperson.service.IInstanceResultService;
import org.solvera.components.interact.interactmessage.bean.InteractParam;
import org.solvera.components.message.sender.INotifyParam;
import org.solvera.components.message.sender.service.INotifyBizService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.interactmessage.service.impl.EvaluationMessageServiceImpl")
public class EvaluationMessageServiceImpl implements INotifyBizService {

	@Autowired
	private IInstanceItemService instanceItemService;

	@Autowired
	private IInstanceService instanceService;

	@Autowired
	private IInstanceResultService instanceResultService;

	@Override
	public String[] getNotifyUsers(String... parameters) {
		// Calling with no parameters throws ArrayIndexOutOfBoundsException, and an empty result
		// list gives an empty array.
		List<String> userIds = instanceResultService.findUnSubmitUserId(parameters[0]);
		return userIds.toArray(new String[0]);
	}

	@Override
	public String[] getNotifyAdminUsers(String... params) {
		return new String[0];
	}

	@Override
	public INotifyParam getNofifyParam(String... parameters) {
		InstanceItemBean instanceItemBean = instanceItemService.findInstanceItemById(parameters[0]);
		// The item's instanceId leads to the parent instance, and the item name and instance name
		// become the two template values.
		InstanceBean instanceBean = instanceService.findInstanceById(instanceItemBean.getInstanceId());
		return new InteractParam(instanceItemBean.getItemName(),instanceBean.getInstanceName());
	}

	@Override
	public boolean support(String bizCode) {
		return "evaluate".equals(bizCode);
	}
}
