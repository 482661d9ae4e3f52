/*
 * Supplies this component's front-end screens as UIState entries through IUIBootstrapState.
 * initModuleStateList fills one UIAbstractState, calling addUIState in this order: theme list,
 * questions, paper creation, paper detail, exam plan and plan detail, exam records, statistics
 * list and detail, question classification and question repository. It then returns the
 * container's list. Each state pairs a menu code, an HTML page, a userdata string and sometimes a
 * controller name and route with one UIModule, whose filelist names the scripts, stylesheets and
 * templates to load as a single comma-separated string. getLocalModule ties the list to
 * ComponentPlugin.
 */
package org.solvera.components.examtheme.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.examtheme.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.examtheme.workbench.UIStateList")
public class UIStateList implements IUIBootstrapState
{

    @Override
    public LocalModule getLocalModule() {
        // Each call builds a new ComponentPlugin rather than returning a shared instance.
        return new ComponentPlugin();
    }

    @Override
    public List<UIState> initModuleStateList() {
        // Every state goes into this one container, and its getUistatelist() result is what the
        // method returns, so a screen never passed to addUIState is left out.
        UIAbstractState uabs = new UIAbstractState();

        //试题卷列表
        UIState examthemeus = new UIState();
        uabs.addUIState(examthemeus);
        // States up to the paper detail set their controller name here. From the exam plan state
        // on, only the UIModule gets a controller name, except the classification state.
        examthemeus.setCtrlname("themelistctrl");
        examthemeus.setMenucode("themelist");
        examthemeus.setMenupage("theme/list.html");
        examthemeus.setMenuurl("/list");
        // userdata is a single text of key:value pairs rather than a map; here it holds only
        // pageTitle with an empty quoted value.
        examthemeus.setUserdata("pageTitle:''");
        List<UIModule> examthememodulelist = new ArrayList<>();
        examthemeus.setModulelist(examthememodulelist);
        UIModule examthemeum = new UIModule();
        examthemeum.setCtrlname("Module.themelist");
        // filelist is one comma-separated string with no spaces, so each concatenated piece except
        // the last must end with a comma. Dropping one would fuse two paths, for example
        // "theme/themelistservice.jsasserts/css/template/standardlist.css".
        examthemeum.setFilelist("theme/themelistctrl.js," + "theme/themelistservice.js,"
        		+ "asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
        examthememodulelist.add(examthemeum);

        //试题列表
        UIState questionus = new UIState();
        uabs.addUIState(questionus);
        questionus.setCtrlname("questionctrl");
        questionus.setMenucode("questionlist");
        questionus.setMenupage("question/list.html");
        // Routes containing :data use a colon-prefixed placeholder for one path segment. The
        // statistics, classification and repository states set no route at all.
        questionus.setMenuurl("/questionlist/:data");
        questionus.setUserdata("pageTitle:''");
        List<UIModule> questionmodulelist = new ArrayList<>();
        questionus.setModulelist(questionmodulelist);
        UIModule questionum = new UIModule();
        questionum.setCtrlname("Module.examthemequestion");
        // The two upload scripts come from the ngfileupload folder here, while the classification
        // and repository modules below take files of the same names from a fileupload folder.
        questionum.setFilelist("question/questionctrl.js," + "question/questionservice.js"+","
        		+ "asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js" + "," + "asserts/js/plugin/ngfileupload/ng-file-upload.min.js");
        questionmodulelist.add(questionum);

        //创建卷子列表
        UIState createpaperus = new UIState();
        uabs.addUIState(createpaperus);
        createpaperus.setCtrlname("createpaperctrl");
        createpaperus.setMenucode("createpaperlist");
        createpaperus.setMenupage("createpaper/list.html");
        createpaperus.setMenuurl("/createpaperlist/:data");
        createpaperus.setUserdata("pageTitle:''");
        List<UIModule> createpapermodulelist = new ArrayList<>();
        createpaperus.setModulelist(createpapermodulelist);
        UIModule createpaperum = new UIModule();
        createpaperum.setCtrlname("Module.examthemecreatepaper");
        createpaperum.setFilelist("createpaper/createpaperctrl.js,createpaper/createpaperservice.js");
        createpapermodulelist.add(createpaperum);

        //试题卷详情
        UIState paperus = new UIState();
        uabs.addUIState(paperus);
        paperus.setCtrlname("paperctrl");
        paperus.setMenucode("paperlist");
        paperus.setMenupage("paper/list.html");
        paperus.setMenuurl("/paperlist/:data");
        paperus.setUserdata("pageTitle:''");
        List<UIModule> papermodulelist = new ArrayList<>();
        paperus.setModulelist(papermodulelist);
        UIModule paperum = new UIModule();
        paperum.setCtrlname("Module.examthemepaper");
        // commonmodal/previewpaperservice.js also appears in the exam plan, plan detail and record
        // lists, because each module names all of its own files rather than sharing a list.
        paperum.setFilelist("paper/paperctrl.js,paper/paperservice.js,commonmodal/previewpaperservice.js");
        papermodulelist.add(paperum);

        //考试计划页面
        UIState examPlanState = new UIState();
        // From here on, each state is fully configured and only then passed to addUIState, unlike
        // the states above, which are added first and filled in afterwards.
        examPlanState.setMenucode("examplanlist");
        examPlanState.setMenupage("examplan/list.html");
        examPlanState.setUserdata("pageTitle:''");
        examPlanState.setMenuurl("/examplanlist/:data");
        List<UIModule> examPlanModuleList = new ArrayList<>();
        examPlanState.setModulelist(examPlanModuleList);
        UIModule examPlanModule = new UIModule();
        examPlanModule.setCtrlname("Module.examplan");
        // Besides its own service and controller scripts, this list loads the date-range picker
        // scripts and stylesheet, the shared list styling and the tools script.
        examPlanModule.setFilelist(
    		"examplan/examplanservice.js,"
    		+ "examplan/examplanctrl.js,"
            + "asserts/js/plugin/daterangepicker/moment.min.js,"
            + "asserts/js/plugin/daterangepicker/daterangepicker.js,"
            + "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,"
            + "asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
            + "commonmodal/previewpaperservice.js,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js");
        examPlanModuleList.add(examPlanModule);
        uabs.addUIState(examPlanState);

        //考试计划详情页面
        UIState examPlanDetailState = new UIState();
        examPlanDetailState.setMenucode("examplandetail");
        examPlanDetailState.setMenupage("examplandetail/plandetail.html");
        examPlanDetailState.setUserdata("pageTitle:''");
        examPlanDetailState.setMenuurl("/examplandetail");
        List<UIModule> examPlanDetailModuleList = new ArrayList<>();
        examPlanDetailState.setModulelist(examPlanDetailModuleList);
        UIModule examPlanDetailModule = new UIModule();
        examPlanDetailModule.setCtrlname("Module.examplandetail");
        // This is the longest list. Beside its own scripts, it loads files from other components
        // through paths starting with ../../ (the user model and organisation user modal folders).
        // It mixes HTML templates with scripts and stylesheets, and adds tree-control, tabs,
        // upload, solvera-tasty and question repository helpers.
        examPlanDetailModule.setFilelist(
    		"examplandetail/examplandetailservice.js,"
    		+ "examplandetail/examplandetailctrl.js,"
    		+ "asserts/css/template/standardlist.css,"
            + "asserts/js/plugin/daterangepicker/moment.min.js,"
            + "asserts/js/plugin/daterangepicker/daterangepicker.js,"
            + "asserts/js/plugin/daterangepicker/angular-daterangepicker.js,"
            + "asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
            + "../../userinfo/workbench/usermodel/usermodel.html,"
            + "../../userinfo/workbench/usermodel/usermodelservice.js,"
            + "../../userinfo/workbench/usermodel/usermodelctrl.js,"
            + "commonmodal/papermodalservice.js,"
            + "asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js," + "asserts/js/plugin/ngfileupload/ng-file-upload.min.js,"
            + "asserts/js/plugin/ngtab/tabs.js,"
            + "asserts/js/plugin/solveraTasty/solvera-tasty.js,"
            + "commonmodal/previewpaperservice.js,"
            + "../../organization/workbench/orgusermodal/list.html,"
            + "../../organization/workbench/orgusermodal/orgusermodelservice.js,"
            + "asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
            + "asserts/css/plugins/angulartreetable/tree-control.css,"
            + "asserts/js/plugin/angulartreetable/angular-tree-control.js,"
            + "asserts/js/plugin/selectTree/select.js,"
            + "commonmodal/questionrepo/questionreposervice.js,"
            + "commonmodal/questionrepo/questioncommonservice.js," 
            + "asserts/css/template/treetable.css");
        examPlanDetailModuleList.add(examPlanDetailModule);
        uabs.addUIState(examPlanDetailState);

        //考试计划人员参与记录列表页面
        UIState examRecordState = new UIState();
        examRecordState.setMenucode("examrecord");
        examRecordState.setMenupage("examrecord/list.html");
        examRecordState.setUserdata("pageTitle:''");
        examRecordState.setMenuurl("/examrecord/:data");
        List<UIModule> examRecordModuleList = new ArrayList<>();
        examRecordState.setModulelist(examRecordModuleList);
        UIModule examRecordModule = new UIModule();
        examRecordModule.setCtrlname("Module.examrecord");
        examRecordModule.setFilelist(
            "examrecord/examrecordservice.js,examrecord/examrecordctrl.js,"
            + "asserts/js/plugin/solveraTasty/solvera-tasty.js," + "commonmodal/previewpaperservice.js");
        examRecordModuleList.add(examRecordModule);
        uabs.addUIState(examRecordState);

        //考试统计分析列表页面
        UIState examCountState = new UIState();
        // The two statistics states set neither a route nor a state controller name, only a menu
        // code, page, userdata and module.
        examCountState.setMenucode("examcount");
        examCountState.setMenupage("examcount/countlist/list.html");
        examCountState.setUserdata("pageTitle:''");
        List<UIModule> examCountModuleList = new ArrayList<>();
        examCountState.setModulelist(examCountModuleList);
        UIModule examCountModule = new UIModule();
        examCountModule.setCtrlname("Module.examcount");
        examCountModule.setFilelist(
            "examcount/countlist/examcountservice.js,examcount/countlist/examcountctrl.js,"
            + "examcount/countlist/examcount.css");
        examCountModuleList.add(examCountModule);
        uabs.addUIState(examCountState);
        //考试统计分析详情页面
        UIState examCountDetailState = new UIState();
        examCountDetailState.setMenucode("examcountdetail");
        examCountDetailState.setMenupage("examcount/countdetail/list.html");
        examCountDetailState.setUserdata("pageTitle:''");
        List<UIModule> examCountDetailModuleList = new ArrayList<>();
        examCountDetailState.setModulelist(examCountDetailModuleList);
        UIModule examCountDetailModule = new UIModule();
        examCountDetailModule.setCtrlname("Module.examcountdetail");
        examCountDetailModule.setFilelist(
    		"examcount/countdetail/examcountdetailservice.js,examcount/countdetail/examcountdetailctrl.js");
        examCountDetailModuleList.add(examCountDetailModule);
        uabs.addUIState(examCountDetailState);
        
        //题库分类
        UIModule questionTreeModule = new UIModule();
	    	// This module is built before its state. Both its scripts and the list page set below
	    	// are taken from the gtclassify component, reached with the prefix
	    	// ../../../components/ instead of this component's own folders.
	    	questionTreeModule.setCtrlname("Module.classify");
	    	questionTreeModule.setFilelist("../../../components/gtclassify/workbench/classify/classifyservice.js," +
	    			"../../../components/gtclassify/workbench/classify/classifyctrl.js,"+
	    			"asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"+
	    			"asserts/js/plugin/fileupload/ng-file-upload.min.js," +
	    			"asserts/css/plugins/angulartreetable/tree-control-attribute.css," +
	    			"asserts/css/plugins/angulartreetable/tree-control.css," +
	    			"asserts/css/template/treetable.css," +
	    			"asserts/css/template/standardlist.css,"+
	    			"asserts/js/plugin/tools/tools.js," +
	    			"asserts/js/plugin/angulartreetable/angular-tree-control.js," +
	    			"asserts/js/plugin/selectTree/select.js");
	        List<UIModule> questionTreeModuleList = new ArrayList<>();
	        questionTreeModuleList.add(questionTreeModule);
	        UIState questionTreeState = new UIState();
	        questionTreeState.setCtrlname("classifyctrl");
	        questionTreeState.setMenucode("questionclassify");
	        questionTreeState.setMenupage("../../../components/gtclassify/workbench/classify/list.html");
	        // Beyond pageTitle, this userdata passes settings to the gtclassify page:
	        // classifyTypeCode 'QUESTION', a display name, the isShowFied and canChangeToFst
	        // flags, and a checkResourceUrl ending in classifyId=, so an id must be appended to
	        // form a complete request.
	        questionTreeState.setUserdata("pageTitle:'',isShowFied:true,classifyTypeCode:'QUESTION',"+
	        		"classifyFunctionName:'题库分类',checkResourceUrl:'../workbench/questionrepo/checkQuestionUrl.json?classifyId=',canChangeToFst:false");
	        questionTreeState.setModulelist(questionTreeModuleList);
	        uabs.addUIState(questionTreeState);
	        
	        //题库管理的UI
	        UIState questionRepoState = new UIState();
	        questionRepoState.setMenucode("questionrepolist");
	        questionRepoState.setMenupage("questionrepo/list.html");
	        questionRepoState.setUserdata("pageTitle:''");
	        List<UIModule> questionRepoModuleList = new ArrayList<>();
	        UIModule questionRepoModule = new UIModule();
	        questionRepoModule.setCtrlname("Module.questionrepo");
	        // Alongside the tree-control files also used by the classification screen, the
	        // repository module loads importfile.html and its service from the securityworkbench
	        // importmodel folder.
	        questionRepoModule.setFilelist("questionrepo/questionreposervice.js,questionrepo/questionrepoctrl.js," +
	        		"asserts/css/template/standardlist.css," +
	        		"asserts/js/plugin/angulartreetable/angular-tree-control.js," +
	        		"asserts/css/plugins/angulartreetable/tree-control-attribute.css," +
	        		"asserts/css/plugins/angulartreetable/tree-control.css," +
	        		"asserts/css/template/treetable.css," +
				"../../securityworkbench/workbench/importmodel/importfile.html,"+
				"../../securityworkbench/workbench/importmodel/importfileservice.js,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js"
);
	        questionRepoModuleList.add(questionRepoModule);
	        questionRepoState.setModulelist(questionRepoModuleList);
	        uabs.addUIState(questionRepoState);
        // The container is returned after eleven addUIState calls; a new container and new states
        // are built on every call, so nothing is cached between calls.
        return uabs.getUistatelist();
    }
}
