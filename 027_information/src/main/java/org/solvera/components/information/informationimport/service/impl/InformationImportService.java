/*
 * Validates and saves information records read from an import spreadsheet, together with their
 * cover pictures, videos and attachments taken from the upload temp folder. checkData runs
 * checkExcel, which passes every row through fillAndCheckExcelBean and then looks for titles that
 * are already in the database. Row checks cover duplicate titles, classification names mapped to
 * ids, loading the content, whether referenced files exist, and the pinned flag. Any failure
 * clears the flag on the row, and usually also on the shared FileImportDataBean, and adds a line
 * to that bean's running message. modifySingleExcel saves one row: it inserts the record, uploads
 * its media, and writes the media ids back. If any of this throws, it marks the transaction
 * rollback-only and rethrows.
 */
package org.solvera.components.information.informationimport.service.impl;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.information.InformationConstants;
import org.solvera.components.information.classification.entity.Classification;
import org.solvera.components.information.classification.service.IClassificationService;
import org.solvera.components.information.information.bean.InformationBean;
import org.solvera.components.information.information.service.IInformationService;
import org.solvera.components.information.informationimport.bean.InformationExcelBean;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.util.HtmlUtils;

/**
 * @Description: 资源管理导入处理service
 */
@Service("informationInfo")
public class InformationImportService extends DealDataAbstract{

	@Autowired
	@Qualifier("org.solvera.components.information.information.service.impl.InformationServiceImpl")
	private IInformationService informationService;

	@Autowired
	@Qualifier("org.solvera.components.information.classification.service.impl.ClassificationServiceImpl")
	private IClassificationService classificationService;

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	/**
	 * Video files go to this media service, while pictures and attachments go to
	 * attachmentService.
	 */
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
	private IMediaServices mediaServices;

	/* (non-Javadoc)
	 * 实现检测excelBean，设置导入操作结果
	 * @see org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract#checkData(org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean)
	 */
	@Override
	public boolean checkData(FileImportDataBean fileImportDataBean) {
		//填充修改excel中的数据，校验
		checkExcel(fileImportDataBean);
		// Returns the import-wide flag that the checks clear, so one bad row makes the whole
		// result false even when every other row passes.
		return fileImportDataBean.isExcuteFlag();
	}

	/**
	 * 
	 * @Description：插入数据到数据库 
	 * @param fileImportDataBean
	 * @param thisUser
	 * @param currentDate
	 * @param informationExcelBean 
	 * @throws Exception 
	 */
	private void saveInformationToDB(FileImportDataBean fileImportDataBean,SwbAuthUser thisUser,Date currentDate,InformationExcelBean informationExcelBean) throws Exception{
		//获取InformationBean对象
		InformationBean information =null;
		//填充InformationBean对象
		information = fillInformation(fileImportDataBean, thisUser, currentDate, informationExcelBean);
		// The insert must come first: the picture, video and attachment steps all read the id from
		// this bean after addInformation and attach their ids to that record.
		try {
			//插入InformationBean
			informationService.addInformation(information);
			//上传资源封面图片,填充当前的封面图片id
			uploadInformationPic(fileImportDataBean, informationExcelBean, information);
			//上传视频
			String informationId = information.getInformationId();
			// The video and attachment steps return early when this id is empty, so a record left
			// without an id gets no media from them.
			uploadInformationVideo(fileImportDataBean, informationExcelBean, informationId);
			//上传附件
			uploadInforamationAtt(fileImportDataBean, informationExcelBean, informationId);
		} catch (Exception e) {
			//添加单条数据的导入结果为失败
			informationExcelBean.setExcuteFlag(false);
			//标识当前的导入结果为失败
			fileImportDataBean.setExcuteFlag(false);
			//拼接原因
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("标题为["+informationExcelBean.getTitle()+"]的资讯插入失败<br/>"));
			// Rethrown so that modifySingleExcel can roll back. A failed upload has already added
			// its own message, so it ends up with two lines, for example "附件上传失败" followed by
			// "资讯插入失败".
			throw e;
		} 
	}

	/**
	 * 上传资讯的附件
	 * @Description： 
	 * @param fileImportDataBean
	 * @param informationExcelBean
	 * @param informationId 
	 * @throws Exception 
	 */
	private void uploadInforamationAtt(FileImportDataBean fileImportDataBean,
			InformationExcelBean informationExcelBean, String informationId) throws Exception {
		// Nothing to do when the row lists no attachments or the record has no id.
		if(!PropertyUtil.objectNotEmpty(informationExcelBean.getAttPaths()) || !PropertyUtil.objectNotEmpty(informationId)){
			return;
		}
		//生成附件组id
		String groupId = UUID.randomUUID().toString();
		// Every attachment of one row shares groupId. For example, "a.pdf,b.doc" gives two
		// attachments in one group. Parts are not trimmed, so in "a.pdf, b.doc" the second path
		// starts with a space.
		String[] attPath = informationExcelBean.getAttPaths().split(",");
		AttachmentBean ab = null;
		for(String attFilePath : attPath){
			ab = new AttachmentBean();
			ab.setAttach_group_id(groupId);
			ab.setUpload_time(Calendar.getInstance().getTimeInMillis());
			ab.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
			ab.setUploaduserid(fileImportDataBean.getSwbUser().getEntityID());
			ab.setUploadusername(fileImportDataBean.getSwbUser().getName());
			File tempFile = null;
			try {
				// A path that escapes the temp folder throws an IOException here, which is
				// reported below as an upload failure.
				tempFile = resolveTempFile(fileImportDataBean, attFilePath);
				//保存附件
				attachmentService.saveAttachment(ab, tempFile.getPath(), AttachmentBucketStorageConfig.getDefaultBucket());
			} catch (Exception e) {
				//添加单条数据的导入结果为失败
				informationExcelBean.setExcuteFlag(false);
				//标识当前的导入结果为失败
				fileImportDataBean.setExcuteFlag(false);
				//拼接原因
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("标题为["+informationExcelBean.getTitle()+"]的附件上传失败<br/>"));
				// Rethrowing stops the remaining attachments, but the finally block still removes
				// this file.
				throw e;
			}finally {
				//上传完毕删除临时文件
				if(tempFile != null && tempFile.exists()){
					tempFile.delete();
				}
			}
		}
		// This tests the import-wide flag, not the row's, so the group id is written only while
		// nothing in the import has cleared it.
		if(fileImportDataBean.isExcuteFlag()){
			//插入信息资讯的附件组Id
			InformationBean attInformation = new InformationBean();
			attInformation.setInformationId(informationId);
			attInformation.setAttGroupId(groupId);
			try {
				// The bean passed to updateInformation carries only the record id and the
				// attachment group id.
				informationService.updateInformation(attInformation);
			} catch (Exception e) {
				//添加单条数据的导入结果为失败
				informationExcelBean.setExcuteFlag(false);
				//标识当前的导入结果为失败
				fileImportDataBean.setExcuteFlag(false);
				//拼接原因
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("标题为["+informationExcelBean.getTitle()+"]的资讯更新失败<br/>"));
				throw e;
			}
		}
	}

	/**
	 * 上传资讯的视频
	 * @Description： 
	 * @param fileImportDataBean
	 * @param informationExcelBean
	 * @param informationId 
	 * @throws Exception 
	 */
	private void uploadInformationVideo(FileImportDataBean fileImportDataBean,
			InformationExcelBean informationExcelBean, String informationId) throws Exception {
		// Same guard as for attachments: it needs both video paths and a record id.
		if(!PropertyUtil.objectNotEmpty(informationExcelBean.getVideoPaths()) || !PropertyUtil.objectNotEmpty(informationId)){
			return;
		}
		String groupId = UUID.randomUUID().toString();
		String[] videoPath = informationExcelBean.getVideoPaths().split(",");
		//获取视频的media code
		String mediaServiceCode = ConfigHolder.getConfigValue("org.solvera.components.information","video_media_code");
		for(String videoFilePath : videoPath){
			//视频上传到媒体服务
			File tempFile = null;
			try {
				tempFile = resolveTempFile(fileImportDataBean, videoFilePath);
				// All videos of one row are uploaded under the same groupId, which is later stored
				// as the record's video group.
				mediaServices.addUploadFile(tempFile, mediaServiceCode, groupId);
			} catch (Exception e) {
				//添加单条数据的导入结果为失败
				informationExcelBean.setExcuteFlag(false);
				//标识当前的导入结果为失败
				fileImportDataBean.setExcuteFlag(false);
				//拼接原因
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("标题为["+informationExcelBean.getTitle()+"]的视频上传失败<br/>"));
				throw e;
			}finally {
				//上传完毕删除临时文件
				if(tempFile != null && tempFile.exists()){
					tempFile.delete();
				}
			}
		}
		// The video group id is stored only if the import-wide flag is still set after the
		// uploads.
		if(fileImportDataBean.isExcuteFlag()){
			//插入信息资讯的视频组Id
			InformationBean videoInformation = new InformationBean();
			videoInformation.setInformationId(informationId);
			videoInformation.setVideoGroupId(groupId);
			try {
				informationService.updateInformation(videoInformation);
			} catch (Exception e) {
				//添加单条数据的导入结果为失败
				informationExcelBean.setExcuteFlag(false);
				//标识当前的导入结果为失败
				fileImportDataBean.setExcuteFlag(false);
				//拼接原因
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("标题为["+informationExcelBean.getTitle()+"]的资讯更新失败<br/>"));
				throw e;
			}
		}
	}

	/**
	 * 更新封面图片
	 * @Description： 
	 * @param fileImportDataBean
	 * @param informationExcelBean
	 * @param information 
	 * @throws Exception 
	 */
	private void uploadInformationPic(FileImportDataBean fileImportDataBean,
			InformationExcelBean informationExcelBean,
			InformationBean information) throws Exception {
		// Unlike the video and attachment steps, this one does not check the record id, only the
		// picture path.
		if(!PropertyUtil.objectNotEmpty(informationExcelBean.getPicPath())){
			return;
		}
		//上传封面图片
		File picFile = resolveTempFile(fileImportDataBean, informationExcelBean.getPicPath());
		try {
		AttachmentBean ab = new AttachmentBean();
		ab.setUpload_time(Calendar.getInstance().getTimeInMillis());
		ab.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
		ab.setUploaduserid(fileImportDataBean.getSwbUser().getEntityID());
		ab.setUploadusername(fileImportDataBean.getSwbUser().getName());
		// This passes the absolute path, while the attachment upload passes the path exactly as
		// resolved.
		attachmentService.saveAttachment(ab, picFile.getAbsolutePath(),  AttachmentBucketStorageConfig.getDefaultBucket());
		//插入信息资讯的封面图片Id
		InformationBean picInformation = new InformationBean();
		// The cover id is read back from the same bean after saveAttachment, so it is whatever
		// that call left in it.
		picInformation.setCoverImgId(ab.getAttachid());
		picInformation.setInformationId(information.getInformationId());
		informationService.updateInformation(picInformation);
		} finally {
		// Runs whether the upload succeeds or fails, so the temp picture never stays behind.
		if(picFile.exists()){
			picFile.delete();
		}
		}
	}

	/**
	 * 填充数据
	 * @Description：表中的值没有填的，要设置默认值
	 * @param fileImportDataBean
	 * @param thisUser
	 * @param currentDate
	 * @param informationExcelBean
	 * @return 
	 */
	private InformationBean fillInformation(FileImportDataBean fileImportDataBean,SwbAuthUser thisUser,Date currentDate,InformationExcelBean informationExcelBean){
		// Copies the spreadsheet fields and fills defaults. The scope comes from the row, or else
		// from the import. isTop comes from the row, or else 2; dealIsTop leaves it unset only for
		// an invalid pinned value. Publish time comes from the row, or else currentDate. The state
		// is always published, and the view, comment and like counters start at 0. The operator
		// comes from thisUser.
		InformationBean information = new InformationBean();
		//作者，EXCEL
		information.setAuthor(informationExcelBean.getAuthor());
		//资讯分类id，已转换id
		information.setClassifyId(informationExcelBean.getClassifyId());
		//资讯分类名称，EXCEL显示
		information.setClassifyName(informationExcelBean.getClassifyName());
		//资源描述，EXCEL
		information.setDescription(informationExcelBean.getDescription());
		//标题，EXCEL
		information.setTitle(informationExcelBean.getTitle());
		//来源，EXCEL
		information.setSource(informationExcelBean.getSource());
		//关键字，EXCEL
		information.setKeyWord(informationExcelBean.getKeyWord());
		//资讯内容，已转换内容
		information.setInformationContent(informationExcelBean.getContent());
		//范围编码，EXCEL，或导入时统一设置
		information.setScopeCode(PropertyUtil.objectNotEmpty(informationExcelBean.getScopeCode()) ? informationExcelBean.getScopeCode() : fileImportDataBean.getScopeCode());
		//录入人姓名
		information.setOperator(thisUser.getUserName());
		//录入人ID
		information.setOperatorId(thisUser.getSwbUserId());
		//录入时间
		information.setUpdateTime(currentDate);
		//发布状态
		information.setPublishState(InformationConstants.PUBLISH_STATE_YES);
		//是否置顶:1是  2否
		information.setIsTop(PropertyUtil.objectNotEmpty(informationExcelBean.getIsTop()) ? informationExcelBean.getIsTop() : 2);
		//浏览次数0
		information.setBrowserTime(0);
		//评论次数0
		information.setCommentTime(0);
		//点赞次数0
		information.setMarkTime(0);
		//发布时间，没有就使用当前时间
		information.setPublishTime(null==informationExcelBean.getPublishTime() ? currentDate : informationExcelBean.getPublishTime());
		return information;

	}
	
	@Override
	public ExcelBean<?> findRealExcelBean() {
		// Each call returns a new empty bean. The casts to InformationExcelBean elsewhere in this
		// class assume the parsed rows are of this type.
		return new InformationExcelBean();
	}

	/**
	 * 获取上传临时目录下的文件，文件须位于临时目录内
	 */
	private File resolveTempFile(FileImportDataBean fileImportDataBean, String relativePath) throws IOException {
		// The separator appended below stops a sibling folder from passing the prefix test. For
		// example, with base "/tmp/up/", the path "../up2/x" resolves to "/tmp/up2/x" and is
		// rejected, although it does start with "/tmp/up".
		String baseDir = new File(fileImportDataBean.getUploadTempFolder() + "/").getCanonicalPath();
		if(!baseDir.endsWith(File.separator)){
			baseDir = baseDir + File.separator;
		}
		// The returned File keeps the path as given, not its canonical form. Paths with ".." that
		// still resolve inside the folder are accepted.
		File file = new File(fileImportDataBean.getUploadTempFolder() + "/" + relativePath);
		// For example, "../../etc/x" resolves outside the base and fails with an IOException
		// before any upload is attempted.
		if(!file.getCanonicalPath().startsWith(baseDir)){
			throw new IOException("文件路径不在上传临时目录内: " + relativePath);
		}
		return file;
	}

	/**
	 * 实现校验主方法
	 * @Description： 
	 * @param fileImportDataBean 
	 */
	private void checkExcel(FileImportDataBean fileImportDataBean) {
		//存储标题的map，切勿重复！
		Map<String,Integer> titleMap = new HashMap<String, Integer>();
		// titleMap counts how often each title appears in the file. If title "A" appears three
		// times, the counts go 1, 2, 3: the first row passes, the second and third rows fail with
		// a duplicate message, and "A" is not looked up in the database.
		fillAndCheckExcelBean(fileImportDataBean,titleMap);
		//验证标题是否在数据库中已存在
		Iterator<Entry<String, Integer>> entries = titleMap.entrySet().iterator();
		while (entries.hasNext()) {
			Entry<String, Integer> entry = entries.next();
			// Titles already reported as duplicates are skipped, so only titles seen exactly once
			// are checked against the database.
			if(entry.getValue() == 1){//只对除重复外的标题进行数据库查重
				List<InformationBean> informationList = informationService.findTheSameTitle(entry.getKey());
				// A database match clears only the import-wide flag. The row's flag and the counts
				// already set by fillAndCheckExcelBean stay as they were.
				if(PropertyUtil.objectNotEmpty(informationList)){
					//标识当前导入结果为失败
					fileImportDataBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("标题为["+entry.getKey()+"]的资源标题重复<br />"));
				}
			}
		}
	}

	/**
	 * 对excel中的数据进行检验和填充
	 * @Description： 
	 * @param fileImportDataBean
	 * @param titleMap 
	 */
	private void fillAndCheckExcelBean(FileImportDataBean fileImportDataBean,
			Map<String, Integer> titleMap) {
		//存储标题分类的map
		Map<String,String> classifyMap = new HashMap<String, String>();
		//初始化成功和失败的次数
		int successCount = 0;
		// Counts are recomputed from zero on every check and then stored on the import bean.
		int failCount = 0;
		//获取到解析excel文件后的excelBeanList
		List<InformationExcelBean> excelBeanList = (List<InformationExcelBean>) fileImportDataBean.getExcelImportResult().getResultList();
		// Every check runs on every row even after an earlier one fails, so one row can add
		// several messages.
		for (InformationExcelBean informationExcelBean : excelBeanList) {
			//验证标题是否重复
			dealTitle(fileImportDataBean, titleMap, informationExcelBean);
			//验证分类的正确性
			dealClassifyId(fileImportDataBean, classifyMap, informationExcelBean);
			//解析内容文件
			dealContent(fileImportDataBean, informationExcelBean);
			//验证人员所上传的附件是否已经和EXCEL导入文件一起压缩上传了
			String informationTitle = informationExcelBean.getTitle();
			String picPath = informationExcelBean.getPicPath();
			if(PropertyUtil.objectNotEmpty(picPath)){
				// Only the row flag is cleared here. For videos and attachments the whole
				// comma-joined string is passed to verifyFileExist.
				if(!verifyFileExist(fileImportDataBean, informationTitle, picPath)){
					informationExcelBean.setExcuteFlag(false);
				}
			}
			String videoPaths = informationExcelBean.getVideoPaths();
			if(PropertyUtil.objectNotEmpty(videoPaths)){
				if(!verifyFileExist(fileImportDataBean, informationTitle, videoPaths)){
					informationExcelBean.setExcuteFlag(false);
				}
			}
			String attPaths = informationExcelBean.getAttPaths();
			if(PropertyUtil.objectNotEmpty(attPaths)){
				if(!verifyFileExist(fileImportDataBean, informationTitle, attPaths)){
					informationExcelBean.setExcuteFlag(false);
				}
			}
			//验证是否置顶的相关逻辑
			dealIsTop(fileImportDataBean, informationExcelBean);
			// Rows that fail only the later database title check are still counted as successes
			// here.
			if(!informationExcelBean.isExcuteFlag()){
				//如果单条信息导入结果为失败，将失败次数+1
				failCount++;
			}else {
				successCount++;
			}
		}
		//设置成功和失败的次数
		fileImportDataBean.setSuccessCount(successCount);
		// failCount plus successCount always equals the number of rows.
		fileImportDataBean.setFailCount(failCount);
	}

	/**
	 * 验证是否置顶的相关逻辑
	 * @Description： 
	 * @param fileImportDataBean
	 * @param informationExcelBean 
	 */
	private void dealIsTop(FileImportDataBean fileImportDataBean,
			InformationExcelBean informationExcelBean) {
		// "是" maps to 1 and "否" maps to 2. Any other text fails the row and leaves isTop unset. An
		// empty cell becomes "否" and 2.
		if(PropertyUtil.objectNotEmpty(informationExcelBean.getIsTopStr())){
			if("是".equals(informationExcelBean.getIsTopStr())){
				//将是否置顶字段字符换成1
				informationExcelBean.setIsTop(1);
			}else if("否".equals(informationExcelBean.getIsTopStr())){
				//将是否置顶字段字符换成2
				informationExcelBean.setIsTop(2);
			}else {
				//添加单条数据的导入结果为失败
				informationExcelBean.setExcuteFlag(false);
				//标识当前的导入结果为失败
				fileImportDataBean.setExcuteFlag(false);
				//拼接原因
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("标题为["+informationExcelBean.getTitle()+"]的是否置顶字段非法<br />"));
			}
		}else {
			//没有填的话，设置为否
			informationExcelBean.setIsTopStr("否");
			// The text is filled too, so the row shows "否" after the checks.
			informationExcelBean.setIsTop(2);
		}
	}

	/**
	 * 解析内容文件
	 * @Description： 
	 * @param fileImportDataBean
	 * @param informationExcelBean 
	 */
	private void dealContent(FileImportDataBean fileImportDataBean,
			InformationExcelBean informationExcelBean) {
		//验证内容文件如果不存在就返回空
		String content = fillRealContent(fileImportDataBean, informationExcelBean.getTitle(), informationExcelBean.getContentPath());
		//插入content
		if(PropertyUtil.objectNotEmpty(content)){
			// The row fails when fillRealContent returns no content, for example when the content
			// file is missing or the path is empty.
			informationExcelBean.setContent(content);
		}else {
			informationExcelBean.setExcuteFlag(false);
			//标识当前的导入结果为失败
			fileImportDataBean.setExcuteFlag(false);
			//拼接原因
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("标题为["+HtmlUtils.htmlEscape(informationExcelBean.getTitle(), "UTF-8")+"]的资源内容文件不存在<br/>"));
		}
	}

	/**
	 * 验证资源标题是否重复
	 * @Description： 
	 * @param fileImportDataBean
	 * @param titleMap
	 * @param informationExcelBean 
	 */
	private void dealTitle(FileImportDataBean fileImportDataBean,
			Map<String, Integer> titleMap,
			InformationExcelBean informationExcelBean) {
		//验证标题在excel中是否重复
		if(null == titleMap.get(informationExcelBean.getTitle())){
			//标题不重复就放到map中，值设为1，后期只对值为1的标题进行数据库查重
			titleMap.put(informationExcelBean.getTitle(), 1);
		}else {
			//添加单条数据的导入结果为失败
			informationExcelBean.setExcuteFlag(false);
			//标识当前的导入结果为失败
			fileImportDataBean.setExcuteFlag(false);
			//标题重复，将重复的map值+1
			titleMap.put(informationExcelBean.getTitle(), titleMap.get(informationExcelBean.getTitle())+1);
			//拼接原因
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("标题为["+informationExcelBean.getTitle()+"]的资源标题重复<br />"));
		}
	}

	/**
	 * 验证分类的正确性
	 * @Description： 
	 * @param fileImportDataBean
	 * @param classifyMap
	 * @param informationExcelBean 
	 */
	private void dealClassifyId(FileImportDataBean fileImportDataBean,
			Map<String, String> classifyMap,
			InformationExcelBean informationExcelBean) {
		//存储资讯分类的名称
		String classificationName = informationExcelBean.getClassifyName();
		// classifyMap caches each name once: the id for exactly one match, or "" for no match or
		// several. This way each distinct name queries the database only once.
		if(null == classifyMap.get(classificationName)){
			List<Classification> classificationList = classificationService.findClassifiesByName(classificationName);
			if(PropertyUtil.objectNotEmpty(classificationList)){
				// An ambiguous name fails the row and caches "", so later rows with that name fail
				// without another message.
				if(classificationList.size()>1){
					informationExcelBean.setExcuteFlag(false);
					//标识当前导入结果为失败
					classifyMap.put(classificationName, "");
					fileImportDataBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("数据库存在多个，资源分类为["+classificationName+"]的分类<br />"));
				}else {
					//分类没有重复就放到map中，值设为分类id
					classifyMap.put(classificationName, classificationList.get(0).getClassifyId());
					//设置excelBean里面的分类id
					informationExcelBean.setClassifyId(classificationList.get(0).getClassifyId());
				}
			}else {
				informationExcelBean.setExcuteFlag(false);
				//标识当前导入结果为失败
				classifyMap.put(classificationName, "");
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("资源分类为["+HtmlUtils.htmlEscape(classificationName, "UTF-8")+"]的分类不存在<br />"));
			}
		}else {
			//设置资源分类id
			informationExcelBean.setClassifyId(classifyMap.get(classificationName));
			// A cached "" means the first lookup failed. The row gets an empty classifyId and both
			// flags are cleared.
			if("".equals(classifyMap.get(classificationName))){
				informationExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract#modifySingleExcel(org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean, org.solvera.components.utils.excel.ExcelBean)
	 */ 
	@Override
	public void modifySingleExcel(FileImportDataBean fileImportDataBean,ExcelBean<?> singleExcelBean) throws Exception{
		// currentDate is created once per row and used as both the update time and the default
		// publish time.
		SwbAuthUser thisUser = fileImportDataBean.getSwbUser();
		Date currentDate = new Date();
		InformationExcelBean currentInforExcelBean = (InformationExcelBean) singleExcelBean;
		// setRollbackOnly needs an active Spring-managed transaction; without one,
		// currentTransactionStatus throws instead. Rethrowing lets the caller see the failure as
		// well.
		try {
			saveInformationToDB(fileImportDataBean, thisUser, currentDate, currentInforExcelBean);
		} catch (Exception e) {
			//手动回滚事务
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			//向上抛异常
			throw e;
		}
	}

}
