/*
 * Handles one request by filling the view model with four maps that describe a check target: the
 * target object's code and label, the selectable target ranges, per-range attribute values, and
 * the required-measure options; nothing is read from the request.
 */
package org.solvera.components.gtclasses.classbasic.web;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 班级拓展Controller层
 */
@Controller("org.solvera.components.gtclasses.classbasic.web.ClassOutExpandController")
@RequestMapping(value = "/workbench/classinfo/classoutexpand")
public class ClassOutExpandController {

    /**
     * 初始化目标对象值
     */
    @RequestMapping("/fillClassTargetRange")
    public String fillClassTargetRange(Model model)throws Exception{
        //返回的目标对象属性
        Map<String,String> checkObjMap = new HashMap<String,String>();
        // The code key holds the identifier "Class", and name holds its display label.
        checkObjMap.put("code","Class");
        checkObjMap.put("name","班级");

        //返回目标范围
        Map<String,String> targetRangeMap = new HashMap<String,String>();
        targetRangeMap.put("allClass", "所有班级");
        //返回目标范围对应的属性值
        Map<String,Map<String,String>> targetRangeValueMap = new HashMap<String, Map<String,String>>();

        //返回学时要求列表
        Map<String,String> targetRequiredMap = new HashMap<String,String>();
        targetRequiredMap.put("score", "学时");
        model.addAttribute("checkObjMap",checkObjMap);
        model.addAttribute("targetRangeMap",targetRangeMap);
        // This map is added empty, so no target range has attribute values to choose from.
        model.addAttribute("targetRangeValueMap",targetRangeValueMap);
        model.addAttribute("targetRequiredMap",targetRequiredMap);
        // The view name returned is an empty string; the four model attributes carry the result.
        return "";
    }

}
