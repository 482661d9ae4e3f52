/*
 * Read-only view of an app's login credentials, scope and origin.
 */
package org.solvera.components.applogin;

public interface IAccessConfig {

    public String getAppId();

    public String getAppSecret();

    public String getScope();

    public String getAppOrigin();

}
