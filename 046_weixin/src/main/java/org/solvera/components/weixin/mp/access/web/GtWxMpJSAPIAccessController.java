/*
 * Exposes one endpoint that turns a page path into a full address on this server and returns the
 * WeChat JSAPI signature computed for it by the shared service from the factory. Results come back
 * as a JsonObject: success with the signature under data, or failure with a message or the WeChat
 * error text.
 */
package org.solvera.components.weixin.mp.access.web;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import me.chanjar.weixin.common.bean.result.WxError;
import me.chanjar.weixin.common.exception.WxErrorException;

import org.solvera.components.weixin.mp.access.service.IGtWxMpServiceFactory;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.JsonObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 微信公众号服务控制层
 */
@Controller("org.solvera.components.weixin.mp.access.web.GtWxMpJSAPIAccessController")
@RequestMapping(value = "/components/weixin/mp/access/open")
@ModuleResource(name = "JSAPI授权程序")
public class GtWxMpJSAPIAccessController {
	
	@Autowired
	@Qualifier("org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory")
	private IGtWxMpServiceFactory gtWxMpServiceFactory;
	
    /**
     * 
     * @Description 获取对应页面的验证签名信息
     * @param request 请求
     * @param response 返回
     */
    @RequestMapping(value = "createJsapiSignature")
    @ResponseBody
    public JsonObject createJsapiSignature(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        //接收参数
    	String url = request.getParameter("url");
    	//创建结果对象
    	JsonObject jsonObject = new JsonObject();
    	// hasText rejects null, empty and whitespace-only values, and all of them get the
    	// url-empty message.
    	if(StringUtils.hasText(url)){
    		HashMap<String,Object> map = new HashMap<String,Object>();
        	// The parameter is appended after scheme, server name, port and context path, with the
        	// port always written even when it is the default, so it must be a path below the
        	// context path, such as /pages/a.html.
        	try {
        		//拼装
        		url = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath() + url;
        		// The library's signature object is put into a map under the key data before the
        		// map is set on the result.
        		map.put("data", this.gtWxMpServiceFactory.getWxMpService().createJsapiSignature(url));
        		jsonObject.setData(map);
        		jsonObject.setSuccess(true);
    		} catch (WxErrorException e) {
    			// The WeChat error carried by the exception is read, and only its errmsg is
    			// returned as data. Other exceptions propagate out of the method.
    			WxError wxError = e.getError();
    			jsonObject.setData(wxError.getErrorMsg());
    			jsonObject.setSuccess(false);
    		}
    	}else{
    		jsonObject.setMessage("url为空");
    		jsonObject.setSuccess(false);
    	}
        return jsonObject;
    }
}
