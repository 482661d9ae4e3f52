-- 短信组件（org.solvera.components.sms）

-- 短信验证码；create_time、send_time 为秒级时间戳；validate_state 0 未验证、1 验证通过、-1 验证失败
CREATE TABLE IF NOT EXISTS gt_sms_captcha (
  captcha_id INT NOT NULL AUTO_INCREMENT,
  business_code VARCHAR(100) NULL,
  business_type VARCHAR(100) NULL,
  create_time BIGINT NULL,
  send_time BIGINT NULL,
  validate_state INT NOT NULL DEFAULT 0,
  captcha VARCHAR(20) NULL,
  PRIMARY KEY (captcha_id),
  KEY idx_gt_sms_captcha_business (business_code, business_type, create_time)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
