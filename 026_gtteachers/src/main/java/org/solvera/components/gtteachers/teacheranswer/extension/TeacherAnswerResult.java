/*
 * Extends the answer bean with a head photo value and a display string for the creation time.
 */
package org.solvera.components.gtteachers.teacheranswer.extension;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.solvera.components.gtteachers.teacheranswer.bean.TeacherAnswer;
import org.solvera.components.utils.PropertyUtil;

/**
 * @Description: 首页解答信息扩展类
 */
public class TeacherAnswerResult extends TeacherAnswer {

	//老师头像
	private String headPhoto;
	private String createTimeStr;	//回复时间字符串

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	/**
	 * @return 回复时间字符串
	 */
	public String getCreateTimeStr() {
		// The string is rebuilt from the inherited createTime on every call, not read from the
		// createTimeStr field, and an empty time yields an empty string.
		Date time = super.getCreateTime();
		if(PropertyUtil.objectNotEmpty(time)){
			// A new formatter is made on each call so no SimpleDateFormat instance is shared,
			// since that class is not thread-safe.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return sdf.format(time);
		}else{
			return "";
		}
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}
}
