package org.solvera.components.gtresource.userresource.dao;

import java.util.List;

import org.solvera.components.gtresource.userresource.bean.UserResourceDto;
import org.solvera.components.gtresource.userresource.bean.UserResourceQuery;
import org.solvera.components.gtresource.userresource.entity.UserResourceEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 用户资源Dao类
 *
 */
@MybatisRepository("org.solvera.components.gtresource.userresource.dao.IUserResourceDao")
public interface IUserResourceDao {
    /**
     * 根据当前的用户获取相关的资源
     * @param userResourceQuery
     * @return
     */
    public List<UserResourceDto> findCurrentUserResourceByPage(UserResourceQuery userResourceQuery);

    /**
     * 保存当前的学员的资源信息
     * @param userResourceEntity
     */
    public void saveUserResource(UserResourceEntity userResourceEntity);
}
