/*
 * Exposes the workbench endpoints for managing app version records and their uploaded attachments.
 * Most handlers delegate to the app version service and then fill the passed JsonObject with a
 * success flag, data and message, returning an empty string in every case. Read handlers turn the
 * stored epoch-millisecond update_time into a "yyyy-MM-dd HH:mm:ss" string before returning it.
 * insert does the reverse on input. Upload hands each file to the attachment service through a
 * temporary directory. deleteVersion removes a version's incremental and total attachments before
 * deleting the version itself.
 */
package org.solvera.components.appversion.web;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.appversion.service.AppVersionBean;
import org.solvera.components.appversion.service.AppVersionQueryBean;
import org.solvera.components.appversion.service.IAppVersionService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.JsonObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;

@Controller("org.solvera.components.appversion.web.AppVersionController")
@RequestMapping(value = "/workbench/appversion")
@ModuleResource(name = "APP版本管理", code = "appversion")
public class AppVersionController {
	//日志
	private final Log logger = LogFactory.getLog(this.getClass());

	//APP版本服务
	@Autowired
	@Qualifier("org.solvera.components.appversion.service.impl.AppVersionServiceImpl")
	private IAppVersionService appVersionService;

	/**
	 * Attachment service used by upload and deleteVersion to store and remove files.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService defaultattachmentService;


	@RequestMapping(value = "/insert")
	@ModuleOperating(code = "appversionlist-manage", name = "新增", type = OperatingType.Save)
	public String insert(AppVersionBean appVersionBean,
						 JsonObject result) {
		// Any exception, including a malformed date string, is caught here and reported as 操作失败
		// with empty data.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// A null or empty update_time_str leaves update_time as it was bound from the request.
			if (appVersionBean.getUpdate_time_str() != null && !"".equals(appVersionBean.getUpdate_time_str())) {
				// Parses the submitted text in the JVM default time zone and stores it as epoch
				// milliseconds. Text that does not match the pattern throws ParseException, which
				// skips the insert.
				appVersionBean.setUpdate_time(sdf.parse(appVersionBean.getUpdate_time_str()).getTime());
			}
			// Whatever the client sent for silent installation, it is overwritten with 0 before
			// saving.
			appVersionBean.setIs_silent_installation(0);//默认非静默安装
			appVersionService.insert(appVersionBean);
			result.setData(appVersionBean != null ? appVersionBean : "");
			result.setSuccess(true);
			result.setMessage("操作成功！");
		} catch (Exception e) {
			e.printStackTrace();
			result.setData("");
			result.setSuccess(false);
			result.setMessage("操作失败！");
		}
		return "";
	}

	@RequestMapping(value = "/find")
	public String find(String version_id,
					   JsonObject result) {
		try {
			AppVersionBean avb = appVersionService.findByID(version_id);

			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// SimpleDateFormat formats in the JVM default time zone, so the string depends on
			// server settings. A missing record or a missing time simply skips this step.
			if(avb != null && avb.getUpdate_time() != null){
				avb.setUpdate_time_str(sdf.format(new Date(avb.getUpdate_time())));
			}

			result.setSuccess(true);
			// An unknown id still reports success, with an empty string as data.
			result.setData(avb != null ? avb : "");
		} catch (Exception e) {
			result.setSuccess(false);
			result.setData("");
			result.setMessage(e.getMessage());
		}
		return "";
	}

	@RequestMapping(value = "/update")
	@ModuleOperating(code = "appversionlist-manage", name = "修改/启用/停用", type = OperatingType.Update)
	public String update(AppVersionBean appVersionBean,
						 JsonObject result) {
		try {
			// The bean is passed to the service unchanged; no date parsing or default values are
			// applied here, unlike insert and save.
			appVersionService.update(appVersionBean);
			result.setSuccess(true);
			result.setData(appVersionBean != null ? appVersionBean : "");
		} catch (Exception e) {
			e.printStackTrace();
			result.setSuccess(false);
			result.setData("");
			result.setMessage(e.getMessage());
		}
		return "";
	}

	@RequestMapping(value = "/delete")
	@ModuleOperating(code = "appversionlist-manage", name = "删除", type = OperatingType.Delete)
	public String delete(String[] version_ids,
						 JsonObject result) {
		try {
			// A null id array counts as success with nothing deleted.
			if (version_ids != null) {
				// Ids are deleted one at a time, so an exception stops the loop at that id. Ids
				// before it have already been passed to delete.
				for (String version_id : version_ids) {
					appVersionService.delete(version_id);
				}
			}
			result.setSuccess(true);
		} catch (Exception e) {
			e.printStackTrace();
			result.setSuccess(false);
			result.setData("");
			result.setMessage(e.getMessage());
		}
		return "";
	}



	/**
	 * <li>说明：获取同一类型的最新的app版本
	 * <li>开放权限
	 * @param appVersionQueryBean 查询Bean（App类型）
	 * @param result
	 * @return
	 */
	@RequestMapping(value = "/open/type")
	public String getLastAppVersionByType(AppVersionQueryBean appVersionQueryBean,
										  JsonObject result) {
		// Any exception is reported with its own message instead of a fixed text.
		try {
			AppVersionBean avb = appVersionService.getLastAppVersionByType(appVersionQueryBean.getSearch_app_type());

			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if(avb != null && avb.getUpdate_time() != null){
				avb.setUpdate_time_str(sdf.format(new Date(avb.getUpdate_time())));
			}

			result.setSuccess(true);
			// If no version of that type is found, this still reports success with empty data.
			result.setData(avb != null ? avb : "");
		} catch (Exception e) {
			e.printStackTrace();
			result.setSuccess(false);
			result.setData("");
			result.setMessage(e.getMessage());
		}
		return "";
	}

	/**
	 * <li>说明：根据版本号获取同一类型的最新的app版本
	 * <li>开放权限
	 * @param appVersionQueryBean 查询Bean（App类型、版本号）
	 * @param result
	 * @return
	 */
	@RequestMapping(value = "/open/num")
	public String getLastAppVersionByNumber(AppVersionQueryBean appVersionQueryBean,
											JsonObject result) {
		try {
			// Looks up by both type and version number; the null handling matches /open/type.
			AppVersionBean avb = appVersionService.getLastAppVersionByNumber(appVersionQueryBean.getSearch_app_type(), appVersionQueryBean.getSearch_version_number());

			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if(avb != null && avb.getUpdate_time() != null){
				avb.setUpdate_time_str(sdf.format(new Date(avb.getUpdate_time())));
			}

			result.setSuccess(true);
			result.setData(avb != null ? avb : "");
		} catch (Exception e) {
			e.printStackTrace();
			result.setSuccess(false);
			result.setData("");
			result.setMessage(e.getMessage());
		}
		return "";
	}

	/**
	 * <li>说明：根据版本编号获取同一类型的最新的app版本
	 * <li>开放权限
	 * @param appVersionQueryBean 查询Bean（App类型、版本编号）
	 * @param result
	 * @return
	 */
	@RequestMapping(value = "/open/code")
	public String getLastAppVersionByCode(AppVersionQueryBean appVersionQueryBean,
										  JsonObject result) {
		try {
			// Unlike /open/type and /open/num, a null result here is treated as "already newest"
			// and reported as a failure.
			AppVersionBean avb = appVersionService.getLastAppVersionByCode(appVersionQueryBean.getSearch_app_type(), appVersionQueryBean.getSearch_version_code());
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (avb != null) {
				if(avb.getUpdate_time() != null){
					avb.setUpdate_time_str(sdf.format(new Date(avb.getUpdate_time())));
				}
				result.setSuccess(true);
				result.setData(avb != null ? avb : "");
			} else {
				// The message 当前已是最新版本 tells the caller there is nothing newer than its version
				// code.
				result.setData("");
				result.setSuccess(false);
				result.setMessage("当前已是最新版本");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setData("");
			result.setSuccess(false);
			result.setMessage(e.getMessage());
		}
		return "";
	}

    /**
     * <li>说明：查询所有APP版本列表
     * @param appVersionQueryBean  查询Bean
     * @param request 请求数据
     * @return
     */
    @RequestMapping(value = "/findList")
    public String findAppVersionList(AppVersionQueryBean appVersionQueryBean,
                                     HttpServletRequest request) {
        if (appVersionQueryBean == null) {
            appVersionQueryBean = new AppVersionQueryBean();
        }
        // Paging values come straight from the raw request parameters. For example, page=2 and
        // limit=10 give currentPage 2 and pageSize 10.
        String page = request.getParameter("page");
        String limit = request.getParameter("limit");
        // Parsing happens before the try block, so a non-numeric page or limit throws
        // NumberFormatException out of this handler. A missing parameter leaves the bean's
        // default.
        if (page != null) {
            appVersionQueryBean.setCurrentPage(Integer.parseInt(page));
        }
        if (limit != null) {
            appVersionQueryBean.setPageSize(Integer.parseInt(limit));
        }
        try {
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<AppVersionBean> appVersionBeanList = appVersionService.findListByPage(appVersionQueryBean);
            // Each row's millisecond time is formatted in place, so the caller gets both fields.
            // Rows without a time keep a null string.
            if(appVersionBeanList != null && appVersionBeanList.size()>0) {
            	for(AppVersionBean avb:appVersionBeanList) {
            		if(avb.getUpdate_time()!=null) {
            			avb.setUpdate_time_str(sdf.format(new Date(avb.getUpdate_time())));
            		}
            	}
            }
            // The page is returned inside the query bean itself rather than through a JsonObject.
            appVersionQueryBean.setResultList(appVersionBeanList);
        } catch (Exception e) {
            // A failed query is only printed, so the bean is left without a result list.
            e.printStackTrace();
        }
        return "";
    }

	/**
	 * <li>说明：批量更改APP版本的状态
	 * @param version_ids 版本编号
	 * @param version_state 版本状态
	 * @param result json结果
	 * @return
	 */
	@RequestMapping(value = "/setstate")
	@ModuleOperating(code = "appversionlist-manage", name = "启用/停用", type = OperatingType.Update)
	public String updateState(String[] version_ids,
							  Integer version_state,
							  JsonObject result) {
		try {
			// The whole id array and the new state go to the service in one call; what an empty
			// array or a null state does is up to the service.
			appVersionService.updateState(version_ids, version_state);
			result.setSuccess(true);
			result.setData("");
		} catch (Exception e) {
			e.printStackTrace();
			result.setSuccess(false);
			result.setData("");
			result.setMessage(e.getMessage());
		}
		return "";
	}

	/**
	 * 保存APP版本
	 * @param appVersionBean APP版本
	 * @param result json结果
	 * @param model 实例模型
	 * @param request 请求数据
	 * @return
	 */
	@RequestMapping(value = "/save",method = RequestMethod.POST)
	@ModuleOperating(code = "appversionlist-manage", name = "新增", type = OperatingType.Save)
	public String save(AppVersionBean appVersionBean,
					   JsonObject result,
					   Model model,
					   HttpServletRequest request){

		try {
			// The timestamp is always the server's current time, ignoring any submitted
			// update_time_str, unlike insert.
			appVersionBean.setUpdate_time(System.currentTimeMillis());
			appVersionBean.setIs_silent_installation(0);//默认非静默安装
			appVersionService.save(appVersionBean);
			result.setData(appVersionBean != null ? appVersionBean : "");
			result.setSuccess(true);
			result.setMessage("操作成功！");
		} catch (Exception e) {
			e.printStackTrace();
			result.setData("");
			result.setSuccess(false);
			result.setMessage("操作失败！");
		}
		return "";
	}

	/**
	 * 上传
	 * @param file 上传的文件
	 * @param attachid 附件的id
	 * @param model 实例模型
	 * @param request 请求数据
	 * @throws Exception
	 * @return
	 */
	@RequestMapping(value = "/upload")
	public String upload(MultipartFile file,
						 String attachid,
						 Model model,
						 HttpServletRequest request) throws Exception{
		// Requests without a logged-in session user do nothing and return, with no error reported.
		SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
		if (authUser != null) {
			AttachmentBean attachmentBean = new AttachmentBean();
			// One random id names both the attachment group and a private temp subdirectory. This
			// keeps two uploads with the same file name from overwriting each other.
			String guid = UUID.randomUUID().toString();
			attachmentBean.setAttach_group_id(guid);
			attachmentBean.setUpload_time(System.currentTimeMillis());
			attachmentBean.setUploaduserid(authUser.getSwbUserId());
			attachmentBean.setUploadusername(authUser.getUserName());
			attachmentBean.setIsactive(1);
			// 只取文件名部分，防止路径穿越
			String originalFilename = file.getOriginalFilename();
			String fileName = originalFilename == null ? null : new File(originalFilename).getName();
			File tempDir = new File(System.getProperty("java.io.tmpdir"), guid);
			tempDir.mkdirs();
			// The file name has already been reduced to its last path segment, so the target stays
			// inside the per-upload directory.
			String filePath = tempDir.getPath() + File.separator + fileName;
			File target = new File(filePath);
			// The temp file exists only for the saveAttachment call. The finally block removes it
			// and its directory whether or not the save succeeded, and any exception then
			// propagates.
			try {
				file.transferTo(target);
				defaultattachmentService.saveAttachment(attachmentBean,target.getPath());
			} finally {
				target.delete();
				tempDir.delete();
			}
			// The attachment id is read from the bean after saveAttachment and placed in the model
			// under Spring's generated name.
			model.addAttribute(attachmentBean.getAttachid());
			// The previous attachment is deleted only after the new one has been stored. An upload
			// that throws before this point leaves the old attachment in place.
			if(PropertyUtil.objectNotEmpty(attachid)) {
				defaultattachmentService.deleteAttachment(new String[]{attachid});
			}
		}
		return "";
	}

    /**
	 * 删除
	 * @param version_ids 应用版本ID
	 * @param result 
	 * @return
	 */
	@RequestMapping(value = "/deleteVersion")
    @ModuleOperating(code = "appversionlist-manage", name="删除")
    public String deleteVersion(String[] version_ids,
                                JsonObject result){
        try {
            if (version_ids != null) {
                for (String version_id : version_ids) {
                    // The record is loaded first because its attachment ids are needed. Once the
                    // version row is deleted, the ids could no longer be read.
                    AppVersionBean avb = appVersionService.findByID(version_id);
                    if(avb != null && PropertyUtil.objectNotEmpty(avb.getAttachment_incremental())) {
                        defaultattachmentService.deleteAttachment(new String[]{avb.getAttachment_incremental()});
                    }
                    // Incremental and total packages are checked separately, so a version with
                    // only one of them deletes just that one.
                    if(avb != null && PropertyUtil.objectNotEmpty(avb.getAttachment_total())) {
                        defaultattachmentService.deleteAttachment(new String[]{avb.getAttachment_total()});
                    }
                    // The row is deleted even when findByID returned null. A failure at any step
                    // stops the loop, and earlier ids have already been processed.
                    appVersionService.delete(version_id);
                }
            }
            result.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            result.setSuccess(false);
            result.setData("");
            result.setMessage(e.getMessage());
        }
        return "";
    }
}
