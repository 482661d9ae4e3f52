/*
 * Serves createJsapiSignature under /components/weixin/mp/access/open and answers with a JSON
 * wrapper. A non-blank url parameter only gates the request. The page actually signed comes from
 * the Referer header, using the service taken from the injected factory on each call. A
 * WxErrorException has its message parsed into an error whose text becomes the data. Any other
 * exception propagates to the caller.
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

@Controller("org.solvera.components.weixin.mp.access.web.GtWxMpJSAPIAccessController")
@RequestMapping(value = "/components/weixin/mp/access/open")
@ModuleResource(name = "JSAPI授权程序")
public class GtWxMpJSAPIAccessController {

	/**
	 * Resolved by bean name, so the factory implementation must be registered under exactly this
	 * qualifier.
	 */
	@Autowired
	@Qualifier("org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory")
    private IGtWxMpServiceFactory gtWxMpServiceFactory;

    /**
     * 构造JsapiSignature；url参数须非空，签名所用链接取自请求的Referer头。
     */
    @RequestMapping("createJsapiSignature")
    @ResponseBody
    public JsonObject createJsapiSignature(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String url = request.getParameter("url");
        JsonObject jsonObject = new JsonObject();
        if(StringUtils.hasText(url)){
        	HashMap<String,Object> map = new HashMap<String,Object>();
            try {
            	System.out.println("Referer======>"+request.getHeader("Referer"));
                // Overwrites the checked url parameter. The signature is therefore built for
                // whatever Referer the browser sent, and a missing header passes null to the
                // service.
                url = request.getHeader("Referer");
                map.put("data",gtWxMpServiceFactory.getWxMpService().createJsapiSignature(url));
                // Nested under the key "data", so clients read the signature at data.data.
                jsonObject.setData(map);
                jsonObject.setSuccess(true);
            } catch (WxErrorException e) {
                // Treats the exception message as JSON error text; its errmsg becomes the response
                // data instead of the message field.
                WxError wxError = WxError.fromJson(e.getMessage());
                jsonObject.setData(wxError.getErrorMsg());
                jsonObject.setSuccess(false);
            }
        }else {
        	jsonObject.setMessage("url为空");
			jsonObject.setSuccess(false);
		}
        return jsonObject;
    }
}
