/*
 * Web endpoints under /workbench/orderadjustment pass requests straight to the adjustment service
 * and return an empty string as the view. Results go back either on the bound query object or in a
 * JsonObject added to the model, and update gives back no data. Every catch block rethrows the
 * same exception, so errors propagate exactly as if they were not caught.
 */
package org.solvera.components.order.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.order.bean.OrderAdjustmentBean;
import org.solvera.components.order.bean.OrderAdjustmentQuery;
import org.solvera.components.order.service.IOrderAdjustmentService;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.JsonObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/orderadjustment")
@Controller("org.solvera.components.order.web.OrderAdjustmentController")
public class OrderAdjustmentController {

	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.order.service.OrderAdjustmentServiceImpl")
	private IOrderAdjustmentService orderAdjustmentService;

	/**
	 * The found list is written onto the query bound under the name query, so the response carries
	 * it through that object rather than through a model attribute.
	 */
	@RequestMapping("/findOrderAdjustmentList")
	public String findList(@ModelQuery("query") OrderAdjustmentQuery query,
			HttpServletRequest request, Model model) throws Exception {
		try {
			List<OrderAdjustmentBean> resultList = orderAdjustmentService.findOrderAdjustmentList(query);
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
		// An empty bean stored under orderAdjustment gives the add form its starting values.
		OrderAdjustmentBean orderAdjustment = new OrderAdjustmentBean();
		model.addAttribute("orderAdjustment", orderAdjustment);
		return "";
	}
	
	/**
	 * 执行添加
	 */
	@RequestMapping(value = "/addOrderAdjustment", method = { RequestMethod.POST })
	public String addInfo(@RequestBody OrderAdjustmentBean orderAdjustment, Model model, HttpServletRequest request) throws Exception {
		JsonObject jsonResult = new JsonObject();
		try {
			OrderAdjustmentBean result = orderAdjustmentService.addOrderAdjustment(orderAdjustment);
			jsonResult.setData(result);
		} catch (Exception e) {
			throw e;
		}
		// The object is added without a name, so Spring derives the model attribute name from the
		// JsonObject class.
		model.addAttribute(jsonResult);
		return "";
	}

	/**
	 * 执行更新
	 */
	@RequestMapping(value = "/updateOrderAdjustment", method = { RequestMethod.POST })
	public String updateInfo(@RequestBody OrderAdjustmentBean orderAdjustment, Model model, HttpServletRequest request) throws Exception {
		try {
			// The service returns nothing here, so no result object is put in the model.
			orderAdjustmentService.updateOrderAdjustment(orderAdjustment);
		} catch (Exception e) {
			throw e;
		}
		return "";
	}

	/**
	 * 删除选中信息
	 */
	@RequestMapping("/deleteOrderAdjustmentByIds")
	public String deleteOrderAdjustmentByIds(HttpServletRequest request, Model model) throws Exception {
		JsonObject jsonResult = new JsonObject();
		try {

			// Reads all values of the repeated ids parameter; when none are sent, nothing is
			// deleted and the JsonObject is still added, holding no data.
			String[] ids = request.getParameterValues("ids");
			if (ids != null && ids.length > 0) {
				int operateNum = orderAdjustmentService
						.deleteOrderAdjustment(ids);
				jsonResult.setData(operateNum);
			}
		} catch (Exception e) {
			throw e;
		}
		model.addAttribute(jsonResult);
		return "";
	}
	
	/**
	 * 通过ID查询订单调整信息
	 */
	@RequestMapping("/findOrderAdjustment")
	public String findOrderAdjustment(Model model, String id, HttpServletRequest request) throws Exception {
		JsonObject jsonResult = new JsonObject();
		try{
			// The id comes from the request parameter of that name and is passed on without a null
			// or blank check.
			OrderAdjustmentBean orderAdjustment = orderAdjustmentService.findOrderAdjustmentById(id);
			jsonResult.setData(orderAdjustment);
		} catch (Exception e){
			throw e;
		}
		model.addAttribute(jsonResult);
		return "";
	}
}
