/*
 * Supplies the workbench front end with six page states for the community component: forum, thread
 * class, forum member, post, post evaluation and thread. Each state gets a menu code, an HTML
 * page, a userdata string and a single UIModule that names a controller and the script and style
 * files to load. All of them are collected in one UIAbstractState whose list is returned, and
 * getLocalModule ties the set to ComponentPlugin.
 */
package org.solvera.components.community.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.community.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.community.workbench.UIStateList")
public class UIStateList implements IUIBootstrapState{

	@Override
	public List<UIState> initModuleStateList() {
		// Collects each state passed to addUIState, and its list is the method's result, so a
		// state that is built but not added never reaches the front end.
		UIAbstractState uabs = new UIAbstractState();

		//forum
		UIState forumState  = new UIState();
		forumState.setMenucode("forumlist");
		forumState.setMenupage("forum/list.html");
		// All six states use the same userdata string with an empty pageTitle.
		forumState.setUserdata("pageTitle:''");

		List<UIModule> forumModuleList = new ArrayList<UIModule>();
		UIModule forumModule = new UIModule();
		forumModule.setCtrlname("Module.forum");
		// The file list is one comma-separated string joined with +, so each piece must keep its
		// trailing comma or two paths fuse into one; the forum page also loads file-upload,
		// tree-control and select-tree assets.
		forumModule.setFilelist("forum/forumservice.js,forum/forumctrl.js,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js," +
				"asserts/js/plugin/fileupload/ng-file-upload.min.js,asserts/css/plugins/angulartreetable/tree-control-attribute.css," +
				"asserts/css/plugins/angulartreetable/tree-control.css,asserts/css/template/treetable.css,asserts/css/template/standardlist.css," +
				"asserts/js/plugin/tools/tools.js,asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/selectTree/select.js");
		forumModuleList.add(forumModule);
		forumState.setModulelist(forumModuleList);
		// Each block ends by adding its state, and the remaining five blocks repeat this pattern
		// with their own menu code, page and file list.
		uabs.addUIState(forumState);


		//threadclass
		UIState threadclassState  = new UIState();
		threadclassState.setMenucode("threadclasslist");
		threadclassState.setMenupage("threadclass/list.html");
		threadclassState.setUserdata("pageTitle:''");
		// Only this state sets a menu URL, with :data as a path parameter.
		threadclassState.setMenuurl("/threadclasslist/:data");

		List<UIModule> threadclassModuleList = new ArrayList<UIModule>();
		UIModule threadclassModule = new UIModule();
		// Controller names follow Module.<name>, matching the file prefix of the module's scripts.
		threadclassModule.setCtrlname("Module.threadclass");
		threadclassModule.setFilelist("threadclass/threadclassservice.js,threadclass/threadclassctrl.js");
		threadclassModuleList.add(threadclassModule);
		threadclassState.setModulelist(threadclassModuleList);
		uabs.addUIState(threadclassState);


		//forummember
		UIState forumMemberState  = new UIState();
		forumMemberState.setMenucode("forummemberlist");
		forumMemberState.setMenupage("forummember/list.html");
		forumMemberState.setUserdata("pageTitle:''");

		List<UIModule> forumMemberModuleList = new ArrayList<UIModule>();
		UIModule forumMemberModule = new UIModule();
		forumMemberModule.setCtrlname("Module.forummember");
		forumMemberModule.setFilelist("forummember/forummemberservice.js,forummember/forummemberctrl.js");
		forumMemberModuleList.add(forumMemberModule);
		forumMemberState.setModulelist(forumMemberModuleList);
		uabs.addUIState(forumMemberState);


		//post
		UIState postState   = new UIState();
		postState.setMenucode("postlist");
		postState.setMenupage("post/list.html");
		postState.setUserdata("pageTitle:''");

		List<UIModule> postModuleList = new ArrayList<UIModule>();
		UIModule postModule = new UIModule();
		postModule.setCtrlname("Module.post");
		postModule.setFilelist("post/postservice.js,post/postctrl.js");
		postModuleList.add(postModule);
		postState.setModulelist(postModuleList);
		uabs.addUIState(postState);


		//postevaluation
		UIState postEvaluationState   = new UIState();
		postEvaluationState.setMenucode("postevaluationlist");
		postEvaluationState.setMenupage("postevaluation/list.html");
		postEvaluationState.setUserdata("pageTitle:''");

		List<UIModule> postEvaluationModuleList = new ArrayList<UIModule>();
		UIModule postEvaluationModule = new UIModule();
		postEvaluationModule.setCtrlname("Module.postevaluation");
		postEvaluationModule.setFilelist("postevaluation/postevaluationservice.js,postevaluation/postevaluationctrl.js");
		postEvaluationModuleList.add(postEvaluationModule);
		postEvaluationState.setModulelist(postEvaluationModuleList);
		uabs.addUIState(postEvaluationState);


		//thread
		UIState threadState  = new UIState();
		threadState.setMenucode("threadlist");
		threadState.setMenupage("thread/list.html");
		threadState.setUserdata("pageTitle:''");

		List<UIModule> threadModuleList = new ArrayList<UIModule>();
		UIModule threadModule = new UIModule();
		threadModule.setCtrlname("Module.thread");
		// The thread page shares tools.js and standardlist.css with the forum page, split across
		// two literals in the same way.
		threadModule.setFilelist("thread/threadservice.js,thread/threadctrl.js,asserts/js/plugin/tools/tools.js," +
				"asserts/css/template/standardlist.css");
		threadModuleList.add(threadModule);
		threadState.setModulelist(threadModuleList);
		uabs.addUIState(threadState);

		return uabs.getUistatelist();
	}

	@Override
	public LocalModule getLocalModule() {
		// A fresh ComponentPlugin is created on every call rather than kept in a field.
		return new ComponentPlugin();
	}
}
