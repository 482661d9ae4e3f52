/*
 * Wraps one PlayDetailInfoEntity and forwards every getter and setter to it, so the bean holds no
 * values of its own. The service layer passes beans in and out and calls toEntity to hand that
 * same instance to the DAO.
 */
package org.solvera.components.gtresource.playdetailinfo.bean;

import java.util.Date;

import org.solvera.components.gtresource.playdetailinfo.entity.PlayDetailInfoEntity;

/**
 * 资源详情统计Bean
 */
public class PlayDetailInfoBean {

    /**
     * The only state: all accessors read and write this object, so two beans built on one entity
     * see each other's changes.
     */
    private PlayDetailInfoEntity playDetailInfoEntity;

    /**
     * Returns the wrapped instance, not a copy, so later setter calls on the bean also change it.
     */
    public PlayDetailInfoEntity toEntity(){
        return this.playDetailInfoEntity;
    }

    /**
     * Starts with an empty entity so the setters have something to write to.
     */
    public PlayDetailInfoBean(){
        this.playDetailInfoEntity = new PlayDetailInfoEntity();
    }

    /**
     * Keeps the given entity as is; if it is null, every accessor then throws
     * NullPointerException.
     */
    public PlayDetailInfoBean(PlayDetailInfoEntity playDetailInfoEntity){
        this.playDetailInfoEntity = playDetailInfoEntity;
    }

    /**
     * 详情编号
     * @return Integer
     */
    public Integer getPlayDetailId() {
        return playDetailInfoEntity.getPlayDetailId();
    }

    /**
     * 详情编号
     * @param playDetailId
     */
    public void setPlayDetailId(Integer playDetailId) {
        playDetailInfoEntity.setPlayDetailId(playDetailId);
    }

    /**
     * 资源id
     * @return String
     */
    public String getResourceId() {
        return playDetailInfoEntity.getResourceId();
    }

    /**
     * 资源id
     * @param resourceId
     */
    public void setResourceId(String resourceId) {
        playDetailInfoEntity.setResourceId(resourceId);
    }

    /**
     * 用户id
     * @return String
     */
    public String getUserId() {
        return playDetailInfoEntity.getUserId();
    }

    /**
     * 用户id
     * @param userId
     */
    public void setUserId(String userId) {
        playDetailInfoEntity.setUserId(userId);
    }

    /**
     * 开始播放的时间
     * @return Date
     */
    public Date getPlayStartTime() {
        return playDetailInfoEntity.getPlayStartTime();
    }

    /**
     * 开始播放的时间
     * @param playStartTime
     */
    public void setPlayStartTime(Date playStartTime) {
        playDetailInfoEntity.setPlayStartTime(playStartTime);
    }

    /**
     * 停止播放的时间
     * @return Date
     */
    public Date getPlayEndTime() {
        return playDetailInfoEntity.getPlayEndTime();
    }

    /**
     * 停止播放的时间
     * @param playEndTime
     */
    public void setPlayEndTime(Date playEndTime) {
        playDetailInfoEntity.setPlayEndTime(playEndTime);
    }

    /**
     * 终端
     * @return Integer
     */
    public Integer getTerminal() {
        return playDetailInfoEntity.getTerminal();
    }

    /**
     * 终端
     * @param terminal
     */
    public void setTerminal(Integer terminal) {
        playDetailInfoEntity.setTerminal(terminal);
    }

    /**
     * 机构编号
     *
     * @return String
     */
    public String getOrgId() {
        return playDetailInfoEntity.getOrgId();
    }

    /**
     * 机构编号
     *
     * @param orgId
     */
    public void setOrgId(String orgId) {
        playDetailInfoEntity.setOrgId(orgId);
    }

    /**
     * Play length is stored as given; nothing in the bean derives it from the start and end times.
     */
    public Integer getPlayLength() {
        return playDetailInfoEntity.getPlayLength();
    }

    public void setPlayLength(Integer playLength) {
        playDetailInfoEntity.setPlayLength(playLength);
    }
}
