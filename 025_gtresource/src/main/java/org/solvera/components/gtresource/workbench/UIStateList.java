/*
 * Builds the front-end route states this component registers with the workbench bootstrap.
 * initModuleStateList creates six UIState objects, each with a controller name, menu code, page
 * template, URL pattern and user-data string, plus a one-entry module list whose comma-separated
 * file list names the scripts and styles to load. The states are added in a fixed order to a
 * UIAbstractState, and that object's list is returned. getLocalModule supplies a new
 * ComponentPlugin as the owning module, and Spring registers the class as a bean under its fully
 * qualified name.
 */
package org.solvera.components.gtresource.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtresource.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtresource.workbench.UIStateList")
public class UIStateList implements IUIBootstrapState {

	/**
	 * Each call builds new UIState and UIModule objects and a new UIAbstractState, so nothing is
	 * shared between calls.
	 */
	public List<UIState> initModuleStateList() {

		/*********************************资源建档start******************************************/

		UIState resource = new UIState();
		resource.setCtrlname("resourceinfomngctrl");
		resource.setMenucode("resourceinfomng");
		resource.setMenupage("resourceinfo/list.html");
		resource.setMenuurl("/resourceinfomng");
		// The user data is a comma-separated key:value text; here it holds only an empty
		// pageTitle, unlike the classify state further down.
		resource.setUserdata("pageTitle:''");
		List<UIModule> resourcemodulelist = new ArrayList<UIModule>();

		UIModule resourceinfoum = new UIModule();
		resourceinfoum.setCtrlname("Module.resourceinfo");
		resourceinfoum.setFilelist("resourceinfo/resourceinfoctrl.js,resourceinfo/resourceinfoservice.js");

		resourcemodulelist.add(resourceinfoum);
		resource.setModulelist(resourcemodulelist);
		/*********************************资源建档end******************************************/

		/*********************************资源管理start******************************************/
		UIState manage = new UIState();
		manage.setCtrlname("resourcechildinfoctrl");
		manage.setMenucode("resourcechildinfomng");
		manage.setMenupage("resourcechildinfo/list.html");
		// Unlike /resourceinfomng, this route ends in a :data segment, as do the add-resource and
		// player routes.
		manage.setMenuurl("/resourcechildinfomng/:data");
		manage.setUserdata("pageTitle:''");
		List<UIModule> managemodulelist = new ArrayList<UIModule>();
		manage.setModulelist(managemodulelist);

		UIModule resourcechildinfoum = new UIModule();
		resourcechildinfoum.setCtrlname("Module.resourcechildinfo");
		// Besides its own controller and service, this module also loads
		// resourceinfo/resourceinfoservice.js, so it depends on a script from the resource state's
		// folder.
		resourcechildinfoum.setFilelist("resourcechildinfo/resourcechildinfoctrl.js,resourcechildinfo/resourcechildinfoservice.js,resourceinfo/resourceinfoservice.js");

		managemodulelist.add(resourcechildinfoum);
		/*********************************资源管理end******************************************/
		
		//新增资源 
		UIState addsource = new UIState();
		addsource.setCtrlname("addresourceinfoctrl");
		addsource.setMenucode("addresource");
		addsource.setMenupage("editresource/addresource.html");
		addsource.setMenuurl("/addresource/:data");
		addsource.setUserdata("pageTitle:''");
		List<UIModule> addsourcemodulelist = new ArrayList<UIModule>();
		addsource.setModulelist(addsourcemodulelist);

		UIModule addsourceum = new UIModule();
		addsourceum.setCtrlname("Module.addresource");
		// Six entries: the add-resource controller and service, the ng-file-upload shim and main
		// script, and the resourceinfo and mediaservice services.
		addsourceum.setFilelist("editresource/addresourcectrl.js,editresource/addresourceservice.js,asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/ngfileupload/ng-file-upload.min.js,resourceinfo/resourceinfoservice.js,mediaservice/mediaserviceservice.js");

		addsourcemodulelist.add(addsourceum);
		//新增资源 
		
		/*********************************媒体播放器start******************************************/
		
		UIState palyResourceInfo = new UIState();
		palyResourceInfo.setCtrlname("palyResourceInfoctrl");
		palyResourceInfo.setMenucode("palyresourcemng");
		palyResourceInfo.setMenupage("playresource/playresource.html");
		palyResourceInfo.setMenuurl("/palyresourcemng/:data");
		palyResourceInfo.setUserdata("pageTitle:''");
		List<UIModule> playResourceList = new ArrayList<UIModule>();
		palyResourceInfo.setModulelist(playResourceList);

		UIModule playResource = new UIModule();
		playResource.setCtrlname("Module.palyresource");
		// The second literal begins with a comma so the joined string stays one comma-separated
		// list, e.g. "...flowplayer-3.2.13.min.js" + ",playresource/video-js/..." gives two
		// separate entries rather than one merged path.
		playResource.setFilelist("playresource/playresourcectrl.js,playresource/playresourceservice.js,playresource/flowplayer/flowplayer-3.2.13.min.js"
		                +",playresource/video-js/video-js-5.8.8.min.css,playresource/video-js/video-js-5.8.8.js,playresource/video-js/video-js-5.8.8.swf");

		playResourceList.add(playResource);
		/*********************************媒体播放器end******************************************/

		/*********************************分类管理 start******************************************/
		UIModule classifyum = new UIModule();
		classifyum.setCtrlname("Module.classify");
		// The ../../gtclassify paths point outside this component's folder; the comma ending each
		// literal keeps the next entry separate once the three parts are joined.
		classifyum.setFilelist("../../gtclassify/workbench/classify/classifyservice.js,../../gtclassify/workbench/classify/classifyctrl.js,"
				+ "asserts/js/plugin/treegrid/tree-grid-directive.js,asserts/css/plugins/treegrid/treeGrid.css,"
				+"asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js");
		List<UIModule> classifymodulelist = new ArrayList<UIModule>();
		classifymodulelist.add(classifyum);

		UIState uistate = new UIState();
		// This is the only state that sets comcode and comtype; it reuses the gtclassify list page
		// under this component.
		uistate.setComcode("gtresource");
		uistate.setComtype("components");
		uistate.setCtrlname("classifyctrl");
		uistate.setMenucode("resourceTreehmng");
		uistate.setMenupage("../../gtclassify/workbench/classify/list.html");
		uistate.setMenuurl("/resclassifymng");
		// Besides the page title, the user data sets isShowFied false, classifyTypeCode RESOURCE,
		// a display name, and a checkResourceUrl ending in an empty classifyId= parameter.
		uistate.setUserdata("pageTitle:'',isShowFied:false,classifyTypeCode:'RESOURCE',classifyFunctionName:'资源分类',checkResourceUrl:'../workbench/gtresource/checkResourceUrl.json?classifyId='");
		uistate.setModulelist(classifymodulelist);
		/*********************************分类管理end******************************************/

		UIAbstractState uabs = new UIAbstractState();

		// The order of these addUIState calls is the order of the returned list: classify, player,
		// manage, resource, add resource, then the media service state, which is built below and
		// added last.
		uabs.addUIState(uistate);
		//媒体播放器
		uabs.addUIState(palyResourceInfo);
		//资源管理
		uabs.addUIState(manage);
		uabs.addUIState(resource);
		uabs.addUIState(addsource);

		UIState mediaservice = new UIState();
		mediaservice.setCtrlname("mediaservicectrl");
		mediaservice.setMenucode("mediaservicemng");
		mediaservice.setMenupage("mediaservice/list.html");
		mediaservice.setMenuurl("/mediaservicemng");
		mediaservice.setUserdata("pageTitle:''");
		List<UIModule> mediaservicemodulelist = new ArrayList<UIModule>();

		UIModule mediaserviceum = new UIModule();
		mediaserviceum.setCtrlname("Module.mediaservice");
		mediaserviceum.setFilelist("mediaservice/mediaservicectrl.js,mediaservice/mediaserviceservice.js");

		mediaservicemodulelist.add(mediaserviceum);
		mediaservice.setModulelist(mediaservicemodulelist);

		uabs.addUIState(mediaservice);

		// Returns the list held by uabs, which holds the six states added above.
		return uabs.getUistatelist();
	}

	public LocalModule getLocalModule() {
		// A new ComponentPlugin is created on every call.
		return new ComponentPlugin();
	}
}
