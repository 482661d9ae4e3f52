/*
 * Describes one UI state for a menu: its menu code, ctrlname, page, absolute page path, user data,
 * UIModule list and LocalModule, all kept as plain fields with accessors. The menu group code,
 * component code, component type and menu url are deprecated together with their accessors, so any
 * use of them draws a compiler deprecation warning. Nothing here validates or links the fields.
 */
package org.solvera.components.securityworkbench.service;

import java.util.List;

import org.solvera.core.module.LocalModule;

/**
 * UI状态
 *
 */
public class UIState {

    //菜单编码
    private String menucode;
    //菜单组编码
    @Deprecated
    private String menugrpcode;
    //模块编码
    @Deprecated
    private String comcode;
    //模块类型
    @Deprecated
    private String comtype;
    //模块访问路径
    @Deprecated
    private String menuurl;
    //模块名称
    private String ctrlname;
    //菜单页面
    private String menupage;
    //菜单页面绝对路径
    private String menuAbsolutePath;
    //自定义数据内容
    private String userdata;
    //模块列表
    private List<UIModule> modulelist;
    //本地模块
    private LocalModule localModule;

    /**
     * Returns the stored list itself, so changes the caller makes are seen by this object; the
     * list is null until set.
     */
    public List<UIModule> getModulelist() {
        return modulelist;
    }

    public void setModulelist(List<UIModule> modulelist) {
        this.modulelist = modulelist;
    }

    @Deprecated
    public String getComcode() {
        return comcode;
    }

    @Deprecated
    public void setComcode(String comcode) {
        this.comcode = comcode;
    }

    @Deprecated
    public String getComtype() {
        return comtype;
    }

    @Deprecated
    public void setComtype(String comtype) {
        this.comtype = comtype;
    }

    public String getCtrlname() {
        return ctrlname;
    }

    public void setCtrlname(String ctrlname) {
        this.ctrlname = ctrlname;
    }

    @Deprecated
    public String getMenuurl() {
        return menuurl;
    }

    @Deprecated
    public void setMenuurl(String menuurl) {
        this.menuurl = menuurl;
    }

    public String getMenupage() {
        return menupage;
    }

    public void setMenupage(String menupage) {
        this.menupage = menupage;
    }

    /**
     * userdata is stored as a free string; no format is checked here.
     */
    public String getUserdata() {
        return userdata;
    }

    public void setUserdata(String userdata) {
        this.userdata = userdata;
    }

    public String getMenucode() {
        return menucode;
    }

    public void setMenucode(String menucode) {
        this.menucode = menucode;
    }

    @Deprecated
    public String getMenugrpcode() {
        return menugrpcode;
    }

    @Deprecated
    public void setMenugrpcode(String menugrpcode) {
        this.menugrpcode = menugrpcode;
    }

    /**
     * Set independently of menupage; nothing here keeps the page and its absolute path consistent.
     */
    public String getMenuAbsolutePath() {
        return menuAbsolutePath;
    }

    public void setMenuAbsolutePath(String menuAbsolutePath) {
        this.menuAbsolutePath = menuAbsolutePath;
    }

    /**
     * The LocalModule is held by reference and never created here; it is null until set.
     */
    public LocalModule getLocalModule() {
        return localModule;
    }

    public void setLocalModule(LocalModule localModule) {
        this.localModule = localModule;
    }

}
