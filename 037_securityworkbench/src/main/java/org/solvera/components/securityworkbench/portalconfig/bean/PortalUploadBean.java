/*
 * Carries the two upload choices bound from the upload request: whether the posted zip is stored
 * in the configured image folder, or else which folder on the server already holds the zip to
 * extract.
 */
package org.solvera.components.securityworkbench.portalconfig.bean;

public class PortalUploadBean {
    private boolean needUploadToServer;
    private String tempUploadFilePath;


    public boolean isNeedUploadToServer() {
        return needUploadToServer;
    }

    public void setNeedUploadToServer(boolean needUploadToServer) {
        this.needUploadToServer = needUploadToServer;
    }

    public String getTempUploadFilePath() {
        return tempUploadFilePath;
    }

    public void setTempUploadFilePath(String tempUploadFilePath) {
        this.tempUploadFilePath = tempUploadFilePath;
    }

}
