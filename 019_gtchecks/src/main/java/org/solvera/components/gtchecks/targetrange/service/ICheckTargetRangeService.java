package org.solvera.components.gtchecks.targetrange.service;

import org.solvera.components.gtchecks.targetrange.bean.CheckTargetRangeBean;

/**
 *
 * @Description:考核规则配置项表service
 */
public interface ICheckTargetRangeService {

    /**
     * 新增考核指标配置项
     * @param checkTargetRange 考核指标配置项bean
     * @return 考核指标配置项bean
     */
    public CheckTargetRangeBean addCheckTargetRange(CheckTargetRangeBean checkTargetRange);

    /**
     * 修改考核指标配置项
     * @param checkTargetRange 考核指标配置项bean
     */
    public int updateCheckTargetRange(CheckTargetRangeBean checkTargetRange);

    /**
     * 删除考核指标配置项
     * @param checkTargetRangeIds 考核指标配置项ids
     */
    public int deleteCheckTargetRange(String[] checkTargetRangeIds);

    /**
     *
     * @Description:查询考核指标配置项
     * @param checkTargetRangeId 考核指标配置项id
     * @return 考核指标配置项bean
     */
    public CheckTargetRangeBean findCheckTargetRangeById(String checkTargetRangeId);
}
