/*
 * Per-row hooks for the arrangement import: a check during checkData after the time slot is
 * resolved, then calls just before and just after the row is saved in modifySingleExcel. The
 * implementation is looked up by the bean name held in the face_course_default_service setting.
 */
package org.solvera.components.gtclasses.facecoursearrangementimport.service;

import org.solvera.components.gtclasses.facecoursearrangementimport.bean.FaceCourseArrangementExcelBean;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;

public interface IDealFaceCourseArrangementImportService {
    /**
     * 处理单笔面授课程
     * @param facecouseArrangeExcelBean
     */
    public void checkSingleFaceCourseArrangement(FileImportDataBean fileImportDataBean , FaceCourseArrangementExcelBean facecouseArrangeExcelBean);

    /**
     * Runs after course and teacher IDs are resolved, so it can still change the row before it is
     * copied and saved.
     */
    public void saveBeforeAddBasicInfo(FileImportDataBean fileImportDataBean , FaceCourseArrangementExcelBean facecouseArrangeExcelBean);

    public void saveAfterAddBasicInfo(FileImportDataBean fileImportDataBean , FaceCourseArrangementExcelBean facecouseArrangeExcelBean);
}
