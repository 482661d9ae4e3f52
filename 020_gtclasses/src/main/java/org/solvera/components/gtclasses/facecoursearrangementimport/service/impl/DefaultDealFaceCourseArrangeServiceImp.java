/*
 * Does nothing in each of the three hooks, because every body is empty. Pointing the
 * face_course_default_service setting at this bean therefore leaves the import behaviour
 * unchanged.
 */
package org.solvera.components.gtclasses.facecoursearrangementimport.service.impl;

import org.solvera.components.gtclasses.facecoursearrangementimport.bean.FaceCourseArrangementExcelBean;
import org.solvera.components.gtclasses.facecoursearrangementimport.service.IDealFaceCourseArrangementImportService;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.springframework.stereotype.Service;

/**
 * The bean name is the full class name, and the configured setting must hold exactly that string
 * for SpringBeanUtils.getBean to find it.
 */
@Service("org.solvera.components.gtclasses.facecoursearrangementimport.service.impl.DefaultDealFaceCourseArrangeServiceImp")
public class DefaultDealFaceCourseArrangeServiceImp implements IDealFaceCourseArrangementImportService {




    @Override
    public void checkSingleFaceCourseArrangement(FileImportDataBean fileImportDataBean, FaceCourseArrangementExcelBean facecouseArrangeExcelBean) {

    }

    @Override
    public void saveBeforeAddBasicInfo(FileImportDataBean fileImportDataBean, FaceCourseArrangementExcelBean facecouseArrangeExcelBean) {

    }

    @Override
    public void saveAfterAddBasicInfo(FileImportDataBean fileImportDataBean, FaceCourseArrangementExcelBean facecouseArrangeExcelBean) {

    }
}
