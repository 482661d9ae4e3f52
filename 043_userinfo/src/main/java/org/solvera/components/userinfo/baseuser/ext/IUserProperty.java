package org.solvera.components.userinfo.baseuser.ext;

/**
 * 
 * @Title: IUserProperty
 * @Description: 拓展用户属性 ,所有的用户自定义用户属性的实体bean必须继承该接口
 * 
 */
public interface IUserProperty {
	/**
	 * 获取扩展属性的class类
	 * @return
	 */
	public Class<?> entityClass();
}
