/*
 * Course PV record that extends the shared business bean with the id of the course detail it
 * counts.
 */
package org.solvera.components.statistic.coursepv.bean;

import org.solvera.components.statistic.businesspv.bean.BusinessBean;

public class CoursePvBean extends BusinessBean {
    //课程详情id
    private String coursePvId;

    public String getCoursePvId() {
        return coursePvId;
    }

    public void setCoursePvId(String coursePvId) {
        this.coursePvId = coursePvId;
    }
}
