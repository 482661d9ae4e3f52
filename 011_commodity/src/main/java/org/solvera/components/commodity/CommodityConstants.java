/*
 * Holds the commodity module's fixed codes: attribute types, classify search, show and hot flags,
 * commodity lifecycle states, and dictionary and config codes. As a Spring component it also
 * implements Configurable, and initConfig supplies the one default configuration entry keyed by
 * VIDEO_MEDIA_CODE.
 */
package org.solvera.components.commodity;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

/**
 * @Title: CommodityConstants.java
 * @Description:  商品管理常量封装类:记录商品使用的静态常量
 */
@Component("org.solvera.components.commodity.CommodityConstants")
public class CommodityConstants implements Configurable{

    //属性类型-定义存储各种属性类型名称

    public static final int ATTR_TYPE_TEXT = 1;
    public static final int ATTR_TYPE_RADIO = 2;
    public static final int ATTR_TYPE_CHOICE = 3;

    /********************商品分类模块******************/
    /**
     * 商品类別是否检索selfSearch-否
     */
    public static final Integer TYPEATTR_IS_SEARCH_NO = 1;
    /**
     * 商品类別是否检索selfSearch-是
     */
    public static final Integer TYPEATTR_IS_SEARCH_YES = 5;
    /**
     * 商品分类是否显示
     */
    public static final Integer CLASSIFY_SHOW_YES = 1;
    /**
     * Show uses 1 for yes and 2 for no, while the hot flag below uses the reverse, so compare
     * against these names rather than raw numbers.
     */
    public static final Integer CLASSIFY_SHOW_NO = 2;
    /**
     * 商品分类是否热门
     */
    public static final Integer CLASSIFY_IS_HOT_NO = 1;
    public static final Integer CLASSIFY_IS_HOT_YES = 2;

    /*******商品状态******/
    /*草稿状态*/
    public static final Integer COMMODIFY_STATE_DRAFT = 1;
    /*已上架*/
    public static final Integer COMMODIFY_STATE_UP_AWAY = 5;
    /*已下架*/
    public static final Integer COMMODIFY_STATE_DOWN_AWAY = 10;
    /*已删除*/
    public static final Integer COMMODIFY_STATE_DELETE = 15;

    /**
     * 可售卖商品配置的字典编码
     */
    public static final String COMMODITY_SELL_PRODUCT = "commodity_sell_product";

    public static final String EVALUATE_CODE ="commodity";


    public static final String COMMODITY_CONFIG_CODE = "org.solvera.components.commodity";

    /**
     * This is the key of the video media setting, not its value; the value comes from the entry
     * built in initConfig.
     */
    public static final String VIDEO_MEDIA_CODE = "video_media_code";

    @Override
    public List<ConfigItem> initConfig() {
        List<ConfigItem> configList = new ArrayList<ConfigItem>();
        // The entry pairs a display label with the key VIDEO_MEDIA_CODE and the default value
        // commodity_video_mp4.
        configList.add(new ConfigItem("视频媒体服务编码", CommodityConstants.VIDEO_MEDIA_CODE, "commodity_video_mp4"));
        return configList;
    }
}
