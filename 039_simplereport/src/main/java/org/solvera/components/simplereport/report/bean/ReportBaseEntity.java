/*
 * Carries a report request and its results between the controller, the report service and the
 * report DAOs. It holds up to four query values, the DAO bean name in functionCode, and the title,
 * column headings and result rows. The request supplies the query values and functionCode. The
 * rows are filled in later from the service result. Column headings are set by the DAO's
 * setReportInfo or come from the request.
 */
package org.solvera.components.simplereport.report.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: ReportBaseEntity
 * @Description: 页面参数
 */
public class ReportBaseEntity implements Serializable
{
	private static final long serialVersionUID = 1L;
	// A为查询项1在查询栏中对应的名字
	private String queryA;
	// B为查询项2在查询栏中对应的名字
	private String queryB;
	// C为查询项3在查询栏中对应的名字
	private String queryC;
	// D为查询项4在查询栏中对应的名字
	private String queryD;

	// 报表DAO的bean名称
	private String functionCode;
	// 报表标题
	private String reportHeadName;
	// 列名
	private List<String> columnName = new ArrayList<String>();
	// 列数
	private Integer columnSize = new Integer(0);;
	// 查询数据项
	private List<String> queryItem = new ArrayList<String>();
	// 查询结果
	private List<Map<Object, Object>> resultList = new ArrayList<Map<Object, Object>>();

	/**
	 * The report service looks up a Spring bean by this name. When it is null or empty, no query
	 * runs.
	 */
	public String getFunctionCode()
	{
		return functionCode;
	}

	public void setFunctionCode(String functionCode)
	{
		this.functionCode = functionCode;
	}

	/**
	 * The course demo DAO uses this value as its course_id filter.
	 */
	public String getQueryA()
	{
		return queryA;
	}

	public void setQueryA(String queryA)
	{
		this.queryA = queryA;
	}

	public String getQueryB()
	{
		return queryB;
	}

	public void setQueryB(String queryB)
	{
		this.queryB = queryB;
	}

	public String getQueryC()
	{
		return queryC;
	}

	public void setQueryC(String queryC)
	{
		this.queryC = queryC;
	}

	public String getQueryD()
	{
		return queryD;
	}

	public void setQueryD(String queryD)
	{
		this.queryD = queryD;
	}

	public String getReportHeadName()
	{
		return reportHeadName;
	}

	public void setReportHeadName(String reportHeadName)
	{
		this.reportHeadName = reportHeadName;
	}

	public List<String> getQueryItem()
	{
		return queryItem;
	}

	public void setQueryItem(List<String> queryItem)
	{
		this.queryItem = queryItem;
	}

	/**
	 * The column count is recomputed from columnName on every read, so a value passed to
	 * setColumnSize lasts only until the next get. For example, two headings give 2.
	 */
	public Integer getColumnSize()
	{
		this.columnSize = this.columnName.size();
		return columnSize;
	}

	public void setColumnSize(Integer columnSize)
	{
		this.columnSize = columnSize;
	}

	public List<String> getColumnName()
	{
		return columnName;
	}

	/**
	 * The list reference is stored as given, so later changes the caller makes to it show through
	 * here.
	 */
	public void setColumnName(List<String> columnName)
	{
		this.columnName = columnName;
	}

	public List<Map<Object, Object>> getResultList()
	{
		return resultList;
	}

	/**
	 * The controller sets this from the service result, which is null when no DAO was resolved.
	 */
	public void setResultList(List<Map<Object, Object>> resultList)
	{
		this.resultList = resultList;
	}

}
