/*
 * Base handler that keeps its commands in list order. On each doCommand call it runs only the
 * command at the index given by the map's currentCommand entry.
 */
package org.solvera.components.resource.basic.service.impl;

import java.util.List;
import java.util.Map;

import org.solvera.components.resource.basic.service.IHandlerCommand;
import org.solvera.components.resource.basic.service.IResourceHandler;
import org.solvera.components.resource.basic.service.ResourceHandlerMsg;

public abstract class AbstractResourceHandler implements IResourceHandler{

	/**
	 * Not created here; a subclass must assign it before any command is added or run.
	 */
	protected List<IHandlerCommand> list;

	@Override
	public void addHandlerCommand(IHandlerCommand hc) {
		list.add(hc);
		
	}

	@Override
	public ResourceHandlerMsg doCommand(Map<String, String> stepParaMap) {
		// A missing or non-numeric entry throws NumberFormatException, and an index outside the
		// list throws IndexOutOfBoundsException.
		int step = Integer.valueOf(stepParaMap.get("currentCommand"));
		ResourceHandlerMsg chm = list.get(step).perform(stepParaMap);
		
//		判断是否还有下一个指令用来提示调用接口
		if (step<list.size()-1 && chm.isSuccess()) {
			chm.setHasNext(true);
		} else {
			chm.setHasNext(false);
		}
		return chm;
	}

}
