/*
 * Supplies the front-end route definitions for the order module, each UIState tying a menu code to
 * a controller name, page template, user data string and a module of script and style files. The
 * detail and pay states also set a URL pattern with a :data parameter. initModuleStateList builds
 * six states: manage, enterprise and teacher order lists, admin and user order detail, and the
 * payment page. Two private builders supply the list and detail bases, whose results are then
 * changed field by field. The list variants differ only in menu code and the orderAuth and uiState
 * values in their user data.
 */
package org.solvera.components.order.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.order.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.order.workbench.OrderUIState")
public class OrderUIState implements IUIBootstrapState {

	/**
	 * (重写)获取模块对象
	 * @return
	 */
	public LocalModule getLocalModule(){
		// A new ComponentPlugin is created on each call.
		return new ComponentPlugin();
	}
	
	/**
	 * (重写)获取该模块包含页面的UI状态
	 * @return
	 */
	public List<UIState> initModuleStateList(){
		// Each builder call returns a fresh object, so the enterprise and teacher copies can be
		// changed without touching orderState; one shared instance would leave all three with the
		// last menu code set.
		UIState orderState = getOrderListUIState();
		UIState enterpriseOrderState= getOrderListUIState();
		enterpriseOrderState.setMenucode("enterpriseorderlist");		
	    // The orderAuth value marks each list's scope; the teacher variant carries "teacher", the
	    // same string findList compares against queryOrderAuth.
	    enterpriseOrderState.setUserdata("pageTitle:'',orderAuth:'enterprise',uiState:'enterpriseorderlist'");
	    UIState teacherOrderState= getOrderListUIState();
	    teacherOrderState.setMenucode("teacherorderlist");      
	    teacherOrderState.setUserdata("pageTitle:'',orderAuth:'teacher',uiState:'teacherorderlist'");
		UIState orderDetailState = getOrderDetailUIState();
		// The user variant keeps the detail controller and its script files but swaps the menu
		// code, page and route.
		UIState userOrderDetailState = getOrderDetailUIState();
		userOrderDetailState.setMenucode("userorderdetail");
		userOrderDetailState.setMenupage("orderdetail/orderuserdetail.html");
		userOrderDetailState.setMenuurl("/userorderdetail/:data");
		
		// The payment page is built in place with its own controller, route and a single module of
		// script, service and stylesheet.
		UIState orderPayState = new UIState();
		orderPayState.setCtrlname("payctrl");
		orderPayState.setMenucode("orderpay");
		orderPayState.setMenupage("pay/list.html");
		orderPayState.setMenuurl("/orderpay/:data");
		orderPayState.setUserdata("pageTitle:''");
		List<UIModule> orderPayModuleList = new ArrayList<UIModule>();
		UIModule orderPayModule = new UIModule();
		orderPayModule.setCtrlname("Module.orderpay");
		orderPayModule.setFilelist("pay/payctrl.js" + "," + "pay/payservice.js" + "," + "pay/pay.css");
		orderPayModuleList.add(orderPayModule);
		orderPayState.setModulelist(orderPayModuleList);
		
		// UIAbstractState collects the six states, and its list is what this method returns.
		UIAbstractState uabs = new UIAbstractState();
		uabs.addUIState(orderState);
		uabs.addUIState(orderDetailState);
		uabs.addUIState(orderPayState);
		uabs.addUIState(enterpriseOrderState);
		uabs.addUIState(teacherOrderState);
		uabs.addUIState(userOrderDetailState);
		return uabs.getUistatelist();
	} 
	
	/**
	 * 订单列表页面
	 * @return
	 */
	private UIState getOrderListUIState(){
		// No menuurl is set here, so the three list states carry no URL pattern, unlike the detail
		// and pay states.
		UIState orderState = new UIState();
		orderState.setCtrlname("orderctrl");
		orderState.setMenucode("orderlist");
		orderState.setMenupage("order/list.html");
		orderState.setUserdata("pageTitle:'',orderAuth:'manage',uiState:'orderlist'");
		List<UIModule> orderModuleList = new ArrayList<UIModule>();
		// All files go into one comma-separated string, with moment.min.js placed before the date
		// range picker scripts that build on it.
		UIModule orderModule = new UIModule();
		//视图控制器名字
		orderModule.setCtrlname("Module.order");
		//该视图需要加载的js文件，用逗号分隔(模块对应js,html需要使用的js,css)
		orderModule.setFilelist("order/orderctrl.js" + "," + "order/orderservice.js" + "," +
		        /*日历插件需要的js文件*/
		        "asserts/js/plugin/daterangepicker/moment.min.js" + "," 
		        + "asserts/js/plugin/daterangepicker/daterangepicker.js" + "," 
		        + "asserts/js/plugin/daterangepicker/angular-daterangepicker.js" + ","
		        /*日历插件及列表需要的css文件*/
		        +  "asserts/css/plugins/daterangepicker/daterangepicker-bs3.css" + "," 
		        + "asserts/css/template/standardlist.css" + "," + "asserts/js/plugin/tools/tools.js"); 
		orderModuleList.add(orderModule);
		orderState.setModulelist(orderModuleList);
		return orderState;
	}
	
	/**
	 * 订单详情
	 * @return
	 */
	private UIState getOrderDetailUIState(){
		// The detail base is shared by the admin and user detail states, and only the user copy
		// overrides its menu code, page and route.
		UIState orderDetailState = new UIState();
		orderDetailState.setCtrlname("orderdetailctrl");
		orderDetailState.setMenucode("orderdetail");
		orderDetailState.setMenupage("orderdetail/orderdetail.html");
		orderDetailState.setMenuurl("/orderdetail/:data");
		orderDetailState.setUserdata("pageTitle:''");
		List<UIModule> orderDetailModuleList = new ArrayList<UIModule>();
		UIModule orderDetailModule = new UIModule();
		//视图控制器名字
		orderDetailModule.setCtrlname("Module.orderdetail");
		//该视图需要加载的js文件，用逗号分隔(模块对应js,html需要使用的js,css)
		orderDetailModule.setFilelist("orderdetail/orderdetailctrl.js" + "," + "orderdetail/orderdetailservice.js" + "," +
		        "orderdetail/orderuserdetail.css"); 
		orderDetailModuleList.add(orderDetailModule);
		orderDetailState.setModulelist(orderDetailModuleList);
		return orderDetailState;
	}
}
