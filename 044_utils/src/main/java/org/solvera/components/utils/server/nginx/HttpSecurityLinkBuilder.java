package org.solvera.components.utils.server.nginx;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * nginx secure_link 防盗链参数. The nginx side must use the same expression and secret:
 * <pre>
 * secure_link $arg_md5,$arg_expires;
 * secure_link_md5 "$secure_link_expires$uri$remote_addr SECRET";
 * </pre>
 * SECRET is the system property nginx.securelink.secret (empty when not set).
 */
public class HttpSecurityLinkBuilder {

    /**
     * Returns "md5=...&expires=..." for uriPath, valid expiresSeconds from now for the requesting
     * client's address; the caller appends it after "?" or "&".
     */
    public static String buildSecurityParamStr(HttpServletRequest req, String uriPath, int expiresSeconds) {
        long expires = System.currentTimeMillis() / 1000 + expiresSeconds;
        String secret = System.getProperty("nginx.securelink.secret", "");
        String md5 = Base64.encodeBase64URLSafeString(
                DigestUtils.md5(expires + uriPath + req.getRemoteAddr() + " " + secret));
        return "md5=" + md5 + "&expires=" + expires;
    }
}
