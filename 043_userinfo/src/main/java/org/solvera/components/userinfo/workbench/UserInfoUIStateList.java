/*
 * Registers, as a named Spring component, the front-end page states that the user information
 * plugin contributes to the security workbench bootstrap. initModuleStateList builds three UIState
 * pages: user list, account list and extension field list. Each page gets one UIModule naming its
 * controller module and the comma-separated script and style files it loads. The states are
 * gathered in a UIAbstractState, whose list is returned. getLocalModule ties these states to the
 * plugin's ComponentPlugin module.
 */
package org.solvera.components.userinfo.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.components.userinfo.ComponentPlugin;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.userinfo.workbench.UserInfoUIStateList")
public class UserInfoUIStateList implements IUIBootstrapState {
    /**
     * Creates a new ComponentPlugin on every call rather than handing out a shared instance.
     */
    @Override
    public LocalModule getLocalModule() {
        return new ComponentPlugin();
    }

    @Override
    public List<UIState> initModuleStateList() {
        // Serves only as the collector of the three states; its list is what the method returns.
        UIAbstractState uabs = new UIAbstractState();
        //用户列表state列表
        UIState userInfoeus = new UIState();
        userInfoeus.setCtrlname("userinfoctrl");
        userInfoeus.setMenucode("userlist");
        userInfoeus.setMenupage("userinfo/list.html");
        userInfoeus.setMenuurl("/userlist");
        // The user data is a key:value text fragment carrying an empty page title, and all three
        // states use this same value.
        userInfoeus.setUserdata("pageTitle:''");
        //用户state的依赖模块列表
        List<UIModule> userInfomodulelist = new ArrayList<UIModule>();
        userInfoeus.setModulelist(userInfomodulelist);

        //用户列表Module
        UIModule userInfoum = new UIModule();
        userInfoum.setCtrlname("Module.userinfo");
        // A single comma-joined string: the module's own controller and service scripts first,
        // then the shared date range picker, tools and list stylesheet files.
        userInfoum.setFilelist("userinfo/userinfoctrl.js" + "," +
                "userinfo/userinfoservice.js" + "," +
                "asserts/js/plugin/daterangepicker/moment.min.js" + "," +
                "asserts/js/plugin/daterangepicker/daterangepicker.js" + "," +
                "asserts/js/plugin/daterangepicker/angular-daterangepicker.js" + "," +
                "asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" + "," +
                "asserts/js/plugin/tools/tools.js" + "," +
                "asserts/css/template/standardlist.css");
        //将userinfoum放入用户列表state的依赖模块列表
        userInfomodulelist.add(userInfoum);


        //用帐号列表state列表
        UIState accounteus = new UIState();
        accounteus.setCtrlname("accountctrl");
        accounteus.setMenucode("accountlist");
        accounteus.setMenupage("account/list.html");
        accounteus.setMenuurl("/accountlist");
        accounteus.setUserdata("pageTitle:''");
        //用户帐号state的依赖模块列表
        List<UIModule> accountmodulelist = new ArrayList<UIModule>();
        accounteus.setModulelist(accountmodulelist);
        //用户帐号Module
        UIModule accountum = new UIModule();
        accountum.setCtrlname("Module.account");
        // Carries the same shared plugin files as the user list module, with only the first two
        // scripts changed to the account ones.
        accountum.setFilelist("account/accountctrl.js" + "," +
                "account/accountservice.js" + "," +
                "asserts/js/plugin/daterangepicker/moment.min.js" + "," +
                "asserts/js/plugin/daterangepicker/daterangepicker.js" + "," +
                "asserts/js/plugin/daterangepicker/angular-daterangepicker.js" + "," +
                "asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" + "," +
                "asserts/js/plugin/tools/tools.js" + "," +
                "asserts/css/template/standardlist.css");
        //将accountum放入帐号列表state的依赖模块列表
        accountmodulelist.add(accountum);

		/*
			管理后台"扩展模块"扩展的功能,定义相关UI        
		*/

        //创建UIState，每个UIState，代表一个UI交互页面
        UIState userExtFieldState = new UIState();
        //设置UIState的页面名
        userExtFieldState.setMenucode("userextfieldlist");
        // Unlike the other two states, no controller name or menu URL is set here, so those fields
        // keep whatever values a new UIState starts with.
        userExtFieldState.setMenupage("userfield/list.html");
        //设置UIState的页面描述信息
        userExtFieldState.setUserdata("pageTitle:''");
        //创建UIModule，每个UIModule，代表每个UIState界面需要依赖的js和css文件,
        List<UIModule> userExtFieldModuleList = new ArrayList<UIModule>();
        UIModule userExtFieldModule = new UIModule();
        //设置模块Module的名字
        userExtFieldModule.setCtrlname("Module.userextfield");
        //设置该页面依赖的js和css文件名
        userExtFieldModule.setFilelist("userfield/userextfieldservice.js,userfield/userextfieldctrl.js");
        userExtFieldModuleList.add(userExtFieldModule);
        //将UIModule加入到UIState中
        userExtFieldState.setModulelist(userExtFieldModuleList);

        // Added first, ahead of the user list and account states, which follow in that order.
        uabs.addUIState(userExtFieldState);

        //将userInfoeus放入plugin插件所属的UIStatelist中
        uabs.addUIState(userInfoeus);
        uabs.addUIState(accounteus);

        // Each call builds new state and module objects inside a new UIAbstractState before
        // returning its list.
        return uabs.getUistatelist();
    }
}
