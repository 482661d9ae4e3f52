/*
 * Web entry point for workbench imports. importFile copies the request settings, every parameter,
 * the session user and the current scope code into a FileImportDataBean, then runs
 * fileImportService.addDataByBatch. It uses importResultId and syn to decide what goes into the
 * model. findImportResult reads a stored result by id, and downloadFileModel streams a template
 * from a bean looked up by name.
 */
package org.solvera.components.securityworkbench.fileimport.web;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.solvera.components.securityworkbench.fileimport.service.IFileImportService;
import org.solvera.components.securityworkbench.importresult.bean.ImportResultBean;
import org.solvera.components.securityworkbench.importresult.service.IImportResultService;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * 工作台导入对话框：上传Excel/zip交给导入bean（orgCode）处理、读取导入结果、下载导入模板
 */
@Controller("org.solvera.components.securityworkbench.fileimport.web.FileImportController")
@RequestMapping("/workbench/fileimport")
@ModuleResource(name="文件导入",code="importresult")
public class FileImportController {

	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.fileimport.service.impl.FileImportService")
	private IFileImportService fileImportService;

	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.importresult.service.impl.ImportResultServiceImpl")
	private IImportResultService importResultService;

	/**
	 * 导入：文件随请求上传，orgCode为导入bean名称，请求中的各参数放入otherParMap，用户和范围取自session。
	 * 同步（syn）时返回成功、失败数与提示信息；异步时返回导入结果id（findImportResult读取）
	 */
	@ModuleOperating(code="importresult-manage",name="导入",needAuth=true)
	@RequestMapping(value="/importFile",method = RequestMethod.POST)
	public String importFile(HttpServletRequest request, Model model, MultipartFile file, String orgCode, String srcOrgId,
			@RequestParam(defaultValue="1") int beginRow, boolean needExtractor, String uploadTempFileName, boolean syn) throws Exception {
		FileImportDataBean fileImportDataBean = new FileImportDataBean();
		fileImportDataBean.setOrgCode(orgCode);
		fileImportDataBean.setSrcOrgId(srcOrgId);
		fileImportDataBean.setBeginRow(beginRow);
		fileImportDataBean.setNeedExtractor(needExtractor);
		fileImportDataBean.setUploadTempFileName(uploadTempFileName);
		fileImportDataBean.setSyn(syn);
		Map<String, String> otherParMap = new HashMap<String, String>();
		// getParameter keeps only the first value, so ?tag=a&tag=b stores tag -> a; named
		// arguments such as orgCode also appear in this map.
		for (String name : request.getParameterMap().keySet()) {
			otherParMap.put(name, request.getParameter(name));
		}
		fileImportDataBean.setOtherParMap(otherParMap);
		// Always true on this endpoint, whereas a new FileImportDataBean defaults to false.
		fileImportDataBean.setNeedUploadToServer(true);
		fileImportDataBean.setSwbUser(SwbSessionUtils.getAuthUser(request));
		fileImportDataBean.setScopeCode(SwbUtils.findCurrentCode(request));
		fileImportService.addDataByBatch(file, fileImportDataBean);

		// Read after addDataByBatch returns, because the service records it on the shared bean.
		String importResultId = fileImportDataBean.getImportResultId();
		model.addAttribute("importResultId", importResultId);
		// There are three outcomes: no id, so excuteMsg explains the failure; an id with syn, so
		// the stored counts are reported; or an id without syn, which leaves only the id in the
		// model.
		if (importResultId == null) {
			//文件未能解析，没有导入结果
			model.addAttribute("successCount", 0);
			model.addAttribute("failCount", 0);
			model.addAttribute("message", fileImportDataBean.getExcuteMsg().toString());
		} else if (fileImportDataBean.isSyn()) {
			// Counts and the message come from the stored result, not from successCount and
			// failCount on the bean.
			ImportResultBean importResult = importResultService.findImportResultById(importResultId);
			model.addAttribute("successCount", importResult.getSuccessResultCount());
			model.addAttribute("failCount", importResult.getFailResultCount());
			model.addAttribute("message", importResult.getErrorMessage());
		}
		return "";
	}

	/**
	 * 导入结果（表 gt_import_result）
	 */
	@ModuleOperating(code="importresult-find",name="导入结果",needAuth=true)
	@RequestMapping("/findImportResult")
	public String findImportResult(Model model, String importResultId) {
		// Passes the id straight to the service, and the model gets whatever the service returns.
		model.addAttribute("importResult", importResultService.findImportResultById(importResultId));
		return "";
	}

	/**
	 * 下载模板：downloadCode为IDownloadFileModelService的bean名称
	 */
	@ModuleOperating(code="importresult-find",name="模板下载",needAuth=true)
	@RequestMapping("/downloadFileModel")
	public void downloadFileModel(HttpServletResponse response, String downloadCode) throws IOException {
		// downloadCode must name a bean that implements IDownloadFileModelService; any other bean
		// makes this cast throw ClassCastException.
		IDownloadFileModelService downloadFileModelService = (IDownloadFileModelService) SpringBeanUtils.getBean(downloadCode);
		InputStream is = downloadFileModelService.getFileInputStream();
		// A null stream from the service becomes a 404 response before any headers are set.
		if (is == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		response.setContentType("multipart/form-data");
		response.setHeader("Content-Disposition", "attachment;fileName=" + downloadFileModelService.getFileName());
		try {
			IOUtils.copy(is, response.getOutputStream());
		} finally {
			// Closing in finally releases the template stream even when the copy to the response
			// fails.
			is.close();
		}
	}
}
