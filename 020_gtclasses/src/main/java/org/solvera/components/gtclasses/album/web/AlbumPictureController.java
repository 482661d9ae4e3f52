/*
 * Spring MVC handlers for class-album pictures under /workbench/albumpicture. They list pictures
 * through the picture service, hand out a blank or stored bean together with a generated web
 * token, save or update a bean on POST once that token is verified, delete a batch of ids, and
 * store an uploaded file. Every handler returns an empty view name and passes results through the
 * Model or the query object. Save and upload read the current user from the session attribute
 * "_$CURRENT_SWB_USER$_", so both need a logged-in session.
 */
package org.solvera.components.gtclasses.album.web;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.album.bean.AlbumPictureBean;
import org.solvera.components.gtclasses.album.bean.AlbumPictureQuery;
import org.solvera.components.gtclasses.album.bean.UploadAlbumPic;
import org.solvera.components.gtclasses.album.service.IAlbumPictureService;
import org.solvera.components.mediaservices.MediaServicesTempFileUtils;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 班级相册照片
 */
@RequestMapping("/workbench/albumpicture")
@Controller("org.solvera.components.gtclasses.album.web.AlbumPictureController")
@ModuleResource(name = "相册照片管理", code = "albumpicture")
public class AlbumPictureController {

	Log logger = LogFactory.getLog(this.getClass());

	@Autowired()
	@Qualifier("org.solvera.components.gtclasses.album.service.impl.AlbumPictureServiceImpl")
	private IAlbumPictureService albumPictureService;

	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// Date fields bound from request parameters are parsed as yyyy-MM-dd, and the true flag
		// lets an empty value bind as null instead of failing binding.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 班级相册照片列表
	 * 
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findAlbumPictureList")
	public String findList(AlbumPictureQuery query,
			HttpServletRequest request, Model model) throws Exception {
		// The found list travels back on the query object itself, not as a separate model
		// attribute.
		List<AlbumPictureBean> resultList = albumPictureService
				.findAlbumPictureList(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 添加班级相册照片，请求页面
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
		AlbumPictureBean albumPicture = new AlbumPictureBean();
		// Added without a name, so Spring derives the attribute name from the class, giving
		// "albumPictureBean".
		model.addAttribute(albumPicture);
		return "";
	}

	/**
	 * 保存或者添加 班级相册照片
	 * 
	 * @param albumPicture
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateAlbumPicture", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String saveOrUpdateInfo(
			@org.solvera.core.web.validator.Valid(throwException = true) AlbumPictureBean albumPicture,
			Model model, HttpServletRequest request) throws Exception {
		// If the session holds no user under this key, thisUser is null and the next line throws
		// NullPointerException.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute(
				"_$CURRENT_SWB_USER$_");
		albumPicture.setUploadUserId(thisUser.getSwbUserId());
		// Uploader and upload time are stamped on every save, so an update also overwrites the
		// earlier values.
		albumPicture.setUploadTime(new Date());
		if (PropertyUtil.objectNotEmpty(albumPicture.getPictureName())) {
			String pictureName = albumPicture.getPictureName();
			// Only the text after the last dot is cut: "a.b.jpg" becomes "a.b", ".jpg" becomes "",
			// and a name without a dot is kept unchanged.
			int dotIndex = pictureName.lastIndexOf(".");
			if (dotIndex >= 0) {
				String newName = pictureName.substring(0, dotIndex);
				albumPicture.setPictureName(newName);
			}
		}
		String albumPictureId = albumPicture.getAlbumPictureId();
		// A null, empty or whitespace-only id means a new record; only the add branch puts the
		// saved bean into the model.
		if (albumPictureId != null && !"".equals(albumPictureId.trim())) {
			albumPictureService.updateAlbumPicture(albumPicture);
		} else {
			AlbumPictureBean result = albumPictureService
					.addAlbumPicture(albumPicture);
			model.addAttribute(result);
		}
		return "";
	}

	/**
	 * 根据ID批量删除班级相册照片
	 * 
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteAlbumPictureByIds")
	@ModuleOperating(code = "albumpicture.manage", name = "删除", type = OperatingType.Delete)
	public String deleteAlbumPictureByIds(HttpServletRequest request,
			Model model) throws Exception {
		// Collects every "ids" value, so ids=1&ids=2 gives {"1","2"}; without the parameter
		// nothing is deleted and the model stays empty.
		String[] ids = request.getParameterValues("ids");
		if (ids != null && ids.length > 0) {
			int delCol = albumPictureService.deleteAlbumPicture(ids);
			// The deleted-row count goes into the model under the Spring-derived name "integer".
			model.addAttribute(delCol);
		}

		return "";
	}

	/**
	 * 根据ID返回一条班级相册照片记录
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
	public String findAlbumPicture(Model model, String id,
			HttpServletRequest request) throws Exception {
		AlbumPictureBean albumPicture = albumPictureService.findAlbumPictureById(id);
		// When no record matches, the model is left empty rather than holding a null bean.
		if (albumPicture != null) {
			model.addAttribute(albumPicture);
		}
		return "";
	}

	/**
	 * 上传附件
	 * 
	 * @param file
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/upload")
	@ClientSuccessMessage
	public String uploadAttachment(MultipartFile file, String w, String h,
			AlbumPictureBean albumPicture, HttpServletRequest request,
			HttpServletResponse response, Model model) throws Exception {
		// Declared outside the try so the finally block can remove the temp file even when the
		// transfer or the service call throws.
		File createTempFile = null;
		try {
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession()
					.getAttribute("_$CURRENT_SWB_USER$_");
			String groupId = request.getParameter("groupId");
			// MultipartFile.getName gives the form field name; for a commons-backed upload it is
			// replaced by the client-sent file name, which then names the temp file.
			String fileName = file.getName();
			if (file instanceof CommonsMultipartFile) {
				CommonsMultipartFile commonsFile = (CommonsMultipartFile) file;
				fileName = commonsFile.getFileItem().getName();
			}
			createTempFile = MediaServicesTempFileUtils.createTempFile(fileName);
			file.transferTo(createTempFile);
			// Bundles the temp file, the raw w and h strings, the bound bean, groupId and the
			// user's entity id (not the swbUserId used when saving) for the service.
			UploadAlbumPic albumPic = new UploadAlbumPic(createTempFile, w, h,
					albumPicture, groupId, thisUser.getEntityID());
			albumPictureService.addAlbumPicture(albumPic);
			// The attachment id is read back from the bean inside the wrapper, so it depends on
			// the service filling pictureAttachId.
			model.addAttribute("attachId", albumPic.getAlbumPicture()
					.getPictureAttachId());
		} finally {
			// Runs on success and on failure, so the temp copy never outlives the request.
			if (createTempFile != null && createTempFile.exists()) {
				createTempFile.delete();
			}
		}
		return "";
	}

}
