/*
 * Stores answer images. Each uploaded file gets a fresh UUID and is handed to the media service
 * under that id, and then a row is inserted whose imageId holds it. The list overload calls the
 * single-file overload, which calls the plain insert. Deleting by one id reverses this: it looks
 * the row up, removes attachments grouped under its imageId, then deletes the row. The other
 * methods pass straight through to the DAO.
 */
package org.solvera.components.gtteachers.teacheranswer.service.impl;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtteachers.exception.TeacherAnswerException;
import org.solvera.components.gtteachers.teacheranswer.dao.IAnswerImgDao;
import org.solvera.components.gtteachers.teacheranswer.extension.AnswerImgQuery;
import org.solvera.components.gtteachers.teacheranswer.extension.AnswerImgResult;
import org.solvera.components.gtteachers.teacheranswer.service.IAnswerImgService;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtteachers.teacheranswer.service.impl.AnswerImgServiceImpl")
public class AnswerImgServiceImpl implements IAnswerImgService {

	@Autowired
	@Qualifier("org.solvera.components.gtteachers.teacheranswer.dao.IAnswerImgDao")
	private IAnswerImgDao answerImgDao;

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Autowired
	@Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
	private IMediaServices mediaServices;

	@Override
	public AnswerImgResult addAnswerImg(AnswerImgResult answerImg) {
		answerImgDao.addAnswerImg(answerImg);
		return answerImg;
	}

	@Override
	public AnswerImgResult addAnswerImg(AnswerImgResult answerImg, File file) throws Exception {
		// This random id links the uploaded file to the row, because deleteAnswerImg(String) later
		// removes attachments using this same value as the group id.
		String imagId = UUID.randomUUID().toString();
		Map<String, String> params = new HashMap<String, String>();
		// The upload options are sent as strings: thumb set to true, w and h set to 100, and
		// isAsync set to false, the same for every image.
		params.put("thumb", "true");
		params.put("w", "100");
		params.put("h", "100");
		params.put("isAsync", "false");
		mediaServices.addUploadFile(file, imagId, params);
		answerImg.setImageId(imagId);
		addAnswerImg(answerImg);
		return answerImg;
	}

	@Override
	public void addAnswerImg(AnswerImgResult answerImg, List<File> files) throws Exception {
		// Every file reuses the same answerImg, whose imageId is overwritten for each file, so
		// afterwards it holds the last file's id. An empty list inserts nothing, and an exception
		// stops the loop at that file.
		for (File file : files) {
			addAnswerImg(answerImg, file);
		}
	}

	@Override
	public int updateAnswerImg(AnswerImgResult answerImg) {
		return answerImgDao.updateAnswerImg(answerImg);
	}

	@Override
	public int deleteAnswerImg(String[] answerImgIds) {
		return answerImgDao.deleteAnswerImg(answerImgIds);
	}

	@Override
	public int deleteAnswerImg(String answerImgId) throws TeacherAnswerException {
		AnswerImgResult answerImage = findAnswerImgById(answerImgId);
		// A missing row throws before any attachment or row is removed.
		if (!PropertyUtil.objectNotEmpty(answerImage)) {
			throw new TeacherAnswerException("删除图片不存在或删除");
		}
		attachmentService.deleteAttachmentByGroupId(answerImage.getImageId());
		return answerImgDao.deleteAnswerImg(new String[] { answerImgId });
	}

	@Override
	public List<AnswerImgResult> findAnswerImgList(AnswerImgQuery answerImgQuery) {
		return answerImgDao.findAnswerImgListByPage(answerImgQuery);
	}

	@Override
	public AnswerImgResult findAnswerImgById(String answerImgId) {
		return answerImgDao.findAnswerImgById(answerImgId);
	}
}
