<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" import="org.solvera.core.module.config.ConfigHolder"%>
<%-- 登录入口（plugins_login_loginFormUrl /adminconsole/login，web.xml 映射到本页）：表单提交到 /login；
	plugins_login_captcha_check 为 true 时带验证码，图片由 /workbench/generateCaptcha 生成并存入 session --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>登录</title></head>
<body>
<form method="post" action="${pageContext.request.contextPath}/login">
<p>用户名：<input type="text" name="username"></p>
<p>密码：<input type="password" name="password"></p>
<% if ("true".equals(ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_captcha_check"))) { %>
<p>验证码：<input type="text" name="captcha"> <img src="${pageContext.request.contextPath}/workbench/generateCaptcha" alt="验证码"></p>
<% } %>
<p><button type="submit">登录</button></p>
</form>
</body>
</html>
