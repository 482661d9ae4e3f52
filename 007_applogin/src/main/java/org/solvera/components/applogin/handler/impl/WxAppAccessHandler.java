/*
 * Handles WeChat mini-program login. getAccessUrl fills the app's configured access URL template
 * with the app id, secret and the request's code. getAuthUserInfo decrypts the request's
 * encryptedData with the session_key from a map stored in the session under the app id, then maps
 * the decrypted JSON into an AccessUser. That session map must be present before getAuthUserInfo
 * is called.
 */
package org.solvera.components.applogin.handler.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.MessageFormat;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.net.util.Base64;
import org.solvera.components.appconfig.AppSupport;
import org.solvera.components.applogin.IAccessConfig;
import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.bean.WxAccessConfig;
import org.solvera.components.applogin.util.AES;
import org.springframework.stereotype.Service;

@Service(value = "org.solvera.components.applogin.handler.impl.WxAppAccessHandler")
public class WxAppAccessHandler extends WxBaseAccessHandler {

    @Override
    public String getAccessUrl(HttpServletRequest request, String appId) throws Exception {
        IAccessConfig config = getAccessConfig(appId);
        String code = request.getParameter("code");
        // With no code or an empty code, no URL is built and null is returned.
        if (code != null && !"".equals(code)) {
            return getAccessUrl(appId, config.getAppSecret(), code);
        }
        return null;
    }

    @Override
    public AccessUser getAuthUserInfo(HttpServletRequest request, String appId) throws Exception {
        // The session attribute named by the app id must hold a map with a session_key entry.
        Map<String, String> userSession = (Map<String, String>)request.getSession().getAttribute(appId);
        String sessionKey = userSession.get("session_key");
        String encryptedData = request.getParameter("encryptedData");
        String iv = request.getParameter("iv");
        AES aes = new AES();
        // The key, IV and ciphertext all arrive Base64-encoded and are decoded before decryption.
        byte[] resultByte = aes.decrypt(Base64.decodeBase64(encryptedData), Base64.decodeBase64(sessionKey),Base64.decodeBase64(iv));
        if (null != resultByte && resultByte.length > 0) {
            String userInfo = new String(resultByte, "UTF-8");
            ObjectMapper mapper = new ObjectMapper();
            Map<String, Object> userInfoMap = mapper.readValue(userInfo, Map.class);
            AccessUser accessUser = new AccessUser();
            accessUser.setAccessType("wx");
            accessUser.setUid((String)userInfoMap.get("unionId"));
            // gender 1 maps to 男 and 2 to 女; any other value, or a missing one, maps to 未知.
            Integer sex = (Integer)userInfoMap.get("gender");
           accessUser.setSex(null!=sex&&sex.intValue()==1?"男":(null!=sex&&sex.intValue()==2?"女":"未知"));
           accessUser.setHeadImgUrl((String)userInfoMap.get("avatarUrl"));
           accessUser.setNickName((String)userInfoMap.get("nickName"));
           return accessUser;
        }
        return null;
    }

    @Override
    public boolean support(String appType, String appKey) {
        if ("wx".equals(appType)) {
            // valueOf throws IllegalArgumentException when appKey names no WxSupportType constant.
            AppSupport.WxSupportType supportType = AppSupport.WxSupportType.valueOf(appKey);
            // Accepts only MINIPROGRAM, the exact complement of the base handler's support check.
            return supportType.equals(AppSupport.WxSupportType.MINIPROGRAM);
        }
        return false;
    }
    // 微信小程序登录
    private String getAccessUrl(String appId,String secret, String code) throws Exception {
        WxAccessConfig accessConfig = (WxAccessConfig)getAccessConfig(appId);
        // The template's placeholders are {0} app id, {1} secret and {2} code.
        return MessageFormat.format(accessConfig.getAccessUrl(), appId,secret,code);
    }
}
