/*
 * Extends the play-progress entity with the details of the linked resource, so one object carries
 * both the progress record and its resource.
 */
package org.solvera.components.gtresource.userplayprogress.bean;

import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.userplayprogress.entity.UserPlayProgressEntity;

/**
 * 播放进度Bean
 *
 */
public class UserPlayProgressBean extends UserPlayProgressEntity {

    /**
     * Starts as an empty DTO rather than null, so the getter stays non-null until the setter is
     * given null.
     */
    private ResourceInfoDto resourceInfoDto = new ResourceInfoDto();

    public ResourceInfoDto getResourceInfoDto() {
        return resourceInfoDto;
    }

    public void setResourceInfoDto(ResourceInfoDto resourceInfoDto) {
        this.resourceInfoDto = resourceInfoDto;
    }
}
