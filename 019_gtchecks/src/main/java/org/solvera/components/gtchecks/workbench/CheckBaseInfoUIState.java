/*
 * Builds the client-side route table for the checks component of the security workbench and
 * declares its permission data. initModuleStateList creates one UIState per page, each with a menu
 * code, an HTML page path, the same userdata text and a single UIModule. Each UIModule's filelist
 * is a comma-separated string of the scripts and stylesheets that page loads. Every state is
 * registered on one UIAbstractState, whose list is returned. getLocalModule ties this
 * configuration to a new ComponentPlugin, and getAuthDataBean returns one permission entry linking
 * the gtchecks code to the gtcheckslist menu.
 */
package org.solvera.components.gtchecks.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtchecks.ComponentPlugin;
import org.solvera.components.organization.scope.api.AuthDataBean;
import org.solvera.components.organization.scope.api.IAuthDataService;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtchecks.checks.workbench.checkBaseInfoUIState")
public class CheckBaseInfoUIState implements IUIBootstrapState,IAuthDataService {

	@Override
	public List<UIState> initModuleStateList() {
		// A new container is made on every call, so each call rebuilds all states from scratch and
		// shares no objects with earlier calls.
		UIAbstractState uabs=new UIAbstractState();
		// The main list page, and the only state whose menu code also appears in getAuthDataBean.
		UIState checkBaseInfoState = new UIState();
		checkBaseInfoState.setCtrlname("gtchecksctrl");
		checkBaseInfoState.setMenucode("gtcheckslist");
		checkBaseInfoState.setMenupage("checks/list.html");
		checkBaseInfoState.setMenuurl("/gtcheckslist");
		// Every state in this method gets this same userdata text: a pageTitle key with an empty
		// quoted value.
		checkBaseInfoState.setUserdata("pageTitle:''");
		List<UIModule> checkBaseInfoModuleList = new ArrayList<UIModule>();
		UIModule checkBaseInfoModule = new UIModule();
		// Here the module name is Module.gtchecks while the menu code is gtcheckslist; in every
		// later state the module name is Module. followed by that state's menu code, for example
		// Module.editcheck for editcheck.
		checkBaseInfoModule.setCtrlname("Module.gtchecks");
		// Entries are separated by commas and the last has none after it. When appending a file,
		// add the comma to the entry before it, or the two paths join into one entry.
		String checkBaseInfoFilelist =	
				"checks/gtchecksservice.js,"
				+"checks/gtchecksctrl.js,"
				+"asserts/js/plugin/daterangepicker/moment.min.js,"
				+"asserts/js/plugin/daterangepicker/daterangepicker.js,"
				+"asserts/js/plugin/daterangepicker/angular-daterangepicker.js,"
				+"asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
				+"asserts/js/plugin/tools/tools.js,"
				+"asserts/css/template/standardlist.css,"
				+"asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+"asserts/css/plugins/angulartreetable/tree-control.css,"
				+"asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+"asserts/js/plugin/selectTree/select.js,"
				+"asserts/css/template/treetable.css";
				checkBaseInfoModule.setFilelist(checkBaseInfoFilelist);
		checkBaseInfoModuleList.add(checkBaseInfoModule);
		checkBaseInfoState.setModulelist(checkBaseInfoModuleList);
		uabs.addUIState(checkBaseInfoState);

		UIState editCheckInfo = new UIState();
		// Unlike the other states, this one is passed to addUIState before any of its fields are
		// set.
		uabs.addUIState(editCheckInfo);
		editCheckInfo.setCtrlname("editcheckinfoctrl");
		editCheckInfo.setMenucode("editcheck");
		editCheckInfo.setMenupage("editcheck/list.html");
		// This route carries a :data segment, which the plain list routes such as /gtcheckslist
		// and /countcheck lack.
		editCheckInfo.setMenuurl("/editcheck/:data");
		editCheckInfo.setUserdata("pageTitle:''");
		List<UIModule> editCheckInfoumModuleList = new ArrayList<UIModule>();
		// The module list is attached while still empty and only receives its module after the
		// filelist is set below.
		editCheckInfo.setModulelist(editCheckInfoumModuleList);
		UIModule editCheckInfoum = new UIModule();
		editCheckInfoum.setCtrlname("Module.editcheck");
		// The ../../ entries climb out of this component's folder to load the organization user
		// modal and the certificate info directive from the organization and certificate workbench
		// folders.
		String editcheckInfoumFilelist=
				"editcheck/editchecksservice.js,"
						+"editcheck/editchecksctrl.js,"
						+"asserts/js/plugin/daterangepicker/moment.min.js,"
						+"asserts/js/plugin/daterangepicker/daterangepicker.js,"
						+"asserts/js/plugin/daterangepicker/angular-daterangepicker.js,"
						+"asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
						+"asserts/js/plugin/ngtab/tabs.js,"
						+"asserts/js/plugin/selectTree/select.js,"
						+"asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
						+"asserts/css/plugins/angulartreetable/tree-control.css,"
						+"asserts/css/template/treetable.css,"
						+"asserts/css/template/standardlist.css,"
						+"asserts/js/plugin/tools/tools.js,"
						+"asserts/js/plugin/angulartreetable/angular-tree-control.js,"
						+"../../organization/workbench/commonmodal/orgusermodal/orgusermodal.html,"
						+"../../organization/workbench/commonmodal/orgusermodal/orgusermodalservice.js,"
						+"../../certificate/workbench/directive/certificateinfodirective.js,"
						+"asserts/js/plugin/solveraTasty/solvera-tasty.js";
		editCheckInfoum.setFilelist(editcheckInfoumFilelist);
		editCheckInfoumModuleList.add(editCheckInfoum);

        // This state sets a menu url but no ctrlname, so only menu code, page, url, userdata and
        // its module are defined for it.
        UIState editcheckuserState = new UIState();
        editcheckuserState.setMenucode("editcheckuser");
        editcheckuserState.setMenupage("editcheckuser/list.html");
        editcheckuserState.setUserdata("pageTitle:''");
        editcheckuserState.setMenuurl("/editcheckuser/:data");
        List<UIModule> editcheckuserModuleList= new ArrayList<UIModule>();
        UIModule editcheckuserModule = new UIModule();
        editcheckuserModule.setCtrlname("Module.editcheckuser");
        // Besides its own service and controller, this page loads the tasty plugin, the tree
        // control and select-tree files, and the organization user modal from outside the
        // component.
        String editcheckuserservicceFilelist=
                "editcheckuser/editcheckuserservice.js,"
                +"editcheckuser/editcheckuserctrl.js,"
                +"asserts/js/plugin/solveraTasty/solvera-tasty.js,"
                +"asserts/css/template/standardlist.css,"
                +"asserts/js/plugin/tools/tools.js,"
                +"asserts/js/plugin/selectTree/select.js,"
				+"asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+"asserts/css/plugins/angulartreetable/tree-control.css,"
				+"asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+"asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+"asserts/css/plugins/angulartreetable/tree-control.css,"
				+"asserts/css/template/treetable.css,"
				+"asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+"../../organization/workbench/commonmodal/orgusermodal/orgusermodal.html,"
				+"../../organization/workbench/commonmodal/orgusermodal/orgusermodalservice.js";
        editcheckuserModule.setFilelist(editcheckuserservicceFilelist);
        editcheckuserModuleList.add(editcheckuserModule);
        editcheckuserState.setModulelist(editcheckuserModuleList);
        uabs.addUIState(editcheckuserState);

		// This state sets neither a ctrlname nor a menuurl; checkcountlist, countlistdetail and
		// studylist below follow the same pattern.
		UIState stuCertificateState = new UIState();
		stuCertificateState.setMenucode("stucertificate");
		stuCertificateState.setMenupage("stucertificate/list.html");
		stuCertificateState.setUserdata("pageTitle:''");
		List<UIModule> stuCertificateModuleList= new ArrayList<UIModule>();
		UIModule stuCertificateModule = new UIModule();
		stuCertificateModule.setCtrlname("Module.stucertificate");
		// This list uses the timepicker plugin files rather than the daterangepicker set, keeping
		// only moment.min.js from the latter, and pulls the issue modal service from the
		// certificate component.
		String stuCertificateservicceFilelist=
				"stucertificate/stucertificateservice.js,"
				+"stucertificate/stucertificatectrl.js,"
				+"asserts/js/plugin/solveraTasty/solvera-tasty.js,"
				+"asserts/js/plugin/daterangepicker/moment.min.js,"
				+"asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,"
				+"asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,"
				+"asserts/js/plugin/timepicker/datatime.directive.js,"
				+"asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css,"
				+"asserts/css/template/standardlist.css,"
				+"asserts/js/plugin/tools/tools.js,"
				+"../../certificate/workbench/issuemodal/issuemodalservice.js";
		stuCertificateModule.setFilelist(stuCertificateservicceFilelist);
		stuCertificateModuleList.add(stuCertificateModule);
		stuCertificateState.setModulelist(stuCertificateModuleList);
		uabs.addUIState(stuCertificateState);

		// Built here, but registered only after its detail state, so countcheckdetail reaches
		// addUIState before countcheck.
		UIState countCheckInfo = new UIState();
		countCheckInfo.setCtrlname("countcheckctrl");
		countCheckInfo.setMenucode("countcheck");
		countCheckInfo.setMenupage("countcheck/list.html");
		countCheckInfo.setMenuurl("/countcheck");
		countCheckInfo.setUserdata("pageTitle:''");
		List<UIModule> countCheckInfoumModuleList = new ArrayList<UIModule>();
		countCheckInfo.setModulelist(countCheckInfoumModuleList);
		UIModule countCheckInfoum = new UIModule();
		countCheckInfoum.setCtrlname("Module.countcheck");
        String countCheckInfoFilelist=
                "countcheck/countcheckservice.js,"
                 +"countcheck/countcheckctrl.js,"
                +"asserts/js/plugin/tools/tools.js,"
                +"asserts/css/template/standardlist.css";
        countCheckInfoum.setFilelist(countCheckInfoFilelist);
		countCheckInfoumModuleList.add(countCheckInfoum);

        UIState countCheckInfoDetail = new UIState();
        countCheckInfoDetail.setCtrlname("countcheckdetailctrl");
        countCheckInfoDetail.setMenucode("countcheckdetail");
        countCheckInfoDetail.setMenupage("countcheckdetail/list.html");
        countCheckInfoDetail.setMenuurl("/countcheckdetail/:data");
        countCheckInfoDetail.setUserdata("pageTitle:''");
        List<UIModule> countCheckInfoDetailumModuleList = new ArrayList<UIModule>();
        countCheckInfoDetail.setModulelist(countCheckInfoDetailumModuleList);
        UIModule countCheckInfoDetailum = new UIModule();
        countCheckInfoDetailum.setCtrlname("Module.countcheckdetail");
        // Only the page's own service and controller are loaded; no shared plugin files are
        // listed.
        String countCheckInfoDetailFilelist=
                        "countcheckdetail/countcheckdetailservice.js,"
                                +"countcheckdetail/countcheckdatailctrl.js";
        countCheckInfoDetailum.setFilelist(countCheckInfoDetailFilelist);
        countCheckInfoDetailumModuleList.add(countCheckInfoDetailum);
        // The detail state is handed to addUIState first; swapping these two calls changes the
        // order in which the container receives them.
        uabs.addUIState(countCheckInfoDetail);
        uabs.addUIState(countCheckInfo);

        UIState newCountCheckInfo = new UIState();
        newCountCheckInfo.setMenucode("checkcountlist");
        newCountCheckInfo.setMenupage("countchecks/countlist/list.html");
        newCountCheckInfo.setUserdata("pageTitle:''");
        List<UIModule> newCountCheckModuleList = new ArrayList<UIModule>();
        newCountCheckInfo.setModulelist(newCountCheckModuleList);
        UIModule newCountCheckModule = new UIModule();
        newCountCheckModule.setCtrlname("Module.checkcountlist");
        // From here on, file lists are built with StringBuilder. The same rule holds: every
        // appended entry but the last ends in a comma, so the result has no trailing comma.
        StringBuilder newCountCheckFileSbList = new StringBuilder();
        newCountCheckFileSbList.append("countchecks/countlist/checkcountlistservice.js,");
        newCountCheckFileSbList.append("countchecks/countlist/checkcountlistctrl.js,");
        newCountCheckFileSbList.append("countchecks/countlist/checkcountlist.css,");
        newCountCheckFileSbList.append("asserts/js/plugin/daterangepicker/moment.min.js,");
        newCountCheckFileSbList.append("asserts/js/plugin/daterangepicker/daterangepicker.js,");
        newCountCheckFileSbList.append("asserts/js/plugin/daterangepicker/angular-daterangepicker.js,");
        newCountCheckFileSbList.append("asserts/css/plugins/daterangepicker/daterangepicker-bs3.css");
        newCountCheckModule.setFilelist(newCountCheckFileSbList.toString());
        newCountCheckModuleList.add(newCountCheckModule);
        uabs.addUIState(newCountCheckInfo);


        // Like checkcountlist, this state has no menuurl or ctrlname. Its file list adds the tree
        // control, select-tree and echarts files to the daterangepicker set.
        UIState checkcountlistdetail=new UIState();
        checkcountlistdetail.setMenucode("countlistdetail");
        checkcountlistdetail.setMenupage("countchecks/checkdetail/list.html");
        checkcountlistdetail.setUserdata("pageTitle:''");
        List<UIModule> checkcountlistdetailModuleList = new ArrayList<UIModule>();
        checkcountlistdetail.setModulelist(checkcountlistdetailModuleList);
          UIModule checkcountlistdetailModule = new UIModule();
          checkcountlistdetailModule.setCtrlname("Module.countlistdetail");
          StringBuilder checkcountlistdetailFileSbList = new StringBuilder();
          checkcountlistdetailFileSbList.append("countchecks/checkdetail/countlistdetailservice.js,");
          checkcountlistdetailFileSbList.append("countchecks/checkdetail/countlistdetailctrl.js,");
          checkcountlistdetailFileSbList.append("countchecks/checkdetail/countlistdetail.css,");
          checkcountlistdetailFileSbList.append("asserts/js/plugin/daterangepicker/moment.min.js,");
          checkcountlistdetailFileSbList.append("asserts/js/plugin/daterangepicker/daterangepicker.js,");
          checkcountlistdetailFileSbList.append("asserts/js/plugin/daterangepicker/angular-daterangepicker.js,");
          checkcountlistdetailFileSbList.append("asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,");
         checkcountlistdetailFileSbList.append("asserts/css/plugins/angulartreetable/tree-control-attribute.css,");
          checkcountlistdetailFileSbList.append("asserts/css/plugins/angulartreetable/tree-control.css,");
          checkcountlistdetailFileSbList.append("asserts/js/plugin/angulartreetable/angular-tree-control.js,");
          checkcountlistdetailFileSbList.append("asserts/js/plugin/selectTree/select.js,");

         checkcountlistdetailFileSbList.append("asserts/js/plugin/selectTree/select-text.js,");
          checkcountlistdetailFileSbList.append("asserts/js/plugin/echart/echarts.js,");
          checkcountlistdetailFileSbList.append("asserts/js/plugin/echart/ng-echarts.js");
          checkcountlistdetailModule.setFilelist(checkcountlistdetailFileSbList.toString());
          checkcountlistdetailModuleList.add(checkcountlistdetailModule);
          uabs.addUIState(checkcountlistdetail);

        // This state has a :data route but no ctrlname, and it loads only its own service and
        // controller plus the four daterangepicker files.
        UIState usercheckdetail=new UIState();
        usercheckdetail.setMenucode("usercheckdetail");
        usercheckdetail.setMenupage("countchecks/usercheck/list.html");
        usercheckdetail.setUserdata("pageTitle:''");
        usercheckdetail.setMenuurl("/usercheckdetail/:data");
        List<UIModule> usercheckdetailModuleList = new ArrayList<UIModule>();
        usercheckdetail.setModulelist(usercheckdetailModuleList);
          UIModule usercheckdetailModule = new UIModule();
          usercheckdetailModule.setCtrlname("Module.usercheckdetail");
          StringBuilder usercheckdetailFileSbList = new StringBuilder();
          usercheckdetailFileSbList.append("countchecks/usercheck/usercheckdetailservice.js,");
          usercheckdetailFileSbList.append("countchecks/usercheck/usercheckdetailctrl.js,");
          usercheckdetailFileSbList.append("asserts/js/plugin/daterangepicker/moment.min.js,");
          usercheckdetailFileSbList.append("asserts/js/plugin/daterangepicker/daterangepicker.js,");
          usercheckdetailFileSbList.append("asserts/js/plugin/daterangepicker/angular-daterangepicker.js,");
          usercheckdetailFileSbList.append("asserts/css/plugins/daterangepicker/daterangepicker-bs3.css");
          usercheckdetailModule.setFilelist(usercheckdetailFileSbList.toString());
          usercheckdetailModuleList.add(usercheckdetailModule);
          uabs.addUIState(usercheckdetail);

          // Same shape as checkcountlist: no url or ctrlname, and its own service, controller and
          // stylesheet, followed by the four daterangepicker files.
          UIState studylistCheckInfo = new UIState();
        studylistCheckInfo.setMenucode("studylist");
        studylistCheckInfo.setMenupage("studylist/studylist/list.html");
        studylistCheckInfo.setUserdata("pageTitle:''");
        List<UIModule> studylistCheckModuleList = new ArrayList<UIModule>();
        studylistCheckInfo.setModulelist(studylistCheckModuleList);
        UIModule studylistCheckModule = new UIModule();
        studylistCheckModule.setCtrlname("Module.studylist");
        StringBuilder studylistCheckFileSbList = new StringBuilder();
        studylistCheckFileSbList.append("studylist/studylist/studylistservice.js,");
        studylistCheckFileSbList.append("studylist/studylist/studylistctrl.js,");
        studylistCheckFileSbList.append("studylist/studylist/studylist.css,");
        studylistCheckFileSbList.append("asserts/js/plugin/daterangepicker/moment.min.js,");
        studylistCheckFileSbList.append("asserts/js/plugin/daterangepicker/daterangepicker.js,");
        studylistCheckFileSbList.append("asserts/js/plugin/daterangepicker/angular-daterangepicker.js,");
        studylistCheckFileSbList.append("asserts/css/plugins/daterangepicker/daterangepicker-bs3.css");
        studylistCheckModule.setFilelist(studylistCheckFileSbList.toString());
        studylistCheckModuleList.add(studylistCheckModule);
        uabs.addUIState(studylistCheckInfo);

        // A :data route with no ctrlname; it loads the tree control and select-tree files ahead of
        // the daterangepicker set.
        UIState studyorglist=new UIState();
        studyorglist.setMenucode("studyorglist");
        studyorglist.setMenupage("studylist/studyorglist/list.html");
        studyorglist.setUserdata("pageTitle:''");
        studyorglist.setMenuurl("/studyorglist/:data");
        List<UIModule> studyorglistModuleList = new ArrayList<UIModule>();
        studyorglist.setModulelist(studyorglistModuleList);
          UIModule studyorglistModule = new UIModule();
          studyorglistModule.setCtrlname("Module.studyorglist");
          StringBuilder studyorglistFileSbList = new StringBuilder();
          studyorglistFileSbList.append("studylist/studyorglist/studyorglistservice.js,");
          studyorglistFileSbList.append("studylist/studyorglist/studyorglistctrl.js,");
          studyorglistFileSbList.append("asserts/css/plugins/angulartreetable/tree-control-attribute.css,");
          studyorglistFileSbList.append("asserts/css/plugins/angulartreetable/tree-control.css,");
          studyorglistFileSbList.append("asserts/js/plugin/angulartreetable/angular-tree-control.js,");
          studyorglistFileSbList.append("asserts/js/plugin/selectTree/select.js,");
          studyorglistFileSbList.append("asserts/js/plugin/daterangepicker/moment.min.js,");
          studyorglistFileSbList.append("asserts/js/plugin/daterangepicker/daterangepicker.js,");
          studyorglistFileSbList.append("asserts/js/plugin/daterangepicker/angular-daterangepicker.js,");
          studyorglistFileSbList.append("asserts/css/plugins/daterangepicker/daterangepicker-bs3.css");
          studyorglistModule.setFilelist(studyorglistFileSbList.toString());
          studyorglistModuleList.add(studyorglistModule);
          uabs.addUIState(studyorglist);

        // A :data route with no ctrlname; it loads only its own three files and no shared plugins.
        UIState studycourselist=new UIState();
        studycourselist.setMenucode("studycourselist");
        studycourselist.setMenupage("studylist/studycourselist/list.html");
        studycourselist.setUserdata("pageTitle:''");
        studycourselist.setMenuurl("/studycourselist/:data");
        List<UIModule> studycourselistModuleList = new ArrayList<UIModule>();
        studycourselist.setModulelist(studycourselistModuleList);
          UIModule studycourselistModule = new UIModule();
          studycourselistModule.setCtrlname("Module.studycourselist");
          StringBuilder studycourselistFileSbList = new StringBuilder();
          studycourselistFileSbList.append("studylist/studycourselist/studycourselistservice.js,");
          studycourselistFileSbList.append("studylist/studycourselist/studycourselistctrl.js,");
          studycourselistFileSbList.append("studylist/studycourselist/studycourselist.css");
          studycourselistModule.setFilelist(studycourselistFileSbList.toString());
          studycourselistModuleList.add(studycourselistModule);
          uabs.addUIState(studycourselist);
		return uabs.getUistatelist();
	}

	@Override
	public LocalModule getLocalModule() {
		// A new ComponentPlugin is returned on each call; this class keeps no instance of it.
		return new ComponentPlugin();
	}

	@Override
	public List<AuthDataBean> getAuthDataBean() {
		// Only one permission entry is returned, and it names only the gtcheckslist menu code;
		// none of the other menu codes registered in initModuleStateList are listed here.
		AuthDataBean check = new AuthDataBean();
		check.setAuthDataCode("gtchecks");//权限编码
		check.setAuthDataName("考核管理");//权限名称
		List<String> checkMenuCode = new ArrayList<>();
		checkMenuCode.add("gtcheckslist");
		check.setMenuCode(checkMenuCode);
		List<AuthDataBean> list = new ArrayList<AuthDataBean>();
		list.add(check);
		return list;
	}

}
