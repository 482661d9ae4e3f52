/*
 * Exposes two HTTP endpoints for play progress. A GET looks up progress using query fields bound
 * from the request. A POST inserts or updates a progress record from a JSON body. The POST takes
 * the user ID from the session rather than from the body and stamps the current time before it
 * calls the service. Both handlers put their result into the model and return an empty view name.
 */
package org.solvera.components.gtresource.userplayprogress.web;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtresource.userplayprogress.bean.PlayProgressQuery;
import org.solvera.components.gtresource.userplayprogress.bean.UserPlayProgressBean;
import org.solvera.components.gtresource.userplayprogress.entity.UserPlayProgressEntity;
import org.solvera.components.gtresource.userplayprogress.service.IPlayProgressService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.core.web.json.JsonObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 播放进度前台控制类
 *
 */
@RequestMapping("/workbench/gtresource/playprogress")
@Controller("org.solvera.components.gtresource.userplayprogress.web.PlayProgressController")
public class PlayProgressController {
    /**
     * Named after the runtime class, so a subclass would log under its own name.
     */
    Log logger = LogFactory.getLog(this.getClass());
    @Autowired
    @Qualifier("org.solvera.components.gtresource.userplayprogress.service.imp.PlayProgressService")
    private IPlayProgressService playProgressService;

    /**
     * 根据查询条件查找当前的用户播放进度
     * @param request
     * @param model
     * @param playProgressQuery
     * @return
     */
    @RequestMapping(value = "/findCurrentPlayProgress", method = RequestMethod.GET)
    public String findCurrentPlayProgress(HttpServletRequest request, Model model,PlayProgressQuery playProgressQuery){
        JsonObject jsonResult = new JsonObject();
        // Success starts false and becomes true only after the service returns; if the lookup
        // throws, the exception propagates and this object never reaches the model.
        jsonResult.setSuccess(false);
        UserPlayProgressBean userPlayProgressBean =  playProgressService.findCurrentPlayProgress(playProgressQuery);
        // Data is whatever the DAO returned, and success is set to true even when that is null.
        jsonResult.setData(userPlayProgressBean);
        jsonResult.setSuccess(true);
        // Added without an explicit name, so Spring derives the attribute name from the object's
        // class.
        model.addAttribute(jsonResult);
        return "";
    }

    /**
     * 根据当前用户及播放资源，增加或修改播放的记录
     * @param request
     * @param model
     * @param userPlayProgressEntity
     * @return
     */
    @RequestMapping(value = "/addOrUpdateCurrentPlayProgress", method = RequestMethod.POST)
    public String addOrUpdateCurrentPlayProgress(HttpServletRequest request, Model model, @RequestBody UserPlayProgressEntity userPlayProgressEntity){
        // A present userPlayId marks an existing record: null means insert, and any other value
        // means update.
        boolean isAdd = true;
        if (null != userPlayProgressEntity.getUserPlayId()) {
            isAdd = false;
        }
        // Requires a logged-in user stored in the session under this key; if it is missing,
        // thisUser is null and the next line throws NullPointerException before anything is
        // written.
        SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        // Overwrites any userId sent in the body, so the record is always tied to the session
        // user.
        userPlayProgressEntity.setUserId(thisUser.getSwbUserId());
        // Edit time always comes from the server clock here, not from the client.
        userPlayProgressEntity.setEditTime(Calendar.getInstance().getTime());
        try{
            if (isAdd) {
                playProgressService.saveCurrentPlayProgress(userPlayProgressEntity);
            }else {
                playProgressService.modifyCurrentPlayProgress(userPlayProgressEntity);
            }
        }catch (Exception e){
            logger.error("编辑当前用户对应资源进度失败", e);
            // Logged and then rethrown unchecked, so a failure never reaches the model update and
            // success log below.
            throw new RuntimeException(e);
        }
        // The entity now carries the session userId and the fresh editTime set above.
        model.addAttribute(userPlayProgressEntity);
        logger.debug("编辑当前用户对应资源进度成功");
        return "";
    }

}
