/*
 * Holds two strings, ctrlname and filelist, with plain accessors; neither value is parsed or
 * checked here.
 */
package org.solvera.components.securityworkbench.service;

public class UIModule {

    private String ctrlname;
    private String filelist;

    public String getCtrlname() {
        return ctrlname;
    }

    public void setCtrlname(String ctrlname) {
        this.ctrlname = ctrlname;
    }

    public String getFilelist() {
        return filelist;
    }

    public void setFilelist(String filelist) {
        this.filelist = filelist;
    }
}
