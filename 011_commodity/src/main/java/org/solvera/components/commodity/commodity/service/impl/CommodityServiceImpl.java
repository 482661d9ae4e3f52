/*
 * Implements the commodity service on top of three mappers, the attachment service and a listener
 * subject. Saves write the commodity row first and then its dependent rows, stamping the commodity
 * ID onto each child bean before converting it. Updates replace attributes, parameters and
 * resource links by deleting every row for the commodity and inserting the submitted set.
 * Image-order and description changes go through the attachment service before the commodity row
 * records the resulting attachment IDs. Purchase handling updates buy times and hands one
 * flattened list of per-resource records to CommoditySubject listeners.
 */
package org.solvera.components.commodity.commodity.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.solvera.components.commodity.commodity.bean.ComAttrBean;
import org.solvera.components.commodity.commodity.bean.ComClassifyRelBean;
import org.solvera.components.commodity.commodity.bean.ComParmBean;
import org.solvera.components.commodity.commodity.bean.ComResRelBean;
import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.commodity.bean.CommodityQuery;
import org.solvera.components.commodity.commodity.dao.IComAttrParmDao;
import org.solvera.components.commodity.commodity.dao.IComResRelDao;
import org.solvera.components.commodity.commodity.dao.ICommodityDao;
import org.solvera.components.commodity.commodity.entity.CommodityEntity;
import org.solvera.components.commodity.commodity.service.ICommodityService;
import org.solvera.components.commodity.observable.CommoditySubject;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service(value = "org.solvera.components.commodity.commodity.service.impl.CommodityServiceImpl")
public class CommodityServiceImpl implements ICommodityService {

    @Autowired
    @Qualifier(value = "org.solvera.components.commodity.commodity.dao.ICommodityDao")
    private ICommodityDao commodityDao;

    @Autowired
    @Qualifier(value = "org.solvera.components.commodity.commodity.dao.IComAttrParmDao")
    private IComAttrParmDao comAttrParmDao;
    
    @Autowired
    @Qualifier(value = "org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

    @Autowired
    @Qualifier(value = "org.solvera.components.commodity.commodity.dao.IComResRelDao")
    private IComResRelDao comResRelDao;

    /**
     * Receives the list built by updatePublishResByCommodity.
     */
    @Autowired
    @Qualifier(value = "org.solvera.components.commodity.observable.CommoditySubject")
    private CommoditySubject commoditySubject;

    /**
	 * 保存商品
	 * @param commodity
	 * @throws Exception 
	 */
	@Override
	public void addCommodity(CommodityBean commodity) throws Exception {
		// A caller-supplied ID is kept; otherwise a random UUID is assigned. The ID is fixed
		// before any insert, so the same value reaches the classification link, attributes and
		// parameters.
		if (!PropertyUtil.objectNotEmpty(commodity.getCommodityId())) {
			commodity.setCommodityId(UUID.randomUUID().toString());
		}
		commodityDao.addCommodity(commodity.toEntity());
		// The classify bean, attribute list and parameter list must all be non-null; a null one
		// fails here or in the loops below, after the commodity row is already inserted.
		commodity.getComClassifyBean().setCommodityId(commodity.getCommodityId());
		//新增商品与分类的关联关系
		commodityDao.addComClassifyRel(commodity.getComClassifyBean().toEntity());
		//新增商品属性
		List<ComAttrBean> attrList = commodity.getAttrList();
		for(ComAttrBean comAttrBean:attrList){
			comAttrBean.setCommodityId(commodity.getCommodityId());
			comAttrParmDao.addComAttr(comAttrBean.toEntity());
		}
		//新增商品参数
		List<ComParmBean> parmList =  commodity.getParmList();
		for(ComParmBean comParmBean:parmList){
			comParmBean.setCommodityId(commodity.getCommodityId());
			comAttrParmDao.addComParm(comParmBean.toEntity());
		}
		//新增默认附件组
		CommodityEntity entity = new CommodityEntity();
		// A second update on a fresh entity carrying only the ID and the derived group IDs. For
		// example, ID abc gives attachment group abc_atth and video group abc_video.
		entity.setCommodityId(commodity.getCommodityId());
		entity.setAttachGroupId(commodity.getCommodityId() + "_atth");
		entity.setVideoGroupId(commodity.getCommodityId() + "_video");
		commodityDao.updateCommodity(entity);
	}
	
	/**
	 * 根据商品ID更新商品信息
	 * @param commodity
	 * @throws Exception 
	 */
	@Override
	public void updateCommodity(CommodityBean commodity) throws Exception {
		//修改商品信息
		commodityDao.updateCommodity(commodity.toEntity());
		//更新商品与分类的关联关系
		commodityDao.updateComClassifyRel(commodity.getComClassifyBean().toEntity());
		//根据商品ID删除商品属性
		comAttrParmDao.deleteComAttrByCommodityId(commodity.getCommodityId());
		//新增商品属性
		List<ComAttrBean> attrList = commodity.getAttrList();
		// Deletion of all existing attributes runs first, so the submitted list fully replaces
		// them. An empty list leaves the commodity with no attributes, and deleting after
		// inserting would remove the new rows too.
		for(ComAttrBean comAttrBean:attrList){
			comAttrBean.setCommodityId(commodity.getCommodityId());
			comAttrParmDao.addComAttr(comAttrBean.toEntity());
		}
		//根据商品ID删除商品参数
		comAttrParmDao.deleteComParmByCommodityId(commodity.getCommodityId());
		//新增商品参数
		List<ComParmBean> parmList =  commodity.getParmList();
		// Parameters are replaced the same way, after deleting every existing parameter row for
		// the commodity.
		for(ComParmBean comParmBean:parmList){
			comParmBean.setCommodityId(commodity.getCommodityId());
			comAttrParmDao.addComParm(comParmBean.toEntity());
		}
	}

	/**
	 * 根据商品ID更新商品图片排序及商品描述
	 * @param commodity 商品信息
	 * @throws Exception
	 */
	@Override
	public void updateCommodityByInfo(CommodityBean commodity) throws Exception {
		// The image block runs only when both the ID and the image list are non-empty.
		if (PropertyUtil.objectNotEmpty(commodity.getCommodityId())
				&& PropertyUtil.objectNotEmpty(commodity.getImgList())) {
			// Each image's order is written back through an AttachmentBean holding only its ID and
			// order. The image with order 1 becomes the default: for orders 2, 1, 3 the second
			// image is chosen. If several have order 1, the last one wins; if none does,
			// defaultAttaId keeps the value passed in. A null order throws.
			for (AttachmentBean bean : commodity.getImgList()) {
				//排序为1的图片作为商品默认图片
				if (bean.getAttachOrder().intValue() == 1) {
					commodity.setDefaultAttaId(bean.getAttachid());
					commodity.setAttaCode(bean.getAttach_group_id());
				}
				//更新图片排序
				AttachmentBean attach = new AttachmentBean();
				attach.setAttachid(bean.getAttachid());
				attach.setAttachOrder(bean.getAttachOrder());
				attachmentService.updateAttachment(attach);
			}
			// The commodity row is written once after the loop so that it records the chosen
			// default image.
			commodityDao.updateCommodity(commodity.toEntity());
		}
		// The description is stored as an attachment, not on the commodity row. The old attachment
		// is deleted after the new one is saved.
		if (PropertyUtil.objectNotEmpty(commodity.getDescription())) {
			// The old ID is captured before setDescAttaId overwrites it.
			String oldDescAttaId = commodity.getDescAttaId();
			//将商品描述保存为附件
			AttachmentBean ab = new AttachmentBean();
			ab.setUploaduserid(commodity.getOperationId());
			ab.setUploadusername(commodity.getOperationName());
			ab.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
			attachmentService.saveAttachmentJson(ab, commodity.getDescription(),
					AttachmentBucketStorageConfig.getDefaultBucket());
			// Reads the ID from ab after the save, relying on saveAttachmentJson to fill it in.
			commodity.setDescAttaId(ab.getAttachid());
			// When both blocks run, the commodity row is written twice, and this write includes
			// the new description attachment ID.
			commodityDao.updateCommodity(commodity.toEntity());
			//删除原有的描述附件
			if (PropertyUtil.objectNotEmpty(oldDescAttaId)) {
				// The old attachment is removed only after the new one is saved and recorded on
				// the row, so a failure before this point leaves the old description in place.
				attachmentService.deleteAttachment(new String[]{oldDescAttaId});
			}
		}
	}

	/**
	 * 根据条件查询商品集合信息
	 * @param query   查询条件
	 * @return 返回商品集合信息
	 */
	@Override
	public List<CommodityBean> findCommodityList(CommodityQuery query) {
		return commodityDao.findCommodityListByPage(query);
	}

	/**
	 * 根据传入的商品信息更新商品
	 * @param commodity  商品信息
	 */
	@Override
	public void updatePublish (CommodityBean commodity){
		commodityDao.updateCommodity(commodity.toEntity());
	}

	/**
	 * 根据商品ID删除商品
	 * @param commodity 商品信息
	 */
	@Override
	public void deleteIs(CommodityBean commodity) {
		// Removes only the commodity row; attribute, parameter, classification and resource rows
		// are not touched here.
		commodityDao.deleteCommodityById(commodity.getCommodityId());
	}

	/**
	 * 根据分类ID查询商品分类信息
	 * @param classifyId  分类ID
	 */
	@Override
	public ComClassifyRelBean findComClassifyRelByClassifyId(String classifyId){
		return commodityDao.findComClassifyRelByClassifyId(classifyId);
	}

	/**
	 * 根据商品ID查询商品属性,分类信息集合
	 * @param commodityId 商品ID
	 * @return 返回查询到的商品
	 */
	@Override
	public CommodityBean findCommodityAttrById(String commodityId) {
		return commodityDao.findCommodityAttrById(commodityId);
	}

	/**
	 * 根据商品ID查询商品信息
	 * @param commodityId 商品ID
	 * @return 返回查询到的商品
	 */
	@Override
	public CommodityBean findCommodityById(String commodityId) {
		return commodityDao.findCommodityById(commodityId);
	}

	/**
	 * 根据商品ID删除商品映射数据，再插入商品与资源的映射数据
	 * @param comResRel 商品与资源映射信息
	 */
	@Override
	public void addComResRel(ComResRelBean comResRel) {
		// Existing links are cleared only when the outer bean has a commodity ID; with a null ID,
		// new rows are added alongside any existing ones.
		if (comResRel.getCommodityId() != null){
			comResRelDao.deleteComResRelByCommodityId(comResRel.getCommodityId());
		}
		// Only the beans in comResList are inserted, not the outer bean itself, and that list must
		// be non-null.
		for (ComResRelBean bean:comResRel.getComResList()) {
			comResRelDao.addComResRel(bean.toEntity());
		}
	}

	/**
	 * 根据商品ID查询商品与资源的关联信息
	 * @param commodityId  商品ID
	 */
	@Override
	public List<ComResRelBean> findComResRelListByCommodityId(String commodityId) {
		return comResRelDao.findComResRelListByCommodityId(commodityId);
	}

	/**
	 * 根据商品ID修改商品最后一次购买时间
	 * @param commodityId  商品ID
	 */
	@Override
	public void updateCommodityBuyTime(String commodityId) {
		commodityDao.updateCommodityBuyTime(commodityId);
	}

	/**
	 * 根据商品ID修改商品最后一次标记时间
	 * @param commodityId  商品ID
	 */
	@Override
	public void updateCommodityMarkTime(String commodityId) {
		commodityDao.updateCommodityMarkTime(commodityId);
	}

	/**
	 * 根据商品ID修改商品最后一次取消标记时间
	 * @param commodityId  商品ID
	 */
	@Override
	public void updateCommodityUnMarkTime(String commodityId) {
		commodityDao.updateCommodityUnMarkTime(commodityId);

	}

	/**
	 * 根据标签code查出所属标签的商品
	 * @param labelCode  标签code
	 */
	@Override
	public List<CommodityBean> findCommodityListByLabelCode(String labelCode) {
		return commodityDao.findCommodityListByLabelCode(labelCode);
	}

	/**
	 * 根据商品ID修改商品轮播图
	 * @param commodity  商品信息
	 */
	@Override
	public int updateCommodityAttaById(CommodityBean commodity) {
		return commodityDao.updateCommodityAttaById(commodity.toEntity());
	}

	/**
	 * 根据商品ID修改商品基本信息
	 * @param commodity  商品信息
	 */
	@Override
	public void updateCommodityBasic(CommodityBean commodity) throws Exception{
		commodityDao.updateCommodity(commodity.toEntity());
	}

    /**
     * 更新所购商品的最后购买时间，并将商品与资源信息通知给监听者
     * @param commodityList  商品信息集合(commodityId, commodityNum, userId)
     */
    @Override
    public void updatePublishResByCommodity(List<Map<String, String>> commodityList) {
        // Collects flattened notification records for all purchased commodities.
        List<Map<String,String>> list = new ArrayList<>();
        for(Map<String,String> commodityMap:commodityList){
            // Only the three keys commodityId, commodityNum and userId are copied; any other keys
            // in the input map are dropped.
            Map<String, String> commodityProduct = new HashMap<>();
        	commodityProduct.put("commodityId", commodityMap.get("commodityId"));
        	commodityProduct.put("commodityNum", commodityMap.get("commodityNum"));
        	commodityProduct.put("userId", commodityMap.get("userId"));

            String commodityId = commodityMap.get("commodityId");

            // Runs once per input entry, so a commodity listed twice has its buy time updated
            // twice.
            commodityDao.updateCommodityBuyTime(commodityId);

            List<ComResRelBean> resList = comResRelDao.findComResRelListByCommodityId(commodityId);
            boolean isAdd = true;
            for (ComResRelBean comRes:resList) {
                //每个关联资源单独一条记录
                Map<String, String> resProduct = new HashMap<>(commodityProduct);
                resProduct.put("resourceId", comRes.getResourceId());
                list.add(resProduct);
                isAdd = false;
            }
            // A commodity with no linked resources still produces one record, without a
            // resourceId.
            if (isAdd){
                list.add(commodityProduct);
            }
        }
        // Listeners are notified once, after every buy time is updated. Empty input produces a
        // notification with an empty list.
        commoditySubject.notifyListeners(list);
    }
}
