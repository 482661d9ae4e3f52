/*
 * Runs an ordered list of upload steps one per call: the caller names the step index in the
 * parameter map, and the reply reports whether a further step remains.
 */
package org.solvera.components.courseinfo.courseware.service.impl;

import java.util.List;
import java.util.Map;

import org.solvera.components.courseinfo.courseware.service.CoursewareHandlerMsg;
import org.solvera.components.courseinfo.courseware.service.ICoursewareHandler;
import org.solvera.components.courseinfo.courseware.service.IHandlerCommand;

public abstract class AbstractCoursewareHandler implements ICoursewareHandler {
	protected List<IHandlerCommand> list;
	@Override
	public void addHandlerCommand(IHandlerCommand hc) {
		list.add(hc);
	}

	@Override
	public CoursewareHandlerMsg doCommand(Map<String, String> stepParaMap) {
		int step = Integer.valueOf(stepParaMap.get("currentCommand"));
		CoursewareHandlerMsg chm = list.get(step).perform(stepParaMap);
		// Example: with two commands, a successful step 0 sets hasNext true, while step 1 or any
		// failed step sets it false.
		if(step < list.size() -1 && chm.isSuccess()){
			chm.setHasNext(true);
		}else{
			chm.setHasNext(false);
		}
		return chm;
	}

}
