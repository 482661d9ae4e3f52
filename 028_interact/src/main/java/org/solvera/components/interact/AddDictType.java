/*
 * Adds the module's two dictionary codes, each with a display label, to the map passed to addDict.
 */
package org.solvera.components.interact;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.interact.AddDictType")
public class AddDictType extends DictCode {
	
	@Override
	public void addDict(Map<String,String> mapCode){
		// Keys come from InteractConstants; putting a key that is already present replaces its
		// label.
		mapCode.put(InteractConstants.TEMPLATE_CODE, "模板集类型");
		mapCode.put(InteractConstants.INSTANCE_QUESTION_TYPE, "问卷试题题型");
	}
}
