/*
 * Adds the commodity_sell_product dictionary code and its label to the shared map, matching
 * CommodityConstants.COMMODITY_SELL_PRODUCT.
 */
package org.solvera.components.commodity;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

/**
 * 注册商品模块的字典编码
 **/
@Component("org.solvera.components.commodity.ConfigBean")
public class ConfigBean extends DictCode {
    @Override
    public void addDict(Map<String, String> mapCode) {
        mapCode.put("commodity_sell_product","可售卖商品配置");
    }
}
