package org.solvera.components.simplereport.report.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.simplereport.report.bean.ReportBaseEntity;

/**
 * @ClassName: IReportService
 * @Description: 报表数据查询接口
 */
public interface IReportService {

	/**
	 * 根据sql查询结果
	 * 
	 * @param reportBase
	 *            报表查询参数
	 * @return 查询结果
	 */
	public List<Map<Object, Object>> findReportData(
			ReportBaseEntity reportBase);
}
