/*
 * Saves a commodity's resource relations by deleting that commodity's existing rows and then
 * inserting each child bean, and passes lookups straight to the DAO.
 */
package org.solvera.components.commodity.commodity.service.impl;

import java.util.List;

import org.solvera.components.commodity.commodity.bean.ComResRelBean;
import org.solvera.components.commodity.commodity.dao.IComResRelDao;
import org.solvera.components.commodity.commodity.service.IComResRelService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.commodity.commodity.service.impl.ComResRelServiceImpl")
public class ComResRelServiceImpl implements IComResRelService{
    @Autowired
    @Qualifier("org.solvera.components.commodity.commodity.dao.IComResRelDao")
    private IComResRelDao comResRelDao;

    /**
     * The argument is a container: its commodity id picks the rows to delete, and getComResList
     * gives the rows to insert. A null id skips the delete, so the new rows are added to the old
     * ones; an empty list leaves the commodity with no relations.
     */
    @Override
    public void addComResRel(ComResRelBean comResRel){
        //首先删除原有的商品资源关联
        if(comResRel.getCommodityId()!=null)
            comResRelDao.deleteComResRelByCommodityId(comResRel.getCommodityId());
        //添加商品资源关联
        for(ComResRelBean bean: comResRel.getComResList()){
            comResRelDao.addComResRel(bean.toEntity());
        }
    }
    @Override
    public List<ComResRelBean> findComResRelListByCommodityId(String commodityId){
        return comResRelDao.findComResRelListByCommodityId(commodityId);
    }
}
