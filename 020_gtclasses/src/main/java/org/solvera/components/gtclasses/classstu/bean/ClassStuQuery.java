/*
 * Query for class-student lists that fixes ClassStuBean as its row type. It adds mobile-number and
 * ID-card filters to the shared class-student criteria it inherits. ClassStuManualRule fills its
 * class id before calling the service.
 */
package org.solvera.components.gtclasses.classstu.bean;

public class ClassStuQuery extends ClassStudentAbstractQuery<ClassStuBean> {


    /**
     * 查询 手机号码
     */
    private String queryMobileNumber;
    /**
     * 查询 身份证号码
     */
    private String queryIDCard;

    /**
     * 精确查询 身份证号码
     */
    private String queryEqIdCard;


    public String getQueryMobileNumber() {
        return queryMobileNumber;
    }

    public void setQueryMobileNumber(String queryMobileNumber) {
        this.queryMobileNumber = queryMobileNumber;
    }

    public String getQueryIDCard() {
        return queryIDCard;
    }

    public void setQueryIDCard(String queryIDCard) {
        this.queryIDCard = queryIDCard;
    }

    public String getQueryEqIdCard() {
        return queryEqIdCard;
    }

    public void setQueryEqIdCard(String queryEqIdCard) {
        this.queryEqIdCard = queryEqIdCard;
    }
}
