/*
 * Mutable record of one link between a person and an instance, with its own id; the service layer
 * builds it from a bean through toEntity before handing it to the data-access layer.
 */
package org.solvera.components.interact.instanceperson.entity;

public class InstancePersonEntity {

	private String instancePersonId;
	private String personId;
	private String instanceId;

	public String getInstancePersonId() {
		return this.instancePersonId;
	}

	public void setInstancePersonId(String instancePersonId) {
		this.instancePersonId = instancePersonId;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}
}
