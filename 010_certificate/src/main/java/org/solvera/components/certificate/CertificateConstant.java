/*
 * Shared constants for the certificate module: string keys, variable type codes 1 to 3,
 * certificate state codes, activation state codes and publishing mode codes.
 */
package org.solvera.components.certificate;

public class CertificateConstant {
    //系统变量
    public static final String CARITIFICATE_SYS_VAR = "caritificate_sys_var";

    public static final String CERTIFICATE_CHECK_STR = "certificate_check";

    //证书变量类型 系统变量
    public static final Integer CARITIFICATE_VAR_TYPE_SYS = 1;
    public static final Integer CARITIFICATE_VAR_TYPE_CUSTOM = 2;
    public static final Integer CARITIFICATE_VAR_TYPE_MANU_CUSTOM = 3;

    /**
     * Publish states and active states are separate code sets that both use the values 1 and 2, so
     * a stored code is only meaningful together with its field.
     */
    public static final Integer CERTIFICATE_STATE_PUBLISH = 1;
    public static final Integer CERTIFICATE_STATE_UNPUBLISH = 2;
    public static final Integer CERTIFICATE_STATE_DRAFT = 3;
    public static final Integer CERTIFICATE_STATE_ACTIVE = 1;
    public static final Integer CERTIFICATE_STATE_UNACTIVE = 2;

    public static final Integer CARITIFICATE_PUBLISH_AUTO = 1;

    public static final Integer CARITIFICATE_pUBLISH_MANU = 2;

}
