/*
 * Builds the workbench page routes for the information component and the data-permission entry
 * that guards its list page. initModuleStateList builds five UIState objects. Each carries a
 * controller name, a menu code, a page, a URL and user data, plus one UIModule whose
 * comma-separated file list names the scripts and styles that page needs. It collects the states
 * in a UIAbstractState and returns that object's list. getLocalModule hands out a fresh
 * ComponentPlugin. getAuthDataBean returns one entry whose menu code reuses the list page's
 * menucode, so both methods must change together.
 */
package org.solvera.components.information.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.information.ComponentPlugin;
import org.solvera.components.organization.scope.api.AuthDataBean;
import org.solvera.components.organization.scope.api.IAuthDataService;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * The bean name is the fully qualified class name, the same naming pattern the subject classes
 * use.
 */
@Component("org.solvera.components.information.workbench.UIStateList")
public class UIStateList implements IUIBootstrapState,IAuthDataService{
    //资讯管理页面的js文件
    private  final  String INFORMATIONFILE="information/informationctrl.js," +
            "information/informationservice.js," +
            "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js," +
            "asserts/js/plugin/fileupload/ng-file-upload.min.js," +
            "asserts/css/plugins/angulartreetable/tree-control-attribute.css," +
            "asserts/css/plugins/angulartreetable/tree-control.css," +
            "asserts/css/template/treetable.css," +
            "asserts/css/template/standardlist.css," +
            "asserts/js/plugin/tools/tools.js," +
            "asserts/js/plugin/angulartreetable/angular-tree-control.js," +
            "asserts/js/plugin/selectTree/select.js," +
            "../../gtclassify/workbench/classify/classifyservice.js," +
            "../../gtclassify/workbench/classify/classifyctrl.js," +
            "../../securityworkbench/workbench/importmodel/importfile.html," +
            "../../securityworkbench/workbench/importmodel/importfileservice.js," +
            "asserts/js/plugin/solveraTasty/solvera-tasty.js";
    //资讯发布或修改页面
    private final  String ADDINFORMATIONFILE="information/addinformationctrl.js," +
            "information/informationservice.js," +
            "asserts/js/plugin/select/select.min.js," +
            "asserts/js/plugin/select/lodash.min.js," +
            "asserts/js/plugin/select/myselect.min.js," +
            "asserts/css/plugins/select/select.min.css," +
            "asserts/css/plugins/select/myselect.css," +
            "asserts/js/plugin/textedit/summernote.min.js," +
            "asserts/js/plugin/textedit/angular-summernote.min.js," +
            "asserts/css/plugins/textedit/summernote.css," +
            "asserts/css/plugins/textedit/summernote-bs3.css," +
            "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js," +
            "asserts/js/plugin/fileupload/ng-file-upload.min.js," +
            "../../gtattachment/workbench/directive.js," +
            "asserts/js/plugin/solveraTasty/solvera-tasty.js," +
            "../../mediaservices/workbench/mediaservicesplay/mediaservicesservice.js," +
            "../../mediaservices/workbench/videojs/video-js-5.8.8.min.js," +
            "../../mediaservices/workbench/videojs/video-js-5.8.8.js," +
            "../../mediaservices/workbench/videojs/video-js-5.8.8.min.css," +
            "asserts/js/plugin/angulartreetable/angular-tree-control.js," +
                "asserts/css/plugins/angulartreetable/tree-control-attribute.css," +
                "asserts/css/plugins/angulartreetable/tree-control.css," +
                "asserts/css/template/treetable.css," +
            "../../gtclassify/workbench/classifymodel/classifymodelservice.js," +
            "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js," +
            "asserts/js/plugin/fileupload/ng-file-upload.min.js," +
            "asserts/css/plugins/imgcrop/jquery.Jcrop.min.css," +
            "asserts/css/plugins/imgcrop/ngJcrop.css," +
            "asserts/js/plugin/imgcrop/jquery.Jcrop.js," +
            "asserts/js/plugin/imgcrop/ngJcrop.js," +
            "../../mediaservices/workbench/imageUpload.js";
    //专栏页面
    private final String INFORLABELFILE="inforlabel/inforlabelservice.js," +
            "inforlabel/inforlabelctrl.js," +
            "asserts/css/template/standardlist.css," +
            "asserts/js/plugin/tools/tools.js," +
            "asserts/js/plugin/ngtab/tabs.js," +
            "../../gtclassify/workbench/classify/classifyservice.js," +
            "../../gtclassify/workbench/classify/classifyctrl.js," +
            "asserts/css/plugins/angulartreetable/tree-control-attribute.css," +
            "asserts/css/plugins/angulartreetable/tree-control.css," +
            "asserts/css/template/treetable.css," +
            "asserts/js/plugin/angulartreetable/angular-tree-control.js," +
            "../../information/workbench/informationmodel/list.html," +
            "../../information/workbench/informationmodel/informationmodelservice.js," +
            "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js," +
            "asserts/js/plugin/fileupload/ng-file-upload.min.js," +
            "asserts/js/plugin/selectTree/select.js";
    //栏目管理
    private final String CLASSIFYFILE="../../gtclassify/workbench/classify/classifyservice.js," +
            "../../gtclassify/workbench/classify/classifyctrl.js," +
            "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js," +
            "asserts/js/plugin/fileupload/ng-file-upload.min.js," +
            "asserts/css/plugins/angulartreetable/tree-control-attribute.css," +
            "asserts/css/plugins/angulartreetable/tree-control.css," +
            "asserts/css/template/treetable.css," +
            "asserts/css/template/standardlist.css," +
            "asserts/js/plugin/tools/tools.js," +
            "asserts/js/plugin/angulartreetable/angular-tree-control.js," +
            "asserts/js/plugin/selectTree/select.js";

    /**
     * Builds each state the same way: wrap the file list in a single UIModule, put it in a
     * one-element list, then fill the UIState's route fields. The states are handed to
     * UIAbstractState in a different order from the one they are built in.
     */
    @Override
    public List<UIState> initModuleStateList() {

        // The module's ctrlname "Module.information" and INFORMATIONFILE travel together, so a
        // path added to the constant is loaded only for this state.
        List<UIModule> informationModulelist=new ArrayList<UIModule>();
        UIModule informationModule=new UIModule();
        informationModule.setCtrlname("Module.information");
        informationModule.setFilelist(INFORMATIONFILE);
        informationModulelist.add(informationModule);
        UIState informationState=new UIState();
        informationState.setCtrlname("informationctrl");
        // This menucode is also the only menu code listed in getAuthDataBean, so renaming it here
        // means changing it there too.
        informationState.setMenucode("informationmng");
        informationState.setMenupage("information/list.html");
        informationState.setMenuurl("/informationmng");
        informationState.setUserdata("pageTitle:''");
        informationState.setModulelist(informationModulelist);

        // The add/edit page uses ADDINFORMATIONFILE, which repeats several tree-control and upload
        // entries also found in the other constants, so each page's list is self-contained.
        List<UIModule> addInformationModulelist=new ArrayList<UIModule>();
        UIModule addInformationModule=new UIModule();
        addInformationModule.setCtrlname("Module.addinformation");
        addInformationModule.setFilelist(ADDINFORMATIONFILE);
        addInformationModulelist.add(addInformationModule);
        UIState addInformationState=new UIState();
        addInformationState.setCtrlname("addinformationctrl");
        addInformationState.setMenucode("addinformationmng");
        addInformationState.setMenupage("information/add.html");
        // Unlike the other routes, this URL ends in a ":data" segment, so navigation to this page
        // must supply a value for it.
        addInformationState.setMenuurl("/addinformationmng/:data");
        addInformationState.setUserdata("pageTitle:''");
        addInformationState.setModulelist(addInformationModulelist);

        List<UIModule> inforlabelModulelist=new ArrayList<UIModule>();
        UIModule inforlabelModule=new UIModule();
        inforlabelModule.setCtrlname("Module.inforlabel");
        inforlabelModule.setFilelist(INFORLABELFILE);
        inforlabelModulelist.add(inforlabelModule);
        UIState inforlabelState=new UIState();
        inforlabelState.setCtrlname("inforlabelctrl");
        inforlabelState.setMenucode("inforlabelmng");
        inforlabelState.setMenupage("inforlabel/list.html");
        inforlabelState.setMenuurl("/inforlabelmng");
        inforlabelState.setUserdata("pageTitle:''");
        inforlabelState.setModulelist(inforlabelModulelist);


        // The column-management state reuses the classify component's controller, page and
        // scripts, reached through relative "../../gtclassify" paths. It also sets comcode
        // "information" and comtype "components", which the first three states leave unset.
        UIModule columnTreeModule = new UIModule();
        columnTreeModule.setCtrlname("Module.classify");
        columnTreeModule.setFilelist(CLASSIFYFILE);
        List<UIModule> columnTreeModuleList = new ArrayList<UIModule>();
        columnTreeModuleList.add(columnTreeModule);
        UIState columnTreeState = new UIState();
        columnTreeState.setComcode("information");
        columnTreeState.setComtype("components");
        columnTreeState.setCtrlname("classifyctrl");
        columnTreeState.setMenucode("columnTreehmng");
        columnTreeState.setMenupage("../../gtclassify/workbench/classify/list.html");
        columnTreeState.setMenuurl("/classifymng");
        // The user data is one string of key:value pairs in script-literal form. It sets
        // classifyTypeCode to INFORMATIONCLASSIFY, hides a field via isShowFied:false, and gives
        // checkResourceUrl ending at "classifyId=" with no value in the string itself.
        columnTreeState.setUserdata("pageTitle:'',isShowFied:false,classifyTypeCode:'INFORMATIONCLASSIFY',classifyFunctionName:'栏目分类',checkResourceUrl:'../workbench/information/checkResourceUrl.json?classifyId='");
        columnTreeState.setModulelist(columnTreeModuleList);

        //资讯评论
        UIState informationMsgState=new UIState();
        // This state names its own component code, "informationmsg", rather than "information",
        // while still being registered by this class.
        informationMsgState.setComcode("informationmsg");
        informationMsgState.setComtype("components");
        informationMsgState.setCtrlname("InformationMsgctrl");
        informationMsgState.setMenucode("informationmsglist");
        informationMsgState.setMenupage("informationmsg/list.html");
        informationMsgState.setMenuurl("/informationmsglist");
        informationMsgState.setUserdata("pageTitle:''");
        List<UIModule> informationMsgModuleList = new ArrayList<UIModule>();
        UIModule informationMsgModule = new UIModule();
        informationMsgModule.setCtrlname("Module.InformationMsg");
        // The comment page's file list is written inline rather than as a field, covering only its
        // service, controller, list stylesheet and tools script.
        informationMsgModule.setFilelist("informationmsg/informationmsgservice.js,informationmsg/informationmsgctrl.js,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
        informationMsgModuleList.add(informationMsgModule);
        informationMsgState.setModulelist(informationMsgModuleList);

        // All five states are registered on one UIAbstractState, and the method returns whatever
        // getUistatelist yields from it rather than a list built here.
        UIAbstractState uabs=new UIAbstractState();
        uabs.addUIState(informationState);
        uabs.addUIState(inforlabelState);
        uabs.addUIState(addInformationState);
        uabs.addUIState(columnTreeState);
        uabs.addUIState(informationMsgState);
        // 解析资讯组件后台UIState并返回
        return uabs.getUistatelist();
    }

    /**
     * A new ComponentPlugin is created on every call, so callers do not share one instance through
     * this method.
     */
    @Override
    public LocalModule getLocalModule() {

        return new ComponentPlugin();
    }

    /**
     * Returns a freshly built one-element list on each call. The single permission, code
     * "information", is tied only to the "informationmng" list menu. The add, column, label and
     * comment states get no entry here.
     */
    @Override
    public List<AuthDataBean> getAuthDataBean() {
        // 资讯管理的数据权限及其对应菜单
        AuthDataBean information=new AuthDataBean();
        // The code "information" matches the comcode given to the column-tree state, while the
        // bean's menu list points at the list page instead.
        information.setAuthDataCode("information");
        information.setAuthDataName("资讯管理");
        List<String> informationMenuCode=new ArrayList<String>();
        informationMenuCode.add("informationmng");
        information.setMenuCode(informationMenuCode);

        List<AuthDataBean> list=new ArrayList<AuthDataBean>();
        list.add(information);
        return list;
    }
}
