/*
 * Mutable state for one import run. The controller fills in the request settings, and the handler
 * chain and IDealDataService implementations read them and record results. excuteFlag and
 * excuteMsg collect failures as rows are checked, while successCount, failCount and importResultId
 * carry the outcome back to the caller.
 */
package org.solvera.components.securityworkbench.fileimport.bean;

import java.util.Map;

import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelImportResult;

/**
 * 一次Excel/zip导入的参数与处理状态，在责任链各处理器间传递。
 * orgCode为处理业务数据的IDealDataService的bean名称。
 */
public class FileImportDataBean {

	private String orgCode;

	/**
	 * Defaults to 1, matching the controller's default for the beginRow request parameter.
	 */
	private int beginRow = 1;

	private boolean needUploadToServer;

	private boolean needExtractor;

	/**
	 * When this is true and an import result exists, the controller reads counts and the message
	 * from the stored result; otherwise it returns only importResultId.
	 */
	private boolean syn;

	private String tempUploadFilePath;

	private String uploadTempFolder;

	private String uploadTempFileName;

	private SwbAuthUser swbUser;

	/**
	 * Filled by the controller from SwbUtils.findCurrentCode on the request.
	 */
	private String scopeCode;

	private String srcOrgId;

	/**
	 * Every request parameter by name, first value only, as put in by the controller.
	 */
	private Map<String, String> otherParMap;

	/**
	 * Stays null when no import result was created; the controller then reports excuteMsg with
	 * zero counts.
	 */
	private String importResultId;

	private ExcelImportResult excelImportResult;

	private ExcelBean<?> excelBean;

	/**
	 * Starts true; the DealDataAbstract checks set it to false on a missing file or unknown
	 * dictionary text and never set it back.
	 */
	private boolean excuteFlag = true;

	/**
	 * Appended in place by DealDataAbstract, whose setExcuteMsg calls pass back the same buffer;
	 * the messages contain <br /> breaks.
	 */
	private StringBuffer excuteMsg = new StringBuffer();

	private int successCount;

	private int failCount;

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public int getBeginRow() {
		return beginRow;
	}

	public void setBeginRow(int beginRow) {
		this.beginRow = beginRow;
	}

	public boolean isNeedUploadToServer() {
		return needUploadToServer;
	}

	public void setNeedUploadToServer(boolean needUploadToServer) {
		this.needUploadToServer = needUploadToServer;
	}

	public boolean isNeedExtractor() {
		return needExtractor;
	}

	public void setNeedExtractor(boolean needExtractor) {
		this.needExtractor = needExtractor;
	}

	public boolean isSyn() {
		return syn;
	}

	public void setSyn(boolean syn) {
		this.syn = syn;
	}

	public String getTempUploadFilePath() {
		return tempUploadFilePath;
	}

	public void setTempUploadFilePath(String tempUploadFilePath) {
		this.tempUploadFilePath = tempUploadFilePath;
	}

	public String getUploadTempFolder() {
		return uploadTempFolder;
	}

	public void setUploadTempFolder(String uploadTempFolder) {
		this.uploadTempFolder = uploadTempFolder;
	}

	public String getUploadTempFileName() {
		return uploadTempFileName;
	}

	public void setUploadTempFileName(String uploadTempFileName) {
		this.uploadTempFileName = uploadTempFileName;
	}

	public SwbAuthUser getSwbUser() {
		return swbUser;
	}

	public void setSwbUser(SwbAuthUser swbUser) {
		this.swbUser = swbUser;
	}

	public String getScopeCode() {
		return scopeCode;
	}

	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}

	public String getSrcOrgId() {
		return srcOrgId;
	}

	public void setSrcOrgId(String srcOrgId) {
		this.srcOrgId = srcOrgId;
	}

	public Map<String, String> getOtherParMap() {
		return otherParMap;
	}

	public void setOtherParMap(Map<String, String> otherParMap) {
		this.otherParMap = otherParMap;
	}

	public String getImportResultId() {
		return importResultId;
	}

	public void setImportResultId(String importResultId) {
		this.importResultId = importResultId;
	}

	public ExcelImportResult getExcelImportResult() {
		return excelImportResult;
	}

	public void setExcelImportResult(ExcelImportResult excelImportResult) {
		this.excelImportResult = excelImportResult;
	}

	public ExcelBean<?> getExcelBean() {
		return excelBean;
	}

	public void setExcelBean(ExcelBean<?> excelBean) {
		this.excelBean = excelBean;
	}

	public boolean isExcuteFlag() {
		return excuteFlag;
	}

	public void setExcuteFlag(boolean excuteFlag) {
		this.excuteFlag = excuteFlag;
	}

	public StringBuffer getExcuteMsg() {
		return excuteMsg;
	}

	public void setExcuteMsg(StringBuffer excuteMsg) {
		this.excuteMsg = excuteMsg;
	}

	public int getSuccessCount() {
		return successCount;
	}

	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}

	public int getFailCount() {
		return failCount;
	}

	public void setFailCount(int failCount) {
		this.failCount = failCount;
	}
}
