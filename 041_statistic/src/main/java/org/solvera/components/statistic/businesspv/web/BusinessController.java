/*
 * Serves the workbench business PV requests. Each request names a Spring bean by beanId; the
 * controller looks up that IBusinessPvService and exposes its output. One handler puts the
 * category list and the business type map into the model. The other fills the query's result list
 * with the rows of one category. Both return an empty view name.
 */
package org.solvera.components.statistic.businesspv.web;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.statistic.businesspv.bean.BusinessQuery;
import org.solvera.components.statistic.businesspv.service.IBusinessPvService;
import org.solvera.components.statistic.coursepv.service.ICoursePvService;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/*业务统计*/
@RequestMapping("/workbench/business")
@Controller("org.solvera.components.statistic.businesspv.web.BusinessController")
@ModuleResource(name="业务pv", code="statistic_businesspv")
public class BusinessController {
    Log logger = LogFactory.getLog(this.getClass());
@Autowired
@Qualifier("org.solvera.components.statistic.coursepv.service.impl.CoursePvServiceImpl")
    ICoursePvService coursePvService;
    @RequestMapping("/findBusinessClassify")
    public String findBusinessClassify(HttpServletRequest request, Model model,String beanId) throws Exception {
        // The service is resolved by name on each request, so any registered service, such as
        // statistic_course_pv, can be chosen. A bean that is not an IBusinessPvService fails this
        // cast with a ClassCastException.
        IBusinessPvService businessPvService= (IBusinessPvService) SpringBeanUtils.getBean(beanId);
        //业务分类
        model.addAttribute("businessClassify",businessPvService.findBusinessClassify());
        //业务列表
        model.addAttribute("businessMap",businessPvService.findBusinessMap());
        return "";
    }
    @RequestMapping("/findBusinessPv")
    public String findBusinessPv(HttpServletRequest request, Model model,String beanId,BusinessQuery query) throws Exception {
        IBusinessPvService businessPvService= (IBusinessPvService) SpringBeanUtils.getBean(beanId);
        // The rows go into the query object that Spring bound from the request parameters, not
        // into the model.
        query.setResultList(businessPvService.findBusinessByClassify(query));
        return "";
    }




}
