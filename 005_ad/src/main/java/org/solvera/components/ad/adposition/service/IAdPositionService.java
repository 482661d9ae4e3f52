package org.solvera.components.ad.adposition.service;

import java.util.List;

import org.solvera.components.ad.adposition.bean.AdPositionBean;
import org.solvera.components.ad.adposition.bean.AdPositionQuery;

/**
 * 广告位接口
 */
public interface IAdPositionService {
       /**
        * 新增一个广告位
        * @param adPositionBean
        * @return
        */
       public AdPositionBean addAdPosition(AdPositionBean adPositionBean);	
       
       /**
        * 修改广告位信息
        * @param adPositionBean
        * @return
        */
       public int updateAdPosition(AdPositionBean adPositionBean);	
       
       /**
        * 根据id刪除广告位信息
        * @param entityIds
        * @return
        */
       public int deleteAdPosition(String[] entityIds);
       
       /**
        * 分页列出广告位
        * @param query
        * @return
        */
       public List<AdPositionBean> findAdPositionList(AdPositionQuery query);
       /**
        * 根据id获取广告位信息
        * @param entityID
        * @return
        */
       public AdPositionBean findAdPositionById(String entityID);
}
