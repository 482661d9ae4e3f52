/*
 * Encodes text as its 32-character lowercase hexadecimal MD5 digest using Commons Codec
 * DigestUtils.
 */
package org.solvera.components.login.authentication.impl;

import org.apache.commons.codec.digest.DigestUtils;
import org.solvera.components.login.authentication.ITextEncoder;

/**
 * 密码加密方式实现类
 */
public class PasswordEncoder implements ITextEncoder {
    @Override
    public String encode(String text) {
        return DigestUtils.md5Hex(text);
    }
}
