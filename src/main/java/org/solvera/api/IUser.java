/*
 * Identifies the logged-in user by entity ID, name and login.
 */
package org.solvera.api;

/**
 * 当前登录用户（工作台用户与前台登录用户共用）。
 */
public interface IUser {

	String getEntityID();

	String getName();

	String getLoginID();
}
