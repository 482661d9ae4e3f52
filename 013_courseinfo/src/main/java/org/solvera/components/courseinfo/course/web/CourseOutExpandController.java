/*
 * Answers a POST request by filling the Spring model with four fixed option maps: the checked
 * object, the selectable target ranges, values per range, and the units a target requirement can
 * use. The maps are rebuilt on every call, so requests share no state, and the empty string
 * returned becomes the view name.
 */
package org.solvera.components.courseinfo.course.web;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.components.courseinfo.course.web.CourseOutExpandController")
@RequestMapping("/workbench/courseinfo/courseoutexpand")
public class CourseOutExpandController {
    /**
     * @param model
     * @return String
     * @description 填充课程的目标范围及要求选项
     */
    @RequestMapping(value = "/fillCourseTargetRange",method = RequestMethod.POST)
    public String listCourseByPage(Model model) throws Exception {
        // Holds a display label under "name" and an identifier under "code".
        Map<String,String> checkObjMap = new HashMap<>();
        checkObjMap.put("name","课程");
        checkObjMap.put("code","Course");
        // Only the "all" range is offered, so the per-range value map below stays empty but is
        // still added to the model.
        Map<String,String> targetRangeMap = new HashMap<>();
        targetRangeMap.put("all","所有课程");
        Map<String,Map<String,String>> targetRangeValueMap = new HashMap<>();
        // The keys course, score and coursetime are the requirement types, and each value is the
        // label shown for that type.
        Map<String,String> targetRequiredMap = new HashMap<>();
        targetRequiredMap.put("course","门");
        targetRequiredMap.put("score","学时");
        targetRequiredMap.put("coursetime","学习时长(分钟)");
        model.addAttribute("checkObjMap",checkObjMap);
        model.addAttribute("targetRangeMap",targetRangeMap);
        model.addAttribute("targetRangeValueMap",targetRangeValueMap);
        model.addAttribute("targetRequiredMap",targetRequiredMap);
        return "";
    }
}
