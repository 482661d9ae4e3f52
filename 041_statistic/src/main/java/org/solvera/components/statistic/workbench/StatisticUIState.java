/*
 * Builds the workbench UI states for the statistics module: one dashboard state and two
 * click-count states for courses and for information items. Each state carries a menu code, a
 * page, a userdata string and a module naming the CSS and JavaScript files to load, and all three
 * are gathered in a UIAbstractState whose list is returned. The two click-count states share the
 * same page, controller and file list, differing only in menu code and userdata. getLocalModule
 * returns a new ComponentPlugin on every call.
 */
package org.solvera.components.statistic.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.components.statistic.ComponentPlugin;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.statistic.workbench.StatisticUIState")
public class StatisticUIState implements IUIBootstrapState{

	@Override
	public List<UIState> initModuleStateList() {
		// Collects the states in the order they are added: statistic, coursepv, informationpv.
		UIAbstractState uabs = new UIAbstractState();
		// 统计管理
		UIState statisticState = new UIState();
		statisticState.setMenucode("statistic");
		statisticState.setMenupage("statistic/list.html");
		// userdata is one string of key:value pairs; here it holds only an empty page title.
		statisticState.setUserdata("pageTitle:''");
		List<UIModule> statisticModuleList = new ArrayList<>();
		UIModule statisticUserModule = new UIModule();
		statisticUserModule.setCtrlname("Module.statistic");
		// One comma-separated list with no spaces, built by concatenation; a new file is added by
		// appending ",path" inside one of these pieces.
		statisticUserModule.setFilelist("statistic/statistic.css,statistic/statisticservice.js,statistic/statisticctrl.js,asserts/js/plugin/flot/jquery.flot.js," +
				"asserts/js/plugin/flot/jquery.flot.time.js,asserts/js/plugin/flot/jquery.flot.tooltip.min.js,asserts/js/plugin/flot/angular-flot.js," +
				"asserts/js/plugin/flot/jquery.flot.resize.js,asserts/js/plugin/flot/curvedLines.js,asserts/js/plugin/chartJs/Chart.js," +
				"asserts/js/plugin/chartJs/angular-chart.js");
		statisticModuleList.add(statisticUserModule);
		statisticState.setModulelist(statisticModuleList);
		uabs.addUIState(statisticState);

		//课程点击量
		UIState coursepvState = new UIState();
		coursepvState.setMenucode("coursepv");
		// The same controller and page as informationpv, so the page tells the two apart only
		// through the beanId and tableHead in userdata.
		coursepvState.setCtrlname("businesspvctrl");
		coursepvState.setMenupage("businesspv/list.html");
		// tableHead maps the column keys entityName, clickNumName and classifyName to the labels
		// course name, visits and course category.
		coursepvState.setUserdata("pageTitle:'',beanId:'statistic_course_pv'," +
				        "tableHead:{'entityName':'课程名称','clickNumName':'访问量','classifyName':'课程分类'}");
		List<UIModule> coursepvModuleList = new ArrayList<>();
		UIModule coursepvModule = new UIModule();
		coursepvModule.setCtrlname("Module.businesspv");
		// Identical to the file list of the information state below, so a file added to one is not
		// added to the other.
		coursepvModule.setFilelist("businesspv/businesspv.css,businesspv/businesspvservice.js,businesspv/businesspvctrl.js,"+
				"asserts/js/plugin/echart/echarts.js,asserts/js/plugin/echart/ng-echarts.js");
		coursepvModuleList.add(coursepvModule);
		coursepvState.setModulelist(coursepvModuleList);
		uabs.addUIState(coursepvState);

		//资讯点击量
		UIState informationpvState = new UIState();
		informationpvState.setMenucode("informationpv");
		informationpvState.setCtrlname("businesspvctrl");
		informationpvState.setMenupage("businesspv/list.html");
		informationpvState.setUserdata("pageTitle:'',beanId:'statistic_information_pv'," +
				        "tableHead:{'entityName':'资讯名称','clickNumName':'访问量','classifyName':'栏目分类'}");
		List<UIModule> informationpvModuleList = new ArrayList<>();
		UIModule informationpvModule = new UIModule();
		informationpvModule.setCtrlname("Module.businesspv");
		informationpvModule.setFilelist("businesspv/businesspv.css,businesspv/businesspvservice.js,businesspv/businesspvctrl.js,"+
				"asserts/js/plugin/echart/echarts.js,asserts/js/plugin/echart/ng-echarts.js");
		informationpvModuleList.add(informationpvModule);
		informationpvState.setModulelist(informationpvModuleList);
		uabs.addUIState(informationpvState);


		return uabs.getUistatelist();
	}

	public LocalModule getLocalModule() {
		return new ComponentPlugin();
	}

}
