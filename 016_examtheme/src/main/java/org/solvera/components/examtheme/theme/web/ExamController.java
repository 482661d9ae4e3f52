/*
 * Maps requests under /workbench/examtheme/theme to IExamThemeService calls that add, page
 * through, fetch, update and switch the active state of exam themes. The three POST handlers read
 * an SwbAuthUser from the session attribute _$CURRENT_SWB_USER$_ and stamp its id and name as the
 * modifier before calling the service. The GET handlers carry the code themelist-find and the POST
 * ones themelist-manage. Every handler returns an empty string.
 */
package org.solvera.components.examtheme.theme.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.examtheme.theme.bean.ExamThemeQuery;
import org.solvera.components.examtheme.theme.entity.ExamTheme;
import org.solvera.components.examtheme.theme.service.IExamThemeService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.components.examtheme.theme.web.ExamController")
@RequestMapping("/workbench/examtheme/theme")
@ModuleResource(name="components.examtheme.theme")
public class ExamController{
    @Autowired
    @Qualifier("org.solvera.components.examtheme.theme.service.impl.ExamThemeServiceImpl")
    private IExamThemeService examThemeService;

    @ModuleOperating(code = "themelist-manage")
    @RequestMapping(value = "/addExamTheme" ,method = RequestMethod.POST)
    public String addExamTheme(Model model, HttpServletRequest request, @RequestBody ExamTheme examTheme) throws Exception{
        // The session must hold an SwbAuthUser under this key. A missing attribute gives null, so
        // the next line throws NullPointerException, and an object of another type fails the cast
        // with ClassCastException; in both cases the service is never reached.
        SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        examTheme.setModifyUserId(thisUser.getSwbUserId());
        examTheme.setModifyUserName(thisUser.getUserName());
        examThemeService.addExamTheme(examTheme);
        return "";
    }

    @ModuleOperating(code = "themelist-find")
    @RequestMapping(value = "/listExamThemeByPage" ,method = RequestMethod.GET)
    public String listExamThemeByPage(Model model,ExamThemeQuery examThemeQuery) throws Exception{
        List<ExamTheme> resultList = examThemeService.listExamThemeByPage(examThemeQuery);
        examThemeQuery.setResultList(resultList);
        return "";
    }

    @ModuleOperating(code = "themelist-find")
    @RequestMapping(value = "/getExamThemeById" ,method = RequestMethod.GET)
    public String getExamThemeById(Model model,String queryExamThemeId)throws Exception{
        // addAttribute without a name stores the returned object under a name Spring derives from
        // its class; for example, an ExamTheme is stored as examTheme.
        model.addAttribute(examThemeService.getExamThemeById(queryExamThemeId));
        return "";
    }

    @ModuleOperating(code = "themelist-manage")
    @RequestMapping(value = "/updateExamTheme", method = RequestMethod.POST)
    public String updateExamTheme(Model model,HttpServletRequest request, @RequestBody ExamTheme examTheme) throws Exception{
        SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        examTheme.setModifyUserId(thisUser.getSwbUserId());
        examTheme.setModifyUserName(thisUser.getUserName());
        examThemeService.updateExamTheme(examTheme);
        return "";
    }

    @ModuleOperating(code = "themelist-manage")
    @RequestMapping(value = "/changeExamThemeActiveState",method = RequestMethod.POST)
    public String changeExamThemeActiveState(Model model,HttpServletRequest request,@RequestBody String[] updateIds,String instructionActiveState)throws Exception{
        ExamThemeQuery examThemeQuery = new ExamThemeQuery();
        SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        examThemeQuery.setModifyUserId(thisUser.getSwbUserId());
        examThemeQuery.setModifyUserName(thisUser.getUserName());
        // The state comes from a plain request parameter while the ids come from the JSON body.
        // Integer.valueOf turns "1" into 1 and throws NumberFormatException for a missing or
        // non-numeric value, before any update runs.
        examThemeQuery.setInstructionActiveState(Integer.valueOf(instructionActiveState));
        examThemeQuery.setUpdateIds(updateIds);
        examThemeService.updateActiveState(examThemeQuery);
        return "";
    }

}
