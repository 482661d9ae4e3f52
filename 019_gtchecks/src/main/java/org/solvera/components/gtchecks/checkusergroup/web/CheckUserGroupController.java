/*
 * Exposes two endpoints under /workbench/checkusergroup for a check's learner groups. The GET
 * handler binds a query from the request, fetches matching groups through the service and puts the
 * list on the model as "checkUserGroupList". The POST handler replaces a check's groups by first
 * deleting every group bound to the check id, then adding each submitted group after stamping it
 * with that id. Both handlers return an empty string as the view name.
 */
package org.solvera.components.gtchecks.checkusergroup.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupBean;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupListBean;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupQuery;
import org.solvera.components.gtchecks.checkusergroup.service.ICheckUserGroupService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 考核学员分组管理表现层实现类
 */
@RequestMapping("/workbench/checkusergroup")
@Controller("org.solvera.components.gtchecks.checkusergroup.web.CheckUserGroupController")
public class CheckUserGroupController {

	Log logger = LogFactory.getLog(getClass());
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.checkusergroup.service.impl.CheckUserGroupServiceImpl")
	private ICheckUserGroupService checkUserGroupService;
	
	/**
	 * 查询考核分组列表
	 * @param checkUserGroupQuery
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
    @RequestMapping(value = "/findCheckUserGroupList",method = RequestMethod.GET)
    @ModuleOperating(code = "gtcheckslist-find",name = "列表查询",type=OperatingType.FindList)
    public String findCheckUserGroupList(CheckUserGroupQuery checkUserGroupQuery, HttpServletRequest request, Model model)throws Exception{
        // The query object has no @RequestBody, so Spring fills it from the request parameters of
        // the GET.
        List<CheckUserGroupBean> resultList = checkUserGroupService.findCheckUserGroupList(checkUserGroupQuery);
        // Callers read the result from the model under the key "checkUserGroupList".
        model.addAttribute("checkUserGroupList",resultList);
        
        return "";
    }
    
    /**
     * 保存或者更新考核分组信息
     * @return
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateCheckUserGroup",method=RequestMethod.POST)
    public String saveOrUpdateCheckUserGroup(@RequestBody CheckUserGroupListBean checkUserGroupListBean,Model model,HttpServletRequest request) throws Exception{
    	// The check id arrives as text and is parsed twice below; a null or non-numeric value
    	// throws NumberFormatException at the first parse.
    	String checkId=checkUserGroupListBean.getCheckId();
    	// If the submitted group list is judged empty, neither the delete nor any insert runs, so
    	// the check keeps its existing groups.
    	if(PropertyUtil.objectNotEmpty(checkUserGroupListBean) && PropertyUtil.objectNotEmpty(checkUserGroupListBean.getCheckUserGroupList())){
    		//删除该考核已经绑定的用户分组
    		checkUserGroupService.deleteCheckUserGroupByCheckId(Long.valueOf(checkId));
    		//新增当前考核的分组列表
    		List<CheckUserGroupBean>  checkUserGroupList = checkUserGroupListBean.getCheckUserGroupList();
    		// Runs only after the delete, so a failure on any group leaves the check with only the
    		// groups already added.
    		for (CheckUserGroupBean checkUserGroup : checkUserGroupList) {
    			// This parse uses Integer while the delete used Long; for example "3000000000"
    			// passes Long.valueOf but makes Integer.valueOf throw, and by then the old groups
    			// are already deleted.
    			checkUserGroup.setCheckId(Integer.valueOf(checkId));
    			// Each group is inserted on its own call, so n submitted groups cause n inserts.
    			checkUserGroupService.addCheckUserGroup(checkUserGroup);
			}
		}
    	return "";
    }
}
