/*
 * Registers the teacher dictionary codes with their display labels through DictCode's addDict
 * hook, as a Spring bean named by the full class name.
 */
package org.solvera.components.gtteachers.base;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

/**
 * 
 * <p>Title:TeacherDict</p>
 * <p>Description:字典处理</p>
 */
@Component("org.solvera.components.gtteachers.base.TeacherDict")
public class TeacherDict extends DictCode{
	
	/**
	 * Fills the caller's map; a code that is already present gets its label overwritten.
	 */
	public void addDict(Map<String, String> map){
		//讲师类型（字典）
		map.put(TeacherConstant.TEACHER_TYPE, "讲师类型");
		//擅长领域
		map.put(TeacherConstant.SKILL_FIELD, "擅长领域");
		//指导院系
		map.put(TeacherConstant.GUID_DEPARTMENT, "指导院系");
	}
}
