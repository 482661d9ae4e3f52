/*
 * Counts requests per client type for each path group listed in the PV_TYPE dictionary before the
 * handler runs, and never blocks a request, since preHandle returns true on every path. A request
 * is counted only when its clientType parameter is a CLIENT_TYPE key and its mapped path is
 * contained in a PV_TYPE value. Counts live in one cache map per PV type, keyed by client type and
 * updated under a class-wide lock. A zero-count row for today is written through the service for
 * each client type of a map on a client's first count.
 */
package org.solvera.components.statistic.pv.interceptor;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.statistic.pv.bean.PvDayBean;
import org.solvera.components.statistic.pv.service.IPvDayService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.servlet.HandlerMapping;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * @ClassName: PvInterceptor
 * @Decription: 按PV_TYPE字典配置的路径统计各客户端类型的访问次数，计数存放在缓存中
 */
public class PvInterceptor extends HandlerInterceptorAdapter{

    @Autowired
    @Qualifier(value="solveraCache")
    private SolveRaCache solveRaCache;

    @Autowired
    @Qualifier(value="org.solvera.components.statistic.pv.service.impl.PvDayServiceImpl")
    private IPvDayService pvDayService;

    @SuppressWarnings("unchecked")
	@Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		//1、取当前访问的路径
    	// HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE获取url路径
        String mvcPath = (String) request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);
		//2、判断客户端
		String clientType = request.getParameter("clientType");
		if(!PropertyUtil.objectNotEmpty(clientType))  // clientType 无值时无法统计
			return true;
		if(!isClientType(clientType))  // clientType 不在CLIENT_TYPE字典中时不统计
			return true;
		//3、查询统计基础字典数据PV_TYPE
		List<DictDto> dictList = DictHelper.findListDictByCode("PV_TYPE");
		for(DictDto dict : dictList){
			//4、如果属于其中一种就存缓存
			if(dict.getDictValue().contains(mvcPath)){
				Calendar now = Calendar.getInstance();//当前时间
				PvDayBean pvDay = new PvDayBean();
				//设置天日期
				pvDay.setPvYear(now.get(Calendar.YEAR)+"");
				pvDay.setPvMonth((now.get(Calendar.MONTH)+1)+"");
				pvDay.setPvDay((now.get(Calendar.DAY_OF_MONTH))+"");
				pvDay.setPvType(dict.getDictKey());//设置pvType（code PV_TYPE）
				//5、缓存访问次数
				// 5.1、取该PV类型的缓存对象
				synchronized (PvInterceptor.class) {
				Map<String,Integer> indexNumber = (Map<String, Integer>) solveRaCache.get("INDEX_CALL_NUMBER_CACH_KEY"+dict.getDictKey());
				// 5.2、如果存在缓存的话
				if(PropertyUtil.objectNotEmpty(indexNumber)){
					//当前客户端的访问次数加1
					// A client type added to CLIENT_TYPE after the map was built has no count yet
					// and starts at 0.
					Integer number = indexNumber.get(clientType);
					indexNumber.put(clientType, (number == null ? 0 : number)+1);
				}else{// 5.3、不存在的话，就要创建缓存的对象
					indexNumber = new HashMap<String,Integer>();
					//取客户端类型字典
					List<DictDto> clientTypeList = DictHelper.findListDictByCode("CLIENT_TYPE");
					for(DictDto dto :clientTypeList ){//以字典的key初始化计数为0
						indexNumber.put(dto.dictKey, 0);
					}
					// isClientType has already found clientType among these keys, so get is not
					// null here.
					indexNumber.put(clientType,indexNumber.get(clientType)+1);//当前客户端计数加1
				}
				// The map is written back in both branches, so the cache holds the new count
				// whether or not get returned its own instance.
				solveRaCache.put("INDEX_CALL_NUMBER_CACH_KEY"+dict.getDictKey(), indexNumber);
				// 6、计数不大于1时（缓存新建后的首次访问），为每个客户端类型入库当天的初始记录
				if(indexNumber.get(clientType)<=1){
						for(String client : indexNumber.keySet() ){// 遍历缓存中的客户端类型
							// 如果查找不到当前类型就新增
							pvDay.setClientType(client);
							// Each row is added with 0, so addPvDay only makes sure a row exists
							// for today and leaves an existing count unchanged. The one bean is
							// reused, with its client type reset on each pass.
							pvDay.setPvNumber(0);
							pvDayService.addPvDay(pvDay);// 存数据库
						}
				}
				}
			}
		}
        return true;
    }

    private boolean isClientType(String clientType) {
        for (DictDto dto : DictHelper.findListDictByCode("CLIENT_TYPE")) {
            if (clientType.equals(dto.getDictKey())) {
                return true;
            }
        }
        return false;
    }
}
