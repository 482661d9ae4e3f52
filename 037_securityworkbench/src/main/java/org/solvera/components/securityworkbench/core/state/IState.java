/*
 * Gives an entity state a single integer code through stateCode.
 */
package org.solvera.components.securityworkbench.core.state;

/**
 * 实体的状态
 */
public interface IState {

	int stateCode();
}
