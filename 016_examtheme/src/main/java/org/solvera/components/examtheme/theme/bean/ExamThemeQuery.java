/*
 * Holds query parameters for exam themes: ids for a bulk update, the enable state to set, and the
 * time and user of the change. Each field is plain state behind its own getter and setter, with no
 * checks or defaults, so it stays null until set.
 */
package org.solvera.components.examtheme.theme.bean;

import java.util.Date;

import org.solvera.components.examtheme.theme.entity.ExamTheme;
import org.solvera.core.service.Query;

public class ExamThemeQuery extends Query<ExamTheme> {

    /**
     * @desc  批量更新的Id集合
     */
    private String[] updateIds;

    /**
     * @desc  要设置的启用状态
     */
    private Integer instructionActiveState;


    /**
     * @desc  修改时间
     */
    private Date modifyTime;

    public String[] getUpdateIds() {
        return updateIds;
    }

    /**
     * The array reference is kept as passed, so later edits to the caller's array show up here.
     */
    public void setUpdateIds(String[] updateIds) {
        this.updateIds = updateIds;
    }

    public Integer getInstructionActiveState() {
        return instructionActiveState;
    }

    public void setInstructionActiveState(Integer instructionActiveState) {
        this.instructionActiveState = instructionActiveState;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    /**
     * The Date is kept by reference, so mutating it afterwards changes this value.
     */
    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * @desc  修改人ID
     */
    private String modifyUserId;

    /**
     * @desc  修改人姓名
     */
    private String modifyUserName;

    public String getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }
}
