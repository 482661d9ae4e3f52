/*
 * Adds a WeChat mini-program variant of the login flow under its own path. isAccountExistedByWxapp
 * fetches a session-key response from the URL that ILoginService builds for the request and saves
 * it in the session under the appId. It then decodes the user through ILoginService and stores
 * that user under "key_validation_session". autoRegistByWxapp later reads that user, attaches the
 * posted username and password, and saves it as a third-party account. The two calls must
 * therefore come in that order within one session.
 */
package org.solvera.components.applogin.web;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.http.util.EntityUtils;
import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.service.ILoginService;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.JsonObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/components/wxapplogin/open")
@Controller("org.solvera.components.applogin.web.WxAppLoginController")
@ModuleResource(code = "wxapp_login")
public class WxAppLoginController extends  LoginController {
	/**
	 * This field is separate from the parent's private field and is injected with the same
	 * qualifier.
	 */
	@Autowired
	@Qualifier(value = "org.solvera.components.applogin.service.impl.LoginServiceImpl")
	private ILoginService loginService;

	Log log = LogFactory.getLog(WxAppLoginController.class);

	/**
	 * This overloads the parent's autoRegist by its parameter list and is mapped to its own POST
	 * path.
	 */
	@RequestMapping(value = "autoRegistByWxapp",method = RequestMethod.POST,produces = "application/json; charset=UTF-8")
	public String autoRegist(@RequestParam(required = true, value = "appId")String appId,HttpServletRequest request,HttpServletResponse response,Model model) throws Exception{
		JsonObject result = new JsonObject();
		result.setSuccess(false);
		String username = request.getParameter("username");
		String password = request.getParameter("password");
		// appId, username and password must each contain non-whitespace text; otherwise the
		// handler fails before touching the session.
		if(!StringUtils.hasText(appId)||!StringUtils.hasText(username)||!StringUtils.hasText(password)){
			result.setMessage("关键参数为空，请检查相关参数是否完整。");
			model.addAttribute(result);
			return "";
		}

		// A null value means no earlier lookup stored a user in this session; the posted
		// parameters never identify the user themselves.
		AccessUser accessUser =(AccessUser)request.getSession().getAttribute("key_validation_session");
		if(accessUser == null){
			result.setMessage("获取微信用户信息失败！");
			model.addAttribute(result);
			return "";
		}
		
		// These setters change the object held in the session, so the credentials stay on the
		// session user after this request too.
		accessUser.setBindAccount(username);
		accessUser.setPassword(password);
		try{
			if(loginService.getAccountExtService().isAccountExisted(accessUser.getUid())){
				result.setMessage("该微信用户已存在");
			}else{
				loginService.getAccountExtService().save3rdAccount(accessUser);
				result.setSuccess(true);
			}
		}catch(Exception e){
			result.setMessage(e.getMessage());
		}
	    model.addAttribute(result);
		return "";
	}
	
	@RequestMapping(value = "isAccountExistedByWxapp",method = RequestMethod.POST,produces = "application/json; charset=UTF-8")
	public String isAccountExisted(@RequestParam(required = true, value = "appId")String appId,HttpServletRequest request,HttpServletResponse response,Model model) throws Exception{
		JsonObject result = new JsonObject();
		result.setSuccess(false);
		String code = request.getParameter("code");
		String encryptedData = request.getParameter("encryptedData");
		String iv = request.getParameter("iv");
		// code is checked here, but getSessionKey receives only appId and the whole request, which
		// it passes to getAccessUrl.
		if(!StringUtils.hasText(code)||!StringUtils.hasText(encryptedData)||!StringUtils.hasText(iv)){
			result.setMessage("关键参数为空，请检查相关参数是否完整。");
			model.addAttribute(result);
			return "";
		}
		
		
		Map<String, String> sessionKeyResult = getSessionKey(appId, request);

		// An "errcode" key marks a failed response, and its errmsg becomes the message. Otherwise
		// the whole map is saved under the appId before decoding, so it is already in the session
		// when getAuthUserInfo runs.
		if(!sessionKeyResult.containsKey("errcode")){
			request.getSession().setAttribute(appId, sessionKeyResult);
		}else{
			result.setMessage(sessionKeyResult.get("errmsg"));
			model.addAttribute(result);
			return "";
		}
		
		Map<String, Object> decodeUserInfo = decodeUserInfo(appId, request);
		// decodeUserInfo returns null when its parameters are blank, and a map without userInfo
		// when no user is found; both cases fail here.
		if(decodeUserInfo != null && decodeUserInfo.get("userInfo") != null){
			request.getSession().setAttribute("key_validation_session", decodeUserInfo.get("userInfo"));
			// Returning the session id lets the client address this session, which now holds the
			// user that autoRegistByWxapp reads.
			decodeUserInfo.put("thirdSessionId", request.getSession().getId());
			result.setData(decodeUserInfo);
			result.setSuccess(true);
		}else{
			result.setMessage("获取微信用户信息失败！");
		}

		model.addAttribute(result);
		return "";
	}
	
	/**
	 * 解析微信用户信息
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	private Map<String, Object> decodeUserInfo(String appId, HttpServletRequest request) throws Exception {
		String encryptedData = request.getParameter("encryptedData");
		String iv = request.getParameter("iv");
		// The parameters are checked again because this method reads them itself; it returns null
		// when either is blank.
		if(!StringUtils.hasText(encryptedData)||!StringUtils.hasText(iv)){
			return null;
		}

		Map<String,Object> resultMap = new HashMap<String,Object>();
		// existed defaults to false and userInfo is added only when a user is found, so callers
		// must test userInfo and not the map.
		resultMap.put("existed", false);
		AccessUser accessUser = loginService.getAuthUserInfo(request, appId);
		if(accessUser != null){
			boolean isExisted = loginService.getAccountExtService().isAccountExisted(accessUser.getUid());
			if(isExisted){
				resultMap.put("existed", isExisted);
			}
			resultMap.put("userInfo", accessUser);
		}
		
		return resultMap;
	}
	
	
	private Map<String, String> getSessionKey(String appId,HttpServletRequest request) throws Exception {
		// Try-with-resources closes both the client and the response, including when reading or
		// parsing throws. Those exceptions propagate to the handler.
		try (CloseableHttpClient httpClient = createSSLClientDefault()) {
			String accessUrl = loginService.getAccessUrl(request, appId);
			HttpGet get = new HttpGet();
			// A null or malformed URL from getAccessUrl throws here and leaves
			// isAccountExistedByWxapp through its throws clause.
			get.setURI(new URI(accessUrl));
			log.debug("accessURL:"+accessUrl);
			try (CloseableHttpResponse httpResponse = httpClient.execute(get)) {
				HttpEntity entity = httpResponse.getEntity();
				String httpStr = EntityUtils.toString(entity, "utf-8");
				ObjectMapper mapper = new ObjectMapper();
				// Jackson turns any JSON body into the map, error bodies included; the caller
				// tells success from failure by the errcode key.
				Map<String, String> responseMap = mapper.readValue(httpStr, Map.class);
				// only the keys are logged, the response carries the session key
				log.debug("weixin return value:"+responseMap.keySet());
				return responseMap;
			}
		}
	}
	
    /**
     * The client is built on the default trust store. If any of the three SSL setup exceptions
     * occurs, the stack trace is printed and HttpClients.createDefault() is returned, so a client
     * is always returned.
     */
    protected CloseableHttpClient createSSLClientDefault(){  
        try {  
			// default trust store, no custom trust strategy
			SSLContext sslContext = new SSLContextBuilder().loadTrustMaterial((KeyStore) null, null).build(); 
			SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(sslContext);  
			return HttpClients.custom().setSSLSocketFactory(sslsf).build();  
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		}    
        return HttpClients.createDefault();  
    }
    
	/**
	 * Parses a sample body with Jackson and prints its openid, showing the map shape getSessionKey
	 * returns; no web handler calls it.
	 */
	public static void main(String[] args) throws Exception{
		ObjectMapper mapper = new ObjectMapper();
		  
		String httpStr = "{\"openid\": \"OPENID\",\"session_key\": \"SESSIONKEY\"}";
		@SuppressWarnings("rawtypes")
		Map readValue = mapper.readValue(httpStr, Map.class);
		System.out.println(readValue.get("openid"));
	}
}
