/*
 * Serves the workbench endpoints for ad positions: list, pre-fill a new form, add, update, delete
 * by ids and load one by id. Each handler passes its work to the ad position service and returns
 * an empty view name, so results travel only through the query object or model attributes. The
 * token-generating preAdd and findAdPosition pages name the add and update POSTs in verifymethod,
 * and those POSTs carry VERIFY, so a form is loaded first and submitted second.
 */
package org.solvera.components.ad.adposition.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.ad.adposition.bean.AdPositionBean;
import org.solvera.components.ad.adposition.bean.AdPositionQuery;
import org.solvera.components.ad.adposition.service.IAdPositionService;
import org.solvera.components.serialnumber.service.ISnSeqService;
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

@Controller("org.solvera.components.ad.adposition.web.AdPositionController")
@RequestMapping("/workbench/adposition")
@ModuleResource(name="广告位管理",code="adposition")
public class AdPositionController {

	 Log logger = LogFactory.getLog(getClass());

	//service对象
	@Autowired
	@Qualifier("org.solvera.components.ad.adposition.service.impl.AdPositionServiceImpl")
	private IAdPositionService adPositionService;
	
	/**
	 * Supplies the serial number used for the code that preAdd fills in.
	 */
	@Autowired
	@Qualifier("org.solvera.components.serialnumber.service.impl.DefaultSnSeqServiceImpl")
	private ISnSeqService snSeqService;
	
	@ClientSuccessMessage
	@RequestMapping("/findAdPositionList")
	@ModuleOperating(code="adlist-find",name="列表查询",type=OperatingType.FindList,needAuth=false)
    public String findList(@ModelQuery("query")AdPositionQuery query,HttpServletRequest request,Model model) throws Exception{
		// The list goes back inside the query object rather than as a model attribute, so the
		// caller gets the filter and its results together.
		List<AdPositionBean> resultList = adPositionService.findAdPositionList(query);
		query.setResultList(resultList);
		return "";
    }
	
	@RequestMapping(value="/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/addAdPosition")
	public String preAdd(Model model,HttpServletRequest request) throws Exception{
		AdPositionBean adPosition = new AdPositionBean();
		// The code is drawn from the "ad" sequence when the form is opened, before anything is
		// saved.
		String sn=snSeqService.generateNextSn("ad", 0);
		adPosition.setCode(sn);
		// With no explicit name, Spring keys the attribute by its class, here adPositionBean.
		model.addAttribute(adPosition);
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value="/addAdPosition",method=RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="adlist-manage",name="新增",type=OperatingType.Save)
	public String addInfo(AdPositionBean adPosition,Model model,HttpServletRequest request) throws Exception{
		// The model gets the bean returned by the service, not the submitted one.
		AdPositionBean result = adPositionService.addAdPosition(adPosition);
		model.addAttribute(result);
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value="/updateAdPosition",method=RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="adlist-manage",name="更新",type=OperatingType.Update)
	public String updateInfo(AdPositionBean adPosition,Model model,HttpServletRequest request) throws Exception{
		// Nothing is added to the model, and the service's result is dropped.
		adPositionService.updateAdPosition(adPosition);
		return "";
	}
	
	
	@ClientSuccessMessage
	@RequestMapping("/deleteAdPositionByIds")
	@ModuleOperating(code="adlist-manage",name="删除",type=OperatingType.Delete)
	public String deleteAdPositionByIds(HttpServletRequest request,Model model) throws Exception{
		// getParameterValues gives null when no ids parameter is sent; the guard below then skips
		// the service call and leaves the model empty, so an empty request deletes nothing.
		String[] ids = request.getParameterValues("ids");
		if(ids != null && ids.length > 0){
			int delCol = adPositionService.deleteAdPosition(ids);
			// The int is boxed, so Spring stores it under the name integer; if the service reports
			// two rows removed for ids a and b, the value is 2.
			model.addAttribute(delCol);
		}
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping("/findAdPosition")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/updateAdPosition")
	@ModuleOperating(code="adlist-find",name="查询",type=OperatingType.Find)
	public String findAdPosition(Model model,String id,HttpServletRequest request) throws Exception{
		AdPositionBean adPosition = adPositionService.findAdPositionById(id);
		// An unknown id yields no attribute rather than an error.
		if(adPosition != null){
			model.addAttribute(adPosition);
		}
		return "";
	}
}
