/*
 * After a successful login, updates the user's login tallies for the current month and the current
 * year. The handler reads the authenticated user from the session. It then looks up the month
 * record by year, month and user id, and the year record by user id and year. Each record is
 * either created with every counter at 1 or, if its stored last login falls on an earlier day, has
 * its counters advanced and is saved. Repeat logins on the same day change nothing. The two
 * records go through the same steps independently, each through its own injected service.
 */
package org.solvera.components.statistic.loginuser.service;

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
import org.solvera.components.utils.DateUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.statistic.loginuser.service.StatisticLoginSuccessService")
public class StatisticLoginSuccessService implements IPostHandlerAction {

    @Autowired
    @Qualifier("org.solvera.components.statistic.loginuser.service.impl.LoginMonthServiceImpl")
    ILoginMonthService loginMonthService;

    @Autowired
    @Qualifier("org.solvera.components.statistic.loginuser.service.impl.LoginYearServiceImpl")
    ILoginYearService loginYearService;

    @Override
    public void loginPostHandler(HttpServletRequest request, HttpServletResponse response) {
        // Requires that authentication has already stored the user under this session key; without
        // it thisUser is null and the call to getEntityID below throws.
        IAuthenticatedUser thisUser = (IAuthenticatedUser)request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        // A single Calendar snapshot feeds year, month and thisDate, so all three agree even if
        // the call runs across midnight.
        Calendar now = Calendar.getInstance();
        String year = now.get(Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; the string has no leading zero.
        String month = (now.get(Calendar.MONTH) + 1) + "";
        String userId = thisUser.getEntityID();
        Date thisDate = now.getTime();

        LoginMonthQuery loginMonthQuery = new LoginMonthQuery();
        loginMonthQuery.setQueryLoginYear(year);
        loginMonthQuery.setQueryLoginMonth(month);
        loginMonthQuery.setQueryUserId(userId);
        LoginMonthBean loginMonth = loginMonthService.findLoginMonth(loginMonthQuery);

        if(PropertyUtil.objectNotEmpty(loginMonth)) {
            // Comparing yyyyMMdd strings tests for the same calendar day and ignores the time, so
            // logins at 09:00 and 23:00 on one date match and the second is not counted.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
            //判断当前日期同上次登陆日期是否相同，如果相同，则不处理
            if(!fmt.format(thisDate).equals(fmt.format(loginMonth.getLastLoginDate()))) {
                try {
                    // Example: seqDay 3 with the last login on the 4th and now the 5th gives a gap
                    // of 1 and seqDay 4; a login on the 7th instead resets seqDay to 1.
                    int daysBetween = DateUtils.daysBetween(loginMonth.getLastLoginDate(), thisDate);
                    //如果间隔为1,则连续登陆天数+1，如果大于1,则连续登陆重置为1
                    if(daysBetween == 1) {
                        loginMonth.setSeqDay(loginMonth.getSeqDay() + 1);
                    } else {
                        loginMonth.setSeqDay(1);
                    }
                    //刷新最大连续登陆天数
                    if(loginMonth.getSeqDay() > loginMonth.getSeqMaxDay()) {
                        loginMonth.setSeqMaxDay(loginMonth.getSeqDay());
                    }
                    // loginDays rises once per distinct day, because same-day logins skip this
                    // whole block.
                    loginMonth.setLoginDays(loginMonth.getLoginDays() + 1);
                    loginMonth.setLastLoginDate(thisDate);
                    loginMonthService.updateLoginMonth(loginMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            //如果不存在则添加
            loginMonth = new LoginMonthBean();
            loginMonth.setUserId(userId);
            loginMonth.setLoginYear(year);
            loginMonth.setLoginMonth(month);
            loginMonth.setLoginDays(1);
            loginMonth.setSeqMaxDay(1);
            loginMonth.setSeqDay(1);
            loginMonth.setLastLoginDate(thisDate);
            loginMonthService.addLoginMonth(loginMonth);
        }
        //年度记录
        LoginYearBean loginYear = loginYearService.findLoginYear(userId, year);
        if(PropertyUtil.objectNotEmpty(loginYear)) {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
            //判断当前日期同上次登陆日期是否相同，如果相同，则不处理
            if(!fmt.format(thisDate).equals(fmt.format(loginYear.getLastLoginDate()))) {
                try {
                    int daysBetween = DateUtils.daysBetween(loginYear.getLastLoginDate(), thisDate);
                    //如果间隔为1,则连续登陆天数+1，如果大于1,则连续登陆重置为1
                    if(daysBetween == 1) {
                        loginYear.setSeqDay(loginYear.getSeqDay() + 1);
                    } else {
                        loginYear.setSeqDay(1);
                    }
                    //刷新最大连续登陆天数
                    if(loginYear.getSeqDay() > loginYear.getSeqMaxDay()) {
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
            //如果不存在则添加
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
