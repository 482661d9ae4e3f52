/*
 * Serves the order workbench endpoints under /workbench/order: listing orders, editing an order,
 * changing its state, showing one order with its adjustments and offline payment proof, and
 * recording an adjustment. Each handler hands storage to the order service, the adjustment service
 * or the attachment service. Where a handler acts for someone, it takes the current user from the
 * HTTP session. The list handler narrows the query by role before searching, and the state and
 * adjustment handlers write the acting user's id and name onto the bean themselves. Every handler
 * returns an empty view name and passes data through the model or the query object.
 */
package org.solvera.components.order.order.web;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.order.order.bean.OrderAdjustmentBean;
import org.solvera.components.order.order.bean.OrderAdjustmentQuery;
import org.solvera.components.order.order.bean.OrderBean;
import org.solvera.components.order.order.bean.OrderPayconfirmBean;
import org.solvera.components.order.order.bean.OrderQuery;
import org.solvera.components.order.order.service.IOrderAdjustmentService;
import org.solvera.components.order.order.service.IOrderService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 * Class Name: OrderController 
 * @description   订单管理相关controller
 * 
 */

@RequestMapping("/workbench/order")
@Controller("org.solvera.components.order.order.web.OrderController")
public class OrderController {
	Log logger=LogFactory.getLog(getClass());
	
	/**
	 * Each service is picked by the bean name in its qualifier, so renaming an implementation bean
	 * makes injection here fail.
	 */
	@Autowired
	@Qualifier("org.solvera.components.order.order.service.impl.OrderServiceImpl")
	private IOrderService orderService;
	
	@Autowired  
    @Qualifier("org.solvera.components.order.order.service.impl.OrderAdjustmentServiceImpl") 
    private IOrderAdjustmentService orderAdjustmentService;
	
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	 
	/***
	 * 初始化
	 */
	@InitBinder  
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {  
	    // Date 类型转换    
	    binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"),true));         
	} 
	
	/**
	 * 订单查询列表
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping("/findOrderList")
	@ModuleOperating(code="orderlist-find",name="订单查询")
	public String findList(@ModelQuery("query") OrderQuery query,HttpServletRequest request,Model model) throws Exception{
	    // Role codes are matched by substring, and the enterprise check runs first, so a role code
	    // containing both enterprise_user and TEACHER filters by company only.
	    SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
	    if(authUser.getRoleCode().contains("enterprise_user")){  //企业管理人员 只查出本公司的订单
	        query.setQueryUserId(authUser.getSwbUserId());
	    }else if("teacher".equals(query.getQueryOrderAuth()) || authUser.getRoleCode().contains("TEACHER")){   //老师查询  添加老师权限
	        query.setQueryTeacherId(authUser.getSwbUserId());
	    }
		// Results go back on the query object rather than into the model.
		query.setResultList(orderService.findOrderList(query));
		return "";
	}
	
	/**
     * 修改订单
     * @param order
     * @param request
     * @param model
     * @return
     */
	@RequestMapping("/updateOrderBasic")
	public String updateOrderBasic(OrderBean order,HttpServletRequest request,Model model) throws Exception{
		orderService.updateOrder(order);
		return "";
	}
	
	/**
	 * 修改状态 （审核）
	 * @param orderState
	 * @param orderNumber
	 * @return String
	 */
	@RequestMapping("/updateOrder")
	@ModuleOperating(code="orderlist-manage")
	@ClientSuccessMessage
	public String updateOrder(Integer orderState,String orderNumber,HttpServletRequest request,Model model) throws Exception{
		// The user comes from the raw session key rather than SwbSessionUtils, so the session must
		// already hold an SwbAuthUser under that key or the lines below fail.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		OrderBean order = new OrderBean();
		order.setOrderNumber(orderNumber);
		order.setOrderState(orderState);
		// The confirming user is taken from the session, not the request, so these fields always
		// name whoever is logged in.
		order.setConfirmUserId(thisUser.getSwbUserId());
		order.setConfirmUserName(thisUser.getUserName());
		// Only number, state and confirmer are set, and the other fields of the bean stay at their
		// defaults.
		orderService.updatePublishOrderCommodity(order);
		return "";
	}
	
	/**
     * 根据订单id查询订单
     * @param model
     * @param orderId
     * @return
     */
    @RequestMapping("/findOrder")
    @ModuleOperating(code="orderlist-find")
    public String findOrder(Model model,String orderId, HttpServletRequest request) throws Exception{
        OrderBean orderBean = orderService.findOrderById(orderId);
        model.addAttribute("orderBean", orderBean);
        
        // Adjustments are listed for the given id even when findOrderById returned null.
        OrderAdjustmentQuery query = new OrderAdjustmentQuery();
        query.setQueryOrderId(orderId);
        model.addAttribute("orderadjustmentList", orderAdjustmentService.findOrderAdjustmentList(query));
        
      //如果是线下支付找到后台审核的凭证信息
        OrderPayconfirmBean orderPayconfirm = null;
        // Payment proof is looked up only for offline "underline" orders; for any other pay way,
        // or a missing order, orderPayconfirm stays null.
        if(orderBean != null && "underline".equals(orderBean.getPayWay())){
            orderPayconfirm = orderAdjustmentService.findPayconfirmByOrderId(orderId);
            // Attachments are fetched only when the proof has a non-null, non-empty group id, so a
            // proof without one keeps its attachment list unset.
            if(orderPayconfirm!=null && orderPayconfirm.getAttaGroupId()!=null && !"".equals(orderPayconfirm.getAttaGroupId())){
                orderPayconfirm.setAttaList(attachmentService.getAttachmentByGroupType(orderPayconfirm.getAttaGroupId(), null));
            }
        }
        // The attribute is added even when null, so the view always finds the key.
        model.addAttribute("orderPayconfirm", orderPayconfirm);
        
        return "";
    }
	
	/**
     * @description 新增订单调整信息
     * @param orderAdjustment
     * @return
     */
    @RequestMapping(value = "/addOrUpdateOrderAdjustment",method = RequestMethod.POST)
    @ModuleOperating(code="orderlist-manage")
    public String addOrUpdateOrderAdjustment(
            @RequestBody OrderAdjustmentBean orderAdjustment,
            Model model, HttpServletRequest request) throws Exception{
        // Adjuster id, name, time and direction from the client are overwritten from the session
        // and the server clock, and direction is fixed at 1 for every adjustment sent here.
        SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        orderAdjustment.setAdjustmentUserId(thisUser.getSwbUserId());
        orderAdjustment.setAdjustmentUserName(thisUser.getUserName());
        orderAdjustment.setAdjustmentTime(new Date());
        orderAdjustment.setAdjustmentDirection(1);
        orderAdjustmentService.addOrderAdjustment(orderAdjustment);
        return "";
    }
}
