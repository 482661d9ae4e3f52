/*
 * Wraps a CertificateTempEntity so that the template fields can be bound and validated as a form
 * bean. Most getters and setters read and write the wrapped entity directly. The template file
 * name and the list of template variables live only on the bean and never reach the entity.
 */
package org.solvera.components.certificate.temp.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.solvera.components.certificate.temp.entity.CertificateTempEntity;
import org.solvera.core.web.validator.annotation.NotNull;

public class CertificateTempBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Must be non-null, since every delegating accessor dereferences it.
	 */
	private CertificateTempEntity certificateTempEntity;

	private String tempFileName;// 模板文件名称
	
	private List<CertificateTempVariableBean> tempVarList;

	/**
	 * Returns the wrapped instance itself, not a copy, so any setter called earlier on this bean
	 * has already changed it.
	 */
	public CertificateTempEntity toEntity(){
		return certificateTempEntity;
	}

	public CertificateTempBean() {
		certificateTempEntity = new CertificateTempEntity();
	}

	/**
	 * Shares the given entity rather than copying it, so changes made through this bean show up on
	 * the caller's entity.
	 */
	public CertificateTempBean(CertificateTempEntity certificateTempEntity) {
		this.certificateTempEntity = certificateTempEntity;
	}

	public String getTempId() {
		return certificateTempEntity.getTempId();
	}

	public void setTempId(String tempId) {
		certificateTempEntity.setTempId(tempId);
	}

	@NotNull(fieldDesc = "模板名称", message = "模板名称不能为空")
	public String getTempName() {
		return certificateTempEntity.getTempName();
	}

	public void setTempName(String tempName) {
		certificateTempEntity.setTempName(tempName);
	}

	public String getBgAttrId() {
		return certificateTempEntity.getBgAttrId();
	}

	public void setBgAttrId(String bgAttrId) {
		certificateTempEntity.setBgAttrId(bgAttrId);
	}

	public Integer getPublishState() {
		return certificateTempEntity.getPublishState();
	}

	public void setPublishState(Integer publishState) {
		certificateTempEntity.setPublishState(publishState);
	}
	
	public Integer getActiveState() {
		return certificateTempEntity.getActiveState();
	}

	public void setActiveState(Integer activeState) {
		certificateTempEntity.setActiveState(activeState);
	}

	public String getModifyUserId() {
		return certificateTempEntity.getModifyUserId();
	}

	public void setModifyUserId(String modifyUserId) {
		certificateTempEntity.setModifyUserId(modifyUserId);
	}

	public String getModifyUser() {
		return certificateTempEntity.getModifyUser();
	}

	public void setModifyUser(String modifyUser) {
		certificateTempEntity.setModifyUser(modifyUser);
	}

	public Date getModifyDate() {
		return certificateTempEntity.getModifyDate();
	}

	public void setModifyDate(Date modifyDate) {
		certificateTempEntity.setModifyDate(modifyDate);
	}

	/**
	 * Marked required even though it is held only on the bean and has no entity field.
	 */
	@NotNull(fieldDesc = "证件底图", message = "证件底图不能为空")
	public String getTempFileName() {
		return tempFileName;
	}

	public void setTempFileName(String tempFileName) {
		this.tempFileName = tempFileName;
	}

	/**
	 * Plain bean state with no link to the entity; it stays null until it is set.
	 */
	public List<CertificateTempVariableBean> getTempVarList() {
		return tempVarList;
	}

	public void setTempVarList(List<CertificateTempVariableBean> tempVarList) {
		this.tempVarList = tempVarList;
	}

}
