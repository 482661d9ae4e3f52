<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"%>
<%-- 登录成功后的页面（plugins_login_defaultTargetUrl）：登录用户由 CustomAuthenticationSuccessHandler 存为 session 的 LOGIN_PLUGIN_SESSION_NAME --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>首页</title></head>
<body>
<p>欢迎，<span id="user">${sessionScope.LOGIN_PLUGIN_SESSION_NAME.name}</span></p>
<p><a href="${pageContext.request.contextPath}/logout">退出登录</a></p>
</body>
</html>
