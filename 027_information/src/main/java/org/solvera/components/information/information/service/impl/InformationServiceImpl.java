/*
 * Manages information articles. Each article's rich-text body is kept as a JSON attachment in the
 * attachment service, and the rest of the record is kept in the table through IInformationDao.
 * Single reads join attachments and a playable video link onto the article, and the media service
 * uploads or replaces its video. Writes go attachment first, then row, so the row stores the id of
 * the attachment just saved. Page-view events and publish-cancel events go to subject listeners
 * instead of being written here.
 */
package org.solvera.components.information.information.service.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.bean.QueryAttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.information.InformationConstants;
import org.solvera.components.information.information.bean.InformationBean;
import org.solvera.components.information.information.bean.InformationQuery;
import org.solvera.components.information.information.dao.IInformationDao;
import org.solvera.components.information.information.entity.InformationEntity;
import org.solvera.components.information.information.service.IInformationService;
import org.solvera.components.information.informationmsg.service.IInformationMsgService;
import org.solvera.components.information.subject.InformationPvSubject;
import org.solvera.components.information.subject.InformationStateChangeSubject;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

@Service("org.solvera.components.information.information.service.impl.InformationServiceImpl")
@SuppressWarnings("unchecked")
public class InformationServiceImpl implements IInformationService {

	@Autowired
	@Qualifier("org.solvera.components.information.information.dao.IInformationDao")
	private IInformationDao informationDao;

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Autowired
	@Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
	private IMediaServices mediaServices;
	
	@Autowired
	@Qualifier("org.solvera.components.information.informationmsg.service.impl.InformationMsgServiceImpl")
	private IInformationMsgService informationMsgService;

	@Autowired
	@Qualifier("org.solvera.components.information.subject.InformationPvSubject")
	private InformationPvSubject informationPvSubject;

	/**
	 * Saves the body as an attachment, then inserts the row carrying that attachment id. It then
	 * updates the row again so the attachment group id and video group id come from the
	 * informationId the entity holds after the insert. For an id "42", the groups become "42" and
	 * "42_video".
	 */
	@Override
	public InformationBean addInformation(InformationBean information) throws Exception {
		AttachmentBean attachment = new AttachmentBean();
		attachment.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
		attachment.setUploaduserid(information.getOperatorId());
		attachment.setUploadusername(information.getOperator());
		attachmentService.saveAttachmentJson(attachment, information.getInformationContent(), AttachmentBucketStorageConfig.getDefaultBucket());
		// The bean is converted to an entity only after this, so the stored row points at the
		// attachment saved just above.
		information.setAttaId(attachment.getAttachid());
		InformationEntity informationEntity = information.toEntity();
		this.informationDao.addInformation(informationEntity);
		informationEntity.setAttGroupId(informationEntity.getInformationId());
		informationEntity.setVideoGroupId(informationEntity.getInformationId() + "_video");
		// This second write is needed because the group ids depend on the id, which is present
		// only after addInformation.
		this.informationDao.updateInformation(informationEntity);
		return new InformationBean(informationEntity);
	}

	/**
	 * 更新资讯信息
	 * @throws Exception 
	 */
	@Override
	public int updateInformation(InformationBean information) throws Exception {
		// The body is replaced only when the caller sends both new content and the current
		// attachment id. In that case the old attachment is deleted, a new one is saved, and its
		// id replaces attaId. If either value is null, the attachment is left alone and only the
		// row is updated.
		if (information.getInformationContent() != null && information.getAttaId() != null) {
			// 保存资讯富文本的内容至附件
			attachmentService.deleteAttachment(new String[] { information.getAttaId() });
			AttachmentBean attachment = new AttachmentBean();
			attachment.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
			attachment.setUploaduserid(information.getOperatorId());
			attachment.setUploadusername(information.getOperator());
			attachmentService.saveAttachmentJson(attachment, information.getInformationContent(), AttachmentBucketStorageConfig.getDefaultBucket());
			information.setAttaId(attachment.getAttachid());
		}

		// Returns the DAO's row count, so 0 means no row matched the entity.
		return this.informationDao.updateInformation(information.toEntity());
	}

	@Override
	public List<InformationBean> findInformationList(InformationQuery informationQuery) {
		// Defaults isShowChild to SHOW_CHILD when it is empty. This writes into the caller's query
		// object, so the value stays set after the call.
		if (!PropertyUtil.objectNotEmpty(informationQuery.getIsShowChild())) {
			informationQuery.setIsShowChild(InformationConstants.SHOW_CHILD);
		}
		return informationDao.findInformationListByPage(informationQuery);
	}

	@Override
	public InformationBean findInformationById(String entityID) {
		InformationBean information = informationDao.findInformationById(entityID);
		// The body is read only for a found row with a non-empty attaId. If the text holds
		// "clientmessagearray" at any index above 0, the body is set to an empty string instead of
		// the attachment text.
		if (information != null && information.getAttaId() != null && !"".equals(information.getAttaId())) {
			// 获取资讯富文本内容
			String content = attachmentService.readAttachmentToString(information.getAttaId());
			if (content.indexOf("clientmessagearray") > 0 ) {
				information.setInformationContent("");
			} else {
				information.setInformationContent(content);
			}
		}
		// A missing row returns null here, before the attachment and video lookups that would
		// dereference it.
		if (information == null) {
			return null;
		}
		//获取资讯附件信息
		List<AttachmentBean> attList = new ArrayList<AttachmentBean>();
		if(PropertyUtil.objectNotEmpty(information) && PropertyUtil.objectNotEmpty(information.getAttGroupId())){
			attList = attachmentService.getAttachmentByGroupType(information.getAttGroupId(), null);
		}
		// attList is never null on return; with no attGroupId it stays an empty list.
		information.setAttList(attList);

		//获取视频信息
		if(PropertyUtil.objectNotEmpty(information.getVideoGroupId())){
			// The video is the first attachment in the video group. getPageListByGroupId fills
			// resultList on the query bean it is given, and that list is read below.
			QueryAttachmentBean qBean = new QueryAttachmentBean();
			qBean.setSearch_attach_group_id(information.getVideoGroupId());
			attachmentService.getPageListByGroupId(qBean);
			if(qBean.getResultList() != null && qBean.getResultList().size() > 0){
				if (qBean.getResultList().get(0) != null) {
					try {
						// The video_media_code setting of the information module chooses the media
						// service that builds the play URL. saveInformationVideo uses the same
						// setting for uploads.
						String serviceCode = ConfigHolder.getConfigValue("org.solvera.components.information","video_media_code");
						String videoUrl = mediaServices.playMedia(qBean.getResultList().get(0).getAttachid(),serviceCode);
						information.setVideoUrl(videoUrl);
						information.setFileSize(qBean.getResultList().get(0).getSize());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		return information;
	}

	@Override
	public List<InformationBean> findInformationListPortal(InformationQuery query) {
		return informationDao.findInformationListPortal(query);
	}

	@Override
	public List<InformationBean> findInforLabel(String informationlabel) {
		return informationDao.findInforLabel(informationlabel);
	}

	@Override
	public List<InformationBean> findInforLabelByPage(InformationQuery query) {
		return informationDao.findInforLabelByPage(query);
	}

	@Override
	public void saveInformationVideo(String videoGroupId, MultipartFile file) throws Exception {
		// When a group id is given, the first attachment already in that group is deleted before
		// the new upload. An empty file therefore still removes the old video and adds nothing in
		// its place.
		if(PropertyUtil.objectNotEmpty(videoGroupId)){
			QueryAttachmentBean qBean = new QueryAttachmentBean();
			qBean.setSearch_attach_group_id(videoGroupId);
			attachmentService.getPageListByGroupId(qBean);
			if(qBean.getResultList() != null && qBean.getResultList().size() > 0){
				attachmentService.deleteAttachment(new String[]{qBean.getResultList().get(0).getAttachid()});
			}
		}

		//保存视频到本地临时文件夹
		String mediaServiceCode = ConfigHolder.getConfigValue("org.solvera.components.information","video_media_code");
		// For an empty file nothing is written, but any deletion above has already taken effect.
		if (!file.isEmpty()) {
			// Each upload gets its own folder, named after the current time in milliseconds, in the
			// "commodiyt" folder under tmpdir.
			String tempPath = new File(System.getProperty("java.io.tmpdir"), "commodiyt").getPath() + File.separator + Calendar.getInstance().getTimeInMillis();
			File folderFile = new File(tempPath);
			if (!folderFile.exists()) {
				folderFile.mkdirs();
			}
			// 只取上传文件名本身，避免路径穿越
			File tempFile = new File(folderFile, new File(((CommonsMultipartFile) file).getFileItem().getName()).getName());
			file.transferTo(tempFile);
			// The temporary copy is handed to the media service together with the configured code
			// and the group id. This places the video in the group that findInformationById reads
			// back.
			mediaServices.addUploadFile(tempFile, mediaServiceCode, videoGroupId);
		}
	}

	@Override
	public List<InformationBean> findPortalInfoList(InformationQuery query) {
		return informationDao.findPortalInfoListByPage(query);
	}

	@Override
	public List<InformationBean> findTheSameTitle(String queryTitle) {
		return informationDao.findTheSameTitle(queryTitle);
	}

	/**
	 * 触发一个资讯的pv数的增加
	 */
	@Override
	public void addInformationPv(Map<String, String> noticeMap) {
		// Only notifies the page-view subject with the given map; any counting is done by its
		// listeners.
		informationPvSubject.notifyListeners(noticeMap);
	}

	/**
	 * 更改文章的发布状态
	 */
	@Override
	public int updatePublishState(String[] ids, String publishStateStr) {
		// publishStateStr must parse as an integer, or Integer.valueOf throws
		// NumberFormatException before anything changes. On cancel, listeners are told before the
		// rows are updated. They get the ids joined by commas, so {"a","b"} becomes "a,b", along
		// with the raw state string.
		if(InformationConstants.PUBLISH_STATE_CANCEL == Integer.valueOf(publishStateStr).intValue()){
			Map<String,String> noticeMap = new HashMap<String, String>();
			noticeMap.put("informationIds", StringUtils.join(ids,","));
			noticeMap.put("informationState", publishStateStr);
			//触发状态变更事件监听器
			InformationStateChangeSubject informationStateSubject = SpringBeanUtils.getBean(InformationStateChangeSubject.class);
			informationStateSubject.notifyListeners(noticeMap);
		}

		InformationBean information = new InformationBean();
		information.setOptIds(ids);
		information.setPublishState(Integer.valueOf(publishStateStr));
		// The publish time is stamped only when moving to the published state; other states leave
		// it unset in the bean passed to the DAO.
		if (InformationConstants.PUBLISH_STATE_YES == Integer.valueOf(publishStateStr).intValue()) {
			information.setPublishTime(new Date());
		}
		// All ids go to the DAO in one call through optIds, and the result is the DAO's
		// affected-row count.
		return this.informationDao.updatePublishState(information);
	}

	@Override
	public int deleteInformations(String[] ids) {
		return informationDao.deleteInformations(ids);
	}

	@Override
	public int updateTopByBatch(String[] ids, Integer istop) {
		return informationDao.updateTopByBatch(ids, istop);
	}

}
