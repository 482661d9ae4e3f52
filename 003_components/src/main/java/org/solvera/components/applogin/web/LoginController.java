/*
 * Serves the open endpoints of a third-party login: each builds a JsonObject, adds it to the model
 * and returns an empty view name. The callback resolves the provider's user, stores it in the
 * session and reports whether that uid exists for the given role. autoRegist must follow in the
 * same session, because it registers only the uid the callback stored. Account checks and saves go
 * through the account service that the login service exposes.
 */
package org.solvera.components.applogin.web;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.service.ILoginService;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.validator.Valid;
import org.solvera.core.web.xss.XssEscapeType;
import org.solvera.core.web.xss.XssFilter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("org.solvera.components.applogin.web.LoginController")
@RequestMapping("/components/applogin/open")
@ModuleResource(code = "applogin")
public class LoginController{
    @Autowired
    @Qualifier("org.solvera.components.applogin.service.impl.LoginServiceImpl")
    private ILoginService loginService;

    /**
     * 获取授权地址
     * @param appId
     * @param request
     * @param response
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/getAccessUrl")
    @XssFilter(escape = XssEscapeType.NONE)
    public String getAccessUrl(String appId, HttpServletRequest request,
                               HttpServletResponse response, Model model) throws Exception {

        JsonObject result = new JsonObject();
        // Preset to failure, so a null or empty URL returns success false with no data.
        result.setSuccess(false);

        String accessUrl = loginService.getAccessUrl(request, appId);
        if (accessUrl != null && !"".equals(accessUrl)) {
            result.setData(accessUrl);
            result.setSuccess(true);
        }

        // Added without a name, so Spring derives the attribute name from the JsonObject type;
        // every endpoint here relies on this convention.
        model.addAttribute(result);

        return "";
    }

    /**
     * 登录授权后回调地址
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/callback")
    @XssFilter(escape = XssEscapeType.NONE)
    public String loginCallback(String appId,
                                String role,
                                HttpServletRequest request,
                                HttpServletResponse response, Model model) throws Exception {

        JsonObject result = new JsonObject();
        result.setSuccess(false);

        //添加role 字段用于查询用户唯一性概念。
        Map<String,Object> resultMap = new HashMap<String, Object>();
        // existed is preset to false, and the map is attached only when the provider returns a
        // user, so a failed callback sends success false and no data at all.
        resultMap.put("existed",false);
        AccessUser accessUser = loginService.getAuthUserInfo(request, appId);
        if (accessUser != null) {
            // autoRegist accepts only this user's uid
            request.getSession().setAttribute("key_validation_session", accessUser);
            // The role from the request is passed along with the uid, so one uid may count as
            // existing under one role and not under another.
            boolean isExisted = loginService.getAccountExtService().isAccountExistedByRole(accessUser.getUid(),role);
            if (isExisted) {
                resultMap.put("existed",true);
            }
            resultMap.put("userInfo",accessUser);
            result.setData(resultMap);
            result.setSuccess(true);
        }

        model.addAttribute(result);
        return "";
    }

    /**
     * 3方系统自动注册
     * @param request
     * @param response
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/autoRegist")
    public String autoRegist(@Valid(throwException = false) AccessUser accessUser,
                             HttpServletRequest request,
                             HttpServletResponse response, Model model) throws Exception {
        JsonObject result = new JsonObject();
        result.setSuccess(false);
        // 只允许注册回调时取得的微信用户
        Object sessionUser = request.getSession().getAttribute("key_validation_session");
        // Fails unless the session holds an AccessUser from an earlier callback whose non-null uid
        // equals the submitted uid; a missing session value, a null body and a different uid all
        // get the same message.
        if (!(sessionUser instanceof AccessUser) || accessUser == null
                || ((AccessUser) sessionUser).getUid() == null
                || !((AccessUser) sessionUser).getUid().equals(accessUser.getUid())) {
            result.setMessage("获取微信用户信息失败！");
            model.addAttribute(result);
            return "";
        }
        try
        {
            // Set before the checks, so the submitted user is echoed back even when registration
            // is refused or throws.
            result.setData(accessUser);
            if (loginService.getAccountExtService().isAccountExisted(accessUser.getUid())) {
                result.setMessage("该微信用户已存在");
            }
            else {
                loginService.getAccountExtService().save3rdAccount(accessUser);
                result.setSuccess(true);
            }
        }
        catch (Exception e)
        {
            // Any exception from the lookup or the save, such as the two exceptions the account
            // contract declares, becomes the message while success stays false.
            result.setMessage(e.getMessage());
        }


        model.addAttribute(result);
        return "";
    }

    /**
     * 判断用户是否已存在
     * @param account
     * @param model
     * @return
     */
    @RequestMapping(value = "/isAccountExisted")
    public String isAccountExisted(String account, Model model){
        JsonObject result = new JsonObject();
        // Here success means the account is free: true when nothing matches, false with a message
        // when one does.
        if(loginService.getAccountExtService().isAccountExisted(account))
        {
            result.setMessage("该微信用户已存在");
            result.setSuccess(false);
        }
        else{
            result.setSuccess(true);
        }
        model.addAttribute(result);
        return "";
    }
}
