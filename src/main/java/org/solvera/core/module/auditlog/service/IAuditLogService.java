/*
 * Records one audit entry; AuditLogServiceImpl inserts it as a row.
 */
package org.solvera.core.module.auditlog.service;

import org.solvera.core.module.auditlog.bean.AuditLogBean;

/**
 * 审计日志服务
 */
public interface IAuditLogService {

	void addAuditLog(AuditLogBean auditLog);
}
