/*
 * Spring MVC controller for a class's learning materials: it lists, saves, uploads and deletes
 * them, attaches existing resources, and streams the underlying resource files to the client. Most
 * handlers pass request data to the class learn resource service and put the result into the model
 * or the bound query, returning an empty view name. Downloads look up the basic resource record,
 * pick a way to stream it by resource type, then raise its download count. For picture resources,
 * every attachment is copied into a temp directory made for that request and zipped into a temp
 * file, and both are deleted in a finally block. Saving is guarded by a web token that preAdd and
 * findClassLearnResource generate.
 */
package org.solvera.components.gtclasses.learnresource.web;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.solvera.components.gtattachment.StringUtils;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclasses.learnresource.bean.ClassLearnResourceBean;
import org.solvera.components.gtclasses.learnresource.bean.ClassLearnResourceQuery;
import org.solvera.components.gtclasses.learnresource.service.IClassLearnResourceService;
import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean;
import org.solvera.components.resource.resourceadmin.service.IResourceBasicService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModelQuery;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * 班级学习资料管理
 *
 *
 */
@Controller("org.solvera.components.gtclasses.learnresource.web.ClassLearnResourceController")
@RequestMapping(value = "/workbench/classlearnresource")
@ModuleResource(name = "班级学习资料管理",code = "classlearnresource")
public class ClassLearnResourceController {

	Log logger = LogFactory.getLog(this.getClass());
	/**
	 * Each service field is wired to one named implementation bean through its qualifier, not by
	 * type alone.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.learnresource.service.impl.ClassLearnResourceServiceImpl")
	private IClassLearnResourceService classLearnResourceService;
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	@Autowired
	@Qualifier("org.solvera.components.resource.resourceadmin.service.impl.ResourceBasicServiceImpl")
	private IResourceBasicService resourceBasicService;

	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// Date fields bind from yyyy-MM-dd text; with allowEmpty set to true, an empty string
		// binds to null instead of failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 获取班级学习资料列表
	 * @param model
	 * @return
	 */
	@RequestMapping("/findClassLearnResourceList")
	@ClientSuccessMessage
	public String findList(@ModelQuery(value = "query")ClassLearnResourceQuery query, HttpServletRequest request, Model model) throws Exception{
		// The results go onto the query object bound as "query" rather than into the model under
		// their own name.
		List<ClassLearnResourceBean> resultList = classLearnResourceService.findClassLearnResourceList(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	 * Generates the token that saveOrUpdateClassLearnResource later verifies, so a form must be
	 * opened here or through findClassLearnResource before it can be saved.
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle= WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateClassLearnResource")
	public String preAdd(Model model, HttpServletRequest request) throws Exception{
		ClassLearnResourceBean classLearnResource = new ClassLearnResourceBean();
		model.addAttribute(classLearnResource);
		return "";
	}

	/**
	 * 保存或修改班级学习资料信息
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/saveOrUpdateClassLearnResource",method=RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ClientSuccessMessage
	public String saveOrUpdateInfo(@Valid(throwException=true) ClassLearnResourceBean classLearnResource, Model model, HttpServletRequest request) throws Exception{
		String classLearnResourceId = classLearnResource.getResourceId();
		// An id that is null, empty or only whitespace means a new record. For example, " " goes
		// to add, while any non-blank id updates the existing row.
		if(classLearnResourceId!= null && !"".equals(classLearnResourceId.trim())){
			classLearnResourceService.updateClassLearnResource(classLearnResource);
		}else{
			ClassLearnResourceBean result = classLearnResourceService.addClassLearnResource(classLearnResource);
			// Only the add path puts the returned bean into the model; an update adds nothing.
			model.addAttribute(result);
		}
		return "";
	}

	/**
	 * 上传或更新班级学习资料文件
	 * @param model
	 * @return
	 */
	@RequestMapping("/uploadResourceFile")
	@ClientSuccessMessage
	public String uploadResourceFile(MultipartFile file, Model model, HttpServletRequest request) throws Exception{
		String classId=request.getParameter("classId");
		String title=request.getParameter("title");
		String resourceId=request.getParameter("resourceId");
		// Both classId and title are required in every case; otherwise the request fails with the
		// message in the else branch.
		if(PropertyUtil.objectNotEmpty(classId)&&PropertyUtil.objectNotEmpty(title)){
			// A file is required only when no resourceId is given, that is, when a new resource is
			// being created. When updating, a missing or empty file is passed on to
			// modifyResourceFile as it is.
			if((!PropertyUtil.objectNotEmpty(file) || file.isEmpty()) && !PropertyUtil.objectNotEmpty(resourceId)){
				logger.error("学习资料上传文件为空");
				throw new Exception("学习资料上传文件为空");
			}
			// The current user is read from a fixed session attribute key; its user name becomes
			// the upload user.
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
			ClassLearnResourceBean classResurce = null;
			// When updating, the stored record is loaded and its class, title, upload time, user
			// and type are overwritten; when creating, a fresh bean is filled in the same way.
			if(PropertyUtil.objectNotEmpty(resourceId)){
				classResurce = classLearnResourceService.findClassLearnResourceById(resourceId);
			}else{
				classResurce = new ClassLearnResourceBean();
			}
			classResurce.setClassId(classId);
			classResurce.setTitle(title);
			classResurce.setUploadTime(new Date());
			classResurce.setUploadUser(thisUser.getUserName());
			// Uploaded materials are always typed as OTHER_TYPE, which downloadResource streams
			// through the single-file path.
			classResurce.setResResType(ResourceConstant.OTHER_TYPE);
			classLearnResourceService.modifyResourceFile(classResurce,file);
			model.addAttribute(classResurce);
		}else{
			logger.error("资料名称及班级ID不能为空");
			throw new Exception("资料名称及班级ID不能为空");
		}

		return "";
	}

	/**
	 * 根据所传的批量ID批量删除班级学习资料
	 * @param model
	 * @return
	 */
	@RequestMapping("/deleteClassLearnResourceByIds")
	@ClientSuccessMessage
	public String deleteClassLearnResourceByIds(HttpServletRequest request, Model model) throws Exception{
		String[] ids = request.getParameterValues("ids");
		// With no ids parameter nothing is deleted and no count is put in the model.
		if(ids !=null && ids.length>0){
			// The service returns an int that is added to the model unchanged.
			int delCol = classLearnResourceService.deleteClassLearnResource(ids);
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 根据所传的ID打开相应的班级学习资料
	 * @param model
	 * @return
	 */
	@RequestMapping("/findClassLearnResource")
	@ClientSuccessMessage
	@WebToken(handle= WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateClassLearnResource")
	public String findClassLearnResource(Model model, String id, HttpServletRequest request) throws Exception{
		ClassLearnResourceBean classLearnResource = classLearnResourceService.findClassLearnResourceById(id);
		// An unknown id leaves the model without a bean, yet the call still returns normally.
		if (classLearnResource != null) {
			model.addAttribute(classLearnResource);
		}
		return "";
	}

    /**
     * 增加学习资料
     * @param model
     * @param request
     * @return
     */
    @RequestMapping("/addLearnResource")
    @ClientSuccessMessage
    public String addLearnResource(Model model, String classId ,String[] resIds,  HttpServletRequest request) throws Exception{
        // Passes the class id and the selected resource ids to the service, with null as its
        // second argument.
        classLearnResourceService.addClassLearnResourceByResId(classId,null,resIds);
        return "";
    }
    
    /**
     * 下载资源文件并累加下载次数
     * @param model
     * @param request
     * @return
     * @throws IOException 
     */
    @RequestMapping("/downloadResource")
    public void downloadResource(Model model,HttpServletRequest request,HttpServletResponse response,String resourceId) throws IOException{
    	// The resource row drives everything below: its download flag, its type, and the orgFileId
    	// used to find attachments.
    	ResourceBasicBean resource = resourceBasicService.findResourceBasicById(resourceId);
		// 2 表示不允许下载
		if(resource.getCanDownLoad().intValue() == ResourceConstant.CAN_DOWNLOAD_NO) return;
		AttachmentBean findAttachment = null;
		// This lookup by orgFileId serves video and other types directly, and is the fallback for
		// AICC and SCORM when their group lookup finds nothing.
		findAttachment = attachmentService.findAttachment(resource.getOrgFileId());
		response.setContentType("application/octet-stream");
		// Video and other resources are streamed as one file.
		if(resource.getResourceType()==ResourceConstant.VIDEO_TYPE||ResourceConstant.OTHER_TYPE==resource.getResourceType()){
			response.setContentType("video/mpeg; charset=utf-8");
			downloadSingleFile(request, response, findAttachment);
		} else if(resource.getResourceType()==ResourceConstant.AICC_TYPE||resource.getResourceType()==ResourceConstant.SCORM_TYPE){
			// For AICC and SCORM the first attachment of the group is used when the group has any
			// entries.
			List<AttachmentBean> attachList = attachmentService.getAttachmentByGroupType(resource.getOrgFileId(),null);
			if(PropertyUtil.objectNotEmpty(attachList)){
				findAttachment=attachList.get(0);
			}
			downloadSingleFile(request, response, findAttachment);
		} else if(ResourceConstant.PIC_TYPE==resource.getResourceType()){
			List<AttachmentBean> attachList = attachmentService.getAttachmentByGroupType(resource.getOrgFileId(),null);
			// Pictures are zipped together; an empty group sends nothing, yet the count below is
			// still raised.
			if(PropertyUtil.objectNotEmpty(attachList))
				downloadZipFile(request, response, attachList);
		}
		else if(ResourceConstant.DOC_TYPE==resource.getResourceType()){
	    	   // Documents are streamed through the attachment service rather than read from a
	    	   // local file, and any failure is rethrown as an IOException.
	    	   try {
	      			AttachmentBean attachmentBean = attachmentService.findAttachment(resource.getOrgFileId());
	       			response.reset();
	       			String  fileName=attachmentBean.getAttachname();
	       			response.setHeader("content-disposition", "attachment; filename="+StringUtils.toUtf8String(request, fileName));
	       			response.addHeader("Content-Length",  "" + attachmentBean.getAttachsize());
	       			response.setContentType("application/octet-stream");
	       			attachmentService.downloadAttachment(attachmentBean,response.getOutputStream());
	   			} catch (Exception e) {
	   				logger.error("Resource download failed", e);
	   				throw new IOException("Resource download failed", e);
	   			}
	    	}
    	// The count is raised for every resource that passes the download flag, including types
    	// that match no branch; an exception thrown above skips this update.
    	resource.setDownloadCount(resource.getDownloadCount() + 1);
    	resourceBasicService.updateResourceBasic(resource);
    }
    
    private void downloadZipFile(HttpServletRequest request,HttpServletResponse response,List<AttachmentBean> attachList) throws FileNotFoundException, IOException{
		// Copies every attachment into a temp directory first, so the zip can be built from local
		// files.
		List<File> tempFileList = fillMultTempFiles(attachList);
		// The client always receives the same fixed name, whatever the pictures are called.
		String tmpFileName = "multpic.zip";
		
		byte[] buffer = new byte[1024];
		// Each call writes the zip to its own new file in the temp directory.
		String strZipPath = File.createTempFile("multpic", ".zip").getPath();

		ZipOutputStream out = null;
		try {
			// createTempFile has already made an empty file with a unique name; this stream writes
			// over it.
			out = new ZipOutputStream(new FileOutputStream(strZipPath));
			for (int i = 0; i < tempFileList.size(); i++) {
				FileInputStream fis = new FileInputStream(tempFileList.get(i));
				// Each entry is named after its temp file, so duplicate attachment names appear in
				// the zip with the numeric prefix added in fillMultTempFiles, for example
				// 1_photo.jpg.
				out.putNextEntry(new ZipEntry(tempFileList.get(i).getName()));
				// 设置ZipEntry的编码格式
				out.setEncoding("GBK");
				// 进行写操作
				int len = 0;
				while ((len = fis.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
				out.closeEntry();
				fis.close();
			}
			// The zip must be closed, so that its central directory is written, before downFile
			// reads it back from disk.
			out.close();
			downFile(request, response, tmpFileName, strZipPath);
		} catch (Exception e) {
			logger.error("Zip download failed", e);
			throw new IOException("Zip download failed", e);
		} finally {
			if (null != out) {
				out.close();
			}
			// The temp zip is removed whether or not streaming succeeded.
			File tempZip = new File(strZipPath);
			if (tempZip.exists())
				tempZip.delete();
			for (File tempFile : tempFileList) {
				if (tempFile.exists())
					tempFile.delete();
				// Every temp file shares one work directory, which can only be deleted once it is
				// empty, so the attempt is repeated after each file and succeeds on the last pass.
				tempFile.getParentFile().delete();
			}
		}
    	
    }
    
    /**
	* 下载zip文件
	* 
	* @param response
	* @param path 服务器文件
	 * @throws IOException 
	*/
	private void downFile(HttpServletRequest request,
			HttpServletResponse response, String tmpFileName, String path) throws IOException {
		InputStream ins = null;
		BufferedInputStream bins = null;
		OutputStream outs = null;
		BufferedOutputStream bouts = null;
		try {
			File file = new File(path);
			// If the zip file is missing, nothing is written and no headers are set.
			if (file.exists()) {
				ins = new FileInputStream(path);
				bins = new BufferedInputStream(ins);
				outs = response.getOutputStream();
				bouts = new BufferedOutputStream(outs);
				response.setContentType("application/x-download");
				response.setHeader("Content-disposition", "attachment;filename="
						+StringUtils.toUtf8String(request, tmpFileName));

				int bytesRead = 0;
				byte[] buffer = new byte[8192];
				while ((bytesRead = bins.read(buffer, 0, 8192)) != -1) {
					bouts.write(buffer, 0, bytesRead);
				}
			}
		} finally {
			if (null != bouts) {
				// Buffered bytes are flushed before any stream is closed so the tail of the zip
				// reaches the response.
				bouts.flush();
			}
			if (null != ins) {
				ins.close();
			}
			if (null != bins) {
				bins.close();
			}
			if (null != outs) {
				outs.close();
			}
			if (null != bouts) {
				bouts.close();
			}
		}
	}
	private List<File> fillMultTempFiles(List<AttachmentBean> attachList)
			throws MalformedURLException, FileNotFoundException, IOException {
		List<File> tempFileList = new ArrayList<File>();
		// Each call writes into its own new directory under tmpdir, under each attachment's base
		// name. A repeated name within the group gets a numeric prefix so no attachment is lost.
		File workDir = File.createTempFile("multpic", "");
		if (!workDir.delete() || !workDir.mkdir()) {
			throw new IOException("Cannot create temp directory: " + workDir);
		}
		for (AttachmentBean att : attachList) {
			// Only the bare file name is kept; tempFileFor rejects names that do not resolve to a
			// file directly inside the temp directory.
			String baseName = tempFileFor(att.getAttachname()).getName();
			File tempFile = new File(workDir, baseName);
			// A clash adds a counter prefix. For three attachments named a.png the files become
			// a.png, 1_a.png and 2_a.png.
			for (int n = 1; tempFile.exists(); n++) {
				tempFile = new File(workDir, n + "_" + baseName);
			}
			attachmentService.downloadAttachment(att, new FileOutputStream(tempFile));
			tempFileList.add(tempFile);
		}
		return tempFileList;
	}
	private File tempFileFor(String attachName) throws IOException {
		File tempDir = new File(System.getProperty("java.io.tmpdir"));
		// Keeps only the last path part of the name; a null name becomes the text "null" through
		// String.valueOf.
		File tempFile = new File(tempDir, new File(String.valueOf(attachName)).getName());
		File parent = tempFile.getCanonicalFile().getParentFile();
		// The canonical parent must be the canonical temp directory itself; names such as ".."
		// resolve elsewhere and are rejected with an IOException.
		if (!tempDir.getCanonicalFile().equals(parent)) {
			throw new IOException("Invalid attachment name: " + attachName);
		}
		return tempFile;
	}
	private void downloadSingleFile(HttpServletRequest request,HttpServletResponse response,AttachmentBean findAttachment) throws MalformedURLException, IOException, FileNotFoundException{
		// reset drops any headers and content type set earlier, so only the headers set below go
		// out with the file.
		response.reset();
		String fileName=findAttachment.getAttachname();
		response.setHeader("content-disposition", "attachment; filename="+StringUtils.toUtf8String(request, fileName));
		// Content-Length comes from the stored attachment size, not from the file on disk.
		response.addHeader("Content-Length",  "" + findAttachment.getAttachsize());
		URL fileUrl = attachmentService.getFileUrl(findAttachment);
		InputStream in = null;
		ServletOutputStream os = response.getOutputStream();
		try {
			// The attachment is read from the local file behind its URL path; if that path is not
			// an existing regular file, the body stays empty even though the headers are already
			// set.
			File file = new File(fileUrl.getPath());
			if(file.exists()&&file.isFile()){
			in = new FileInputStream(file);
			IOUtils.copy(in, os);
			}
		} finally {
			if(in!=null) in.close();
			// The response stream is closed here too, so nothing can be written to the response
			// after this method returns.
			if(os!=null) os.close();
		}
	
	}

	/**
	 * 根据所传的ID获取相应的资源基本信息
	 * @param model
	 * @return
	 */
	@RequestMapping("/findResourceBasic")
	@ClientSuccessMessage
	public String findResourceBasic(Model model, String id, HttpServletRequest request) throws Exception{
		ResourceBasicBean resourceBasic = resourceBasicService.findResourceBasicById(id);
		// An unknown id adds nothing to the model and still returns normally.
		if (resourceBasic != null) {
			model.addAttribute(resourceBasic);
		}
		return "";
	}
}
