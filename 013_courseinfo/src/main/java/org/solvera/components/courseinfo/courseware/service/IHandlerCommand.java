/*
 * Defines one step of the courseware upload flow, run against the shared step parameter map.
 */
package org.solvera.components.courseinfo.courseware.service;

import java.util.Map;

public interface IHandlerCommand {
	/**
	 * 执行操作
	 * @param para
	 * @return
	 */
	public CoursewareHandlerMsg perform(Map<String,String> para);
}
