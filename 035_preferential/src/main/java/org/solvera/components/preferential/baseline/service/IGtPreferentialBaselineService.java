package org.solvera.components.preferential.baseline.service;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.preferential.baseline.bean.GtPreferentialBaselineBean;
import org.solvera.components.preferential.baseline.bean.GtPreferentialBaselineQuery;

/**
 * 优惠基线 Service接口
 */
public interface IGtPreferentialBaselineService{

    /**
     * 添加优惠基线
     * @param gtPreferentialBaseline 优惠基线Bean
     */
    public void addGtPreferentialBaseline(GtPreferentialBaselineBean gtPreferentialBaseline);

    /**
     * 更新优惠基线
     * @param gtPreferentialBaseline 优惠基线Bean
     */
    public void updateGtPreferentialBaseline(GtPreferentialBaselineBean gtPreferentialBaseline);

    /**
     * 删除优惠基线
     * @param entityIDs 需要删除的优惠基线ID
     */
    public void deleteGtPreferentialBaseline(String[] entityIDs);

    /**
     * 根据条件分页查询对象
     * @param query 查询条件
     * @return List<GtPreferentialBaselineBean>
     */
    public List<GtPreferentialBaselineBean> findGtPreferentialBaselineList(GtPreferentialBaselineQuery query);

    /**
     * 根据id查询优惠基线
     * @param id 优惠基线id
     * @return GtPreferentialBaselineBean 优惠基线Bean
     */
    public GtPreferentialBaselineBean findGtPreferentialBaselineById(String id);

    /**
     * 根据优惠id查询列表
     */
    public List<GtPreferentialBaselineBean> findListByPreferentialId(@Param("preferentialId") String preferentialId);
}
