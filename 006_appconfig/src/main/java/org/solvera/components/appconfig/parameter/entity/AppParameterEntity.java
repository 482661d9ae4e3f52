/*
 * Plain holder for one key and value parameter that belongs to a third-party application, with one
 * getter and setter per field and no logic. An application's several parameters are rows that
 * share the same appId, and each row is told apart by its parameterKey.
 */
package org.solvera.components.appconfig.parameter.entity;

/**
 * 第三方应用参数，对应表 GT_3RD_APP_PARAMETER。
 */
public class AppParameterEntity {
    /**主键 */
    private String parameterId;
    /**参数标识，如 accessurl、redirecturl、scope */
    private String parameterKey;
    /**参数值 */
    private String parameterValue;
    /**参数名称 */
    private String parameterName;
    /**参数描述 */
    private String parameterDesc;
    /**所属应用(GT_3RD_APP.APP_ID) */
    private String appId;

    /**
     * Null until set; nothing in this class generates the ID.
     */
    public String getParameterId() {
        return parameterId;
    }

    public void setParameterId(String parameterId) {
        this.parameterId = parameterId;
    }

    /**
     * Keys are compared by callers as exact strings, so a key that differs in case or spelling is
     * a different parameter.
     */
    public String getParameterKey() {
        return parameterKey;
    }

    public void setParameterKey(String parameterKey) {
        this.parameterKey = parameterKey;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    /**
     * Stored as given; nothing here trims or checks it.
     */
    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterDesc() {
        return parameterDesc;
    }

    public void setParameterDesc(String parameterDesc) {
        this.parameterDesc = parameterDesc;
    }

    /**
     * The link to the owning application; nothing here checks that the application exists.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
