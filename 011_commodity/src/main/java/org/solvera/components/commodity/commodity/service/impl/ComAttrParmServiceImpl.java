/*
 * Implements the attribute and parameter service by turning each incoming bean into its entity
 * with toEntity and passing that entity to the matching DAO method. No validation, merging or
 * return value happens at this layer, so any checks or failures come from the bean conversion or
 * the DAO.
 */
package org.solvera.components.commodity.commodity.service.impl;

import org.solvera.components.commodity.commodity.bean.ComAttrBean;
import org.solvera.components.commodity.commodity.bean.ComParmBean;
import org.solvera.components.commodity.commodity.dao.IComAttrParmDao;
import org.solvera.components.commodity.commodity.service.IComAttrParmService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.commodity.commodity.service.impl.ComAttrParmServiceImpl")
public class ComAttrParmServiceImpl implements IComAttrParmService{
    /**
     * Resolved by its qualifier name, so a DAO bean registered under exactly that string must
     * exist when the context starts.
     */
    @Autowired
    @Qualifier("org.solvera.components.commodity.commodity.dao.IComAttrParmDao")
    private IComAttrParmDao comAttrParmDao;

    @Override
    public void addComAttr(ComAttrBean comAttr) {
        comAttrParmDao.addComAttr(comAttr.toEntity());
    }

    @Override
    public void updateComAttr(ComAttrBean comAttr) {
        comAttrParmDao.updateComAttr(comAttr.toEntity());
    }

    @Override
    public void addComParm(ComParmBean comParm) {
        comAttrParmDao.addComParm(comParm.toEntity());
    }

    @Override
    public void updateComParm(ComParmBean comParm) {
        comAttrParmDao.updateComParm(comParm.toEntity());
    }
}
