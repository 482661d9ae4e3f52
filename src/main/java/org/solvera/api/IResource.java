/*
 * Read-only view of one authorized resource URI and its operations.
 */
package org.solvera.api;

/**
 * 登录用户被授权的资源：URI 与其操作。
 */
public interface IResource {

	String getResourceUri();

	IResourceOperate[] getResourceOperateList();
}
