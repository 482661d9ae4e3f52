/*
 * Writes audit records through a JdbcTemplate on the dataSource bean. The constructor creates the
 * table when it is absent, so the table exists before the first addAuditLog call. Each call
 * inserts exactly one row.
 */
package org.solvera.core.module.auditlog.service.impl;

import java.util.UUID;

import javax.sql.DataSource;

import org.solvera.core.module.auditlog.bean.AuditLogBean;
import org.solvera.core.module.auditlog.service.IAuditLogService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 审计日志保存到表 solvera_audit_log（启动时创建）
 */
@Service("org.solvera.core.module.auditlog.service.impl.AuditLogServiceImpl")
public class AuditLogServiceImpl implements IAuditLogService {

	private final JdbcTemplate jdbcTemplate;

	@Autowired
	public AuditLogServiceImpl(@Qualifier("dataSource") DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
		// IF NOT EXISTS makes repeated startups harmless, but an existing table is never altered,
		// so column changes here do not reach an existing table.
		jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS solvera_audit_log ("
				+ "AUDIT_LOG_ID VARCHAR(36) NOT NULL PRIMARY KEY, MODULE_NAME VARCHAR(200), OPERATE_NAME VARCHAR(200),"
				+ " OPERATE_TYPE VARCHAR(50), OPERATE_USER_ID VARCHAR(64), OPERATE_USER_NAME VARCHAR(200),"
				+ " OPERATE_STATE INT, OPERATE_CONTENT TEXT, OPERATE_IP VARCHAR(64), OPERATE_URL VARCHAR(500),"
				+ " OPERATE_TIME DATETIME)");
	}

	@Override
	public void addAuditLog(AuditLogBean auditLog) {
		// Each call generates a fresh random UUID key, so logging the same bean twice stores two
		// rows. The column list must stay in step with the argument order below.
		jdbcTemplate.update("INSERT INTO solvera_audit_log (AUDIT_LOG_ID, MODULE_NAME, OPERATE_NAME, OPERATE_TYPE,"
				+ " OPERATE_USER_ID, OPERATE_USER_NAME, OPERATE_STATE, OPERATE_CONTENT, OPERATE_IP, OPERATE_URL, OPERATE_TIME)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				UUID.randomUUID().toString(), auditLog.getModuleName(), auditLog.getOperateName(), auditLog.getOperateType(),
				auditLog.getOperateUserId(), auditLog.getOperateUserName(), auditLog.getOperateState(),
				auditLog.getOperateContent(), auditLog.getOperateIp(), auditLog.getOperateUrl(), auditLog.getOperateTime());
	}
}
