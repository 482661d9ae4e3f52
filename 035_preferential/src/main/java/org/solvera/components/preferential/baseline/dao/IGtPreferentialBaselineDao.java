package org.solvera.components.preferential.baseline.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.preferential.baseline.bean.GtPreferentialBaselineBean;
import org.solvera.components.preferential.baseline.bean.GtPreferentialBaselineQuery;
import org.solvera.components.preferential.baseline.entity.GtPreferentialBaselineEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 优惠基线 Dao
 */
@MybatisRepository("org.solvera.components.preferential.baseline.dao.IGtPreferentialBaselineDao")
public interface IGtPreferentialBaselineDao{

    /**
     * 添加优惠基线
     * @param gtPreferentialBaseline 优惠基线实体
     */
    public void addGtPreferentialBaseline(GtPreferentialBaselineEntity gtPreferentialBaseline);

    /**
     * 更新优惠基线
     * @param gtPreferentialBaseline 优惠基线实体
     */
    public void updateGtPreferentialBaseline(GtPreferentialBaselineEntity gtPreferentialBaseline);

    /**
     * 删除优惠基线
     * @param ids 需要删除的id数组
     */
    public void deleteGtPreferentialBaseline(@Param("ids") String[] ids);

    /**
     * 根据id，查询优惠基线
     * @param id 优惠基线id
     */
    public GtPreferentialBaselineBean findGtPreferentialBaselineById(@Param("id") String id);

    /**
     * 根据条件分页查询列表
     * @param articleChannelQuery 查询条件及分页参数
     */
    public List<GtPreferentialBaselineBean> findGtPreferentialBaselineListByPage(@Param ("query") GtPreferentialBaselineQuery articleChannelQuery);

    /**
     * 根据优惠id查询列表
     */
    public List<GtPreferentialBaselineBean> findListByPreferentialId(@Param ("preferentialId") String preferentialId);
}
