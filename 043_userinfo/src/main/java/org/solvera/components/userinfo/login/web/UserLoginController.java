/*
 * Web endpoints for the WX-style third-party login: each picks handlers by platform code and
 * access model from all registered ones and wraps their output in a JsonObject for the view. A
 * client first fetches an authorization URL; the platform then redirects to isAccountExisted or
 * callback, which read the user through the handler, store its uid in the session, and either
 * report whether an account exists or create one. autoLogin accepts a uid only if it equals that
 * session uid and a state was issued in the session.
 */
package org.solvera.components.userinfo.login.web;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;
import org.solvera.components.userinfo.accountlogin.service.IAccountLoginService;
import org.solvera.components.userinfo.handler.I3rdPlatformSupportHandler;
import org.solvera.components.userinfo.login.service.IUserLoginService;
import org.solvera.components.userinfo.regist.bean.OuterPlatformUserInfo;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.json.JsonObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/components/login/open/")
@Controller("org.solvera.components.userinfo.login.web.UserLoginController")
public class UserLoginController {

    /**
     * Spring injects every bean implementing the handler interface, so adding a handler bean makes
     * it selectable here.
     */
    @Autowired
    private List<I3rdPlatformSupportHandler> handlerList;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.accountlogin.service.impl.AccountLoginServiceImpl")
    private IAccountLoginService accountLoginService;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.login.service.impl.UserLoginServiceImpl")
    private IUserLoginService userLoginService;

    @RequestMapping(value = "/getAccessValidationUrl")
    public String getAccessValidationUrl(String platformCode, String accessModel, HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {
        JsonObject result = new JsonObject();
        result.setSuccess(false);
        // The loop does not stop at a match: each supporting handler overwrites the data, so the
        // last one wins, and with no match success stays false and data is unset.
        for(I3rdPlatformSupportHandler handler : handlerList){
            if(handler.support(platformCode,accessModel)) {
                String url = handler.getAccessValidationUrl(request);
                result.setData(url);
                result.setSuccess(true);
            }
        }
        // Added without a name, so Spring stores it under a name derived from its type rather than
        // userData as the other endpoints do.
        model.addAttribute(result);
        return "";
    }

    @RequestMapping(value = "/isAccountExisted")
    public String isAccountExisted(String platformCode, String accessModel, HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {
        JsonObject result = new JsonObject();
        result.setSuccess(false);
        Map<String,Object> resultMap = new HashMap<>();
        // Defaults to false so the map reports not existed unless a stored account is found.
        resultMap.put("existed",false);
        for(I3rdPlatformSupportHandler handler : handlerList){
            if(handler.support(platformCode,accessModel)) {
                //获取三方用户信息
                OuterPlatformUserInfo authUserInfo = handler.getAuthUserInfo(request);
                // Saving the uid here lets a later autoLogin call accept it.
                request.getSession().setAttribute("key_3rd_validation_uid", authUserInfo.getUid());
                //判断是否已有账号信息
                AccountLoginBean accountLogin = accountLoginService.findAccountByLoginAccount(authUserInfo.getUid());
                if(accountLogin != null){
                    resultMap.put("existed",true);
                }
                resultMap.put("userInfo",authUserInfo);
                result.setData(resultMap);
                result.setSuccess(true);
            }
        }
        model.addAttribute("userData",result);
        return "";
    }

    @RequestMapping(value = "/getAccessUrl")
    public String getAccessUrl(String platformCode, String accessModel, HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {
        JsonObject result = new JsonObject();
        result.setSuccess(false);
        for(I3rdPlatformSupportHandler handler : handlerList){
            if(handler.support(platformCode,accessModel)) {
                String url = handler.getAccessUrl(request);
                result.setData(url);
                result.setSuccess(true);
            }
        }
        model.addAttribute(result);
        return "";
    }

    @RequestMapping(value = "/callback")
    public String loginCallback(String platformCode, String accessModel, HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {
        JsonObject result = new JsonObject();
        result.setSuccess(false);
        for(I3rdPlatformSupportHandler handler : handlerList){
            if(handler.support(platformCode,accessModel)) {
                //获取三方用户信息
                OuterPlatformUserInfo authUserInfo = handler.getAuthUserInfo(request);
                request.getSession().setAttribute("key_3rd_validation_uid", authUserInfo.getUid());
                //判断是否已有账号信息
                AccountLoginBean accountLogin = accountLoginService.findAccountByLoginAccount(authUserInfo.getUid());
                // A first login creates the account from the third-party info; later logins reuse
                // the existing one.
                if(accountLogin == null){
                    //生成账号信息
                    userLoginService.save3rdPlatformUser(platformCode,authUserInfo);
                }
                result.setData(authUserInfo.getUid());
                result.setMessage("用户信息验证通过，正在登录系统");
                result.setSuccess(true);
            }
        }

        model.addAttribute("userData",result);
        // The view name comes from configuration rather than a fixed path.
        return ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl","pulgin_3rdlogin_url");
    }

    @RequestMapping(value = "/autoLogin")
    public String autoLogin(String uid, HttpServletRequest request, HttpServletResponse response, Model model){
        JsonObject result = new JsonObject();
        // Cast to String because getValidationState only stores Strings under this key.
        String validationSession = (String)request.getSession().getAttribute("key_3rd_validation_session");
        Object validationUid = request.getSession().getAttribute("key_3rd_validation_uid");
        boolean isValidation = false;
        result.setMessage("认证失败，无效的uid！");
        // Both session values must exist: the state shows an authorization URL was built in this
        // session, and the uid must equal the one saved by a callback; a null uid fails.
        if(validationSession != null && uid != null && uid.equals(validationUid)){
            //认证成功
            isValidation = true;
            result.setMessage("认证成功");
            result.setData(uid);
        }
        result.setSuccess(isValidation);
        model.addAttribute("userData",result);
        return ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl","pulgin_3rdlogin_url");
    }

}
