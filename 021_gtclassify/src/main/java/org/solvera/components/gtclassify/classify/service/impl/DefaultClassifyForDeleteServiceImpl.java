/*
 * Spring bean for the "classify_default" category: it permits every deletion and returns an empty
 * explanation.
 */
package org.solvera.components.gtclassify.classify.service.impl;

import org.solvera.components.gtclassify.classify.service.ICommonClassifyForDeleteService;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclassify.classify.service.impl.DefaultClassifyForDeleteServiceImpl")
public class DefaultClassifyForDeleteServiceImpl implements ICommonClassifyForDeleteService {

    @Override
    public String whichIsClassify() {
        return "classify_default";
    }

    @Override
    public boolean canDelete(String classifyId) {
        // The id is not examined, so every id passes, null included.
        return true;
    }

    @Override
    public String getDesc() {
        return "";
    }
}
