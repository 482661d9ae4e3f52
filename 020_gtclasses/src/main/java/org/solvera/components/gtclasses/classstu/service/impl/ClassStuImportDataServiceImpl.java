/*
 * Implements the generic Excel import callback for class students; importDataFrmExcel ignores the
 * parsed rows and only prints a message.
 */
package org.solvera.components.gtclasses.classstu.service.impl;

import java.util.List;

import org.solvera.components.utils.excel.IImportDataService;
import org.springframework.stereotype.Service;

@Service(value = "org.solvera.components.gtclasses.classstu.service.impl.ClassStuImportDataServiceImpl")
public class ClassStuImportDataServiceImpl implements IImportDataService {
	
	@Override
	public void importDataFrmExcel(List resultList) {
		System.out.println("well done");
	}

}
