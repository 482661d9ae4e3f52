/*
 * Excel import rule whose manual check looks up the students of the class named by the static
 * classId through the injected class-student service. It then prints a marker line and returns
 * false for every cell it is given.
 */
package org.solvera.components.gtclasses.classstu.bean;

import java.util.HashMap;
import java.util.Map;

import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ManualExcelRule;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtclasses.classstu.bean.ClassStuManualRule")
public class ClassStuManualRule extends ManualExcelRule {


    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
    private IClassStuService classStuService;

    public static Map<String, Integer> loginCountMap = new HashMap<>();

    /**
     * Static, so one value is shared by every instance and thread. It must be set before
     * manualCheck runs, or the query goes to the service with a null class id.
     */
    public static String classId = null;

    /**
     * Ignores its cell value, row, column and bean arguments. The outcome depends only on the
     * static classId.
     */
    @Override
    public boolean manualCheck(String cellValue, int rowIndex, int cellIndex, ExcelBean excelBean) {
        ClassStuQuery classStuQuery = new ClassStuQuery();
        classStuQuery.setQueryClassId(classId);
        classStuService.findClassStuList(classStuQuery);
        System.out.println("=============");
        return false;
    }
}
