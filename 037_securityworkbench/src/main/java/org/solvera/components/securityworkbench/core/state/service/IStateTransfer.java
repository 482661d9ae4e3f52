/*
 * Hooks around a state change: doBefore gets the old state and the operation, doAfter adds the
 * entity id and the new state, and support selects by entity code.
 */
package org.solvera.components.securityworkbench.core.state.service;

import org.solvera.components.securityworkbench.core.state.IState;
import org.solvera.components.securityworkbench.core.state.StateOperation;

/**
 * 实体状态转换的前后处理，support判断是否处理该实体编码
 */
public interface IStateTransfer {

	void doBefore(IState before, StateOperation operate);

	void doAfter(String entityId, IState before, IState after, StateOperation operate);

	boolean support(String entityCode);
}
