/*
 * Holds one design task row: the designer and requirement it links, the task state, an access time
 * and eighteen generic extension slots, with a getter and setter for each field. The manuscript
 * service reads only the task id. It takes that id from the first task the task DAO returns for a
 * requirement and user, then uses it to list that task's manuscripts. The task state is a String
 * here, while DesignTaskQuery filters on an Integer state, so any conversion between the two
 * happens outside this bean.
 */
package org.solvera.components.gtdesigntask.task.bean;

import java.io.Serializable;

/**
 * The fixed serialVersionUID keeps serialized copies readable across compatible field changes.
 */
public class DesignTask implements Serializable{
    //序列号
    private static final long serialVersionUID = 979009345505301756L;
    /**
     * 标识Id
     */
    private String design_task_id;
    /**
     * 任务状态
     */
    private String task_state;
    /**
     * 接收或拒绝时间
     */
    private Long access_time;
    /**
     * 设计者ID
     */
    private String user_id;
    /**
     * 设计者名称
     */
    private String user_name;
    /**
     * 需求ID
     */
    private String requirement_id;
    /**
     * 拓展字段1
     */
    private String extend_field_1;
    /**
     * 拓展字段2
     */
    private String extend_field_2;
    /**
     * 拓展字段3
     */
    private String extend_field_3;
    /**
     * 拓展字段4
     */
    private String extend_field_4;
    /**
     * 拓展字段5
     */
    private String extend_field_5;
    /**
     * 拓展字段6
     */
    private String extend_field_6;
    /**
     * 拓展字段7
     */
    private String extend_field_7;
    /**
     * 拓展字段8
     */
    private String extend_field_8;
    /**
     * 拓展字段9
     */
    private String extend_field_9;
    /**
     * 拓展字段10
     */
    private String extend_field_10;
    /**
     * 拓展字段11
     */
    private Integer extend_field_11;
    /**
     * 拓展字段12
     */
    private Integer extend_field_12;
    /**
     * 拓展字段13
     */
    private Integer extend_field_13;
    /**
     * 拓展字段14
     */
    private Integer extend_field_14;
    /**
     * 拓展字段15
     */
    private Integer extend_field_15;
    /**
     * 拓展字段16
     */
    private Long extend_field_16;
    /**
     * 拓展字段17
     */
    private Long extend_field_17;
    /**
     * 拓展字段18
     */
    private Long extend_field_18;

    /**
     * The key that links a task to its manuscripts: DesignManuscriptServiceImpl passes it to
     * getListByTask, and a null here is passed on unchanged.
     */
    public String getDesign_task_id() {
        return design_task_id;
    }

    public void setDesign_task_id(String design_task_id) {
        this.design_task_id = design_task_id;
    }

    /**
     * Stored as text, unlike the Integer search_task_state in DesignTaskQuery, so the two never
     * compare equal with equals() without a conversion.
     */
    public String getTask_state() {
        return task_state;
    }

    public void setTask_state(String task_state) {
        this.task_state = task_state;
    }

    /**
     * Boxed Long, so an access time that was never set reads as null rather than 0.
     */
    public Long getAccess_time() {
        return access_time;
    }

    public void setAccess_time(Long access_time) {
        this.access_time = access_time;
    }

    /**
     * The manuscript service looks tasks up by a pair of requirement id and user id, the same pair
     * of values this field and requirement_id hold.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRequirement_id() {
        return requirement_id;
    }

    public void setRequirement_id(String requirement_id) {
        this.requirement_id = requirement_id;
    }

    /**
     * Extension slots 1 to 10 take String values, 11 to 15 Integer and 16 to 18 Long; a value must
     * fit its slot's type, so a number stored in slots 1 to 10 has to be converted to text first.
     */
    public String getExtend_field_1() {
        return extend_field_1;
    }

    public void setExtend_field_1(String extend_field_1) {
        this.extend_field_1 = extend_field_1;
    }

    public String getExtend_field_2() {
        return extend_field_2;
    }

    public void setExtend_field_2(String extend_field_2) {
        this.extend_field_2 = extend_field_2;
    }

    public String getExtend_field_3() {
        return extend_field_3;
    }

    public void setExtend_field_3(String extend_field_3) {
        this.extend_field_3 = extend_field_3;
    }

    public String getExtend_field_4() {
        return extend_field_4;
    }

    public void setExtend_field_4(String extend_field_4) {
        this.extend_field_4 = extend_field_4;
    }

    public String getExtend_field_5() {
        return extend_field_5;
    }

    public void setExtend_field_5(String extend_field_5) {
        this.extend_field_5 = extend_field_5;
    }

    public String getExtend_field_6() {
        return extend_field_6;
    }

    public void setExtend_field_6(String extend_field_6) {
        this.extend_field_6 = extend_field_6;
    }

    public String getExtend_field_7() {
        return extend_field_7;
    }

    public void setExtend_field_7(String extend_field_7) {
        this.extend_field_7 = extend_field_7;
    }

    public String getExtend_field_8() {
        return extend_field_8;
    }

    public void setExtend_field_8(String extend_field_8) {
        this.extend_field_8 = extend_field_8;
    }

    public String getExtend_field_9() {
        return extend_field_9;
    }

    public void setExtend_field_9(String extend_field_9) {
        this.extend_field_9 = extend_field_9;
    }

    public String getExtend_field_10() {
        return extend_field_10;
    }

    public void setExtend_field_10(String extend_field_10) {
        this.extend_field_10 = extend_field_10;
    }

    /**
     * First Integer slot; slots 11 to 15 return null, not 0, when unset.
     */
    public Integer getExtend_field_11() {
        return extend_field_11;
    }

    public void setExtend_field_11(Integer extend_field_11) {
        this.extend_field_11 = extend_field_11;
    }

    public Integer getExtend_field_12() {
        return extend_field_12;
    }

    public void setExtend_field_12(Integer extend_field_12) {
        this.extend_field_12 = extend_field_12;
    }

    public Integer getExtend_field_13() {
        return extend_field_13;
    }

    public void setExtend_field_13(Integer extend_field_13) {
        this.extend_field_13 = extend_field_13;
    }

    public Integer getExtend_field_14() {
        return extend_field_14;
    }

    public void setExtend_field_14(Integer extend_field_14) {
        this.extend_field_14 = extend_field_14;
    }

    public Integer getExtend_field_15() {
        return extend_field_15;
    }

    public void setExtend_field_15(Integer extend_field_15) {
        this.extend_field_15 = extend_field_15;
    }

    /**
     * First Long slot; slots 16 to 18 hold values that overflow an Integer, such as epoch
     * milliseconds like 1700000000000, beyond the Integer limit of 2147483647.
     */
    public Long getExtend_field_16() {
        return extend_field_16;
    }

    public void setExtend_field_16(Long extend_field_16) {
        this.extend_field_16 = extend_field_16;
    }

    public Long getExtend_field_17() {
        return extend_field_17;
    }

    public void setExtend_field_17(Long extend_field_17) {
        this.extend_field_17 = extend_field_17;
    }

    public Long getExtend_field_18() {
        return extend_field_18;
    }

    public void setExtend_field_18(Long extend_field_18) {
        this.extend_field_18 = extend_field_18;
    }
}
