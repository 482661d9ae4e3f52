package org.solvera.components.message.sender;

/**
 * <p>Description: [参数生成接口，需要注入参数的类必须实现该接口]</p>
 */
public interface INotifyParam
{
	
}
