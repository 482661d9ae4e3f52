package org.solvera.components.courseinfo.aicc.entity;

/**
 * AICC 描述符（.des文件的一行）
 */
public class AiccDesStructureEntity {

	private String desStructureId;
	private String resourceId;
	private String systemId;
	private String developerId;
	private String title;
	private String description;

	public String getDesStructureId() {
		return desStructureId;
	}

	public void setDesStructureId(String desStructureId) {
		this.desStructureId = desStructureId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getDeveloperId() {
		return developerId;
	}

	public void setDeveloperId(String developerId) {
		this.developerId = developerId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
