package org.solvera.components.resource.resourceadmin.bean;

import org.solvera.components.resource.resourceadmin.service.IResourceHandler;
import org.solvera.utils.SpringBeanUtils;

public class JudgeHandlerBean {

    /**
     * Type code to handler bean: 1 video, 3 doc, 4 aicc, 5 scorm, 6 multi-picture, 7 other. Code 2
     * and unknown codes return null, and a null type throws on unboxing.
     */
    public static IResourceHandler getBasicHandlerBean(Integer resourceType)
    {

        switch(resourceType){
            case 1:
                return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.video.VideoResourceHandler");
            case 3:
                return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.doc.DocResourceHandler");
            case 4:
                 return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.aicc.AiccResourceHandler");
            case 5:
                return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.scorm.ScormResourceHandler");
            case 6:
                return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.pic.MultPicResourceHandler");
            case 7:
                return  (IResourceHandler) SpringBeanUtils.getBean("org.solvera.components.resource.resourceadmin.service.impl.others.OtherResourceHandler");
            default :
                return null;
        }
    }
}
