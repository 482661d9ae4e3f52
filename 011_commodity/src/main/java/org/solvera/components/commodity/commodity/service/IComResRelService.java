/*
 * Declares saving a commodity's resource relations and listing the relation beans stored under one
 * commodity id.
 */
package org.solvera.components.commodity.commodity.service;

import java.util.List;

import org.solvera.components.commodity.commodity.bean.ComResRelBean;

public interface IComResRelService {
    public void addComResRel(ComResRelBean comResRel);

    public List<ComResRelBean> findComResRelListByCommodityId(String commodityId);
}
