/*
 * Holds one spreadsheet row of an organization import. Each annotated field is bound to the
 * numbered cell and limits in its annotation, while parentId has no cell and is filled in by
 * OrgImportService just before saving, from the parent record it finds or with "-1" when no parent
 * code is given.
 */
package org.solvera.components.organization.orgimport.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

public class OrganizationExcelBean extends ExcelBean<OrganizationExcelBean>{
    @ExcelFieldMeta(cell=1,nullAble=false,maxLength=40)
    private String organizationName;
    @ExcelFieldMeta(cell=2,nullAble=false,maxLength=40)
    private String organizationCode;
    /**
     * No cell annotation, so this value never comes from the sheet; it is set just before the row
     * is copied into an OrganizationBean.
     */
    private String parentId;
    /**
     * Unlike cells 1, 2, 4 and 5, this parent-name column sets no nullAble flag.
     */
    @ExcelFieldMeta(cell=3,maxLength=40)
    private String parOranizationName;
    @ExcelFieldMeta(cell=4,nullAble=false,maxLength=40)
    private String parOrganizationCode;
    @ExcelFieldMeta(cell=5,nullAble=false,maxLength=40)
    private String organizationType;
    /**
     * Cell 6 declares only its position, so the order number has no length limit set here.
     */
    @ExcelFieldMeta(cell=6)
    private Integer orderNum;

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParOranizationName() {
        return parOranizationName;
    }

    public void setParOranizationName(String parOranizationName) {
        this.parOranizationName = parOranizationName;
    }

    public String getParOrganizationCode() {
        return parOrganizationCode;
    }

    public void setParOrganizationCode(String parOrganizationCode) {
        this.parOrganizationCode = parOrganizationCode;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }
}
