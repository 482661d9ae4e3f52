/*
 * Serves the label management endpoints under /workbench/label. It lists labels with or without
 * paging, adds, updates and deletes them, links labels to resources, replaces a label's image and
 * controls which label shows on the home page. Each handler delegates to the label service and
 * places its result in the model or in the query object, then returns an empty view name. preAdd
 * and findLabel generate a web token that addOrUpdateInfo verifies, so a save must follow one of
 * those two calls.
 */
package org.solvera.components.label.label.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.label.LabelConstants;
import org.solvera.components.label.label.bean.LabelBean;
import org.solvera.components.label.label.bean.LabelQuery;
import org.solvera.components.label.label.bean.LabelResBean;
import org.solvera.components.label.label.service.ILabelService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@RequestMapping("/workbench/label")
@Controller("org.solvera.components.label.label.web.LabelController")
@ModuleResource(name="locale:module.resource.name",code="label")
public class LabelController {
	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.label.label.service.impl.LabelServiceImpl")
	private ILabelService labelService;
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
 
	/**
	 * 跳转到列表页面  分页的数据
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findLabelListByPage", method = RequestMethod.GET)
	@ModuleOperating(code="labelmng-find",name="locale:module.operating.findList.name")
	public String findLabelListByPage(@ModelQuery("query") LabelQuery query, HttpServletRequest request, Model model) throws Exception {
		// The page of results is attached to the same query object bound under the name "query",
		// not added as a separate model attribute.
		List<LabelBean> resultList=labelService.findLabelListByPage(query);
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 跳转到列表页面  不分页的数据
	 * @param labelBean
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findLabelList", method = RequestMethod.GET)
	@ModuleOperating(needAuth=false,name="locale:module.operating.findList.name")
	public String findLabelList(LabelBean labelBean, HttpServletRequest request, Model model) throws Exception {
		model.addAttribute("labelList", labelService.findLabelList(labelBean));
		return "";
	}

	/**
	 * 渲染添加表单(添加、修改)保存
	 * 
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/addOrUpdateInfo")
	@ModuleOperating(code="labelmng-manage")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// An empty bean backs the add form, while findLabel supplies a loaded bean for the edit
		// case of the same save.
		model.addAttribute(new LabelBean());
		return "";
	}

	/**
	 * 添加修改保存
	 * @param label
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/addOrUpdateInfo", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="labelmng-manage", type=OperatingType.Save,name="locale:module.operating.addInfo.name")
	public String addOrUpdateInfo(@Valid(throwException = true) LabelBean label, Model model,
			HttpServletRequest request) throws Exception {
		// A non-empty labelId marks an existing label, which is updated; a null or empty id
		// creates a new one. For example, a form posted with id "12" updates label 12, while a
		// form posted without an id adds a label.
		if(PropertyUtil.objectNotEmpty(label.getLabelId())){
			labelService.updateLabel(label);
		}else{
			labelService.addLabel(label);
		}
		return "";
	}
	
	/**
	 * 删除标签
	 * @param labelId
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteLabelById")
	@ModuleOperating(code="labelmng-manage",name="locale:module.operating.deleteByIds.name")
	public String deleteLabelByIds(String labelId, Model model) throws Exception {
		labelService.deleteLabelById(labelId);
		return "";
	}
	
	@RequestMapping(value = "/findLabel", method = RequestMethod.GET)
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/addOrUpdateInfo")
	@ModuleOperating(code="labelmng-find",name="locale:module.operating.find.name")
	public String findLabel(Model model, String labelId, HttpServletRequest request) throws Exception {
		LabelBean label = labelService.findLabelById(labelId);
		// The label goes into the model under the default attribute name for its type, as the
		// empty bean does in preAdd, so both feed the save in addOrUpdateInfo.
		model.addAttribute(label);
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value = "/findLabelResByLabelId", method = RequestMethod.GET)
	public String findLabelResByLabelId(Model model, String labelId) throws Exception {
		model.addAttribute("labelRes", labelService.findLabelResByLabelId(labelId));
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value = "/insertLabelResBatch", method = RequestMethod.POST)
	public String insertLabelResBatch(@RequestBody LabelBean labelBean, Model model) throws Exception {
		// One link bean per resource id is appended to the bean's own labelResList, and the whole
		// bean is then saved in one call. Duplicate ids in the list give duplicate links, and an
		// empty list adds none.
		for(String resourceId : labelBean.getResourceIdList()){
			LabelResBean labelRes = new LabelResBean();
			labelRes.setLabelId(labelBean.getLabelId());
			labelRes.setResourceId(resourceId);
			labelBean.getLabelResList().add(labelRes);
		}
		labelService.addLabelResBatch(labelBean);
		return "";
	}
	
	@RequestMapping(value = "/addOrUpdateImage", method = RequestMethod.POST)
	public String addOrUpdateImage(@RequestParam(name="file",required=false)MultipartFile file,@RequestParam(name="labelBeanStr",required=true)String labelBeanStr,Model model,HttpServletRequest request) throws Exception {
		// The current user is read from the session and passed along when the uploaded file is
		// saved.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// The label fields arrive as a JSON string in a separate request parameter and are parsed
		// here.
		LabelBean labelBean = JSONUtils.jsonToObj(labelBeanStr, LabelBean.class);
		AttachmentBean saveAttachment = new AttachmentBean();
		// There are three cases. A new file sets labelImage to the new attachment id. With no file
		// and an empty labelImage, the stored image attachment is removed. With no file and a
		// non-empty labelImage, that value is kept. In every case updateLabelImage then saves the
		// bean, so an empty labelImage clears the reference.
		if(PropertyUtil.objectNotEmpty(file)){
			//保存附件，返回一个实体bean
			saveAttachment = attachmentService.saveAttachment(file,thisUser);
			labelBean.setLabelImage(saveAttachment.getAttachid());
		}else{
			if(!PropertyUtil.objectNotEmpty(labelBean.getLabelImage())){
				//删除原先的标签图片
				attachmentService.deleteAttachment(new String[]{labelService.findLabelById(labelBean.getLabelId()).getLabelImage()});
			}
		}
		labelService.updateLabelImage(labelBean);
		return "";
	}
	
	/**
	 * 修改官网首页展示方式
	 * @param label
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/updateShowWay")
	public String updateShowWay(LabelBean label, Model model, HttpServletRequest request) throws Exception {
		boolean isSuccess = false;
		// Only index display is restricted, so that at most one label of a given type may have it.
		if(label.getShowWay() == LabelConstants.LABEL_SHOW_WAY_INDEX){
			LabelBean labelQuery = new LabelBean();
			labelQuery.setLabelType(label.getLabelType());
			labelQuery.setShowWay(label.getShowWay());
			List<LabelBean> findLabelList = labelService.findLabelList(labelQuery);
			if (PropertyUtil.objectNotEmpty(findLabelList)) {
				for (LabelBean found : findLabelList) {
					// A match with the same labelId is the label being edited and is allowed; any
					// other match rejects the change. For example, setting label 5 to index while
					// label 7 of that type already has it returns a warning with isSuccess false
					// and saves nothing. A null labelId treats every match as a conflict.
					if (label.getLabelId() == null || !label.getLabelId().equals(found.getLabelId())) {
						ClientMessage.addClientMessage(model, "温馨提示", "已经存在一个首页显示,不能同时存在多个", ClientMessage.severity_level.warning);
						model.addAttribute("isSuccess", isSuccess);
						return "";
					}
				}
			}
		}
		// This is reached for any other show way, or when no conflicting label was found; only
		// this path saves and reports success.
		labelService.updateLabel(label);
		isSuccess = true;
		model.addAttribute("isSuccess", true);
		ClientMessage.addOptSuccessClientMessage(model);
		return "";
	}
	
}
