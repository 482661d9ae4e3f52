/*
 * Registers the report component's workbench menu states. There are two: a general
 * report-management state and a course-report state. Both use the same AngularJS controller,
 * template, menu URL and script bundle. The course state differs by its menu code and by putting
 * the CourseInfoDao bean name into its user data as functionCode, which links that menu to the DAO
 * the report service looks up. Both states are added to one UIAbstractState, and its list is
 * returned.
 */
package org.solvera.components.simplereport.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.components.simplereport.ComponentPlugin;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * @ClassName: ReportUIState
 * @Description: UI状态描述
 */
@Component("org.solvera.components.simplereport.workbench.ReportUIState")
public class ReportUIState implements IUIBootstrapState{
    /**
     * 返回所属模块
     */
    @Override
    public LocalModule getLocalModule() {
        // A new plugin instance is created on each call to identify the owning module.
        return new ComponentPlugin();
    }

    /**
     * 页面菜单数据注册
     */
    @Override
    public List<UIState> initModuleStateList() {
        //报表组件
        UIModule reportModule = new UIModule();
        reportModule.setCtrlname("Module.simplereport");
        // A comma-separated script list loaded for the state, including the report controller and
        // service plus the tab and chart plugins.
        reportModule.setFilelist("report/reportctrl.js,report/reportservice.js,asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/echart2_2_7/echarts-all.js,asserts/js/plugin/echart2_2_7/ng-echarts.js");
        List<UIModule> reportModuleList=new ArrayList<UIModule>();
        reportModuleList.add(reportModule);
        /**
         * 报表管理
         */
        UIState reportState = new UIState();
        reportState.setCtrlname("reportctrl");//对应angular controller名称
        reportState.setMenucode("reportmng");//菜单编码
        reportState.setMenupage("report/list.html");//模板页面，模板中的teamplteURL
        reportState.setMenuurl("/reportmng");//菜单url，即核心链接：menu_url
        // Object-literal fragment with an empty page title and no functionCode, so this state
        // names no report DAO.
        reportState.setUserdata("pageTitle:''");
        reportState.setModulelist(reportModuleList);
        //设置组件
        UIAbstractState uabs = new UIAbstractState();
        uabs.addUIState(reportState);
        
        /**
         * 课程报表
         */
        UIModule CourseReportModule = new UIModule();
        CourseReportModule.setCtrlname("Module.simplereport");
        CourseReportModule.setFilelist("report/reportctrl.js,report/reportservice.js,asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/echart2_2_7/echarts-all.js,asserts/js/plugin/echart2_2_7/ng-echarts.js");
        List<UIModule> CourseReportModuleList=new ArrayList<UIModule>();
        CourseReportModuleList.add(CourseReportModule);
        UIState CourseReportState = new UIState();
        CourseReportState.setCtrlname("reportctrl");//对应angular controller名称
        CourseReportState.setMenucode("coursereportmng");//菜单编码
        CourseReportState.setMenupage("report/list.html");//模板页面，模板中的teamplteURL
        // Same menu URL as the report-management state, so only menucode and userdata tell the two
        // apart.
        CourseReportState.setMenuurl("/reportmng");//菜单url，即核心链接：menu_url
        // functionCode must equal the name CourseInfoDao is registered under as a component, so
        // that the service lookup resolves it.
        CourseReportState.setUserdata("pageTitle:'',functionCode:'org.solvera.components.simplereport.demo.bean.CourseInfoDao'");
        CourseReportState.setModulelist(CourseReportModuleList);
        uabs.addUIState(CourseReportState);
        
        return uabs.getUistatelist();
    }

}
