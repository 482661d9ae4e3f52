/*
 * Builds and holds the WeChat official-account client objects. init loads the parameter cache,
 * puts the app id, secret, token and AES key into an in-memory config storage, wraps it in a
 * service and then rebuilds the message router. The three objects live in one static map that the
 * getters read, so they return null until init has run with the account switch on.
 * refreshWxMpRouter needs init to have stored the service first, because the new router is bound
 * to it, and it adds the subscribe rules before the enabled rules from the rule service.
 */
package org.solvera.components.weixin.mp.access.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.chanjar.weixin.mp.api.WxMpInMemoryConfigStorage;
import me.chanjar.weixin.mp.api.WxMpMessageHandler;
import me.chanjar.weixin.mp.api.WxMpMessageRouter;
import me.chanjar.weixin.mp.api.WxMpMessageRouterRule;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.api.impl.WxMpServiceImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.weixin.common.GtWxConstant;
import org.solvera.components.weixin.common.parameter.service.IGtWxParameterService;
import org.solvera.components.weixin.common.route.bean.GtWxRoutingRule;
import org.solvera.components.weixin.common.route.service.IGtWxRoutingRuleService;
import org.solvera.components.weixin.mp.access.service.IGtWxMpRouteHandler;
import org.solvera.components.weixin.mp.access.service.IGtWxMpServiceFactory;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 
 * @Description 微信公众号服务管理类
 */
@Service("org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory")
public class GtWxMpServiceFactory implements IGtWxMpServiceFactory {

	@Autowired
    @Qualifier("org.solvera.components.weixin.common.parameter.service.impl.GtWxParameterService")
	private IGtWxParameterService gtWxParameterService;
	
	@Autowired
    @Qualifier("org.solvera.components.weixin.common.route.service.impl.GtWxRoutingRuleService")
	private IGtWxRoutingRuleService gtWxRoutingRuleService;
	
    private final Log logger = LogFactory.getLog(getClass());

    private static final String WX_MP_SERVICE_KEY = "WxMpService";
    
    private static final String WX_MP_CONFIG_STORAGE_KEY = "WxMpInMemoryConfigStorage";
    
    private static final String WX_MP_MESSAGE_ROUTER_KEY = "WxMpMessageRouter";
    
    /**
     * Static, so the objects stored by init are seen by every instance of this class; entries are
     * keyed by the three constants above.
     */
    private static Map<String,Object> wxMpMap = new HashMap<>();
	
	public void init(){
		try {
			//首先进行缓存的刷新，加载本地缓存
			this.gtWxParameterService.buildWxParameterCache();
			//验证微信公众号是否开启相关功能
			String mpSwitch = this.gtWxParameterService.getParameterValueInCache("GT_WX_MP_SUPPORT_SWITCH");
			// Only an exact match with the string form of NO_OFF stops the setup, and a missing
			// parameter (null) lets it continue. On return nothing is stored, so the getters keep
			// whatever the map held before.
			if(mpSwitch != null && GtWxConstant.NO_OFF.toString().equals(mpSwitch)){
				logger.info("微信公众号处于关闭状态，相关配置终止");
				return;
			}
			//创建内存配置文档
			WxMpInMemoryConfigStorage wxMpInMemoryConfigStorage = new WxMpInMemoryConfigStorage();
			// These reads come from the cache filled just above, which is why the cache is built
			// first.
			wxMpInMemoryConfigStorage.setAppId(this.gtWxParameterService.getParameterValueInCache("GT_WX_MP_APP_ID"));
			wxMpInMemoryConfigStorage.setSecret(this.gtWxParameterService.getParameterValueInCache("GT_WX_MP_APP_SECRET"));
			wxMpInMemoryConfigStorage.setToken(this.gtWxParameterService.getParameterValueInCache("GT_WX_MP_APP_TOKEN"));
			wxMpInMemoryConfigStorage.setAesKey(this.gtWxParameterService.getParameterValueInCache("GT_WX_MP_APP_AESKEY"));
			//创建服务对象
	        WxMpServiceImpl wxMpService = new WxMpServiceImpl();
	        wxMpService.setWxMpConfigStorage(wxMpInMemoryConfigStorage);
	        //创建路由
	        WxMpMessageRouter wxMpMessageRouter = new WxMpMessageRouter(wxMpService);
			//缓存到map
	        wxMpMap.put(WX_MP_SERVICE_KEY, wxMpService);
	        wxMpMap.put(WX_MP_CONFIG_STORAGE_KEY, wxMpInMemoryConfigStorage);
	        wxMpMap.put(WX_MP_MESSAGE_ROUTER_KEY, wxMpMessageRouter);
	        // The router made above is replaced at once by the one refresh builds, which also
	        // carries the rules.
	        this.refreshWxMpRouter();
		} catch (Exception e) {
			logger.error("微信公众号基本信息初始化失败："+e.getMessage(),e);
		}
	}
    
    public void destroy() {
        if(wxMpMap != null){
        	// A new empty map makes every getter return null until init runs again.
        	wxMpMap = new HashMap<>();
        }
    }
    
    /**
     * 
     * @Description 路由刷新
    * @throws Exception
     */
    public void refreshWxMpRouter() throws Exception{
    	//验证微信公众号是否开启相关功能
    	String mpSwitch = this.gtWxParameterService.getParameterValueInCache("GT_WX_MP_SUPPORT_SWITCH");
		if(mpSwitch != null && GtWxConstant.NO_OFF.toString().equals(mpSwitch)){
			logger.info("微信公众号处于关闭状态，相关配置终止");
			return;
		}
    	//清除所有的前期路由
    	wxMpMap.put(WX_MP_MESSAGE_ROUTER_KEY, new WxMpMessageRouter(this.getWxMpService()));
    	//查询所有的启用的路由规则
    	List<GtWxRoutingRule> gtWxRoutingRuleList = this.gtWxRoutingRuleService.getRoutingRuleListByAgentID(null, GtWxConstant.YES_ON);
    	//根据参数，是否开启订阅号的路由，如果开启，需要添加订阅的2条路由规则
    	String subscribeSwitch = this.gtWxParameterService.getParameterValueInCache("GT_WX_MP_SUBSCRIBER_EVENT_SWITCH");
    	// The two subscribe rules are registered before the custom ones and with reEnter true, so
    	// after the subscribe handler runs the router keeps matching later rules.
    	if(subscribeSwitch != null && GtWxConstant.YES_ON.toString().equals(subscribeSwitch)){
    		//订阅事件
    		GtWxRoutingRule gtWxRoutingRule = new GtWxRoutingRule();
    		gtWxRoutingRule.setRouting_mechanism("event");
    		gtWxRoutingRule.setRouting_type("subscribe");
    		gtWxRoutingRule.setRule_handle_bean("org.solvera.components.weixin.mp.subscriber.service.impl.GtWxSubscribeRouteHandler");
    		this.buildRoutingRule(gtWxRoutingRule,true);
    		
    		//去订阅事件
    		gtWxRoutingRule = new GtWxRoutingRule();
    		gtWxRoutingRule.setRouting_mechanism("event");
    		gtWxRoutingRule.setRouting_type("unsubscribe");
    		gtWxRoutingRule.setRule_handle_bean("org.solvera.components.weixin.mp.subscriber.service.impl.GtWxSubscribeRouteHandler");
    		this.buildRoutingRule(gtWxRoutingRule,true);
    	}
    	//其他的自定义路由规则
    	if(gtWxRoutingRuleList != null && gtWxRoutingRuleList.size() > 0){
	    	for(GtWxRoutingRule gtWxRoutingRule : gtWxRoutingRuleList){
	    		// Custom rules get reEnter false, so the first one that matches ends routing for
	    		// that message.
	    		this.buildRoutingRule(gtWxRoutingRule,false);
	    	}
    	}
    }
    
    /**
     * 
     * @Description 创建路由规则
     * @param gtWxRoutingRule 规则数据信息
     * @param reEnter 是否往下路由
     */
    private void buildRoutingRule(GtWxRoutingRule gtWxRoutingRule,boolean reEnter){
    	// Example: mechanism event, type CLICK, flag MENU_1 and a blank bean give a synchronous
    	// rule that uses the base handler, matches click events with event key MENU_1 and ends
    	// there.
    	String mechanism = gtWxRoutingRule.getRouting_mechanism();
    	String type = gtWxRoutingRule.getRouting_type();
    	String flag = gtWxRoutingRule.getRouting_flag();
    	String bean = gtWxRoutingRule.getRule_handle_bean();
    	
    	WxMpMessageRouter wxMpMessageRouter = this.getWxMpMessageRouter();
    	WxMpMessageRouterRule wxMpMessageRouterRule = wxMpMessageRouter.rule();
    	
    	//默认bean不是一个异步的
    	boolean async = false;
    	//默认的消息处理器
    	IGtWxMpRouteHandler handler = (IGtWxMpRouteHandler) SpringBeanUtils.getBean("org.solvera.components.weixin.mp.access.service.impl.GtWxMpBaseRouteHandler");
    	
    	// A blank or whitespace-only bean name keeps the base handler and synchronous handling;
    	// any named bean is both looked up and run asynchronously.
    	if(bean != null && !"".equals(bean.trim())){
    		async = true;
    		handler = (IGtWxMpRouteHandler) SpringBeanUtils.getBean(bean);
    	}
    	
    	wxMpMessageRouterRule.async(async);
    	
    	if(mechanism.equals("msg")){
    		//消息路由确保事件都不再取出来
    		wxMpMessageRouterRule.msgType(type);
    		// Only text messages get a content pattern; for other message types the flag is
    		// ignored.
    		if(type.equals("text")){
    			//如果有rContent
    			if(flag != null && !"".equals(flag)){
    				wxMpMessageRouterRule.rContent(flag);
    			}
    		}
    	}else if(mechanism.equals("event")){
    		wxMpMessageRouterRule.msgType("event");
    		wxMpMessageRouterRule.event(type);
    		// Without a flag the rule matches every event of this type, whatever its key.
    		if(flag != null && !"".equals(flag)){
    			wxMpMessageRouterRule.eventKey(flag);
    		}
    	}
    	//传入路由规则ID
    	handler.setRouting_rule_id(gtWxRoutingRule.getRouting_rule_id());
    	//强制转换
    	WxMpMessageHandler msHandler = (WxMpMessageHandler) handler;
    	wxMpMessageRouterRule.handler(msHandler);
    	
    	// next() lets the router go on to later matching rules after this one; end() stops routing
    	// at this rule.
    	if(reEnter){
    		wxMpMessageRouterRule.next();
    	}else{
    		wxMpMessageRouterRule.end();
    	}
    }

	@Override
	public WxMpMessageRouter getWxMpMessageRouter() {
		return (WxMpMessageRouter)wxMpMap.get(WX_MP_MESSAGE_ROUTER_KEY);
	}

	@Override
	public WxMpInMemoryConfigStorage getWxMpInMemoryConfigStorage() {
		return (WxMpInMemoryConfigStorage)wxMpMap.get(WX_MP_CONFIG_STORAGE_KEY);
	}

	@Override
	public WxMpService getWxMpService() {
		return (WxMpService)wxMpMap.get(WX_MP_SERVICE_KEY);
	}

	@Override
	public void runInit() {
		try {
			this.init();
			// init already refreshes the router, so this second refresh rebuilds it again from the
			// same rules; both calls return early when the account switch is off.
			this.refreshWxMpRouter();
		} catch (Exception e) {
			logger.error("微信公众号基本信息初始化失败："+e.getMessage(),e);
		}
	}
}
