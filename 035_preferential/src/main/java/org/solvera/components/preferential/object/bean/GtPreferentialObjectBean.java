/*
 * Wraps one GtPreferentialObjectEntity and exposes its fields through getters and setters that
 * read and write that entity directly, so the bean holds no data of its own. The no-arg
 * constructor creates an empty entity to be filled in field by field, while the other constructor
 * adopts an entity from the data layer. toEntity hands back that same instance, which the service
 * passes to the DAO for inserts and updates.
 */
package org.solvera.components.preferential.object.bean;

import org.solvera.components.preferential.object.entity.GtPreferentialObjectEntity;

/** 
 * 优惠政策对象
*/
public class GtPreferentialObjectBean {
	/**
	 * 内部维护一个实体对象
	 */
	private GtPreferentialObjectEntity gtPreferentialObjectEntity;
	
	/**
	 * Bean 转换成 Entity
	 * @return
	 */
	public GtPreferentialObjectEntity toEntity(){
		return this.gtPreferentialObjectEntity;
	}
	
	/**
	 * 实体化一个实体对象
	 */
	public GtPreferentialObjectBean() {
		// A bean made with this constructor always gets a fresh empty entity, so its setters can
		// be called at once, as the controller's preAdd relies on.
		if(this.gtPreferentialObjectEntity == null){
			this.gtPreferentialObjectEntity = new GtPreferentialObjectEntity();
		}
	}
	
	/**
	 * Entity 转换成 Bean
	 * @param gtPreferentialObjectEntity
	 */
	public GtPreferentialObjectBean(GtPreferentialObjectEntity gtPreferentialObjectEntity) {
		// The entity is kept by reference, not copied. If it is null, as when a lookup finds no
		// row, every getter and setter below throws NullPointerException and only toEntity still
		// works.
		this.gtPreferentialObjectEntity = gtPreferentialObjectEntity;
	}

	/**
	 * 优惠对象id
	 * @return
	 */
	public String getObjectId() {
		// Each accessor delegates straight to the wrapped entity, so a change made through the
		// bean is visible on the object returned by toEntity, and the reverse.
		return this.gtPreferentialObjectEntity.getObjectId();
	}

	/**
	 * 优惠对象id
	 */
	public void setObjectId(String objectId) {
		this.gtPreferentialObjectEntity.setObjectId(objectId);
	}

	/**
	 * 对象类型
	 * @return
	 */
	public String getObjectType() {
		return this.gtPreferentialObjectEntity.getObjectType();
	}

	/**
	 * 对象类型
	 */
	public void setObjectType(String objectType) {
		this.gtPreferentialObjectEntity.setObjectType(objectType);
	}

	/**
	 * 用户id，由对象类型而定
	 * @return
	 */
	public String getUserId() {
		return this.gtPreferentialObjectEntity.getUserId();
	}

	/**
	 * 用户id，由对象类型而定
	 */
	public void setUserId(String userId) {
		this.gtPreferentialObjectEntity.setUserId(userId);
	}

	/**
	 * 针对目标，分为以下两种： 指定：dest，使用时寻找目标与对象之间的关系 目标所有者：provider，使用时寻找目标与对象的所有者之间的关系
	 * 
	 * @return
	 */
	public String getObjectSearchRange() {
		return this.gtPreferentialObjectEntity.getObjectSearchRange();
	}

	/**
	 * 针对目标，分为以下两种： 指定：dest，使用时寻找目标与对象之间的关系 目标所有者：provider，使用时寻找目标与对象的所有者之间的关系
	 */
	public void setObjectSearchRange(String objectSearchRange) {
		this.gtPreferentialObjectEntity.setObjectSearchRange(objectSearchRange);
	}

	/**
	 * 排列顺序
	 * @return
	 */
	public Integer getOrderNum() {
		return this.gtPreferentialObjectEntity.getOrderNum();
	}

	/**
	 * 排列顺序
	 */
	public void setOrderNum(Integer orderNum) {
		this.gtPreferentialObjectEntity.setOrderNum(orderNum);
	}

	/**
	 * 优惠政策 id
	 * @return
	 */
	public String getPreferentialId() {
		return this.gtPreferentialObjectEntity.getPreferentialId();
	}

	/**
	 * 优惠政策 id
	 */
	public void setPreferentialId(String preferentialId) {
		this.gtPreferentialObjectEntity.setPreferentialId(preferentialId);
	}
	
}
