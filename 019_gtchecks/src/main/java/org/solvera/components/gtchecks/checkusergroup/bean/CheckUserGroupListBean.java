/*
 * Pairs a check id with the user group beans for that check. The list starts empty rather than
 * null, so callers can iterate or add to it straight away.
 */
package org.solvera.components.gtchecks.checkusergroup.bean;

import java.util.ArrayList;
import java.util.List;

public class CheckUserGroupListBean {
    //考核学员分组
    private List<CheckUserGroupBean> checkUserGroupList = new ArrayList<CheckUserGroupBean>();
    
    //考核id
    private String checkId;

    public List<CheckUserGroupBean> getCheckUserGroupList() {
        return checkUserGroupList;
    }

    public void setCheckUserGroupList(List<CheckUserGroupBean> checkUserGroupList) {
        this.checkUserGroupList = checkUserGroupList;
    }

    public String getCheckId() {
        return checkId;
    }

    /**
     * The check id is held as a String here, unlike the Integer checkId on CheckUserGroupBean.
     */
    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

}
