/*
 * Exposes the lookup of category attributes by requirement by delegating straight to the MyBatis
 * DAO, with no filtering or transformation.
 */
package org.solvera.components.gtrequires.requirecateattr.service.impl;

import java.util.List;

import org.solvera.components.gtrequires.requirecateattr.bean.RequiresCateAttribute;
import org.solvera.components.gtrequires.requirecateattr.dao.IRequiresCateAttributeDao;
import org.solvera.components.gtrequires.requirecateattr.service.IRequiresCateAttributeService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * The bean is registered under its fully qualified class name, so injection points that use a
 * qualifier must give exactly this string.
 */
@Service("org.solvera.components.gtrequires.requirecateattr.service.impl.RequiresCateAttributeServiceImpl")
public class RequiresCateAttributeServiceImpl implements IRequiresCateAttributeService {

    @Autowired
    @Qualifier("org.solvera.components.gtrequires.requirecateattr.dao.IRequiresCateAttributeDao")
    private IRequiresCateAttributeDao requiresCateAttributeDao;

    /**需求类目属性集合
     * @param requirement_id 需求id
     * @return list
     */
    @Override
    public List<RequiresCateAttribute> getListByRequire_id(String requirement_id) {
        // Passes the id through unchanged, null included, and returns the DAO's list as is.
        return requiresCateAttributeDao.getListByRequire(requirement_id);
    }
}
