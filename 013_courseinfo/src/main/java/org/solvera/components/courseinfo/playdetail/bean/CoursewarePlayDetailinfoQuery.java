/*
 * Paging query for play detail records, adding only an optional play detail id filter that stays
 * null unless set.
 */
package org.solvera.components.courseinfo.playdetail.bean;

import org.solvera.core.service.Query;

public class CoursewarePlayDetailinfoQuery extends Query<CoursewarePlayDetailinfoBean>{



    private Integer playDetailId;

    public CoursewarePlayDetailinfoQuery()
    {

    }

	public Integer getPlayDetailId(){
        return playDetailId;
    }
    public void setPlayDetailId(Integer playDetailId){
        this.playDetailId = playDetailId;
    }
}
