/*
 * Abstract base for report DAOs, used through findReportBySql. That method first lets the subclass
 * fill in the title and column names on the ReportBaseEntity, then asks it for the SQL and its
 * parameters. It runs these with a JdbcTemplate over the dataSource bean and returns one
 * insertion-ordered map per row.
 */
package org.solvera.components.simplereport.report.dao;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.solvera.components.simplereport.report.bean.ReportBaseEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * @ClassName: IReportDao
 * @Description: 报表DAO基类。子类（bean 名称即页面传入的 functionCode）给出查询SQL和报表标题、列名，
 *               本类执行SQL，每行按查询列的顺序放入 map（导出Excel时按此顺序写列）。
 */
public abstract class IReportDao<T> {

	@Autowired
	@Qualifier("dataSource")
	private DataSource dataSource;

	/**
	 * 查询SQL（"sql"：带 ? 占位符的SQL，"params"：Object[] 参数值）
	 */
	public abstract Map<String, Object> getSqlConstant(ReportBaseEntity reportBase);

	/**
	 * 设置报表标题和列名
	 */
	public abstract void setReportInfo(ReportBaseEntity reportBase);

	/**
	 * 设置报表标题、列名，并按子类给出的SQL查询报表数据
	 */
	public List<Map<Object, Object>> findReportBySql(ReportBaseEntity reportBase) {
		// Runs before getSqlConstant, so the SQL builder can read anything setReportInfo placed on
		// reportBase.
		setReportInfo(reportBase);
		Map<String, Object> sqlConstant = getSqlConstant(reportBase);
		// The map must hold a String under "sql" and an Object[] (or null for no bind values)
		// under "params", otherwise the casts throw ClassCastException. A new JdbcTemplate is
		// built on each call.
		return new JdbcTemplate(dataSource).query((String) sqlConstant.get("sql"), (Object[]) sqlConstant.get("params"),
				new RowMapper<Map<Object, Object>>() {
					@Override
					public Map<Object, Object> mapRow(ResultSet rs, int rowNum) throws SQLException {
						ResultSetMetaData metaData = rs.getMetaData();
						Map<Object, Object> row = new LinkedHashMap<Object, Object>();
						// JDBC column indexes start at 1, so the loop runs from 1 to
						// getColumnCount() inclusive.
						for (int i = 1; i <= metaData.getColumnCount(); i++) {
							// getColumnLabel gives the SQL alias when there is one, so aliases
							// become the map keys. If two columns share a label, the later value
							// replaces the earlier one, but the key keeps its first position.
							row.put(metaData.getColumnLabel(i), rs.getObject(i));
						}
						return row;
					}
				});
	}
}
