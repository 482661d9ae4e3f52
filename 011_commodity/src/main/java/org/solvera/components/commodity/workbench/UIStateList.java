/*
 * Supplies the security workbench with this component's front-end pages: classification, type,
 * commodity list, add-commodity and commodity label. Each page is a UIState carrying a controller
 * name, menu code, HTML template, route and a userdata string, plus one UIModule whose file list
 * names the scripts and stylesheets to load for that page. The five states are collected in a
 * UIAbstractState, whose list is returned. getLocalModule links this set to the component's
 * ComponentPlugin.
 */
package org.solvera.components.commodity.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.commodity.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component(value = "org.solvera.components.commodity.workbench.UIStateList")
public class UIStateList implements IUIBootstrapState {
    /**
     * Builds every state and module anew on each call, with no fields kept between calls.
     */
    @Override
    public List<UIState> initModuleStateList() {
        //分类管理
        UIState classifyUIState = new UIState();
        // All five states follow this shape: controller name, menu code, template path, route, and
        // a userdata string that sets pageTitle to an empty string.
        classifyUIState.setCtrlname("commodityClassifyctrl");
        classifyUIState.setMenucode("comclassifymng");
        classifyUIState.setMenupage("classify/list.html");
        classifyUIState.setMenuurl("/comclassifymng");
        classifyUIState.setUserdata("pageTitle:''");
        List<UIModule> classifyUIModulelist = new ArrayList<UIModule>();
        UIModule classifyUIModule = new UIModule();
        classifyUIModule.setCtrlname("Module.comclassify");
        // The file list is a single comma-separated string with no spaces. It mixes this page's
        // own controller and service scripts with shared plugin scripts and stylesheets under
        // asserts.
        classifyUIModule.setFilelist("classify/classifyctrl.js,classify/classifyservice.js,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/selectTree/select.js");
        classifyUIModulelist.add(classifyUIModule);
        classifyUIState.setModulelist(classifyUIModulelist);

        //类型管理
        UIState comTypeUIState = new UIState();
        comTypeUIState.setCtrlname("comtypectrl");
        comTypeUIState.setMenucode("comtypemng");
        comTypeUIState.setMenupage("comtype/list.html");
        comTypeUIState.setMenuurl("/comtypemng");
        comTypeUIState.setUserdata("pageTitle:''");
        List<UIModule> comTypeUImodulelist = new ArrayList<UIModule>();
        UIModule comtypeUIModule = new UIModule();
        comtypeUIModule.setCtrlname("Module.comtype");
        comtypeUIModule.setFilelist("comtype/comtypectrl.js,comtype/comtypeservice.js,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
        comTypeUImodulelist.add(comtypeUIModule);
        comTypeUIState.setModulelist(comTypeUImodulelist);

        //商品管理
        UIState commodityUIState = new UIState();
        commodityUIState.setCtrlname("commodityctrl");
        commodityUIState.setMenucode("commoditymng");
        commodityUIState.setMenupage("commodity/list.html");
        // Unlike the other states, this route does not repeat the menu code: the menu code is
        // commoditymng but the route is /commoditylist.
        commodityUIState.setMenuurl("/commoditylist");
        commodityUIState.setUserdata("pageTitle:''");
        List<UIModule> commodityUIModulelist = new ArrayList<UIModule>();
        UIModule commodityUIModule = new UIModule();
        commodityUIModule.setCtrlname("Module.commodity");
        commodityUIModule.setFilelist("commodity/commodityctrl.js,commodity/commodityservice.js,asserts/js/plugin/select/select.min.js,asserts/js/plugin/select/lodash.min.js,asserts/js/plugin/select/myselect.min.js,asserts/css/plugins/select/select.min.css,asserts/css/plugins/select/myselect.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
        commodityUIModulelist.add(commodityUIModule);
        commodityUIState.setModulelist(commodityUIModulelist);


        //新增商品
        UIState addCommodityUIState = new UIState();
        addCommodityUIState.setCtrlname("addcommodityctrl");
        addCommodityUIState.setMenucode("addCommoditymng");
        addCommodityUIState.setMenupage("commodity/addcommodity.html");
        // This is the only route with a ':data' segment, so the add-commodity page is opened with
        // a value in that part of the path.
        addCommodityUIState.setMenuurl("/addCommoditymng/:data");
        addCommodityUIState.setUserdata("pageTitle:''");
        List<UIModule> addCommodityemodulelist = new ArrayList<UIModule>();
        UIModule addCommodityModule = new UIModule();
        addCommodityModule.setCtrlname("Module.addcommodity");
        // Several entries start with ../../ and point outside this component's folder into the
        // gtclasses, gtresource, gtattachment and mediaservices workbench paths, so this page
        // depends on those files being present.
        addCommodityModule.setFilelist("commodity/addcommodityctrl.js,commodity/commodityservice.js,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,asserts/css/plugins/textedit/summernote.css,asserts/css/plugins/textedit/summernote-bs3.css,asserts/js/plugin/textedit/summernote.min.js,asserts/js/plugin/textedit/angular-summernote.min.js,asserts/js/plugin/sortable/angular-sortable-view.min.js,../../gtclasses/workbench/commonmodal/classmodalservice.js,../../gtresource/workbench/commonmodal/resourcemodalservice.js,../../gtresource/workbench/commonmodal/addresourcemodalservice.js,asserts/js/plugin/select/select.min.js,asserts/js/plugin/select/lodash.min.js,asserts/js/plugin/select/myselect.min.js,asserts/css/plugins/select/select.min.css,asserts/css/plugins/select/myselect.css,../../gtattachment/workbench/directive.js,asserts/js/plugin/ngtab/tabs.js,../../mediaservices/workbench/mediaservicesplay/mediaservicesservice.js");
        addCommodityemodulelist.add(addCommodityModule);
        addCommodityUIState.setModulelist(addCommodityemodulelist);

        //商品标签
        UIModule commodityLabelmodulelistModule = new UIModule();
        commodityLabelmodulelistModule.setCtrlname("Module.commoditylabel");
        commodityLabelmodulelistModule.setFilelist("commoditylabel/commoditylabelctrl.js,commoditylabel/commoditylabelservice.js,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
        List<UIModule> commodityLabelmodulelist = new ArrayList<UIModule>();
        commodityLabelmodulelist.add(commodityLabelmodulelistModule);
        UIState commodityLabelUIState = new UIState();
        commodityLabelUIState.setCtrlname("commoditylabelctrl");
        commodityLabelUIState.setMenucode("commoditylabel");
        commodityLabelUIState.setMenupage("commoditylabel/commoditylabel.html");
        commodityLabelUIState.setMenuurl("/commoditylabel");
        commodityLabelUIState.setUserdata("pageTitle:''");
        commodityLabelUIState.setModulelist(commodityLabelmodulelist);


        //最后返回所有模块
        UIAbstractState uabs = new UIAbstractState();
        // Only states passed to addUIState end up in the returned list, so a new page block also
        // needs its own call here.
        uabs.addUIState(classifyUIState);
        uabs.addUIState(comTypeUIState);
        uabs.addUIState(commodityUIState);
        uabs.addUIState(addCommodityUIState);
        uabs.addUIState(commodityLabelUIState);
        return uabs.getUistatelist();
    }

    @Override
    public LocalModule getLocalModule() {
        // A new ComponentPlugin is created on each call rather than shared.
        return new ComponentPlugin();
    }
}
