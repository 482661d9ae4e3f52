/*
 * Runs a report query by resolving a DAO bean from the Spring context, using the name in
 * functionCode, and passing the request to that bean's findReportBySql.
 */
package org.solvera.components.simplereport.report.service.impl;

import java.util.List;
import java.util.Map;

import org.solvera.components.simplereport.report.bean.ReportBaseEntity;
import org.solvera.components.simplereport.report.dao.IReportDao;
import org.solvera.components.simplereport.report.service.IReportService;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.stereotype.Service;

/**
 * @ClassName: ReportServiceImpl
 * @Description: 报表数据查询接口实现
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
@Service("org.solvera.components.simplereport.report.service.impl.ReportServiceImpl")
public class ReportServiceImpl implements IReportService
{
	@Override
	public List<Map<Object, Object>> findReportData(
			ReportBaseEntity reportBase)
	{
		// A null or empty functionCode skips the lookup and returns null.
		if (reportBase.getFunctionCode() != null
				&& !"".equals(reportBase
						.getFunctionCode()))
		{
			try
			{
				IReportDao beanDao = (IReportDao) SpringBeanUtils
						.getBean(reportBase
								.getFunctionCode());
				// A null bean gives a null result instead of a query.
				if (beanDao == null)
				{
					return null;
				}
				return beanDao.findReportBySql(
						reportBase);
			} catch (Exception e)
			{
				// Any exception from the lookup or the query is rethrown with the function code
				// attached, so the failing report can be identified.
				throw new IllegalStateException("报表数据查询失败: "
						+ reportBase.getFunctionCode(), e);
			}
		}

		return null;
	}

}
