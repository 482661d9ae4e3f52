/*
 * Spring service that passes user-resource queries and saves straight to the MyBatis DAO with no
 * logic of its own. Reads return the DAO's list of DTOs, and saves take a bare entity.
 */
package org.solvera.components.gtresource.userresource.service.imp;

import java.util.List;

import javax.annotation.Resource;

import org.solvera.components.gtresource.userresource.bean.UserResourceDto;
import org.solvera.components.gtresource.userresource.bean.UserResourceQuery;
import org.solvera.components.gtresource.userresource.dao.IUserResourceDao;
import org.solvera.components.gtresource.userresource.entity.UserResourceEntity;
import org.solvera.components.gtresource.userresource.service.IUserResourceService;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 用户资源服务类
 *
 */
@Service("org.solvera.components.gtresource.userresource.service.imp.UserResourceService")
public class UserResourceService implements IUserResourceService {
    /**
     * Injected by Spring; the qualifier string matches the one on the DAO's MybatisRepository
     * annotation.
     */
    @Resource
    @Qualifier("org.solvera.components.gtresource.userresource.dao.IUserResourceDao")
    private IUserResourceDao userResourceDao;

    @Override
    public List<UserResourceDto> findResourceByUser(UserResourceQuery userResourceQuery) {
        // Returns whatever list the DAO produces; any paging depends on the query object and the
        // mapper behind it.
        return userResourceDao.findCurrentUserResourceByPage(userResourceQuery);
    }

    @Override
    public void saveUserResource(UserResourceEntity userResourceEntity) {
        // Has no return value, so callers learn of a failed insert only through an exception.
        userResourceDao.saveUserResource(userResourceEntity);
    }
}
