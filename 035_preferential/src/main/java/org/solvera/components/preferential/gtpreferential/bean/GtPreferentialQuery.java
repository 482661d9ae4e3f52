/*
 * Holds the filter criteria for listing preferential records: an id, a name, type, active state,
 * category, publish state and coexist flag, plus two date ranges, one on the begin date and one on
 * the end date. It extends Query typed to GtPreferentialBean, and
 * IGtPreferentialDao.findGtPreferentialListByPage receives it under the parameter name "query".
 * Each getter returns exactly what its setter stored, with no parsing or defaults.
 */
package org.solvera.components.preferential.gtpreferential.bean;

import java.text.ParseException;
import java.util.Date;

import org.solvera.core.service.Query;

/**
 * The type argument ties this query to GtPreferentialBean, which is the row type the paged DAO
 * lookup returns.
 */
public class GtPreferentialQuery extends Query<GtPreferentialBean> {
    private String preferentialId;
    private String search_preferentialName;
    private Integer search_preferentialType;
    private Integer search_activeState;
    //生效日期查询日期
    private Date search_start_beginDate;
    /**
     * Pairs with search_start_beginDate to bound the begin-date search.
     */
    private Date search_end_beginDate;
    //失效日期查询日期
    private Date search_start_endDate;
    /**
     * Pairs with search_start_endDate to bound the end-date search.
     */
    private Date search_end_endDate;

    //搜优惠的优惠分类
    private Integer search_preferentialCategory;

    private Integer search_publish_state;
    
    /**
     * Held as a String, unlike the Integer state and type filters beside it.
     */
    private String search_isCoexist;

    public String getSearch_preferentialName() {
        return search_preferentialName;
    }

    public void setSearch_preferentialName(String search_preferentialName) {
        this.search_preferentialName = search_preferentialName;
    }

    public Integer getSearch_preferentialType() {
        return search_preferentialType;
    }

    public void setSearch_preferentialType(Integer search_preferentialType) {
        this.search_preferentialType = search_preferentialType;
    }

    public Integer getSearch_activeState() {
        return search_activeState;
    }

    public void setSearch_activeState(Integer search_activeState) {
        this.search_activeState = search_activeState;
    }

    public Date getSearch_start_beginDate() {
        return search_start_beginDate;
    }

    public void setSearch_start_beginDate(Date search_start_beginDate) {
        this.search_start_beginDate = search_start_beginDate;
    }

    /**
     * Declares the checked ParseException even though it only returns the field, so every caller
     * must catch or rethrow it; the next two date getters do the same.
     */
    public Date getSearch_end_beginDate() throws ParseException {
        return search_end_beginDate;
    }

    public void setSearch_end_beginDate(Date search_end_beginDate) {
        this.search_end_beginDate = search_end_beginDate;
    }

    public Date getSearch_start_endDate() throws ParseException {
        return search_start_endDate;
    }

    public void setSearch_start_endDate(Date search_start_endDate) {
        this.search_start_endDate = search_start_endDate;
    }

    public Date getSearch_end_endDate() throws ParseException {
        return search_end_endDate;
    }

    public void setSearch_end_endDate(Date search_end_endDate) {
        this.search_end_endDate = search_end_endDate;
    }

    public String getPreferentialId() {
        return preferentialId;
    }

    public void setPreferentialId(String preferentialId) {
        this.preferentialId = preferentialId;
    }

    public Integer getSearch_preferentialCategory() {
        return search_preferentialCategory;
    }

    public void setSearch_preferentialCategory(Integer search_preferentialCategory) {
        this.search_preferentialCategory = search_preferentialCategory;
    }

    public Integer getSearch_publish_state() {
        return search_publish_state;
    }

    public void setSearch_publish_state(Integer search_publish_state) {
        this.search_publish_state = search_publish_state;
    }

    public String getSearch_isCoexist() {
        return search_isCoexist;
    }

    public void setSearch_isCoexist(String search_isCoexist) {
        this.search_isCoexist = search_isCoexist;
    }
}
