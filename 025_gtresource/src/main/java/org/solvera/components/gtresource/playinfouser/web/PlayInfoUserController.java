/*
 * Spring MVC controller that serves the play-info user pages and actions under
 * /workbench/playinfouser. It can list records, prepare an empty form, add, update, delete by ids
 * and find one record, and each handler hands the work to the injected IPlayInfoUserService.
 * Results go into the Model, except for the list, whose results are stored on the query object.
 * The token annotations pair each form-preparing handler (preAdd, findPlayInfoUser) with the post
 * it names in verifymethod (addPlayInfoUser, updatePlayInfoUser). Every handler returns an empty
 * string as its view name.
 */
package org.solvera.components.gtresource.playinfouser.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserBean;
import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserQuery;
import org.solvera.components.gtresource.playinfouser.service.IPlayInfoUserService;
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
 *
 * @class org.solvera.components.gtresource.playinfouser.web.PlayInfoUserController
 *
 */
@RequestMapping("/workbench/playinfouser")
@Controller("org.solvera.components.gtresource.playinfouser.web.PlayInfoUserController")
@ModuleResource(name="locale:module.resource.name",code="playinfouser")
public class PlayInfoUserController {
    Log logger = LogFactory.getLog(getClass());
    /**
     * The qualifier selects the service bean by its full implementation name, so renaming that
     * bean breaks the injection.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtresource.playinfouser.service.impl.PlayInfoUserServiceImpl")
    private IPlayInfoUserService playInfoUserService;


    /**
     * 显示分页列表
     * @param query 查询对象
     * @param request
     * @param model
     * @return 页面路径
     */
    @ClientSuccessMessage
    @RequestMapping("/findPlayInfoUserList")
    @ModuleOperating(code="find",name="locale:module.operating.findList.name",type= OperatingType.FindList)
    public String findList(@ModelQuery("query") PlayInfoUserQuery query, HttpServletRequest request, Model model) throws Exception {
        // The query carries the search criteria into the service.
        List<PlayInfoUserBean> resultList = playInfoUserService.findPlayInfoUserList(query);
        // Results are stored back on the query object, not added to the Model, so the "query"
        // model object carries both the criteria and the result list.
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
    @WebToken(handle= WebToken.TokenHandleType.GENERATE , verifymethod="/addPlayInfoUser")
    public String preAdd(Model model,HttpServletRequest request) throws Exception{
        // A blank bean is added without a name, so Spring derives the attribute name from the
        // class ("playInfoUserBean").
        PlayInfoUserBean playInfoUser = new PlayInfoUserBean();
        model.addAttribute(playInfoUser);
        return "";
    }
    /**
     * 新增播放用户信息
     * @param playInfoUser
     * @return 处理结果以json的形式返回
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/addPlayInfoUser", method = RequestMethod.POST)
    @WebToken(handle= WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code="add",name="locale:module.operating.addInfo.name",type= OperatingType.Save)
    public String addInfo(PlayInfoUserBean playInfoUser, Model model,HttpServletRequest request) throws Exception{
        // The bound bean is replaced by whatever the service returns, so the Model holds the
        // service's instance rather than the one bound from the request.
        playInfoUser = playInfoUserService.addPlayInfoUser(playInfoUser);
        model.addAttribute(playInfoUser);
        return "";
    }
    /**
     * 更新播放用户信息
     * @param playInfoUser
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value="/updatePlayInfoUser", method = RequestMethod.POST)
    @WebToken(handle= WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code="update",name="locale:module.operating.updateInfo.name",type= OperatingType.Update)
    public String updateInfo(PlayInfoUserBean playInfoUser, Model model,HttpServletRequest request) throws Exception{
        // The update result is not put in the Model; the caller gets only the annotation-driven
        // success message.
        playInfoUserService.updatePlayInfoUser(playInfoUser);
        return "";
    }
    /**
     * 根据ID批量删除播放用户信息
     *
     * @param request
     * @param model
     * @return 处理结果以json的形式返回
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/deletePlayInfoUserByIds")
    @ModuleOperating(code="delete",name="locale:module.operating.deleteByIds.name",type= OperatingType.Delete)
    public String deletePlayInfoUserByIds(HttpServletRequest request, Model model) throws Exception{
        // Collects every value of a repeated "ids" parameter: ids=a&ids=b gives {"a","b"}. The
        // result is null when the parameter is absent.
        String[] ids = request.getParameterValues("ids");
        // The guard keeps a null or empty array away from the service; in that case nothing is
        // added to the Model.
        if (ids!=null && ids.length>0){
            int delCol = playInfoUserService.deletePlayInfoUser(ids);
            // The int row count is autoboxed, and Spring names the unnamed attribute "integer".
            model.addAttribute(delCol);
        }
        return "";
    }
    /**
     * 查询播放用户详细信息
     * @param model
     * @param id
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findPlayInfoUser")
    @WebToken(handle= WebToken.TokenHandleType.GENERATE , verifymethod="/updatePlayInfoUser")
    @ModuleOperating(code="find",name="locale:module.operating.find.name",type= OperatingType.Find)
    public String findPlayInfoUser(Model model,String id, HttpServletRequest request) throws Exception{
        // The id is bound from the request parameter "id"; if it is absent, null is passed to the
        // service unchanged.
        PlayInfoUserBean playInfoUser = playInfoUserService.findPlayInfoUserById(id);
        model.addAttribute(playInfoUser);
        return "";
    }
}
