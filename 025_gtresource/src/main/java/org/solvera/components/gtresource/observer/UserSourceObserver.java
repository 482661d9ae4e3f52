/*
 * Reacts to notifications from the subject bean named in @SubjectDesc by linking resources to
 * their owners. update takes a map from resource id to owner id and looks each resource up through
 * the resource service. For every resource that exists it saves a user-resource record stamped
 * with the current time, the owner id and the resource id.
 */
package org.solvera.components.gtresource.observer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.solvera.components.gtresource.resource.entity.ResourceInfo;
import org.solvera.components.gtresource.resource.service.IResourceService;
import org.solvera.components.gtresource.userresource.entity.UserResourceEntity;
import org.solvera.components.gtresource.userresource.service.IUserResourceService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.commodity.observable.CommodityObservable")
@Component("org.solvera.components.gtresource.observer.UserSourceObserver")
public class UserSourceObserver implements Observer{


    @Autowired
    @Qualifier("org.solvera.components.gtresource.userresource.service.imp.UserResourceService")
    IUserResourceService userResourceService;

    @Autowired
    @Qualifier("org.solvera.components.gtresource.resource.service.imp.ResourceService")
    IResourceService resourceService;


    @Override
    public boolean update(Object obj) {
        // The payload must be a HashMap; another type throws ClassCastException here, and a null
        // payload throws NullPointerException at keySet.
        Map<String, String> resourceOwnerMap = (HashMap<String, String>) obj;
        Set<String> keySet = resourceOwnerMap.keySet();
        for (String resourceId : keySet) {
            ResourceInfo info = resourceService.findResourceInfoById(resourceId);
            // Ids with no resource are skipped: for {r1: u1, r2: u2} where only r1 exists, one
            // record is saved.
            if (info != null) {
                //为存在的资源建立与拥有者的关系
                UserResourceEntity userResourceEntity = new UserResourceEntity();
                userResourceEntity.setEditTime(new Date());
                userResourceEntity.setOwnId(resourceOwnerMap.get(resourceId));
                userResourceEntity.setResourceId(resourceId);
                userResourceService.saveUserResource(userResourceEntity);
            }
        }
        // Returns true however many records were saved.
        return true;
    }

}
