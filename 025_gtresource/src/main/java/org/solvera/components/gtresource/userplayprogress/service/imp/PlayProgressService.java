/*
 * Spring service that passes play-progress reads and writes straight to the MyBatis DAO with no
 * logic of its own. A query object goes in for the lookup, and an entity goes in for an insert or
 * an update. The caller chooses between save and modify, and no check for an existing record is
 * made here.
 */
package org.solvera.components.gtresource.userplayprogress.service.imp;

import org.solvera.components.gtresource.userplayprogress.bean.PlayProgressQuery;
import org.solvera.components.gtresource.userplayprogress.bean.UserPlayProgressBean;
import org.solvera.components.gtresource.userplayprogress.dao.IPlayProgressDao;
import org.solvera.components.gtresource.userplayprogress.entity.UserPlayProgressEntity;
import org.solvera.components.gtresource.userplayprogress.service.IPlayProgressService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 播放进度服务类
 *
 */
@Service("org.solvera.components.gtresource.userplayprogress.service.imp.PlayProgressService")
public class PlayProgressService implements IPlayProgressService {
    /**
     * Resolved by the same string that the DAO interface carries in its MybatisRepository
     * annotation.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtresource.userplayprogress.dao.IPlayProgressDao")
    private IPlayProgressDao playProgressDao;

    @Override
    public UserPlayProgressBean findCurrentPlayProgress(PlayProgressQuery playProgressQuery) {
        // Returns the DAO result as-is, and the controller forwards it unchanged into its JSON
        // reply.
        return playProgressDao.findCurrentPlayProgressByUserInfo(playProgressQuery);
    }

    @Override
    public void saveCurrentPlayProgress(UserPlayProgressEntity userPlayProgressEntity) {
        // Has no return value, so callers learn of a failed insert only through an exception.
        playProgressDao.addUserPlayProgress(userPlayProgressEntity);
    }

    @Override
    public int modifyCurrentPlayProgress(UserPlayProgressEntity userPlayProgressEntity) {
        // Returns the DAO's update count, which callers can use to tell whether any row matched.
        return playProgressDao.updateUserPlayProgress(userPlayProgressEntity);
    }
}
