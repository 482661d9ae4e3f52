/*
 * Registers the class module's dictionary types and config items with the platform by extending
 * DictCode and implementing Configurable. addDict fills the map it is given with pairs of type
 * code and display label. initConfig builds a new list of ten config items, each pairing a label
 * with a key from ClassConstant and a default held as a string.
 */
package org.solvera.components.gtclasses.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

/**
 * The bean name is the fully qualified class name, the same text as
 * ClassConstant.CLASS_CONFIG_PACKAGE followed by ".ClassTypeDict".
 */
@Component("org.solvera.components.gtclasses.base.ClassTypeDict")
public class ClassTypeDict extends DictCode implements Configurable {

    @Override
    public void addDict(Map<String, String> dictMap) {
        //字典类型,字典文字
        dictMap.put("class_type", "班级类型");
        // Map.put replaces any label already stored under the same type code, so a key added twice
        // keeps only the last label.
        dictMap.put("training_type", "班级培训类型");
        dictMap.put("entry_mode", "报名方式");
        dictMap.put("class_enter_mode", "班级访问方式");
        dictMap.put(ClassConstant.FACE_COURSE_TIME_SLOT, "面授课程时间段");
    }

    @Override
    public List<ConfigItem> initConfig() {
        List<ConfigItem> itemList = new ArrayList<ConfigItem>();
        itemList.add(new ConfigItem("留言自动刷新时间(秒)", ClassConstant.DISCUSS_AUTO_REFRESH_TIMES, "60"));
        itemList.add(new ConfigItem("班级每日签到次数(0表示不限制)", ClassConstant.SINGLE_DAY_SIGN_TIMES, "0"));
        itemList.add(new ConfigItem("签到每次间隔时间(单位分钟，0表示不限制)", ClassConstant.SINGLE_SIGN_INTERVAL_TIME, "10"));
        itemList.add(new ConfigItem("是否启用地图设置坐标(true,false)", ClassConstant.CLASS_CONFIG_USEMAP, "true"));
        itemList.add(new ConfigItem("百度地图APIKey", ClassConstant.CLASS_CONFIG_BAIDU_APIKEY, "YOUR_BAIDU_MAP_API_KEY"));
        itemList.add(new ConfigItem("审核后班级是否发布班级(true,false)", ClassConstant.CLASS_CONFIG_AUTOPUBLISH, "true"));
        itemList.add(new ConfigItem("是否显示机构信息(true,false)", ClassConstant.CLASS_CONFIG_SHOWORGANIZATION, "true"));
        itemList.add(new ConfigItem("HTML班级签到登录页面", ClassConstant.CLASS_SIGN_PATH, "http://localhost:8080/sign.html"));
        // The default is a fully qualified class name held as text, and the next item's default is
        // one as well.
        itemList.add(new ConfigItem("报名校验规则",ClassConstant.CLASS_ENTRY_VERIFY , "org.solvera.components.gtclasses.classbasic.service.impl.DefaultClassUserCheckServiceImpl"));
        itemList.add(new ConfigItem("面授课程导入处理service",ClassConstant.FACE_COURSE_DEFAULT_SERVICE , "org.solvera.components.gtclasses.facecoursearrangementimport.service.impl.DefaultDealFaceCourseArrangeServiceImp"));
        return itemList;
    }
}
