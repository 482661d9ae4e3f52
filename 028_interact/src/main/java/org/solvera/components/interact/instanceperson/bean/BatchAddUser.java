/*
 * Plain carrier pairing an instance id with one string of user information; it holds no logic, and
 * both fields stay null until set.
 */
package org.solvera.components.interact.instanceperson.bean;

public class BatchAddUser {

    private String allUserInfoImpl;
    private String instanceId;

    public String getAllUserInfoImpl() {
        return allUserInfoImpl;
    }

    public void setAllUserInfoImpl(String allUserInfoImpl) {
        this.allUserInfoImpl = allUserInfoImpl;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }
}
