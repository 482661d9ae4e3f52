/*
 * Issues and checks numeric SMS captchas per business code and type, storing them through the
 * captcha DAO with times in epoch seconds. Both public methods first fetch a captcha inside the
 * validity window. createCaptcha reuses a non-empty one found there and otherwise generates and
 * stores a new one. updateValidateCaptcha compares the submitted code and records the outcome as a
 * state. The window length and the code length come from configuration, with defaults of 5 minutes
 * and 6 digits.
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
public class CaptchaServiceImpl implements ICaptchaService {
    private final Log logger = LogFactory.getLog(getClass());
    /**
     * These keys are read under the SMS send module, and the gateways read the same validity key
     * as their HTTP timeout.
     */
    private final String CAPTCHA_VALID = "plugins_sms_captcha_PeriodOfValidity"; // 验证码有效期（5）单位：分钟
    private final String CAPTCHA_LENGTH = "plugins_sms_captcha_length";  //验证码位数:6位

    @Autowired
    @Qualifier("org.solvera.components.sms.captcha.dao.ICaptchaDao")
    private ICaptchaDao captchaDao;
    @Override
    public boolean updateValidateCaptcha(String businessCode, String businessType, String captcha) {
        //获取验证码
        Captcha captchaObj = getExistCaptcha(businessCode, businessType);
        if(captchaObj!=null){
            // A stored captcha with no code can never match, so it fails without its state being
            // changed.
            if(captchaObj.getCaptcha() == null || captchaObj.getCaptcha().isEmpty()){
                return false;
            }else{
                //传入验证码与获取验证码进行对比
                if(captcha.equals(captchaObj.getCaptcha())){
                    // State 1 marks a match and -1 a mismatch, while createCaptcha stores a new
                    // captcha with state 0.
                    captchaDao.updateCaptchaState(1, captchaObj.getCaptcha_id());
                    //验证通过
                    return true;
                }else{
                    captchaDao.updateCaptchaState(-1, captchaObj.getCaptcha_id());
                    //验证失败
                    return false;
                }
            }
        }else{
            return false;
        }
    }

    @Override
    public String createCaptcha(String businessCode, String businessType) {
        //首先去查询是否已经获取验证码
        Captcha captchaObj = getExistCaptcha(businessCode, businessType);
        if(captchaObj!=null){
            // Returning the stored code means repeated requests within the window resend the same
            // captcha instead of adding rows.
            if(captchaObj.getCaptcha() != null && !captchaObj.getCaptcha().isEmpty()){
                return captchaObj.getCaptcha();
            }
        }
        //生成验证码
        String captcha = generateCode();
        captchaObj = new Captcha();
        captchaObj.setCaptcha(captcha);
        captchaObj.setBusiness_code(businessCode);
        captchaObj.setBusiness_type(businessType);
        captchaObj.setCreate_time(new Date().getTime()/1000);
        captchaObj.setValidate_state(0);
        //添加最后发送时间
        captchaObj.setSend_time(new Date().getTime()/1000);
        captchaDao.add(captchaObj);
        return captcha;
    }

    private Captcha getExistCaptcha(String businessCode, String businessType) {
        //产生获取有的时间戳
        Date date = new Date();
        // The DAO receives now minus the window, both in seconds: with a 5-minute validity at time
        // 1000 it is given 700.
        Long dateTime = date.getTime()/1000;

        int periodOfValidity = getPeriodOfValidity();
        Long intervalTime = (long) (periodOfValidity*60);
        return captchaDao.getExistCaptcha(businessCode, businessType, dateTime-intervalTime);
    }

    /**
     * 验证码的有效时间
     * @return
     */
    private int getPeriodOfValidity(){
        int periodOfValidity = 5;
        String periodOfValidityStr;
        try {
            // A missing or non-numeric value throws inside the try, which logs the error and keeps
            // the default of 5; a bad length setting falls back to 6 the same way below.
            periodOfValidityStr = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", CAPTCHA_VALID);
            periodOfValidity = Integer.valueOf(periodOfValidityStr).intValue();
        }catch (Exception e){
            //截至为5
            logger.error("plugins.sms:error! ********* getPeriodOfValidity error!", e);
        }
        return periodOfValidity;
    }

    /**
     * 验证码长度
     * @return
     */
    private int getcaptchalength(){
        int lengthnum = 6;
        String length;
        try {
         length = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", CAPTCHA_LENGTH);
         lengthnum = Integer.valueOf(length).intValue();
        } catch (Exception e) {
            //截至为6位
            logger.error("plugins.sms:error! ********* getcaptchalength error!", e);
        }
        return lengthnum;
    }

    private String generateCode() {
        /**
         * 返回固定长度的随机数
         */
        int num = getcaptchalength();
        Random random = new SecureRandom();
        // (1 + r) with r in [0, 1) puts the value in [10^num, 2*10^num), so its plain string
        // always starts with 1 followed by num more integer digits.
        double scaledRandom = (1 + random.nextDouble()) * Math.pow(10, num);
        String fixLenthString = new BigDecimal(scaledRandom).toPlainString();
        // Dropping that leading 1 keeps exactly num digits: for num 6 and r 0.1234567 the value is
        // about 1123456.7, which yields 123456. A length of 0 gives an empty code.
        return fixLenthString.substring(1, num+1);
    }
}
