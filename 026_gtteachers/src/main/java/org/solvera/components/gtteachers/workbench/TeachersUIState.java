/*
 * Registers the teacher component's workbench pages as UI states. Each state pairs a menu code
 * with an HTML page, a userdata string and one module, which names a controller and the
 * comma-separated script and stylesheet files to load for it. The states are collected in one
 * UIAbstractState and returned as its list. getLocalModule ties them to the component's plugin.
 */
package org.solvera.components.gtteachers.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtteachers.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtteachers.teacher.workbench.teachersUIState")
public class TeachersUIState implements IUIBootstrapState{

	@Override
	public List<UIState> initModuleStateList() {
		// Collects every state built below; its list is the method's return value.
		UIAbstractState uabs = new UIAbstractState();

		UIState teacherListState = new UIState();
		teacherListState.setMenucode("teacherslist");
		teacherListState.setMenupage("teacher/list.html");
		// Each state passes the same userdata string with an empty pageTitle.
		teacherListState.setUserdata("pageTitle:''");
		List<UIModule> teachersModuleList = new ArrayList<UIModule>();
		UIModule teachersModule = new UIModule();
		teachersModule.setCtrlname("Module.teachers");
		// File paths are one comma-separated string, with the page's own service and controller
		// scripts first and the shared tool script and list styles after.
		teachersModule.setFilelist("teacher/teachersservice.js,teacher/teachersctrl.js,"+
				"asserts/js/plugin/tools/tools.js,"+
				"asserts/css/template/standardlist.css");
		teachersModuleList.add(teachersModule);
		teacherListState.setModulelist(teachersModuleList);
		uabs.addUIState(teacherListState);

		UIState teacherLabelState = new UIState();
		teacherLabelState.setMenucode("teacherlabel");
		teacherLabelState.setMenupage("teacherlabel/list.html");
		teacherLabelState.setUserdata("pageTitle:''");
		List<UIModule> teacherLabelModulelist = new ArrayList<UIModule>();
		UIModule teacherLabelModule = new UIModule();
		teacherLabelModule.setCtrlname("Module.teacherlabel");
		// This page loads the most files. Besides its own scripts, it pulls classify and
		// teacher-modal files from sibling components through ../../ paths, and it adds the
		// tree-control, tab, file-upload and select-tree plugins with their styles.
		teacherLabelModule.setFilelist("teacherlabel/teacherlabelservice.js,teacherlabel/teacherlabelctrl.js,"
				+ "asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js," 
				+ "asserts/js/plugin/ngtab/tabs.js,"
				+ "../../gtclassify/workbench/classify/classifyservice.js,../../gtclassify/workbench/classify/classifyctrl.js," 
			    + "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
			    + "asserts/css/template/treetable.css,"
			    + "asserts/js/plugin/angulartreetable/angular-tree-control.js,"
			    + "../../gtteachers/workbench/teachermodal/teachermodal.html,../../gtteachers/workbench/teachermodal/teachermodalservice.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/js/plugin/selectTree/select.js");
		teacherLabelModulelist.add(teacherLabelModule);
		teacherLabelState.setModulelist(teacherLabelModulelist);
		uabs.addUIState(teacherLabelState);

		UIState teacherDetailState = new UIState();
		teacherDetailState.setMenucode("teacherdetail");
		teacherDetailState.setMenupage("teacherdetail/list.html");
		teacherDetailState.setUserdata("pageTitle:''");
		List<UIModule> teacherDetailModuleList = new ArrayList<UIModule>();
		UIModule teacherDetailModule = new UIModule();
		teacherDetailModule.setCtrlname("Module.teacherdetail");
		// The detail page adds the chosen select plugin and file upload to the standard list
		// files.
		teacherDetailModule
				.setFilelist("teacherdetail/teacherdetailservice.js,teacherdetail/teacherdetailctrl.js,"
						+ "asserts/js/plugin/chosen/chosen.jquery.min.js,"
						+ "asserts/css/plugins/chosen/chosen.css,"
						+ "asserts/js/plugin/chosen/angular-chosen.js,"
						+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
						+ "asserts/js/plugin/tools/tools.js,"
						+ "asserts/css/template/standardlist.css");
		teacherDetailModuleList.add(teacherDetailModule);
		teacherDetailState.setModulelist(teacherDetailModuleList);
		uabs.addUIState(teacherDetailState);
		
		//问答管理
		UIState teacherAnswerState = new UIState();
		// The answer states and the info state below also set a controller name on the state
		// itself, which the first three states leave unset.
		teacherAnswerState.setCtrlname("teacheranswerctrl");
		teacherAnswerState.setMenucode("teacheranswerlist");
		teacherAnswerState.setMenupage("teacheranswer/list.html");
		teacherAnswerState.setUserdata("pageTitle:''");
		List<UIModule> teacherAnswerModuleList = new ArrayList<UIModule>();
		UIModule teacherAnswerModule = new UIModule();
		teacherAnswerModule.setCtrlname("Module.teacheranswer");
		teacherAnswerModule.setFilelist("teacheranswer/teacheranswerservice.js,teacheranswer/teacheranswerctrl.js," + "asserts/js/plugin/tools/tools.js,"
				+ "asserts/css/template/standardlist.css");
		teacherAnswerModuleList.add(teacherAnswerModule);
		teacherAnswerState.setModulelist(teacherAnswerModuleList);
		uabs.addUIState(teacherAnswerState);

		//我的问答
		UIState myTeacherAnswerState = new UIState();
		// Shares its page, controller and module files with the answer-management state; only the
		// menu code myteacheranswerlist tells the two apart.
		myTeacherAnswerState.setCtrlname("teacheranswerctrl");
		myTeacherAnswerState.setMenucode("myteacheranswerlist");
		myTeacherAnswerState.setMenupage("teacheranswer/list.html");
		myTeacherAnswerState.setUserdata("pageTitle:''");
		List<UIModule> myTeacherAnswerModuleList = new ArrayList<UIModule>();
		UIModule myTeacherAnswerModule = new UIModule();
		myTeacherAnswerModule.setCtrlname("Module.teacheranswer");
		myTeacherAnswerModule.setFilelist("teacheranswer/teacheranswerservice.js,teacheranswer/teacheranswerctrl.js," + "asserts/js/plugin/tools/tools.js,"
				+ "asserts/css/template/standardlist.css");
		myTeacherAnswerModuleList.add(myTeacherAnswerModule);
		myTeacherAnswerState.setModulelist(myTeacherAnswerModuleList);
		uabs.addUIState(myTeacherAnswerState);
		
		UIState swbUserInfoeus = new UIState();
		swbUserInfoeus.setMenucode("teacherinfo");
		swbUserInfoeus.setCtrlname("teacherinfoctrl");
		swbUserInfoeus.setMenupage("teacherinfo/list.html");
		swbUserInfoeus.setUserdata("pageTitle:''");
		List<UIModule> swbUserInfomodulelist = new ArrayList<UIModule>();
		// Here the still-empty module list is attached before the module is added to it, so the
		// module appears only if the state keeps the list it was given.
		swbUserInfoeus.setModulelist(swbUserInfomodulelist);
		UIModule swbUserInfoum = new UIModule();
		swbUserInfoum.setCtrlname("Module.teacherinfo");
		// The info page loads the same chosen, upload and tool files as the detail page, with its
		// own service and controller scripts.
		swbUserInfoum
				.setFilelist("teacherinfo/teacherinfoservice.js,teacherinfo/teacherinfoctrl.js,"
						+ "asserts/js/plugin/chosen/chosen.jquery.min.js,asserts/css/plugins/chosen/chosen.css,"
						+ "asserts/js/plugin/chosen/angular-chosen.js,"
						+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
						+ "asserts/js/plugin/tools/tools.js,"
						+ "asserts/css/template/standardlist.css");
		swbUserInfomodulelist.add(swbUserInfoum);
		uabs.addUIState(swbUserInfoeus);
		// Six states are added, in the order teacherslist, teacherlabel, teacherdetail,
		// teacheranswerlist, myteacheranswerlist and teacherinfo.
		return uabs.getUistatelist();
	}

	@Override
	public LocalModule getLocalModule() {
		// A new ComponentPlugin instance is created on each call.
		return new ComponentPlugin();
	}

}
