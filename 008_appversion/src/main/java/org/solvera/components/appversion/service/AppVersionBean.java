/*
 * Holds one app release for one platform as a mutable bean with snake_case properties, which the
 * DAO mapping and the service read and write. The service sets version_state to 1 on insert. When
 * answering a client update check, it overwrites update_type with one of the update-type constants
 * on the bean it returns. The bean carries both a Long update_time and a String update_time_str;
 * the setters keep no link between them, so each must be filled separately.
 */
package org.solvera.components.appversion.service;

/**
 * App版本维护实体类
 */
public class AppVersionBean {
	
	//平台类型
	public static final Integer APPVERSION_APPTYPE_ANDROID = new Integer(1);
	/**
	 * These constants are built with new Integer, so each is a distinct object; compare app_type
	 * and update_type with equals, because == against another boxed 1 or 2 can be false.
	 */
	public static final Integer APPVERSION_APPTYPE_IOS = new Integer(2);
	
	//更新方式
	public static final Integer APPVERSION_UPDATETYPE_FULL = new Integer(1);
	/**
	 * The service picks INCREMENTAL when the client is exactly on the second-newest version of its
	 * platform, and FULL when it is further behind.
	 */
	public static final Integer APPVERSION_UPDATETYPE_INCREMENTAL = new Integer(2);
	
    //app版本id
    private String version_id;
    //平台类型
    private Integer app_type;
    //增量下载地址
    private String incremental_update_url;
    //全量下载地址
    private String total_update_url;
    //版本名称
    private String version_number;
    //版本编号
    private Integer version_code;
    //更新日志
    private String update_log;
    //更新日期
    private Long update_time;
    //更新日期string
    private String update_time_str;
    //是否强制更新
    private Integer is_forced_update;
    //是否静默安装
    private Integer is_silent_installation;
    //是否消息提示
    private Integer is_message_notice;
    //版本状态
    private Integer version_state;
    //更新方式
    private Integer update_type;
    //增量安装包的文件路径
    private String attachment_incremental;
    //全量安装包的文件路径
    private String attachment_total;
    //版本类型
    private Integer version_type;

    public String getVersion_id() {
        return version_id;
    }
    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }

    /**
     * On a bean returned by an update check, this can hold the value set by the service rather
     * than the stored one.
     */
    public Integer getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(Integer update_type) {
        this.update_type = update_type;
    }

    public Integer getApp_type() {
		return app_type;
	}
	public void setApp_type(Integer app_type) {
		this.app_type = app_type;
	}
	public String getIncremental_update_url() {
		return incremental_update_url;
	}
	public void setIncremental_update_url(String incremental_update_url) {
		this.incremental_update_url = incremental_update_url;
	}
	public String getTotal_update_url() {
		return total_update_url;
	}
	public void setTotal_update_url(String total_update_url) {
		this.total_update_url = total_update_url;
	}
	/**
	 * A dotted name such as 1.10.2; the deprecated name-based check ranks these segment by
	 * segment, so 1.10 ranks above 1.9.
	 */
	public String getVersion_number() {
		return version_number;
	}
	public void setVersion_number(String version_number) {
		this.version_number = version_number;
	}
	/**
	 * getLastAppVersionByCode compares the client code against this value with compareTo and
	 * equals, so the newest row of each platform needs a non-null code.
	 */
	public Integer getVersion_code() {
		return version_code;
	}
	public void setVersion_code(Integer version_code) {
		this.version_code = version_code;
	}
	public String getUpdate_log() {
		return update_log;
	}
	public void setUpdate_log(String update_log) {
		this.update_log = update_log;
	}
	public Long getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(Long update_time) {
		this.update_time = update_time;
	}
	public Integer getIs_forced_update() {
		return is_forced_update;
	}
	public void setIs_forced_update(Integer is_forced_update) {
		this.is_forced_update = is_forced_update;
	}
	public Integer getIs_silent_installation() {
		return is_silent_installation;
	}
	public void setIs_silent_installation(Integer is_silent_installation) {
		this.is_silent_installation = is_silent_installation;
	}
	public Integer getIs_message_notice() {
		return is_message_notice;
	}
	public void setIs_message_notice(Integer is_message_notice) {
		this.is_message_notice = is_message_notice;
	}
	/**
	 * Written as 1 by the service's insert, and rewritten for many rows at once through
	 * updateState.
	 */
	public Integer getVersion_state() {
		return version_state;
	}
	public void setVersion_state(Integer version_state) {
		this.version_state = version_state;
	}
	public String getUpdate_time_str() {
		return update_time_str;
	}
	public void setUpdate_time_str(String update_time_str) {
		this.update_time_str = update_time_str;
	}
	public String getAttachment_incremental() {
		return attachment_incremental;
	}
	public void setAttachment_incremental(String attachment_incremental) {
		this.attachment_incremental = attachment_incremental;
	}
	public String getAttachment_total() {
		return attachment_total;
	}
	public void setAttachment_total(String attachment_total) {
		this.attachment_total = attachment_total;
	}

	public Integer getVersion_type() {
		return version_type;
	}

	public void setVersion_type(Integer version_type) {
		this.version_type = version_type;
	}
}
