package org.solvera.components.gtresource.aicc.entity;

/**
 * AICC 课程结构（.cst文件中一个块的一个成员）
 */
public class AiccCsStructureEntity {

	private String csStructureId;
	private String resourceId;
	private String block;
	private String member;
	private Integer seqNum;

	public String getCsStructureId() {
		return csStructureId;
	}

	public void setCsStructureId(String csStructureId) {
		this.csStructureId = csStructureId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getBlock() {
		return block;
	}

	public void setBlock(String block) {
		this.block = block;
	}

	public String getMember() {
		return member;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public Integer getSeqNum() {
		return seqNum;
	}

	public void setSeqNum(Integer seqNum) {
		this.seqNum = seqNum;
	}

}
