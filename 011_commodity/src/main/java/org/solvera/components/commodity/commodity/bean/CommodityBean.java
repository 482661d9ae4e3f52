/*
 * Wraps a CommodityEntity: identity, codes, prices, state, attachment ids, operator and time
 * fields read and write the entity directly. The classification relation, attribute, parameter,
 * resource and image lists, the description, the label name and the evaluation count are held only
 * on the bean, so toEntity carries none of them. Each list and the classification relation start
 * as empty objects, so their getters return a non-null value until a setter replaces it.
 */
package org.solvera.components.commodity.commodity.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.commodity.commodity.entity.CommodityEntity;
import org.solvera.components.gtattachment.bean.AttachmentBean;

/**
 * 商品实体关联层
 * 
 * */
public class CommodityBean {
	// 关联CommodityEntity实体作为Bean的属性
	private CommodityEntity commodityEntity;
	
	//定义一个分类实体关联对象
	private ComClassifyRelBean comClassifyBean = new ComClassifyRelBean();
	
	/**
	 * Attribute beans for this commodity, held on the bean only; the getter returns the live list.
	 */
	private List<ComAttrBean> attrList = new ArrayList<>();
	
	/**
	 * Parameter beans for this commodity, held on the bean only, like attrList.
	 */
	private List<ComParmBean> parmList = new ArrayList<>();
	
	//商品描述
	private String description;
	
	/**
	 * Resource relation beans for this commodity, held only on the bean and not written into the
	 * entity.
	 */
	private List<ComResRelBean> comResList = new ArrayList<>();
	
	/**
	 * Image attachments, kept on the bean only; the entity holds attachment ids such as
	 * defaultAttaId instead.
	 */
	private List<AttachmentBean> imgList = new ArrayList<>();

	//标签名称
	private String labelName;
	
	/**
	 * A Double held only on the bean and never written to the entity; it stays null unless a
	 * setter fills it.
	 */
	private Double evaluateCount;

	/**
	 * Returns the wrapped entity itself; the bean-only fields listed above are not part of it.
	 */
	public CommodityEntity toEntity(){
		return commodityEntity;
	}
	
	// 无参构造
	public CommodityBean(){
		// The no-arg constructor creates an empty entity so the delegating setters have a target.
		commodityEntity = new CommodityEntity();
	}
	
	// 根据实体类构造
	public CommodityBean(CommodityEntity commodityEntity) {
		super();
		// The entity must not be null, since every delegating accessor dereferences it.
		this.commodityEntity = commodityEntity;
	}

	// 构建属性值getter、setter方法
	public String getCommodityId() {
		return commodityEntity.getCommodityId();
	}

	public void setCommodityId(String commodityId) {
		commodityEntity.setCommodityId(commodityId);
	}

	public String getCommodityName() {
		return commodityEntity.getCommodityName();
	}

	public void setCommodityName(String commodityName) {
		commodityEntity.setCommodityName(commodityName);
	}

	public String getCommodityCode() {
		return commodityEntity.getCommodityCode();
	}

	public void setCommodityCode(String commodityCode) {
		commodityEntity.setCommodityCode(commodityCode);
	}

	/**
	 * Cost, market and commodity price are three separate BigDecimal values on the entity; nothing
	 * here keeps them consistent with one another.
	 */
	public BigDecimal getCostPrice() {
		return commodityEntity.getCostPrice();
	}

	public void setCostPrice(BigDecimal costPrice) {
		commodityEntity.setCostPrice(costPrice);
	}

	public BigDecimal getMarketPrice() {
		return commodityEntity.getMarketPrice();
	}

	public void setMarketPrice(BigDecimal marketPrice) {
		commodityEntity.setMarketPrice(marketPrice);
	}

	public BigDecimal getCommodityPrice() {
		return commodityEntity.getCommodityPrice();
	}

	public void setCommodityPrice(BigDecimal commodityPrice) {
		commodityEntity.setCommodityPrice(commodityPrice);
	}
	
	public String getDescAttaId() {
		return commodityEntity.getDescAttaId();
	}

	public void setDescAttaId(String descAttaId) {
		commodityEntity.setDescAttaId(descAttaId);
	}

	public String getAttaCode() {
		return commodityEntity.getAttaCode();
	}

	public void setAttaCode(String attaCode) {
		commodityEntity.setAttaCode(attaCode);
	}

	/**
	 * The state is an Integer, so it may be null when the entity never had it set.
	 */
	public Integer getCommodityState() {
		return commodityEntity.getCommodityState();
	}

	public void setCommodityState(Integer commodityState) {
		commodityEntity.setCommodityState(commodityState);
	}

	public String getOperationName() {
		return commodityEntity.getOperationName();
	}

	public void setOperationName(String operationName) {
		commodityEntity.setOperationName(operationName);
	}

	public String getOperationId() {
		return commodityEntity.getOperationId();
	}

	public void setOperationId(String operationId) {
		commodityEntity.setOperationId(operationId);
	}
 
	/**
	 * Delegates to the entity, unlike the bean-only fields further down.
	 */
	public Date getUpdateTime() {
		return commodityEntity.getUpdateTime();
	}

	public void setUpdateTime(Date updateTime) {
		commodityEntity.setUpdateTime(updateTime);
	}
	
	/**
	 * Returns the live list, so additions by a caller change this bean.
	 */
	public List<ComAttrBean> getAttrList() {
		return attrList;
	}

	public void setAttrList(List<ComAttrBean> attrList) {
		this.attrList = attrList;
	}
	
	public List<ComParmBean> getParmList() {
		return parmList;
	}

	public void setParmList(List<ComParmBean> parmList) {
		this.parmList = parmList;
	}

	/**
	 * Returns the embedded relation bean, which starts as an empty ComClassifyRelBean rather than
	 * null.
	 */
	public ComClassifyRelBean getComClassifyBean() {
		return comClassifyBean;
	}

	public void setComClassifyBean(ComClassifyRelBean comClassifyBean) {
		this.comClassifyBean = comClassifyBean;
	}

	/**
	 * The description is held on the bean; the entity has only descAttaId.
	 */
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The default attachment id is stored on the entity, unlike imgList, which lives on the bean.
	 */
	public String getDefaultAttaId() {
		return commodityEntity.getDefaultAttaId();
	}

	public void setDefaultAttaId(String defaultAttaId) {
		commodityEntity.setDefaultAttaId(defaultAttaId);
	}

	/**
	 * Integer values read from the entity, so either may be null.
	 */
	public Integer getBuyTime() {
		return commodityEntity.getBuyTime();
	}

	public void setBuyTime(Integer buyTime) {
		commodityEntity.setBuyTime(buyTime);
	}

	public Integer getMarkTime() {
		return commodityEntity.getMarkTime();
	}

	public void setMarkTime(Integer markTime) {
		commodityEntity.setMarkTime(markTime);
	}

	/**
	 * Returns the live image list, which starts empty.
	 */
	public List<AttachmentBean> getImgList() {
		return imgList;
	}

	public void setImgList(List<AttachmentBean> imgList) {
		this.imgList = imgList;
	}

	public List<ComResRelBean> getComResList() {
		return comResList;
	}

	public void setComResList(List<ComResRelBean> comResList) {
		this.comResList = comResList;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	/**
	 * Bean-only value, so a bean built from an entity has null here until it is set.
	 */
	public Double getEvaluateCount() {
		return evaluateCount;
	}

	public void setEvaluateCount(Double evaluateCount) {
		this.evaluateCount = evaluateCount;
	}

	/**
	 * The attachment group id and the video group id below are both stored on the entity.
	 */
	public String getAttachGroupId() {
		return commodityEntity.getAttachGroupId();
	}

	public void setAttachGroupId(String attachGroupId) {
		commodityEntity.setAttachGroupId(attachGroupId);
	}

	public String getVideoGroupId() {
		return commodityEntity.getVideoGroupId();
	}

	public void setVideoGroupId(String videoGroupId) {
		commodityEntity.setVideoGroupId(videoGroupId);
	}

}
