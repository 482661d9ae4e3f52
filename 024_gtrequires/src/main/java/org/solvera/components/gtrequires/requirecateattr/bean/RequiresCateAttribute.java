/*
 * Holds one attribute value that was chosen for a requirement, together with the names of its
 * design type, attribute and category, as plain mutable fields with getter and setter pairs.
 * IRequiresCateAttributeDao takes this bean for add and update and returns it from get and
 * getListByRequire. Requirement carries a list of these beans in requiresCateAttrList.
 */
package org.solvera.components.gtrequires.requirecateattr.bean;

import java.io.Serializable;

/**
 * 需求类目属性
 *
 *
 */
public class RequiresCateAttribute implements Serializable {

    /**
     * Fixed so the serialized form does not depend on a compiler-computed value; changing it makes
     * instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = -4972650069465837904L;

    /**
     * Key that the DAO's get and delete match on, through a parameter of the same name.
     */
    private String requires_cateattribute_id;//需求类目属性编码
    /**
     * Groups rows by requirement: deleteByRequireId and getListByRequire both select on this
     * value.
     */
    private String requirement_id;//需求id
    private String design_type_id;//设计类型id
    private String type_name;//类型名称
    private String attribute_id;//参数id
    private String attribute_name;//参数名称
    private String attribute_choose_value;//选择的值
    /**
     * A wrapper Integer, so it stays null when no display type was set, unlike an int that would
     * default to 0.
     */
    private Integer show_type;//显示类型
    private String design_categoty_id;//类目id
    private String categoty_name;//类目名称

    public String getRequires_cateattribute_id() {
        return requires_cateattribute_id;
    }

    public void setRequires_cateattribute_id(String requires_cateattribute_id) {
        this.requires_cateattribute_id = requires_cateattribute_id;
    }

    public String getRequirement_id() {
        return requirement_id;
    }

    public void setRequirement_id(String requirement_id) {
        this.requirement_id = requirement_id;
    }

    public String getDesign_type_id() {
        return design_type_id;
    }

    public void setDesign_type_id(String design_type_id) {
        this.design_type_id = design_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getAttribute_id() {
        return attribute_id;
    }

    public void setAttribute_id(String attribute_id) {
        this.attribute_id = attribute_id;
    }

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    public String getAttribute_choose_value() {
        return attribute_choose_value;
    }

    public void setAttribute_choose_value(String attribute_choose_value) {
        this.attribute_choose_value = attribute_choose_value;
    }

    public Integer getShow_type() {
        return show_type;
    }

    public void setShow_type(Integer show_type) {
        this.show_type = show_type;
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
}
