/*
 * Serializable bean that ties an image id to a teacher answer id, with its own record id and an
 * integer image type. It has plain getters and setters with no checks.
 */
package org.solvera.components.gtteachers.teacheranswer.bean;

import java.io.Serializable;

/**
* AnswerImg数据实体类
*/
public class AnswerImg implements Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 问答图片id
     */
    private String answerImageId;

    /**
     * 图片类型
     */
    private Integer answerType;

    /**
     * 图片id
     */
    private String imageId;

    /**
     * 教师问答id
     */
    private String teacherAnswerId;

    public String getAnswerImageId() {
        return answerImageId;
    }

    public void setAnswerImageId(String answerImageId) {
        this.answerImageId = answerImageId;
    }

    /**
     * The type is a boxed Integer, so it stays null until set.
     */
    public Integer getAnswerType() {
        return answerType;
    }

    public void setAnswerType(Integer answerType) {
        this.answerType = answerType;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getTeacherAnswerId() {
        return teacherAnswerId;
    }

    public void setTeacherAnswerId(String teacherAnswerId) {
        this.teacherAnswerId = teacherAnswerId;
    }

}
