/*
 * Extends the user-resource relation entity with the details of the linked resource, so query
 * results carry both.
 */
package org.solvera.components.gtresource.userresource.bean;

import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.userresource.entity.UserResourceEntity;

/**
 * 用户资源关系Bean类
 *
 */
public class UserResourceDto extends UserResourceEntity {
    /**
     * Starts as an empty DTO, so the getter is non-null until the setter is given null.
     */
    private ResourceInfoDto resourceInfoDto = new ResourceInfoDto();

    public ResourceInfoDto getResourceInfoDto() {
        return resourceInfoDto;
    }

    public void setResourceInfoDto(ResourceInfoDto resourceInfoDto) {
        this.resourceInfoDto = resourceInfoDto;
    }
}
