package org.solvera.components.gtclasses.classstu.service;

import java.io.InputStream;

import org.solvera.components.gtclasses.classstu.bean.ClassStuImportExcelBean;

/**
 * @Description: 班级学员Excel导入服务接口
 */
public interface IClassStuExcelService {

	/**
	 * 解析Excel中的学员并加入班级
	 * @param is Excel输入流
	 * @param classId 班级ID
	 */
	public ClassStuImportExcelBean.ImportResult saveExcelClassStuList(InputStream is, String classId) throws Exception;
}
