/*
 * Plugs course rows into the shared import pipeline: it names ExcelDealBean as the row type, lets
 * every upload pass the data check, and for a row resolves the course file path under the upload's
 * temporary folder.
 */
package org.solvera.components.courseinfo.courseimport.service.impl;

import java.io.File;

import org.solvera.components.courseinfo.courseimport.bean.ExcelDealBean;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.utils.excel.ExcelBean;
import org.springframework.stereotype.Service;

@Service("courseInfoImportDeal")
public class ExcelDealImportServiceImpl extends DealDataAbstract {

	@Override
	public boolean checkData(FileImportDataBean fileImportDataBean) {
		// The flag is set to true before being read back, so the check returns true for any input.
		fileImportDataBean.setExcuteFlag(true);
		return fileImportDataBean.isExcuteFlag();
	}

	@Override
	public ExcelBean<?> findRealExcelBean() {
		// modifySingleExcel depends on this type, since it casts its row argument back to
		// ExcelDealBean.
		return new ExcelDealBean();
	}

	@Override
	public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean)
			throws Exception {
		// Throws ClassCastException if a row of any other ExcelBean type is passed in.
		ExcelDealBean excelBean = (ExcelDealBean) singleExcelBean;
		String uploadTempFolder = fileImportDataBean.getUploadTempFolder();//工作空间临时文件夹
		// Joined with a plain slash, e.g. folder "/tmp/ws" and course path "a/b.zip" give
		// "/tmp/ws/a/b.zip".
		String coursePath = uploadTempFolder + "/" + excelBean.getAllCoursePath();
		File allCourseFile = new File(coursePath);//课程文件
	}

}
