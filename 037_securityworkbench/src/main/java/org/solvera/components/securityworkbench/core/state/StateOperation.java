package org.solvera.components.securityworkbench.core.state;

/**
 * 状态转换的操作
 */
public interface StateOperation {

}
