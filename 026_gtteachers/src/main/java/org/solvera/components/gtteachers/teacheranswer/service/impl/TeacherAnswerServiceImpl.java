/*
 * Manages questions and teacher replies held on one answer record, plus the images attached to it.
 * Adding a question inserts the row first and then routes each file: a voice file, when the
 * content type is voice, becomes the question content, and any other file becomes a student-type
 * image through the image service. Replies route files the same way, into the reply content or
 * teacher-type images, and end with one update. Reads turn stored voice values into URLs, and
 * deletes remove files and images before the rows.
 */
package org.solvera.components.gtteachers.teacheranswer.service.impl;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtteachers.Constants;
import org.solvera.components.gtteachers.exception.TeacherAnswerException;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.bean.TeachersQuery;
import org.solvera.components.gtteachers.teacheranswer.dao.ITeacherAnswerDao;
import org.solvera.components.gtteachers.teacheranswer.extension.AnswerImgResult;
import org.solvera.components.gtteachers.teacheranswer.extension.TeacherAnswerQuery;
import org.solvera.components.gtteachers.teacheranswer.extension.TeacherAnswerResult;
import org.solvera.components.gtteachers.teacheranswer.service.IAnswerImgService;
import org.solvera.components.gtteachers.teacheranswer.service.ITeacherAnswerService;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.service.IVoiceService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.file.FileUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtteachers.teacheranswer.service.impl.TeacherAnswerServiceImpl")
public class TeacherAnswerServiceImpl implements ITeacherAnswerService {

	@Autowired
	@Qualifier("org.solvera.components.gtteachers.teacheranswer.dao.ITeacherAnswerDao")
	private ITeacherAnswerDao teacherAnswerDao;
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
	private IMediaServices mediaServices;
	/**
	 * Image rows and their uploads go through this service rather than the image DAO, so upload
	 * and attachment cleanup stay in one place.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtteachers.teacheranswer.service.impl.AnswerImgServiceImpl")
	private IAnswerImgService answerImgService;
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.service.impl.IVoiceServiceImpl")
	private IVoiceService voiceService;


	@Override
	public TeacherAnswerResult addTeacherAnswer(TeacherAnswerResult teacherAnswer) {
		// Every new record starts with the current time and the REPLY_STATE_W reply state,
		// overwriting any values the caller set.
		teacherAnswer.setCreateTime(new Date());
		teacherAnswer.setReplyState(Constants.REPLY_STATE_W);
		teacherAnswerDao.addTeacherAnswer(teacherAnswer);
		return teacherAnswer;
	}

	/**
	 * 提问：语音文件作为提问内容，其余文件作为提问图片
	 *
	 * @param teacherAnswer 首页解答信息对象
	 * @param files 提问的文件
	 * @return 首页解答信息对象
	 * @throws Exception
	 */
	@Override
	public TeacherAnswerResult addTeacherAnswer(TeacherAnswerResult teacherAnswer, List<File> files) throws Exception {
		// The row must be inserted before the loop, because every file refers to
		// getTeacherAnswerId(), which is read from this object after the insert.
		teacherAnswer = addTeacherAnswer(teacherAnswer);
		for (File file : files) {
			// A file whose name passes checkIsVoiceByFileName counts as voice only when the
			// record's content type is CONTENT_TYPE_VOI; otherwise it is stored as an image.
			// Several voice files each rewrite questionContent, so the last one wins.
			if (FileUtils.checkIsVoiceByFileName(file.getName()) && Constants.CONTENT_TYPE_VOI.equals(teacherAnswer.getContentType())) {
				// A fresh bean holding only the id and the new questionContent is sent to the
				// update, rather than the inserted object.
				TeacherAnswerResult bean = new TeacherAnswerResult();
				bean.setQuestionContent(this.voiceService.addVoiceFile(file));
				bean.setTeacherAnswerId(teacherAnswer.getTeacherAnswerId());
				this.updateTeacherAnswer(bean);
			} else {
				AnswerImgResult answerImg = new AnswerImgResult();
				answerImg.setTeacherAnswerId(teacherAnswer.getTeacherAnswerId());
				answerImg.setAnswerType(Constants.ANSWER_IMG_TYPE_STUDENT);
				answerImgService.addAnswerImg(answerImg, file);
			}
		}
		return teacherAnswer;
	}

	@Override
	public int updateTeacherAnswer(TeacherAnswerResult teacherAnswer) {
		return teacherAnswerDao.updateTeacherAnswer(teacherAnswer);
	}

	@Override
	public int addTeacherReply(TeacherAnswerResult teacherAnswer, List<File> files) throws Exception {
		for (File file : files) {
			// Voice content is set on the caller's object and saved by the single update after the
			// loop. With an empty list, only that update runs.
			if (FileUtils.checkIsVoiceByFileName(file.getName()) && Constants.CONTENT_TYPE_VOI.equals(teacherAnswer.getReplyContentType())) {
				teacherAnswer.setReplyContent(this.voiceService.addVoiceFile(file));
			} else {
				AnswerImgResult answerImg = new AnswerImgResult();
				answerImg.setTeacherAnswerId(teacherAnswer.getTeacherAnswerId());
				answerImg.setAnswerType(Constants.ANSWER_IMG_TYPE_TEACHER);
				answerImgService.addAnswerImg(answerImg, file);
			}
		}
		return updateTeacherAnswer(teacherAnswer);
	}

	@Override
	public int deleteTeacherAnswer(String[] teacherAnswerIds) {
		return teacherAnswerDao.deleteTeacherAnswer(teacherAnswerIds);
	}


	/*先删除提问内容，再删除老师的回复，接着删除提问图片和老师回复的图片*/
	@Override
	public int deleteTeacherAnswer(String teacherAnswerId) throws TeacherAnswerException {
		TeacherAnswerResult teacherAnswer = findTeacherAnswerById(teacherAnswerId);
		// A missing record deletes nothing and reports 0 rows instead of throwing.
		if (teacherAnswer == null) {
			return 0;
		}
		//删除提问的语音或图片文件
		if (Constants.CONTENT_TYPE_VOI == teacherAnswer.getContentType() || Constants.CONTENT_TYPE_PIC == teacherAnswer.getContentType()) {
			attachmentService.deleteAttachment(new String[]{teacherAnswer.getQuestionContent()});
		}

		//删除老师回复的文件
		if (PropertyUtil.objectNotEmpty(teacherAnswer.getReplyContentType())) {
			if (Constants.CONTENT_TYPE_VOI == teacherAnswer.getReplyContentType() || Constants.CONTENT_TYPE_PIC == teacherAnswer.getReplyContentType()) {
				attachmentService.deleteAttachment(new String[]{teacherAnswer.getReplyContent()});
			}
		}
		//删除图片
		for (AnswerImgResult bean : teacherAnswer.getAnswerImgList()) {
			// Each image delete throws TeacherAnswerException if its row is gone, which stops here
			// before the answer row itself is deleted.
			answerImgService.deleteAnswerImg(bean.getAnswerImageId());
		}
		return deleteTeacherAnswer(new String[]{teacherAnswerId});
	}

	@Override
	public List<TeacherAnswerResult> findTeacherAnswerList(TeacherAnswerQuery teacherAnswerQuery) {
		// Each row in the page is changed in place so that voice content is returned as a URL.
		List<TeacherAnswerResult> list = teacherAnswerDao.findTeacherAnswerListByPage(teacherAnswerQuery);
		for (TeacherAnswerResult bean : list) {
			setVoiceUrl(bean);
		}
		return list;
	}

	//补充语音文件路径
	private void setVoiceUrl(TeacherAnswerResult bean) {
		// Stored voice values are replaced by the results of findVoiceUrl, so beans from the find
		// methods carry URLs. Passing one back to updateTeacherAnswer would send the URL to the
		// update.
		if (Constants.CONTENT_TYPE_VOI == bean.getContentType()) {
			bean.setQuestionContent(voiceService.findVoiceUrl(bean.getQuestionContent()));
		}
		//补充老师回答的路径
		if (PropertyUtil.objectNotEmpty(bean.getReplyContentType())) {
			// The reply type is checked for emptiness first, so a record without one keeps its
			// reply content unchanged.
			if (Constants.CONTENT_TYPE_VOI == bean.getReplyContentType()) {
				bean.setReplyContent(voiceService.findVoiceUrl(bean.getReplyContent()));
			}
		}

	}

	@Override
	public TeacherAnswerResult findTeacherAnswerById(String teacherAnswerId) {
		TeacherAnswerResult bean = teacherAnswerDao.findTeacherAnswerById(teacherAnswerId);
		// A missing record is returned as null without conversion, and the delete methods rely on
		// this null to return early.
		if (bean != null) {
			setVoiceUrl(bean);
		}
		return bean;
	}

	@Override
	public List<TeachersBean> findTeacherListByClassId(TeachersQuery query) {
		return teacherAnswerDao.findTeacherListByClassIdByPage(query);
	}

	/**
	 * 修改提问信息为已读状态
	 *
	 * @param ids 提问对象ID数据
	 */
	@Override
	public void updateBatchReadState(String[] ids) {
		teacherAnswerDao.updateBatchReadState(ids);
	}

	/**
	 * 删除老师回复的文件、老师回复的图片及回复内容
	 *
	 * @param teacherAnswerId 首页解答信息ID
	 */
	@Override
	public void deleteReplyContent(String teacherAnswerId) throws TeacherAnswerException {
		TeacherAnswerResult teacherAnswer = findTeacherAnswerById(teacherAnswerId);
		if (teacherAnswer == null) {
			return;
		}
		// The reply content is removed as an attachment only for the voice or picture types.
		if (Constants.CONTENT_TYPE_VOI == teacherAnswer.getReplyContentType() || Constants.CONTENT_TYPE_PIC == teacherAnswer.getReplyContentType()) {
			attachmentService.deleteAttachment(new String[]{teacherAnswer.getReplyContent()});
		}
		//删除图片
		for (AnswerImgResult bean : teacherAnswer.getAnswerImgList()) {
			// Student images on the same record are kept and only teacher-type images are deleted.
			// A missing one throws before the reply fields are cleared.
			if (Constants.ANSWER_IMG_TYPE_TEACHER == bean.getAnswerType()) {
				answerImgService.deleteAnswerImg(bean.getAnswerImageId());
			}
		}
		// The reply fields are cleared last, after all files are gone.
		teacherAnswerDao.deleteReplyContent(teacherAnswerId);
	}
}
