/*
 * Holds the filter values for looking up thread classes, on top of the generic Query typed with
 * ThreadclassBean. Each field is a plain value with a getter and setter. The fields cover the
 * forum id, the display name, the active state, the management flag and a class id.
 */
package org.solvera.components.community.threadclass.bean;

import org.solvera.core.service.Query;

/**
 *
 * @CLASSNAME ThreadclassQuery
 * @Description 帖子类别的查询字段
 */
public class ThreadclassQuery extends Query<ThreadclassBean> {

    private String queryForumId;

    private String queryDisplayName;

    private Integer queryActiveState;

    private Integer queryManage;
    
    /**
     * Unlike the other filters, this field carries no "query" prefix in its name.
     */
    private String classId;

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getQueryDisplayName() {
        return queryDisplayName;
    }

    public void setQueryDisplayName(String queryDisplayName) {
        this.queryDisplayName = queryDisplayName;
    }

    public String getQueryForumId() { return queryForumId; }

    public void setQueryForumId(String queryForumId) {
        this.queryForumId = queryForumId;
    }

    public Integer getQueryActiveState() {
        return queryActiveState;
    }

    public void setQueryActiveState(Integer queryActiveState) {
        this.queryActiveState = queryActiveState;
    }

    public Integer getQueryManage() {
        return queryManage;
    }

    public void setQueryManage(Integer queryManage) {
        this.queryManage = queryManage;
    }
}
