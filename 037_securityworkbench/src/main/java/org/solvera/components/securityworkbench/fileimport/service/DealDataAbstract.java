package org.solvera.components.securityworkbench.fileimport.service;

import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.utils.excel.ExcelBean;

/**
 * 业务导入的基类：逐行处理交给modifySingleExcel
 */
public abstract class DealDataAbstract implements IDealDataService {

	@Override
	public void modifyProcess(FileImportDataBean fileImportDataBean) throws Exception {
		modifySingleExcel(fileImportDataBean, fileImportDataBean.getExcelBean());
	}

	public abstract void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception;
}
