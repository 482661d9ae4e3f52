/*
 * Carries one requirement as a single object: publishing details, budget, deadlines, state and
 * stage, and the people responsible. It also holds its child records, which are supplementary
 * notes, chosen category attributes and grab records. Every field is a nullable reference or
 * wrapper, so an unset value stays null instead of becoming 0 or false. Children are linked to the
 * parent through requirement_id, which AddRequire and RequiresCateAttribute both carry.
 * RequirementQuery filters lists of these objects on a subset of the fields, such as publisher,
 * state, number, design model, priority and responsible person.
 */
package org.solvera.components.gtrequires.requirement.bean;

import java.io.Serializable;
import java.util.List;

import org.solvera.components.gtrequires.grabsinglerecord.bean.GrabsingleRecord;
import org.solvera.components.gtrequires.requirecateattr.bean.RequiresCateAttribute;

/**
 * 需求传参对象
 *
 *
 */
public class Requirement implements Serializable {

    /**
     * Fixed version id. Serializing a Requirement also serializes its three lists, so their
     * elements must be serializable too; AddRequire and RequiresCateAttribute implement
     * Serializable.
     */
    private static final long serialVersionUID = -1696794340061177060L;

    /**
     * The value that AddRequire.requirement_id and RequiresCateAttribute.requirement_id must equal
     * for those records to belong to this requirement.
     */
    private String requirement_id;//需求ID
    /**
     * Pairs with categoty_name as an id and display name, the same pairing RequiresCateAttribute
     * uses at attribute level.
     */
    private String design_categoty_id;//设计类型编码
    private String categoty_name;;//设计类型编码定义
    /**
     * Matched by RequirementQuery.search_design_model when filtering.
     */
    private String design_model;//设计模式编码
    private String requirement_title;//需求标题
    private String attach_group_id;//附件组id
    /**
     * Matched by RequirementQuery.search_requirement_number.
     */
    private String requirement_number;//项目编号
    private String requirement_desc;//需求描述
    /**
     * Id and name are kept side by side; RequirementQuery filters only on the id, through
     * search_requirement_publish_user_id.
     */
    private String requirement_publish_user_id;//需求发布人id
    private String requirement_publish_user_name;//需求发布人姓名
    private String contact_way;//联系方式
    /**
     * A nullable Double, so a missing budget stays null; the amount is binary floating point, not
     * an exact decimal.
     */
    private Double design_budget;//设计预算
    /**
     * A code paired with target_type_name, which holds its display name.
     */
    private String target_type_code;//目标受益人编码
    private String target_type_name;//目标受益人设计名称
    /**
     * Like pitch_end_time, dead_line and publish_time, a Long timestamp whose unit is not defined
     * in this class.
     */
    private Long grab_single_end_time;//抢单结束时间
    private Long pitch_end_time;//比稿结束时间
    private String time_cycle;//项目周期
    private Long dead_line;//项目截至期限
    /**
     * Integer flag matched by RequirementQuery.search_priority_publish; null means it was not set.
     */
    private Integer priority_publish;//优先发布
    /**
     * A free-form String state. RequirementQuery can match it against either one value or an array
     * of values.
     */
    private String requirement_state;//需求状态
    private String requirement_stage;//需求阶段
    /**
     * Like case_show, an Integer flag rather than a boolean, so it can hold null or values other
     * than 0 and 1.
     */
    private Integer need_invoice;//是否需要发票
    private Integer case_show;//作品权享有者是否能展示
    private String reason_remark;//原因备注
    /**
     * Filtered by RequirementQuery.search_responsible_person_id; the name beside it is not
     * filtered on.
     */
    private String responsible_person_id;//责任人id
    private String responsible_person_name;//责任人姓名
    /**
     * Holds a dictionary code, not a display text.
     */
    private String industry_type;//所属行业，字典
    private String instance_id;//流程实例ID
    private Long publish_time;//需求发布时间

    /**
     * Null until a list is set; nothing here fills it from requirement_id.
     */
    private List<AddRequire> addRequire;//补充要求
    /**
     * Filled from outside, for example with the list that RequiresCateAttributeServiceImpl returns
     * for this requirement_id.
     */
    private List<RequiresCateAttribute> requiresCateAttrList;//属性分配
    private List<GrabsingleRecord> grabsingleRecordList;//抢单记录


    public String getRequirement_id() {
        return requirement_id;
    }

    public void setRequirement_id(String requirement_id) {
        this.requirement_id = requirement_id;
    }

    public String getDesign_categoty_id() {
        return design_categoty_id;
    }

    public void setDesign_categoty_id(String design_categoty_id) {
        this.design_categoty_id = design_categoty_id;
    }

    public String getCategoty_name() {
        return categoty_name;
    }

    public void setCategoty_name(String categoty_name) {
        this.categoty_name = categoty_name;
    }

    public String getDesign_model() {
        return design_model;
    }

    public void setDesign_model(String design_model) {
        this.design_model = design_model;
    }

    public String getRequirement_title() {
        return requirement_title;
    }

    public void setRequirement_title(String requirement_title) {
        this.requirement_title = requirement_title;
    }

    public String getAttach_group_id() {
        return attach_group_id;
    }

    public void setAttach_group_id(String attach_group_id) {
        this.attach_group_id = attach_group_id;
    }

    public String getRequirement_number() {
        return requirement_number;
    }

    public void setRequirement_number(String requirement_number) {
        this.requirement_number = requirement_number;
    }

    public String getRequirement_desc() {
        return requirement_desc;
    }

    public void setRequirement_desc(String requirement_desc) {
        this.requirement_desc = requirement_desc;
    }

    public String getRequirement_publish_user_id() {
        return requirement_publish_user_id;
    }

    public void setRequirement_publish_user_id(String requirement_publish_user_id) {
        this.requirement_publish_user_id = requirement_publish_user_id;
    }

    public String getRequirement_publish_user_name() {
        return requirement_publish_user_name;
    }

    public void setRequirement_publish_user_name(String requirement_publish_user_name) {
        this.requirement_publish_user_name = requirement_publish_user_name;
    }

    public String getContact_way() {
        return contact_way;
    }

    public void setContact_way(String contact_way) {
        this.contact_way = contact_way;
    }

    public Double getDesign_budget() {
        return design_budget;
    }

    public void setDesign_budget(Double design_budget) {
        this.design_budget = design_budget;
    }

    public Long getGrab_single_end_time() {
        return grab_single_end_time;
    }

    public void setGrab_single_end_time(Long grab_single_end_time) {
        this.grab_single_end_time = grab_single_end_time;
    }

    public Long getPitch_end_time() {
        return pitch_end_time;
    }

    public void setPitch_end_time(Long pitch_end_time) {
        this.pitch_end_time = pitch_end_time;
    }

    public String getTime_cycle() {
        return time_cycle;
    }

    public void setTime_cycle(String time_cycle) {
        this.time_cycle = time_cycle;
    }

    public Long getDead_line() {
        return dead_line;
    }

    public void setDead_line(Long dead_line) {
        this.dead_line = dead_line;
    }

    public Integer getPriority_publish() {
        return priority_publish;
    }

    public void setPriority_publish(Integer priority_publish) {
        this.priority_publish = priority_publish;
    }

    public String getRequirement_state() {
        return requirement_state;
    }

    public void setRequirement_state(String requirement_state) {
        this.requirement_state = requirement_state;
    }

    public String getRequirement_stage() {
        return requirement_stage;
    }

    public void setRequirement_stage(String requirement_stage) {
        this.requirement_stage = requirement_stage;
    }

    public Integer getNeed_invoice() {
        return need_invoice;
    }

    public void setNeed_invoice(Integer need_invoice) {
        this.need_invoice = need_invoice;
    }

    public Integer getCase_show() {
        return case_show;
    }

    public void setCase_show(Integer case_show) {
        this.case_show = case_show;
    }

    public String getReason_remark() {
        return reason_remark;
    }

    public void setReason_remark(String reason_remark) {
        this.reason_remark = reason_remark;
    }

    public String getResponsible_person_id() {
        return responsible_person_id;
    }

    public void setResponsible_person_id(String responsible_person_id) {
        this.responsible_person_id = responsible_person_id;
    }

    public String getResponsible_person_name() {
        return responsible_person_name;
    }

    public void setResponsible_person_name(String responsible_person_name) {
        this.responsible_person_name = responsible_person_name;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this object.
     */
    public List<AddRequire> getAddRequire() {
        return addRequire;
    }

    public void setAddRequire(List<AddRequire> addRequire) {
        this.addRequire = addRequire;
    }

    public String getIndustry_type() {
        return industry_type;
    }

    public void setIndustry_type(String industry_type) {
        this.industry_type = industry_type;
    }

    public List<RequiresCateAttribute> getRequiresCateAttrList() {
        return requiresCateAttrList;
    }

    public void setRequiresCateAttrList(List<RequiresCateAttribute> requiresCateAttrList) {
        this.requiresCateAttrList = requiresCateAttrList;
    }

    public String getInstance_id() {
        return instance_id;
    }

    public void setInstance_id(String instance_id) {
        this.instance_id = instance_id;
    }

    public String getTarget_type_code() {
        return target_type_code;
    }

    public void setTarget_type_code(String target_type_code) {
        this.target_type_code = target_type_code;
    }

    public String getTarget_type_name() {
        return target_type_name;
    }

    public void setTarget_type_name(String target_type_name) {
        this.target_type_name = target_type_name;
    }

    public List<GrabsingleRecord> getGrabsingleRecordList() {
        return grabsingleRecordList;
    }

    public void setGrabsingleRecordList(List<GrabsingleRecord> grabsingleRecordList) {
        this.grabsingleRecordList = grabsingleRecordList;
    }

    public Long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(Long publish_time) {
        this.publish_time = publish_time;
    }
}
