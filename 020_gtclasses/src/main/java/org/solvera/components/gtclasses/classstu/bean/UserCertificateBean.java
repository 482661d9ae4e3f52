/*
 * Carries one certificate a user holds: the learning record, issue date, background image,
 * certificate id and serial number, the names of its category and parent category, and a list of
 * ClassBasicInfoBean training classes. IClassStuDao.findUserClassCertificateList returns a list of
 * these.
 */
package org.solvera.components.gtclasses.classstu.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;

/**
 * Unlike UserIssueCertifiterBean it does not implement Serializable, so Java serialization of it
 * throws NotSerializableException.
 */
public class UserCertificateBean {
    private String certificateStuId;
    /** 学习记录Id **/
    private String stuId;
    /** 发放日期 **/
    private Date issueDate;
    /** 证书管理ids **/
    private String othersParams;
    /** 背景图Id **/
    private String bgAttrId;
    /** 证书id*/
    private String certificateId;
    /** 证书编号*/
    private String certificateSerNum;

    /** 分类名称 **/
    private String classifyName;
    /** 父分类名称 **/
    private String parClassifyName;

    /** 培训班 **/
    private List<ClassBasicInfoBean> classList;

    public String getCertificateStuId() {
        return certificateStuId;
    }

    public void setCertificateStuId(String certificateStuId) {
        this.certificateStuId = certificateStuId;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * The Date is stored and returned by reference, so edits to it after setting also change this
     * bean.
     */
    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public String getOthersParams() {
        return othersParams;
    }

    /**
     * Several ids share this one String. The setter stores the text unchanged and does no
     * splitting.
     */
    public void setOthersParams(String othersParams) {
        this.othersParams = othersParams;
    }

    public String getBgAttrId() {
        return bgAttrId;
    }

    public void setBgAttrId(String bgAttrId) {
        this.bgAttrId = bgAttrId;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getCertificateSerNum() {
        return certificateSerNum;
    }

    public void setCertificateSerNum(String certificateSerNum) {
        this.certificateSerNum = certificateSerNum;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getParClassifyName() {
        return parClassifyName;
    }

    public void setParClassifyName(String parClassifyName) {
        this.parClassifyName = parClassifyName;
    }

    /**
     * Returns the stored list, which is null until setClassList is called.
     */
    public List<ClassBasicInfoBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassBasicInfoBean> classList) {
        this.classList = classList;
    }
}
