/*
 * Service contract for play detail records, taking and returning beans where the DAO writes
 * entities.
 */
package org.solvera.components.gtresource.playdetailinfo.service;

import java.util.List;

import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean;
import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoQuery;

public interface IPlayDetailInfoService {

    public PlayDetailInfoBean addPlayDetailInfo(PlayDetailInfoBean playDetailInfo);

    public int updatePlayDetailInfo(PlayDetailInfoBean playDetailInfo);

    /**
     * Returns the count the DAO reports for deleting the given ids.
     */
    public int deletePlayDetailInfo(String[] ids);

    public List<PlayDetailInfoBean> findPlayDetailInfoList(PlayDetailInfoQuery query);

    public PlayDetailInfoBean findPlayDetailInfoById(String id);

}
