/*
 * Extends the class query with one scope code and exposes it through IOrgSopeQuery, so the same
 * criteria object can travel where that interface is required.
 */
package org.solvera.components.gtclasses.classbasic.bean;

import org.solvera.components.organization.scope.api.IOrgSopeQuery;

/**
 * 带权限查询条件查询的参数对象
 */
public class ClassBasicInfoScopeQuery extends ClassBasicInfoQuery implements IOrgSopeQuery {

    //机构编码
    private String queryScopeCode;

    @Override
    public String getQueryScopeCode() {
        return queryScopeCode;
    }

    @Override
    public void setQueryScopeCode(String queryScopeCode) {
        this.queryScopeCode = queryScopeCode;
    }
}
