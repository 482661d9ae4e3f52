/*
 * Updates a user's login statistics after a successful login, keeping one record per user per
 * month and one per user per year. The handler takes the authenticated user from the session and
 * one current time, then processes the month record and after it the year record by the same
 * rules. A missing record is created with every counter at one. An existing record changes only
 * when its last login falls on a different calendar day; then the streak, longest streak, day
 * count and last login date are updated and saved.
 */
package org.solvera.components.statistic.loginuser.service.impl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.login.service.IPostHandlerAction;
import org.solvera.components.statistic.loginuser.bean.LoginMonthBean;
import org.solvera.components.statistic.loginuser.bean.LoginMonthQuery;
import org.solvera.components.statistic.loginuser.bean.LoginYearBean;
import org.solvera.components.statistic.loginuser.service.ILoginMonthService;
import org.solvera.components.statistic.loginuser.service.ILoginYearService;
import org.solvera.components.utils.DateUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/*
 * 登录后统计登录用户登录信息
 */
@Service("org.solvera.components.statistic.loginuser.service.impl.StatisticLoginSuccessService")
public class StatisticLoginSuccessService implements IPostHandlerAction {

	/**
	 * Finds and stores the month record, keyed by the year, month and user id set on a
	 * LoginMonthQuery.
	 */
	@Autowired
	@Qualifier("org.solvera.components.statistic.loginuser.service.impl.LoginMonthServiceImpl")
	ILoginMonthService loginMonthService;

	/**
	 * Finds and stores the year record, keyed by user id and year string.
	 */
	@Autowired
	@Qualifier("org.solvera.components.statistic.loginuser.service.impl.LoginYearServiceImpl")
	ILoginYearService loginYearService;

	@Override
	public void loginPostHandler(HttpServletRequest request, HttpServletResponse response) {
		// 获取登入用户，用户id，当前时间，当前年月
		IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession()
				.getAttribute("LOGIN_PLUGIN_SESSION_NAME");

		// The calendar is read once, so the year, month and stored date all come from the same
		// instant, even for a login right at midnight.
		Calendar now = Calendar.getInstance();
		String year = now.get(Calendar.YEAR) + "";
		// Calendar.MONTH is zero-based, hence the +1: January is stored as "1" and December as
		// "12", the month that the month list reads.
		String month = (now.get(Calendar.MONTH) + 1) + "";
		// Relies on the login having put the authenticated user in the session under this
		// attribute before this handler runs; its entity id keys both records.
		String userId = thisUser.getEntityID();
		Date thisDate = now.getTime();

		// 更新月度登录统计信息
		LoginMonthQuery loginMonthQuery = new LoginMonthQuery();
		loginMonthQuery.setQueryLoginYear(year);
		loginMonthQuery.setQueryLoginMonth(month);
		loginMonthQuery.setQueryUserId(userId);
		LoginMonthBean loginMonth = loginMonthService.findLoginMonth(loginMonthQuery);
		// A record found for this user and month is updated in place, otherwise a new one is built
		// in the else branch.
		if (PropertyUtil.objectNotEmpty(loginMonth)) {

			// 判断当前时间与上次登录时间是否在同一天，若日期相等，无信息需要更新
			// 开始更新数据
			SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
			// Comparing yyyyMMdd strings compares calendar days rather than instants, so logins at
			// 09:00 and 18:00 on one day give equal strings and the second leaves the record as it
			// is.
			if (!fmt.format(thisDate).equals(fmt.format(loginMonth.getLastLoginDate()))) {
				int daysBetween;
				try {
					// The gap runs from the stored last login to now; a login on the day after the
					// last one gives 1.
					daysBetween = DateUtils.daysBetween(loginMonth.getLastLoginDate(), thisDate);
					// Only a gap of exactly one calendar day extends the current streak; after any
					// other gap this login starts a new streak of one day.
					if (daysBetween == 1) {
						loginMonth.setSeqDay(loginMonth.getSeqDay() + 1);
					} else {
						loginMonth.setSeqDay(1);
					}
					// seqMaxDay keeps the longest streak seen so far, for example a streak grown
					// from 3 to 4 with a maximum of 3 raises the maximum to 4.
					if (loginMonth.getSeqDay() > loginMonth.getSeqMaxDay()) {
						loginMonth.setSeqMaxDay(loginMonth.getSeqDay());
					}
					// Only the first login of a new day reaches here, so loginDays counts distinct
					// days with a login.
					loginMonth.setLoginDays(loginMonth.getLoginDays() + 1);
					loginMonth.setLastLoginDate(thisDate);
					loginMonthService.updateLoginMonth(loginMonth);
				} catch (ParseException e) {
					// On a ParseException the month record is not saved, and the year update below
					// still runs.
					e.printStackTrace();
				}
			}

		} else {

			// 无此月数据，添加整条数据
			loginMonth = new LoginMonthBean();
			// A new month record counts this login as one day and starts both streak counters at
			// one.
			loginMonth.setUserId(userId);
			loginMonth.setLoginYear(year);
			loginMonth.setLoginMonth(month);
			loginMonth.setLoginDays(1);
			loginMonth.setSeqMaxDay(1);
			loginMonth.setSeqDay(1);
			loginMonth.setLastLoginDate(thisDate);
			loginMonthService.addLoginMonth(loginMonth);
		}

		// 更新年度登录统计信息
		LoginYearBean loginYear = loginYearService.findLoginYear(userId, year);
		if (PropertyUtil.objectNotEmpty(loginYear)) {

			SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
			if (!fmt.format(thisDate).equals(fmt.format(loginYear.getLastLoginDate()))) {
				int daysBetween;
				try {
					daysBetween = DateUtils.daysBetween(loginYear.getLastLoginDate(), thisDate);
					// The year streak can outlast a month boundary: a login on the 1st after one
					// on the last day of the previous month starts a new month record at one,
					// while the year record sees a gap of 1 and extends its streak.
					if (daysBetween == 1) {
						loginYear.setSeqDay(loginYear.getSeqDay() + 1);
					} else {
						loginYear.setSeqDay(1);
					}
					if (loginYear.getSeqDay() > loginYear.getSeqMaxDay()) {
						loginYear.setSeqMaxDay(loginYear.getSeqDay());
					}
					loginYear.setLoginDays(loginYear.getLoginDays() + 1);
					loginYear.setLastLoginDate(thisDate);
					loginYearService.updateLoginYear(loginYear);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

		} else {

			// First login of the calendar year for this user; a streak never carries into a new
			// year, since this record starts at one.
			loginYear = new LoginYearBean();
			loginYear.setUserId(userId);
			loginYear.setLoginYear(year);
			loginYear.setLoginDays(1);
			loginYear.setSeqMaxDay(1);
			loginYear.setSeqDay(1);
			loginYear.setLastLoginDate(thisDate);
			loginYearService.addLoginYear(loginYear);
		}

	}

}
