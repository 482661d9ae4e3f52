/*
 * Handles shopping cart requests by delegating each one to the shopping cart service and returning
 * an empty view name. Results go back in three ways. The list handler stores them on the bound
 * query object. The add, delete and single-item handlers wrap them in a JsonObject added to the
 * model. preAdd puts an empty bean under the name shoppingCart. Each catch block rethrows the same
 * exception, so service exceptions leave the handler unchanged.
 */
package org.solvera.components.commodity.shoppingcart.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartBean;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartQuery;
import org.solvera.components.commodity.shoppingcart.service.IShoppingCartService;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.JsonObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 购物车控制器
 */
@RequestMapping("/workbench/shoppingcart")
@Controller("org.solvera.components.commodity.shoppingcart.web.ShoppingCartController")
public class ShoppingCartController {
    Log logger = LogFactory.getLog(getClass());

    /**
     * Picked by the exact bean name of the service implementation rather than by type alone.
     */
    @Autowired
    @Qualifier("org.solvera.components.commodity.shoppingcart.service.impl.ShoppingCartServiceImpl")
    private IShoppingCartService shoppingCartService;


    /**
     * @param query:           查询条件
     * @param request
     * @param model
     * @return String
     * @throws Exception
     * @Title：findList
     * @Description: 查询购物车商品列表
     */
    @RequestMapping(value = "/findShoppingCartList")
    public String findList(@ModelQuery("query") ShoppingCartQuery query,
                           HttpServletRequest request, Model model) throws Exception {
        // The found list is set on the bound query object rather than added to the model by name,
        // so the response gets it only through that query.
        try {
            List<ShoppingCartBean> resultList = shoppingCartService.findShoppingCartList(query);
            query.setResultList(resultList);
        } catch (Exception e) {
            throw e;
        }
        return "";
    }

    /**
     * @param model
     * @param request
     * @return String
     * @throws Exception
     * @Title：preAdd
     * @Description: 新增购物车商品准备
     */
    @RequestMapping(value = "/preAdd")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        // Nothing is read from the request or saved; the model only gains a newly built cart bean
        // under the name shoppingCart.
        ShoppingCartBean shoppingCart = new ShoppingCartBean();
        model.addAttribute("shoppingCart", shoppingCart);
        return "";
    }


    /**
     * @param shoppingCart:新增的购物车商品信息
     * @param model
     * @param request
     * @return String
     * @throws Exception
     * @Title：addInfo
     * @Description: 新增购物车商品信息
     */
    @RequestMapping(value = "/addShoppingCart", method = RequestMethod.POST)
    public String addInfo(@RequestBody ShoppingCartBean shoppingCart,
                          Model model, HttpServletRequest request) throws Exception {

        // The bean returned by the service, not the posted one, becomes the JSON data.
        JsonObject jsonResult = new JsonObject();
        try {
            ShoppingCartBean result = shoppingCartService.addShoppingCart(shoppingCart);
            jsonResult.setData(result);
        } catch (Exception e) {
            throw e;
        }
        // Added without a name, so Spring stores it under the name derived from its class,
        // jsonObject.
        model.addAttribute(jsonResult);
        return "";
    }

    /**
     * @param shoppingCart:更新的购物车商品信息
     * @param model
     * @param request
     * @return String
     * @throws Exception
     * @Title：updateInfo
     * @Description: 更新购物车商品信息
     */
    @RequestMapping(value = "/updateShoppingCart", method = RequestMethod.POST)
    public String updateInfo(@RequestBody ShoppingCartBean shoppingCart,
                             Model model, HttpServletRequest request) throws Exception {

        // Unlike the add handler, nothing is put into the model, so the response carries no
        // updated data.
        try {
            shoppingCartService.updateShoppingCart(shoppingCart);
        } catch (Exception e) {
            throw e;
        }
        return "";
    }

    /**
     * @param request
     * @param model
     * @return String
     * @throws Exception
     * @Title：deleteShoppingCartByIds
     * @Description: 根据id删除购物车商品
     */
    @RequestMapping(value = "/deleteShoppingCartByIds")
    public String deleteShoppingCartByIds(HttpServletRequest request, Model model) throws Exception {
        JsonObject jsonResult = new JsonObject();
        try {
            // All values of the repeated ids parameter are collected. For example, ids=3&ids=7
            // gives two ids, and the JSON data becomes the count the service returns. With no ids
            // parameter the service is not called, and an empty JsonObject is still added to the
            // model.
            String[] ids = request.getParameterValues("ids");
            if (ids != null && ids.length > 0) {
                int operateNum = shoppingCartService.deleteShoppingCart(ids);
                jsonResult.setData(operateNum);
            }
        } catch (Exception e) {
            throw e;
        }
        model.addAttribute(jsonResult);
        return "";
    }

    /**
     * 根据id查询购物车商品
     */
    @RequestMapping(value = "/findShoppingCart")
    public String findShoppingCart(Model model, String id, HttpServletRequest request) throws Exception {
        // The id is bound from the request parameter named id and passed to findShoppingCartById
        // unchanged, even when that parameter is absent; the returned bean becomes the JSON data.
        JsonObject jsonResult = new JsonObject();
        try {
            ShoppingCartBean shoppingCart = shoppingCartService.findShoppingCartById(id);
            jsonResult.setData(shoppingCart);
        } catch (Exception e) {
            throw e;
        }
        model.addAttribute(jsonResult);
        return "";
    }

}
