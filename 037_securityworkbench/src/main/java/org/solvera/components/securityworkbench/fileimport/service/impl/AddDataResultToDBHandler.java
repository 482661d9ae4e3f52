/*
 * Keeps the per-row tallies of an import in its stored result record. The instance method is the
 * last chain step for a row, and AddDataToDBHandler and CheckDataHandler call the static
 * updateFailData when a row fails. Both load the record by the request's import id, or start a new
 * bean with zero counts when no id is set. Each then adds one to a counter and writes the record
 * back. CheckDataHandler's loop hands over rows of one import one after another, so these
 * read-increment-update steps never overlap within that import.
 */
package org.solvera.components.securityworkbench.fileimport.service.impl;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.FileImportHandler;
import org.solvera.components.securityworkbench.importresult.bean.ImportResultBean;
import org.solvera.components.securityworkbench.importresult.service.IImportResultService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.securityworkbench.fileimport.service.impl.AddDataResultToDBHandler")
public class AddDataResultToDBHandler extends FileImportHandler {

	private Log log = LogFactory.getLog(AddDataResultToDBHandler.class);
	
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.importresult.service.impl.ImportResultServiceImpl")
	private IImportResultService importResultService;
	
	@Override
	public void modifyDataInRequest(FileImportDataBean fileImportDataBean) throws Exception {
		log.debug(fileImportDataBean.getExcuteMsg());
		ExcelBean<?> excelBean = fileImportDataBean.getExcelBean();
		ImportResultBean importResultDetail = null;
		// With an import id the counts continue from the stored record, so each row adds to the
		// totals that earlier rows left.
		if(PropertyUtil.objectNotEmpty(fileImportDataBean.getImportResultId())){
			importResultDetail = importResultService.findImportResultById(fileImportDataBean.getImportResultId());
		}
		else{
			importResultDetail = new ImportResultBean();
			importResultDetail.setSuccessResultCount(0);
			importResultDetail.setFailResultCount(0);
		}
		// The outcome comes from the row bean's own flag, not from the request flag that
		// AddDataToDBHandler tests.
		if(excelBean.isExcuteFlag()){
			importResultDetail.setSuccessResultCount(importResultDetail.getSuccessResultCount()+1);
		}
		else{
			importResultDetail.setFailResultCount(importResultDetail.getFailResultCount()+1);
			// Failure messages pile up: the row's message is appended to the stored error text,
			// with no separator added here.
			importResultDetail.setErrorMessage((PropertyUtil.objectNotEmpty(importResultDetail.getErrorMessage())?importResultDetail.getErrorMessage():"")+fileImportDataBean.getExcuteMsg().toString());
		}
		importResultDetail.setResultId(fileImportDataBean.getImportResultId());
		// Completion test, e.g. total 3 with 2 successes stored: this row's success gives 3 >= 3,
		// so the state becomes 2. The >= also holds once the counts pass the total.
		if(importResultDetail.getSuccessResultCount() + importResultDetail.getFailResultCount() >= importResultDetail.getTotalDataCount()){
			importResultDetail.setExportState(2);
		}
		importResultService.updateImportResult(importResultDetail);
		// In the chain built by FileImportService this handler is the last link, so no handler
		// follows it there.
		if(null != this.getNextHandler()){
			this.getNextHandler().modifyDataInRequest(fileImportDataBean);
		}
	}
	
	/**
	 * [功能描述]：修改失败数量。抛异常时，修改导入结果
	 */
	public static void updateFailData(FileImportDataBean fileImportDataBean,ExcelBean<?> excelBean,String errorMsg){
		// Fetched from the Spring context by name, because a static method cannot use the injected
		// field.
		IImportResultService importResultService = (IImportResultService) SpringBeanUtils.getBean("org.solvera.components.securityworkbench.importresult.service.impl.ImportResultServiceImpl");
		ImportResultBean importResultDetail = null;
		if(PropertyUtil.objectNotEmpty(fileImportDataBean.getImportResultId())){
			importResultDetail = importResultService.findImportResultById(fileImportDataBean.getImportResultId());
		}
		else{
			importResultDetail = new ImportResultBean();
			importResultDetail.setSuccessResultCount(0);
			importResultDetail.setFailResultCount(0);
		}

		// Appends errorMsg to the stored text when both exist. An empty errorMsg adds nothing, and
		// with no stored text the result is errorMsg or an empty string.
		String sysErrorMsg = PropertyUtil.objectNotEmpty(importResultDetail.getErrorMessage())?
				importResultDetail.getErrorMessage()+(PropertyUtil.objectNotEmpty(errorMsg)? errorMsg : ""):
					(PropertyUtil.objectNotEmpty(errorMsg)? errorMsg: "");
		importResultDetail.setFailResultCount(importResultDetail.getFailResultCount()+1);
		importResultDetail.setErrorMessage(sysErrorMsg);
		importResultDetail.setResultId(fileImportDataBean.getImportResultId());
		
		// On the row that completes the count, the upload temp folder path is also passed to
		// File.delete when it exists.
		if(importResultDetail.getSuccessResultCount() + importResultDetail.getFailResultCount() >= importResultDetail.getTotalDataCount()){
			importResultDetail.setExportState(2);
			File tempFile = new File(fileImportDataBean.getUploadTempFolder());
			if(tempFile.exists()){
				tempFile.delete();
			}
		}
		importResultService.updateImportResult(importResultDetail);
	}

}
