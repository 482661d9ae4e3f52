/*
 * Declares four course-arrangement settings as configuration items, each with a key and a default
 * value. Static readers fetch each setting from ConfigHolder by module code and key, and the two
 * Y/N flags are turned into booleans.
 */
package org.solvera.components.gtclasses.facecoursearrangement;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

/**
 * 面授课程配置信息（配置项配置）
 */
@Component("org.solvera.components.gtclasses.facecoursearrangement.FaceCourseArrangeConfigure")
public class FaceCourseArrangeConfigure implements Configurable{
	
	/**
	 * Module code passed as the first argument of every ConfigHolder lookup below; it is public
	 * and not final, so reassigning it changes where all four readers look.
	 */
	public static String COURSE_ARRANGE_CODE = "org.solvera.components.gtclasses.facecoursearrangement";
	
    public List<ConfigItem> initConfig() {
    	List<ConfigItem> items = new ArrayList<ConfigItem>();
    	
		items.add(new ConfigItem("配置课程表时是否关联面授课程库(Y/N),默认Y", "CONFIG_COURSETB_LINK_BASECOURSE", "Y"));
    	items.add(new ConfigItem("配置课程表时是否关联师资库(Y/N),默认Y", "CONFIG_COURSETB_LINK_TEACHER", "Y"));
    	items.add(new ConfigItem("配置课程表时是否同时配置面授课程(Y/N),默认N", "CONFIG_COURSETB_WITH_BASECOURSE", "N"));
    	items.add(new ConfigItem("班级面授课程教学评估模版名称", "CLASS_FACECOURSE_EVAL_TPL", "教学评估模版"));

        return items;
    }
	/**
	 * 配置课程表时是否关联基础课程库
	 */
	public static boolean isLinkCourse(){
		String linkCourse = ConfigHolder.getConfigValue(COURSE_ARRANGE_CODE, "CONFIG_COURSETB_LINK_BASECOURSE");
		// Only "N", in any case, turns linking off; a null, empty or any other value leaves it
		// true, which matches the default Y.
		if("N".equalsIgnoreCase(linkCourse)){
			return false;
		}
		return true;
	}
	
	/**
	 * 配置课程表时是否关联师资库
	 */
	public static boolean isLinkTeacher(){
		String linkTeacher = ConfigHolder.getConfigValue(COURSE_ARRANGE_CODE, "CONFIG_COURSETB_LINK_TEACHER");
		if("N".equalsIgnoreCase(linkTeacher)){
			return false;
		}
		return true;
	}
	/**
	 * 配置课程表时是否同时配置面授课程
	 */
	public static boolean isWithCourse(){
		String withCourse = ConfigHolder.getConfigValue(COURSE_ARRANGE_CODE, "CONFIG_COURSETB_WITH_BASECOURSE");
		// The reverse of the two readers above: only "Y", in any case, gives true, so a missing
		// value falls back to false, which matches the default N.
		if("Y".equalsIgnoreCase(withCourse)){
			return true;
		}
		return false;
	}
	 /**
     * 面授课程教学评估模板名称
     */
    public static String getCourseEvalTemplate(){
    	// Returns the stored string as is, with no fallback when nothing is configured.
    	return ConfigHolder.getConfigValue(COURSE_ARRANGE_CODE, "CLASS_FACECOURSE_EVAL_TPL");
    }
}
