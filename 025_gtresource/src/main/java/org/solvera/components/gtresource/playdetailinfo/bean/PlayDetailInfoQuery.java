package org.solvera.components.gtresource.playdetailinfo.bean;

import java.util.Date;

import org.solvera.core.service.Query;

/**
 * Besides the filters below, this query carries its result list, which the controller fills with
 * setResultList after the search.
 */
public class PlayDetailInfoQuery extends Query<PlayDetailInfoBean>{

    //详情编号
    private Integer playDetailId;

    //详情编号
    private Integer queryPlayDetailId;

    //资源id
    private String queryResourceId;

    //用户id
    private String queryUserId;

    //开始播放的时间
    private Date queryPlayStartTime;

    //停止播放的时间
    private Date queryPlayEndTime;

    //终端
    private Integer queryTerminal;

    //用户机构
    private String queryOrgId;

    /**
     * 搜索 详情编号
     * @return Integer
     */
    public Integer getQueryPlayDetailId() {
        return queryPlayDetailId;
    }

    /**
     * 搜索 详情编号
     * @param queryPlayDetailId
     */
    public void setQueryPlayDetailId(Integer queryPlayDetailId) {
        this.queryPlayDetailId = queryPlayDetailId;
    }

    /**
     * 搜索 资源id
     * @return String
     */
    public String getQueryResourceId() {
        return queryResourceId;
    }

    /**
     * 搜索 资源id
     * @param queryResourceId
     */
    public void setQueryResourceId(String queryResourceId) {
        this.queryResourceId = queryResourceId;
    }

    /**
     * 搜索 用户id
     * @return String
     */
    public String getQueryUserId() {
        return queryUserId;
    }

    /**
     * 搜索 用户id
     * @param queryUserId
     */
    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    /**
     * 搜索 开始播放的时间
     * @return Date
     */
    public Date getQueryPlayStartTime() {
        return queryPlayStartTime;
    }

    /**
     * 搜索 开始播放的时间
     * @param queryPlayStartTime
     */
    public void setQueryPlayStartTime(Date queryPlayStartTime) {
        this.queryPlayStartTime = queryPlayStartTime;
    }

    /**
     * 搜索 停止播放的时间
     * @return Date
     */
    public Date getQueryPlayEndTime() {
        return queryPlayEndTime;
    }

    /**
     * 搜索 停止播放的时间
     * @param queryPlayEndTime
     */
    public void setQueryPlayEndTime(Date queryPlayEndTime) {
        this.queryPlayEndTime = queryPlayEndTime;
    }

    /**
     * 搜索 终端
     * @return Integer
     */
    public Integer getQueryTerminal() {
        return queryTerminal;
    }

    /**
     * 搜索 终端
     * @param queryTerminal
     */
    public void setQueryTerminal(Integer queryTerminal) {
        this.queryTerminal = queryTerminal;
    }

    public Integer getPlayDetailId() {
        return playDetailId;
    }

    public void setPlayDetailId(Integer playDetailId) {
        this.playDetailId = playDetailId;
    }

    public String getQueryOrgId() {
        return queryOrgId;
    }

    public void setQueryOrgId(String queryOrgId) {
        this.queryOrgId = queryOrgId;
    }
}
