/*
 * Service layer that passes each call straight to the MyBatis DAO, injected by its qualifier name.
 * Writes unwrap the bean into its entity with toEntity, and reads return beans produced by the DAO
 * as they are. No validation or catching is done here, so DAO exceptions travel up to the
 * controller, which logs them and reports failure.
 */
package org.solvera.components.preferential.baseline.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.preferential.baseline.bean.GtPreferentialBaselineBean;
import org.solvera.components.preferential.baseline.bean.GtPreferentialBaselineQuery;
import org.solvera.components.preferential.baseline.dao.IGtPreferentialBaselineDao;
import org.solvera.components.preferential.baseline.service.IGtPreferentialBaselineService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 优惠基线 ServiceImpl
 */
@Service("org.solvera.components.preferential.baseline.service.GtPreferentialBaselineServiceImpl")
public class GtPreferentialBaselineServiceImpl implements IGtPreferentialBaselineService{

    //优惠基线Dao接口
    @Autowired
    @Qualifier("org.solvera.components.preferential.baseline.dao.IGtPreferentialBaselineDao")
    private IGtPreferentialBaselineDao gtPreferentialBaselineDao;


    /**
     * 添加优惠基线
     * @param gtPreferentialBaseline 优惠基线bean
     */
    @Override
    public void addGtPreferentialBaseline(GtPreferentialBaselineBean gtPreferentialBaseline) {
        // The DAO receives the bean's own entity, not a copy; a null bean throws
        // NullPointerException here before the DAO is reached.
        gtPreferentialBaselineDao.addGtPreferentialBaseline(gtPreferentialBaseline.toEntity());
    }

    /**
     * 更新优惠基线
     * @param gtPreferentialBaseline 优惠基线bean
     */
    @Override
    public void updateGtPreferentialBaseline(GtPreferentialBaselineBean gtPreferentialBaseline) {
        // Same unwrapping as add; which columns the update writes is decided by the DAO mapping,
        // not here.
        gtPreferentialBaselineDao.updateGtPreferentialBaseline(gtPreferentialBaseline.toEntity());
    }

    /**
     * 删除优惠基线
     * @param entityIDs 需要删除的id数组
     */
    @Override
    public void deleteGtPreferentialBaseline(String[] entityIDs) {
        // The array is passed on unchanged; the controller skips this call for a null or empty
        // array, but nothing here guards other callers.
        gtPreferentialBaselineDao.deleteGtPreferentialBaseline(entityIDs);
    }

    /**
     * 根据条件分页查询列表
     * @param query 查询条件及分页参数
     * @return 优惠基线bean列表
     */
    @Override
    public List<GtPreferentialBaselineBean> findGtPreferentialBaselineList(GtPreferentialBaselineQuery query) {
        // Paging parameters travel inside the query object; storing the returned list back on the
        // query is left to the controller.
        return gtPreferentialBaselineDao.findGtPreferentialBaselineListByPage(query);
    }

    /**
     * 根据id查询优惠基线
     * @param entityID 优惠基线id
     * @return GtPreferentialBaselineBean 优惠基线bean类
     */
    @Override
    public GtPreferentialBaselineBean findGtPreferentialBaselineById(String entityID) {
        // Returns whatever the DAO maps, so an id with no matching row gives null rather than an
        // exception.
        return gtPreferentialBaselineDao.findGtPreferentialBaselineById(entityID);
    }

    /**
     * 根据优惠id查询列表
     */
    @Override
    public List<GtPreferentialBaselineBean> findListByPreferentialId(String preferentialId) {
        // The empty list is replaced on the next line by the DAO's list, so the result is exactly
        // what the DAO returns.
        List<GtPreferentialBaselineBean> list = new ArrayList<GtPreferentialBaselineBean>();
        list = gtPreferentialBaselineDao.findListByPreferentialId(preferentialId);
        return list;
    }
}
