package org.solvera.components.userinfo.handler;

/**
 * 修改用户密码
 */
public interface IFixUserPwdPostHandler {
	
	/**
	 * 处理后续事宜
	 * @param userId    当前操作用户
	 * @param password  当前被修改密码用户的新密码
	 * @param isOwn  是否本人修改，如果传入true，表示本人修改，如果为false，表示管理修改
	 */
	public void postHandle(String userId,String password,boolean isOwn);
}
