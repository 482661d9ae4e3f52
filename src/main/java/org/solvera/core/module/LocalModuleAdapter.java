/*
 * Supplies defaults so a plugin class only overrides what differs. The code and group id are the
 * plugin's package name, the name falls back to the code, the version is 1.0.0, and the arrays and
 * lists are empty. checkInstall returns true, so nothing is installed unless a subclass overrides
 * it; tableExist is offered for such checks.
 */
package org.solvera.core.module;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * LocalModule 的默认实现，模块 id 为插件类的包名
 */
public abstract class LocalModuleAdapter implements LocalModule, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public String code() {
		return getClass().getPackage().getName();
	}

	@Override
	public String name() {
		return code();
	}

	@Override
	public Version version() {
		return new Version(1, 0, 0);
	}

	@Override
	public Developer[] developers() {
		return new Developer[0];
	}

	@Override
	public DependencyModule[] dependencyModules() {
		return new DependencyModule[0];
	}

	@Override
	public List<Version> historyVersions() {
		return new ArrayList<Version>();
	}

	@Override
	public String groupId() {
		return getClass().getPackage().getName();
	}

	@Override
	public String artifactId() {
		String pkg = getClass().getPackage().getName();
		// Returns the last package segment: org.solvera.components.serialnumber gives
		// serialnumber, and a package with no dots is returned whole.
		return pkg.substring(pkg.lastIndexOf('.') + 1);
	}

	@Override
	public boolean checkInstall() {
		return true;
	}

	@Override
	public boolean checkStatus() {
		return true;
	}

	@Override
	public void afterInstall() {
	}

	/**
	 * 所有表都存在时返回 true（忽略大小写，当前库）
	 */
	protected boolean tableExist(String... tableNames) {
		// Looks up the dataSource bean. DataSourceUtils joins any connection already bound to the
		// current transaction, and the finally block releases it the same way.
		DataSource dataSource = (DataSource) SpringBeanUtils.getBean("dataSource");
		Connection con = DataSourceUtils.getConnection(dataSource);
		try {
			for (String tableName : tableNames) {
				// Checks only the current schema via database() and matches names in any case. It
				// returns false at the first missing table; when no names are given, the result is
				// true.
				PreparedStatement ps = con.prepareStatement("select count(*) from information_schema.tables"
						+ " where table_schema = database() and lower(table_name) = lower(?)");
				try {
					ps.setString(1, tableName);
					ResultSet rs = ps.executeQuery();
					rs.next();
					if (rs.getInt(1) == 0) {
						return false;
					}
				} finally {
					ps.close();
				}
			}
			return true;
		} catch (java.sql.SQLException e) {
			throw new IllegalStateException(e);
		} finally {
			DataSourceUtils.releaseConnection(con, dataSource);
		}
	}
}
