/*
 * Adds one dictionary type, code prolevel with the label for post rank, to the map passed into
 * addDict.
 */
package org.solvera.components.organization.orgpost.service.impl;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.organization.orgpost.service.impl.PostDictType")
public class PostDictType extends DictCode {
    public void addDict(Map<String,String> mapCode){
        mapCode.put("prolevel","岗位职级");
    }
}
