/*
 * Declares the single operation that pushes the stored menu to the public account.
 */
package org.solvera.components.weixin.mp.menu.service;

public interface IGtWxMpMenuService {
	/**
	 * 同步菜单
	 */
	public boolean syncMenu() throws Exception;
}
