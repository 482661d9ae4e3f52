/*
 * Handles answer options under /workbench/instanceoption. One endpoint loads the options of a
 * question into the model. The other parses a JSON array of options from the request and passes
 * it, with a question id, to IInstanceOptionService for storage. Both endpoints return an empty
 * string and leave their result in the model, and the injected service is the only state they
 * share.
 */
package org.solvera.components.interact.instancequestion.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.service.IInstanceOptionService;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>Title: InstanceOptionController</p>
 * <p>Description: 答案选项Controller</p>
 */
@RequestMapping("/workbench/instanceoption")
@Controller("org.solvera.components.interact.instancequestion.web.InstanceOptionController")
@ModuleResource(name = "互动项题答案管理", code = "instanceoption")
public class InstanceOptionController {

    Log logger = LogFactory.getLog(getClass());

    /**
     * The qualifier picks the service bean by its full class name, so renaming that implementation
     * class breaks injection.
     */
    @Autowired
    @Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceOptionServiceImpl")
    private IInstanceOptionService instanceOptionService;

    /**
     * 注册自定义类型转换器
     * @param request
     * @param binder
     * @throws Exception
     */
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder)
            throws Exception {
        // Request strings bound to Date fields must follow the year-month-day pattern, and the
        // true flag turns an empty value into null instead of a binding error.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(
                new SimpleDateFormat("yyyy-MM-dd"), true));
    }


    @ClientSuccessMessage
    @RequestMapping("/findOptionListByQuestionId")
    public String findOptionListByQuestionId(String questionId, HttpServletRequest request, Model model) throws Exception {
        // The questionId request parameter goes to the service unchecked, so a missing parameter
        // reaches it as null.
        List<InstanceOptionBean> list = instanceOptionService.findOptionListByQuestionId(questionId);
        model.addAttribute("optionList", list);
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/saveInstanceOption")
    public String saveInstanceOption(HttpServletRequest request, Model model) throws Exception {
        // The question id is read from the parameter named instanceOptionId, while the option list
        // comes from instanceOptionStr.
        String questionId = request.getParameter("instanceOptionId");
        String optionListStr = request.getParameter("instanceOptionStr");
        // When the option string is empty, no conversion or service call happens and the request
        // still completes normally with nothing saved.
        if(PropertyUtil.objectNotEmpty(optionListStr)){
            // Each element of the JSON array becomes one InstanceOptionBean, and the whole list is
            // handed over together with the question id.
            List<InstanceOptionBean> instanceOptionList = JSONUtils.strToObjList(optionListStr,InstanceOptionBean.class);
            instanceOptionService.addInstanceOption(instanceOptionList,questionId);
        }
        return "";
    }
}
