/*
 * Builds the workbench menu entries for class management and the data-scope record that covers
 * part of them. initModuleStateList creates one UIAbstractState and, for each menu code, fills a
 * new UIState with a page, an optional controller name, a userdata string and one UIModule that
 * lists the scripts and stylesheets the page needs. It hands each filled state to addUIState and
 * returns the collected list. getItemState builds one of those entries, and one entry is cloned
 * from another with Spring's BeanUtils. getAuthDataBean links three of the registered menu codes
 * to the "gtclass" data scope, and getLocalModule returns this component's plugin object. The
 * class keeps no fields, so every call to any method builds new objects.
 */
package org.solvera.components.gtclasses.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtclasses.ComponentPlugin;
import org.solvera.components.organization.scope.api.AuthDataBean;
import org.solvera.components.organization.scope.api.IAuthDataService;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * The bean name is set to the fully qualified class name, not Spring's default short name, so any
 * lookup by name must use this exact string. Because the class implements both interfaces, the one
 * bean serves as a UI bootstrap state source and as an auth data service.
 */
@Component("org.solvera.components.gtclasses.workbench.ClassInfoUIState")
public class ClassInfoUIState implements IUIBootstrapState,IAuthDataService {

	/**
	 * 获取本模块的插件
	 */
	@Override
	public LocalModule getLocalModule() {
		// Each call returns a new ComponentPlugin and nothing is cached, so two calls never return
		// the same instance.
		return new ComponentPlugin();
	}

	/**
	 * 初始化UI状态数据
	 */
	@Override
	public List<UIState> initModuleStateList() {
		// Every state reaches the result only by being passed to uabs.addUIState. A state that is
		// built here but never added is silently left out of the returned list.
		UIAbstractState uabs = new UIAbstractState();
		//我的班级信息列表
		UIState myClassListState = new UIState();
		// The "myclasses" entry shares its page classinfo/list.html, its controller gtclassesctrl
		// and its module Module.gtclasses with "organizationclasses", "gtclasses" and
		// "clsmanagerorgclass". The four entries differ in their userdata flags, and here that
		// flag is isTeacher:1.
		myClassListState.setCtrlname("gtclassesctrl");
		myClassListState.setMenucode("myclasses");
		myClassListState.setMenupage("classinfo/list.html");
		// Userdata is a string of comma-separated key:value pairs written like a JavaScript object
		// literal without its braces, with string values in single quotes. brother_node
		// 'gtclasses' names the menu code of the plain class list registered further down.
		myClassListState.setUserdata("pageTitle:'',isTeacher:1,brother_node:'gtclasses'");
		List<UIModule> myClassListModuleList = new ArrayList<>();
		UIModule myClassListModule = new UIModule();
		// Module controller names follow the form "Module." plus a name. The same name is reused
		// wherever several entries load the same scripts.
		myClassListModule.setCtrlname("Module.gtclasses");
		// The file list is one string of relative paths joined by commas. Adjacent literals are
		// joined with +, so every literal except the last must end in a comma. For example, "a.js"
		// + "b.js" would fuse into the single path "a.jsb.js". Paths beginning
		// ../../<name>/workbench/ reach into other components' folders. Paths beginning asserts/
		// point to shared plugins and styles.
		myClassListModule.setFilelist("classinfo/gtclassesservice.js,classinfo/gtclassesctrl.js,"
				+ "asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+ "asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,"
				+ "asserts/js/plugin/timepicker/datatime.directive.js,asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css,"
				+ "../../gtteachers/workbench/teachermodal/teachermodal.html,../../gtteachers/workbench/teachermodal/teachermodalservice.js,"
				+ "../../signature/workbench/signstumodel/list.html,../../signature/workbench/signstumodel/signaturestuservice.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/selectTree/select.js");
		myClassListModuleList.add(myClassListModule);
		// The list holds a single module. Every entry in this method follows that same one-module
		// pattern.
		myClassListState.setModulelist(myClassListModuleList);
		uabs.addUIState(myClassListState);

		//面授课目录信息
		UIModule facecourseTreeModule = new UIModule();
		// The face-course classification tree reuses the gtclassify component's classify page,
		// controller and service. For that reason its page and its first two files go through
		// ../../gtclassify rather than this component's own folders.
		facecourseTreeModule.setCtrlname("Module.classify");
		facecourseTreeModule.setFilelist("../../gtclassify/workbench/classify/classifyservice.js,../../gtclassify/workbench/classify/classifyctrl.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/selectTree/select.js");
		// Here the module list is built before its state, the reverse of the surrounding entries.
		// The order has no effect, because nothing is registered until this state is passed to
		// addUIState.
		List<UIModule> facecourseTreeModuleList = new ArrayList<UIModule>();
		facecourseTreeModuleList.add(facecourseTreeModule);

		UIState facecourseTreeState = new UIState();
		facecourseTreeState.setCtrlname("classifyctrl");
		facecourseTreeState.setMenucode("facecourseTreehmng");
		facecourseTreeState.setMenupage("../../gtclassify/workbench/classify/list.html");
		// classifyTypeCode 'FACECOURSE' and the label '面授课分类' configure the shared classify page
		// for face courses. checkResourceUrl stops right after "classifyId=" with no value. A page
		// that appends an id of 15 would request
		// ../workbench/facecoursebasic/checkResourceUrl.json?classifyId=15.
		facecourseTreeState.setUserdata("pageTitle:'',isShowFied:true,classifyTypeCode:'FACECOURSE',classifyFunctionName:'面授课分类',"
				+ "checkResourceUrl:'../workbench/facecoursebasic/checkResourceUrl.json?classifyId='");
		facecourseTreeState.setModulelist(facecourseTreeModuleList);
		uabs.addUIState(facecourseTreeState);

		//学习中心管理员，机构班级列表
		UIState organizationClassInfoListState = new UIState();
		// This state is later cloned into the class-manager entry. Any property set here, other
		// than the menu code and userdata that the clone replaces, also ends up in that entry.
		organizationClassInfoListState.setCtrlname("gtclassesctrl");
		organizationClassInfoListState.setMenucode("organizationclasses");
		organizationClassInfoListState.setMenupage("classinfo/list.html");
		// '班级管理' is the only non-empty page title in the method. isOrgAdmin is written as the
		// quoted string 'true', while other flags use 1 or a bare true. listpath repeats this
		// entry's own menu code. The menu code "organizationclasses" is one of the three listed in
		// getAuthDataBean.
		organizationClassInfoListState.setUserdata("pageTitle:'班级管理',isOrgAdmin:'true',listpath:'organizationclasses',brother_node:'gtclasses'");
		List<UIModule> organizationClassInfoListModuleList = new ArrayList<>();
		UIModule organizationClassInfoListModule = new UIModule();
		organizationClassInfoListModule.setCtrlname("Module.gtclasses");
		// This file list is the same text as the "myclasses" list above. If one of the two is
		// edited while the other is not, the two pages load different assets.
		organizationClassInfoListModule.setFilelist("classinfo/gtclassesservice.js,classinfo/gtclassesctrl.js,"
				+ "asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+ "asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,"
				+ "asserts/js/plugin/timepicker/datatime.directive.js,asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css,"
				+ "../../gtteachers/workbench/teachermodal/teachermodal.html,../../gtteachers/workbench/teachermodal/teachermodalservice.js,"
				+ "../../signature/workbench/signstumodel/list.html,../../signature/workbench/signstumodel/signaturestuservice.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/selectTree/select.js");
		organizationClassInfoListModuleList.add(organizationClassInfoListModule);
		organizationClassInfoListState.setModulelist(organizationClassInfoListModuleList);
		uabs.addUIState(organizationClassInfoListState);
		
		//班级信息列表
		UIState classInfoListState = new UIState();
		// "gtclasses" is the menu code that other entries name in brother_node, parent_node and
		// parentCtrl. Renaming it would break those references, which are plain strings inside the
		// userdata texts.
		classInfoListState.setMenucode("gtclasses");
		classInfoListState.setMenupage("classinfo/list.html");
		classInfoListState.setCtrlname("gtclassesctrl");
		classInfoListState.setUserdata("pageTitle:''");
		List<UIModule> classInfoListModuleList = new ArrayList<>();
		UIModule classInfoListModule = new UIModule();
		classInfoListModule.setCtrlname("Module.gtclasses");
		// Compared with "myclasses" and "organizationclasses", this list drops the tree-control
		// styles and scripts and the selectTree plugin. It ends at standardlist.css and tools.js.
		classInfoListModule.setFilelist("classinfo/gtclassesservice.js,classinfo/gtclassesctrl.js,"
				+ "asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+ "asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,"
				+ "asserts/js/plugin/timepicker/datatime.directive.js,asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css,"
				+ "../../gtteachers/workbench/teachermodal/teachermodal.html,../../gtteachers/workbench/teachermodal/teachermodalservice.js,"
				+ "../../signature/workbench/signstumodel/list.html,../../signature/workbench/signstumodel/signaturestuservice.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
		classInfoListModuleList.add(classInfoListModule);
		classInfoListState.setModulelist(classInfoListModuleList);
		uabs.addUIState(classInfoListState);

		//班级经理下的班级列表
		UIState clsManagerClassListState= new UIState();
		// Spring's BeanUtils.copyProperties copies every readable property of the organization
		// list state onto matching writable properties of the new state, so the copy starts with
		// gtclassesctrl, classinfo/list.html and the module list. The copy is shallow, so unless
		// UIState's accessors copy the list themselves, both states end up holding the same module
		// list object. This line must stay after the source state is fully configured, or the
		// clone picks up unset values.
		BeanUtils.copyProperties(organizationClassInfoListState,clsManagerClassListState);
		clsManagerClassListState.setMenucode("clsmanagerorgclass");
		// The userdata is replaced whole, not merged. The clone's userdata becomes just
		// "isClassManager:1", so pageTitle '班级管理', isOrgAdmin, listpath and brother_node from the
		// source are not carried over.
		clsManagerClassListState.setUserdata("isClassManager:1");
		uabs.addUIState(clsManagerClassListState);

		// The enterprise class list sets no controller name on its state, unlike the class lists
		// above. Its module still names its own service and controller scripts.
		UIState enterpriseclassState=new UIState();
		enterpriseclassState.setMenucode("enterpriseclass");
		enterpriseclassState.setMenupage("enterpriseclass/classlist/list.html");
		enterpriseclassState.setUserdata("pageTitle:''");
		List<UIModule> enterpriseclassModuleList=new ArrayList<>();
		UIModule enterpriseclassModule=new UIModule();
		enterpriseclassModule.setCtrlname("Module.enterpriseclass");
		enterpriseclassModule.setFilelist("enterpriseclass/classlist/enterpriseclassservice.js,enterpriseclass/classlist/enterpriseclassctrl.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
		enterpriseclassModuleList.add(enterpriseclassModule);
		enterpriseclassState.setModulelist(enterpriseclassModuleList);
		uabs.addUIState(enterpriseclassState);
		
		UIState enterpriseclassuserState=new UIState();
		enterpriseclassuserState.setMenucode("enterpriseclassuser");
		enterpriseclassuserState.setMenupage("enterpriseclass/userlist/list.html");
		enterpriseclassuserState.setUserdata("pageTitle:''");
		List<UIModule> enterpriseclassuserModuleList=new ArrayList<>();
		UIModule enterpriseclassuserModule=new UIModule();
		enterpriseclassuserModule.setCtrlname("Module.enterpriseclassuser");
		// The enterprise class user page loads the import dialog from securityworkbench, the
		// learning-info and signature dialogs, and the enterprise user modal, along with the
		// file-upload plugins that the import needs.
		enterpriseclassuserModule.setFilelist("enterpriseclass/userlist/enterpriseclassuserservice.js,enterpriseclass/userlist/enterpriseclassuserctrl.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
			+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,../../securityworkbench/workbench/importmodel/importfile.html,../../securityworkbench/workbench/importmodel/importfileservice.js,"
				+ "../../courseinfo/workbench/learninfomodel/learninfomodel.html,../../courseinfo/workbench/learninfomodel/learninfomodelservice.js,../../courseinfo/workbench/learninfomodel/learninfomodelctrl.js,"
				+ "../../signature/workbench/signstumodel/list.html,../../signature/workbench/signstumodel/signaturestuservice.js,../../enterprise/workbench/epusermodal/epusermodal.html,../../enterprise/workbench/epusermodal/epusermodalservice.js");
		enterpriseclassuserModuleList.add(enterpriseclassuserModule);
		enterpriseclassuserState.setModulelist(enterpriseclassuserModuleList);
		uabs.addUIState(enterpriseclassuserState);
		//班级基本信息
		UIState classBasicInfoState = new UIState();
		// The class detail page points parentCtrl and parent_node at 'gtclasses', the plain class
		// list. It uses the same userdata text as the learning resource entry at the end of the
		// method.
		classBasicInfoState.setMenucode("classinfodetail");
		classBasicInfoState.setMenupage("classinfodetail/list.html");
		classBasicInfoState.setUserdata("pageTitle:'',parentCtrl:'gtclasses',parent_node:'gtclasses'");
		List<UIModule> classBasicInfoModuleList = new ArrayList<>();
		UIModule classBasicInfoModule = new UIModule();
		classBasicInfoModule.setCtrlname("Module.classinfodetail");
		// This list combines date and time pickers, file upload, the summernote editor and image
		// cropping with course, certificate, securityworkbench and teacher dialogs from other
		// components. It ends with the gtclassify service that the page uses without the classify
		// controller.
		classBasicInfoModule.setFilelist("classinfodetail/classinfodetailservice.js,classinfodetail/classinfodetailctrl.js,"
				+ "asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+ "asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,"
				+ "asserts/js/plugin/timepicker/datatime.directive.js,asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/textedit/summernote.css,asserts/css/plugins/textedit/summernote-bs3.css,"
				+ "asserts/js/plugin/textedit/summernote.min.js,asserts/js/plugin/textedit/angular-summernote.min.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,"
				+ "../../gtattachment/workbench/directive.js,../../courseinfo/workbench/coursemodel/coursemodel.html,../../courseinfo/workbench/coursemodel/coursemodelservice.js,"
				+ "../../courseinfo/workbench/coursemodel/coursemodelctrl.js,../../certificate/workbench/certificatemodel/list.html,../../certificate/workbench/certificatemodel/certificatemodelservice.js,"
				+ "../../securityworkbench/workbench/swbmodel/swbmodel.html,../../securityworkbench/workbench/swbmodel/swbmodelservice.js,../../securityworkbench/workbench/swbmodel/swbmodelctrl.js,"
				+ "../../gtteachers/workbench/teachermodal/teachermodal.html,../../gtteachers/workbench/teachermodal/teachermodalservice.js,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,asserts/css/plugins/imgcrop/jquery.Jcrop.min.css,asserts/css/plugins/imgcrop/ngJcrop.css,"
				+ "asserts/js/plugin/imgcrop/jquery.Jcrop.js,asserts/js/plugin/imgcrop/ngJcrop.js,../../mediaservices/workbench/imageUpload.js,../../gtclassify/workbench/classify/classifyservice.js");
		classBasicInfoModuleList.add(classBasicInfoModule);
		classBasicInfoState.setModulelist(classBasicInfoModuleList);
		uabs.addUIState(classBasicInfoState);
		
		//班级学员信息
		UIState classStuInfoState = new UIState();
		// The class student page sets no controller name. Its module pulls in three organization
		// dialogs (organizationmodal, orgmodal and orgusermodal), the user model, the Excel export
		// dialog, the enterprise services and the import dialog.
		classStuInfoState.setMenucode("classinfostu");
		classStuInfoState.setMenupage("classinfostu/list.html");
		classStuInfoState.setUserdata("pageTitle:'',parent_node:'gtclasses'");
		List<UIModule> stuInfoModuleList = new ArrayList<>();
		UIModule stuInfoModule = new UIModule();
		stuInfoModule.setCtrlname("Module.classinfostu");
		stuInfoModule.setFilelist("classinfostu/classinfostuservice.js,classinfostu/classinfostuctrl.js,"
				+ "../../userinfo/workbench/usermodel/usermodel.html,../../userinfo/workbench/usermodel/usermodelservice.js,"
				+ "../../userinfo/workbench/usermodel/usermodelctrl.js,../../organization/workbench/organizationmodal/list.html,"
				+ "../../organization/workbench/organizationmodal/organizationmodelservice.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css," 
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,../../organization/workbench/orgmodal/list.html,../../organization/workbench/orgmodal/orgmodelservice.js,"
				+ "../../organization/workbench/orgusermodal/list.html,../../organization/workbench/orgusermodal/orgusermodelservice.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/selectTree/select.js,"
				+ "../../utils/workbench/excelexportmodal/excelexportmodal.html,../../utils/workbench/excelexportmodal/excelexportmodalservice.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/js/plugin/updataValueD/updataValueD.js,../../enterprise/workbench/enterprisemodal/enterprisemodalservice.js,../../enterprise/workbench/epusermodal/epusermodalservice.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,../../securityworkbench/workbench/importmodel/importfile.html,../../securityworkbench/workbench/importmodel/importfileservice.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js");
		stuInfoModuleList.add(stuInfoModule);
		classStuInfoState.setModulelist(stuInfoModuleList);
		uabs.addUIState(classStuInfoState);

		//机构学员信息
		UIState orgStuInfoState = new UIState();
		// The organization student list loads a smaller set than the class student list. It uses
		// the user model, the organization user dialog, Excel export and file upload, but not the
		// tree controls or the enterprise services.
		orgStuInfoState.setMenucode("orgstu");
		orgStuInfoState.setMenupage("orgstu/list.html");
		orgStuInfoState.setUserdata("pageTitle:'',parent_node:'gtclasses'");
		List<UIModule> orgStuInfoModuleList = new ArrayList<>();
		UIModule orgStuInfoModule = new UIModule();
		orgStuInfoModule.setCtrlname("Module.orgstu");
		orgStuInfoModule.setFilelist("orgstu/orgstuservice.js,orgstu/orgstuctrl.js,"
				+ "../../userinfo/workbench/usermodel/usermodel.html,../../userinfo/workbench/usermodel/usermodelservice.js,"
				+ "../../userinfo/workbench/usermodel/usermodelctrl.js,../../organization/workbench/orgusermodal/list.html,../../organization/workbench/orgusermodal/orgusermodelservice.js,"
				+ "../../utils/workbench/excelexportmodal/excelexportmodal.html,../../utils/workbench/excelexportmodal/excelexportmodalservice.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
		orgStuInfoModuleList.add(orgStuInfoModule);
		orgStuInfoState.setModulelist(orgStuInfoModuleList);
		uabs.addUIState(orgStuInfoState);

		//班级作业信息列表
		UIState classJobInfoState = new UIState();
		// The class homework list loads the user model's service and controller but not its
		// usermodel.html template, which the class and organization student lists do include.
		classJobInfoState.setMenucode("classinfojob");
		classJobInfoState.setMenupage("classinfojob/list.html");
		classJobInfoState.setUserdata("pageTitle:'',parent_node:'gtclasses'");
		List<UIModule> jobInfoModuleList = new ArrayList<>();
		UIModule jobInfoModule = new UIModule();
		jobInfoModule.setCtrlname("Module.classinfojob");
		jobInfoModule.setFilelist("classinfojob/classinfojobservice.js,classinfojob/classinfojobctrl.js,"
				+ "asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,"
				+ "asserts/js/plugin/timepicker/datatime.directive.js,asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css,"
				+ "../../userinfo/workbench/usermodel/usermodelservice.js,../../userinfo/workbench/usermodel/usermodelctrl.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
		jobInfoModuleList.add(jobInfoModule);
		classJobInfoState.setModulelist(jobInfoModuleList);
		uabs.addUIState(classJobInfoState);

		//我的作业详情
		UIState classJobInfoDetailState = new UIState();
		// The menu code "stuhomeworklist" differs from the page folder classinfojobdetail. Any
		// lookup of this entry goes by the menu code string, not by the folder name.
		classJobInfoDetailState.setMenucode("stuhomeworklist");
		classJobInfoDetailState.setMenupage("classinfojobdetail/list.html");
		classJobInfoDetailState.setUserdata("pageTitle:''");
		List<UIModule> jobInfoDetailModuleList = new ArrayList<>();
		UIModule jobInfoDetailModule = new UIModule();
		jobInfoDetailModule.setCtrlname("Module.classinfojobdetail");
		jobInfoDetailModule.setFilelist("classinfojobdetail/classinfojobdetailservice.js,classinfojobdetail/classinfojobdetailctrl.js,"
				+ "asserts/css/template/standardlist.css");
		jobInfoDetailModuleList.add(jobInfoDetailModule);
		classJobInfoDetailState.setModulelist(jobInfoDetailModuleList);
		uabs.addUIState(classJobInfoDetailState);
		
		//班级审核
		UIState checkClassListState = new UIState();
		// The class review list is one of the three menu codes that getAuthDataBean places under
		// the gtclass data scope.
		checkClassListState.setMenucode("checkclass");
		checkClassListState.setMenupage("checkclass/list.html");
		checkClassListState.setUserdata("pageTitle:'',brother_node:'gtclasses'");
		List<UIModule> checkClassListModuleList = new ArrayList<>();
		UIModule checkClassListModule = new UIModule();
		checkClassListModule.setCtrlname("Module.checkclass");
		checkClassListModule.setFilelist("checkclass/checkclassservice.js,checkclass/checkclassctrl.js,"
				+ "asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+ "asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,"
				+ "asserts/js/plugin/timepicker/datatime.directive.js,asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/selectTree/select.js");
		checkClassListModuleList.add(checkClassListModule);
		checkClassListState.setModulelist(checkClassListModuleList);
		uabs.addUIState(checkClassListState);

		UIState subOrgClassListState = new UIState();
		// The sub-organization class list is also listed in getAuthDataBean. Unlike most entries,
		// its own service and controller come last in the file list, after the shared plugins.
		subOrgClassListState.setMenucode("subclass");
		subOrgClassListState.setMenupage("subclass/list.html");
		subOrgClassListState.setUserdata("pageTitle:'',brother_node:'gtclasses'");
		List<UIModule> subOrgClassListModuleList = new ArrayList<>();
		UIModule subOrgClassListModule = new UIModule();
		subOrgClassListModule.setCtrlname("Module.subclass");
		subOrgClassListModule.setFilelist("asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
			+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
			+ "asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,"
			+ "asserts/js/plugin/timepicker/datatime.directive.js,asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css,"
			+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
			+ "asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,"
			+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/selectTree/select.js,subclass/subclassservice.js,subclass/subclassctrl.js");
		subOrgClassListModuleList.add(subOrgClassListModule);
		subOrgClassListState.setModulelist(subOrgClassListModuleList);
		uabs.addUIState(subOrgClassListState);

		// The attendance page and its scripts belong to the signature component. parent_node
		// 'gtclasses' attaches the page under the plain class list.
		UIState classAttendanceListState = new UIState();
		classAttendanceListState.setMenucode("classattendance");
		classAttendanceListState.setCtrlname("attendancectrl");
		classAttendanceListState.setMenupage("../../signature/workbench/attendance/list.html");
		classAttendanceListState.setUserdata("pageTitle:'',parent_node:'gtclasses'");
		List<UIModule> classAttendanceListModuleList = new ArrayList<>();
		UIModule classAttendanceListModule = new UIModule();
		classAttendanceListModule.setCtrlname("Module.attendance");
		classAttendanceListModule.setFilelist("../../signature/workbench/attendance/attendanceservice.js,../../signature/workbench/attendance/attendancectrl.js,"
				+ "asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+ "asserts/js/plugin/updataValueD/updataValueD.js,../../userinfo/workbench/usermodel/usermodelservice.js,../../userinfo/workbench/usermodel/usermodelctrl.js,asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js");
		classAttendanceListModuleList.add(classAttendanceListModule);
		classAttendanceListState.setModulelist(classAttendanceListModuleList);
		uabs.addUIState(classAttendanceListState);
		
		UIState classLableListState = new UIState();
		// "classLable" is the only menu code in this method that contains capital letters.
		// References to it must use the same spelling.
		classLableListState.setMenucode("classLable");
		classLableListState.setCtrlname("classLablectrl");
		classLableListState.setMenupage("classlable/list.html");
		classLableListState.setUserdata("pageTitle:''");
		List<UIModule> classLableListModuleList = new ArrayList<>();
		UIModule classLableListModule = new UIModule();
		classLableListModule.setCtrlname("Module.classLable");
		// The label page reaches its own component through ../../gtclasses/workbench/commonmodal.
		// This shows that bare paths and the ../../gtclasses/workbench/ form resolve against the
		// same base folder.
		classLableListModule.setFilelist("classlable/classlableservice.js,classlable/classlablectrl.js,../../gtclasses/workbench/commonmodal/classmodalservice.js,"
				+ "../../gtclasses/workbench/commonmodal/classmodal.html,asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,asserts/js/plugin/ngtab/tabs.js");
		classLableListModuleList.add(classLableListModule);
		classLableListState.setModulelist(classLableListModuleList);
		uabs.addUIState(classLableListState);
		
		//线上评测试卷列表
		uabs.addUIState(getItemState("classassessinstanceitemlist"));
		
		//线上评价问卷列表
		UIState classevaluateState = new UIState();
		// The evaluation list uses the interact component's evaluate page. Its file list matches
		// the investigation list and the getItemState list, except for the first two service and
		// controller paths.
		classevaluateState.setMenucode("classevaluateinstanceitemlist");
		classevaluateState.setMenupage("../../interact/workbench/evaluate/list.html");
		classevaluateState.setUserdata("pageTitle:'',pageCode:'classquestioninstanceitemlist'");
		classevaluateState.setCtrlname("evaluatelistctrl");
		List<UIModule> classevaluateModuleList = new ArrayList<>();
		UIModule classevaluateModule = new UIModule();
		classevaluateModule.setCtrlname("Module.evaluate");
		classevaluateModule.setFilelist("../../interact/workbench/evaluate/evaluateservice.js,../../interact/workbench/evaluate/evaluatectrl.js,"
				+ "../../interact/workbench/instanceitem/instanceitem.css,../../interact/workbench/instanceitem/echarts-radar.js,"
				+ "asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+ "asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js,asserts/js/plugin/tools/tools.js,"
				+ "asserts/css/template/standardlist.css");
		classevaluateModuleList.add(classevaluateModule);
		classevaluateState.setModulelist(classevaluateModuleList);
		uabs.addUIState(classevaluateState);
		
		//线上调查问卷列表
		UIState classinvestigationState = new UIState();
		// The investigation list's pageCode repeats its own menu code,
		// "classquestioninstanceitemlist".
		classinvestigationState.setMenucode("classquestioninstanceitemlist");
		classinvestigationState.setMenupage("../../interact/workbench/investigation/list.html");
		classinvestigationState.setUserdata("pageTitle:'',pageCode:'classquestioninstanceitemlist'");
		classinvestigationState.setCtrlname("investigationlistctrl");
		List<UIModule> classinvestigationModuleList = new ArrayList<>();
		UIModule classinvestigationModule = new UIModule();
		classinvestigationModule.setCtrlname("Module.investigation");
		classinvestigationModule.setFilelist("../../interact/workbench/investigation/investigationservice.js,../../interact/workbench/investigation/investigationctrl.js,"
				+ "../../interact/workbench/instanceitem/instanceitem.css,../../interact/workbench/instanceitem/echarts-radar.js,"
				+ "asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+ "asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js,asserts/js/plugin/tools/tools.js,"
				+ "asserts/css/template/standardlist.css");
		classinvestigationModuleList.add(classinvestigationModule);
		classinvestigationState.setModulelist(classinvestigationModuleList);
		uabs.addUIState(classinvestigationState);
		
		//线上问卷详情
		UIState instanceItemDetailState = new UIState();
		// The questionnaire detail page loads the uploader from asserts/js/plugin/ngfileupload, a
		// different folder from the asserts/js/plugin/fileupload used by most other entries.
		instanceItemDetailState.setMenucode("classinstanceitemdetail");
		instanceItemDetailState.setMenupage("../../interact/workbench/investigationdetail/list.html");
		instanceItemDetailState.setUserdata("pageTitle:''");
		instanceItemDetailState.setCtrlname("investigationdetailctrl");
		List<UIModule> instanceItemDetailModuleList = new ArrayList<>();
		UIModule instanceItemDetailModule = new UIModule();
		instanceItemDetailModule.setCtrlname("Module.investigationdetail");
		instanceItemDetailModule.setFilelist("../../interact/workbench/investigationdetail/investigationdetailservice.js,../../interact/workbench/investigationdetail/investigationdetailctrl.js,"
				+ "asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+ "asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js,"
				+ "asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/ngfileupload/ng-file-upload.min.js");
		instanceItemDetailModuleList.add(instanceItemDetailModule);
		instanceItemDetailState.setModulelist(instanceItemDetailModuleList);
		uabs.addUIState(instanceItemDetailState);

		//面授课课程列表
		UIState faceCourse = new UIState();
		// The full face-course list uses the same page, controller, module name and file list as
		// "myfacecourse" below. The only difference is the onlyMine:true flag in that entry's
		// userdata.
		faceCourse.setCtrlname("facecoursebasiclistctrl");
		faceCourse.setMenucode("faceCourse");
		faceCourse.setMenupage("facecourse/list.html");
		faceCourse.setUserdata("pageTitle:''");
		List<UIModule> coursemanagementmodulelist = new ArrayList<UIModule>();
		UIModule faceCourseModule = new UIModule();
		faceCourseModule.setCtrlname("Module.facecoursebasic");
		faceCourseModule.setFilelist("asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,../../gtclassify/workbench/classify/classifyservice.js,"
				+ "../../gtclassify/workbench/classify/classifyctrl.js,asserts/js/plugin/selectTree/select.js,facecourse/facecoursebasicservice.js,"
				+ "facecourse/facecoursebasicctrl.js,../../securityworkbench/workbench/importmodel/importfile.html,../../securityworkbench/workbench/importmodel/importfileservice.js,"
				+ "../../securityworkbench/workbench/statelogmodal/statelogmodalservice.js,../../securityworkbench/workbench/statelogmodal/list.html");
		coursemanagementmodulelist.add(faceCourseModule);
        faceCourse.setModulelist(coursemanagementmodulelist);
        uabs.addUIState(faceCourse);
		
		UIState facecoursedetail = new UIState();
		// Unlike the other entries, this state is passed to addUIState, and its list to
		// setModulelist, before their contents are set. The result therefore depends on those
		// receivers keeping the objects they are given rather than copies.
		uabs.addUIState(facecoursedetail);
		facecoursedetail.setCtrlname("facecoursedetailctrl");
		facecoursedetail.setMenucode("facecoursedetail");
		facecoursedetail.setMenupage("facecoursedetail/list.html");
		facecoursedetail.setUserdata("pageTitle:''");
		List<UIModule> facecoursedetailmodulelist = new ArrayList<UIModule>();
		// The module list is still empty when it is attached. The one module is added into this
		// same list object only after the file list has been set.
		facecoursedetail.setModulelist(facecoursedetailmodulelist);
		UIModule facecoursedetailumdetail = new UIModule();
		facecoursedetailumdetail.setCtrlname("Module.facecoursedetail");
		// The face-course detail page combines the ui-tree and select plugins, the summernote
		// editor, FlexPaper and video.js players, image cropping, and resource dialogs from the
		// resource component. It also loads the mediaservices play service.
		facecoursedetailumdetail.setFilelist("../../mediaservices/workbench/mediaservicesplay/mediaservicesservice.js,facecoursedetail/facecoursedetailservice.js,facecoursedetail/facecoursedetailctrl.js,asserts/js/plugin/uitree/angular-ui-tree.min.js,asserts/css/plugins/uitree/angular-ui-tree.css,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/textedit/summernote.css,asserts/css/plugins/textedit/summernote-bs3.css,"
				+ "asserts/js/plugin/textedit/summernote.min.js,asserts/js/plugin/textedit/angular-summernote.min.js,"
				+ "asserts/js/plugin/select/select.min.js,asserts/js/plugin/select/lodash.min.js,asserts/js/plugin/select/myselect.min.js,"
				+ "asserts/css/plugins/select/select.min.css,asserts/css/plugins/select/myselect.css,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper_handlers.js,../../mediaservices/workbench/flexpaper/js/flexpaper.js,"
				+ "../../mediaservices/workbench/videojs/video-js-5.8.8.min.js,../../mediaservices/workbench/videojs/video-js-5.8.8.js,"
				+ "../../mediaservices/workbench/videojs/video-js-5.8.8.min.css,asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/ngfileupload/ng-file-upload.min.js,"
				+ "asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js,../../gtteachers/workbench/teachermodal/teachermodalservice.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+ "asserts/css/plugins/angulartreetable/tree-control.css,asserts/css/template/treetable.css,../../gtclassify/workbench/classifymodel/classifymodelservice.js,asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,asserts/css/plugins/imgcrop/jquery.Jcrop.min.css,asserts/css/plugins/imgcrop/ngJcrop.css,"
				+ "asserts/js/plugin/imgcrop/jquery.Jcrop.js,asserts/js/plugin/imgcrop/ngJcrop.js,../../mediaservices/workbench/imageUpload.js,"
				+ "../../resource/workbench/resourcemodel/list.html,../../resource/workbench/resourcemodel/resourcemodelservice.js,"
				+ "../../resource/workbench/resourceaddmodal/add.html,../../resource/workbench/resourceaddmodal/resourceaddmodalservice.js,"
				+ "asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/ngfileupload/ng-file-upload.min.js,"
				+ "../../mediaservices/workbench/mediaservicesplay/mediaservicesservice.js,asserts/js/plugin/solveraTasty/solvera-tasty.js");
		// This add is the only place the detail module enters its list. If the line is removed,
		// the already registered state keeps an empty module list.
		facecoursedetailmodulelist.add(facecoursedetailumdetail);
        
         //班级安排列表
		UIState classFaceCourseArrangementListState = new UIState();
		// The arrangement list loads the securityworkbench import dialog and the file-upload
		// plugins alongside its own service and controller.
		classFaceCourseArrangementListState.setMenucode("facecoursearrangementlist");
		classFaceCourseArrangementListState.setCtrlname("facecoursearrangementlistctrl");
		classFaceCourseArrangementListState.setMenupage("facecoursearrangement/list.html");
		classFaceCourseArrangementListState.setUserdata("pageTitle:''");
		List<UIModule> classFaceCourseArrangementListModuleList = new ArrayList<>();
		UIModule classFaceCourseArrangementListModule = new UIModule();
		classFaceCourseArrangementListModule.setCtrlname("Module.facecoursearrangement");
		classFaceCourseArrangementListModule.setFilelist("facecoursearrangement/facecoursearrangementservice.js,facecoursearrangement/facecoursearrangementctrl.js,"
				+ "asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,"
				+ "../../securityworkbench/workbench/importmodel/importfile.html,../../securityworkbench/workbench/importmodel/importfileservice.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js");
		classFaceCourseArrangementListModuleList.add(classFaceCourseArrangementListModule);
		classFaceCourseArrangementListState.setModulelist(classFaceCourseArrangementListModuleList);
		uabs.addUIState(classFaceCourseArrangementListState);
		
		//班级学员证书列表
		UIState stuCertificateState = new UIState();
		// The certificate entry's page folder issuestu and its module name classstucertificate
		// both differ from the menu code "classstucertificate" only in form. The list also loads
		// the certificate issue dialog, the import dialog and the learning-info dialog.
		stuCertificateState.setMenucode("classstucertificate");
		stuCertificateState.setMenupage("issuestu/list.html");
		stuCertificateState.setUserdata("pageTitle:''");
		List<UIModule> stuCertificateModuleList = new ArrayList<>();
		UIModule stuCertificateModule = new UIModule();
		stuCertificateModule.setCtrlname("Module.classstucertificate");
		stuCertificateModule.setFilelist("issuestu/stucertificateservice.js,issuestu/stucertificatectrl.js,"
				+ "asserts/js/plugin/solveraTasty/solvera-tasty.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,"
				+ "asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,asserts/js/plugin/timepicker/datatime.directive.js,"
				+ "asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css,asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,../../certificate/workbench/issuemodal/issuemodalservice.js,"
				+ "../../securityworkbench/workbench/importmodel/importfile.html,../../securityworkbench/workbench/importmodel/importfileservice.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "../../courseinfo/workbench/learninfomodel/learninfomodel.html,../../courseinfo/workbench/learninfomodel/learninfomodelservice.js,"
				+ "../../courseinfo/workbench/learninfomodel/learninfomodelctrl.js,../../signature/workbench/signstumodel/list.html,../../signature/workbench/signstumodel/signaturestuservice.js");
		stuCertificateModuleList.add(stuCertificateModule);
		stuCertificateState.setModulelist(stuCertificateModuleList);
		uabs.addUIState(stuCertificateState);
		
		//班级的面授课评价列表
		UIState clsFaceCorseEvalState = new UIState();
		// The class face-course evaluation entry sets no controller name. It shares its page,
		// module name and files with the teacher entry below.
		clsFaceCorseEvalState.setMenucode("facecourseeval");
		clsFaceCorseEvalState.setMenupage("facecourseeval/list.html");
		clsFaceCorseEvalState.setUserdata("pageTitle:''");
		List<UIModule> clsFaceCorseEvalModuleList = new ArrayList<>();
		UIModule clsFaceCorseEvalModule = new UIModule();
		clsFaceCorseEvalModule.setCtrlname("Module.classFaceCourseEval");
		clsFaceCorseEvalModule.setFilelist("facecourseeval/faceCourseEvalService.js,facecourseeval/faceCourseEvalCtrl.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js");
		clsFaceCorseEvalModuleList.add(clsFaceCorseEvalModule);
		clsFaceCorseEvalState.setModulelist(clsFaceCorseEvalModuleList);
		uabs.addUIState(clsFaceCorseEvalState);
		
		//老师的面授课评价列表
		UIState teacherFaceCorseEvalState = new UIState();
		teacherFaceCorseEvalState.setMenucode("teacherfacecourseeval");
		// The teacher variant differs from the class variant in two ways: it sets the
		// facecourseevalctrl controller name, and it adds teacherFaceCourseEval:true to the
		// userdata.
		teacherFaceCorseEvalState.setCtrlname("facecourseevalctrl");
		teacherFaceCorseEvalState.setMenupage("facecourseeval/list.html");
		teacherFaceCorseEvalState.setUserdata("pageTitle:'',teacherFaceCourseEval:true");
		List<UIModule> teacherFaceCorseEvalModuleList = new ArrayList<>();
		UIModule teacherFaceCorseEvalModule = new UIModule();
		teacherFaceCorseEvalModule.setCtrlname("Module.classFaceCourseEval");
		teacherFaceCorseEvalModule.setFilelist("facecourseeval/faceCourseEvalService.js,facecourseeval/faceCourseEvalCtrl.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js");
		teacherFaceCorseEvalModuleList.add(teacherFaceCorseEvalModule);
		teacherFaceCorseEvalState.setModulelist(teacherFaceCorseEvalModuleList);
		uabs.addUIState(teacherFaceCorseEvalState);
		
		//面授课标签
		UIState facecourseLabelState = new UIState();
		facecourseLabelState.setMenucode("facecourselabel");
		facecourseLabelState.setMenupage("facecourselabel/list.html");
		facecourseLabelState.setUserdata("pageTitle:''");
		List<UIModule> facecourseLabelModulelist = new ArrayList<UIModule>();
		UIModule facecourseLabelModule = new UIModule();
		facecourseLabelModule.setCtrlname("Module.facecourselabel");
		// The label page brings in the gtclassify classify service and controller, the tree
		// controls, and this component's facecoursemodal dialog, which is reached by a bare path.
		facecourseLabelModule.setFilelist("facecourselabel/facecourselabelservice.js,facecourselabel/facecourselabelctrl.js,"
				+ "asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,asserts/js/plugin/ngtab/tabs.js,"
				+ "../../gtclassify/workbench/classify/classifyservice.js,../../gtclassify/workbench/classify/classifyctrl.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,asserts/js/plugin/angulartreetable/angular-tree-control.js," 
				+ "facecoursemodal/list.html,facecoursemodal/facecoursemodalservice.js,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/js/plugin/selectTree/select.js");
		facecourseLabelModulelist.add(facecourseLabelModule);
        facecourseLabelState.setModulelist(facecourseLabelModulelist);
        uabs.addUIState(facecourseLabelState);
        
        //课程审核列表
        UIState auditfacecourseState = new UIState();
        auditfacecourseState.setMenucode("auditfacecourse");
        auditfacecourseState.setMenupage("auditfacecourse/list.html");
        auditfacecourseState.setCtrlname("auditfacecoursectrl");
        auditfacecourseState.setUserdata("pageTitle:''");
        List<UIModule> auditfacecourseModuleList = new ArrayList<>();
        UIModule auditfacecourseModule = new UIModule();
        auditfacecourseModule.setCtrlname("Module.auditfacecourse");
        // The course review page loads both ui-bootstrap builds, the FlexPaper and video.js
        // players, the tree controls, and the classify scripts from gtclassify.
        auditfacecourseModule.setFilelist("auditfacecourse/auditfacecourseservice.js,auditfacecourse/auditfacecoursectrl.js,"
        		+ "asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,../../mediaservices/workbench/mediaplaymodel/mediaplaymodelservice.js,"
        		+ "asserts/js/plugin/ui_bootstrap/ui-bootstrap-tpls.js,asserts/js/plugin/ui_bootstrap/ui-bootstrap.min.js,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper_handlers.js,../../mediaservices/workbench/flexpaper/js/flexpaper.js,"
				+ "../../mediaservices/workbench/videojs/video-js-5.8.8.min.js,../../mediaservices/workbench/videojs/video-js-5.8.8.js,"
				+ "../../mediaservices/workbench/videojs/video-js-5.8.8.min.css,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,asserts/css/template/treetable.css,asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "asserts/js/plugin/selectTree/select.js,../../gtclassify/workbench/classify/classifyservice.js,../../gtclassify/workbench/classify/classifyctrl.js");
        auditfacecourseModuleList.add(auditfacecourseModule);
        auditfacecourseState.setModulelist(auditfacecourseModuleList);
        uabs.addUIState(auditfacecourseState);
        
      //我的相册基本信息列表
        UIState basicAlbumState = new UIState();
        basicAlbumState.setMenucode("basicalbumlist");
        // The album entry's page is album/album.html rather than a list.html. Its module loads
        // album.css next to the album's service and controller scripts.
        basicAlbumState.setMenupage("album/album.html");
        basicAlbumState.setUserdata("pageTitle:''");
        basicAlbumState.setCtrlname("basicalbumlistctrl");
        List<UIModule> basicAlbumModuleList = new ArrayList<>();
        UIModule basicAlbumModule = new UIModule();
        basicAlbumModule.setCtrlname("Module.basicalbum");
        basicAlbumModule.setFilelist("album/basicalbumservice.js,album/album.css,album/basicalbumctrl.js,"
        		+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
        		+ "asserts/js/plugin/solveraTasty/solvera-tasty.js");
        basicAlbumModuleList.add(basicAlbumModule);
        basicAlbumState.setModulelist(basicAlbumModuleList);
        uabs.addUIState(basicAlbumState);
        
        //相册中的图片
        UIState albumPictureState = new UIState();
        albumPictureState.setMenucode("albumpicturelist");
        albumPictureState.setMenupage("picture/picture.html");
        albumPictureState.setUserdata("pageTitle:''");
        List<UIModule> albumPictureModuleList = new ArrayList<>();
        UIModule albumPictureModule = new UIModule();
        albumPictureModule.setCtrlname("Module.albumpicture");
        // The picture page loads the uploader from the ngfileupload folder and the shared
        // imageUpload.js from mediaservices.
        albumPictureModule.setFilelist("picture/albumpictureservice.js,picture/albumpicturectrl.js,picture/picture.css,"
        		+ "asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/ngfileupload/ng-file-upload.min.js,"
        		+ "../../mediaservices/workbench/imageUpload.js,asserts/js/plugin/solveraTasty/solvera-tasty.js");
        albumPictureModuleList.add(albumPictureModule);
        albumPictureState.setModulelist(albumPictureModuleList);
        uabs.addUIState(albumPictureState);
        
      //我的面授课程列表
		UIState myfacecourseState = new UIState();
		myfacecourseState.setCtrlname("facecoursebasiclistctrl");
		myfacecourseState.setMenucode("myfacecourse");
		myfacecourseState.setMenupage("facecourse/list.html");
		// onlyMine:true is the only difference from the "faceCourse" entry registered earlier,
		// which uses the same page, controller and file list.
		myfacecourseState.setUserdata("pageTitle:'',onlyMine:true");
		List<UIModule> myfacecoursemodulelist = new ArrayList<UIModule>();
		UIModule myfacecourseModule = new UIModule();
		myfacecourseModule.setCtrlname("Module.facecoursebasic");
		myfacecourseModule.setFilelist("asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,../../gtclassify/workbench/classify/classifyservice.js,"
				+ "../../gtclassify/workbench/classify/classifyctrl.js,asserts/js/plugin/selectTree/select.js,facecourse/facecoursebasicservice.js,"
				+ "facecourse/facecoursebasicctrl.js,../../securityworkbench/workbench/importmodel/importfile.html,../../securityworkbench/workbench/importmodel/importfileservice.js,"
				+ "../../securityworkbench/workbench/statelogmodal/statelogmodalservice.js,../../securityworkbench/workbench/statelogmodal/list.html");
		myfacecoursemodulelist.add(myfacecourseModule);
	    myfacecourseState.setModulelist(myfacecoursemodulelist);
	    uabs.addUIState(myfacecourseState);
	    
	    //学习中班级中的模块资源
	    UIState learnResourceState = new UIState();
	    learnResourceState.setMenucode("learnresource");
	    learnResourceState.setMenupage("learnresource/list.html");
	    // The learning resource entry uses the same parentCtrl and parent_node values as the class
	    // detail page, so it is attached under the plain class list as well.
	    learnResourceState.setUserdata("pageTitle:'',parentCtrl:'gtclasses',parent_node:'gtclasses'");
		List<UIModule> learnResourceModuleList = new ArrayList<>();
		UIModule learnResourceModule = new UIModule();
		learnResourceModule.setCtrlname("Module.learnresource");
		// This list largely repeats the face-course detail list. It adds the mediaplaymodel
		// service and the classify controller, and it drops the teacher modal and the summernote
		// editor.
		learnResourceModule.setFilelist("learnresource/learnresourceservice.js,learnresource/learnresourcectrl.js,"
				+ "asserts/js/plugin/uitree/angular-ui-tree.min.js,asserts/css/plugins/uitree/angular-ui-tree.css,"
				+ "asserts/js/plugin/select/select.min.js,asserts/js/plugin/select/lodash.min.js,asserts/js/plugin/select/myselect.min.js,"
				+ "asserts/css/plugins/select/select.min.css,asserts/css/plugins/select/myselect.css,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper_handlers.js,../../mediaservices/workbench/flexpaper/js/flexpaper.js,"
				+ "../../mediaservices/workbench/videojs/video-js-5.8.8.min.js,../../mediaservices/workbench/videojs/video-js-5.8.8.js,"
				+ "../../mediaservices/workbench/videojs/video-js-5.8.8.min.css,asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/ngfileupload/ng-file-upload.min.js,"
				+ "asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+ "asserts/css/plugins/angulartreetable/tree-control.css,asserts/css/template/treetable.css,../../gtclassify/workbench/classifymodel/classifymodelservice.js,asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,asserts/css/plugins/imgcrop/jquery.Jcrop.min.css,asserts/css/plugins/imgcrop/ngJcrop.css,"
				+ "asserts/js/plugin/imgcrop/jquery.Jcrop.js,asserts/js/plugin/imgcrop/ngJcrop.js,../../mediaservices/workbench/imageUpload.js,"
				+ "../../mediaservices/workbench/mediaservicesplay/mediaservicesservice.js,../../mediaservices/workbench/mediaplaymodel/mediaplaymodelservice.js,"
				+ "../../gtclassify/workbench/classify/classifyservice.js,../../gtclassify/workbench/classify/classifyctrl.js,"
				+ "../../resource/workbench/resourcemodel/list.html,../../resource/workbench/resourcemodel/resourcemodelservice.js,"
				+ "../../resource/workbench/resourceaddmodal/add.html,../../resource/workbench/resourceaddmodal/resourceaddmodalservice.js,"
				+ "asserts/js/plugin/solveraTasty/solvera-tasty.js");
		learnResourceModuleList.add(learnResourceModule);
		learnResourceState.setModulelist(learnResourceModuleList);
		uabs.addUIState(learnResourceState);
		
		// The returned list is whatever UIAbstractState collected through addUIState during this
		// call. Because uabs is local, the list is built again on every call.
		return uabs.getUistatelist();
	}


	/**
	 * This method builds the online assessment list entry for a given menu code and keeps every
	 * other value fixed: the instance item page, the instanceitemlistctrl controller, the
	 * pageTitle userdata and one Module.instanceitem module. The state it returns is not
	 * registered; the caller must pass it to addUIState, as the single call in initModuleStateList
	 * does.
	 */
	private UIState getItemState(String menuCode) {
		UIState instanceItemState =new UIState();
		instanceItemState.setMenucode(menuCode);
		instanceItemState.setMenupage("../../interact/workbench/instanceitem/list.html");
		instanceItemState.setUserdata("pageTitle:''");
		instanceItemState.setCtrlname("instanceitemlistctrl");
		List<UIModule> instanceItemModuleList=new ArrayList<>();
		UIModule instanceItemModule =new UIModule();
		instanceItemModule.setCtrlname("Module.instanceitem");
		// The file list starts with the instance item service and controller and then the shared
		// date-range, tab, table and tool plugins. Apart from those first two paths, it is the
		// same as the evaluate and investigation lists.
		instanceItemModule.setFilelist("../../interact/workbench/instanceitem/instanceitemservice.js,../../interact/workbench/instanceitem/instanceitemctrl.js,"
				+ "../../interact/workbench/instanceitem/instanceitem.css,../../interact/workbench/instanceitem/echarts-radar.js,"
				+ "asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+ "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+ "asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js,asserts/js/plugin/tools/tools.js,"
				+ "asserts/css/template/standardlist.css");

        instanceItemModuleList.add(instanceItemModule);
        instanceItemState.setModulelist(instanceItemModuleList);

		return instanceItemState;
	}

	/**
	 * This method returns one data-scope record, "gtclass" named "班级管理". That record lists the
	 * menu codes whose pages fall under the scope. A new list and a new bean are built on every
	 * call.
	 */
	@Override
	public List<AuthDataBean> getAuthDataBean() {
		AuthDataBean classInfo = new AuthDataBean();
		classInfo.setAuthDataCode("gtclass");
		classInfo.setAuthDataName("班级管理");
		List<String> classInfoMenuCode=new ArrayList<>();
		// Each code must equal a menu code registered in initModuleStateList. Here the three codes
		// are the organization class list, the class review list and the sub-organization class
		// list. The other registered codes, including the cloned "clsmanagerorgclass", are not
		// under this scope.
		classInfoMenuCode.add("organizationclasses");//学习中心管理员的班级管理
		classInfoMenuCode.add("checkclass");//班级审核
		classInfoMenuCode.add("subclass");//子机构班级列表
		classInfo.setMenuCode(classInfoMenuCode);
		List<AuthDataBean> list = new ArrayList<AuthDataBean>();
        list.add(classInfo);
        return list;
	}
	
}
