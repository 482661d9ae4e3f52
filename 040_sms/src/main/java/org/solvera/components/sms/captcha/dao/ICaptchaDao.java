package org.solvera.components.sms.captcha.dao;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.sms.captcha.bean.Captcha;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * The create_time argument of getExistCaptcha is a cutoff in epoch seconds. updateCaptchaState
 * receives 1 or -1 from the service.
 */
@MybatisRepository("org.solvera.components.sms.captcha.dao.ICaptchaDao")
public interface ICaptchaDao {
	/**
	 * 验证码记录查询
	 * 
	 * @param business_code
	 * @param business_type
	 * @param create_time
	 * @return
	 */
	public Captcha getExistCaptcha(@Param("business_code")String business_code, 
			@Param("business_type")String business_type,@Param("create_time")Long create_time);
	/**
	 * 新增验证码记录
	 * 
	 * @param captcha
	 */
	public void add(Captcha captcha);
	/**
	 * 更新验证码的验证状态
	 * 
	 * @param validate_state
	 * @param captcha_id
	 */
	public void updateCaptchaState(@Param("validate_state")int validate_state,@Param("captcha_id")Integer captcha_id);
}
