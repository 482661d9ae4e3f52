/*
 * Holds one SMS verification code record as it passes between CaptchaServiceImpl and ICaptchaDao.
 * It carries the code, the business code and type it belongs to, creation and send times in epoch
 * seconds, and a validation state. The service writes state 0 when it creates a record, 1 after a
 * matching check and -1 after a mismatch. captcha_id identifies the row for those state updates.
 */
package org.solvera.components.sms.captcha.bean;

import java.io.Serializable;

public class Captcha implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Integer captcha_id;
	/**
	 * 业务id
	 */
	private String business_code;

	/**
	 * 业务类型
	 */
	private String business_type;
	/**
	 * 验证码生成时间
	 */
	private Long create_time;
	/**
	 * 短信发送时间
	 */
	private Long send_time;
	/**
	 * 验证状态
	 */
	private int validate_state;
	/**
	 * 验证码
	 */
	private String captcha;

	public Integer getCaptcha_id() {
		return captcha_id;
	}

	public void setCaptcha_id(Integer captcha_id) {
		this.captcha_id = captcha_id;
	}

	public String getBusiness_code() {
		return business_code;
	}

	public void setBusiness_code(String business_code) {
		this.business_code = business_code;
	}

	public String getBusiness_type() {
		return business_type;
	}

	public void setBusiness_type(String business_type) {
		this.business_type = business_type;
	}

	public Long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(Long create_time) {
		this.create_time = create_time;
	}

	public Long getSend_time() {
		return send_time;
	}

	public void setSend_time(Long send_time) {
		this.send_time = send_time;
	}

	public int getValidate_state() {
		return validate_state;
	}

	public void setValidate_state(int validate_state) {
		this.validate_state = validate_state;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}
}
