/*
 * Wraps an AppParameterEntity and forwards every property read and write to it, so the bean and
 * the entity always hold the same values. toEntity hands back that same instance, which is how the
 * service layer passes bound form data to the DAO without copying.
 */
package org.solvera.components.appconfig.parameter.bean;

import org.solvera.components.appconfig.parameter.entity.AppParameterEntity;
import org.solvera.core.web.validator.annotation.NotNull;

/**
 * AppParameterBean
 */
public class AppParameterBean {

    /**
     * Never reassigned after construction; the one-argument constructor stores whatever it is
     * given, so a null entity makes every accessor throw NullPointerException.
     */
    private AppParameterEntity appParameterEntity;

    public AppParameterEntity toEntity() {
        return appParameterEntity;
    }

    public AppParameterBean() {
        appParameterEntity = new AppParameterEntity();
    }

    public AppParameterBean(AppParameterEntity appParameterEntity) {
        this.appParameterEntity = appParameterEntity;
    }


    public String getParameterId() {
        return appParameterEntity.getParameterId();
    }

    public void setParameterId(String parameterId) {
        appParameterEntity.setParameterId(parameterId);
    }

    @NotNull(fieldDesc = "参数标识", message = "参数标识不能为空")
    public String getParameterKey() {
        return appParameterEntity.getParameterKey();
    }

    public void setParameterKey(String parameterKey) {
        appParameterEntity.setParameterKey(parameterKey);
    }

    @NotNull(fieldDesc = "参数值", message = "参数值不能为空")
    public String getParameterValue() {
        return appParameterEntity.getParameterValue();
    }

    public void setParameterValue(String parameterValue) {
        appParameterEntity.setParameterValue(parameterValue);
    }

    public String getParameterName() {
        return appParameterEntity.getParameterName();
    }

    public void setParameterName(String parameterName) {
        appParameterEntity.setParameterName(parameterName);
    }

    public String getParameterDesc() {
        return appParameterEntity.getParameterDesc();
    }

    public void setParameterDesc(String parameterDesc) {
        appParameterEntity.setParameterDesc(parameterDesc);
    }

    @NotNull(fieldDesc = "应用ID", message = "应用ID不能为空")
    public String getAppId() {
        return appParameterEntity.getAppId();
    }

    public void setAppId(String appId) {
        appParameterEntity.setAppId(appId);
    }

}
