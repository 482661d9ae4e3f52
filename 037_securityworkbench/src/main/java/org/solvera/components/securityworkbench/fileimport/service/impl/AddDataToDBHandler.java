/*
 * Second chain step for one row. It skips a row that an earlier step already failed. Otherwise it
 * runs the business processing of the IDealDataService bean named by the org code, records a
 * failure through AddDataResultToDBHandler.updateFailData, and forwards only rows that succeeded
 * to the next handler.
 */
package org.solvera.components.securityworkbench.fileimport.service.impl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.FileImportHandler;
import org.solvera.components.securityworkbench.fileimport.service.IDealDataService;
import org.solvera.components.securityworkbench.importresult.service.IImportResultService;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.securityworkbench.fileimport.service.impl.AddDataToDBHandler")
public class AddDataToDBHandler extends FileImportHandler {

	private Log log = LogFactory.getLog(AddDataToDBHandler.class);
	
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.importresult.service.impl.ImportResultServiceImpl")
	private IImportResultService importResultService;
	
	@Override
	public void modifyDataInRequest(FileImportDataBean fileImportDataBean) throws Exception{
		// An already failed row returns without changing the result counts.
		if(!fileImportDataBean.isExcuteFlag()){
			log.error(fileImportDataBean.getExcuteMsg());
			return;
		}
		// The org code is used directly as the Spring bean name of the business service.
		IDealDataService dealDataService = (IDealDataService) SpringBeanUtils.getBean(fileImportDataBean.getOrgCode());
		//业务数据处理
		try{
			dealDataService.modifyProcess(fileImportDataBean);
		}catch(Exception e){
			// Exceptions from modifyProcess are logged and the row is marked as failed by
			// setting excuteFlag to false.
			log.error(e.getMessage());
			fileImportDataBean.setExcuteFlag(false);
		}
		//更新导入数据结果详情
		if(!fileImportDataBean.isExcuteFlag()){
			// The failed row stops here, so the next handler never counts it as a success.
			AddDataResultToDBHandler.updateFailData(fileImportDataBean,fileImportDataBean.getExcelBean(),fileImportDataBean.getExcuteMsg().toString());
			return;
		}
		if(null != this.getNextHandler()){
			this.getNextHandler().modifyDataInRequest(fileImportDataBean);
		}
	}
	
}
