/*
 * Spring MVC controller for organization management: listing, adding, editing, enabling or
 * disabling, batch deletion, and several tree views. Each handler writes its results into the
 * Model, or into the query's result list, and returns an empty view name. Data access goes through
 * IOrganizationService. Add, update and batch delete then rebuild a map of all organizations keyed
 * by scope code and store it in SolveRaCache. The add and update POSTs verify a WebToken that
 * preAdd and findOrganization generate, and disabling or deleting is refused while enabled
 * children or users remain.
 */
package org.solvera.components.organization.organization.web;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.organization.OrganizationConstants;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationModelTreeBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.bean.OrganizationTreeBean;
import org.solvera.components.organization.organization.service.IOperationService;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@SuppressWarnings("deprecation")
@RequestMapping("/workbench/organization")
@Controller("org.solvera.components.organization.organization.web.OrganizationController")
@ModuleResource(name = "组织机构管理", code = "organization")
public class OrganizationController {

	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
	private IOrganizationService organizationService;

	@Autowired
	@Qualifier("org.solvera.components.organization.organization.service.impl.OperationServiceImpl")
	private IOperationService operationService;

	/**
	 * Shared cache; rebuildOrganizationCache replaces the whole organization map held in it.
	 */
	@Autowired
	@Qualifier("solveraCache")
	private SolveRaCache solveRaCache;

	/**
	 * 插入组织机构部门数据补丁
	 *
	 */
	@RequestMapping("/repatchData")
	public String findList(Model model) throws Exception {
		// The service result is exposed to the client under the isSuccess attribute.
		model.addAttribute("isSuccess", operationService.addRepatchData());
		return "";
	}

	/**
	 * 设置管理员
	 *
	 */
	@RequestMapping("/setAdmin")
	public String setAdmin(Model model) throws Exception {
		model.addAttribute("isSuccess", operationService.addAdmin());
		return "";
	}

	/**
	 * 组织机构列表
	 * @param query 组织机构查询对象
	 */
	@ClientSuccessMessage
    @RequestMapping("/findOrganizationList")
    @ModuleOperating(code="organizationlist-find",name="列表")
	public String findList(@ModelQuery("query") OrganizationQuery query,HttpServletRequest request,Model model) throws Exception{
		List<OrganizationBean> resultList = new ArrayList<OrganizationBean>();
		// Without a parent id the service is never called and the query carries an empty list, so
		// this listing only ever returns children of a given parent.
		if(PropertyUtil.objectNotEmpty(query.getQueryParentId())){
			resultList = organizationService.findOrganizationList(query);
		}
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 添加组织机构预处理
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod="/addOrganization")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// A blank bean backs the add form, and the GENERATE token issued here is the one
		// /addOrganization verifies.
		OrganizationBean organization = new OrganizationBean();
		model.addAttribute(organization);
		return "";
	}

	/**
	 * 组织机构新增
	 * @param organization 组织机构实体对象
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/addOrganization", method = { RequestMethod.POST })
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="organizationlist-manage",name="新增",type=OperatingType.Save)
	public String addInfo(@Valid OrganizationBean organization,Model model, HttpServletRequest request) throws Exception {
		// A bean that already carries an id is refused quietly: only a log line, with no model
		// attribute, no insert and no cache rebuild.
		if(PropertyUtil.objectNotEmpty(organization.getOrganizationId())){
			logger.info("已存在组织机构ID无法新增");
			return "";
		}
		organizationService.addOrganization(organization);
		// The rebuild runs after the insert so the scope-code map includes the new row.
		rebuildOrganizationCache();
		model.addAttribute(organization);
		return "";
	}

	/**
	 * 组织机构修改
	 * @param organization 组织机构实体对象
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/updateOrganization", method = { RequestMethod.POST })
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="organizationlist-manage",name="修改",type=OperatingType.Update)
	public String updateOrganization(@Valid OrganizationBean organization,Model model, HttpServletRequest request) throws Exception {
		// Unlike add, there is no id check here; the cache is rebuilt afterwards so scope-code
		// lookups see the edited values.
		organizationService.updateOrganization(organization);
		rebuildOrganizationCache();
		model.addAttribute(organization);
		return "";
	}

	/**
	 * 组织机构启用/停用
	 * @param organization 组织机构实体对象
	 */
	@RequestMapping(value="/updateOrganizationState")
	@ModuleOperating(code="organizationlist-manage",name="启用/停用")
	public String updateInfo(OrganizationBean organization,Model model, HttpServletRequest request) throws Exception {
		boolean flag = true;
		// Only a switch to ORGANIZATION_STATE_NO is guarded; enabling goes straight to the update
		// below.
		if(OrganizationConstants.ORGANIZATION_STATE_NO == organization.getOrganizationState()){
			//查询当前Id下有效的子节点，如果有无法废弃
			OrganizationQuery query= new OrganizationQuery();
			query.setQueryParentId(organization.getOrganizationId());
			// Only enabled children block disabling; children already disabled do not count.
			query.setQueryOrganizationState(OrganizationConstants.ORGANIZATION_STATE_YES);
			List<OrganizationBean> resultList = organizationService.findOrganizationList(query);
			if(resultList!=null&&resultList.size()>0){
				ClientMessage.addClientMessage(model, "温馨提示", "该组织机构下存在子机构不能作废！",ClientMessage.severity_level.warning);
				flag=false;
				// Returning here skips the update and leaves isSuccess unset, so the model carries
				// only the warning message.
				return "";
			}

			//查询当前组织机构下有效的用户，如果有无法进行作废
			Integer countuser = organizationService.findOrgUserbyId(organization.getOrganizationId());
			if(countuser>0){
				ClientMessage.addClientMessage(model, "温馨提示", "该组织机构下存在用户不能作废！",ClientMessage.severity_level.warning);
				flag=false;
				return "";
			}
		}
		// Both refusal branches return early, so flag is always true when this line is reached; it
		// then becomes whether the update reported more than zero affected rows.
		if(flag){
			flag = organizationService.updateOrganization(organization)>0;
			ClientMessage.addOptSuccessClientMessage(model);
		}
		model.addAttribute("isSuccess", flag);
		return "";
	}

	/**
	 * 组织机构批量删除
	 * @param request 请求对象【ids:组织机构ID字符数组】
	 */

	@Deprecated
	@RequestMapping(value="/deleteOrganizationByIds")
	@ModuleOperating(code="organizationlist-manage",name="删除")
	public String deleteOrganizationByIds(HttpServletRequest request,Model model) throws Exception {
		// The ids arrive as repeated request parameters; when they are absent or empty, nothing is
		// checked, deleted or reported.
		String[] ids = request.getParameterValues("ids");
		if(ids!=null&&ids.length>0){
			for(String id : ids){
				//判断要删除的组织机构下是否有子节点
				OrganizationQuery query= new OrganizationQuery();
				query.setQueryParentId(id);
				// The page size of -1 is the same value rebuildOrganizationCache uses to list
				// organizations without a page limit.
				query.setPageSize(-1);
				List<OrganizationBean> resultList = organizationService.findOrganizationList(query);
				//同时删除的子节点不算
				resultList.removeIf(child -> Arrays.asList(ids).contains(child.getOrganizationId()));
				// The whole batch is refused at the first id that fails a check, and nothing is
				// deleted.
				if(resultList!=null&&resultList.size()>0){
					ClientMessage.addClientMessage(model, "警告", "您要删除的组织机构包含子节点不能删除！",ClientMessage.severity_level.warning);
					return "";
				}
				//查询当前组织机构下面是否有用户，如果有不允许删除
				Integer countuser = organizationService.findOrgUserbyId(id);
				if(countuser>0){
					ClientMessage.addClientMessage(model, "警告", "您要删除的组织机构下有用户无法删除！",ClientMessage.severity_level.warning);
					return "";
				}
			}
			// Every id is deleted in one service call, and only after all ids have passed both
			// checks. Spring stores the returned count under its type-derived default attribute
			// name.
			int delCol = organizationService.deleteOrganization(ids);
			rebuildOrganizationCache();
			model.addAttribute(delCol);
			ClientMessage.addOptSuccessClientMessage(model);
		}
		return "";
	}

	/**
	 * 重建按范围编码索引的组织机构缓存
	 */
	private void rebuildOrganizationCache() throws Exception {
		// Loads every organization in one unpaged query so the cached map reflects the full list
		// at rebuild time.
		OrganizationQuery query = new OrganizationQuery();
		query.setPageSize(-1);
		List<OrganizationBean> organizationList = organizationService.findOrganizationList(query);
		Map<String,OrganizationBean> map = new HashMap<String,OrganizationBean>();
		for (OrganizationBean bean:organizationList){
			// The map is keyed by scope code; when two organizations share a code, the one later
			// in the list wins.
			map.put(bean.getScopeCode(),bean);
		}
		// The new map replaces the whole previous entry under this key rather than merging into
		// it.
		solveRaCache.put("ORGANIZATION_LIST_CACHE_CODE",map);
	}

	/**
	 * The scope falls back from the request parameter to the session's current scope, and then to
	 * the literal "root".
	 */
	@RequestMapping("/findOrganizationTree")
	public String findOrganizationTreeUnPublic(String scopeCode,Integer doNullChildren, Model model, HttpServletRequest request) throws Exception {
		if(!PropertyUtil.objectNotEmpty(scopeCode)){
			scopeCode = OrgScopeSessionUtils.getCurrentScope(request);
		}
		if(!PropertyUtil.objectNotEmpty(scopeCode)){
			scopeCode = "root";
		}
		// The emptiness check runs before the comparison, so a missing doNullChildren never
		// reaches the unboxing in ==. Any value other than 1 selects the one-argument service
		// call.
		if(PropertyUtil.objectNotEmpty(doNullChildren) && doNullChildren == 1){
			model.addAttribute("orgTree", organizationService.findOrganizationTreeUnPublic(scopeCode,true));
		}else{
			model.addAttribute("orgTree", organizationService.findOrganizationTreeUnPublic(scopeCode));
		}
		return "";
	}

	/**
	 * 获取组织结构树
	 */
	@ClientSuccessMessage
	@RequestMapping("/findAllOrganizationTree")
	public String findOrganizationTree(String scopeCode, Model model, HttpServletRequest request) throws Exception {
		if(!PropertyUtil.objectNotEmpty(scopeCode)){
			scopeCode = OrgScopeSessionUtils.getCurrentScope(request);
		}
		if(!PropertyUtil.objectNotEmpty(scopeCode)){
			scopeCode = "root";
		}
		// Same scope fallback as findOrganizationTreeUnPublic, but the full-tree service method is
		// used.
		model.addAttribute("orgTree", organizationService.findOrganizationTree(scopeCode));
		return "";
	}

	/**
	 * 获取组织结构树,ModelTree
	 */
	@ClientSuccessMessage
	@RequestMapping("/findOrgModelTreeNew")
	public String findOrgModelTreeNew(String scopeCode, Model model, HttpServletRequest request) throws Exception {
		if(!PropertyUtil.objectNotEmpty(scopeCode)){
			scopeCode = OrgScopeSessionUtils.getCurrentScope(request);
		}
		if(!PropertyUtil.objectNotEmpty(scopeCode)){
			scopeCode = "root";
		}
		List<OrganizationBean> orgList = organizationService.findOrganizationTree(scopeCode);
		// Pairs the model tree's name, id and children with the bean's organizationName,
		// organizationId and children for BeanTransforUtil.
		Map<String, String> objMap = new HashMap<String, String>();
		objMap.put("name", "organizationName");
		objMap.put("id", "organizationId");
		objMap.put("children", "children");
		OrganizationModelTreeBean orgModelTree = new OrganizationModelTreeBean();
		if(PropertyUtil.objectNotEmpty(orgList)){
			if(PropertyUtil.objectNotEmpty(orgList)){
				logger.info("当前登录用户ScopeCode的部门权限有多层");
			}
			// Only the first entry becomes the tree root, and any further top-level entries are
			// dropped. An empty list leaves a blank OrganizationModelTreeBean in the model.
			OrganizationBean orgBean = orgList.get(0);
			BeanTransforUtil.transforObject(orgBean, orgModelTree, objMap, true, OrganizationModelTreeBean.class);
		}
		model.addAttribute(orgModelTree);
		return "";
	}

	/**
	 * The GENERATE token issued with this detail view is the one /updateOrganization verifies.
	 */
	@Deprecated
	@ClientSuccessMessage
	@RequestMapping("/findOrganization")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod="/updateOrganization")
	@ModuleOperating(code="organizationlist-find",name="详情")
	public String findOrganization(Model model, String id,HttpServletRequest request) throws Exception {
		OrganizationBean organization = organizationService.findOrganizationById(id);
		// The parent's name is fetched with a second lookup and copied onto the bean for display;
		// organizations without a parent id skip this lookup.
		if(PropertyUtil.objectNotEmpty(organization.getParentId())){
			OrganizationBean parent = organizationService.findOrganizationById(organization.getParentId());
			organization.setParentOrgName(parent.getOrganizationName());
		}
		model.addAttribute(organization);
		return "";
	}

	/**
	 * 获取组织机构树
	 */
	@Deprecated
	@ClientSuccessMessage
	@RequestMapping("/findOrgTree")
	@ModuleOperating(code="organizationlist-find",name="列表")
	public String findOrganizationTree(Model model,HttpServletRequest request) throws Exception {
		OrganizationTreeBean orgTree = organizationService.getOrgTree();
		// A null tree adds nothing to the model.
		if(orgTree != null){
			model.addAttribute(orgTree);
		}
		return "";
	}

	/**
	 * 组织机构树，下拉树
	 * @param model
	 */
	@ClientSuccessMessage
	@RequestMapping("/findDropDownTree")
	public String findDropDownTree(Model model, HttpServletRequest request) throws Exception {
		model.addAttribute(organizationService.getDropDownTreeMap());
		return "";
	}


	@Deprecated
	@ClientSuccessMessage
	@RequestMapping("/findChildOrganization")
	public String findChildOrganization(Model model, HttpServletRequest request) throws Exception {
		//默认查询当前登陆用户的分支下的组织机构信息
		String id = null;
        
		// The current user comes from this session attribute. If its expand map lacks
		// organizationId, id stays null and the service is asked for the tree of a null id.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		Map<String, String> expandMap = thisUser.getExpandMap();
		if (PropertyUtil.objectNotEmpty(expandMap) && PropertyUtil.objectNotEmpty(expandMap.get("organizationId"))) {
			id = expandMap.get("organizationId");
		}
		OrganizationTreeBean orgTree = organizationService.getOrgTreeById(id);
		if(orgTree != null){
			model.addAttribute(orgTree);
		}
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping("/findChildOrgList")
	public String findChildOrgList(Model model, HttpServletRequest request, @ModelQuery("query") OrganizationQuery query) throws Exception {
		//查询分页数组
		List<OrganizationBean> orgList = organizationService.findFirstChildrenByPage(query);
		if(PropertyUtil.objectNotEmpty(orgList)){
			//查询当前机构所有的下级
			OrganizationQuery allOrgQuery = new OrganizationQuery();
			allOrgQuery.setQueryOrganizationId(query.getQueryOrganizationId());
			allOrgQuery.setPageSize(-1);
			// All descendants of the queried organization are fetched once, unpaged, and reused
			// for every row on the page.
			List<OrganizationBean> allOrgList = organizationService.findChildOrgList(allOrgQuery);
			//统计当前机构用户总数
			for (OrganizationBean orgBean : orgList) {
				// The reset is needed because fillNewOrgUserNum adds onto the current value and
				// also adds the organization's own entry from allOrgList; without it the loaded
				// value would be counted twice.
				orgBean.setTotalMaxNum(0);
				this.fillNewOrgUserNum(orgBean,allOrgList);
			}
		}
		query.setResultList(orgList);
		return "";
	}

	/**
	 * 填充当前机构用户总数（自身及所有下级之和）
	 * @param orgBean 当前机构
	 * @param allOrgList 所有下级机构
	 */
	private void fillNewOrgUserNum(OrganizationBean orgBean, List<OrganizationBean> allOrgList) {
		// Sums totalMaxNum over the organization's own entry and every entry whose treePath
		// contains its id, while unrelated entries add nothing. Example: X with 5 and a child Y
		// with 3, whose path holds X, plus an unrelated Z with 7 gives 0 + 5 + 3 = 8.
		for (OrganizationBean newOrgBean : allOrgList) {
			//组织机构忽略自己
			if(newOrgBean.getTreePath().indexOf(orgBean.getOrganizationId()) >= 0 && !newOrgBean.getOrganizationId().equals(orgBean.getOrganizationId())){
				orgBean.setTotalMaxNum(newOrgBean.getTotalMaxNum() + orgBean.getTotalMaxNum());
			}else if(newOrgBean.getOrganizationId().equals(orgBean.getOrganizationId())){
				orgBean.setTotalMaxNum(newOrgBean.getTotalMaxNum() + orgBean.getTotalMaxNum());
			}
		}
	}


}
