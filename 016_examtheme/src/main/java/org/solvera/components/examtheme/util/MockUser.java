/*
 * Holds a user's entity ID, login ID and display name in mutable fields and returns whatever the
 * constructor or the latest setter stored, with no checks.
 */
package org.solvera.components.examtheme.util;

import org.solvera.api.IUser;

/**
 *<b>功能</b>：IUser的模拟实现
 *
 */
public class MockUser implements IUser {

    private String entityID;
    private String loginID;
    private String name;

    /**
     * Each argument is stored exactly as given, so a null reaches the matching getter as null.
     */
    public MockUser(String entityID, String loginID, String name) {
        this.entityID = entityID;
        this.loginID = loginID;
        this.name = name;
    }

    @Override
    public String getEntityID() {
        return this.entityID;
    }

    public String getLoginID() {
        return this.loginID;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
