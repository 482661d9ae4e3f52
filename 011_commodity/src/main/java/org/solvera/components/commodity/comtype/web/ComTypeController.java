/*
 * Spring MVC endpoints under /workbench/comtype for managing commodity types. One POST saves a
 * type, inserting or updating depending on its id. GET endpoints delete a type, fetch one, search
 * pages or look one up by classify. Results go into the Model or back onto the query object, and
 * every handler returns an empty view name. Deletion asks IComClassifyService first, so a type
 * that classifies still use is kept.
 */
package org.solvera.components.commodity.comtype.web;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.commodity.classify.bean.ComClassifyBean;
import org.solvera.components.commodity.classify.service.IComClassifyService;
import org.solvera.components.commodity.comtype.bean.ComTypeBean;
import org.solvera.components.commodity.comtype.bean.ComTypeQuery;
import org.solvera.components.commodity.comtype.service.IComTypeService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/comtype")
@Controller("org.solvera.components.commodity.comtype.web.ComTypeController")
public class ComTypeController {
    Log logger = LogFactory.getLog(this.getClass());

    @Autowired
    @Qualifier("org.solvera.components.commodity.comtype.service.impl.ComTypeServiceImpl")
    private IComTypeService comTypeService;
    
    /**
     * Used only by deleteComTypeById, to find classifies that still point at the type.
     */
    @Autowired
	@Qualifier("org.solvera.components.commodity.classify.service.impl.ComClassifyServiceImpl")
	private IComClassifyService comClassifyService;
    /**
     * 增加或修改商品类型
     * @param comType
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value ="/addComType",method=RequestMethod.POST)
	@ClientSuccessMessage
    @ModuleOperating(code = "comtypemng-manage")
	public String addOrUpdate(@RequestBody ComTypeBean comType,Model model) throws Exception{

		// A null or empty id means insert. Any other id goes to update.
		if (comType.getComTypeId()!=null && !comType.getComTypeId().isEmpty()) {
			comTypeService.updateComType(comType);
		}else{
			comTypeService.addComType(comType);
		}
		// Unlike deleteComTypeById, this handler adds no ClientMessage itself and relies on its
		// @ClientSuccessMessage annotation.
		return "";
	}

	/**
	 * 删除商品类型
	 * @param comTypeId
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value ="/deleteComTypeById",method=RequestMethod.GET)
    @ModuleOperating(code = "comtypemng-manage")
	public String deleteComTypeById(String comTypeId,Model model)throws Exception{
		// Any linked classify blocks deletion. For example, a type with two classifies gets the
		// warning and stays, while one with none is deleted.
		List<ComClassifyBean> comClassifyList=comClassifyService.findClassifyByComTypeId(comTypeId);
		if (PropertyUtil.objectNotEmpty(comClassifyList)) {
			// Only a warning message is added and no exception is thrown, so the request still
			// completes normally without deleting anything.
			ClientMessage.addClientMessage(model,"温馨提示", "类型下有分类不能删除",ClientMessage.severity_level.warning);
		}else{
			comTypeService.deleteComTypeById(comTypeId);
			// The success message is added only on the branch that actually deleted.
			ClientMessage.addOptSuccessClientMessage(model);
		}
		return "";
	}

	/**
	 * 根据id查找商品类型
	 * @param model
	 * @param comTypeId
	 * @return
	 * @throws Exception
	 */
    @ModuleOperating(code = "comtypemng-find")
	@RequestMapping(value="/findComTypeById",method=RequestMethod.GET)
	public String findComTypeById(Model model,String comTypeId)throws Exception{
		// For an unknown id, MyBatis returns null for a single-row select, so comType holds null.
		model.addAttribute("comType", comTypeService.findComTypeById(comTypeId));
		return "";
	}

    /**
     * 查询商品类型列表
     * @param query
     * @param model
     * @return
     * @throws Exception
     */
	@ModuleOperating(code = "comtypemng-find")
	@RequestMapping(value="/findComTypeList",method=RequestMethod.GET)
	public String findList(@ModelQuery("query")ComTypeQuery query,Model model) throws Exception{
		// The results are stored back on the query object that @ModelQuery bound as query, not
		// added to the model under their own name.
		List<ComTypeBean> resultList = comTypeService.findComTypeList(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 根据分类获取类型
	 * @param classifyId
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/findComTypeByClassifyId", method = RequestMethod.GET)
	public String findList(String classifyId,Model model) throws Exception {
		// This overloads findList; Spring tells the two apart by their request mappings. Unlike
		// the other handlers, it carries no @ModuleOperating code.
		model.addAttribute("comType", comTypeService.findComTypeByClassifyId(classifyId));
		return "";
	}
}
