<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"%>
<%-- 登出成功后的页面（plugins_login_logoutSuccessUrl） --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>已退出</title></head>
<body>
<p>您已退出登录。</p>
<p><a href="${pageContext.request.contextPath}/adminconsole/login">重新登录</a></p>
</body>
</html>
