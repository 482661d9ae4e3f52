/*
 * Exposes test endpoints under /plugins/appversion/open that call the app-version service: insert,
 * look up, update and delete one fixed record, plus three queries for the latest Android version.
 * Each handler reports its outcome by filling the JsonObject passed in (success flag, message,
 * data) rather than through its return value. Each handler also catches any exception into that
 * object. Insert, update and delete first require a logged-in user through isAuthenticated, while
 * find and the three queries skip that check.
 */
package org.solvera.components.appversion.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.appversion.service.AppVersionBean;
import org.solvera.components.appversion.service.IAppVersionService;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.token.WebToken.TokenHandleType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller("org.solvera.components.appversion.web.AppVersionTestController")
@RequestMapping(value = "/plugins/appversion/open")
@ModuleResource(name = "plugins.appversion")
public class AppVersionTestController {

	private final Log logger = LogFactory.getLog(getClass());
	/**
	 * Bound by qualifier to the named implementation bean rather than by type alone.
	 */
	@Autowired
	@Qualifier("org.solvera.components.appversion.service.impl.AppVersionServiceImpl")
	private IAppVersionService appVersionService;

	/**
	 * Reads the current request from Spring's thread-bound holder, so it only works on a request
	 * thread; currentRequestAttributes throws IllegalStateException when none is bound. Returns
	 * true when the session helper finds a user.
	 */
	private boolean isAuthenticated() {
		HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder
				.currentRequestAttributes()).getRequest();
		return SwbSessionUtils.getAuthUser(request) != null;
	}

	@WebToken(handle = TokenHandleType.GENERATE)
	@RequestMapping(value = "/insert")
	@ResponseBody
	public String insert(AppVersionBean appVersionBean, JsonObject result) {
		try {
			if (!isAuthenticated()) {
				result.setSuccess(false);
				result.setMessage("操作失败！");
				return "ok";
			}
			appVersionService.insert(appVersionBean);
			result.setData(appVersionBean);
			result.setSuccess(true);
			result.setMessage("操作成功！");
		} catch (Exception e) {
			e.printStackTrace();
			// Data is reset to an empty string so a failed insert carries no bean back.
			result.setData("");
			result.setSuccess(false);
			result.setMessage("操作失败！");
		}
		return "ok";
	}

	@WebToken(handle = TokenHandleType.GENERATE)
	@RequestMapping(value = "/find")
	public String find(JsonObject result) {
		try {
			// Success is set whenever findByID returns without throwing, whatever it returns.
			AppVersionBean avb = appVersionService
					.findByID("e6b91309-ecbc-11e5-8c74-000c299d8d48");
			result.setSuccess(true);
			result.setData(avb);
		} catch (Exception e) {
			result.setSuccess(false);
			result.setMessage(e.getMessage());
		}
		return "";
	}

	@WebToken(handle = TokenHandleType.GENERATE)
	@RequestMapping(value = "/update")
	public String update(JsonObject result, HttpServletRequest request,
			HttpServletResponse response) {
		try {
			// The lookup runs before the login check, so if findByID throws, its message is
			// reported even for an anonymous caller.
			AppVersionBean avb = appVersionService
					.findByID("e6b91309-ecbc-11e5-8c74-000c299d8d48");
			if (!isAuthenticated()) {
				result.setSuccess(false);
				result.setMessage("操作失败！");
				return "";
			}
			// Overwrites two fields with fixed test values before saving. If findByID returned
			// null, this call throws NullPointerException and the catch reports that exception's
			// message.
			avb.setUpdate_log("更新后的数据11111111");
			avb.setVersion_code(111102020);
			appVersionService.update(avb);
			result.setSuccess(true);
			result.setData(avb);
		} catch (Exception e) {
			result.setSuccess(false);
			result.setMessage(e.getMessage());
		}
		return "";
	}

	@WebToken(handle = TokenHandleType.GENERATE)
	@RequestMapping(value = "/delete")
	public String delete(JsonObject result, HttpServletRequest request,
			HttpServletResponse response) {
		try {
			if (!isAuthenticated()) {
				result.setSuccess(false);
				result.setMessage("操作失败！");
				return "";
			}
			// Deletes by the same fixed id used in find and update; success only means no
			// exception was thrown.
			appVersionService.delete("e6b91309-ecbc-11e5-8c74-000c299d8d48");
			result.setSuccess(true);
		} catch (Exception e) {
			result.setSuccess(false);
			result.setMessage(e.getMessage());
		}
		return "";
	}

	@WebToken(handle = TokenHandleType.GENERATE)
	@RequestMapping(value = "/getLastAppVersionByType")
	public String getLastAppVersionByType(JsonObject result,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			// Always queries the Android type; the type is not taken from the request.
			AppVersionBean avb = appVersionService.getLastAppVersionByType(AppVersionBean.APPVERSION_APPTYPE_ANDROID);
			result.setSuccess(true);
			result.setData(avb);
		} catch (Exception e) {
			result.setSuccess(false);
			result.setMessage(e.getMessage());
		}
		return "";
	}

	@WebToken(handle = TokenHandleType.GENERATE)
	@RequestMapping(value = "/num")
	public String getLastAppVersionByNumber(JsonObject result,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			// Fixed inputs: Android type and version name "1.2.0".
			AppVersionBean avb = appVersionService.getLastAppVersionByNumber(AppVersionBean.APPVERSION_APPTYPE_ANDROID,
					"1.2.0");
			result.setSuccess(true);
			result.setData(avb);
		} catch (Exception e) {
			result.setSuccess(false);
			result.setMessage(e.getMessage());
		}
		return "";
	}

	@WebToken(handle = TokenHandleType.GENERATE)
	@RequestMapping(value = "/code")
	public String getLastAppVersionByCode(JsonObject result,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			// Fixed inputs: Android type and version code 11111110.
			AppVersionBean avb = appVersionService.getLastAppVersionByCode(AppVersionBean.APPVERSION_APPTYPE_ANDROID,
					11111110);
			result.setSuccess(true);
			result.setData(avb);
		} catch (Exception e) {
			result.setSuccess(false);
			result.setMessage(e.getMessage());
		}
		return "";
	}

}
