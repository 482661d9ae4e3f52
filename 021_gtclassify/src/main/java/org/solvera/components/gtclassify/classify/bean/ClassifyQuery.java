/*
 * Carries the filter values for classify searches; ClassifyDao passes it to its mapped queries
 * under the name query, along with whatever the inherited Query base adds. Each field is a plain
 * property with a getter and setter and no checks or defaults, so every field starts as null.
 */
package org.solvera.components.gtclassify.classify.bean;

import java.util.List;

import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.core.service.Query;

public class ClassifyQuery extends Query<ClassifyDto> {

    private String queryParentId;//上级分类ID
    private String queryClassifyId;//分类ID
    private String queryClassifyName;//分类名称
    /**
     * Values 1 and 2 line up with ClassifyContants.SHOW_CHILD and NO_SHOW_CHILD.
     */
    private Integer isShowChild;//是否显示下级分类
    private Integer queryClassifyLevel;//分类级别
    private String queryClassifyTypeCode;//分类类型编号
    private String queryTreePath;   //树级路径
    private Integer queryClassifyIsHot;//是否热门推荐
    /**
     * Holds a single scope code. queryScopeCodeList below holds a list of codes, such as the
     * code-plus-ancestors list that ClassifyContants.findOrgScopeCode returns.
     */
    private String queryScopeCode;// 查询分级权限
    private Integer queryIsPublic;// 是否公开
    private List<String> queryScopeCodeList;

    /**
     * Holds several classify IDs for one search, next to the single queryClassifyId.
     */
    private String[] queryClassifyIds; //根据分类Ids列表查询

    public String getQueryParentId() {
        return queryParentId;
    }

    public void setQueryParentId(String queryParentId) {
        this.queryParentId = queryParentId;
    }

    public String getQueryClassifyName() {
        return queryClassifyName;
    }

    public void setQueryClassifyName(String queryClassifyName) {
        this.queryClassifyName = queryClassifyName;
    }

    /**
     * These accessors drop the query prefix the other fields use, so the bean property is named
     * isShowChild.
     */
    public Integer getIsShowChild() {
        return isShowChild;
    }

    public void setIsShowChild(Integer isShowChild) {
        this.isShowChild = isShowChild;
    }

    public Integer getQueryClassifyLevel() {
        return queryClassifyLevel;
    }

    public void setQueryClassifyLevel(Integer queryClassifyLevel) {
        this.queryClassifyLevel = queryClassifyLevel;
    }

    public String getQueryClassifyTypeCode() {
        return queryClassifyTypeCode;
    }

    public void setQueryClassifyTypeCode(String queryClassifyTypeCode) {
        this.queryClassifyTypeCode = queryClassifyTypeCode;
    }

    public String getQueryTreePath() {
        return queryTreePath;
    }

    public void setQueryTreePath(String queryTreePath) {
        this.queryTreePath = queryTreePath;
    }

    public Integer getQueryClassifyIsHot() {
        return queryClassifyIsHot;
    }

    public void setQueryClassifyIsHot(Integer queryClassifyIsHot) {
        this.queryClassifyIsHot = queryClassifyIsHot;
    }

    public String getQueryScopeCode() {
        return queryScopeCode;
    }

    public void setQueryScopeCode(String queryScopeCode) {
        this.queryScopeCode = queryScopeCode;
    }

    public Integer getQueryIsPublic() {
        return queryIsPublic;
    }

    public void setQueryIsPublic(Integer queryIsPublic) {
        this.queryIsPublic = queryIsPublic;
    }

    public List<String> getQueryScopeCodeList() {
        return queryScopeCodeList;
    }

    /**
     * Stores the given list itself, so later changes made by the caller show through this query.
     */
    public void setQueryScopeCodeList(List<String> queryScopeCodeList) {
        this.queryScopeCodeList = queryScopeCodeList;
    }

    public String getQueryClassifyId() {
        return queryClassifyId;
    }

    public void setQueryClassifyId(String queryClassifyId) {
        this.queryClassifyId = queryClassifyId;
    }

    public String[] getQueryClassifyIds() {
        return queryClassifyIds;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so changing the array afterwards
     * changes this query's filter.
     */
    public void setQueryClassifyIds(String[] queryClassifyIds) {
        this.queryClassifyIds = queryClassifyIds;
    }
}
