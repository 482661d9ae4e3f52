/*
 * Handles the HTTP endpoints under /workbench/classorg for class-organization relations. Most
 * handlers pass request data to the relation service and put the result on the model or on the
 * query object, and they return an empty view name. The sub-organization class list resolves which
 * organization scope to use, collects every organization ID in that scope's tree, queries the
 * classes for those IDs and fills each row's organization name by searching the same tree. Helper
 * methods walk the organization tree recursively to flatten IDs, and they also check that a
 * requested scope's tree lies inside the caller's scope tree.
 */
package org.solvera.components.gtclasses.classorganization.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrgBean;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationBean;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationQuery;
import org.solvera.components.gtclasses.classorganization.bean.SubClassOrgBean;
import org.solvera.components.gtclasses.classorganization.bean.SubClassOrgQuery;
import org.solvera.components.gtclasses.classorganization.service.IClassOrganationService;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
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

/**
 * @Description   班级与机构关联表controller
 */
@RequestMapping(value = "/workbench/classorg")
@Controller(value = "org.solvera.components.gtclasses.classorganization.web.ClassOrgController")
public class ClassOrgController {
	
	Log logger = LogFactory.getLog(getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classorganization.service.impl.ClassOrganationServiceImpl")
	private IClassOrganationService classOrgService;
	
	@Autowired
	@Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
	private IOrganizationService organizationService;
	/**
	 * Binds Date properties from yyyy-MM-dd text; an empty value becomes null because empty input
	 * is allowed.
	 */
	@InitBinder  
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {  
        // 对于需要转换为Date类型的属性，使用DateEditor进行处理  
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true)); 
    }
	/**
	 * @Description 分页查询机构关联表列表
	 * @return String 文件路径
	 */
	@RequestMapping(value = "/findClassOrganationList")
	public String findClassOrganationList(
			@ModelQuery("query")
			ClassOrganationQuery query,
			HttpServletRequest request,
			Model model) throws Exception {
		// The result list is stored on the query object rather than in the model.
		List<ClassOrganationBean> resultList = classOrgService.findClassOrganationList(query);
		query.setResultList(resultList);
		return "";
	}
	/**
	 * 根据班级ID查询相关机构ID的列表
	 */
	@RequestMapping(value = "/findAllOrgIdsByClass")
	public String findAllOrgIdsByClass(
			Model model,
			String classId,
			HttpServletRequest request) throws Exception {
		// A missing or empty classId is rejected before any lookup.
		if(!PropertyUtil.objectNotEmpty(classId)){
		 	throw new Exception("必须指定相关班级ID");
		}
		List<String> orgIdsList = classOrgService.findAllOrgIdsByClassId(classId);
		model.addAttribute(orgIdsList);
		return "";
	}
	/**
	 * 根据班级ID保存已选择发布班级的机构及指定人数
	 * @param classOrgBean 班级机构关联对象
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveClassOrgs")
	public String saveClassOrgs(
			@RequestBody	ClassOrgBean classOrgBean,
			Model model,
			HttpServletRequest request
			) throws Exception {
		// The current user comes from the session. If the attribute is absent, thisUser is null,
		// and the service reads its entity ID while saving.
		SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		model.addAttribute(classOrgService.saveClassOrgs(classOrgBean,thisUser));
		return "";
	}
	
	/**
	 * @Description 修改机构关联表信息
	 * @param classOrganationBean 需修改的机构关联表信息
	 * @return String 文件路径
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateClassOrganationBean")
	public String updateClassOrganationBean(
			ClassOrganationBean classOrganationBean,Model model,
			HttpServletRequest request) throws Exception {
		model.addAttribute(classOrgService.updateClassOrganation(classOrganationBean));
		return "";
	}
	/**
	 * @Description 删除机构关联表信息
	 * @return String 文件路径
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/deleteClassOrgsByIds")
	public String deleteClassOrgsByIds(
			HttpServletRequest request,
			Model model)throws Exception{
		// The ids may come as repeated parameters or as one comma-separated value, which the
		// service splits. When ids is absent or empty, nothing is deleted and no count is added to
		// the model.
		String[] ids=request.getParameterValues("ids");
		if(ids!=null&&ids.length>0){
			int delCol=classOrgService.deleteClassOrganation(ids);
			model.addAttribute(delCol);
		}
		return "";
		
	}
	  /**
	   * 
	   * @Description:分页查询当前角色可查看的相关机构下的班级列表
	   */
	@RequestMapping(value = "/findSubOrgClassList")
	@ModuleOperating(code = "subclass-find", name = "查询", type = OperatingType.Find)
	public String findSubOrgClassList(
				@ModelQuery("query")SubClassOrgQuery query,
				HttpServletRequest request,
				Model model)throws Exception{
		String currentUserScope = OrgScopeSessionUtils.getCurrentScope(request);
		// A requested scope code replaces the session scope only if its whole tree lies within the
		// session scope's tree, or within "root" when the session has no scope.
		if(PropertyUtil.objectNotEmpty(query.getQueryScopeCode())
				&& isWithinScope(query.getQueryScopeCode(), PropertyUtil.objectNotEmpty(currentUserScope) ? currentUserScope : "root")){
			currentUserScope = query.getQueryScopeCode();
		}
		if(!PropertyUtil.objectNotEmpty(currentUserScope)){
			currentUserScope="root";
		}
		List<SubClassOrgBean> resultList = new ArrayList<SubClassOrgBean>();
			if(PropertyUtil.objectNotEmpty(currentUserScope)){
				// Flattens the whole scope tree, top-level organizations and all their
				// descendants, into one ID list for the query.
				List<OrganizationBean> orgList = organizationService.findOrganizationTree(currentUserScope);
				List<String> orgIdList=new ArrayList<String>();
				for(OrganizationBean orgBean : orgList){
					orgIdList.add(orgBean.getOrganizationId());
					this.fillOrgChildren(orgBean.getChildren(), orgIdList);
					query.setQueryOrgIdList(orgIdList);
				}
				resultList = classOrgService.findSubOrgClassList(query);
				if(PropertyUtil.objectNotEmpty(resultList)){
					for(SubClassOrgBean subClassOrg : resultList){
						// Each row's organization name is looked up in the same tree used to build
						// the ID filter.
						fillOrgName(subClassOrg,orgList);
					}
				}
					
			}
			query.setResultList(resultList);
			return "";
	}
	/**
	 * 
	 * @Description:填充机构Name
	 * @param subClassOrg
	 * @param orgList
	 */
	private void fillOrgName(SubClassOrgBean subClassOrg,
			List<OrganizationBean> orgList) {
		// Checks the organizations at this level in order and stops at the first ID match; for
		// each organization that does not match, it descends into that organization's children.
		boolean continueFlag = true;
		OrganizationBean orgBean = null;
		int j = orgList.size();
		for(int i = 0 ; i < j; i++){
			continueFlag = true;
			orgBean = orgList.get(i);
			if(subClassOrg.getOrgId().equals(orgBean.getOrganizationId())){
				subClassOrg.setOrgName(orgBean.getOrganizationName());
				continueFlag = false;
				break;
			}
			if(PropertyUtil.objectNotEmpty(orgBean.getChildren())){
				this.fillOrgName(subClassOrg, orgBean.getChildren());
			}
			if(!continueFlag){
				break;
			}
			
		}
	}
	  /**
	   * 
	   * @Description:填充机构子机构集合
	   * @param children
	   * @param orgIdList
	   */
	  private boolean isWithinScope(String scopeCode, String userScope) throws Exception {
		List<String> allowedIds = new ArrayList<String>();
		fillOrgChildren(organizationService.findOrganizationTree(userScope), allowedIds);
		List<String> requestedIds = new ArrayList<String>();
		fillOrgChildren(organizationService.findOrganizationTree(scopeCode), requestedIds);
		return allowedIds.containsAll(requestedIds);
	  }
	  /**
	   * Depth-first: each organization's ID is added before its descendants' IDs, and null or
	   * empty child lists end the recursion.
	   */
	  private void fillOrgChildren(List<OrganizationBean> children,List<String> orgIdList) {
		if(PropertyUtil.objectNotEmpty(children)&&!children.isEmpty()){
			for(OrganizationBean orgBean : children){
				orgIdList.add(orgBean.getOrganizationId());
				fillOrgChildren(orgBean.getChildren(), orgIdList);
			}
		}
	  }
}
