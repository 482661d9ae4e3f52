/*
 * Exposes a request mapping that lets a logged-in workbench user trigger notification recording.
 * The modelCode and bizId it passes on are bound from request parameters by name.
 */
package org.solvera.components.message.sender.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.message.sender.service.INotifySender;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/workbench/notifySender")
@Controller("org.solvera.components.message.sender.web.NotifySenderController")
public class NotifySenderController {

    @Autowired
    private INotifySender notifySender;

    @RequestMapping("/send")
    public String sendNotify(String modelCode,String bizId,HttpServletRequest request,HttpServletResponse response) throws Exception{
        // Without a session user a RuntimeException is thrown, and saveNotify is never reached.
        if (!PropertyUtil.objectNotEmpty(SwbSessionUtils.getAuthUser(request)))
            throw new RuntimeException("请登录系统");
        notifySender.saveNotify(modelCode,bizId);
        // An empty string is returned once saving finishes, and any exception from saveNotify
        // propagates out of the handler.
        return "";
    }

}
