/*
 * Offers classification lookup by name to other components by passing each call straight to the
 * MyBatis DAO, with no checks or changes.
 */
package org.solvera.components.information.classification.service.impl;

import java.util.List;

import org.solvera.components.information.classification.dao.IClassificationDao;
import org.solvera.components.information.classification.entity.Classification;
import org.solvera.components.information.classification.service.IClassificationService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.information.classification.service.impl.ClassificationServiceImpl")
public class ClassificationServiceImpl implements IClassificationService{

    @Autowired
    @Qualifier("org.solvera.components.information.classification.dao.IClassificationDao")
    private IClassificationDao classificationDao;

    @Override
    public List<Classification> findClassifiesByName(String classifyName) {
        // The name is passed through unchanged, including null, so the mapper's SQL alone decides
        // how names match.
        return classificationDao.findClassifyByName(classifyName);
    }
}
