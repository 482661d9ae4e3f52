package org.solvera.components.securityworkbench.bean;

import org.solvera.core.service.Query;

/**
 * 菜单组查询
 */
public class MenuGroupQuery extends Query<MenuGroup> {

}
