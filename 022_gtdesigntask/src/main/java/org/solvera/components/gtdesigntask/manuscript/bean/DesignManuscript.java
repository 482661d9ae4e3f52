/*
 * Carries one design manuscript row between the DAO and the service layer as a plain serializable
 * bean, with a getter and setter for each field. Times are held as Long, and where the manuscript
 * service sets them they count seconds since the epoch. Flags and counters are boxed Integer, so
 * null can mean not yet set. On insert the service fills the submit time, the default pass flag
 * and the modify count. On update it fills the last modify time.
 */
package org.solvera.components.gtdesigntask.manuscript.bean;

import java.io.Serializable;

/**
 * The fixed serialVersionUID lets serialized copies be read back as long as field changes stay
 * compatible with Java serialization.
 */
public class DesignManuscript implements Serializable {
    //序列号
    private static final long serialVersionUID = 7832756911659795189L;
    //设计稿件id
    private String manuscript_id;
    //提交时间
    private Long submit_time;
    //最后修改时间
    private Long last_modify_time;
    //是否审核通过
    private Integer whether_check_pass;
    //设计稿件类型
    private Integer manuscript_type;
    //设计稿件存储方式
    private Integer manuscript_storage_mode;
    //设计稿件附件组id
    private String attach_group_id;
    //设计稿件远程参数
    private String remote_manuscript_param;
    //设计稿件远程加密信息
    private String remote_manuscript_encrypt_info;
    //设计任务id
    private String design_task_id;
    //描述
    private String manuscript_desc;
    //稿件修改次数
    private Integer manuscript_modify_count;

    public String getManuscript_id() {
        return manuscript_id;
    }

    public void setManuscript_id(String manuscript_id) {
        this.manuscript_id = manuscript_id;
    }

    /**
     * Seconds since the epoch when set by addManuscript: new Date().getTime()/1000 truncates, so
     * 1700000000999 ms becomes 1700000000.
     */
    public Long getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(Long submit_time) {
        this.submit_time = submit_time;
    }

    /**
     * Null until updateManuscript runs, which stamps it in the same second-based unit as the
     * submit time.
     */
    public Long getLast_modify_time() {
        return last_modify_time;
    }

    public void setLast_modify_time(Long last_modify_time) {
        this.last_modify_time = last_modify_time;
    }

    /**
     * Boxed so null is possible; addManuscript turns a null into 0 before insert, while
     * updatePassState writes whatever value the caller passes.
     */
    public Integer getWhether_check_pass() {
        return whether_check_pass;
    }

    public void setWhether_check_pass(Integer whether_check_pass) {
        this.whether_check_pass = whether_check_pass;
    }

    public Integer getManuscript_type() {
        return manuscript_type;
    }

    public void setManuscript_type(Integer manuscript_type) {
        this.manuscript_type = manuscript_type;
    }

    public Integer getManuscript_storage_mode() {
        return manuscript_storage_mode;
    }

    public void setManuscript_storage_mode(Integer manuscript_storage_mode) {
        this.manuscript_storage_mode = manuscript_storage_mode;
    }

    public String getAttach_group_id() {
        return attach_group_id;
    }

    public void setAttach_group_id(String attach_group_id) {
        this.attach_group_id = attach_group_id;
    }

    public String getRemote_manuscript_param() {
        return remote_manuscript_param;
    }

    public void setRemote_manuscript_param(String remote_manuscript_param) {
        this.remote_manuscript_param = remote_manuscript_param;
    }

    public String getRemote_manuscript_encrypt_info() {
        return remote_manuscript_encrypt_info;
    }

    public void setRemote_manuscript_encrypt_info(String remote_manuscript_encrypt_info) {
        this.remote_manuscript_encrypt_info = remote_manuscript_encrypt_info;
    }

    public String getDesign_task_id() {
        return design_task_id;
    }

    public void setDesign_task_id(String design_task_id) {
        this.design_task_id = design_task_id;
    }

    public String getManuscript_desc() {
        return manuscript_desc;
    }

    public void setManuscript_desc(String manuscript_desc) {
        this.manuscript_desc = manuscript_desc;
    }

    /**
     * addManuscript resets this to 0 on every insert whatever the caller set, and updateManuscript
     * does not change it.
     */
    public Integer getManuscript_modify_count() {
        return manuscript_modify_count;
    }

    public void setManuscript_modify_count(Integer manuscript_modify_count) {
        this.manuscript_modify_count = manuscript_modify_count;
    }
}
