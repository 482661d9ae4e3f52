/*
 * Implements the import result service by handing each call to the injected MyBatis DAO. Only add
 * does work of its own: it stamps a fresh UUID on the bean before the insert, so the caller's
 * object carries the new key once the call returns.
 */
package org.solvera.components.securityworkbench.importresult.service.impl;

import java.util.UUID;

import org.solvera.components.securityworkbench.importresult.bean.ImportResultBean;
import org.solvera.components.securityworkbench.importresult.dao.IImportResultDao;
import org.solvera.components.securityworkbench.importresult.service.IImportResultService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.securityworkbench.importresult.service.impl.ImportResultServiceImpl")
public class ImportResultServiceImpl implements IImportResultService {

	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.importresult.dao.IImportResultDao")
	private IImportResultDao importResultDao;

	@Override
	public void addImportResult(ImportResultBean importResult) {
		// Overwrites any resultId the caller set, so each add creates a new key; the value is the
		// 36-character text form of a random UUID.
		importResult.setResultId(UUID.randomUUID().toString());
		importResultDao.addImportResult(importResult);
	}

	@Override
	public ImportResultBean findImportResultById(String resultId) {
		return importResultDao.findImportResultById(resultId);
	}

	@Override
	public int updateImportResult(ImportResultBean importResult) {
		return importResultDao.updateImportResult(importResult);
	}
}
