/*
 * Wraps an InformationEntity and exposes most of its columns through getters and setters that
 * delegate to it, so a write through the bean changes the wrapped entity at once. Beside it, the
 * bean carries data that the entity does not hold: a formatted publish time, content, file size,
 * label name, attachments, video URL, comments, classification name and option IDs. toEntity
 * returns the wrapped entity itself, so none of these bean-only values travel with it.
 */
package org.solvera.components.information.information.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.information.information.entity.InformationEntity;
import org.solvera.components.information.informationmsg.bean.InformationMsgBean;

/**
 * @Description 文章信息表
 */
public class InformationBean {
    /**
     * Never null after the no-argument constructor; the other constructor keeps whatever it is
     * given, and a null there makes every delegating accessor throw NullPointerException.
     */
    private InformationEntity informationEntity;
    private String strPublishTime;//发布时间（字符串格式）
    private String informationContent;//资讯/文章内容
    private Long fileSize;//文件大小
    private String labelName;//资讯标签
	/**
	 * These four fields are public as well as having accessors, so other code can read or replace
	 * them without going through the setters.
	 */
	public List<AttachmentBean> attList;//附件列表
	public String videoUrl;//视频地址
	public List<InformationMsgBean> msgList;//评论列表
	public String classifyName;//分类名称
	private String[] optIds;

    /**
     * Returns the live wrapped entity, not a copy, so later setter calls on the bean still show up
     * on the returned object.
     */
    public InformationEntity toEntity()
    {
        return informationEntity;
    }
    
    /**
     * Creating an empty entity here lets the delegating setters be called straight away on a bean
     * built with no arguments.
     */
    public InformationBean(){
    	this.informationEntity=new InformationEntity();
    }
    
    /**
     * Shares the given entity instead of copying it, so changes made through either object are
     * seen by both.
     */
    public InformationBean(InformationEntity informationEntity){
    	this.informationEntity=informationEntity;
    }

    /**
     * Kept apart from the Date returned by getPublishTime, so setting one does not update the
     * other.
     */
    public String getStrPublishTime() {
        return strPublishTime;
    }

    public void setStrPublishTime(String strPublishTime) {
        this.strPublishTime = strPublishTime;
    }

    /**
     * The content lives only on the bean and is not part of the wrapped entity.
     */
    public String getInformationContent() {
        return informationContent;
    }

    public void setInformationContent(String informationContent) {
        this.informationContent = informationContent;
    }

    /**
     * 资讯Id
     */
    public String getInformationId(){
    	return informationEntity.getInformationId();
    }
    public void setInformationId(String informationId){
    	informationEntity.setInformationId(informationId);
    }

    /**
     * 标题
     */
    public String getTitle(){
    	return informationEntity.getTitle();
    }
    public void setTitle(String title){
    	informationEntity.setTitle(title);
    }

    /**
     * 浏览次数
     */
    public Integer getBrowserTime(){
    	return informationEntity.getBrowserTime();
    }
    public void setBrowserTime(Integer browserTime){
    	informationEntity.setBrowserTime(browserTime);
    }

    /**
     * 评论次数
     */
    public Integer getCommentTime(){
    	return informationEntity.getCommentTime();
    }
    public void setCommentTime(Integer commentTime){
    	informationEntity.setCommentTime(commentTime);
    }

    /**
     * 点赞次数
     */
    public Integer getMarkTime(){
    	return informationEntity.getMarkTime();
    }
    public void setMarkTime(Integer markTime){
    	informationEntity.setMarkTime(markTime);
    }

    /**
     * 来源
     */
    public String getSource(){
    	return informationEntity.getSource();
    }
    public void setSource(String source){
    	informationEntity.setSource(source);
    }

    /**
     * 附件ID
     */
    public String getAttaId(){
    	return informationEntity.getAttaId();
    }
    public void setAttaId(String attaId){
    	informationEntity.setAttaId(attaId);
    }

    /**
     * 文章分类Id
     */
    public String getClassifyId(){
    	return informationEntity.getClassifyId();
    }
    public void setClassifyId(String classifyId){
    	informationEntity.setClassifyId(classifyId);
    }

    /**
     * 作者
     */
    public String getAuthor(){
    	return informationEntity.getAuthor();
    }
    public void setAuthor(String author){
    	informationEntity.setAuthor(author);
    }

    /**
     * 发布时间
     */
    public Date getPublishTime(){
    	return informationEntity.getPublishTime();
    }
    public void setPublishTime(Date publishTime){
    	informationEntity.setPublishTime(publishTime);
    }

    /**
     * 发布状态
     */
    public Integer getPublishState(){
    	// Returns the entity's boxed Integer; comparing it with the int PUBLISH_STATE constants
    	// unboxes it and throws if the state is null.
    	return informationEntity.getPublishState();
    }
    public void setPublishState(Integer publishState){
    	informationEntity.setPublishState(publishState);
    }

    /**
     * 文章关键字
     */
    public String getKeyWord(){
    	return informationEntity.getKeyWord();
    }
    public void setKeyWord(String keyWord){
    	informationEntity.setKeyWord(keyWord);
    }

    /**
     * 操作者
     */
    public String getOperator(){
    	return informationEntity.getOperator();
    }
    public void setOperator(String operator){
    	informationEntity.setOperator(operator);
    }

    /**
     *操作者Id
     */
    public String getOperatorId(){
    	return informationEntity.getOperatorId();
    }
    public void setOperatorId(String operatorId){
    	informationEntity.setOperatorId(operatorId);
    }

    /**
     * 修改时间
     */
    public Date getUpdateTime(){
    	return informationEntity.getUpdateTime();
    }
    public void setUpdateTime(Date updateTime){
    	informationEntity.setUpdateTime(updateTime);
    }

    /**
     * 是否置顶
     */
    public Integer getIsTop(){
    	return informationEntity.getIsTop();
    }
    public void setIsTop(Integer isTop){
    	informationEntity.setIsTop(isTop);
    }
    
    /**
     * 资讯封面图Id
     */
    public String getCoverImgId(){
    	return informationEntity.getCoverImgId();
    }
    public void setCoverImgId(String coverImgId){
    	informationEntity.setCoverImgId(coverImgId);
    }
    
    /**
     * 资讯标签
     */
    public String getLabelName(){
    	// Unlike the entity-backed accessors around it, the label name is stored on the bean, so
    	// it is absent from the object that toEntity returns.
    	return labelName;
    }
    public void setLabelName(String labelName){
    	this.labelName=labelName;
    }
    
    /**
     * 资讯概要
     */
    public String getDescription(){
    	return informationEntity.getDescription();
    }
    public void setDescription(String description){
    	informationEntity.setDescription(description);
    }
    
    /**
     * 视频组Id
     */
    public String getVideoGroupId(){
    	return informationEntity.getVideoGroupId();
    }
    public void setVideoGroupId(String videoGroupId){
    	informationEntity.setVideoGroupId(videoGroupId);
    }
    
    public List<AttachmentBean> getAttList() {
		return attList;
	}

	public void setAttList(List<AttachmentBean> attList) {
		this.attList = attList;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	
	/**
     * 是否需要评论
     */
    public Integer getNeedMsg(){
    	return informationEntity.getNeedMsg();
    }
    public void setNeedMsg(Integer needMsg){
    	informationEntity.setNeedMsg(needMsg);
    }
    
    
    /**
     * 评论审核状态
     */
    public Integer getMsgAuditState(){
    	return informationEntity.getMsgAuditState();
    }
    public void setMsgAuditState(Integer msgAuditState){
    	informationEntity.setMsgAuditState(msgAuditState);
    }
    
	public List<InformationMsgBean> getMsgList() {
		return msgList;
	}

	public void setMsgList(List<InformationMsgBean> msgList) {
		this.msgList = msgList;
	}

	/**
     * 附件组Id
     */
    public String getAttGroupId(){
    	return informationEntity.getAttGroupId();
    }
    public void setAttGroupId(String attGroupId){
    	informationEntity.setAttGroupId(attGroupId);
    }
    
    /**
     * The scope code is written to the entity; InformationScopeQuery carries a matching scope
     * filter.
     */
    public String getScopeCode() {
		return informationEntity.getScopeCode();
	}

	public void setScopeCode(String scopeCode) {
		informationEntity.setScopeCode(scopeCode);
	}



	public String getClassifyName() {
		return classifyName;
	}



	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	/**
	 * Returns the stored array itself, so changes a caller makes to its elements also change this
	 * bean.
	 */
	public String[] getOptIds() {
		return optIds;
	}

	public void setOptIds(String[] optIds) {
		this.optIds = optIds;
	}

	/**
	 * A bean-only value that stays null until set.
	 */
	public Long getFileSize() {
		return fileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}
	
}
