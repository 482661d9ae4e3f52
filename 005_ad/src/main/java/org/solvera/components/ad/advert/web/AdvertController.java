/*
 * Serves the workbench advert screens and an image upload. The CRUD handlers delegate to the
 * advert service, which notifies its observable after each add, update and delete. They return an
 * empty view name and put their results in the query or the model. preAdd and findAdvert generate
 * tokens whose verifymethod names the addAdvert and updateAdvert POSTs, which verify them.
 * uploadImage stages the multipart file on local disk, saves it as an attachment stamped with the
 * session user, deletes the staged copy and returns the attachment id.
 */
package org.solvera.components.ad.advert.web;

import java.io.File;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.ad.advert.bean.AdvertBean;
import org.solvera.components.ad.advert.bean.AdvertQuery;
import org.solvera.components.ad.advert.service.IAdvertService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * Title:AdvertController
 * </p>
 * <p>
 * Description:广告控制器类
 * </p>
 */
@Controller("org.solvera.components.ad.advert.web.AdvertController")
@RequestMapping("/workbench/advert")
@ModuleResource(name = "广告管理", code = "advert")
public class AdvertController {

	Log logger = LogFactory.getLog(getClass());

	/**
	 * 广告服务接口对象
	 */
	@Autowired
	@Qualifier("org.solvera.components.ad.advert.service.impl.AdvertServiceImpl")
	private IAdvertService advertService;

	/**
	 * 附件服务接口对象
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	
	/**
	 * 功能描述：分页查询
	 * 
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findAdvertList")
	@ModuleOperating(code = "advertlist-find", name = "列表查询")
	public String findList(@ModelQuery("query") AdvertQuery query,
			HttpServletRequest request, Model model) throws Exception {
		// The results are stored on the query object, not in the model.
		List<AdvertBean> resultList = advertService.findAdvertList(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 功能描述：预添加
	 * 
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/addAdvert")
	public String preAdd(Model model, HttpServletRequest request)
			throws Exception {
		AdvertBean advert = new AdvertBean();
		// A new advert form starts with the active flag set to 1.
		advert.setIsActive(1);
		model.addAttribute(advert);
		return "";
	}

	/**
	 * 功能描述：添加
	 * 
	 * @param advert
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/addAdvert", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "advertlist-manage", name = "新增")
	public String addInfo(AdvertBean advert, Model model,
			HttpServletRequest request) throws Exception {
		AdvertBean result = advertService.addAdvert(advert);
		// The service returns a new bean around the same entity the DAO inserted, so any values
		// the insert writes onto that entity appear here.
		model.addAttribute(result);
		return "";
	}

	/**
	 * 功能描述：更新
	 * 
	 * @param advert
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateAdvert", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "advertlist-manage", name = "更新")
	public String updateInfo(AdvertBean advert, Model model,
			HttpServletRequest request) throws Exception {
		// The updated row count is discarded, and the model stays empty.
		advertService.updateAdvert(advert);
		return "";
	}

	/**
	 * 功能描述：批量删除
	 * 
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteAdvertByIds")
	@ModuleOperating(code = "advertlist-manage", name = "删除")
	public String deleteAdvertByIds(HttpServletRequest request, Model model)
			throws Exception {
		String[] ids = request.getParameterValues("ids");
		// With no ids parameter the value is null, so the service call and its listener
		// notification are skipped and no count is added.
		if (ids != null && ids.length > 0) {
			int delCol = advertService.deleteAdvert(ids);
			// Stored under Spring's derived name integer.
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 功能描述：单个查询
	 * 
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findAdvert")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/updateAdvert")
	@ModuleOperating(code = "advertlist-find", name = "查询")
	public String findAdvert(Model model, String id, HttpServletRequest request)
			throws Exception {
		AdvertBean advert = advertService.findAdvertById(id);
		// A missing advert leaves the model without an attribute instead of failing.
		if (advert != null) {
			model.addAttribute(advert);
		}
		return "";
	}
	
	/**
	 * 
	 * 功能描述：上传图片
	 * @param file
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
    @ClientSuccessMessage
    @RequestMapping("/uploadImage")
    public String uploadImage(MultipartFile file,Model model, HttpServletRequest request) throws Exception{
       // The session user supplies the uploader id and name stamped on the attachment.
       SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
		AttachmentBean attachmentBean = new AttachmentBean();
		// A fresh random group id on each call puts each upload in its own attachment group.
		attachmentBean.setAttach_group_id(UUID.randomUUID().toString());
		// The upload time is recorded as epoch milliseconds.
		attachmentBean.setUpload_time(System.currentTimeMillis());
		attachmentBean.setUploaduserid(authUser.getSwbUserId());
		attachmentBean.setUploadusername(authUser.getUserName());
		attachmentBean.setIsactive(1);
		//声明保存文件的地址，只取上传文件名本身，不含路径
		String fileName = new File(String.valueOf(file.getOriginalFilename())).getName();
		// The upload is staged under its bare file name in its own folder inside the JVM temp directory.
		File stageDir = new File(System.getProperty("java.io.tmpdir"), UUID.randomUUID().toString());
		// A random folder for each request keeps two uploads named a.png from overwriting each
		// other, since both keep the bare name.
		stageDir.mkdirs();
		String filePath = stageDir.getPath() + File.separator + fileName;
		File target = new File(filePath);
		try {
			//保存文件为target文件
			file.transferTo(target);
			// The attachment must be saved from the staged path before the finally block deletes
			// the file; if transferTo throws, nothing is saved and the exception propagates after
			// cleanup.
			attachmentService.saveAttachment(attachmentBean,target.getPath());
		} finally {
			// The staged file and its folder are removed when the request ends.
			target.delete();
			// File.delete removes a directory only when it is empty, so the staged file has to go
			// first.
			stageDir.delete();
		}
		// This method never sets attachid, so the value put in the model, under Spring's name
		// string, is whatever saveAttachment left on the bean.
		model.addAttribute(attachmentBean.getAttachid());
		return "";
    }
}
