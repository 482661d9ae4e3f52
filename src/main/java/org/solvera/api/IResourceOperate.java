package org.solvera.api;

/**
 * 资源上的一个操作，按 uri + "/" + code 授权。
 */
public interface IResourceOperate {

	String getCode();
}
