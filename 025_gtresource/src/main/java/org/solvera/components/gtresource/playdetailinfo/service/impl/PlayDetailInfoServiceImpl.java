/*
 * Implements the service by passing each call straight to the DAO, with no transactions declared
 * here. Writes unwrap the bean into its entity, and reads return the DAO's beans unchanged.
 */
package org.solvera.components.gtresource.playdetailinfo.service.impl;

import java.util.List;

import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean;
import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoQuery;
import org.solvera.components.gtresource.playdetailinfo.dao.IPlayDetailInfoDao;
import org.solvera.components.gtresource.playdetailinfo.entity.PlayDetailInfoEntity;
import org.solvera.components.gtresource.playdetailinfo.service.IPlayDetailInfoService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtresource.playdetailinfo.service.impl.PlayDetailInfoServiceImpl")
public class PlayDetailInfoServiceImpl implements IPlayDetailInfoService {

    @Autowired
    @Qualifier("org.solvera.components.gtresource.playdetailinfo.dao.IPlayDetailInfoDao")
    private IPlayDetailInfoDao playDetailInfoDao;

    @Override
    public PlayDetailInfoBean addPlayDetailInfo(PlayDetailInfoBean playDetailInfo) {
        // The entity is the one inside the caller's bean, so if the insert writes a generated id
        // back to it, that id shows in both the caller's bean and the returned one.
        PlayDetailInfoEntity playDetailInfoEntity = playDetailInfo.toEntity();
        playDetailInfoDao.addPlayDetailInfo(playDetailInfoEntity);
        return new PlayDetailInfoBean(playDetailInfoEntity);
    }

    @Override
    public int updatePlayDetailInfo(PlayDetailInfoBean playDetailInfo) {
        return playDetailInfoDao.updatePlayDetailInfo(playDetailInfo.toEntity());
    }

    @Override
    public int deletePlayDetailInfo(String[] ids) {
        return playDetailInfoDao.deletePlayDetailInfo(ids);
    }

    @Override
    public List<PlayDetailInfoBean> findPlayDetailInfoList(PlayDetailInfoQuery query) {
        // The query goes to the DAO as is: paging depends on the DAO's statement, and the list is
        // not attached to the query here.
        return playDetailInfoDao.findPlayDetailInfoListByPage(query);
    }

    @Override
    public PlayDetailInfoBean findPlayDetailInfoById(String id) {
        return playDetailInfoDao.findPlayDetailInfoById(id);
    }

}
