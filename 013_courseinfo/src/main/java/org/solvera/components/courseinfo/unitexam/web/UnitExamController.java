/*
 * Web handlers for managing unit exams under /workbench/unitexam, each returning an empty view
 * string and passing its data through the model. The pre-add and find handlers generate a web
 * token whose verify method is /saveOrUpdateUnitExam, the POST handler that saves a validated
 * bean. Saving picks insert or update from whether the bean carries an id. Deleting reads a
 * repeated ids parameter and skips the service when none arrive.
 */
package org.solvera.components.courseinfo.unitexam.web;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.unitexam.bean.UnitExamBean;
import org.solvera.components.courseinfo.unitexam.service.IUnitExamService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/unitexam")
@Controller("org.solvera.components.courseinfo.unitexam.web.UnitExamController")
@ModuleResource(name = "章节考试管理", code = "unitexam")
public class UnitExamController{
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.unitexam.service.impl.UnitExamServiceImpl")
    private IUnitExamService unitExamService;

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
    private IUnitService unitService;

    /**
     * Applies to every Date property bound by this controller's handlers; a value in any other
     * pattern fails to convert and binding reports an error for that field.
     */
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // CustomDateEditor这个类是可以接受一个dateFormat参数的，该参数不为空的情况下就会Format接收到的字符串
        // 第二个参数为true表示允许空值，空字符串将被转换为null
        binder.registerCustomEditor(Date.class, new CustomDateEditor(
                new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateUnitExam")
    public String preAdd(Model model, HttpServletRequest request)
            throws Exception {
        // The blank bean goes in under the default attribute name the model derives from its
        // class, giving the form an empty object to bind to.
        model.addAttribute(new UnitExamBean());
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping(value="/saveOrUpdateUnitExam", method = RequestMethod.POST)
    public String saveOrUpdateInfo(@Valid(throwException = true)UnitExamBean unitExam, Model model, HttpServletRequest request) throws Exception {
        // An id that PropertyUtil.objectNotEmpty treats as empty means a new record, so the bean
        // is inserted; any other id updates that record, and both results are dropped.
        if(PropertyUtil.objectNotEmpty(unitExam.getUnitExamId())){
            unitExamService.updateUnitExam(unitExam);
        }else{
            unitExamService.addUnitExam(unitExam);
        }
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/deleteUnitExamByIds")
    public String deleteUnitExamByIds(HttpServletRequest request,
                              Model model) throws Exception {
        //返回总删除或修改数据
        int delCol = 0;
        // getParameterValues collects every "ids" value, so ids=a&ids=b gives two elements; it
        // returns null when the parameter is absent.
        String[] ids = request.getParameterValues("ids");
        // When no ids arrive, delCol stays 0 and nothing is added to the model.
        if (ids!=null&&ids.length>0) {
        	delCol = unitExamService.deleteUnitExam(ids);
        	// The count goes into the model under the default name the model generates for an
        	// Integer.
        	model.addAttribute(delCol);
		}
        return "";
    }

    @RequestMapping("/findUnitExam")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateUnitExam")
    public String findUnitExam(Model model, String id,HttpServletRequest request) throws Exception {
        // The id comes from the request parameter of the same name; when that parameter is absent
        // it is null and is passed on as is.
        model.addAttribute(unitExamService.findUnitExamById(id));
        return "";
    }
}
