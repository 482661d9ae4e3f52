/*
 * Holds the two values, the questionnaire item name and the class name, that message templates
 * fill in for the ${instanceItemName} and ${className} placeholders. It is registered as a Spring
 * component and is also built directly by the notification services.
 */
package org.solvera.components.interact.interactmessage.bean;

import org.solvera.components.message.sender.INotifyParam;
import org.solvera.components.message.sender.annotation.NotifyParam;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.interact.interactmessage.bean.InteractParam")
public class InteractParam implements INotifyParam{

	@NotifyParam(key = "${instanceItemName}", desc = "问卷名称")
	private String instanceItemName;

	@NotifyParam(key = "${className}", desc = "班级名称")
	private String className;

	public InteractParam(){}

	/**
	 * The second argument is stored as className, so callers pass the instance name there.
	 */
	public InteractParam(String instanceItemName, String instanceName) {
		this.instanceItemName = instanceItemName;
		this.className = instanceName;
	}

	public String getInstanceItemName() {
		return instanceItemName;
	}

	public void setInstanceItemName(String instanceItemName) {
		this.instanceItemName = instanceItemName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
