/*
 * Wraps a preferential entity and forwards its scalar fields to it, while also carrying extra data
 * kept on the bean itself. That extra data is a ticket bean, lists of baseline, commodity and
 * object beans, design and user-scope strings, and text forms of four dates. The *_time getters
 * format the entity's Date with one shared pattern whenever a date is present. The comma-joined
 * range string is split into an array on demand. Only the wrapped entity leaves through
 * toEntity(); the extra fields stay on this bean.
 */
package org.solvera.components.preferential.gtpreferential.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.solvera.components.preferential.baseline.bean.GtPreferentialBaselineBean;
import org.solvera.components.preferential.commodity.bean.GtPreferentialCommodityBean;
import org.solvera.components.preferential.gtpreferential.entity.GtPreferentialEntity;
import org.solvera.components.preferential.object.bean.GtPreferentialObjectBean;
import org.solvera.components.preferential.ticket.bean.GtPreferentialTicketBean;

/**
 * 
 * @Description:优惠 Bean类
 *
 */
public class GtPreferentialBean {
	
	/**
	 * Backing store for every delegating accessor. The no-argument constructor fills it, while the
	 * other constructor takes the caller's instance as is, so a null argument makes those
	 * accessors throw NullPointerException.
	 */
	private GtPreferentialEntity gtPreferentialEntity;
	private GtPreferentialTicketBean gtPreferentialTicketBean;
	/**
	 * Text form of the begin date. Whenever the entity's date is non-null, the getter overwrites
	 * it from that date, so a value given to the setter survives only while the date is null; the
	 * end, last-modify and create strings follow the same rule.
	 */
	private String beginDate_time;
	private String endDate_time;
	private String lastModifyDate_time;
	private String createDate_time;
	//SimpleDateFormat 用于格式化时间为 yyyy-MM-dd HH:mm:ss
	private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");	
	//优惠基线集合
	private List<GtPreferentialBaselineBean> baseLineBeans;
	//优惠商品集合
	private List<GtPreferentialCommodityBean> commodityBeans;
	//优惠对象集合
	private List<GtPreferentialObjectBean> objectBeans;
	
	/**
	 * Cache for the split form of the range string; see its getter for when it is refreshed.
	 */
	private String[] preferentialRanges;
	
	//设计 行业类型
	private String industry_type;
	//设计 需求类型
	private String requirement_type;
	//类目集合
	private String design_categoty_id;
	//类目名集合
	private String selectCategoryNames;
	//金赏模式
	private String design_model;
	//设计师等级
	private String designer_level;
	
	/**
	 * These user and task strings, like the design fields above, are plain values held only on the
	 * bean. Nothing here copies them into the entity, so toEntity() does not carry them.
	 */
	private String taskIds;
	private String parttask;
	private String userType;
	private String userNowLocation;
	private String userIDs;
	//部分应用的账户类型集合
	private String partUser;
	
	
	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserNowLocation() {
		return userNowLocation;
	}

	public void setUserNowLocation(String userNowLocation) {
		this.userNowLocation = userNowLocation;
	}

	public String getUserIDs() {
		return userIDs;
	}

	public void setUserIDs(String userIDs) {
		this.userIDs = userIDs;
	}

	/**
	 * The three bean lists are stored by reference, so a caller's later edits to a list are
	 * visible through this bean.
	 */
	public List<GtPreferentialBaselineBean> getBaseLineBeans() {
		return baseLineBeans;
	}

	public void setBaseLineBeans(List<GtPreferentialBaselineBean> baseLineBeans) {
		this.baseLineBeans = baseLineBeans;
	}

	public List<GtPreferentialCommodityBean> getCommodityBeans() {
		return commodityBeans;
	}

	public void setCommodityBeans(List<GtPreferentialCommodityBean> commodityBeans) {
		this.commodityBeans = commodityBeans;
	}

	public List<GtPreferentialObjectBean> getObjectBeans() {
		return objectBeans;
	}

	public void setObjectBeans(List<GtPreferentialObjectBean> objectBeans) {
		this.objectBeans = objectBeans;
	}

	/**
	 * Returns the shared entity, not a copy, so later setter calls on the bean still change what a
	 * caller received earlier.
	 */
	public GtPreferentialEntity toEntity(){
		return gtPreferentialEntity;
	}
	
	
	/**
	 * A new object's entity field is always null here, so every bean built this way gets its own
	 * empty entity, ready for the delegating setters.
	 */
	public GtPreferentialBean(){
		if(gtPreferentialEntity==null){
			gtPreferentialEntity=new GtPreferentialEntity();
		}
	}
	
	/**
	 * The caller's entity is shared rather than copied, so changes made through either reference
	 * are seen by both.
	 */
	public GtPreferentialBean(GtPreferentialEntity gtPreferentialEntity){
		this.gtPreferentialEntity=gtPreferentialEntity;
	}
	
	
	public String getPreferentialId(){
		return gtPreferentialEntity.getPreferentialId();
	}
	
	public void setPreferentialId(String preferentialId){
		gtPreferentialEntity.setPreferentialId(preferentialId);
	}
	
	public String getPreferentialName(){
		return gtPreferentialEntity.getPreferentialName();
	}
	
	public void setPreferentialName(String preferentialName){
		gtPreferentialEntity.setPreferentialName(preferentialName);
	}
	
	/**
	 * Integer codes such as this one are forwarded without validation or defaulting; a null held
	 * by the entity comes back as null.
	 */
	public Integer getPushScope(){
		return gtPreferentialEntity.getPushScope();
	}
	
	public void setPushScope(Integer pushScope){
		gtPreferentialEntity.setPushScope(pushScope);
	}
	
	public Integer getPreferentialType(){
		return gtPreferentialEntity.getPreferentialType();
	}
	
	public void setPreferentialType(Integer preferentialType){
		gtPreferentialEntity.setPreferentialType(preferentialType);
	}
	
	public Integer getPreferentialStyle(){
		return gtPreferentialEntity.getPreferentialStyle();
	}
	
	public void setPreferentialStyle(Integer preferentialStyle){
		gtPreferentialEntity.setPreferentialStyle(preferentialStyle);
	}
	
	public Integer getIsMutex(){
		return gtPreferentialEntity.getIsMutex();
	}
	
	public void setIsMutex(Integer isMutex){
		gtPreferentialEntity.setIsMutex(isMutex);
	}
	
	/**
	 * Once the string getter runs, a begin date set here takes precedence over any string given to
	 * setBeginDate_time.
	 */
	public Date getBeginDate(){
		return gtPreferentialEntity.getBeginDate();
	}
	
	public void setBeginDate(Date beginDate){
		gtPreferentialEntity.setBeginDate(beginDate);
	}
	
	public Date getEndDate(){
		return gtPreferentialEntity.getEndDate();
	}
	
	public void setEndDate(Date endDate){
		gtPreferentialEntity.setEndDate(endDate);
	}
	
	public Integer getRestrictionNumber(){
		return gtPreferentialEntity.getRestrictionNumber();
	}
	
	public void setRestrictionNumber(Integer restrictionNumber){
		gtPreferentialEntity.setRestrictionNumber(restrictionNumber);
	}
	
	public String getSerialNumber(){
		return gtPreferentialEntity.getSerialNumber();
	}
	
	public void setSerialNumber(String serialNumber){
		gtPreferentialEntity.setSerialNumber(serialNumber);
	}
	
	public String getCreateUserId(){
		return gtPreferentialEntity.getCreateUserId();
	}
	
	public void setCreateUserId(String createUserId){
		gtPreferentialEntity.setCreateUserId(createUserId);
	}
	
	public String getCreateUserName(){
		return gtPreferentialEntity.getCreateUserName();
	}
	
	public void setCreateUserName(String createUserName){
		gtPreferentialEntity.setCreateUserName(createUserName);
	}
	
	public Date getCreateDate(){
		return gtPreferentialEntity.getCreateDate();
	}
	
	public void setCreateDate(Date createDate){
		gtPreferentialEntity.setCreateDate(createDate);
	}
	
	public Integer getPreferentialSettle(){
		return gtPreferentialEntity.getPreferentialSettle();
	}
	
	public void setPreferentialSettle(Integer preferentialSettle){
		gtPreferentialEntity.setPreferentialSettle(preferentialSettle);
	}
	
	public Integer getActiveState(){
		return gtPreferentialEntity.getActiveState();
	}
	
	public void setActiveState(Integer activeState){
		gtPreferentialEntity.setActiveState(activeState);
	}
	
	public Integer getIsDelete(){
		return gtPreferentialEntity.getIsDelete();
	}
	
	public void setIsDelete(Integer isDelete){
		gtPreferentialEntity.setIsDelete(isDelete);
	}
	
	public Integer getObjectRange(){
		return gtPreferentialEntity.getObjectRange();
	}
	
	public void setObjectRange(Integer objectRange){
		gtPreferentialEntity.setObjectRange(objectRange);
	}
	
	public Integer getCommodityRange(){
		return gtPreferentialEntity.getCommodityRange();
	}
	
	public void setCommodityRange(Integer commodityRange){
		gtPreferentialEntity.setCommodityRange(commodityRange);
	}
	
	public Integer getProviderRange(){
		return gtPreferentialEntity.getProviderRange();
	}
	
	public void setProviderRange(Integer providerRange){
		gtPreferentialEntity.setProviderRange(providerRange);
	}
	
	public String getLastModifyUserId(){
		return gtPreferentialEntity.getLastModifyUserId();
	}
	
	public void setLastModifyUserId(String lastModifyUserId){
		gtPreferentialEntity.setLastModifyUserId(lastModifyUserId);
	}
	
	public String getLastModifyUserName(){
		return gtPreferentialEntity.getLastModifyUserName();
	}
	
	public void setLastModifyUserName(String lastModifyUserName){
		gtPreferentialEntity.setLastModifyUserName(lastModifyUserName);
	}
	
	public Date getLastModifyDate(){
		return gtPreferentialEntity.getLastModifyDate();
	}
	
	public void setLastModifyDate(Date lastModifyDate){
		gtPreferentialEntity.setLastModifyDate(lastModifyDate);
	}
	
	public Integer getPreferentialCategory(){
		return gtPreferentialEntity.getPreferentialCategory();
	}
	
	public void setPreferentialCategory(Integer preferentialCategory){
		gtPreferentialEntity.setPreferentialCategory(preferentialCategory);
	}
	
	public String getIsCoexist(){
		return gtPreferentialEntity.getIsCoexist();
	}
	
	public void setIsCoexist(String isCoexist){
		gtPreferentialEntity.setIsCoexist(isCoexist);
	}
	
	public String getPreferentialRange(){
		return gtPreferentialEntity.getPreferentialRange();
	}
	
	public void setPreferentialRange(String preferentialRange){
		gtPreferentialEntity.setPreferentialRange(preferentialRange);
	}

	public String getBeginDate_time() {
		// The pattern is yyyy-MM-dd HH:mm:ss, so a begin date at 9:05:07 in the morning gives its
		// date part followed by 09:05:07. With no date, the last stored string, possibly null, is
		// returned.
		if (this.getBeginDate() != null) {
			this.beginDate_time = sdf.format(this.getBeginDate());
		}
		return beginDate_time;
	}

	/**
	 * This text is used only while the entity has no begin date; a later non-null date replaces it
	 * at the next get.
	 */
	public void setBeginDate_time(String beginDate_time) {
		this.beginDate_time = beginDate_time;
	}

	public String getEndDate_time() {
		// This follows the same rule as the begin date. HH gives a 24-hour clock, so 3 pm shows as
		// 15, and the formatted text is stored back into the field.
		if (this.getEndDate() != null) {
			this.endDate_time = sdf.format(this.getEndDate());
		}
		return endDate_time;
	}

	public void setEndDate_time(String endDate_time) {
		this.endDate_time = endDate_time;
	}

	/**
	 * Returns the formatted last-modify date when one is set, otherwise the last stored string.
	 */
	public String getLastModifyDate_time() {
		if (this.getLastModifyDate() != null){
			this.lastModifyDate_time = sdf.format(this.getLastModifyDate());
		}
		return lastModifyDate_time;
	}

	public void setLastModifyDate_time(String lastModifyDate_time) {
		this.lastModifyDate_time = lastModifyDate_time;
	}

	/**
	 * The ticket bean is kept only on this bean and cannot be reached through toEntity().
	 */
	public GtPreferentialTicketBean getGtPreferentialTicketBean() {
		return gtPreferentialTicketBean;
	}

	public void setGtPreferentialTicketBean(
			GtPreferentialTicketBean gtPreferentialTicketBean) {
		this.gtPreferentialTicketBean = gtPreferentialTicketBean;
	}

	/**
	 * Formatting and caching follow the begin-date getter; all four date getters share the one
	 * formatter instance held by this bean.
	 */
	public String getCreateDate_time() {
		if (this.getCreateDate() != null) {
			this.createDate_time = sdf.format(this.getCreateDate());
		}
		return createDate_time;
	}

	public void setCreateDate_time(String createDate_time) {
		this.createDate_time = createDate_time;
	}

	public String getIndustry_type() {
		return industry_type;
	}

	public void setIndustry_type(String industry_type) {
		this.industry_type = industry_type;
	}

	public String getRequirement_type() {
		return requirement_type;
	}

	public void setRequirement_type(String requirement_type) {
		this.requirement_type = requirement_type;
	}

	public String getDesign_categoty_id() {
		return design_categoty_id;
	}

	public void setDesign_categoty_id(String design_categoty_id) {
		this.design_categoty_id = design_categoty_id;
	}

	public String getSelectCategoryNames() {
		return selectCategoryNames;
	}

	public void setSelectCategoryNames(String selectCategoryNames) {
		this.selectCategoryNames = selectCategoryNames;
	}

	public String getDesign_model() {
		return design_model;
	}

	public void setDesign_model(String design_model) {
		this.design_model = design_model;
	}

	public String getDesigner_level() {
		return designer_level;
	}

	public void setDesigner_level(String designer_level) {
		this.designer_level = designer_level;
	}

	public String getTaskIds() {
		return taskIds;
	}

	public void setTaskIds(String taskIds) {
		this.taskIds = taskIds;
	}

	public String getParttask() {
		return parttask;
	}

	public void setParttask(String parttask) {
		this.parttask = parttask;
	}

	public String getPartUser() {
		return partUser;
	}

	public void setPartUser(String partUser) {
		this.partUser = partUser;
	}

	/**
	 * Splits the entity's range string on commas each time it is called, so "1,3" gives ["1","3"].
	 * String.split drops trailing empty pieces, so "1,3," gives the same two items.
	 */
	public String[] getPreferentialRanges() {
		// A null or empty range string skips the split, so the array last passed to the setter, or
		// null, is returned instead.
		if(null != this.getPreferentialRange()&&!this.getPreferentialRange().isEmpty()) {
			preferentialRanges = this.getPreferentialRange().split(",");
		}
		return preferentialRanges;
	}

	/**
	 * The next getter call replaces the array set here whenever the entity's range string is
	 * non-empty, and the array is never written back to that string.
	 */
	public void setPreferentialRanges(String[] preferentialRanges) {
		this.preferentialRanges = preferentialRanges;
	}

}
