package org.solvera.components.securityworkbench.core.arealevel.service;

/**
 * 地区级别服务（015 EnterpriseController注入，未调用任何方法）
 */
public interface IAreaLevelService {

}
