/*
 * Base for import row handlers: modifyProcess passes the current row bean to modifySingleExcel,
 * and subclasses use the helpers to check attached files, read text files and map dictionary text
 * to keys. The helpers report problems by clearing excuteFlag and appending HTML-escaped lines to
 * excuteMsg instead of throwing, so one row can collect several messages. File lookups resolve
 * against uploadTempFolder, which must be set first, since new File(null) throws
 * NullPointerException.
 */
package org.solvera.components.securityworkbench.fileimport.service;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.springframework.web.util.HtmlUtils;

/**
 * 业务导入的基类：逐行处理交给modifySingleExcel
 */
public abstract class DealDataAbstract implements IDealDataService {

	@Override
	public void modifyProcess(FileImportDataBean fileImportDataBean) throws Exception {
		modifySingleExcel(fileImportDataBean, fileImportDataBean.getExcelBean());
	}

	public abstract void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception;

	/**
	 * 验证Excel中填写的文件（多个以逗号分隔，相对上传临时目录）是否都随导入文件一起上传；
	 * 缺少文件时本次导入标记为失败并记录原因
	 */
	protected boolean verifyFileExist(FileImportDataBean fileImportDataBean, String name, String filePaths) {
		boolean exist = true;
		// Each listed path is checked even after a miss, so "a.png,b.png" with both files missing
		// adds two messages.
		for (String filePath : filePaths.split(",")) {
			File file = findUploadFile(fileImportDataBean, filePath);
			if (file == null || !file.isFile()) {
				exist = false;
				fileImportDataBean.setExcuteFlag(false);
				// Cell text is escaped because the message itself is HTML with <br /> breaks.
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("名称为[" + HtmlUtils.htmlEscape(name, "UTF-8") + "]对应的文件[" + HtmlUtils.htmlEscape(filePath, "UTF-8") + "]不存在。<br />"));
			}
		}
		return exist;
	}

	/**
	 * 读取上传临时目录下内容文件的文本（UTF-8）；路径为空或文件不存在时返回null
	 */
	protected String fillRealContent(FileImportDataBean fileImportDataBean, String name, String contentPath) {
		if (!PropertyUtil.objectNotEmpty(contentPath)) {
			return null;
		}
		File file = findUploadFile(fileImportDataBean, contentPath);
		if (file == null || !file.isFile()) {
			return null;
		}
		try {
			return FileUtils.readFileToString(file, "UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * 上传临时目录下的文件；不在该目录内的路径（如“../x”）返回null
	 */
	private File findUploadFile(FileImportDataBean fileImportDataBean, String filePath) {
		try {
			// Canonical forms resolve ".." and links, so the prefix test below compares real
			// locations.
			File base = new File(fileImportDataBean.getUploadTempFolder()).getCanonicalFile();
			File file = new File(base, filePath).getCanonicalFile();
			return file.toPath().startsWith(base.toPath()) ? file : null;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * 把Excel中的字典文字换成字典键；空单元格不查，返回null；字典中没有该文字时返回null，并把导入标为失败、记下提示信息
	 */
	protected String findRealValueByDict(FileImportDataBean fileImportDataBean, ExcelBean<?> excelBean, List<DictDto> dictList, String dictValue) {
		// An empty cell is not an error and leaves excuteFlag unchanged.
		if (!PropertyUtil.objectNotEmpty(dictValue)) {
			return null;
		}
		if (dictList != null) {
			for (DictDto dict : dictList) {
				// The first entry with an equal value wins: text "Male" mapped to key "1" returns
				// "1", while "Mal" falls through to the failure below.
				if (dict.getDictValue() != null && dict.getDictValue().equals(dictValue)) {
					return dict.getDictKey();
				}
			}
		}
		fileImportDataBean.setExcuteFlag(false);
		fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("[" + HtmlUtils.htmlEscape(dictValue, "UTF-8") + "]在字典中不存在<br/>"));
		return null;
	}
}
