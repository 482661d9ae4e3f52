/*
 * Spring bean registered under its fully qualified class name; it implements IAreaLevelService and
 * adds no methods.
 */
package org.solvera.components.securityworkbench.core.arealevel.service.impl;

import org.solvera.components.securityworkbench.core.arealevel.service.IAreaLevelService;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.securityworkbench.core.arealevel.service.impl.AreaLevelServiceImpl")
public class AreaLevelServiceImpl implements IAreaLevelService {

}
