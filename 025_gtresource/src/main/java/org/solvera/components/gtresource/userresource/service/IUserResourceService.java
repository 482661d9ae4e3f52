package org.solvera.components.gtresource.userresource.service;

import java.util.List;

import org.solvera.components.gtresource.userresource.bean.UserResourceDto;
import org.solvera.components.gtresource.userresource.bean.UserResourceQuery;
import org.solvera.components.gtresource.userresource.entity.UserResourceEntity;

/**
 * 用户资源接口信息类
 *
 */
public interface IUserResourceService {
    /**
     * 查询当前用户能访问的资源信息
     * @param userResourceQuery
     * @return
     */
    public List<UserResourceDto> findResourceByUser(UserResourceQuery userResourceQuery);

    /**
     * 保存学员的资源信息
     * @param userResourceEntity
     */
    public void saveUserResource(UserResourceEntity userResourceEntity);
}
