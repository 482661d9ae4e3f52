/*
 * Handles the web request that loads an exam paper's saved per-type configuration and puts it on
 * the model.
 */
package org.solvera.components.examtheme.exampaperconfig.web;

import org.solvera.components.examtheme.exampaperconfig.service.IExamPaperConfigService;
import org.solvera.components.examtheme.question.service.IQuestionService;
import org.solvera.core.web.annotation.ModuleResource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("org.solvera.components.examtheme.exampaperconfig.web.ExamPaperConfigController")
@RequestMapping("/workbench/examtheme/paperConfig")
@ModuleResource(name="locale:paperConfigModuleName")
public class ExamPaperConfigController {

    @Autowired
    @Qualifier("org.solvera.components.examtheme.exampaperconfig.service.imp.ExamPaperConfigService")
    private IExamPaperConfigService examPaperConfigService;
    
    @Autowired
    @Qualifier("org.solvera.components.examtheme.question.service.impl.QuestionServiceImpl")
    private IQuestionService questionService;

    /**
     * Serves /workbench/examtheme/paperConfig/findPaperConfig through the one-argument service
     * query, so the model gets only the saved rows, not the theme-merged list.
     */
    @RequestMapping("/findPaperConfig")
    public String queryPaperConfig(String paperId, Model model) {
        // Exposed to the view as the model attribute "paperConfig".
        model.addAttribute("paperConfig", this.examPaperConfigService.queryExamPaperConfig(paperId));
        return "";
    }
}
