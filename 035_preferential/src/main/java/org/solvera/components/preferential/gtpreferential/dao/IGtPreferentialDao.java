/*
 * MyBatis mapper interface for preferential records. Writes take GtPreferentialEntity, while the
 * paged list returns GtPreferentialBean rows. Deletes and the batch state update take arrays of
 * ids. Each @Param name is the key under which a value reaches the mapped SQL statement, so
 * renaming one breaks the binding.
 */
package org.solvera.components.preferential.gtpreferential.dao;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.preferential.gtpreferential.bean.GtPreferentialBean;
import org.solvera.components.preferential.gtpreferential.bean.GtPreferentialQuery;
import org.solvera.components.preferential.gtpreferential.entity.GtPreferentialEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.preferential.gtpreferential.dao.IGtPreferentialDao")
public interface IGtPreferentialDao {
    /**
    * 增加
    * @param   gtPreferential 对象数据
    */
    public void addGtPreferential(GtPreferentialEntity gtPreferential);

    /**
    * 更新
    * @param   gtPreferential 对象数据
    */
    public void updateGtPreferential(GtPreferentialEntity gtPreferential);

    /**
    * 批量删除
    * @param   ids 主键ID数组
    */
    public void deleteGtPreferential(@Param("ids") String[] ids);

    /**
    * 根据主键查找
    * @param   id 主键ID
    */
    public GtPreferentialEntity findGtPreferentialById(@Param("id") String id);

    /**
    * 根据分页查找
    * @param  query 用于参数和返回分页数据的封装类
    */
    public List<GtPreferentialBean> findGtPreferentialListByPage(@Param("query") GtPreferentialQuery query);

    /**
     * 批量更新状态
     */
    void updateBatch(@Param("preferentialId") String[] ids, @Param("activeState") Integer activeState, @Param("isDelete") Integer isDelete, @Param("lastModifyUserId") String lastModifyUserId, @Param("lastModifyUserName") String lastModifyUserName, @Param("lastModifyDate") Date lastModifyDate);

    /**
     * 根据优惠券id，查找优惠申请
     */
    GtPreferentialEntity findByUserTickedId(@Param("userTicketId") String userTicketId);
}
