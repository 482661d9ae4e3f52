/*
 * Serves menu-group listing and saving for the admin console, both delegating to the security
 * workbench service. Listing fills the bound query with results and returns that same object as
 * the response body. Saving hands the form-bound group to the service and returns a view with an
 * empty name.
 */
package org.solvera.components.securityworkbench.web;

import org.solvera.components.securityworkbench.bean.MenuGroup;
import org.solvera.components.securityworkbench.bean.MenuGroupQuery;
import org.solvera.components.securityworkbench.service.ISecurityWorkBenchService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller("org.solvera.components.securityworkbench.web.WorkBenchManagerController")
@RequestMapping("/adminconsole/securityworkbench")
public class WorkBenchManagerController {

    /**
     * The single service behind both endpoints.
     */
    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.service.impl.SecurityWorkBenchServiceImpl")
    private ISecurityWorkBenchService securityworkbenchservice;


    @RequestMapping(value="/listmenugroup",method = RequestMethod.GET)
    @ResponseBody
    public MenuGroupQuery listMenuGroup(MenuGroupQuery menugroupquery){
        // One query object carries the filters in and the result list out.
        menugroupquery.setResultList(securityworkbenchservice.listMenuGroup(menugroupquery));
        return menugroupquery;
    }

    @RequestMapping(value="/addorupdatemenugroup",method = RequestMethod.POST)
    public ModelAndView addOrUpdateMenuGroup(MenuGroup menugroup){
        // The view name is empty; whether the group is inserted or updated is left to the service.
        ModelAndView mav = new ModelAndView("");
        securityworkbenchservice.saveOrUpdateMenuGroup(menugroup);
        return mav;
    }

}
