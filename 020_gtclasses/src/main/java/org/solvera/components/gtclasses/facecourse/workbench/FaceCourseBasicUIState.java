/*
 * Builds, for a Spring-managed bootstrap bean, one workbench UI state for the face course basic
 * list, naming its menu code, list page and one module with a controller name and two script
 * files, and returns it as a list; a separate method supplies this component's plugin.
 */
package org.solvera.components.gtclasses.facecourse.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtclasses.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtclasses.facecourse.workbench.faceCourseBasicUIState")
public class FaceCourseBasicUIState implements IUIBootstrapState {

    @Override
    public List<UIState> initModuleStateList() {
        // The method returns this collector's state list once the single state is added to it.
        UIAbstractState uabs = new UIAbstractState();

        //增加一个列表面授课程基本信息列表
        UIState faceCourseBasicState = new UIState();
        faceCourseBasicState.setMenucode("facecoursebasiclist");
        faceCourseBasicState.setMenupage("list.html");
        // Userdata is a plain string holding an empty pageTitle entry.
        faceCourseBasicState.setUserdata("pageTitle:''");
        {
            List<UIModule> faceCourseBasicModuleList = new ArrayList<UIModule>();
            UIModule faceCourseBasicModule = new UIModule();
            faceCourseBasicModule.setCtrlname("Module.facecoursebasic");
            // Both script names go into one comma-separated string.
            faceCourseBasicModule.setFilelist("facecoursebasicservice.js,facecoursebasicctrl.js");
            faceCourseBasicModuleList.add(faceCourseBasicModule);
            faceCourseBasicState.setModulelist(faceCourseBasicModuleList);
        }
        uabs.addUIState(faceCourseBasicState);

        return uabs.getUistatelist();
    }

    @Override
    public LocalModule getLocalModule() {
        // A new ComponentPlugin is created on every call.
        return new ComponentPlugin();
    }
}
