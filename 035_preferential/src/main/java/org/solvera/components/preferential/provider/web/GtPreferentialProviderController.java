/*
 * Spring MVC controller under /workbench/gtpreferentialprovider that answers provider list, load,
 * add, update and batch delete requests by calling the provider service and placing a JsonObject
 * in the model. Each data handler starts the result as failed and marks it successful only after
 * the service call returns; on any exception it logs the error and sets a fixed message instead.
 * Every handler returns an empty view name, so the response is built from the model. preAdd and
 * the load handler generate a web token and the add handler verifies one, so an add is expected to
 * follow one of those calls.
 */
package org.solvera.components.preferential.provider.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.preferential.provider.bean.GtPreferentialProviderBean;
import org.solvera.components.preferential.provider.bean.GtPreferentialProviderQuery;
import org.solvera.components.preferential.provider.service.IGtPreferentialProviderService;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 优惠券供应商请求处理层
 */
@Controller("org.solvera.components.preferential.provider.web.GtPreferentialProviderController")
@RequestMapping("/workbench/gtpreferentialprovider")
public class GtPreferentialProviderController {

    /**
     * Named after the runtime class, so a subclass logs under its own name.
     */
    Log logger = LogFactory.getLog(getClass());
    @Autowired
    @Qualifier("org.solvera.components.preferential.provider.service.GtPreferentialProviderServiceImpl")
    private IGtPreferentialProviderService gtPreferentialProviderService;

    /**
    * 查询列表
    * @param query 查询条件
    * @param request HttpServletRequest
    * @param model springmvc跳转对象
    * @return 查询列表json
    */
    @RequestMapping("/findGtPreferentialProviderList")
    public String findList(@ModelQuery("query") GtPreferentialProviderQuery query, HttpServletRequest request,Model model){
        // Starting at false means any exception below leaves the result marked as failed.
        JsonObject jsonResult = new JsonObject();
        jsonResult.setSuccess(false);
        try {
            List<GtPreferentialProviderBean> resultList = gtPreferentialProviderService.findGtPreferentialProviderList(query);
            // The found rows go onto the query object, not into jsonResult's data, so the list
            // reaches the response only through the query.
            query.setResultList(resultList);
            jsonResult.setSuccess(true);
        } catch (Exception e) {
            logger.error("findGtPreferentialProviderList error", e);
            jsonResult.setMessage("findGtPreferentialProviderList error!");
        }
        // Added without a name, so Spring derives the attribute key from the JsonObject type.
        model.addAttribute(jsonResult);
        return "";
    }

    /**
     * 跳转新增页面
     * @param model springmvc跳转对象
     */
    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE)
    public String preAdd(Model model, HttpServletRequest request){
        GtPreferentialProviderBean gtPreferentialProvider = new GtPreferentialProviderBean();
        // An empty bean under the key gtPreferentialProvider gives the add form a blank object to
        // bind.
        model.addAttribute("gtPreferentialProvider",gtPreferentialProvider );
        return "";
    }

    /**
    * 添加优惠券供应商
    * @param gtPreferentialProvider 优惠券供应商实体
    * @param model springmvc跳转对象
    */
    @RequestMapping("/addGtPreferentialProvider")
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    public String addInfo(GtPreferentialProviderBean gtPreferentialProvider, Model model, HttpServletRequest request){
        JsonObject jsonResult = new JsonObject();
        jsonResult.setSuccess(false);
        try {
            gtPreferentialProviderService.addGtPreferentialProvider(gtPreferentialProvider);
            jsonResult.setSuccess(true);
        } catch (Exception e) {
            logger.error("addGtPreferentialProvider error", e);
            jsonResult.setMessage("addGtPreferentialProvider error!");
        }
        model.addAttribute(jsonResult);
        return "";
    }

    /**
    * 更新优惠券供应商
    * @param gtPreferentialProvider 优惠券供应商实体
    * @param model springmvc跳转对象
    */
    @RequestMapping("/updateGtPreferentialProvider")
    public String updateInfo(GtPreferentialProviderBean gtPreferentialProvider, Model model, HttpServletRequest request){
        JsonObject jsonResult = new JsonObject();
        jsonResult.setSuccess(false);
        try {
            gtPreferentialProviderService.updateGtPreferentialProvider(gtPreferentialProvider);
            jsonResult.setSuccess(true);
        } catch (Exception e) {
            logger.error("updateGtPreferentialProvider error", e);
            jsonResult.setMessage("updateGtPreferentialProvider error!");
        }
        model.addAttribute(jsonResult);
        return "";
    }

    /**
    * 按主键从前台获取字符串数组，调用批量删除服务，删除优惠券供应商
    * @param request HttpServletRequest
    * @param model springmvc跳转对象
    */
	@RequestMapping("/deleteGtPreferentialProviderByIds")
    public String deleteGtPreferentialProviderByIds(HttpServletRequest request, Model model) {
        JsonObject jsonResult = new JsonObject();
        jsonResult.setSuccess(false);
        try {
            // Reads every value of the repeated ids parameter; a request with ids=a&ids=b gives a
            // two-element array.
            String[] ids = request.getParameterValues("ids");
            // With no ids parameter or an empty array the service is skipped, and the result still
            // reports success.
            if (ids != null && ids.length > 0) {
                gtPreferentialProviderService.deleteGtPreferentialProvider(ids);
            }
            jsonResult.setSuccess(true);
        } catch (Exception e) {
            logger.error("deleteGtPreferentialProvider error", e);
            jsonResult.setMessage("deleteGtPreferentialProvider error!");
        }
        model.addAttribute(jsonResult);
        return "";
    }

    /**
    * 按主键加载优惠券供应商对象，并返回
    * @param model springmvc跳转对象
    * @param id 对象主键
    * @param request HttpServletRequest
    */
    @RequestMapping("/findGtPreferentialProvider")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE)
    public String findGtPreferentialProvider(Model model, String id, HttpServletRequest request) {
        JsonObject jsonResult = new JsonObject();
        jsonResult.setSuccess(false);
        try {
            // Any exception is reported as success false with the message below; a missing id
            // gives no data.
            GtPreferentialProviderBean gtPreferentialProvider = gtPreferentialProviderService.findGtPreferentialProviderById(id);
            jsonResult.setData(gtPreferentialProvider);
            jsonResult.setSuccess(true);
		} catch (Exception e) {
            logger.error("deleteGtPreferentialProvider error", e);
            jsonResult.setMessage("deleteGtPreferentialProvider error!");
        }
        model.addAttribute(jsonResult);
        return "";
    }
}
