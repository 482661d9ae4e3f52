/*
 * MyBatis mapper interface for import result records, registered under its full interface name,
 * which the service implementation uses as its injection qualifier.
 */
package org.solvera.components.securityworkbench.importresult.dao;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.securityworkbench.importresult.bean.ImportResultBean;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.securityworkbench.importresult.dao.IImportResultDao")
public interface IImportResultDao {

	public void addImportResult(ImportResultBean importResult);

	public ImportResultBean findImportResultById(@Param("resultId") String resultId);

	/**
	 * Returns the count that the mapped update reports for the rows it changed.
	 */
	public int updateImportResult(ImportResultBean importResult);
}
