/*
 * Service that passes preferential provider requests straight to the MyBatis DAO, converting beans
 * to entities on writes. Add and update call toEntity on the bean and hand the result to the DAO;
 * delete forwards the id array unchanged; the list call returns the DAO's bean list as is; load by
 * id wraps the DAO's entity in a new bean. No checks or extra state live here, so validation and
 * error handling rest with the caller and the mapped SQL.
 */
package org.solvera.components.preferential.provider.service.impl;

import java.util.List;

import org.solvera.components.preferential.provider.bean.GtPreferentialProviderBean;
import org.solvera.components.preferential.provider.bean.GtPreferentialProviderQuery;
import org.solvera.components.preferential.provider.dao.IGtPreferentialProviderDao;
import org.solvera.components.preferential.provider.service.IGtPreferentialProviderService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 优惠券供应商服务实现类
 */
@Service("org.solvera.components.preferential.provider.service.GtPreferentialProviderServiceImpl")
public class GtPreferentialProviderServiceImpl implements IGtPreferentialProviderService{

    @Autowired
    @Qualifier("org.solvera.components.preferential.provider.dao.IGtPreferentialProviderDao")
    private IGtPreferentialProviderDao gtPreferentialProviderDao;

    @Override
    public void addGtPreferentialProvider(GtPreferentialProviderBean gtPreferentialProvider) {
        gtPreferentialProviderDao.addGtPreferentialProvider(gtPreferentialProvider.toEntity());
    }

    @Override
    public void updateGtPreferentialProvider(GtPreferentialProviderBean gtPreferentialProvider) {
        gtPreferentialProviderDao.updateGtPreferentialProvider(gtPreferentialProvider.toEntity());
    }

    @Override
    public void deleteGtPreferentialProvider(String[] entityIDs) {
        gtPreferentialProviderDao.deleteGtPreferentialProvider(entityIDs);
    }

    @Override
    public List<GtPreferentialProviderBean> findGtPreferentialProviderList(GtPreferentialProviderQuery query) {
        return gtPreferentialProviderDao.findGtPreferentialProviderListByPage(query);
    }

    @Override
    public GtPreferentialProviderBean findGtPreferentialProviderById(String entityID) {
        // Returns null when the DAO finds no matching row.
        GtPreferentialProviderBean bean = new GtPreferentialProviderBean(gtPreferentialProviderDao.findGtPreferentialProviderById(entityID));
        // The bean is always built, even around a null entity, so this null test on toEntity is
        // what decides whether the caller gets null or a bean.
        return bean.toEntity() == null ? null : bean;
    }

}
