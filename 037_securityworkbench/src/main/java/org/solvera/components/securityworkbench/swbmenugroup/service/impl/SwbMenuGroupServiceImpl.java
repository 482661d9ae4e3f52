/*
 * Manages menu groups by passing beans to the group DAO, and in updateMenuData applies a whole
 * portal layout in one pass. That method first snapshots every stored group in portal form. It
 * then updates or creates each submitted group, using its position as the order, and reassigns the
 * group's menus and their hidden menus through the menu service. After marking unused menus, it
 * deletes stored groups that are absent from the submission. Menus must already carry ids, and a
 * missing id aborts with an exception.
 */
package org.solvera.components.securityworkbench.swbmenugroup.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.solvera.components.securityworkbench.swbmenu.bean.SwbMenuBean;
import org.solvera.components.securityworkbench.swbmenu.service.ISwbMenuService;
import org.solvera.components.securityworkbench.swbmenugroup.bean.DealUsedMenuUtil;
import org.solvera.components.securityworkbench.swbmenugroup.bean.SwbMenuGroupBean;
import org.solvera.components.securityworkbench.swbmenugroup.bean.SwbMenuGroupQuery;
import org.solvera.components.securityworkbench.swbmenugroup.bean.SwbMenuProtalBean;
import org.solvera.components.securityworkbench.swbmenugroup.bean.UpdateSwbMenuBean;
import org.solvera.components.securityworkbench.swbmenugroup.dao.ISwbMenuGroupDao;
import org.solvera.components.securityworkbench.swbmenugroup.entity.SwbMenuGroupEntity;
import org.solvera.components.securityworkbench.swbmenugroup.service.ISwbMenuGroupService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.securityworkbench.swbmenugroup.service.impl.SwbMenuGroupServiceImpl")
public class SwbMenuGroupServiceImpl implements ISwbMenuGroupService{
	/** 注入菜单组实体接口*/
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.swbmenugroup.dao.ISwbMenuGroupDao")
	private ISwbMenuGroupDao swbMenuGroupDao;
	/** 注入菜单服务接口*/
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.swbmenu.service.impl.SwbMenuServiceImpl")
	private ISwbMenuService swbMenuService;

	/**
	 * The DAO receives the wrapped entity itself, and the returned bean wraps that same entity, so
	 * whatever the insert leaves on it is visible to the caller.
	 */
	public SwbMenuGroupBean addSwbMenuGroup(SwbMenuGroupBean swbMenuGroup){
		SwbMenuGroupEntity swbMenuGroupEntity = swbMenuGroup.toEntity();
		
		swbMenuGroupDao.addSwbMenuGroup(swbMenuGroupEntity);
		return new SwbMenuGroupBean(swbMenuGroupEntity);
	}

	public int updateSwbMenuGroup(SwbMenuGroupBean swbMenuGroup){
		return swbMenuGroupDao.updateSwbMenuGroup(swbMenuGroup.toEntity());
	}

	public int deleteSwbMenuGroup(String[] swbMenuGroupIds){
		return swbMenuGroupDao.deleteSwbMenuGroup(swbMenuGroupIds);
	}

	public List<SwbMenuGroupBean> findSwbMenuGroupList(SwbMenuGroupQuery swbMenuGroupQuery){
		return swbMenuGroupDao.findSwbMenuGroupListByPage(swbMenuGroupQuery);
	}

	public SwbMenuGroupBean findSwbMenuGroupById(String swbMenuGroupId){
		return swbMenuGroupDao.findSwbMenuGroupById(swbMenuGroupId);
	}

	@Override
	public int updateMenuData(UpdateSwbMenuBean updateSwbMenu) throws Exception {
		List<SwbMenuProtalBean> usedMenuList = updateSwbMenu.getUsedSwbMenuData();
		List<SwbMenuProtalBean> unUsedMenuList = updateSwbMenu.getUnUsedSwbMenuData();
		//SwbMenuProtalBean与SwbMenuBean之间的属性映射
		Map<String,String> menuMap = new HashMap<String,String>();
		menuMap.put("id", "menuId");
		menuMap.put("title", "menuName");
		menuMap.put("menuCode", "menuCode");
		//先转回旧的数据等待删除
		SwbMenuGroupQuery query = new SwbMenuGroupQuery();
		query.setPageSize(-1);
		List<SwbMenuGroupBean> oldSwbMenuGroupList = findSwbMenuGroupList(query);
		List<SwbMenuProtalBean> oldUsedSwbMenuGroupList = DealUsedMenuUtil.fillUsedMenuMap(oldSwbMenuGroupList, menuMap);
		//对传进来的第一级菜单进行循环处理
		SwbMenuProtalBean fstMenuPortalBean=null;
		SwbMenuGroupBean swbMenuGroup=null;
		// The loop index sets the display order. The third submitted group is saved with order 3,
		// and the menus within each group are numbered from 1 in the same way.
		int j=usedMenuList.size();
		for(int i=0;i<j;i++){
			fstMenuPortalBean=usedMenuList.get(i);
			//对swbMenuGroup进行处理 如果ID不存在则新建，否则则更新
			swbMenuGroup = dealMenuGroup(fstMenuPortalBean, i);
			//有二级菜单时进行处理
			if(PropertyUtil.objectNotEmpty(fstMenuPortalBean.getItem())){
				//获取所有第二级菜单对象
				List<SwbMenuProtalBean> secondMenuPortalList = fstMenuPortalBean.getItem();
				//处理末级菜单
				dealSwbMenu(swbMenuGroup,secondMenuPortalList);
			}
		}
		SwbMenuBean swbMenu = null;
		//对不经常使用的菜单做处理
		for(SwbMenuProtalBean noUsedSwbMenu:unUsedMenuList){
			// Each unused menu is passed to modifySwbMenuNoUse with only its id and name. An entry
			// without an id throws, leaving the rest of the list unprocessed.
			if(PropertyUtil.objectNotEmpty(noUsedSwbMenu.getId())){
				swbMenu = new SwbMenuBean();
				swbMenu.setMenuId(noUsedSwbMenu.getId());
				swbMenu.setMenuName(noUsedSwbMenu.getTitle());
				swbMenuService.modifySwbMenuNoUse(swbMenu);
			}else{
				throw new Exception("谁加的二级菜单没ID");
			}
		}
		//进行删除操作，通过比较新的和旧的数据来得出要删除的数据
		oldUsedSwbMenuGroupList.removeAll(usedMenuList);
		// After removeAll, which compares entries using SwbMenuProtalBean's equals, the snapshot
		// holds only the stored groups that match none of the submitted ones. Those are the groups
		// deleted here.
		boolean removedMenuFlag = !oldUsedSwbMenuGroupList.isEmpty();
		if(removedMenuFlag){
			//需要删除的菜单组ID
			String[] removeIds = new String[oldUsedSwbMenuGroupList.size()];
			// Collects each leftover group's id in list order. For example, two leftovers give a
			// two-element array for a single delete call.
			for(int i=0,j1=oldUsedSwbMenuGroupList.size();i<j1;i++){
				removeIds[i]=oldUsedSwbMenuGroupList.get(i).getId();
			}
			if(PropertyUtil.objectNotEmpty(oldUsedSwbMenuGroupList)){
				deleteSwbMenuGroup(removeIds);
			}
		}
		// The result is always 0, whatever was written or deleted.
		return 0;
	}
	/**	
	 * 用来处理SwbMenuProtalBean菜单相关信息，并保存到数据库中
	 * @param fstMenuPortalBean 	第一级菜单组
	 * @param i 	计算菜单组排序
	 * @return	返回处理后的swbMenuGroup对象
	 */
	private SwbMenuGroupBean dealMenuGroup(SwbMenuProtalBean fstMenuPortalBean, int i) {
		SwbMenuGroupBean swbMenuGroup=new SwbMenuGroupBean();
		//将SwbMenuProtalBean对象中的值赋值给swbMenuGroup对象
		swbMenuGroup.setMenuGroupIcon(fstMenuPortalBean.getIcon());
		swbMenuGroup.setMenuGroupName(fstMenuPortalBean.getTitle());
		swbMenuGroup.setMenuGroupOrder(i+1);
		// A submitted id means an existing group, which is updated with the new icon, name and
		// order. No id means a new group, which gets a random UUID as its code and is inserted.
		// The code is set only on this path.
		if(PropertyUtil.objectNotEmpty(fstMenuPortalBean.getId())){
			swbMenuGroup.setMenuGroupId(fstMenuPortalBean.getId());
			updateSwbMenuGroup(swbMenuGroup);
		}else{
			swbMenuGroup.setMenuGroupCode(UUID.randomUUID().toString());
			addSwbMenuGroup(swbMenuGroup);
		}
		return swbMenuGroup;
	}
	/**
	 * 对末级菜单进行处理
	 * @param swbMenuGroup 	新的swbMenuGroup对象
	 * @param secondMenuPortalList	是SwbMenuProtalBean二级菜单对象集合
	 * @throws Exception 二级菜单没有ID时抛出
	 */
	private void dealSwbMenu(SwbMenuGroupBean swbMenuGroup,	List<SwbMenuProtalBean> secondMenuPortalList) throws Exception {
		//获取第二级菜单对象集合的循环
		SwbMenuProtalBean secondMenuPortalBean= null;
		SwbMenuBean swbMenuBean = null;
		for(int m=0,n=secondMenuPortalList.size();m<n;m++){
			//获取每个第二级菜单
			secondMenuPortalBean = secondMenuPortalList.get(m);
			//开始将第二级菜单转换成swbMenubean对象
			swbMenuBean =new SwbMenuBean();
			swbMenuBean.setMenuCode(secondMenuPortalBean.getMenuCode());
			// Every item is bound to this group's id. For a newly added group, that id is whatever
			// the entity holds after the insert, because the group bean wraps the entity that was
			// passed to the DAO.
			swbMenuBean.setMenuGroupId(swbMenuGroup.getMenuGroupId());
			swbMenuBean.setMenuName(secondMenuPortalBean.getTitle());
			swbMenuBean.setMenuIcon(secondMenuPortalBean.getMenuIcon());
			swbMenuBean.setSubMenuGroup(secondMenuPortalBean.getSubMenuGroup());
			swbMenuBean.setMenuOrder(m+1);
			// A missing id throws before any write for this item. Items earlier in the list have
			// already been updated by then.
			if(PropertyUtil.objectNotEmpty(secondMenuPortalBean.getId())){
				swbMenuBean.setMenuId(secondMenuPortalBean.getId());
			}else{
				throw new Exception("谁加的二级菜单没ID");
			}
			//更新二级菜单，把二级菜单加入到菜单组中
			swbMenuService.updateSwbMenu(swbMenuBean);
			//对下属菜单组下的被隐藏的菜单重新分级菜单
			List<String> hideMenuIdList = swbMenuService.findHideMenuIdList(swbMenuBean.getMenuId());
			if(PropertyUtil.objectNotEmpty(hideMenuIdList)){
				swbMenuService.updateSubHideSwbMenu(hideMenuIdList,swbMenuGroup.getMenuGroupId());
			}
		}
	}
}
