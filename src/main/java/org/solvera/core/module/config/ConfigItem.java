/*
 * Holds one module configuration entry: a display name, a code, a default value, required and
 * restart-needed flags and a description. Package-private setters let code in this package attach
 * the owning module id and a saved value after construction, and getValue reports the saved value
 * when there is one and the default otherwise.
 */
package org.solvera.core.module.config;

import java.io.Serializable;

/**
 * 配置项：名称、编码、默认值；value 为当前值（已保存的值优先）
 */
public class ConfigItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String moduleId;
	private String name;
	private String code;
	private String defaultValue;
	private String storedValue;
	private boolean required;
	private boolean needRestart;
	private String description;

	public ConfigItem(String name, String code, String defaultValue) {
		this.name = name;
		this.code = code;
		this.defaultValue = defaultValue;
	}

	public String getModuleId() {
		return moduleId;
	}

	void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Only a null stored value falls back, e.g. stored null with default "10" gives "10", while
	 * any non-null stored value is returned as is.
	 */
	public String getValue() {
		return storedValue != null ? storedValue : defaultValue;
	}

	void setStoredValue(String storedValue) {
		this.storedValue = storedValue;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isNeedRestart() {
		return needRestart;
	}

	public void setNeedRestart(boolean needRestart) {
		this.needRestart = needRestart;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
