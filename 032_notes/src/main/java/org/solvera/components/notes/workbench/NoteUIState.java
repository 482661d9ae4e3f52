/*
 * Registers the notes component's workbench page by building one UI state for the note list with
 * its controller, menu code, page template and route. The state carries one module whose file list
 * names the scripts and stylesheets to load, and the component plugin is reported as its module.
 */
package org.solvera.components.notes.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.notes.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.notes.workbench.NoteUIState")
public class NoteUIState implements IUIBootstrapState {
    @Override
    public List<UIState> initModuleStateList() {
        //组件的页面状态
        UIAbstractState abState = new UIAbstractState();

        UIState noteState = new UIState();
        abState.addUIState(noteState);
        noteState.setCtrlname("gtnotesctrl");
        noteState.setMenucode("gtnoteslist");
        noteState.setMenupage("note/list.html");
        noteState.setMenuurl("/gtnoteslist");
        // User data is a key:value string giving an empty page title.
        noteState.setUserdata("pageTitle:''");
        List<UIModule> noteModuleList = new ArrayList<>();
        noteState.setModulelist(noteModuleList);
        UIModule noteModule = new UIModule();
        noteModule.setCtrlname("Module.gtnotes");
        // The file list is one comma-separated string, not a list.
        noteModule.setFilelist("note/gtnotesctrl.js,note/gtnotesservice.js,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
        noteModuleList.add(noteModule);

        return abState.getUistatelist();
    }

    @Override
    public LocalModule getLocalModule() {
        // A new plugin instance is made on each call.
        return new ComponentPlugin();
    }
}
