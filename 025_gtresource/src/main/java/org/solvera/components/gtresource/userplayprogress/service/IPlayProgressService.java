package org.solvera.components.gtresource.userplayprogress.service;

import org.solvera.components.gtresource.userplayprogress.bean.PlayProgressQuery;
import org.solvera.components.gtresource.userplayprogress.bean.UserPlayProgressBean;
import org.solvera.components.gtresource.userplayprogress.entity.UserPlayProgressEntity;

/**
 * 用户播放进度接口
 *
 */
public interface IPlayProgressService {
    /**
     * 根据查询条件查找当前的用户播放进度
     * @param playProgressQuery
     * @return
     */
    public UserPlayProgressBean findCurrentPlayProgress(PlayProgressQuery playProgressQuery);

    /**
     * 保存当前用户的播放进度
     * @param userPlayProgressEntity
     */
    public void saveCurrentPlayProgress(UserPlayProgressEntity userPlayProgressEntity);

    /**
     * 根据用户及资源修改当前播放进度
     * @param userPlayProgressEntity
     */
    public int modifyCurrentPlayProgress(UserPlayProgressEntity userPlayProgressEntity);

}
