/*
 * Service contract for creating, fetching and updating import result records. Its implementation
 * hands each call to the MyBatis DAO.
 */
package org.solvera.components.securityworkbench.importresult.service;

import org.solvera.components.securityworkbench.importresult.bean.ImportResultBean;

public interface IImportResultService {

	/**
	 * 新增导入结果，resultId写回bean
	 */
	public void addImportResult(ImportResultBean importResult);

	public ImportResultBean findImportResultById(String resultId);

	public int updateImportResult(ImportResultBean importResult);
}
