/*
 * MyBatis mapper for ad positions: insert and update take the entity, the reads return
 * AdPositionBean, and the list query takes the whole AdPositionQuery. The @Param names ids, id and
 * query are how the mapping statements refer to the arguments, so renaming one means changing the
 * matching statement too. Update and delete return the affected row count, while add returns
 * nothing.
 */
package org.solvera.components.ad.adposition.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.ad.adposition.bean.AdPositionBean;
import org.solvera.components.ad.adposition.bean.AdPositionQuery;
import org.solvera.components.ad.adposition.entity.AdPositionEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.ad.adposition.dao.IAdPositionDao")
public interface IAdPositionDao {
      /**
       * 新增实体
       * @param adPosition
       */
      public void addAdPosition(AdPositionEntity adPosition);	
      
      
      /**
       * 修改实体
       * @param adPosition
       * @return
       */
      public int updateAdPosition(AdPositionEntity adPosition);	
      
      /**
       * 刪除实体
       * @param entityIDs
       * @return
       */
      
      public int deleteAdPosition(@Param("ids") String[] entityIDs);	
      
      /**
       * 根据id获取实体信息
       * @param entityID
       * @return
       */
      public AdPositionBean findAdPositionById(@Param("id")String entityID);
      
      /**
       * 通过组合条件获取实体集合
       * @param query
       * @return
       */
      public List<AdPositionBean> findAdPositionListByPage(@Param("query") AdPositionQuery query);
}
