/*
 * Write side of course statistics: records a course's PV data by inserting or updating its row.
 */
package org.solvera.components.statistic.coursepv.service;

import org.solvera.components.statistic.coursepv.bean.CoursePvBean;

public interface ICoursePvService {
    /*新增或者修改*/
    void addOrUpdateCoursePv(CoursePvBean coursePvBean);

}
