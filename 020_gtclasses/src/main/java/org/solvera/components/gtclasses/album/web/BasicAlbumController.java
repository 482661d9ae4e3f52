/*
 * Spring MVC handlers for class albums under /workbench/basicalbum. The list handler also builds
 * summary figures: it counts the albums found and asks the picture service how many pictures
 * belong to those albums. preAdd and findBasicAlbum generate a web token that the POST save
 * handler verifies. Save stamps the session user as creator, and delete removes a batch of ids.
 */
package org.solvera.components.gtclasses.album.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.album.bean.AlbumPictureQuery;
import org.solvera.components.gtclasses.album.bean.BasicAlbumBean;
import org.solvera.components.gtclasses.album.bean.BasicAlbumQuery;
import org.solvera.components.gtclasses.album.service.IAlbumPictureService;
import org.solvera.components.gtclasses.album.service.IBasicAlbumService;
import org.solvera.components.mediaservices.service.IImageServices;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.core.web.annotation.ModelQuery;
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

/**
 * 班级相册管理
 */
@RequestMapping("/workbench/basicalbum")
@Controller("org.solvera.components.gtclasses.album.web.BasicAlbumController")
@ModuleResource(name = "班级相册管理", code = "basicalbum")
public class BasicAlbumController {

	Log logger = LogFactory.getLog(this.getClass());

	@Autowired()
	@Qualifier("org.solvera.components.gtclasses.album.service.impl.BasicAlbumServiceImpl")
	private IBasicAlbumService basicAlbumService;
	
	@Autowired()
	private IImageServices imageServices;
	
	@Autowired()
	@Qualifier("org.solvera.components.gtclasses.album.service.impl.AlbumPictureServiceImpl")
	private IAlbumPictureService albumPictureService;

	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// Same yyyy-MM-dd date binding as the picture controller, with empty values bound as null.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 班级相册列表
	 * 
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findBasicAlbumList")
	public String findList(@ModelQuery("query") BasicAlbumQuery query,
			HttpServletRequest request, Model model) throws Exception {
		List<BasicAlbumBean> resultList = basicAlbumService.findBasicAlbumList(query);
		// With a null or empty result there are no album ids to count pictures for, so both totals
		// are set to 0 in the else branch.
		if (resultList != null && resultList.size() > 0) {
			List<String> albumIds = new ArrayList<String>();
			for (BasicAlbumBean bean : resultList) {
				albumIds.add(bean.getClassAlbumId());
			}
			// albumSum takes the count that the album query holds after the service call, not the
			// size of resultList.
			model.addAttribute("albumSum", query.getCount());
			AlbumPictureQuery albumPictureQuery = new AlbumPictureQuery();
			// Restricts the picture query to the listed albums; for three listed albums it counts
			// pictures across those three.
			albumPictureQuery.setQueryClassAlbumIds(albumIds.toArray(new String[0]));
			// The returned picture list is discarded; only the count left on albumPictureQuery is
			// used.
			albumPictureService.findAlbumPictureList(albumPictureQuery);
			model.addAttribute("pictureTotal", albumPictureQuery.getCount());
		}else{
			model.addAttribute("albumSum", 0);
			model.addAttribute("pictureTotal", 0);
		}
		query.setResultList(resultList);
		// The same list, possibly null, is exposed both on the query and as "resultList" in the
		// model.
		model.addAttribute("resultList", resultList);
		return "";
	}

	/**
	 * 添加班级相册，请求页面
	 * 
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateBasicAlbum")
	public String preAdd(Model model, HttpServletRequest request)
			throws Exception {
		BasicAlbumBean basicAlbum = new BasicAlbumBean();
		model.addAttribute(basicAlbum);
		return "";
	}

	/**
	 * 保存或者添加 班级相册
	 * 
	 * @param basicAlbum
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateBasicAlbum", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String saveOrUpdateInfo(
			@org.solvera.core.web.validator.Valid(throwException = true) BasicAlbumBean basicAlbum,
			Model model, HttpServletRequest request) throws Exception {
		String basicAlbumId = basicAlbum.getClassAlbumId();
		// Read from the session before the branch, so a missing user fails with
		// NullPointerException on both add and update.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		basicAlbum.setCreateUserId(thisUser.getSwbUserId());
		// Creator and creation time are overwritten on every save, including updates.
		basicAlbum.setCreateTime(new Date());
		// A blank or whitespace-only id is treated as new; only an added album is returned in the
		// model.
		if (basicAlbumId != null && !"".equals(basicAlbumId.trim())) {
			basicAlbumService.updateBasicAlbum(basicAlbum);
		} else {
			BasicAlbumBean result = basicAlbumService.addBasicAlbum(basicAlbum);
			model.addAttribute(result);
		}
		return "";
	}

	/**
	 * 根据ID批量删除班级相册
	 * 
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteBasicAlbumByIds")
	public String deleteBasicAlbumByIds(HttpServletRequest request, Model model) throws Exception {
		String[] ids = request.getParameterValues("ids");
		// Deletes nothing when no "ids" parameter is sent; otherwise the deleted count is added
		// under the name "integer".
		if (ids != null && ids.length > 0) {
			int delCol = basicAlbumService.deleteBasicAlbum(ids);
			model.addAttribute(delCol);
		}

		return "";
	}

	/**
	 * 根据ID返回一条班级相册记录
	 * 
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findBasicAlbum")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateBasicAlbum")
	public String findBasicAlbum(Model model, String id, HttpServletRequest request) throws Exception {
		BasicAlbumBean basicAlbum = basicAlbumService.findBasicAlbumById(id);
		// A missing album leaves the model without a bean.
		if (basicAlbum != null) {
			model.addAttribute(basicAlbum);
		}
		return "";
	}
}
