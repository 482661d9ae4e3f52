/*
 * Handles web requests for album pictures under /workbench/albumpicture: listing by query,
 * preparing an empty form, saving, deleting by IDs and viewing one picture. Each handler calls the
 * picture service, puts its result on the model and returns an empty view name. preAdd and
 * findAlbumPicture carry a WebToken GENERATE annotation naming the save path, the only POST-only
 * endpoint here, as its verify method. Saving stamps the uploader from the session user and the
 * current time before choosing between update and insert.
 */
package org.solvera.components.gtclasses.album.picture.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.album.picture.bean.AlbumPictureBean;
import org.solvera.components.gtclasses.album.picture.bean.AlbumPictureQuery;
import org.solvera.components.gtclasses.album.picture.service.IAlbumPictureService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @ClassName: AlbumPictureController
 * @Description: 相册照片表Controller控制器
 */
@RequestMapping("/workbench/albumpicture")
@Controller("org.solvera.components.gtclasses.album.picture.web.AlbumPictureController")
@ModuleResource(name = "相册照片管理", code = "albumpicture")
public class AlbumPictureController {

	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.album.picture.service.impl.AlbumPictureServiceImpl")
	private IAlbumPictureService albumPictureService;

	/**
	 * 前台显示时间统一
	 * 
	 * @param request
	 * @param binder
	 * @throws Exception
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// Date parameters bind from the yyyy-MM-dd pattern, and the true flag lets an empty value
		// bind as null instead of failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 相册中相册照片列表页（分页）
	 * 
	 * @param albumPictureQuery
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findAlbumPictureList")
	@ModuleOperating(code = "albumpicture.find", name = "列表查询", type = OperatingType.FindList)
	public String findList(
			@ModelQuery("query") AlbumPictureQuery albumPictureQuery,
			HttpServletRequest request, Model model) throws Exception {
		// The query carries its filters and paging; the found list goes both onto the query and
		// onto the model under resultList.
		List<AlbumPictureBean> resultList = albumPictureService
				.findAlbumPictureList(albumPictureQuery);
		albumPictureQuery.setResultList(resultList);
		model.addAttribute("resultList", resultList);
		return "";
	}

	/**
	 * 编辑页面展示
	 * 
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateAlbumPicture")
	public String preAdd(Model model, HttpServletRequest request)
			throws Exception {
		// The new bean wraps an empty entity, so the form starts with every picture field null.
		AlbumPictureBean albumPicture = new AlbumPictureBean();
		model.addAttribute(albumPicture);
		return "";
	}

	/**
	 * 相册中添加图片
	 * 
	 * @param albumPicture
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateAlbumPicture", method = RequestMethod.POST)
	@ModuleOperating(code = "albumpicture.manage", name = "新增或更新", type = OperatingType.Save)
	public String saveOrUpdateInfo(
			@Valid(throwException = true) AlbumPictureBean albumPicture,
			Model model, HttpServletRequest request) throws Exception {
		
		// 获取当前登录的用户id，即上传人id
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute(
				"_$CURRENT_SWB_USER$_");
		// The session attribute must hold a logged-in user; if it is missing, thisUser is null and
		// this line throws NullPointerException before anything is saved.
		albumPicture.setUploadUserId(thisUser.getSwbUserId());
		// 上传的时间
		albumPicture.setUploadTime(new Date());
		// 将文件名字赋值给照片标题
		if (PropertyUtil.objectNotEmpty(albumPicture.getPictureName())) {
			String pictureName = albumPicture.getPictureName();
			// Strips only the last extension: "photo.jpg" becomes "photo", "a.b.png" becomes
			// "a.b", and ".png" becomes an empty name, while a name with no dot is kept.
			int dotIndex = pictureName.lastIndexOf(".");
			if (dotIndex >= 0) {
				String newName = pictureName.substring(0, dotIndex);
				albumPicture.setPictureName(newName);
			}
		}
		String albumPictureId = albumPicture.getAlbumPictureId();
		// A whitespace-only ID counts as new, so "  " goes to insert rather than update.
		if (albumPictureId != null && !"".equals(albumPictureId.trim())) {
			albumPictureService.updateAlbumPicture(albumPicture);
		} else {
			// Only the insert path puts its result on the model; an update reports nothing back.
			AlbumPictureBean result = albumPictureService
					.addAlbumPicture(albumPicture);
			model.addAttribute(result);
		}

		return "";
	}

	/**
	 * 相册中删除照片信息
	 * 
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteAlbumPictureByIds")
	@ModuleOperating(code = "albumpicture.manage", name = "删除", type = OperatingType.Delete)
	public String deleteAlbumPictureByIds(HttpServletRequest request, Model model)
			throws Exception {
		// 获取需要删除的所有id
		String[] ids = request.getParameterValues("ids");
		// With no ids parameter the service is never called and the model gets no count.
		if (ids != null && ids.length > 0) {
			// delCol is the count the DAO returns, added to the model under its default attribute
			// name.
			int delCol = albumPictureService.deleteAlbumPicture(ids);
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 查看某相册照片信息
	 * 
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findAlbumPicture")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateAlbumPicture")
	@ModuleOperating(code = "albumpicture.find", name = "查询", type = OperatingType.Find)
	public String findAlbumPicture(Model model, String id,
			HttpServletRequest request) throws Exception {
		// The id comes straight from the request; when no row is found the model is left without a
		// picture rather than holding null.
		AlbumPictureBean albumPicture = albumPictureService
				.findAlbumPictureById(id);
		if (albumPicture != null) {
			model.addAttribute(albumPicture);
		}
		return "";
	}

}
