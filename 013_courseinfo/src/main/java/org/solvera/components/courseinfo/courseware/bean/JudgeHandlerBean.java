/*
 * Looks up the courseware handler for a courseware type code in the Spring context by a fixed bean
 * name.
 */
package org.solvera.components.courseinfo.courseware.bean;

import org.solvera.components.courseinfo.courseware.service.ICoursewareHandler;
import org.solvera.utils.SpringBeanUtils;

public class JudgeHandlerBean {
    /**
     * Codes 2, 3, 4 and 6 map to the Aicc, Scorm, Doc and Video handler beans; any other code
     * returns null, and a null argument throws NullPointerException when the switch unboxes it.
     */
    public static ICoursewareHandler getBasicHandlerBean(Integer coursewareType){
        switch(coursewareType){
            case 2:
                return (ICoursewareHandler) SpringBeanUtils.getBean("org.solvera.components.courseinfo.courseware.service.impl.aicc.AiccCoursewareHandler");
            case 3:
                return (ICoursewareHandler)SpringBeanUtils.getBean("org.solvera.components.courseinfo.courseware.service.impl.scorm.ScormCoursewareHandler");
            case 4:
                return (ICoursewareHandler)SpringBeanUtils.getBean("org.solvera.components.courseinfo.courseware.service.impl.doc.DocCoursewareHandler");
            case 6:
                return (ICoursewareHandler)SpringBeanUtils.getBean("org.solvera.components.courseinfo.courseware.service.impl.video.VideoCoursewareHandler");
        }
        return null;
    }
}
