/*
 * Carries the optional filters for the app-version list search. It extends Query typed to
 * AppVersionBean and is passed whole to IAppVersionDao.findListByPage, whose mapping reads the
 * search_ properties. Every filter is a reference type, so an unused one can stay null. Most
 * filters mirror a single AppVersionBean field, but update time is filtered by a begin/end pair.
 * version_type, update_time_str and the attachment paths have no filter.
 */
package org.solvera.components.appversion.service;

import org.solvera.core.service.Query;

/**
 * App版本维护查询类
 */
public class AppVersionQueryBean extends Query<AppVersionBean> {
    //app版本id
    private String search_version_id;
    //平台类型
    private Integer search_app_type;
    //增量下载地址
    private String search_incremental_update_url;
    //全量下载地址
    private String search_total_update_url;
    //版本名称
    private String search_version_number;
    //版本编号
    private Integer search_version_code;
    //更新日志
    private String search_update_log;
    //更新日期 起始时间
    private Long search_update_time_begin;
    //更新日期 结束时间
    private Long search_update_time_end;
    //是否强制更新
    private Integer search_is_forced_update;
    //是否静默安装
    private Integer search_is_silent_installation;
    //是否消息提示
    private Integer search_is_message_notice;
    //版本状态
    private Integer search_version_state;
    //更新方式
    private Integer search_update_type;
    public String getSearch_version_id() {
        return search_version_id;
    }
    public void setSearch_version_id(String search_version_id) {
        this.search_version_id = search_version_id;
    }
    /**
     * Uses the same values as AppVersionBean.app_type, whose constants are 1 for Android and 2 for
     * iOS.
     */
    public Integer getSearch_app_type() {
		return search_app_type;
	}
	public void setSearch_app_type(Integer search_app_type) {
		this.search_app_type = search_app_type;
	}
	public String getSearch_incremental_update_url() {
		return search_incremental_update_url;
	}
	public void setSearch_incremental_update_url(
			String search_incremental_update_url) {
		this.search_incremental_update_url = search_incremental_update_url;
	}
	public String getSearch_total_update_url() {
		return search_total_update_url;
	}
	public void setSearch_total_update_url(String search_total_update_url) {
		this.search_total_update_url = search_total_update_url;
	}
	public String getSearch_version_number() {
		return search_version_number;
	}
	public void setSearch_version_number(String search_version_number) {
		this.search_version_number = search_version_number;
	}
	/**
	 * Filters on the integer build code, not on the dotted name held in search_version_number.
	 */
	public Integer getSearch_version_code() {
		return search_version_code;
	}
	public void setSearch_version_code(Integer search_version_code) {
		this.search_version_code = search_version_code;
	}
	public String getSearch_update_log() {
		return search_update_log;
	}
	public void setSearch_update_log(String search_update_log) {
		this.search_update_log = search_update_log;
	}
	/**
	 * Lower bound of the update_time range, held as a Long like AppVersionBean.update_time.
	 */
	public Long getSearch_update_time_begin() {
		return search_update_time_begin;
	}
	public void setSearch_update_time_begin(Long search_update_time_begin) {
		this.search_update_time_begin = search_update_time_begin;
	}
	/**
	 * Upper bound of the same range; nothing here checks that it is not below the begin value.
	 */
	public Long getSearch_update_time_end() {
		return search_update_time_end;
	}
	public void setSearch_update_time_end(Long search_update_time_end) {
		this.search_update_time_end = search_update_time_end;
	}
	public Integer getSearch_is_forced_update() {
		return search_is_forced_update;
	}
	public void setSearch_is_forced_update(Integer search_is_forced_update) {
		this.search_is_forced_update = search_is_forced_update;
	}
	public Integer getSearch_is_silent_installation() {
		return search_is_silent_installation;
	}
	public void setSearch_is_silent_installation(
			Integer search_is_silent_installation) {
		this.search_is_silent_installation = search_is_silent_installation;
	}
	public Integer getSearch_is_message_notice() {
		return search_is_message_notice;
	}
	public void setSearch_is_message_notice(Integer search_is_message_notice) {
		this.search_is_message_notice = search_is_message_notice;
	}
	/**
	 * Matches the version_state that insert sets to 1 and that updateState rewrites in batches.
	 */
	public Integer getSearch_version_state() {
		return search_version_state;
	}
	public void setSearch_version_state(Integer search_version_state) {
		this.search_version_state = search_version_state;
	}
    /**
     * Filters on the stored update_type, which holds the full (1) or incremental (2) constant from
     * AppVersionBean.
     */
    public Integer getSearch_update_type() {
        return search_update_type;
    }
    public void setSearch_update_type(Integer search_update_type) {
        this.search_update_type = search_update_type;
    }
}
