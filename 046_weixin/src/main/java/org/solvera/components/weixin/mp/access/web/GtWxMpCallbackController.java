/*
 * Serves the account's server-URL callback: a GET answers the platform's address check, and a POST
 * receives pushed messages and events. Both first pass checkSignature, which gets the WxMpService
 * from the factory and rejects a bad signature with 403. The POST reads the body as plain or
 * AES-encrypted XML depending on encrypt_type, routes it through the factory's router and replies
 * in the same mode.
 */
package org.solvera.components.weixin.mp.access.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;

import org.solvera.components.weixin.mp.access.service.IGtWxMpServiceFactory;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.view.ClientErrorException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 微信公众号服务器地址（消息与事件推送的回调）
 */
@Controller("org.solvera.components.weixin.mp.access.web.GtWxMpCallbackController")
@RequestMapping(value = "/components/weixin/mp/access/open")
@ModuleResource(name = "公众号消息接入程序")
public class GtWxMpCallbackController {

	@Autowired
	@Qualifier("org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory")
	private IGtWxMpServiceFactory gtWxMpServiceFactory;

	/**
	 * 服务器地址验证：签名正确时原样返回 echostr
	 */
	@RequestMapping(value = "callback", method = RequestMethod.GET)
	@ResponseBody
	public String verify(String signature, String timestamp, String nonce, String echostr) {
		// Throws before echostr is returned, so a failed check never echoes it back.
		this.checkSignature(signature, timestamp, nonce);
		return echostr;
	}

	/**
	 * 接收消息与事件，按路由规则处理，返回被动回复的 XML（无回复时为空）
	 */
	@RequestMapping(value = "callback", method = RequestMethod.POST, produces = "application/xml;charset=UTF-8")
	@ResponseBody
	public String receive(HttpServletRequest request, String signature, String timestamp, String nonce,
			@RequestParam(value = "encrypt_type", required = false) String encryptType,
			@RequestParam(value = "msg_signature", required = false) String msgSignature) throws Exception {
		WxMpService wxMpService = this.checkSignature(signature, timestamp, nonce);
		// Only the exact value "aes" selects encryption; a missing or different encrypt_type reads
		// and replies in plain XML.
		boolean aes = "aes".equals(encryptType);
		WxMpXmlMessage inMessage = aes
				? WxMpXmlMessage.fromEncryptedXml(request.getInputStream(), wxMpService.getWxMpConfigStorage(), timestamp, nonce, msgSignature)
				: WxMpXmlMessage.fromXml(request.getInputStream());
		WxMpXmlOutMessage outMessage = this.gtWxMpServiceFactory.getWxMpMessageRouter().route(inMessage);
		// An empty body means there is no passive reply.
		if (outMessage == null) {
			return "";
		}
		// Encrypting with the same config storage keeps the reply in the mode the message arrived
		// in.
		return aes ? outMessage.toEncryptedXml(wxMpService.getWxMpConfigStorage()) : outMessage.toXml();
	}

	/**
	 * Returns the checked service so that callers reuse that same instance for decrypting and
	 * encrypting.
	 */
	private WxMpService checkSignature(String signature, String timestamp, String nonce) {
		WxMpService wxMpService = this.gtWxMpServiceFactory.getWxMpService();
		if (!wxMpService.checkSignature(timestamp, nonce, signature)) {
			throw new ClientErrorException(HttpServletResponse.SC_FORBIDDEN, "签名校验失败");
		}
		return wxMpService;
	}
}
