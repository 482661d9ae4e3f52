/*
 * Spring component that supplies the security workbench with this module's UI states. Each state
 * links a menu code to a page and a controller module, plus the comma-separated script and style
 * files that module loads. It builds three states: a media playback test page, an image test page
 * and the service configuration list. They are collected in a UIAbstractState, whose list is
 * returned.
 */
package org.solvera.components.mediaservices.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.mediaservices.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * 媒体服务工作台UI管理
 */
@Component("org.solvera.components.mediaservices.workbench.MediaUIStateList")
public class MediaUIStateList implements IUIBootstrapState {
    /**
     * States are added in order: media test, image test, then service configuration list.
     */
    @Override
    public List<UIState> initModuleStateList() {
        //媒体服务对应UIState集合
        UIAbstractState  media = new UIAbstractState();

        //视频播放调用案例
        UIState mediaservice = new UIState();
        // This value must match the custom ID of an existing menu resource, or the state links to
        // no menu.
        mediaservice.setMenucode("mediaservicesmng");//对应菜单资源的自定义ID
        mediaservice.setMenupage("mediaservicetest/list.html");//对应菜单的页面地址
        // Each state passes the same user data string with an empty pageTitle.
        mediaservice.setUserdata("pageTitle:''");
        List<UIModule> mediaservicemodulelist = new ArrayList<>();
        mediaservice.setModulelist(mediaservicemodulelist);
        //媒体服务模块
        UIModule mediaserviceUI = new UIModule();
        mediaserviceUI.setCtrlname("Module.mediaservicesmng");
        // The pieces form one comma-separated string, so each join must keep exactly one comma
        // between file names.
        mediaserviceUI.setFilelist("mediaservicesplay/mediaservicesservice.js,mediaservicetest/mediaservicetestservice.js,mediaservicetest/mediaservicetestctrl.js," +
                "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,flexpaper/js/flexpaper_handlers.js,flexpaper/js/flexpaper.js,videojs/video-js-5.8.8.js" +
                ",videojs/video-js-5.8.8.min.js,videojs/video-js-5.8.8.min.css,videojs/video-js-5.8.8.swf");
        mediaservicemodulelist.add(mediaserviceUI);
        media.addUIState(mediaservice);

        //图片服务调用案例
        UIState imageservice = new UIState();
        // Menu ID for the image test page.
        imageservice.setMenucode("pictureservicesmng");//对应菜单资源的自定义ID
        imageservice.setMenupage("imagetest/list.html");//对应菜单的页面地址
        imageservice.setUserdata("pageTitle:''");
        List<UIModule> imageservicemodulelist = new ArrayList<>();
        imageservice.setModulelist(imageservicemodulelist);
        //图片服务模块
        UIModule imageserviceUI = new UIModule();
        // Controller module name the page loads for the image demo.
        imageserviceUI.setCtrlname("Module.pictureservices");
        // This list also includes the Jcrop styles and scripts used for cropping.
        imageserviceUI.setFilelist("imagetest/pictureservicetestservice.js,imagetest/pictureservicetestctrl.js," +
                "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js," +
                "asserts/css/plugins/imgcrop/jquery.Jcrop.min.css,asserts/css/plugins/imgcrop/ngJcrop.css,asserts/js/plugin/imgcrop/jquery.Jcrop.js,asserts/js/plugin/imgcrop/ngJcrop.js,imageUpload.js");
        imageservicemodulelist.add(imageserviceUI);
        media.addUIState(imageservice);


        // 服务管理服务列表
        UIState mediaServiceState = new UIState();
        // Menu ID for the service configuration list.
        mediaServiceState.setMenucode("mediaservicelist");
        mediaServiceState.setMenupage("serviceconfig/list.html");
        mediaServiceState.setUserdata("pageTitle:''");
        //模块集合
        List<UIModule> mediaServiceModuleList = new ArrayList<>();
        //服务配置模块
        UIModule mediaServiceModule = new UIModule();
        mediaServiceModule.setCtrlname("Module.mediaserviceconfig");
        // Same comma-separated format as the other file lists, mixing scripts and a stylesheet.
        mediaServiceModule.setFilelist("serviceconfig/mediaserviceservice.js,serviceconfig/mediaservicectrl.js,asserts/js/plugin/tools/tools.js," +
                "asserts/css/template/standardlist.css");
        //加载模块资源
        mediaServiceModuleList.add(mediaServiceModule);
        //添加模块集合
        mediaServiceState.setModulelist(mediaServiceModuleList);
        //添加页面state
        media.addUIState(mediaServiceState);


        // Returns the states collected in the UIAbstractState built above.
        return media.getUistatelist();
    }

    @Override
    public LocalModule getLocalModule() {
        // Each call creates a new ComponentPlugin instance.
        return new ComponentPlugin();
    }
}
