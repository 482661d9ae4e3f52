/*
 * First step of the import chain. It validates the whole parsed file once through the org's
 * IDealDataService. On failure it marks every row failed in the import record and removes the
 * uploaded temp folder. On success it feeds the parsed rows one by one to the next handler. This
 * runs either in the caller's thread or as one task on the IsConverTaskExecutor pool, in which
 * case the caller returns before any row is handled.
 */
package org.solvera.components.securityworkbench.fileimport.service.impl;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.FileImportHandler;
import org.solvera.components.securityworkbench.fileimport.service.IDealDataService;
import org.solvera.components.securityworkbench.importresult.bean.ImportResultBean;
import org.solvera.components.securityworkbench.importresult.service.IImportResultService;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.securityworkbench.fileimport.service.impl.CheckDataHandler")
public class CheckDataHandler extends FileImportHandler {

	private Log log = LogFactory.getLog(CheckDataHandler.class);
	
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.importresult.service.impl.ImportResultServiceImpl")
	private IImportResultService importResultService;
	
	@Override
	public void modifyDataInRequest(FileImportDataBean fileImportDataBean) throws Exception {
		// Returns without writing anything to the result record.
		if(!fileImportDataBean.isExcuteFlag()){
			log.error("校验前执行出错");
			return;
		}
		//获取业务数据处理实体
		IDealDataService dealDataService = (IDealDataService) SpringBeanUtils.getBean(fileImportDataBean.getOrgCode());
		//调用业务数据校验方法
		if(!dealDataService.checkData(fileImportDataBean)){
			//校验失败
			log.error(fileImportDataBean.getExcuteMsg().toString());
		    // Whole-file failure: total 50 gives 0 successes and 50 failures, with state 2 so the
		    // record reads as finished.
		    ImportResultBean importResultDetail = importResultService.findImportResultById(fileImportDataBean.getImportResultId());
		    importResultDetail.setSuccessResultCount(0);
		    importResultDetail.setFailResultCount(importResultDetail.getTotalDataCount());
			importResultDetail.setErrorMessage("本次结果未正常导入<br/>"+fileImportDataBean.getExcuteMsg().toString());
			importResultDetail.setExportState(2);
		    importResultService.updateImportResult(importResultDetail);
		    
		    //清除临时上传的文件
		    if(fileImportDataBean.isNeedUploadToServer()){
		    	File tempFile = new File(fileImportDataBean.getUploadTempFolder());
		    	if(tempFile.exists()){
		    	 	// Removes the folder and its contents, only for files that FileImportService
		    	 	// saved into a fresh temp folder.
		    	 	FileUtils.deleteDirectory(tempFile);
		    	}
		    }
		    return;
		}
		// With no next handler, validation passes but no row is processed.
		if(null != this.getNextHandler()){
			//同步方式导入
			if(fileImportDataBean.isSyn()){
				dealSingleData(fileImportDataBean);
			}else{
				//否则使用异步方式导入
				ThreadPoolTaskExecutor executor = (ThreadPoolTaskExecutor) SpringBeanUtils.getBean("IsConverTaskExecutor");
				executor.execute(new Runnable() {
					@Override
					public void run() {
						// The task uses the same request bean, so its import id and parse result
						// must not be changed after queueing.
						dealSingleData(fileImportDataBean);
					}
				});
			}
		}
	}
	
	/**
	 * [功能描述]：逐条处理excel中的数据，交由下一个处理器处理；出错时记录失败结果
	 */
	private void dealSingleData(FileImportDataBean fileImportDataBean){
		List<ExcelBean<?>> excelBeanList = fileImportDataBean.getExcelImportResult().getResultList();
		FileImportHandler nextHandler = getNextHandler();	
		//excel中数据进行数据处理
		for(ExcelBean<?> excelBean : excelBeanList){
			try{
				// The same request bean is reused for every row, so the flag and message are reset
				// each time. This keeps one row's failure from carrying into the next.
				fileImportDataBean.setExcuteFlag(true);
				fileImportDataBean.setExcuteMsg(new StringBuffer());
				fileImportDataBean.setExcelBean(excelBean);
				nextHandler.modifyDataInRequest(fileImportDataBean);
			}catch(Exception e){
				// A true flag means no failure was recorded for this row, so the exception text is
				// stored; otherwise the row's built message is used. The loop then continues with
				// the next row.
				AddDataResultToDBHandler.updateFailData(fileImportDataBean, excelBean, fileImportDataBean.isExcuteFlag()? e.toString():fileImportDataBean.getExcuteMsg().toString());
			}
		}
	}
}
