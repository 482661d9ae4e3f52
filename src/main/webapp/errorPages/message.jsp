<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"%>
<%-- 登录失败（plugins_login_defaultFailureUrl）与 Session 过期（plugins_session_sessionExpiredUrl）后的页面：
	登录失败的异常由 SimpleUrlAuthenticationFailureHandler 存为 SPRING_SECURITY_LAST_EXCEPTION（重定向时在 session，forward 时在 request） --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>提示</title></head>
<body>
<p id="message">${empty SPRING_SECURITY_LAST_EXCEPTION ? '登录已失效，请重新登录' : SPRING_SECURITY_LAST_EXCEPTION.message}</p>
<p><a href="${pageContext.request.contextPath}/adminconsole/login">返回登录</a></p>
</body>
</html>
