/*
 * Spring MVC controller under /workbench/statistic that collects site statistics into the model:
 * the number of principals in the session registry, active users by minute, day or month, login
 * rankings for the current month or year, portal page-view totals, a per-channel page-view
 * breakdown, and business counts. Page-view handlers fill date fields of a PvDayQuery from the
 * server clock, read stored figures through the PV service, then add per-client counts held in the
 * shared cache under a key ending in the query's PV type. Each handler is independent, returns an
 * empty view name and leaves its results only in the model.
 */
package org.solvera.components.statistic.pv.web;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.statistic.loginuser.service.ILoginMonthService;
import org.solvera.components.statistic.loginuser.service.ILoginYearService;
import org.solvera.components.statistic.onlineuser.service.IOnlineDayService;
import org.solvera.components.statistic.onlineuser.service.IOnlineMinuteService;
import org.solvera.components.statistic.onlineuser.service.IOnlineMonthService;
import org.solvera.components.statistic.pv.bean.PvDayBean;
import org.solvera.components.statistic.pv.bean.PvDayQuery;
import org.solvera.components.statistic.pv.service.IPvDayService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.annotation.ModuleResource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/workbench/statistic")
@Controller("org.solvera.components.statistic.pv.web.StatisticController")
@ModuleResource(name = "统计管理", code = "statistic")
public class StatisticController {

	Log logger = LogFactory.getLog(getClass());

	@Autowired
	@Qualifier("org.solvera.components.statistic.pv.service.impl.PvDayServiceImpl")
	private IPvDayService pvDayService;

	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineMinuteServiceImpl")
	private IOnlineMinuteService onlineMinuteService;

	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineDayServiceImpl")
	private IOnlineDayService onlineDayService;

	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineMonthServiceImpl")
	private IOnlineMonthService onlineMonthService;

	@Autowired
	@Qualifier("sessionRegistry")
	private SessionRegistry sessionRegistryImpl;

	@Autowired
	@Qualifier("solveraCache")
	private SolveRaCache solveRaCache;

	@Autowired
	@Qualifier("org.solvera.components.statistic.loginuser.service.impl.LoginYearServiceImpl")
	private ILoginYearService loginYearService;

	@Autowired
	@Qualifier("org.solvera.components.statistic.loginuser.service.impl.LoginMonthServiceImpl")
	private ILoginMonthService loginMonthService;

	/**
	 * 查询当前在线人数
	 *
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("/findCurrentOnlineUser")
	public String findCurrentOnlineUser(String loginScope, HttpServletRequest request, Model model) throws Exception {
		// The registry holds principals rather than sessions, so one user logged in through
		// several sessions adds one to the count.
		List<Object> allPrincipals = sessionRegistryImpl.getAllPrincipals();
		//返回在线人数
		model.addAttribute("currentOnlineUser", allPrincipals.size());
		return "";
	}


	/**
	 * 查看活跃用户
	 *
	 * @param scope      查询类别（time:1分钟内的活跃用户    day:本天活跃用户   month:月份活跃用户）
	 * @param showSize   展示多少条
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findOnlineUser")
	public String findOnlineUser(String scope, int showSize, HttpServletRequest request, Model model) throws Exception {
		//如果是通过1分钟内的统计活跃用户
		if ("time".equals(scope)) {
			// showSize goes unchanged to the service as the number of rows wanted; a scope other
			// than time, day or month puts no onlineUser attribute into the model.
			model.addAttribute("onlineUser", onlineMinuteService.findOnlineMinuteList(showSize));
		}
		//如果是通过1天内的统计活跃用户
		else if ("day".equals(scope)) {
			model.addAttribute("onlineUser", onlineDayService.findOnlineDayList(showSize));
		}
		//如果是通过1月内的统计活跃用户
		else if ("month".equals(scope)) {
			model.addAttribute("onlineUser", onlineMonthService.findOnlineMonthList(showSize));
		}
		return "";
	}


	@RequestMapping("/findLoginList")
	public String findLoginList(String loginScope, HttpServletRequest request, Model model) throws Exception {
		// The configured row count is a string passed to Integer.parseInt below, so a missing or
		// non-numeric value throws NumberFormatException in either branch.
		String recordSize = ConfigHolder.getConfigValue("org.solvera.components.statistic", "ACTIVE_PERSON_NUMBER");
		Calendar now = Calendar.getInstance();
		//如果是通过1月内的统计活跃用户
		if ("month".equals(loginScope)) {
			// Calendar.MONTH counts from zero, hence the +1; the expression adds numbers left to
			// right before meeting the string, so March gives 2 + 1 = 3 and then "3", not "21".
			model.addAttribute("loginUser", loginMonthService.findLoginMonthList(now.get(Calendar.YEAR) + "", now.get(Calendar.MONTH) + 1 + "", Integer.parseInt(recordSize)));
		}
		//如果是通过1年内的统计活跃用户
		else if ("year".equals(loginScope)) {
			model.addAttribute("loginUser", loginYearService.findLoginYearList(now.get(Calendar.YEAR) + "", Integer.parseInt(recordSize)));
		}
		return "";
	}

	/**
	 * 查询统计门户网站pv
	 *
	 * @param pvScope 查询类别（day:今天pv，month：本月pv，year：今年pv）
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findIndexPv")
	public String findIndexPv(PvDayQuery pvDayQuery, String pvScope, HttpServletRequest request, Model model) throws Exception {
		// Starting at zero makes the result 0 when neither the stored count nor the cache has
		// anything.
		Integer indexPv = 0;
		//生成一个日历，作为今天
		Calendar now = Calendar.getInstance();
		//今天
		if ("day".equals(pvScope)) {
			// Each wider scope fills fewer fields: day sets year, month and day; month leaves the
			// day as bound from the request; year sets only the year; any other scope leaves the
			// query exactly as the request bound it.
			pvDayQuery.setQueryPvYear(now.get(Calendar.YEAR) + "");
			pvDayQuery.setQueryPvMonth(now.get(Calendar.MONTH) + 1 + "");
			pvDayQuery.setQueryPvDay(now.get(Calendar.DAY_OF_MONTH) + "");
		}
		//月份
		else if ("month".equals(pvScope)) {
			pvDayQuery.setQueryPvYear(now.get(Calendar.YEAR) + "");
			pvDayQuery.setQueryPvMonth(now.get(Calendar.MONTH) + 1 + "");
		}
		//年
		else if ("year".equals(pvScope)) {
			pvDayQuery.setQueryPvYear(now.get(Calendar.YEAR) + "");
		}
		// May be null, which the next check turns into keeping the initial zero.
		Long storedIndexPv = pvDayService.findIndexPvDay(pvDayQuery);
		if (PropertyUtil.objectNotEmpty(storedIndexPv)) {
			indexPv = storedIndexPv.intValue();
		}
		//加上缓存中各渠道的访问次数
		Map<String, Integer> indexNumber = (Map<String, Integer>) solveRaCache.get("INDEX_CALL_NUMBER_CACH_KEY" + pvDayQuery.getQueryPvType());
		if (PropertyUtil.objectNotEmpty(indexNumber)) {
			for (String client : indexNumber.keySet()) {
				indexPv = indexPv + indexNumber.get(client);
			}
		}
		model.addAttribute("indexPv", indexPv);
		// Current server time, sent with the count so the page can show when it was taken.
		model.addAttribute("thisDate", new Date());
		return "";
	}

	/**
	 * 获取门户网站各渠道的pv数
	 *
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findPvWay")
	public String findPvWay(PvDayQuery pvDayQuery, HttpServletRequest request, Model model) throws Exception {
		//生成一个日历，作为今天
		Calendar now = Calendar.getInstance();
		// Always the current year and month, overwriting any year or month bound from the request;
		// the day field is not touched.
		pvDayQuery.setQueryPvYear(now.get(Calendar.YEAR) + "");
		pvDayQuery.setQueryPvMonth(now.get(Calendar.MONTH) + 1 + "");
		List<PvDayBean> pvMonth = pvDayService.findPvDayList(pvDayQuery);
		//加上缓存中各渠道的访问次数
		Map<String, Integer> indexNumber = (Map<String, Integer>) solveRaCache.get("INDEX_CALL_NUMBER_CACH_KEY" + pvDayQuery.getQueryPvType());
		// Only rows already returned by the service get a cached count added; a client type
		// present in the cache but absent from the list adds no new row, and rows with no cached
		// entry keep their stored number.
		for (PvDayBean bean : pvMonth) {
			if (PropertyUtil.objectNotEmpty(indexNumber) && indexNumber.get(bean.getClientType()) != null) {
				bean.setPvNumber(bean.getPvNumber() + indexNumber.get(bean.getClientType()));
			}
			// The display label comes from the CLIENT_TYPE dictionary entry whose key is the row's
			// client type.
			bean.setClientTypeText(DictHelper.findValueByCodeAndKey("CLIENT_TYPE", bean.getClientType()).getDictValue());
		}
		model.addAttribute("pvMonth", pvMonth);
		return "";
	}

	@RequestMapping("/findBusinessCount")
	public String findBusinessCount(HttpServletRequest request, Model model) throws Exception {
		model.addAttribute("businessCount", pvDayService.findBusinessCount());
		return "";
	}

}
