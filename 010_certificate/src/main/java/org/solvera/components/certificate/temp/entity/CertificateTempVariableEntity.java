/*
 * Persistence form of a template variable, moved between the bean and the variable mapper through
 * the bean's toEntity() and the bean's entity constructor; it holds only plain properties with no
 * logic of its own.
 */
package org.solvera.components.certificate.temp.entity;

public class CertificateTempVariableEntity {

    private String tempVariableId;
    private String tempVariableName;
    /**
     * Boxed Integer, so it may be null; the template service tests the bean form of this type with
     * equals against the manual-custom constant, so a null type never matches.
     */
    private Integer variableType;
    private String variablePropValue;
    private String variableDefaultValue;
    /**
     * Id of the template this variable belongs to, the key the mapper's findTempVariableByTempId
     * searches by.
     */
    private String tempId;

    public String getTempVariableId() {
        return tempVariableId;
    }
    public void setTempVariableId(String tempVariableId) {
        this.tempVariableId = tempVariableId;
    }
    public String getTempVariableName() {
        return tempVariableName;
    }
    public void setTempVariableName(String tempVariableName) {
        this.tempVariableName = tempVariableName;
    }
    public Integer getVariableType() {
        return variableType;
    }
    public void setVariableType(Integer variableType) {
        this.variableType = variableType;
    }
    public String getVariablePropValue() {
        return variablePropValue;
    }
    public void setVariablePropValue(String variablePropValue) {
        this.variablePropValue = variablePropValue;
    }
    public String getVariableDefaultValue() {
        return variableDefaultValue;
    }
    public void setVariableDefaultValue(String variableDefaultValue) {
        this.variableDefaultValue = variableDefaultValue;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }
}
