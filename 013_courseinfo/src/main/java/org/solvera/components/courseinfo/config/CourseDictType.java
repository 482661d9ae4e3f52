/*
 * Adds three dictionary type codes (courseware, course and course-permission types) with Chinese
 * display names to the map the DictCode base hands in.
 */
package org.solvera.components.courseinfo.config;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.courseinfo.config.CourseDictType")
public class CourseDictType  extends DictCode{
    @Override
    public void addDict(Map<String, String> mapCode) {
        mapCode.put("courseware_type","课件类型");
        mapCode.put("course_type","课程类型");
        mapCode.put("course_auth","课程权限");
    }
}
