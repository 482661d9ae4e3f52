/*
 * One step run by a resource handler; it receives the shared parameter map and returns its
 * outcome.
 */
package org.solvera.components.resource.basic.service;

import java.util.Map;

public interface IHandlerCommand {
	public ResourceHandlerMsg perform(Map<String,String> stepParaMap);
}
