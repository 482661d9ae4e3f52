/*
 * Serves the menu-group screen of the security workbench. One request loads the menus already
 * placed in groups and the shown menus that belong to no group, and turns both into
 * SwbMenuProtalBean lists using one shared property mapping. Another request saves a rearranged
 * menu layout. The save refuses any layout that puts the menu-maintenance entry among the unused
 * menus, and after a successful save it rebuilds the workbench menu cache so later menu reads see
 * the new grouping. preAdd issues a form token tied to the save-or-update action.
 */
package org.solvera.components.securityworkbench.swbmenugroup.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.securityworkbench.service.ISecurityWorkBenchService;
import org.solvera.components.securityworkbench.service.SWBConstants;
import org.solvera.components.securityworkbench.swbmenu.bean.SwbMenuBean;
import org.solvera.components.securityworkbench.swbmenu.bean.SwbMenuQuery;
import org.solvera.components.securityworkbench.swbmenu.service.ISwbMenuService;
import org.solvera.components.securityworkbench.swbmenugroup.bean.DealUsedMenuUtil;
import org.solvera.components.securityworkbench.swbmenugroup.bean.SwbMenuGroupBean;
import org.solvera.components.securityworkbench.swbmenugroup.bean.SwbMenuGroupQuery;
import org.solvera.components.securityworkbench.swbmenugroup.bean.SwbMenuProtalBean;
import org.solvera.components.securityworkbench.swbmenugroup.bean.UpdateSwbMenuBean;
import org.solvera.components.securityworkbench.swbmenugroup.service.ISwbMenuGroupService;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/workbench/swbmenumanager")
@Controller(value = "org.solvera.components.securityworkbench.swbmenugroup.web.SwbMenuGroupController")
@ModuleResource(name="菜单组管理",code="modificationmenu")
public class SwbMenuGroupController {

	@Autowired
    @Qualifier(value = "org.solvera.components.securityworkbench.service.impl.SecurityWorkBenchServiceImpl")
    private ISecurityWorkBenchService securityWorkBenchService;
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.swbmenugroup.service.impl.SwbMenuGroupServiceImpl")
	private ISwbMenuGroupService swbMenuGroupService;
	
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.swbmenu.service.impl.SwbMenuServiceImpl")
	private ISwbMenuService swbMenuService;
	
	/**
	 * Binds request strings of the form year-month-day with dashes to Date fields; the editor is
	 * built with allowEmpty true, so an empty value binds as null instead of failing.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder)  throws Exception {
		//当传递的参数是Date类型的时候，把String类型的数据转化为Date类型
       binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
	/**
	 * 
	 * @Title: findAllSwbMenuGroupList 
	 * @Description: 查询菜单组已使用的菜单列表和未分组的菜单列表
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception    
	 * @return String
	 */
	@ClientSuccessMessage
	@RequestMapping("/findAllSwbMenuGroupList")
	public String findAllSwbMenuGroupList(HttpServletRequest request,Model model) throws Exception
	{
		// Each key is a SwbMenuProtalBean property and each value the menu property it is filled
		// from, e.g. title takes menuName; both conversions below get this same map, so used and
		// unused menus reach the page with the same fields.
		Map<String,String> menuMap = new HashMap<String,String>();
		menuMap.put("id", "menuId");
		menuMap.put("title", "menuName");
		menuMap.put("menuCode", "menuCode");
		menuMap.put("menuIcon", "menuIcon");
		menuMap.put("subMenuGroup", "subMenuGroup");
		SwbMenuGroupQuery query = new SwbMenuGroupQuery();
		query.setPageSize(-1);
		//获取菜单组已使用的菜单列表
		List<SwbMenuGroupBean> resultList = swbMenuGroupService.findSwbMenuGroupList(query);
		List<SwbMenuProtalBean> usedSwbMenuGroupList = DealUsedMenuUtil.fillUsedMenuMap(resultList, menuMap);
		//获取可用的未使用的菜单列表
		SwbMenuQuery swbMenuQuery = new SwbMenuQuery();
		// Limits the ungrouped lookup to menus flagged with SWBConstants.IS_MENU_SHOW, so the
		// unused column only offers menus marked as shown.
		swbMenuQuery.setQueryIsShow(SWBConstants.IS_MENU_SHOW);
		List<SwbMenuBean> noUsedMenuList = swbMenuService.findNoGroupSwbMenu(swbMenuQuery);
		//转换为页面展示的内容
		model.addAttribute("usedMenuList", usedSwbMenuGroupList);
		model.addAttribute("noUsedMenuList", BeanTransforUtil.transforList(noUsedMenuList, SwbMenuProtalBean.class, menuMap, true));
		return "";
	}
	
	/**
	 * @Title: preAdd 
	 * @Description: 菜单生成基础属性准备    
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 * @return String    
	 */
	@RequestMapping("/preAdd")
	@WebToken(verifymethod="/saveOrUpdateSwbMenuGroup",handle=WebToken.TokenHandleType.GENERATE)
	public String preAdd(
			Model model,
			HttpServletRequest request) throws Exception {
		// An empty bean goes into the model so the form starts blank; the WebToken annotation
		// generates the token that the save-or-update request is checked against.
		SwbMenuGroupBean swbMenuGroup = new SwbMenuGroupBean();
		model.addAttribute(swbMenuGroup);
		return "";
	}
	
	/**
	 * 修改菜单组中的菜单
	 * @param model
	 * @param request
	 * @param updateSwbMenu
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/updateMenuDataSubmit")
	@ModuleOperating(code="modificationmenu-manage",name="修改",type=OperatingType.Update)
	public String updateMenuDataSubmit(Model model,HttpServletRequest request,@RequestBody UpdateSwbMenuBean updateSwbMenu) throws Exception
	{
		List<SwbMenuProtalBean> unUsedMenuList = updateSwbMenu.getUnUsedSwbMenuData();
		SwbMenuProtalBean menuEditBean = new SwbMenuProtalBean();
		// The probe carries only the id of the menu-maintenance entry, so whether contains finds
		// it depends on how SwbMenuProtalBean defines equality.
		menuEditBean.setId("uuid-menugrp-usercode-modificationmenu");
		//维护菜单的菜单出现在未使用的菜单集合中时，不做处理
		if(PropertyUtil.objectNotEmpty(unUsedMenuList) && unUsedMenuList.contains(menuEditBean))
		{
			// A rejection leaves the stored groups and the menu cache untouched and only reports
			// an error message to the client.
			ClientMessage.addClientMessage(model, "", "维护菜单的菜单不可移除", ClientMessage.severity_level.error);
			return "";
		}else
		{
			// Persist first, then rebuild the menu cache; rebuilding before the update would cache
			// the old grouping.
			swbMenuGroupService.updateMenuData(updateSwbMenu);
			securityWorkBenchService.buildMenuCache();
			ClientMessage.addClientMessage(model, "", "执行成功", ClientMessage.severity_level.success);
			return "";
		}
	}
}
