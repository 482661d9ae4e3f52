/*
 * Maps a numeric resource type to the matching resource handler bean, fetched by its qualified
 * bean name from the Spring context on every call.
 */
package org.solvera.components.resource.resourceadmin.bean;

import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.resourceadmin.service.IResourceHandler;
import org.solvera.utils.SpringBeanUtils;

public class JudgeHandlerBean {

    public static IResourceHandler getBasicHandlerBean(Integer resourceType)
    {

        // Switching on the Integer unboxes it, so a null type throws NullPointerException before
        // any case is tried.
        switch(resourceType){
            case ResourceConstant.VIDEO_TYPE:
                // If the bean under that name is not an IResourceHandler, the cast throws
                // ClassCastException.
                return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.video.VideoResourceHandler");
            case ResourceConstant.DOC_TYPE:
                return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.doc.DocResourceHandler");
            case ResourceConstant.AICC_TYPE:
                 return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.aicc.AiccResourceHandler");
            case ResourceConstant.SCORM_TYPE:
                return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.scorm.ScormResourceHandler");
            case ResourceConstant.PIC_TYPE:
                // The picture type is served by the MultPicResourceHandler bean.
                return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.pic.MultPicResourceHandler");
            case ResourceConstant.OTHER_TYPE:
                return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.others.OtherResourceHandler");
            // Unknown types yield null, so callers must check the result before invoking the
            // handler.
            default :
                return null;
        }
    }
}
