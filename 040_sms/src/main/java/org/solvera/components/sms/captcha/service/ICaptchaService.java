package org.solvera.components.sms.captcha.service;

/**
 * updateValidateCaptcha both checks a code and records the outcome.
 */
public interface ICaptchaService {
	/**
	 * 验证码验证
	 * @param business_code
	 * @param business_type
	 * @param captcha
	 * @return
	 */
	public boolean updateValidateCaptcha(String business_code, String business_type,String captcha);
	/**
	 * 生产验证码
	 */
	public String createCaptcha(String business_code,String business_type);
}
