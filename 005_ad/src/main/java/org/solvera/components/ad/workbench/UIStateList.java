/*
 * Describes this component's workbench pages: one state for ad positions and one for adverts. Each
 * state carries its controller name, menu code, template page, route URL, user data and a module
 * that lists the script and style files that page loads. Both states are gathered into a
 * UIAbstractState, and that object's list is what the workbench receives. Nothing is cached, so
 * each call builds new state objects.
 */
package org.solvera.components.ad.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.ad.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * 界面状态描述
 */
@Component("org.solvera.components.ad.workbench.UIStateList")
public class UIStateList implements IUIBootstrapState {

    /*
     * (non-Javadoc)
     * 
     * @see org.solvera.components.securityworkbench.service.IUIBootstrapState#getLocalModule()
     */
    @Override
    public LocalModule getLocalModule() {
        // Each call creates a new ComponentPlugin as the module that owns these states.
        return new ComponentPlugin();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.solvera.components.securityworkbench.service.IUIBootstrapState#initModuleStateList()
     */
    @Override
    public List<UIState> initModuleStateList() {
        // 广告位
        UIState adSetList = new UIState();
        adSetList.setCtrlname("adctrl");
        adSetList.setMenucode("adlist");
        adSetList.setMenupage("adposition/list.html");
        // A fixed route with no parameters, unlike the advert list route below.
        adSetList.setMenuurl("/adlist");
        adSetList.setUserdata("pageTitle:''");
        List<UIModule> adSetListmodulelist = new ArrayList<UIModule>();
        adSetList.setModulelist(adSetListmodulelist);
        // 广告位
        UIModule adSetListum = new UIModule();
        adSetListum.setCtrlname("Module.adList");
        // The files are given as one comma-joined string; moment.min.js comes ahead of the
        // date-range picker scripts that depend on it.
        adSetListum
                .setFilelist("adposition/adservice.js,"
                        + "adposition/adctrl.js,"
                        + "asserts/js/plugin/daterangepicker/moment.min.js,"
                        + "asserts/js/plugin/daterangepicker/daterangepicker.js,"
                        + "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,"
                        + "asserts/css/plugins/daterangepicker/daterangepicker-bs3.css");
        adSetListmodulelist.add(adSetListum);

        // 广告列表
        UIState adList = new UIState();
        adList.setCtrlname("advertctrl");
        adList.setMenucode("advertlist");
        adList.setMenupage("advert/list.html");
        // The ":data" segment is a route parameter, so this page is opened with a value appended
        // after /advertlist/.
        adList.setMenuurl("/advertlist/:data");
        adList.setUserdata("pageTitle:''");
        List<UIModule> adListmodulelist = new ArrayList<UIModule>();
        adList.setModulelist(adListmodulelist);
        // 广告列表
        UIModule adListum = new UIModule();
        adListum.setCtrlname("Module.advert");
        // Uses the same date-range picker files as the ad position module, plus the ng-file-upload
        // shim and library for file uploads.
        adListum
                .setFilelist("advert/advertservice.js,"
                        + "advert/advertctrl.js,"
                        + "asserts/js/plugin/daterangepicker/moment.min.js,"
                        + "asserts/js/plugin/daterangepicker/daterangepicker.js,"
                        + "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,"
                        + "asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
                        + "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
                        + "asserts/js/plugin/fileupload/ng-file-upload.min.js");
        adListmodulelist.add(adListum);
        UIAbstractState uabs = new UIAbstractState();

        // The advert state is registered ahead of the ad position state.
        uabs.addUIState(adList);
        uabs.addUIState(adSetList);
        // The list belongs to the UIAbstractState created in this call, so callers never share it
        // between calls.
        return uabs.getUistatelist();
    }

}
