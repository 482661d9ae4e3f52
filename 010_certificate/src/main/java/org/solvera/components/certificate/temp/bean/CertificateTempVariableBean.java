/*
 * Wraps a CertificateTempVariableEntity so that one template variable can be bound and validated
 * as a form bean. Every accessor but the one for defaultTempVarImp reads or writes the wrapped
 * entity, and tempId ties the variable to the template it belongs to.
 */
package org.solvera.components.certificate.temp.bean;

import org.solvera.components.certificate.temp.entity.CertificateTempVariableEntity;
import org.solvera.core.web.validator.annotation.NotNull;

public class CertificateTempVariableBean {
	
	/**
	 * Never null when created through either constructor, unless null is passed in. Every
	 * delegating accessor relies on this.
	 */
	private CertificateTempVariableEntity certificateTempVariablesEntity;
	
	/**
	 * Kept only on the bean and left out of the entity returned by toEntity.
	 */
	private String defaultTempVarImp;
	
	/**
	 * Gives back the same entity the setters changed, not a snapshot of it.
	 */
	public CertificateTempVariableEntity toEntity(){
		return certificateTempVariablesEntity;
	}
	
	public CertificateTempVariableBean(){
		certificateTempVariablesEntity = new CertificateTempVariableEntity();
	}
	
	/**
	 * Wraps the given entity without copying it, so edits go straight through to it.
	 */
	public CertificateTempVariableBean(CertificateTempVariableEntity certificateTempVariablesEntity){
		this.certificateTempVariablesEntity = certificateTempVariablesEntity;
	}
	

	public String getTempVariableId() {
		return certificateTempVariablesEntity.getTempVariableId();
	}

	public void setTempVariableId(String tempVariableId) {
		certificateTempVariablesEntity.setTempVariableId(tempVariableId);
	}

	/**
	 * Name, type and property value are marked required; the default value and tempId carry no
	 * such mark.
	 */
	@NotNull(fieldDesc="模板参数名称",message="模板参数名称不能为空")
	public String getTempVariableName() {
		return certificateTempVariablesEntity.getTempVariableName();
	}

	public void setTempVariableName(String tempVariableName) {
		certificateTempVariablesEntity.setTempVariableName(tempVariableName);
	}

	@NotNull(fieldDesc="参数类型",message="参数类型不能为空")
	public Integer getVariableType() {
		return certificateTempVariablesEntity.getVariableType();
	}

	public void setVariableType(Integer variableType) {
		certificateTempVariablesEntity.setVariableType(variableType);
	}

	@NotNull(fieldDesc="参数属性值",message="参数属性值不能为空")
	public String getVariablePropValue() {
		return certificateTempVariablesEntity.getVariablePropValue();
	}

	public void setVariablePropValue(String variablePropValue) {
		certificateTempVariablesEntity.setVariablePropValue(variablePropValue);
	}

	public String getVariableDefaultValue() {
		return certificateTempVariablesEntity.getVariableDefaultValue();
	}

	public void setVariableDefaultValue(String variableDefaultValue) {
		certificateTempVariablesEntity.setVariableDefaultValue(variableDefaultValue);
	}

	public String getTempId() {
		return certificateTempVariablesEntity.getTempId();
	}

	public void setTempId(String tempId) {
		certificateTempVariablesEntity.setTempId(tempId);
	}

	public String getDefaultTempVarImp() {
		return defaultTempVarImp;
	}

	public void setDefaultTempVarImp(String defaultTempVarImp) {
		this.defaultTempVarImp = defaultTempVarImp;
	}
	
}
