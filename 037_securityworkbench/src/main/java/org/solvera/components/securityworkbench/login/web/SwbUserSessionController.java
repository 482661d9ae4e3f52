/*
 * Exposes the current session's SwbAuthUser, read through SwbSessionUtils, to the client through
 * the model.
 */
package org.solvera.components.securityworkbench.login.web;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("org.solvera.components.securityworkbench.login.web.SwbUserSessionController")
@RequestMapping("/workbench")
public class SwbUserSessionController {

    @RequestMapping("/getUserSession")
    public String getUserSession(Model model,HttpServletRequest request) {

        SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);

        // Added without a name, so Spring derives the model key from the object's class.
        model.addAttribute(authUser);
        return "";
    }
}
