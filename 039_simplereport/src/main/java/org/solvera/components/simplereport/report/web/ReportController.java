/*
 * Exposes two endpoints under /workbench/report. Each binds the request parameters into a
 * ReportBaseEntity and calls the report service. The POST endpoint stores the returned rows on the
 * entity. The GET endpoint passes the rows, together with the title and headings taken from the
 * request, to the Excel export.
 */
package org.solvera.components.simplereport.report.web;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.simplereport.report.bean.ReportBaseEntity;
import org.solvera.components.simplereport.report.service.IReportService;
import org.solvera.components.utils.excel.download.ExcelExport;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: ReportController
 * @Description: 报表模块
 */
@Controller("org.solvera.components.simplereport.report.web.ReportController")
@RequestMapping("/workbench/report")
public class ReportController
{
	/**
	 * Injected by qualifier, which must equal the name the service implementation is registered
	 * under.
	 */
	@Autowired
	@Qualifier("org.solvera.components.simplereport.report.service.impl.ReportServiceImpl")
	private IReportService reportService;

	@RequestMapping(value = "/findReportData", method = RequestMethod.POST)
	public String findReportData(
			ReportBaseEntity reportBase,
			Model model)
	{
		// The rows are stored on the bound entity, and the result can be null when functionCode is
		// missing. The model is left unchanged.
		reportBase.setResultList(
				reportService.findReportData(
						reportBase));
		return "";
	}

	@RequestMapping(value = "/reportImportExcel", method = RequestMethod.GET)
	@ResponseBody
	public String reportImportExcel(
			ReportBaseEntity reportBase,
			Model model,
			HttpServletResponse response,
			HttpServletRequest request) throws IOException
	{
		// The Excel title and headings come from the bound request parameters. The service does
		// not fill them in, so the caller must send them.
		List<Map<Object, Object>> reportData = reportService.findReportData(reportBase);
		ExcelExport.downloadExcelMap(response, reportBase.getReportHeadName(), reportBase.getColumnName(), reportData);
		return "";
	}

}
