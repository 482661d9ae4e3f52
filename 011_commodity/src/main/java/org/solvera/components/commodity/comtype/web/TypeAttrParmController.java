/*
 * Spring MVC endpoints under /workbench/typeattrparm that save and read a commodity type's
 * attributes and parameters. Each save takes one JSON bean used as an envelope: its list field
 * holds the items and its comTypeId names the owning type. The service then replaces every
 * existing row for that type with that list. Reads put the list into the model under typeAttrList
 * or typeParmList.
 */
package org.solvera.components.commodity.comtype.web;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.commodity.comtype.bean.TypeAttrBean;
import org.solvera.components.commodity.comtype.bean.TypeParmBean;
import org.solvera.components.commodity.comtype.service.ITypeAttrParmService;
import org.solvera.core.web.json.ClientMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/typeattrparm")
@Controller("org.solvera.components.commodity.comtype.web.TypeAttrParmController")
public class TypeAttrParmController {
    Log logger = LogFactory.getLog(this.getClass());

    @Autowired
    @Qualifier("org.solvera.components.commodity.comtype.service.impl.TypeAttrParmServiceImpl")
    private ITypeAttrParmService typeAttrParmService;

    /**
     * 批量添加类型属性
     * @param typeAttr
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value ="/addTypeAttr",method=RequestMethod.POST)
	public String addOrUpdateAttr(@RequestBody TypeAttrBean typeAttr,Model model) throws Exception{
    	// The posted bean is only a carrier; its own attribute fields are ignored, and only the
    	// nested list and the type id are used.
    	typeAttrParmService.addTypeAttr(typeAttr.getTypeAttrList(), typeAttr.getComTypeId());
    	// The success message is added after the service returns, so a failing insert ends in an
    	// exception without it.
    	ClientMessage.addOptSuccessClientMessage(model);
    	return "";
    }
    
    /**
     * 根据类型Id查找属性
     * @param model
     * @param comTypeId
     * @return
     * @throws Exception
     */
    @RequestMapping(value="/findTypeAttrListByTypeId",method=RequestMethod.GET)
	public String findTypeAttrListByTypeId(Model model,String comTypeId) throws Exception{
    	// For a type id with no rows, MyBatis returns an empty list rather than null.
    	List<TypeAttrBean> typeAttrBeanList = typeAttrParmService.findTypeAttrListByTypeId(comTypeId);
    	model.addAttribute("typeAttrList", typeAttrBeanList);
		return "";
    }
    
    /**
     * 批量添加类型参数
     * @param typeParm
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value ="/addTypeParm",method=RequestMethod.POST)
	public String addOrUpdateParm(@RequestBody TypeParmBean typeParm,Model model) throws Exception{
    	// Posting an empty typeParmList clears every parameter of the type, because the service
    	// deletes before it inserts.
    	typeAttrParmService.addTypeParm(typeParm.getTypeParmList(), typeParm.getComTypeId());
    	ClientMessage.addOptSuccessClientMessage(model);
    	return "";
    }

    /**
     * 根据类型Id查找参数
     * @param model
     * @param comTypeId
     * @return
     * @throws Exception
     */
    @RequestMapping(value="/findTypeParmListByTypeId",method=RequestMethod.GET)
	public String findTypeParmListByTypeId(Model model,String comTypeId) throws Exception{
    	List<TypeParmBean> typeParmBeanList = typeAttrParmService.findTypeParmListByTypeId(comTypeId);
    	// The model key typeParmList matches the name of the envelope field the save endpoint
    	// reads.
    	model.addAttribute("typeParmList", typeParmBeanList);
		return "";
    }
}
