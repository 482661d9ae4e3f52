/*
 * Adds the label type dictionary code, with its display name, to the inherited MAPCODE map when
 * addDict runs.
 */
package org.solvera.components.label.label.bean;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

@Component
public class LabelTypeDict extends DictCode {
    public static final String LABLETYPE_CODE = "lableType";
    @Override
    public void addDict(Map<String, String> mapCode) {
        MAPCODE.put(LABLETYPE_CODE,"标签类型");
    }
}
