/*
 * Data holder for one teacher question-and-answer record: question and reply with their type
 * codes, reply and read status codes, audit fields, timestamps and a list of attached images.
 * Teacher and student names sit beside their IDs as separate fields, so nothing here keeps a name
 * in step with its ID. Every method is a plain getter or setter with no validation or defaulting,
 * so each field stays null until set.
 */
package org.solvera.components.gtteachers.teacheranswer.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.gtteachers.teacheranswer.extension.AnswerImgResult;

/**
* TeacherAnswer数据实体类（教师答疑：学员提问与教师回复）
*/
public class TeacherAnswer {

    /**
     * 教师问答id
     */
    private String teacherAnswerId;

    /**
     * 被提问的教师id
     */
    private String teacherId;

    /**
     * 教师名称（查询时关联师资表）
     */
    private String teacherName;

    /**
     * 提问学员id
     */
    private String studentId;

    /**
     * 学员名称（查询时关联用户表）
     */
    private String studentName;

    /**
     * 班级id
     */
    private String classId;

    /**
     * 提问内容（语音提问时为语音文件标识）
     */
    private String questionContent;

    /**
     * 提问内容类型（1文字 2音频 3图片）
     */
    private Integer contentType;

    /**
     * 回复内容（语音回复时为语音文件标识）
     */
    private String replyContent;

    /**
     * 回复内容类型（1文字 2音频 3图片）
     */
    private Integer replyContentType;

    /**
     * 回复状态（1未答复 2已答复 3拒绝答复）
     */
    private Integer replyState;

    /**
     * 阅读状态（1未读 2已读）
     */
    private Integer readState;

    /**
     * 审核人id
     */
    private String auditUserId;

    /**
     * 审核意见
     */
    private String auditOpinion;

    /**
     * 提问时间
     */
    private Date createTime;

    /**
     * 最后更新时间
     */
    private Date lastUpdateTime;

    /**
     * 提问图片与解答图片
     */
    private List<AnswerImgResult> answerImgList;

    public String getTeacherAnswerId() {
        return teacherAnswerId;
    }

    /**
     * The ID is stored as given; this class never generates one, so a newly built record has a
     * null ID until a caller sets it.
     */
    public void setTeacherAnswerId(String teacherAnswerId) {
        this.teacherAnswerId = teacherAnswerId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    /**
     * The meaning of this string depends on contentType; the two are set separately, and this
     * class does not check that they match.
     */
    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public Integer getContentType() {
        return contentType;
    }

    /**
     * Any Integer is accepted, including null and codes outside the expected set; no range check
     * happens here.
     */
    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getReplyContent() {
        return replyContent;
    }

    /**
     * As with questionContent, the meaning of this string depends on its own type code,
     * replyContentType, which is set separately.
     */
    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Integer getReplyContentType() {
        return replyContentType;
    }

    public void setReplyContentType(Integer replyContentType) {
        this.replyContentType = replyContentType;
    }

    public Integer getReplyState() {
        return replyState;
    }

    /**
     * Reply and read status codes are stored without checks, and a freshly built object holds null
     * in both, so code comparing codes must allow for null.
     */
    public void setReplyState(Integer replyState) {
        this.replyState = replyState;
    }

    public Integer getReadState() {
        return readState;
    }

    public void setReadState(Integer readState) {
        this.readState = readState;
    }

    public String getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Only callers set this value; no other setter here updates it, so it holds whatever the
     * caller last supplied.
     */
    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object; it is null until set.
     */
    public List<AnswerImgResult> getAnswerImgList() {
        return answerImgList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * up here.
     */
    public void setAnswerImgList(List<AnswerImgResult> answerImgList) {
        this.answerImgList = answerImgList;
    }

}
