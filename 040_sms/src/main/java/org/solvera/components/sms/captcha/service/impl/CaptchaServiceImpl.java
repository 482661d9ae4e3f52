/*
 * Issues and checks SMS verification codes per business code and type, stored through ICaptchaDao.
 * Both public methods first look up a record through getExistCaptcha, which derives a
 * creation-time cutoff from the configured validity period. If that record has a code,
 * createCaptcha returns it; otherwise it generates and stores a new one. The validity period and
 * code length come from config, falling back to 5 minutes and 6 digits.
 */
package org.solvera.components.sms.captcha.service.impl;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.sms.captcha.bean.Captcha;
import org.solvera.components.sms.captcha.dao.ICaptchaDao;
import org.solvera.components.sms.captcha.service.ICaptchaService;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.sms.captcha.service.impl.CaptchaServiceImpl")
public class CaptchaServiceImpl implements ICaptchaService
{
	private final Log logger = LogFactory.getLog(getClass());
	/**
	 * Config keys read under the org.solvera.components.sms.send.service.impl namespace;
	 * AliYunSmsSendManager reads the same validity key to size its network timeouts.
	 */
	private final String CAPTCHA_VALID = "plugins_sms_captcha_PeriodOfValidity";
	private final String CAPTCHA_LENGTH ="plugins_sms_captcha_length";
	@Autowired
	@Qualifier("org.solvera.components.sms.captcha.dao.ICaptchaDao")
	private ICaptchaDao captchaDao;

	@Override
	public boolean updateValidateCaptcha(String business_code,
			String business_type,String captcha) 
	{
		Captcha captchaObj=this.getExistCaptcha(business_code, business_type);
		if(captchaObj!=null){
			if(captchaObj.getCaptcha()!=null && captchaObj.getCaptcha()!="" ){
				// The caller's captcha must be non-null here or equals throws. A match marks the
				// record 1 and returns true; a mismatch marks it -1 and returns false.
				if(captcha.equals(captchaObj.getCaptcha())){
					captchaDao.updateCaptchaState(1,captchaObj.getCaptcha_id());
					return true;	
				}else{
					captchaDao.updateCaptchaState(-1,captchaObj.getCaptcha_id());
					return false;
				}
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	@Override
	public String createCaptcha(String business_code, String business_type) {
		// 判断是否存在有效验证码
		Captcha captchaObj=this.getExistCaptcha(business_code,business_type);
		if(captchaObj!=null){
			if(captchaObj.getCaptcha()!=null && captchaObj.getCaptcha()!="" ){					
				return captchaObj.getCaptcha();
			}
		}		
		// 没有有效验证码时生成新验证码
		String captcha =this.generateCode();		
		captchaObj=new Captcha();
		captchaObj.setCaptcha(captcha);
		captchaObj.setBusiness_code(business_code);
		captchaObj.setBusiness_type(business_type);
		// Times are stored as epoch seconds, the same unit as the cutoff computed in
		// getExistCaptcha.
		captchaObj.setCreate_time(new Date().getTime() / 1000);
		captchaObj.setValidate_state(0);
		captchaObj.setSend_time(new Date().getTime() / 1000);
		captchaDao.add(captchaObj);
		return captcha;
	}

	private Captcha getExistCaptcha(String business_code, String business_type) 
	{
		Date date=new Date();
		Long dateTime=date.getTime()/1000;
		int tov=this.getPeriodOfValidity();
		// With the default 5 minutes the cutoff is now minus 300 seconds, passed to the DAO as
		// create_time.
		Long intervalTime=Long.valueOf(tov*60);
		return captchaDao.getExistCaptcha(business_code, business_type, dateTime-intervalTime);
	}
	
	private int getPeriodOfValidity(){
		int tov=5;
		// Any failure, such as a missing value making Integer.valueOf throw NumberFormatException,
		// is logged and the default of 5 is kept.
		try{
			String tovstr = (String) ConfigHolder.getConfigValue(
					"org.solvera.components.sms.send.service.impl", CAPTCHA_VALID);
			tov =Integer.valueOf(tovstr);
		}catch(Exception e){
			logger.error("plugins.sms:error! ********* getPeriodOfValidity error!",e);
		}
		return tov;
	}
	
	private int getcaptchalength(){
		// Same fallback pattern: 6 digits unless the configured length parses as an integer.
		int lengthnum=6;
		try{
			String length = (String) ConfigHolder.getConfigValue(
					"org.solvera.components.sms.send.service.impl", CAPTCHA_LENGTH);
			lengthnum =Integer.valueOf(length);
		}catch(Exception e){
			logger.error("plugins.sms:error! ********* getcaptchalength error!",e);
		}
		return lengthnum;
	}


	private String generateCode() {
		int num=this.getcaptchalength();
		Random random = new SecureRandom();// 定义随机类
		// The leading 1 keeps leading zeros. For 6 digits, 1.523456789 times 10^6 prints as
		// "1523456.789...", and substring(1, 7) gives "523456".
		double pross=(1 + random.nextDouble()) * Math.pow(10, num);//生成指定位数的数字
		String fixLenthString=new BigDecimal(pross).toPlainString();
		return fixLenthString.substring(1, num+1);
	}

}
