/*
 * Builds the course component's workbench page registry. Each UIState pairs a controller name, a
 * menu code and a page path with one UIModule that names the scripts, stylesheets and templates to
 * load for that page. initModuleStateList creates six states: course management, course detail,
 * labels, classification, user course import and learning info import. It adds them to one
 * UIAbstractState and returns that state's list, so the order of the addUIState calls sets the
 * order of the list. getLocalModule returns a new ComponentPlugin on every call.
 */
package org.solvera.components.courseinfo.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.courseinfo.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * The bean name is the class's fully-qualified name.
 */
@Component("org.solvera.components.courseinfo.workbench.UIStateList")
public class UIStateList implements IUIBootstrapState{

	@Override
	public LocalModule getLocalModule() {
		// A fresh ComponentPlugin is built on each call; nothing is cached.
		return new ComponentPlugin();
	}

	@Override
	public List<UIState> initModuleStateList() {
		
		// Collects every state added below; its list is what the method returns.
		UIAbstractState uabs = new UIAbstractState();
		
		//=======================================课程管理========================================
		UIState coursemanagement=new UIState();
		// This state and the next two are registered before their fields are set, while the last
		// three are registered only after being fully configured.
		uabs.addUIState(coursemanagement);
		coursemanagement.setCtrlname("coursectrl");
		coursemanagement.setMenucode("coursemng");
		coursemanagement.setMenupage("course/list.html");
		// userdata is a text fragment in object-literal style; here it only sets an empty
		// pageTitle.
		coursemanagement.setUserdata("pageTitle:''");
		
		List<UIModule> coursemanagementmodulelist=new ArrayList<UIModule>();
		// The list is attached while still empty, and the module is appended to this same local
		// list at the end of the block.
		coursemanagement.setModulelist(coursemanagementmodulelist);
		UIModule coursemanagementum=new UIModule();
		coursemanagementum.setCtrlname("Module.courseinfo");
		// One comma-separated string with no spaces. Plain paths are relative to this component's
		// workbench, and ../../ paths reach into other components such as gtclassify and
		// securityworkbench.
		coursemanagementum.setFilelist("asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,../../gtclassify/workbench/classify/classifyservice.js,"
				+ "../../gtclassify/workbench/classify/classifyctrl.js,asserts/js/plugin/selectTree/select.js,course/courseservice.js,course/coursectrl.js,../../securityworkbench/workbench/importmodel/importfile.html,../../securityworkbench/workbench/importmodel/importfileservice.js");
		coursemanagementmodulelist.add(coursemanagementum);
		
		//=======================================课程详情========================================
		UIState coursedetail=new UIState();
		uabs.addUIState(coursedetail);
		coursedetail.setCtrlname("coursedetailctrl");
		coursedetail.setMenucode("coursedetail");
		coursedetail.setMenupage("coursedetail/list.html");
		coursedetail.setUserdata("pageTitle:''");
		List<UIModule> coursedetailmodulelist=new ArrayList<UIModule>();
		coursedetail.setModulelist(coursedetailmodulelist);
		UIModule coursedetailum=new UIModule();
		coursedetailum.setCtrlname("Module.coursedetail");
		// The detail page loads the most files of any state: media playback from mediaservices,
		// exam and paper modals from examtheme, the teacher modal, classification, tree, select,
		// tab, editor, upload and image-crop plugins.
		coursedetailum.setFilelist("../../mediaservices/workbench/mediaservicesplay/mediaservicesservice.js,coursedetail/coursedetailservice.js,coursedetail/coursedetailctrl.js,"
				+ "asserts/js/plugin/uitree/angular-ui-tree.min.js,asserts/css/plugins/uitree/angular-ui-tree.css,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,asserts/css/plugins/textedit/summernote.css,"
				+ "asserts/css/plugins/textedit/summernote-bs3.css,asserts/js/plugin/textedit/summernote.min.js,"
				+ "asserts/js/plugin/textedit/angular-summernote.min.js,asserts/js/plugin/select/select.min.js,"
				+ "asserts/js/plugin/select/lodash.min.js,asserts/js/plugin/select/myselect.min.js,"
				+ "asserts/css/plugins/select/select.min.css,asserts/css/plugins/select/myselect.css,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper_handlers.js,../../mediaservices/workbench/flexpaper/js/flexpaper.js,"
				+ "../../mediaservices/workbench/videojs/video-js-5.8.8.min.js,../../mediaservices/workbench/videojs/video-js-5.8.8.js,../../mediaservices/workbench/videojs/video-js-5.8.8.min.css,"
				+ "../../examtheme/workbench/commonmodal/questionrepo/questioncommonservice.js,../../examtheme/workbench/commonmodal/papermodalservice.js,"
				+ "asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/ngfileupload/ng-file-upload.min.js,"
				+ "asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,../../examtheme/workbench/commonmodal/previewpaperservice.js,"
				+ "../../gtteachers/workbench/teachermodal/teachermodalservice.js,asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,../../gtclassify/workbench/classifymodel/classifymodelservice.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/imgcrop/jquery.Jcrop.min.css,asserts/css/plugins/imgcrop/ngJcrop.css,"
				+ "asserts/js/plugin/imgcrop/jquery.Jcrop.js,asserts/js/plugin/imgcrop/ngJcrop.js,../../mediaservices/workbench/imageUpload.js");
		coursedetailmodulelist.add(coursedetailum);


		//===========================================课程标签管理===========================================
		UIState courseLabelState = new UIState();
		uabs.addUIState(courseLabelState);
		courseLabelState.setCtrlname("courselabelctrl");
		courseLabelState.setMenucode("courselabelmng");
		courseLabelState.setMenupage("courselabel/list.html");
		// Only the label and classification states set a menuurl; the other four leave it unset.
		courseLabelState.setMenuurl("/courselabelmng");
		courseLabelState.setUserdata("pageTitle:''");
		
		//courselabel的lunch文件绑定
		List<UIModule> courseLabelModulelist = new ArrayList<UIModule>();
		
		UIModule courseLabelModule=new UIModule();
		courseLabelModule.setCtrlname("Module.courselabel");
		// Besides scripts and styles, the list names an HTML template, courseinfomodel/list.html,
		// so entries are not only code files.
		courseLabelModule.setFilelist("courselabel/courselabelservice.js,"
				+ "courselabel/courselabelctrl.js,"
				+ "asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/ngtab/tabs.js,"
				+ "../../gtclassify/workbench/classify/classifyservice.js,"
				+ "../../gtclassify/workbench/classify/classifyctrl.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+ "asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "../../courseinfo/workbench/courseinfomodel/list.html,"
				+ "../../courseinfo/workbench/courseinfomodel/courseinfomodelservice.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/js/plugin/selectTree/select.js");
		courseLabelModulelist.add(courseLabelModule);
		// Here the list is filled first and attached afterwards, the reverse of the first two
		// states.
		courseLabelState.setModulelist(courseLabelModulelist);
		
		
		//===========================================课程分类管理===========================================
		UIModule courseTreeModule=new UIModule();
		courseTreeModule.setCtrlname("Module.classify");
		courseTreeModule.setFilelist("../../gtclassify/workbench/classify/classifyservice.js,"
				+ "../../gtclassify/workbench/classify/classifyctrl.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+ "asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,"
				+ "asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "asserts/js/plugin/selectTree/select.js");
		
		List<UIModule> courseTreeModuleList = new ArrayList<UIModule>();
		courseTreeModuleList.add(courseTreeModule);
		UIState courseTreeState = new UIState();
		courseTreeState.setCtrlname("classifyctrl");
		// The menu code is used as written, courseTreehmng, and differs from the menuurl
		// /courseclassifymng.
		courseTreeState.setMenucode("courseTreehmng");
		// The page lives in the gtclassify component, not under this component's own folder.
		courseTreeState.setMenupage("../../gtclassify/workbench/classify/list.html");
		courseTreeState.setMenuurl("/courseclassifymng");
		// Sets classifyTypeCode COURSE, a display name, isShowFied true and canChangeToFst false.
		// The checkResourceUrl ends in an open classifyId= parameter, so an id is expected to be
		// appended to it.
		courseTreeState.setUserdata("pageTitle:'',isShowFied:true,classifyTypeCode:'COURSE',classifyFunctionName:'课程分类',checkResourceUrl:'../workbench/courseinfo/course/checkResourceUrl.json?classifyId=',canChangeToFst:false");
		courseTreeState.setModulelist(courseTreeModuleList);
		// Added last, after the state and its module list are fully set.
		uabs.addUIState(courseTreeState);
		
		//===========================================用户课程导入===========================================
		UIState userCourseImportState = new UIState();
		// Both import states follow the same pattern: their own service script plus the upload
		// plugin and the securityworkbench import dialog template and service.
		userCourseImportState.setCtrlname("usercourseimportctrl");
		userCourseImportState.setMenucode("usercourseimport");
		userCourseImportState.setMenupage("usercourseimport/list.html");
		userCourseImportState.setUserdata("pageTitle:''");
		List<UIModule> userCourseImportModuleList = new ArrayList<UIModule>();
		UIModule userCourseImportModule = new UIModule();
		userCourseImportModule.setCtrlname("Module.usercourseimport");
		userCourseImportModule.setFilelist("usercourseimport/usercourseimportservice.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "../../securityworkbench/workbench/importmodel/importfile.html,"
				+ "../../securityworkbench/workbench/importmodel/importfileservice.js");
		userCourseImportModuleList.add(userCourseImportModule);
		userCourseImportState.setModulelist(userCourseImportModuleList);
		uabs.addUIState(userCourseImportState);
		
		//===========================================学习信息导入===========================================
		UIState learnInfoImportState = new UIState();
		// Same layout as the user course import above, differing only in names and its own
		// learninfoimport service script.
		learnInfoImportState.setCtrlname("learninfoimportctrl");
		learnInfoImportState.setMenucode("learninfoimport");
		learnInfoImportState.setMenupage("learninfoimport/list.html");
		learnInfoImportState.setUserdata("pageTitle:''");
		List<UIModule> learnInfoImportModuleList = new ArrayList<UIModule>();
		UIModule learnInfoImportModule = new UIModule();
		learnInfoImportModule.setCtrlname("Module.learninfoimport");
		learnInfoImportModule.setFilelist("learninfoimport/learninfoimportservice.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "../../securityworkbench/workbench/importmodel/importfile.html,"
				+ "../../securityworkbench/workbench/importmodel/importfileservice.js");
		learnInfoImportModuleList.add(learnInfoImportModule);
		learnInfoImportState.setModulelist(learnInfoImportModuleList);
		uabs.addUIState(learnInfoImportState);

		// Returns the six states in the order they were added.
		return uabs.getUistatelist();
	}

}
