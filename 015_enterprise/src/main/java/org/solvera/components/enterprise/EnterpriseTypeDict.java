/*
 * Spring component that adds three Constants category codes, each with a Chinese label, to the map
 * that DictCode supplies to addDict.
 */
package org.solvera.components.enterprise;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.enterprise.EnterpriseTypeDict")

public class EnterpriseTypeDict extends DictCode{

	@Override
	public void addDict(Map<String, String> mapCode) {
		mapCode.put(Constants.ENTERPRISE_USER_TYPE,"企业用户类型");
		mapCode.put(Constants.ENTERPRISE_SIZE,"企业规模");
		mapCode.put(Constants.ENTERPRISE_PAPER_TYPE,"企业证件类型");
	}

}
