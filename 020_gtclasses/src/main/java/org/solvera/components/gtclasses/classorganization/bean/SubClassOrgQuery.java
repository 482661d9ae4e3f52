/*
 * Holds filters for listing classes with organisation link data as SubClassOrgBean rows: an
 * organisation id list, a class name, entry period bounds and a scope code. The entry times are
 * strings, so no date parsing or format check happens here; the caller must supply whatever form
 * the consumer expects. All fields start null, and the list is kept by reference rather than
 * copied.
 */
package org.solvera.components.gtclasses.classorganization.bean;

import java.util.List;

import org.solvera.core.service.Query;

public class SubClassOrgQuery extends Query<SubClassOrgBean> {

    //机构id集合
    private List<String> queryOrgIdList;

    //班级名称
    private String queryClassName;

    //报到开始时间
    private String queryEntryBeginTime;

    //报到结束时间
    private String queryEntryEndTime;

    //首页班级分类
    private String queryScopeCode;

    public List<String> getQueryOrgIdList() {
        return queryOrgIdList;
    }

    public void setQueryOrgIdList(List<String> queryOrgIdList) {
        this.queryOrgIdList = queryOrgIdList;
    }

    public String getQueryClassName() {
        return queryClassName;
    }

    public void setQueryClassName(String queryClassName) {
        this.queryClassName = queryClassName;
    }

    /**
     * Begin and end are set independently; nothing here checks that begin comes before end.
     */
    public String getQueryEntryBeginTime() {
        return queryEntryBeginTime;
    }

    public void setQueryEntryBeginTime(String queryEntryBeginTime) {
        this.queryEntryBeginTime = queryEntryBeginTime;
    }

    public String getQueryEntryEndTime() {
        return queryEntryEndTime;
    }

    public void setQueryEntryEndTime(String queryEntryEndTime) {
        this.queryEntryEndTime = queryEntryEndTime;
    }

    public String getQueryScopeCode() {
        return queryScopeCode;
    }

    public void setQueryScopeCode(String queryScopeCode) {
        this.queryScopeCode = queryScopeCode;
    }
}
