/*
 * Runs every minute to count logged-in principals and to flush page-view counters from the cache
 * into daily PV rows. At minutes 0 and 30 the count becomes a half-hourly record sent to the
 * minute service, followed by a PV flush. Extra flushes run at 23:59 and 00:00. The counters are
 * maps in the shared cache, one per PV type. Each flush reads them, resets them to 0 and writes
 * them back, so each stored row holds only what was added since the previous flush.
 */
package org.solvera.components.statistic.onlineuser.service;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.statistic.onlineuser.bean.OnlineMinuteBean;
import org.solvera.components.statistic.pv.bean.PvDayBean;
import org.solvera.components.statistic.pv.service.IPvDayService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.statistic.onlineuser.service.impl.TaskJob")
public class TaskJob {
    @Autowired
    @Qualifier("sessionRegistry")
    private SessionRegistry sessionRegistryImpl;
    @Autowired
    @Qualifier("solveraCache")
    private SolveRaCache solveRaCache;
    @Autowired
    @Qualifier("org.solvera.components.statistic.pv.service.impl.PvDayServiceImpl")
    private IPvDayService pvDayService;
    @Autowired
    @Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineMinuteServiceImpl")
    IOnlineMinuteService onlineMinuteService;

    /**
     * 每分钟查询有多少人在线，每半小时记录一次
     */
    @Scheduled(cron = "0 * * * * *")
    public void countOnlineJob() {
        //获取所有在线用户
        List<Object> principals = sessionRegistryImpl.getAllPrincipals();
        // Every field below is read from this one instance, so year, month, day, hour and minute
        // describe the same instant even when a run falls across midnight.
        Calendar calendar = Calendar.getInstance();
        // The cron trigger starts each run at second 0 of every minute, so runs are a minute
        // apart. Each minute value is seen once.
        int minute = calendar.get(Calendar.MINUTE);
        if (minute == 0 || minute == 30) {
            OnlineMinuteBean onlineMinuteEntity = new OnlineMinuteBean();
            onlineMinuteEntity.setOnlineYear(calendar.get(Calendar.YEAR) + "");
            // Calendar.MONTH is 0-based, so adding 1 stores March as "3". No part is zero-padded:
            // 09:00 on the 5th gives day "5", hour "9", minute "0".
            onlineMinuteEntity.setOnlineMonth(calendar.get(Calendar.MONTH) + 1 + "");
            onlineMinuteEntity.setOnlineDay(calendar.get(Calendar.DAY_OF_MONTH) + "");
            onlineMinuteEntity.setOnlineHour(calendar.get(Calendar.HOUR_OF_DAY) + "");
            onlineMinuteEntity.setOnlineMinute(minute + "");
            onlineMinuteEntity.setOnlinePerson(principals.size());
            // Seconds are zeroed only after every field has been read, so onlineDate falls on the
            // whole minute even if the run starts late. Milliseconds are left as they were.
            calendar.set(calendar.SECOND, 0);
            onlineMinuteEntity.setOnlineDate(calendar.getTime());
            onlineMinuteService.addOnlineMinute(onlineMinuteEntity);
            addIndexPv(calendar);
        }
        //为防止漏记，每天定时(23:59和00:00)将统计的pv存入数据库
        if(calendar.get(Calendar.HOUR_OF_DAY) == 23&& minute==59){
            // Saves the counts gathered since the 23:30 flush under the current day before the
            // date rolls over.
            addIndexPv( calendar);
        }
        // At 00:00 the half-hour branch above has already flushed and reset the counters, so this
        // call reads the zeros it left.
        if(calendar.get(Calendar.HOUR_OF_DAY) == 0&& minute==0){
            addIndexPv( calendar);
        }
    }

    /**
     * 保存首页被访问到的次数
     *
     * @param calendar
     */
    private void addIndexPv(Calendar calendar) {
        //获取不同的首页类型
        List<DictDto> pvType = DictHelper.findListDictByCode("PV_TYPE");
        // One pvDayBean is built per PV type. The same instance is passed to addPvDay for every
        // client type, with its client type, PV type and count overwritten each time.
        for (DictDto dictDto : pvType) {
            PvDayBean pvDayBean = new PvDayBean();
            pvDayBean.setPvYear(calendar.get(Calendar.YEAR) + "");
            pvDayBean.setPvMonth(calendar.get(Calendar.MONTH) + 1 + "");
            pvDayBean.setPvDay(calendar.get(Calendar.DAY_OF_MONTH) + "");
            //根据首页类型获取当前首页访问的次数
            Map<String, Integer> indexCallNumber = (Map<String, Integer>) solveRaCache.get("INDEX_CALL_NUMBER_CACH_KEY" + dictDto.getDictKey());
            // When this check rejects the map, no rows are written for this type and its cache
            // entry is left untouched.
            if (PropertyUtil.objectNotEmpty(indexCallNumber)) {
                //按客户端类型统计pv
                List<DictDto> clientTypeList = DictHelper.findListDictByCode("CLIENT_TYPE");
                for (DictDto dict : clientTypeList) {
                    pvDayBean.setClientType(dict.getDictKey());
                    pvDayBean.setPvType(dictDto.getDictKey());
                    // A client type the map holds no entry for counts 0. The value is read before
                    // being reset to 0, so the next flush writes only later counts.
                    Integer number = indexCallNumber.get(dict.getDictKey());
                    pvDayBean.setPvNumber(number == null ? 0 : number);
                    //重置缓存中的次数用于重新记录；
                    indexCallNumber.put(dict.getDictKey(), 0);
                    //存入数据
                    pvDayService.addPvDay(pvDayBean);
                }
                //将更改后的值重新放入缓存，并重新开始统计
                solveRaCache.put("INDEX_CALL_NUMBER_CACH_KEY" + dictDto.getDictKey(), indexCallNumber);
            }
        }
    }

}
