/*
 * Groups UIState entries under one menu group code and url. The list starts null: addUIState
 * creates it on first use, setUistatelist replaces it wholesale, and getUistatelist returns the
 * live list, or null if nothing was added or set.
 */
package org.solvera.components.securityworkbench.service;

import java.util.ArrayList;
import java.util.List;

/**
 * UI菜单组
 *
 */
public class UIAbstractState {

    private String menugrpcode;

    private String menugrpurl;

    private List<UIState> uistatelist;


    public String getMenugrpcode() {
        return menugrpcode;
    }

    public void setMenugrpcode(String menugrpcode) {
        this.menugrpcode = menugrpcode;
    }

    public String getMenugrpurl() {
        return menugrpurl;
    }

    public void setMenugrpurl(String menugrpurl) {
        this.menugrpurl = menugrpurl;
    }

    public List<UIState> getUistatelist() {
        return uistatelist;
    }

    public void setUistatelist(List<UIState> uistatelist) {
        this.uistatelist = uistatelist;
    }

    /**
     * Lazily creates an ArrayList so callers can add without setting a list first; if a list was
     * set, the entry is appended to that same list.
     */
    public void addUIState(UIState uistate){
        if (uistatelist == null ){
            uistatelist = new ArrayList<>();
        }
        uistatelist.add(uistate);
    }
}
