/*
 * Service contract for preferential records. Add, update and find-by-id take or return
 * GtPreferentialBean. Delete and the batch state update work on arrays of ids.
 */
package org.solvera.components.preferential.gtpreferential.service;

import java.util.Date;
import java.util.List;

import org.solvera.components.preferential.gtpreferential.bean.GtPreferentialBean;
import org.solvera.components.preferential.gtpreferential.bean.GtPreferentialQuery;
import org.solvera.components.preferential.gtpreferential.entity.GtPreferentialEntity;

/**
 * Mixes its return types: findGtPreferentialList returns beans, while findByUserTickedId hands
 * back the raw GtPreferentialEntity.
 */
public interface IGtPreferentialService {
    /**
    * 增加
    * @param  gtPreferential 对象数据
    */
    public void addGtPreferential(GtPreferentialBean gtPreferential);

    /**
    * 更新
    * @param  gtPreferential 对象数据
    */
    public void updateGtPreferential(GtPreferentialBean gtPreferential);

    /**
    * 删除
    * @param   entityIDs 主键ID数组
    */
    public void deleteGtPreferential(String[] entityIDs);

    /**
    * 根据主键查找
    * @param  id 主键ID
    */
    public GtPreferentialBean findGtPreferentialById(String id);

    /**
    * 根据查询对象查找列表
    * @param query 查询对象
    * @return   一个List的分页对象
    */
    public List<GtPreferentialBean> findGtPreferentialList(GtPreferentialQuery query);

    /**
     * 更新状态
     */
    void updateBatch(String[] ids, Integer activeState, Integer isDelete, String lastModifyUserId, String lastModifyUserName, Date lastModifyDate);

    /**
     * 根据用户优惠券id，查找优惠申请
     */
    GtPreferentialEntity findByUserTickedId(String userTicketId);
}
