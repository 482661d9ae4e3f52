/*
 * Drives a spreadsheet import. It brings the file into a temp folder, either by saving the
 * multipart upload or by using a path already on the server, and optionally unpacks it there. It
 * parses rows from beginRow into beans of the class the org's IDealDataService supplies, and
 * creates an import record holding the row total. It then starts the check, process and record
 * handler chain. Most problems before the chain starts only set the request flag to false and
 * append to its message, so callers must read isExcuteFlag.
 */
package org.solvera.components.securityworkbench.fileimport.service.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.FileImportHandler;
import org.solvera.components.securityworkbench.fileimport.service.IDealDataService;
import org.solvera.components.securityworkbench.fileimport.service.IFileImportService;
import org.solvera.components.securityworkbench.importresult.bean.ImportResultBean;
import org.solvera.components.securityworkbench.importresult.service.IImportResultService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.components.utils.excel.ExcelUtil;
import org.solvera.components.utils.file.FileUtils;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.HtmlUtils;

@Service("org.solvera.components.securityworkbench.fileimport.service.impl.FileImportService")
public class FileImportService implements IFileImportService {
	
	private Log log = LogFactory.getLog(FileImportService.class);
	
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.importresult.service.impl.ImportResultServiceImpl")
	private IImportResultService importResultService;

	@Override
	public void addDataByBatch(MultipartFile file,FileImportDataBean fileImportDataBean) throws Exception {
		
		/**************************************************************************
		 * 文件上传与校验
		 **************************************************************************/
		//先进行文件上传到服务器
		if(fileImportDataBean.isNeedUploadToServer()){
			this.uploadFileToLocal(file, fileImportDataBean);
			// uploadFileToLocal has already set the flag and message for a missing or empty file,
			// so this only stops the import.
			if (null == file || file.isEmpty()) {
				return;
			}
		}
		else{
			// Server-side mode: the file must already exist at tempUploadFilePath.
			if(!PropertyUtil.objectNotEmpty(fileImportDataBean.getTempUploadFilePath())){
				log.error("服务器上传必须指定文件的绝对路径");
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("服务器上传必须指定文件的绝对路径。<br />"));
				return;
			}
			File tempFile = new File(fileImportDataBean.getTempUploadFilePath());
			if(!tempFile.exists()){
				log.error("服务器上对应文件不存在");
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("服务器上对应文件不存在。<br />"));
				return;
			}
			// Its parent directory becomes the temp folder, so the later read of folder + "/" +
			// file name finds the same file.
			fileImportDataBean.setUploadTempFolder(tempFile.getParentFile().getAbsolutePath());
		}
		// 获取业务数据处理实体
		IDealDataService dealDataService = (IDealDataService) SpringBeanUtils.getBean(fileImportDataBean.getOrgCode());
		//是否需要解压上传的文件
		if(fileImportDataBean.isNeedExtractor()){
			// With unpacking, uploadTempFileName keeps whatever the caller set, and the parse step
			// reads that name from the folder.
			FileUtils.ectract(fileImportDataBean.getTempUploadFilePath(), fileImportDataBean.getUploadTempFolder());
		}
		else{
			//未指定文件名时，获取文件名进行单文件的excel导入
			if(!PropertyUtil.objectNotEmpty(fileImportDataBean.getUploadTempFileName())){
				//获取文件名称
				if(PropertyUtil.objectNotEmpty(file)){
					// Only the last path segment of the client's name is kept, e.g. dir\a.xlsx
					// gives a.xlsx.
					fileImportDataBean.setUploadTempFileName(baseName(file.getOriginalFilename()));
				}
				else{
					// Only '/' counts as a separator here, e.g. in/b.xlsx gives b.xlsx. With no
					// '/', lastIndexOf is -1 and the whole path is kept.
					String fileName = fileImportDataBean.getTempUploadFilePath().substring(fileImportDataBean.getTempUploadFilePath().lastIndexOf("/")+1);
					fileImportDataBean.setUploadTempFileName(fileName);
				}
			}
		}
		
		/**************************************************************************
		 * 导入excel数据转成javabean并获得相应的处理器进行处理：<br/>
		 * 1、校验excel中数据是否存在问题<br/>
		 * 2、对校验通过的数据采用责任链模式进行校验 、处理（格式校验，业务校验，数据转化，持久化）<br/>
		 **************************************************************************/
		File tempExcelFile = new File(fileImportDataBean.getUploadTempFolder()+"/"+fileImportDataBean.getUploadTempFileName());
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(tempExcelFile);
			// Builds one bean per row from beginRow on, using the class of the service's sample
			// bean.
			ExcelImportResult importResult = ExcelUtil.excelParsing(inputStream,
					fileImportDataBean.getBeginRow(), dealDataService.findRealExcelBean().getClass());
			if (importResult.isResultSign()) {
				//excel转化成javabean成功
				//记录导入信息
			    ImportResultBean importResultDetail = new ImportResultBean();
			    // State 1 is set at creation, and the handlers set 2 once success plus failure
			    // reaches the total.
			    importResultDetail.setExportState(1);
			    importResultDetail.setExportTime(new Date());
			    importResultDetail.setExportUser(fileImportDataBean.getSwbUser().getName());
			    importResultDetail.setExportUserid(fileImportDataBean.getSwbUser().getEntityID());
			    // The total is the number of parsed rows, which the handlers' completion checks
			    // compare against.
			    importResultDetail.setTotalDataCount(importResult.getResultList().size());
			    importResultDetail.setFailResultCount(0);
			    importResultDetail.setSuccessResultCount(0);
			    importResultDetail.setOrgCode(fileImportDataBean.getOrgCode());
			    importResultService.addImportResult(importResultDetail);
				
				// 传入importResultId唯一标识这次导入
				fileImportDataBean.setImportResultId(importResultDetail.getResultId());
				fileImportDataBean.setExcelImportResult(importResult);
				// Until the chain runs, excelBean holds the service's sample bean;
				// CheckDataHandler replaces it with each row.
				fileImportDataBean.setExcelBean(dealDataService.findRealExcelBean());
				//初始化责任链并设置与调用第一个处理
				initAndExcuteHandler(fileImportDataBean);
			} else {
				//excel转化成javabean失败
				if(importResult.getErrorMessage().toString().contains("此单元格的数据不能为空值")){
					// The parser's empty-cell message is replaced by a fixed hint. Other parser
					// text is HTML-escaped because the message is built with <br /> markup.
					fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("请确保所有非不为空单元格均不为空。另请删除指定Excel下的空行。<br />"));
				}
				else{
					fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append(HtmlUtils.htmlEscape(importResult.getErrorMessage().toString(), "UTF-8")+"<br />"));
				}
				// No import record was created on this path, so the failure shows only on the
				// request.
				fileImportDataBean.setExcuteFlag(false);
				return;
			}
		} catch (FileNotFoundException e) {
			//手动上传必须选择文件，文件必须存在
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("指定Excel不存在。<br />"));
			fileImportDataBean.setExcuteFlag(false);
		}finally{
			if(null != inputStream){
				// Parsing has already finished here, so an asynchronous row task does not need the
				// stream.
				inputStream.close();
			}
		}
	}
	
	/**
	 * [功能描述]：将上传的文件保存到本地临时位置（无论上传的是单excel还是excel压缩包）
	 * @param file
	 * @param fileImportDataBean
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	private void uploadFileToLocal(MultipartFile file,FileImportDataBean fileImportDataBean) throws IllegalStateException, IOException{
		//存放的临时路径
		String tempFileFolder = new File(System.getProperty("java.io.tmpdir"), UUID.randomUUID().toString()).getAbsolutePath();
		// Each upload gets a new random folder under java.io.tmpdir, so two uploads never share a
		// file path. The folder is recorded even when no file is given.
		fileImportDataBean.setUploadTempFolder(tempFileFolder);
		if (null != file && !file.isEmpty()) {
			File localFile = new File(tempFileFolder+"/"+baseName(file.getOriginalFilename()));
			// Rejects a name that resolves outside the temp folder, e.g. a base name of ".." whose
			// canonical parent is above it.
			if(!localFile.getCanonicalFile().getParentFile().equals(new File(tempFileFolder).getCanonicalFile())){
				throw new IOException("Invalid upload file name: " + file.getOriginalFilename());
			}
			if(!localFile.getParentFile().exists()){
				// Creates the random folder, which does not exist yet.
				localFile.getParentFile().mkdirs();
			}
			//记录临时文件存放的绝对路径（存放上传到服务器上的文件）
			fileImportDataBean.setTempUploadFilePath(localFile.getAbsolutePath());
			file.transferTo(localFile);
		}else{
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("手动上传必须选择上传文件。<br />"));
		}
	}
	
	private static String baseName(String fileName){
		if(fileName == null){
			return null;
		}
		// Cuts after whichever separator comes last, e.g. a/b\c.xls gives c.xls. With none,
		// max(-1, -1) + 1 = 0 keeps the whole name.
		return fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'))+1);
	}
	
	/**
	 * [功能描述]：获取责任链中的处理器（将其串联），并进行第一个处理器的调用
	 * <br/> 	1、获取责任链的处理器（数据校验、数据处理、导入结果记录），并串联
	 * <br/>	2、进行第一个处理器的调用
	 */
	private void initAndExcuteHandler(FileImportDataBean fileImportDataBean) throws Exception{
		//将责任链处理器合并为一个链条
		//取得责任链中的第一个责任节点
		FileImportHandler fstHandler = 
				(FileImportHandler) SpringBeanUtils.getBean("org.solvera.components.securityworkbench.fileimport.service.impl.CheckDataHandler");
		//设置次责任节点
		FileImportHandler secondHandler = 
				(FileImportHandler) SpringBeanUtils.getBean("org.solvera.components.securityworkbench.fileimport.service.impl.AddDataToDBHandler");
		//设置第三责任节点
		FileImportHandler thirdHandler = 
				(FileImportHandler) SpringBeanUtils.getBean("org.solvera.components.securityworkbench.fileimport.service.impl.AddDataResultToDBHandler");
	
		// The links are set on every call before the first handler runs, in the order check,
		// process, record.
		fstHandler.setNextHandler(secondHandler);
		secondHandler.setNextHandler(thirdHandler);
		
		//调用责任链
		try {
			// In synchronous mode this returns after every row is handled; otherwise it returns
			// once the row task is queued.
			fstHandler.modifyDataInRequest(fileImportDataBean);
		} catch (Exception e) {
			// Exceptions leaving the chain are printed and rethrown, so addDataByBatch fails and
			// the pending import record is rolled back with it.
			e.printStackTrace();
			throw e;
		}
	}

}
