/*
 * Query type bound to ComClassifyBean that adds a parent ID, which narrows results to one level of
 * the tree.
 */
package org.solvera.components.commodity.classify.bean;

import org.solvera.core.service.Query;

/**
 * @Title: ComClassifyQuery.java
 * @Description: 商品模块-商品分类查询条件
 */
public class ComClassifyQuery extends Query<ComClassifyBean> {

    /**
     * 父级分类ID：查询该分类下的子分类；为空时从根分类开始
     */
    private String parentId;

    /**
     * Null means no parent was given.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
