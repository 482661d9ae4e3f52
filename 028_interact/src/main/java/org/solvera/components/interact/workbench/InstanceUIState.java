/*
 * Builds the page states that this component hands to the workbench at startup. Each state pairs a
 * menu code with a page template, an optional route URL, an optional controller name and a
 * userdata string. Each also carries exactly one UIModule, which names a front-end module and the
 * comma-separated scripts and stylesheets it needs. initModuleStateList builds most states in
 * local variables and collects them in a UIAbstractState before returning its list. Two private
 * helpers build the investigation and evaluate list states from a menu code, so several menu
 * entries can share one page.
 */
package org.solvera.components.interact.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.interact.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * The explicit value sets the Spring bean name, so anything that looks this bean up by name
 * depends on this exact string.
 */
@Component("org.solvera.components.interact.instance.workbench.instanceUIState")
public class InstanceUIState implements IUIBootstrapState{

	/**
	 * Builds ten states in local variables, but adds the three investigation list states first and
	 * the evaluate list state fourth. After that come the local states, in an order different from
	 * the order they are built. A state that is built but never passed to addUIState is not
	 * returned.
	 */
	@Override
	public List<UIState> initModuleStateList() {
		// Accumulates the states. Nothing is added to it until the investigation states are added
		// further down, so building a state alone has no effect.
		UIAbstractState uabs = new UIAbstractState();

		UIState instanceState = new UIState();
		instanceState.setMenucode("instancelist");
		instanceState.setMenupage("instance/list.html");
		// Userdata is one string written like an object literal, not a structured value. Here it
		// only sets an empty pageTitle.
		instanceState.setUserdata("pageTitle:''");
		// The segment after /instancelist/ is a route parameter named data. The template list
		// state further down uses a fixed URL without such a parameter.
		instanceState.setMenuurl("/instancelist/:data");
		List<UIModule> instanceModuleList = new ArrayList<UIModule>();
		UIModule instanceModule = new UIModule();
		instanceModule.setCtrlname("Module.instance");
		// The parts are joined with + and each continuation begins with a comma, so the result
		// stays one comma-separated list. moment.min.js appears in both the daterangepicker and
		// timepicker groups, so the string names it twice.
		instanceModule.setFilelist("instance/instanceservice.js,instance/instancectrl.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,asserts/js/plugin/timepicker/datatime.directive.js,asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css");
		instanceModuleList.add(instanceModule);
		instanceState.setModulelist(instanceModuleList);

		UIState instanceDetailState = new UIState();
		instanceDetailState.setMenucode("instancedetail");
		instanceDetailState.setMenupage("instancedetail/list.html");
		instanceDetailState.setUserdata("pageTitle:''");
		instanceDetailState.setMenuurl("/instancedetail/:data");
		List<UIModule> instanceDetailModuleList = new ArrayList<UIModule>();
		UIModule instanceDetailModule = new UIModule();
		instanceDetailModule.setCtrlname("Module.instancedetail");
		// The last group uses ../../userinfo paths, which reach outside this component's folders
		// to load another component's usermodel template, service and controller.
		instanceDetailModule.setFilelist("instancedetail/instancedetailservice.js,instancedetail/instancedetailctrl.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js" +
				",../../userinfo/workbench/usermodel/usermodel.html,../../userinfo/workbench/usermodel/usermodelservice.js,../../userinfo/workbench/usermodel/usermodelctrl.js");
		instanceDetailModuleList.add(instanceDetailModule);
		instanceDetailState.setModulelist(instanceDetailModuleList);

		// This state gets no setMenuurl call, unlike the instance, instance detail and item detail
		// states around it. The same is true of the template check, my-template and investigation
		// detail states, so each keeps whatever UIState holds by default.
		UIState instanceItemState = new UIState();
		instanceItemState.setMenucode("instanceitemlist");
		instanceItemState.setMenupage("instanceitem/list.html");
		instanceItemState.setUserdata("pageTitle:''");
		List<UIModule> instanceItemModuleList = new ArrayList<UIModule>();
		UIModule instanceItemModule = new UIModule();
		instanceItemModule.setCtrlname("Module.instanceitem");
		// instanceitem.css and echarts-radar.js are also loaded by the investigation and evaluate
		// list states, so moving or renaming them affects those pages too.
		instanceItemModule.setFilelist("instanceitem/instanceitemservice.js,instanceitem/instanceitemctrl.js,instanceitem/instanceitem.css,instanceitem/echarts-radar.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		instanceItemModuleList.add(instanceItemModule);
		instanceItemState.setModulelist(instanceItemModuleList);

		UIState instanceItemDetailState = new UIState();
		instanceItemDetailState.setMenucode("instanceitemdetail");
		instanceItemDetailState.setMenupage("instanceitemdetail/list.html");
		instanceItemDetailState.setUserdata("pageTitle:''");
		instanceItemDetailState.setMenuurl("/instanceitemdetail/:data");
		List<UIModule> instanceItemDetailModuleList = new ArrayList<UIModule>();
		UIModule instanceItemDetailModule = new UIModule();
		instanceItemDetailModule.setCtrlname("Module.instanceitemdetail");
		// On top of the shared date range and tab plugins, this detail page alone among the
		// instance states pulls in the ng-file-upload files.
		instanceItemDetailModule.setFilelist("instanceitemdetail/instanceitemdetailservice.js,instanceitemdetail/instanceitemdetailctrl.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js" +
				",asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/ngfileupload/ng-file-upload.min.js");
		instanceItemDetailModuleList.add(instanceItemDetailModule);
		instanceItemDetailState.setModulelist(instanceItemDetailModuleList);

		// The variable name differs from the menu code, but the menu code templatelist is what
		// identifies this state.
		UIState gtInteractRepoTemplateState = new UIState();
		gtInteractRepoTemplateState.setMenucode("templatelist");
		gtInteractRepoTemplateState.setMenupage("template/list.html");
		gtInteractRepoTemplateState.setMenuurl("/templatelist");
		gtInteractRepoTemplateState.setUserdata("pageTitle:''");
		List<UIModule> gtInteractRepoTemplateModuleList = new ArrayList<UIModule>();
		UIModule gtInteractRepoTemplateModule = new UIModule();
		gtInteractRepoTemplateModule.setCtrlname("Module.template");
		gtInteractRepoTemplateModule.setFilelist("template/templateservice.js,template/templatectrl.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		gtInteractRepoTemplateModuleList.add(gtInteractRepoTemplateModule);
		gtInteractRepoTemplateState.setModulelist(gtInteractRepoTemplateModuleList);

		UIState templateDetailState = new UIState();
		templateDetailState.setMenucode("templatedetail");
		templateDetailState.setMenupage("templatedetail/list.html");
		templateDetailState.setUserdata("pageTitle:''");
		templateDetailState.setMenuurl("/templatedetail/:data");
		List<UIModule> templateDetailModuleList = new ArrayList<UIModule>();
		UIModule templateDetailModule = new UIModule();
		templateDetailModule.setCtrlname("Module.templatedetail");
		templateDetailModule.setFilelist("templatedetail/templatedetailservice.js,templatedetail/templatedetailctrl.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js");
		templateDetailModuleList.add(templateDetailModule);
		templateDetailState.setModulelist(templateDetailModuleList);

		// Reuses template/list.html and the same module name and file list as templatelist. The
		// only differences are onlyMine:true in userdata, a state-level controller name and the
		// missing menuurl. Any change to the template file list must be made in both places to
		// keep the two pages alike.
		UIState myInteractRepoTemplateState = new UIState();
		myInteractRepoTemplateState.setMenucode("mytemplatelist");
		myInteractRepoTemplateState.setMenupage("template/list.html");
		// This controller name is set on the state itself and is separate from the module name
		// Module.template set below.
		myInteractRepoTemplateState.setCtrlname("templatelistctrl");
		myInteractRepoTemplateState.setUserdata("pageTitle:'',onlyMine:true");
		List<UIModule> myInteractRepoTemplateModuleList = new ArrayList<UIModule>();
		UIModule myInteractRepoTemplateModule = new UIModule();
		myInteractRepoTemplateModule.setCtrlname("Module.template");
		myInteractRepoTemplateModule.setFilelist("template/templateservice.js,template/templatectrl.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		myInteractRepoTemplateModuleList.add(myInteractRepoTemplateModule);
		myInteractRepoTemplateState.setModulelist(myInteractRepoTemplateModuleList);

		UIState checkInteractRepoTemplateState = new UIState();
		checkInteractRepoTemplateState.setMenucode("templatecheck");
		checkInteractRepoTemplateState.setMenupage("templatecheck/list.html");
		// The check state names its controller at state level, as the my-template and
		// investigation list states do. The remaining states set only a module name.
		checkInteractRepoTemplateState.setCtrlname("templatecheckctrl");
		checkInteractRepoTemplateState.setUserdata("pageTitle:''");
		List<UIModule> checkInteractRepoTemplateModuleList = new ArrayList<UIModule>();
		UIModule checkInteractRepoTemplateModule = new UIModule();
		checkInteractRepoTemplateModule.setCtrlname("Module.templatecheck");
		// Same common plugins and standardlist.css as the template list, but with its own
		// templatecheck service and controller.
		checkInteractRepoTemplateModule.setFilelist("templatecheck/templatecheckservice.js,templatecheck/templatecheckctrl.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		checkInteractRepoTemplateModuleList.add(checkInteractRepoTemplateModule);
		checkInteractRepoTemplateState.setModulelist(checkInteractRepoTemplateModuleList);

		// The three investigation list states share one page, controller and file list. They
		// differ only in menu code and in the pageCode that the helper copies into userdata, which
		// lets the page tell which entry opened it.
		uabs.addUIState(getInvestigationItemState("investigationlist"));
		uabs.addUIState(getInvestigationItemState("myinvestigationlist"));
		uabs.addUIState(getInvestigationItemState("classinvestigationlist"));

		// No controller name and no menuurl are set here. Its file list matches the item detail
		// state's list apart from the first two files.
		UIState investigationDetailState = new UIState();
		investigationDetailState.setMenucode("investigationdetail");
		investigationDetailState.setMenupage("investigationdetail/list.html");
		investigationDetailState.setUserdata("pageTitle:''");
		List<UIModule> investigationDetailModuleList = new ArrayList<UIModule>();
		UIModule investigationDetailModule = new UIModule();
		investigationDetailModule.setCtrlname("Module.investigationdetail");
		investigationDetailModule.setFilelist("investigationdetail/investigationdetailservice.js,investigationdetail/investigationdetailctrl.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js" +
				",asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/ngfileupload/ng-file-upload.min.js");
		investigationDetailModuleList.add(investigationDetailModule);
		investigationDetailState.setModulelist(investigationDetailModuleList);

		// Only one evaluate state is registered, with menu code classevaluatelist. The helper is
		// the sole place its page and files are defined.
		uabs.addUIState(getEvaluateItemState("classevaluatelist"));
		uabs.addUIState(investigationDetailState);
		uabs.addUIState(checkInteractRepoTemplateState);
		uabs.addUIState(myInteractRepoTemplateState);
		uabs.addUIState(gtInteractRepoTemplateState);
		uabs.addUIState(templateDetailState);
		uabs.addUIState(instanceState);
		uabs.addUIState(instanceDetailState);
		uabs.addUIState(instanceItemState);
		uabs.addUIState(instanceItemDetailState);
		// Returns the list held by the accumulator, which holds only the states passed to
		// addUIState above.
		return uabs.getUistatelist();
	}

	/**
	 * Creates a new ComponentPlugin on each call instead of caching one, so callers do not share
	 * an instance through this method.
	 */
	@Override
	public LocalModule getLocalModule() {
		return new ComponentPlugin();
	}

	/**
	 * The menu code becomes both the state's menucode and the pageCode in userdata. For example,
	 * myinvestigationlist gives userdata pageTitle:'',pageCode:'myinvestigationlist'. The code is
	 * inserted between single quotes with no escaping, so a quote inside it would end the value
	 * early. A null code becomes the text null in userdata.
	 */
	private UIState getInvestigationItemState(String menuCode){
		UIState investigationState = new UIState();
		investigationState.setMenucode(menuCode);
		investigationState.setMenupage("investigation/list.html");
		investigationState.setUserdata("pageTitle:'',pageCode:'"+menuCode+"'");
		// All states from this helper use the same controller, investigationlistctrl, whatever the
		// menu code.
		investigationState.setCtrlname("investigationlistctrl");
		List<UIModule> investigationModuleList = new ArrayList<UIModule>();
		UIModule investigationModule = new UIModule();
		investigationModule.setCtrlname("Module.investigation");
		// Borrows instanceitem.css and echarts-radar.js from the instance item folder next to its
		// own service and controller, so that folder must stay where it is.
		investigationModule.setFilelist("investigation/investigationservice.js,investigation/investigationctrl.js" +
				",instanceitem/instanceitem.css,instanceitem/echarts-radar.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		investigationModuleList.add(investigationModule);
		investigationState.setModulelist(investigationModuleList);
		return investigationState;
	}

	/**
	 * Mirrors the investigation helper with the evaluate page, controller and files. With
	 * classevaluatelist the userdata becomes pageTitle:'',pageCode:'classevaluatelist', and the
	 * same unescaped quoting applies.
	 */
	private UIState getEvaluateItemState(String menuCode){
		UIState evaluateState = new UIState();
		evaluateState.setMenucode(menuCode);
		evaluateState.setMenupage("evaluate/list.html");
		evaluateState.setUserdata("pageTitle:'',pageCode:'"+menuCode+"'");
		evaluateState.setCtrlname("evaluatelistctrl");
		List<UIModule> evaluateModuleList = new ArrayList<UIModule>();
		UIModule evaluateModule = new UIModule();
		evaluateModule.setCtrlname("Module.evaluate");
		// Apart from the first two evaluate files, this list is the same as the investigation
		// list's, so shared plugin changes need to be made in both helpers.
		evaluateModule.setFilelist("evaluate/evaluateservice.js,evaluate/evaluatectrl.js" +
				",instanceitem/instanceitem.css,instanceitem/echarts-radar.js" +
				",asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" +
				",asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/solveraTasty/solvera-tasty.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		evaluateModuleList.add(evaluateModule);
		evaluateState.setModulelist(evaluateModuleList);
		return evaluateState;
	}
}
