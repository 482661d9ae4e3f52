/*
 * Builds the workbench route for the attachment bucket list page and gives the security workbench
 * bootstrap that route and the plugin module that owns it. initModuleStateList fills one UIState
 * with controller, menu code, page and a one-entry module list, adds it to a new UIAbstractState,
 * and returns that holder's state list.
 */
package org.solvera.components.gtattachment.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtattachment.SolveraGtattachmentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * 附件桶模块路由配置器
 *
 */
@Component("org.solvera.components.gtattachment.workbench.attachmentBucketUIState")
public class AttachmentBucketUIState implements IUIBootstrapState {
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.solvera.components.securityworkbench.service.
	 * IUIBootstrapState#initModuleStateList()
	 */
	@Override
	public List<UIState> initModuleStateList() {
		// Holder, state and module list are all created anew on each call, so calls share no
		// objects.
		UIAbstractState uabs = new UIAbstractState();
		UIState attachmentBucketState = new UIState();
		attachmentBucketState.setCtrlname("attachmentBucketctrl");
		attachmentBucketState.setMenucode("attachmentbucketlist");
		attachmentBucketState.setMenupage("list.html");
		attachmentBucketState.setUserdata("pageTitle:''");

		List<UIModule> attachmentBucketModuleList = new ArrayList<UIModule>();
		UIModule attachmentBucketModule = new UIModule();

		attachmentBucketModule.setCtrlname("Module.attachmentBucket");
		// One comma-separated string: the module's own service and controller scripts, the
		// ng-file-upload shim ahead of the main library, shared directive and tool scripts, then
		// the list stylesheet.
		attachmentBucketModule.setFilelist("attachmentBucketservice.js," + "attachmentBucketctrl.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "directive.js,"
				+ "asserts/js/plugin/tools/tools.js,"
				+ "asserts/css/template/standardlist.css");
		attachmentBucketModuleList.add(attachmentBucketModule);

		attachmentBucketState.setModulelist(attachmentBucketModuleList);

		uabs.addUIState(attachmentBucketState);
		// 返回路由数组
		return uabs.getUistatelist();
	}

	@Override
	public LocalModule getLocalModule() {
		// A new plugin instance is made on each call, not cached.
		return new SolveraGtattachmentPlugin();
	}
}
