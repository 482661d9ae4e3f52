/*
 * Data holder for one article row: title, author, source, keywords, summary, classification, cover
 * image, video and attachment group IDs, publish and top flags, comment settings, three Integer
 * counters (browserTime, commentTime, markTime), operator fields, timestamps and a scope code. It
 * implements OrgScopeCodeSetter, so code written against that interface can work with this object.
 * No field has a default, and flags and counters are boxed, so each is null until set.
 */
package org.solvera.components.information.information.entity;

import java.util.Date;

import org.solvera.components.organization.scope.api.OrgScopeCodeSetter;

/**
 * 文章信息表（GT_INFORMATION）实体；插入/更新时未设置的scopeCode由机构范围拦截器按当前范围填充
 */
public class InformationEntity implements OrgScopeCodeSetter {

	// 资讯Id
	private String informationId;
	// 标题
	private String title;
	// 浏览次数
	private Integer browserTime;
	// 评论次数
	private Integer commentTime;
	// 点赞次数
	private Integer markTime;
	// 来源
	private String source;
	// 内容附件ID（富文本内容保存为附件）
	private String attaId;
	// 文章分类Id
	private String classifyId;
	// 作者
	private String author;
	// 发布时间
	private Date publishTime;
	// 发布状态 1:已发布 2:已撤销 3:草稿
	private Integer publishState;
	// 文章关键字
	private String keyWord;
	// 操作者
	private String operator;
	// 操作者Id
	private String operatorId;
	// 修改时间
	private Date updateTime;
	// 是否置顶 1:是 2:否
	private Integer isTop;
	// 资讯封面图Id
	private String coverImgId;
	// 资讯概要
	private String description;
	// 视频组Id
	private String videoGroupId;
	// 是否需要评论 1:是 2:否
	private Integer needMsg;
	// 评论审核 1:是 2:否
	private Integer msgAuditState;
	// 附件组Id
	private String attGroupId;
	// 范围编码
	private String scopeCode;

	public String getInformationId() {
		return informationId;
	}

	public void setInformationId(String informationId) {
		this.informationId = informationId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getBrowserTime() {
		return browserTime;
	}

	public void setBrowserTime(Integer browserTime) {
		// There is no increment helper; a count changes only when a whole new value is written
		// here, so a caller adding one must read, add and set, and must treat null as a case of
		// its own.
		this.browserTime = browserTime;
	}

	public Integer getCommentTime() {
		return commentTime;
	}

	public void setCommentTime(Integer commentTime) {
		// Same rule as browserTime: the value is replaced whole and is null until set; markTime
		// behaves the same way.
		this.commentTime = commentTime;
	}

	public Integer getMarkTime() {
		return markTime;
	}

	public void setMarkTime(Integer markTime) {
		this.markTime = markTime;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getAttaId() {
		return attaId;
	}

	public void setAttaId(String attaId) {
		// Only the attachment's ID is held here; the article body itself is not a field of this
		// class.
		this.attaId = attaId;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public Date getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(Date publishTime) {
		// publishTime and publishState are separate fields; setting one does not touch the other,
		// so a caller changing the state must set the time as well if it needs both.
		this.publishTime = publishTime;
	}

	public Integer getPublishState() {
		return publishState;
	}

	public void setPublishState(Integer publishState) {
		// Any Integer or null is accepted; nothing limits it to the listed codes.
		this.publishState = publishState;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		// No setter here refreshes it; it holds whatever the caller last wrote.
		this.updateTime = updateTime;
	}

	public Integer getIsTop() {
		return isTop;
	}

	public void setIsTop(Integer isTop) {
		// Stored as given, like the other flag fields needMsg and msgAuditState; nothing here
		// checks the value.
		this.isTop = isTop;
	}

	public String getCoverImgId() {
		return coverImgId;
	}

	public void setCoverImgId(String coverImgId) {
		this.coverImgId = coverImgId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getVideoGroupId() {
		return videoGroupId;
	}

	public void setVideoGroupId(String videoGroupId) {
		this.videoGroupId = videoGroupId;
	}

	public Integer getNeedMsg() {
		return needMsg;
	}

	public void setNeedMsg(Integer needMsg) {
		this.needMsg = needMsg;
	}

	public Integer getMsgAuditState() {
		return msgAuditState;
	}

	public void setMsgAuditState(Integer msgAuditState) {
		this.msgAuditState = msgAuditState;
	}

	public String getAttGroupId() {
		return attGroupId;
	}

	public void setAttGroupId(String attGroupId) {
		this.attGroupId = attGroupId;
	}

	public String getScopeCode() {
		return scopeCode;
	}

	public void setScopeCode(String scopeCode) {
		// Plain assignment with no check; passing null clears any scope code already stored.
		this.scopeCode = scopeCode;
	}
}
