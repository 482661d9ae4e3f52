/*
 * Default post-import event handler whose bean name matches the default
 * import_stuclass_aftermsg_serviceclass value; afterImportStu receives each user's id, the default
 * password and the class id, and does nothing.
 */
package org.solvera.components.gtclasses.classstu.service.impl;

import org.solvera.components.gtclasses.classstu.service.IClassStuImportMsgService;
import org.springframework.stereotype.Service;

/**
 * 类功能说明 导入学员后抛出事件类
 */
@Service(value = "org.solvera.components.gtclasses.classstu.service.impl.ClassStuImportMsgServiceImpl")
public class ClassStuImportMsgServiceImpl implements IClassStuImportMsgService{

	@Override
	public void afterImportStu(boolean isadd,String userId,String password,String classId) {
		//在类中进行你的操作，系统会将创建的userId以及默认的密码传过来
		//classId是本次导入学员的班级Id
		//当isadd为true时表示这是第一次添加的用户，否则为之前帐号已存在
	}

}
