/*
 * Supplies the course demo report to the generic report DAO: a SQL query over GT_COURSE with its
 * bound parameters, plus the report title and column headings.
 */
package org.solvera.components.simplereport.demo.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.simplereport.report.bean.ReportBaseEntity;
import org.solvera.components.simplereport.report.dao.IReportDao;
import org.springframework.stereotype.Component;

/**
 * @ClassName: CourseInfoDao
 * @Description: 课程报表示例
 */
@Component("org.solvera.components.simplereport.demo.bean.CourseInfoDao")
public class CourseInfoDao extends IReportDao<CourseInfo> {
	public Map<String, Object> getSqlConstant(ReportBaseEntity reportBase) {
		Map<String, Object> result = new HashMap<String, Object>();
		// The 1=1 condition lets optional filters be appended the same way, each starting with "
		// and".
		StringBuffer sql = new StringBuffer("select course_Id as courseId,course_name as courseName from GT_COURSE where 1=1");
		List<String> params = new ArrayList<String>();
		// The course filter is added only when queryA is neither null nor empty. For example,
		// queryA "C01" gives "...where 1=1 and course_id=?" with params [C01].
		if (reportBase.getQueryA() != null && !"".equals(reportBase.getQueryA())) {
			sql.append(" and course_id=?");
			params.add(reportBase.getQueryA());
		}
		result.put("sql", sql.toString());
		// Parameters are stored as an Object array whose order matches the ? placeholders.
		result.put("params", params.toArray());
		return result;
	}

	public void setReportInfo(ReportBaseEntity reportBase) {
		reportBase.setReportHeadName("课程报表");
		// Heading order follows the select list: courseId first, then courseName.
		List<String> columnName = new ArrayList<String>();
		columnName.add("课程ID");
		columnName.add("课程名称");
		reportBase.setColumnName(columnName);
	}
}
