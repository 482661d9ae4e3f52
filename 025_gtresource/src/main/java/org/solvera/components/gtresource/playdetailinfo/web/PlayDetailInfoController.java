/*
 * Exposes play detail records over HTTP under /playresource/playdetailinfo, with endpoints to
 * list, add, update, delete and find by id. Each handler calls the service, puts the result on the
 * query or the model, and returns an empty view name. Form tokens tie the calls in pairs: preAdd
 * generates the token that addInfo verifies, and findPlayDetailInfo generates the one that
 * updateInfo verifies. A client therefore fetches preAdd before adding and finds a record before
 * updating it.
 */
package org.solvera.components.gtresource.playdetailinfo.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean;
import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoQuery;
import org.solvera.components.gtresource.playdetailinfo.service.IPlayDetailInfoService;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 资源详情统计Controller
 */
@RequestMapping("/playresource/playdetailinfo")
@Controller("org.solvera.components.gtresource.playdetailinfo.web.PlayDetailInfoController")
@ModuleResource(name = "locale:module.resource.name", code = "playdetailinfo")
public class PlayDetailInfoController {

    Log logger = LogFactory.getLog(this.getClass());

    /**
     * Injected by the name the service implementation registers.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtresource.playdetailinfo.service.impl.PlayDetailInfoServiceImpl")
    private IPlayDetailInfoService playDetailInfoService;

    /**
     * 通过分页搜索资源详情统计
     * @param query
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findPlayDetailInfoList")
    @ModuleOperating(code = "find",name = "locale:module.operating.findList.name",type = OperatingType.FindList)
    public String findList(@ModelQuery("query") PlayDetailInfoQuery query, HttpServletRequest request, Model model) throws Exception {
        // The list is placed on the query object itself, the object bound under the name query,
        // rather than on the model.
        List<PlayDetailInfoBean> resultList= playDetailInfoService.findPlayDetailInfoList(query);
        query.setResultList(resultList);
        return "";
    }

    /**
     * 跳转到新增页面
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/addPlayDetailInfo")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        // Added without a name, so Spring names it playDetailInfoBean; the bean carries an empty
        // entity for a form to bind to.
        model.addAttribute(new PlayDetailInfoBean());
        return "";
    }

    /**
     * 新增资源详情统计
     * @param playDetailInfo
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/addPlayDetailInfo",method = RequestMethod.POST)
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code = "add",name = "locale:module.operating.addInfo.name",type = OperatingType.Save)
    public String addInfo(PlayDetailInfoBean playDetailInfo,Model model, HttpServletRequest request) throws Exception{
        // Spring binds the request parameters into a fresh bean. The result wraps that same entity
        // and is added to the model as playDetailInfoBean.
        PlayDetailInfoBean result = playDetailInfoService.addPlayDetailInfo(playDetailInfo);
        model.addAttribute(result);
        return "";
    }

    /**
     * 修改资源详情统计
     * @param playDetailInfo
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/updatePlayDetailInfo",method = RequestMethod.POST)
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code = "update",name = "locale:module.operating.updateInfo.name",type = OperatingType.Update)
    public String updateInfo(PlayDetailInfoBean playDetailInfo,Model model, HttpServletRequest request) throws Exception{
        // The row count from the update is not added to the model, so an id that matches no row
        // still returns normally.
        playDetailInfoService.updatePlayDetailInfo(playDetailInfo);
        return "";
    }

    /**
     * 删除资源详情统计（根据ids）
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/deletePlayDetailInfoByIds")
    @ModuleOperating(code = "delete",name = "locale:module.operating.deleteByIds.name",type = OperatingType.Delete)
    public String deletePlayDetailInfoByIds(HttpServletRequest request, Model model) throws Exception{
        // Ids come from repeated ids parameters, so ids=3&ids=7 gives ["3", "7"].
        String[] ids = request.getParameterValues("ids");
        // With no ids, the service is not called and nothing is added to the model.
        if(ids != null && ids.length > 0){
            int delCol = playDetailInfoService.deletePlayDetailInfo(ids);
            // The count is boxed to Integer and added under the generated name integer.
            model.addAttribute(delCol);
        }
        return "";
    }

    /**
     * 根据id查询资源详情统计
     * @param model
     * @param id
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findPlayDetailInfo")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/updatePlayDetailInfo")
    @ModuleOperating(code = "find",name = "locale:module.operating.find.name",type = OperatingType.Find)
    public String findPlayDetailInfo(Model model, String id, HttpServletRequest request) throws Exception {
        // The id comes from the request parameter of the same name. This call also generates the
        // token that /updatePlayDetailInfo will verify.
        PlayDetailInfoBean playDetailInfo = playDetailInfoService.findPlayDetailInfoById(id);
        // Named as Spring would name the class, so an unknown id gives playDetailInfoBean null.
        model.addAttribute("playDetailInfoBean", playDetailInfo);
        return "";
    }

}
