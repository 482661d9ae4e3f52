package org.solvera.components.gtresource.userplayprogress.dao;

import org.solvera.components.gtresource.userplayprogress.bean.PlayProgressQuery;
import org.solvera.components.gtresource.userplayprogress.bean.UserPlayProgressBean;
import org.solvera.components.gtresource.userplayprogress.entity.UserPlayProgressEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 用户播放进度Dao类
 *
 */
@MybatisRepository("org.solvera.components.gtresource.userplayprogress.dao.IPlayProgressDao")
public interface IPlayProgressDao {
    /**
     * 根据当前用户信息查找对应的资源播放进度
     * @param playProgressQuery
     * @return
     */
    public UserPlayProgressBean findCurrentPlayProgressByUserInfo(PlayProgressQuery playProgressQuery);

    /**
     * 根据用户保存当前播放进度
     * @param userPlayProgressEntity
     */
    public void addUserPlayProgress(UserPlayProgressEntity userPlayProgressEntity);

    /**
     * 根据用户修改当前播放进度
     * @param userPlayProgressEntity
     */
    public int updateUserPlayProgress(UserPlayProgressEntity userPlayProgressEntity);

}
