/*
 * Spring MVC controller for two maintenance actions under /workbench/operation/learning, each
 * delegating to the learning operation service and putting the outcome into the model. getList
 * adds the service's list of user course learning records, and updateErrorData runs the service's
 * repair step and reports success or the exception message. Both return an empty view name, so
 * rendering is left to whatever the framework does with the model.
 */
package org.solvera.components.courseinfo.operation.learninfo.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.courseinfo.operation.learninfo.bean.OperationUserCourseLearning;
import org.solvera.components.courseinfo.operation.learninfo.service.ILearningOperationService;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.json.ClientMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/workbench/operation/learning")
@Controller(value = "learningOperationController")
public class LearningOperationController{

    @Autowired
    private ILearningOperationService learningOperationService;

    /**
     * 获取异常数据表
     *
     * @param request
     * @param response
     * @param model
     * @return
     */
    @RequestMapping(value = "/getList")
    @ModuleOperating(name="获取用户学习统计列表", code="operation.learning.list", type= OperatingType.FindList)
    public String getUserLearningList(HttpServletRequest request, HttpServletResponse response, Model model) {
        // The list is added without a name, so Spring derives one from the element type
        // ("operationUserCourseLearningList"). Spring's ModelMap skips empty collections added
        // this way, so with no records no attribute appears.
        List<OperationUserCourseLearning> errorUserCourseList = learningOperationService.getErrorUserCourseList();
        model.addAttribute(errorUserCourseList);
        return "";
    }


    /**
     * 更新用户学时
     * @param request
     * @param response
     * @param model
     * @return
     */
    @RequestMapping(value = "/updateErrorData")
    @ModuleOperating(name="更新用户错误学时", code="operation.learning.update", type= OperatingType.Update)
    public String updateErrorData(HttpServletRequest request, HttpServletResponse response, Model model) {
        // The message starts as success and is only overwritten by the catch block, so a failing
        // update returns normally with a warning instead of an error.
        ClientMessage msg = new ClientMessage();
        msg.setMessage_title("提示");;
        msg.setMessage_text("操作成功");
        try{
            learningOperationService.updateErrorData();
        }catch(Exception e){
            msg.setMessage_title("警告");;
            msg.setMessage_text(e.getMessage());
        }

        // The attribute name is derived from the class, giving "clientMessage".
        model.addAttribute(msg);
        return "";
    }

}
