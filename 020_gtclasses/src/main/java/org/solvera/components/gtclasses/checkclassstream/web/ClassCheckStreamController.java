/*
 * Handles the check-stream list lookup at /workbench/classcheckstream/findClassCheckStreamList.
 * The query bound from the request goes to the service, and the matching beans are attached to
 * that same query object.
 */
package org.solvera.components.gtclasses.checkclassstream.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.checkclassstream.bean.ClassCheckStreamBean;
import org.solvera.components.gtclasses.checkclassstream.bean.ClassCheckStreamQuery;
import org.solvera.components.gtclasses.checkclassstream.service.IClassCheckStreamService;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/workbench/classcheckstream")
@Controller(value = "org.solvera.components.gtclasses.checkclassstream.web.ClassCheckStreamController")
public class ClassCheckStreamController {
    Log logger = LogFactory.getLog(getClass());

    @Autowired
    @Qualifier(value = "org.solvera.components.gtclasses.checkclassstream.service.impl.ClassCheckStreamServiceImpl")
    private IClassCheckStreamService classCheckStreamService;

    @ClientSuccessMessage
    @RequestMapping("/findClassCheckStreamList")
    public String findList(@ModelQuery("query") ClassCheckStreamQuery query, HttpServletRequest request, Model model) throws Exception {
        List<ClassCheckStreamBean> list = classCheckStreamService.findClassCheckStreamList(query);
        // The result goes back on the query object rather than through the model, which this
        // method never touches.
        query.setResultList(list);
        // Returns an empty view name. The only output this method produces is the result list set
        // on the query.
        return "";
    }
}
