package org.solvera.components.applogin.sdk.oauth2.bean;

/**
 * 用户认证信息，不是业务的用户信息
 * 此根据各个平台的不同，可能是openKey、也可能是授权码等
 *
 */
public interface IOAuth2User {

}
