/*
 * Registers three workbench screens, evaluation configuration, evaluation and suggestion, as
 * UIState entries collected in one UIAbstractState and returned as its list. Each entry ties a
 * controller name, menu code, page, route and user data to a single UIModule whose file list names
 * the scripts and styles to load. The evaluation-config menu code gtevaluateconfiglist matches the
 * prefix of the operating codes declared on EvaluateConfigController.
 */
package org.solvera.components.evaluates.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.evaluates.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.evaluates.evaluateconfig.workbench.EvaluateConfigUIState")
public class EvaluateConfigUIState implements IUIBootstrapState{

	@Override
	public List<UIState> initModuleStateList() {
		// One holder gathers every state added below, and the method returns its list after all
		// three have been added.
		UIAbstractState abState = new UIAbstractState();
		/**
		 * 评价配置列表管理UI模块
		 */
		UIState evaluateConfigState = new UIState();
		evaluateConfigState.setCtrlname("gtevaluateconfigctrl");		//控制器
		evaluateConfigState.setMenucode("gtevaluateconfiglist");		//菜单ID
		evaluateConfigState.setMenupage("evaluateconfig/list.html");	//菜单对应的html地址
		evaluateConfigState.setMenuurl("/gtevaluateconfiglist");		//菜单对应的访问地址
		evaluateConfigState.setUserdata("pageTitle:''");	//页面传递参数
		List<UIModule> evaluateConfigModuleList = new ArrayList<UIModule>();  
		evaluateConfigState.setModulelist(evaluateConfigModuleList);    
		UIModule evaluateConfigModule = new UIModule();
		evaluateConfigModule.setCtrlname("Module.gtevaluateconfig");
		// Paths are comma-separated in one string; besides this screen's controller and service
		// scripts, it names the shared tools script and the list stylesheet.
		evaluateConfigModule.setFilelist("evaluateconfig/evaluateconfigctrl.js,evaluateconfig/evaluateconfigservice.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		evaluateConfigModuleList.add(evaluateConfigModule);
		abState.addUIState(evaluateConfigState);		//添加到状态清单中
		
		UIState evaluateState = new UIState();
		// This state is added before its setters run, while the other two are configured first and
		// added afterwards.
		abState.addUIState(evaluateState);
		evaluateState.setCtrlname("evaluatectrl");		//控制器
		evaluateState.setMenucode("evaluatelist");		//菜单ID
		evaluateState.setMenupage("evaluate/list.html");	//菜单对应的html地址
		evaluateState.setMenuurl("/evaluatelist");		//菜单对应的访问地址
		evaluateState.setUserdata("pageTitle:''");	//页面传递参数
		List<UIModule> evaluateModuleList = new ArrayList<UIModule>();  
		evaluateState.setModulelist(evaluateModuleList);    
		UIModule evaluateModule = new UIModule();
		evaluateModule.setCtrlname("Module.evaluate");
		evaluateModule.setFilelist("evaluate/evaluatectrl.js,evaluate/evaluateservice.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		evaluateModuleList.add(evaluateModule);
		
		//评价建议
		UIState suggestionState = new UIState();
		suggestionState.setCtrlname("suggestionctrl");					//控制器
		suggestionState.setMenucode("suggestionlist");					//菜单ID
		suggestionState.setMenupage("suggestion/list.html");			//菜单对应的html地址
		suggestionState.setMenuurl("/suggestionlist");					//菜单对应的访问地址
		suggestionState.setUserdata("pageTitle:''");
		List<UIModule> suggestionModuleList = new ArrayList<UIModule>();  
		UIModule suggestionModule = new UIModule();
		suggestionModule.setCtrlname("Module.suggestion");
		// Here the service script is listed before the controller script, the reverse of the other
		// two file lists.
		suggestionModule.setFilelist("suggestion/suggestionservice.js,suggestion/suggestionctrl.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		suggestionModuleList.add(suggestionModule);
		suggestionState.setModulelist(suggestionModuleList);    
		abState.addUIState(suggestionState);
		
		return abState.getUistatelist();
	}

	@Override
	public LocalModule getLocalModule() {
		// Each call returns a new ComponentPlugin instance.
		return new ComponentPlugin();
	}
}
