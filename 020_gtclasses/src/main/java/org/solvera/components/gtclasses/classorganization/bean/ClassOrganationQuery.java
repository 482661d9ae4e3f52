/*
 * Carries filters for looking up class-organisation links returned as ClassOrganationBean: a class
 * id, an organisation name and the list of organisation ids the user manages. Every field starts
 * null, and the list is kept by reference, so changes to it after setting show through.
 */
package org.solvera.components.gtclasses.classorganization.bean;

import java.util.List;

import org.solvera.core.service.Query;

public class ClassOrganationQuery extends Query<ClassOrganationBean> {

    //班级id
    private String queryClassId;

    //机构名称
    private String queryOrgName;

    // 用户所管理的机构id集合
    private List<String> queryOrgIds;

    public String getQueryOrgName() {
        return queryOrgName;
    }

    public void setQueryOrgName(String queryOrgName) {
        this.queryOrgName = queryOrgName;
    }

    public String getQueryClassId() {
        return queryClassId;
    }

    public void setQueryClassId(String queryClassId) {
        this.queryClassId = queryClassId;
    }


    public List<String> getQueryOrgIds() {
        return queryOrgIds;
    }

    public void setQueryOrgIds(List<String> queryOrgIds) {
        this.queryOrgIds = queryOrgIds;
    }
}
