/*
 * Registers the courseware type dictionary code and its display label by adding one entry to the
 * map passed to addDict. Spring picks it up as a component.
 */
package org.solvera.components.courseinfo.courseware.bean;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.courseinfo.courseware.bean.CoursewareDictType")
public class CoursewareDictType extends DictCode{

	/**
	 * 课件类型的CODE
	 */
	private static final String COURSEWARE_TYPE = "courseware_type";
	@Override
	public void addDict(Map<String, String> mapCode) {
		mapCode.put(COURSEWARE_TYPE,"课件类型");
	}

}
