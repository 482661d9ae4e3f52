package org.solvera.components.gtclasses.classstu.service;

/**
 * @Description: 导入学员后调用的扩展接口（实现类的bean名称由配置import_stuclass_aftermsg_serviceclass指定）
 */
public interface IClassStuImportMsgService {

	/**
	 * @param isadd 为true时表示新建的用户，否则为已存在的帐号
	 * @param userId 用户ID
	 * @param password 默认密码
	 * @param classId 本次导入学员的班级ID
	 */
	public void afterImportStu(boolean isadd, String userId, String password, String classId);
}
