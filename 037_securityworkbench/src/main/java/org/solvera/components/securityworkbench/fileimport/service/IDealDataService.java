package org.solvera.components.securityworkbench.fileimport.service;

import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.utils.excel.ExcelBean;

/**
 * 业务数据处理：整体校验、Excel行对应的bean、逐行处理
 */
public interface IDealDataService {

	/**
	 * 校验全部数据，失败时设置excuteMsg并返回false
	 */
	public boolean checkData(FileImportDataBean fileImportDataBean);

	/**
	 * Excel每行对应的bean实例（按其类解析Excel）
	 */
	public ExcelBean<?> findRealExcelBean();

	/**
	 * 处理当前行（fileImportDataBean.getExcelBean()）
	 */
	public void modifyProcess(FileImportDataBean fileImportDataBean) throws Exception;
}
