/*
 * Implements ICheckTargetRangeService by turning beans into entities and passing each call to the
 * ICheckTargetRangeDao MyBatis repository. Each method is a single DAO call with no checks of its
 * own. Results come back unchanged from the DAO, apart from add, which rewraps the inserted entity
 * in a new bean.
 */
package org.solvera.components.gtchecks.targetrange.service.impl;

import org.solvera.components.gtchecks.targetrange.bean.CheckTargetRangeBean;
import org.solvera.components.gtchecks.targetrange.dao.ICheckTargetRangeDao;
import org.solvera.components.gtchecks.targetrange.entity.CheckTargetRangeEntity;
import org.solvera.components.gtchecks.targetrange.service.ICheckTargetRangeService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 *
 * @Description:考核规则配置项表serviceImpl
 */
@Service("org.solvera.components.gtchecks.targetrange.service.impl.CheckTargetRangeServiceImpl")
public class CheckTargetRangeServiceImpl implements ICheckTargetRangeService {

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.targetrange.dao.ICheckTargetRangeDao")
    private ICheckTargetRangeDao checkTargetRangeDao;

    /**
     * 新增考核指标配置项
     *
     * @param checkTargetRange 考核指标配置项bean
     */
    @Override
    public CheckTargetRangeBean addCheckTargetRange(CheckTargetRangeBean checkTargetRange) {
        // toEntity returns the bean's own entity, so the object inserted is the one the caller
        // built.
        CheckTargetRangeEntity checkTargetRangeEntity = checkTargetRange.toEntity();
        checkTargetRangeDao.addCheckTargetRange(checkTargetRangeEntity);
        // The new bean wraps the same entity object that went through the insert. Any value the
        // insert mapping sets on it is therefore visible to the caller.
        return new CheckTargetRangeBean(checkTargetRangeEntity);
    }

    /**
     * 修改考核指标配置项
     *
     * @param checkTargetRange 考核指标配置项bean
     */
    @Override
    public int updateCheckTargetRange(CheckTargetRangeBean checkTargetRange) {
        // Returns the count reported by the DAO update.
        return checkTargetRangeDao.updateCheckTargetRange(checkTargetRange.toEntity());
    }

    /**
     * 删除考核指标配置项
     * @param checkTargetRangeIds
     */
    @Override
    public int deleteCheckTargetRange(String[] checkTargetRangeIds) {
        // The ids are handed over as one array, bound to the MyBatis parameter ids.
        return checkTargetRangeDao.deleteCheckTargetRange(checkTargetRangeIds);
    }

    /**
     * 查询考核指标配置项
     *
     * @param checkTargetRangeId 考核指标配置项id
     */
    @Override
    public CheckTargetRangeBean findCheckTargetRangeById(String checkTargetRangeId) {
        // The DAO maps the row straight to a bean, and whatever it returns, including null, is
        // passed on.
        return checkTargetRangeDao.findCheckTargetRangeById(checkTargetRangeId);
    }
}
