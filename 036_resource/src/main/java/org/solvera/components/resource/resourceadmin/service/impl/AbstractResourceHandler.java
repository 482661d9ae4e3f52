/*
 * Supplies the shared chain logic: commands are appended to the protected list, which subclasses
 * provide, and each doCommand call runs exactly one command.
 */
package org.solvera.components.resource.resourceadmin.service.impl;

import java.util.List;
import java.util.Map;

import org.solvera.components.resource.resourceadmin.service.IHandlerCommand;
import org.solvera.components.resource.resourceadmin.service.IResourceHandler;
import org.solvera.components.resource.resourceadmin.service.ResourceHandlerMsg;

public abstract class AbstractResourceHandler implements IResourceHandler {
	
    protected List<IHandlerCommand> list; 
    
    @Override
    public void addHandlerCommand(IHandlerCommand hc) {
        this.list.add(hc);
    }
    
    @Override
    public ResourceHandlerMsg doCommand(Map<String,String> stepParaMap) {
    	// The caller picks the step, so currentCommand must be a numeric string from 0 to
    	// list.size()-1; otherwise parsing or list.get throws.
    	int step = Integer.valueOf(stepParaMap.get("currentCommand"));
    	ResourceHandlerMsg chm = list.get(step).perform(stepParaMap);     
        // With three commands, a successful step 1 gives hasNext true, while step 2 or any failure
        // gives false.
        if(step < list.size()-1 && chm.isSuccess()){
        	chm.setHasNext(true);
        }else{
        	chm.setHasNext(false);
        }
        return chm;
    }
}
