/*
 * Receives JSON arrays of commodity attribute or parameter beans over POST and sends each element
 * through the service's update method in list order. It then puts the framework's success message
 * into the model. Both handlers return an empty string as their view name.
 */
package org.solvera.components.commodity.commodity.web;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.commodity.commodity.bean.ComAttrBean;
import org.solvera.components.commodity.commodity.bean.ComParmBean;
import org.solvera.components.commodity.commodity.service.IComAttrParmService;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.json.ClientMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value ="/workbench/comattrparm")
@Controller(value="org.solvera.components.commodity.commodity.web.ComAttrParmController")
public class ComAttrParmController {
    Log logger = LogFactory.getLog(getClass());

    @Autowired
    @Qualifier("org.solvera.components.commodity.commodity.service.impl.ComAttrParmServiceImpl")
    private IComAttrParmService comAttrService;

    /**
     * Despite the add mapping, every element goes to updateComAttr, and addComAttr is never called
     * from here. An empty array still reports success. An exception on one element stops the loop
     * before the success message, after the earlier elements have already reached the service.
     */
    @ModuleOperating
    @RequestMapping(value = "/addComAttr", method = RequestMethod.POST)
    public String addOrUpdateAttr(@RequestBody List<ComAttrBean> comAttr, Model model) {
        for(ComAttrBean bean : comAttr) {
            comAttrService.updateComAttr(bean);
        }
        ClientMessage.addOptSuccessClientMessage(model);
        return "";
    }

    /**
     * Same flow as the attribute handler, applied to parameter beans through updateComParm.
     */
    @ModuleOperating
    @RequestMapping(value = "/addComParm", method = RequestMethod.POST)
    public String addOrUpdateParm(@RequestBody List<ComParmBean> comParm, Model model) {
        for(ComParmBean bean : comParm) {
            comAttrService.updateComParm(bean);
        }
        ClientMessage.addOptSuccessClientMessage(model);
        return "";
    }
}
