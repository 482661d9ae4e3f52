/*
 * Web endpoints under /workbench/order list, add, update, delete and fetch orders through the
 * order service, and an admin update also writes an adjustment record. The admin path reads the
 * stored order and builds a text log of old and new state, price, pay way and pay channel. It then
 * copies only those four fields onto the stored bean, saves it, and saves the adjustment. As in
 * the adjustment controller, handlers return an empty string and rethrow whatever they catch.
 */
package org.solvera.components.order.web;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.order.bean.OrderAdjustmentBean;
import org.solvera.components.order.bean.OrderBean;
import org.solvera.components.order.bean.OrderQuery;
import org.solvera.components.order.service.IOrderAdjustmentService;
import org.solvera.components.order.service.IOrderService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.JsonObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/order")
@Controller("org.solvera.components.order.web.OrderController")
public class OrderController {

	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.order.service.OrderServiceImpl")
	private IOrderService orderService;
	
	@Autowired
	@Qualifier("org.solvera.components.order.service.OrderAdjustmentServiceImpl")
	private IOrderAdjustmentService orderAdjustmentService;
	
	@RequestMapping("/findOrderList")
	public String findList(@ModelQuery("query") OrderQuery query,
			HttpServletRequest request, Model model) throws Exception {
		try {
			List<OrderBean> resultList = orderService.findOrderList(query);
			query.setResultList(resultList);
		} catch (Exception e) {
			throw e;
		}
		return "";
	}

	/**
	 * 显示添加页面
	 */
	@RequestMapping("/preAdd")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		OrderBean order = new OrderBean();
		model.addAttribute("order", order);
		return "";
	}
	
	/**
	 * 执行添加
	 */
	@RequestMapping(value = "/addOrder", method = { RequestMethod.POST })
	public String addInfo(@RequestBody OrderBean order, Model model, HttpServletRequest request) throws Exception {
		JsonObject jsonResult = new JsonObject();
		try {
			// The service fills in an order number when none is given, so the returned data can
			// differ from the posted bean.
			OrderBean result = orderService.addOrder(order);
			jsonResult.setData(result);
		} catch (Exception e) {
			throw e;
		}
		model.addAttribute(jsonResult);
		return "";
	}

	/**
	 * 执行更新
	 */
	@RequestMapping(value = "/updateOrder", method = { RequestMethod.POST })
	public String updateInfo(@RequestBody OrderBean order, Model model, HttpServletRequest request) throws Exception {
		try {
			// The service also reloads the order and notifies observers during this call; its int
			// result is dropped.
			orderService.updateOrder(order);
		} catch (Exception e) {
			throw e;
		}
		return "";
	}

	@RequestMapping(value = "/updateByAdmin", method = { RequestMethod.POST })
	public String updateByAdmin(@RequestBody OrderBean order, Model model, HttpServletRequest request) throws Exception {
		try {
			//获取用户信息
			SwbAuthUser user = SwbSessionUtils.getAuthUser(request);
			//变更日志需要记录的内容
			String adjustmentOrderState = "订单状态:{0}->{1}";
			String adjustmentOrderPrice ="订单金额:{0}->{1}";
			String adjustmentOrderPayWay = "支付方式:{0}->{1}";
			String adjustmentOrderPayChaneel = "支付渠道:{0}->{1}";
			//获取修改前的订单信息
			OrderBean oldBean = orderService.findOrderById(order.getOrderId());
			//封装订单调整日志实体Bean
			OrderAdjustmentBean adjustment = new OrderAdjustmentBean();
			adjustment.setAdjustBeforePrice(oldBean.getOrderPrice());
			// Each line reads old->new: state 1 to 2 and price 100 to 80 give 订单状态:1->2 and then
			// 订单金额:100->80. A null value prints as null, and numbers use MessageFormat's locale
			// grouping, such as 1,200.
			String adjustmentContent = MessageFormat.format(adjustmentOrderState,oldBean.getOrderState(),order.getOrderState())+"\n"
								+MessageFormat.format(adjustmentOrderPrice,oldBean.getOrderPrice(),order.getOrderPrice())+"\n"
								+MessageFormat.format(adjustmentOrderPayWay,oldBean.getPayWay(),order.getPayWay())+"\n"
								+MessageFormat.format(adjustmentOrderPayChaneel,oldBean.getPayChannel(),order.getPayChannel());
			adjustment.setAdjustmentContent(adjustmentContent);
			adjustment.setAdjustmentPrice(order.getOrderPrice());
			adjustment.setAdjustmentTime(new Date());
			adjustment.setAdjustmentUserId(user.getSwbUserId());
			adjustment.setAdjustmentUserName(user.getUserName());
			adjustment.setOrderId(order.getOrderId());
			//更新订单信息
			oldBean.setOrderState(order.getOrderState());
			oldBean.setOrderPrice(order.getOrderPrice());
			oldBean.setPayWay(order.getPayWay());
			oldBean.setPayChannel(order.getPayChannel());
			orderService.updateOrder(oldBean);
			//更新订单日志
			orderAdjustmentService.addOrderAdjustment(adjustment);
			// Only a success message goes to the model; the updated order is not returned.
			ClientMessage.addOptSuccessClientMessage(model);
			return "";
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 删除选中信息
	 */
	@RequestMapping("/deleteOrderByIds")
	public String deleteOrderByIds(HttpServletRequest request, Model model) throws Exception {
		JsonObject jsonResult = new JsonObject();
		try {

			// Same rule as the adjustment delete: if no ids are sent, nothing is deleted and the
			// JsonObject holds no data.
			String[] ids = request.getParameterValues("ids");
			if (ids != null && ids.length > 0) {
				int operateNum = orderService.deleteOrder(ids);
				jsonResult.setData(operateNum);
			}
		} catch (Exception e) {
			throw e;
		}
		model.addAttribute(jsonResult);
		return "";
	}
	
	/**
	 * 通过ID查询订单信息
	 */
	@RequestMapping("/findOrder")
	public String findOrder(Model model, String id, HttpServletRequest request) throws Exception {
		JsonObject jsonResult = new JsonObject();
		try{
			// The id parameter is passed on unchecked, and whatever the service returns, null
			// included, becomes the data.
			OrderBean order = orderService.findOrderById(id);
			jsonResult.setData(order);
		} catch (Exception e){
			throw e;
		}
		model.addAttribute(jsonResult);
		return "";
	}
}
