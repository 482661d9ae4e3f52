/*
 * Converts stored menu groups into the portal tree shape. Each group becomes one top-level
 * SwbMenuProtalBean carrying its icon, id, name and code. Its menus become child items through
 * BeanTransforUtil, using the caller's property map.
 */
package org.solvera.components.securityworkbench.swbmenugroup.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.solvera.components.utils.BeanTransforUtil;

public class DealUsedMenuUtil {
	public static List<SwbMenuProtalBean> fillUsedMenuMap(List<SwbMenuGroupBean> resultList,Map<String, String> menuMap) throws Exception{
		List<SwbMenuProtalBean> menuGroupList = new ArrayList<SwbMenuProtalBean>(); 
		SwbMenuProtalBean swbMenuProtalBean = null;
		for (SwbMenuGroupBean swbMenuGroup : resultList) {
			swbMenuProtalBean = new SwbMenuProtalBean();
			swbMenuProtalBean.setIcon(swbMenuGroup.getMenuGroupIcon());
			swbMenuProtalBean.setId(swbMenuGroup.getMenuGroupId());
			swbMenuProtalBean.setNodes(null);
			swbMenuProtalBean.setTitle(swbMenuGroup.getMenuGroupName());
			swbMenuProtalBean.setMenuCode(swbMenuGroup.getMenuGroupCode());
			// The same menuMap is reused for every group, and an empty resultList yields an empty
			// list.
			swbMenuProtalBean.setItem(BeanTransforUtil.transforList(swbMenuGroup.getSwbMenuList(),
					SwbMenuProtalBean.class, menuMap, true));
			menuGroupList.add(swbMenuProtalBean);
		}
		return menuGroupList;
	}
}
