/*
 * Registers the datum component's two workbench routes, a list page and an add page, as a Spring
 * bean that the security workbench can discover through IUIBootstrapState. Each route is a UIState
 * holding a controller name, menu code, HTML template and userdata string. Each UIState also
 * carries one UIModule naming the scripts and stylesheets to load for that page. Both states are
 * collected in a fresh UIAbstractState and returned as its list.
 */
package org.solvera.components.datum.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.datum.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * The explicit, fully qualified bean name replaces Spring's default name of datumUIState.
 */
@Component("org.solvera.components.datum.workbench.datumUIState")
public class DatumUIState implements IUIBootstrapState {

    /**
     * Builds new objects on every call, so callers never share state between calls.
     */
    @Override
    public List<UIState> initModuleStateList() {
        // 路由
        UIAbstractState uabs = new UIAbstractState();

        UIState datumState = new UIState();
        datumState.setCtrlname("datumlistctrl");
        datumState.setMenucode("datumlist");
        datumState.setMenupage("datum/datumlist/list.html");
        // Userdata is passed as a literal string that sets an empty page title.
        datumState.setUserdata("pageTitle:''");

        // Each route gets a list holding exactly one module.
        List<UIModule> datumModuleList = new ArrayList<UIModule>();
        UIModule datumModule = new UIModule();
        datumModule.setCtrlname("Module.datum");
        // The file list is one comma-separated string, so no listed path may itself contain a
        // comma.
        datumModule
                .setFilelist("datum/datumlist/datumservice.js,datum/datumlist/datumctrl.js,asserts/css/template/standardlist.css");
        datumModuleList.add(datumModule);

        datumState.setModulelist(datumModuleList);
        uabs.addUIState(datumState);

        UIState datumListAddState = new UIState();
        datumListAddState.setCtrlname("datumAddctrl");
        datumListAddState.setMenucode("datumlistadd");
        datumListAddState.setMenupage("datum/datumadd/add.html");
        datumListAddState.setUserdata("pageTitle:''");

        List<UIModule> datumListAddModulelist = new ArrayList<UIModule>();
        UIModule datumListAddModule = new UIModule();
        datumListAddModule.setCtrlname("Module.addDatum");
        // Paths beginning with ../../ point outside the datum folder into the mediaservices
        // workbench, so moving either tree breaks this page.
        datumListAddModule
                .setFilelist(
                        "datum/datumadd/adddatumservice.js,datum/datumadd/adddatumctrl.js,asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/tools/tools.js,"
                                + "asserts/css/template/standardlist.css,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
                                + "asserts/css/plugins/imgcrop/jquery.Jcrop.min.css,asserts/css/plugins/imgcrop/ngJcrop.css,asserts/js/plugin/imgcrop/jquery.Jcrop.js,asserts/js/plugin/imgcrop/ngJcrop.js,"
                                + "../../mediaservices/workbench/imageUpload.js,../../mediaservices/workbench/mediaplaymodel/mediaplaymodelservice.js,"
                                + "asserts/js/plugin/ui_bootstrap/ui-bootstrap-tpls.js," + "asserts/js/plugin/ui_bootstrap/ui-bootstrap.min.js,"
                                + "../../mediaservices/workbench/flexpaper/js/flexpaper_handlers.js,../../mediaservices/workbench/flexpaper/js/flexpaper.js,"
                                + "../../mediaservices/workbench/videojs/video-js-5.8.8.js,../../mediaservices/workbench/videojs/video-js-5.8.8.min.css");
        datumListAddModulelist.add(datumListAddModule);

        datumListAddState.setModulelist(datumListAddModulelist);
        uabs.addUIState(datumListAddState);

        // The returned list keeps the order of the addUIState calls: list route first, then add
        // route.
        return uabs.getUistatelist();
    }

    @Override
    public LocalModule getLocalModule() {
        // Returns a new ComponentPlugin instance on each call.
        return new ComponentPlugin();
    }
}
