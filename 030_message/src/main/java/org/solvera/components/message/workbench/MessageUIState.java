/*
 * Supplies the message center's workbench routes as six UI states. Each state pairs a menu code
 * with a page path, a userdata string and one module, whose controller name and comma-separated
 * list of scripts and stylesheets go with that page. The states are gathered in one
 * UIAbstractState and returned in the order they are added. getLocalModule links these routes to
 * the message component's plugin.
 */
package org.solvera.components.message.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.message.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * 消息中心模块界面路由配置
 *
 */
@Component("org.solvera.components.message.workbench.MessageUIState")
public class MessageUIState implements IUIBootstrapState {

    //初始化路由
    public List<UIState> initModuleStateList() {
        // A new container is created per call, so each invocation builds its list from scratch.
        UIAbstractState uabs = new UIAbstractState();

        //私信列表状态
        UIState messageDialogueState = new UIState();
        // The menu code identifies this route, and the page and every file below are given as
        // relative paths.
        messageDialogueState.setMenucode("messagedialoguelist");
        messageDialogueState.setMenupage("messagedialogue/list.html");
        // Every state sets this same userdata text, an empty pageTitle entry.
        messageDialogueState.setUserdata("pageTitle:''");
        List<UIModule> messageDialogueModuleList = new ArrayList<UIModule>();
        UIModule messageDialogueModule = new UIModule();
        messageDialogueModule.setCtrlname("Module.messagedialogue");
        // Entries are split by commas with no spaces, so each concatenated piece must supply its
        // own separating comma. The private-message list also loads a tab plugin script and its
        // own stylesheet.
        messageDialogueModule.setFilelist("messagedialogue/messagedialogueservice.js,messagedialogue/messagedialoguectrl.js,"
        				 + "asserts/css/template/standardlist.css,"
        				 + "asserts/js/plugin/ngtab/tabs.js,"
        		    + "messagedialogue/privatemsg.css");
        messageDialogueModuleList.add(messageDialogueModule);
        messageDialogueState.setModulelist(messageDialogueModuleList);
        // Adding the state to the container is what puts it in the returned list, and a state
        // built but not added would be missing.
        uabs.addUIState(messageDialogueState);

        //消息发送列表状态
        UIState notifySenderState = new UIState();
        // The sender, template category, template and record routes follow one pattern: a list
        // page, a service script, a controller script and the shared list stylesheet.
        notifySenderState.setMenucode("notifysenderlist");
        notifySenderState.setMenupage("notifysender/list.html");
        notifySenderState.setUserdata("pageTitle:''");
        List<UIModule> notifySenderModuleList = new ArrayList<UIModule>();
        UIModule notifySenderModule = new UIModule();
        notifySenderModule.setCtrlname("Module.notifysender");
        notifySenderModule.setFilelist("notifysender/notifysenderservice.js,"
                + "notifysender/notifysenderctrl.js,"
                + "asserts/css/template/standardlist.css");
        notifySenderModuleList.add(notifySenderModule);
        notifySenderState.setModulelist(notifySenderModuleList);
        uabs.addUIState(notifySenderState);

        //消息模板类别状态
        UIState notifyModelState = new UIState();
        // Controller names take the form Module. plus the folder holding the page, as with
        // Module.notifymodel for notifymodel/list.html.
        notifyModelState.setMenucode("notifymodellist");
        notifyModelState.setMenupage("notifymodel/list.html");
        notifyModelState.setUserdata("pageTitle:''");
        List<UIModule> notifyModelModuleList = new ArrayList<UIModule>();
        UIModule notifyModelModule = new UIModule();
        notifyModelModule.setCtrlname("Module.notifymodel");
        notifyModelModule.setFilelist("notifymodel/notifymodelservice.js,"
                + "notifymodel/notifymodelctrl.js,"
                + "asserts/css/template/standardlist.css");
        notifyModelModuleList.add(notifyModelModule);
        notifyModelState.setModulelist(notifyModelModuleList);
        uabs.addUIState(notifyModelState);

        //消息模板状态
        UIState notifyTemplateState = new UIState();
        notifyTemplateState.setMenucode("notifytemplatelist");
        notifyTemplateState.setMenupage("notifytemplate/list.html");
        notifyTemplateState.setUserdata("pageTitle:''");
        List<UIModule> notifyTemplateModuleList = new ArrayList<UIModule>();
        UIModule notifyTemplateModule = new UIModule();
        notifyTemplateModule.setCtrlname("Module.notifytemplate");
        notifyTemplateModule.setFilelist("notifytemplate/notifytemplateservice.js,"
                + "notifytemplate/notifytemplatectrl.js,"
                + "asserts/css/template/standardlist.css");
        notifyTemplateModuleList.add(notifyTemplateModule);
        notifyTemplateState.setModulelist(notifyTemplateModuleList);
        uabs.addUIState(notifyTemplateState);

        //消息记录状态
        UIState notifyRecordState = new UIState();
        notifyRecordState.setMenucode("notifyrecordlist");
        notifyRecordState.setMenupage("notifyrecord/list.html");
        notifyRecordState.setUserdata("pageTitle:''");
        List<UIModule> notifyRecordModuleList = new ArrayList<UIModule>();
        UIModule notifyRecordModule = new UIModule();
        notifyRecordModule.setCtrlname("Module.notifyrecord");
        notifyRecordModule.setFilelist("notifyrecord/notifyrecordservice.js,"
                + "notifyrecord/notifyrecordctrl.js,"
                + "asserts/css/template/standardlist.css");
        notifyRecordModuleList.add(notifyRecordModule);
        notifyRecordState.setModulelist(notifyRecordModuleList);
        uabs.addUIState(notifyRecordState);

        //消息发送状态
        UIState notifyRecordAddState = new UIState();
        // This add-record route uses add.html instead of a list page and loads more files than the
        // list routes do.
        notifyRecordAddState.setMenucode("notifyrecordadd");
        notifyRecordAddState.setMenupage("notifyrecordadd/add.html");
        notifyRecordAddState.setUserdata("pageTitle:''");
        List<UIModule> notifyRecordAddModuleList = new ArrayList<UIModule>();
        UIModule notifyRecordAddModule = new UIModule();
        notifyRecordAddModule.setCtrlname("Module.notifyrecordadd");
        // The ../../ paths reach into the userinfo and securityworkbench components for their
        // usermodel and swbmodel page, service and controller. These match the two kinds of
        // receiver, base users and workbench users, that NotifySenderImpl resolves for a record.
        notifyRecordAddModule.setFilelist("notifyrecordadd/notifyrecordaddservice.js,"
                + "notifyrecordadd/notifyrecordaddctrl.js,"
                + "asserts/css/template/standardlist.css,"
                + "../../userinfo/workbench/usermodel/usermodel.html,"
                + "../../userinfo/workbench/usermodel/usermodelservice.js,"
                + "../../userinfo/workbench/usermodel/usermodelctrl.js,"
                + "../../securityworkbench/workbench/swbmodel/swbmodel.html,"
                + "../../securityworkbench/workbench/swbmodel/swbmodelservice.js,"
                + "../../securityworkbench/workbench/swbmodel/swbmodelctrl.js"
        );
        notifyRecordAddModuleList.add(notifyRecordAddModule);
        notifyRecordAddState.setModulelist(notifyRecordAddModuleList);
        uabs.addUIState(notifyRecordAddState);

       // The list holds the states in creation order: dialogue, sender, model, template, record,
       // then record add.
       return uabs.getUistatelist();
    }

    /**
     * A new ComponentPlugin instance is created on each call.
     */
    public LocalModule getLocalModule() {
        return new ComponentPlugin();
    }

}
