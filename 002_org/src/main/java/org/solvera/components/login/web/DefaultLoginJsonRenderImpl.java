/*
 * Writes the JSON bodies for login success, login failure and logout. Each method builds a
 * JsonObject, serializes it with a new Jackson ObjectMapper and writes it as UTF-8
 * application/json straight to the response writer. Success reads the logged-in user from the
 * session, so the login flow must store it under LOGIN_PLUGIN_SESSION_NAME before loginSuccess
 * runs. Failure picks its message from a request attribute set when the captcha check fails.
 */
package org.solvera.components.login.web;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.login.authentication.impl.AuthenticatedUserImpl;
import org.solvera.core.web.json.JsonObject;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service("org.solvera.componemts.login.web.DefaultLoginJsonRenderImpl")
public class DefaultLoginJsonRenderImpl implements ILoginJsonRender {

    @Override
    public void loginSuccess(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // If this attribute is missing, the getter calls below throw NullPointerException; the
        // user must also be an AuthenticatedUserImpl for the cast to its extended info.
        IAuthenticatedUser authenticatedUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        JsonObject jsonObject = new JsonObject();
        jsonObject.setSuccess(true);
        /*
         *用户自定义数据
         */
        Object extendAccountInfo = ((AuthenticatedUserImpl) authenticatedUser).getExtendAccountInfo();

        // The client receives the session id, primary key, login name and user name under these
        // fixed keys.
        Map<String, Object> data = new HashMap<String, Object>();
        /*
         *sessionId
         */
        data.put("JSESSIONID", request.getSession().getId());
        /*
         *主键
         */
        data.put("entityID", authenticatedUser.getEntityID());
        /*
         *登录名
         */
        data.put("loginName", authenticatedUser.getLoginID());
        /*
         *用户名
         */
        data.put("userName", authenticatedUser.getName());
        // ObjectUtils.isEmpty is true for null, empty strings, empty arrays, collections and maps,
        // and in that case the extendAccountInfo key is left out entirely rather than sent as
        // null.
        if (ObjectUtils.isEmpty(extendAccountInfo)) {
            jsonObject.setData(data);
        } else {
            data.put("extendAccountInfo", extendAccountInfo);
            jsonObject.setData(data);
        }
        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(jsonObject);
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/json");
        response.getWriter().write(json);
    }

    @Override
    public void loginFailure(HttpServletRequest request, HttpServletResponse response) throws IOException {
        JsonObject jsonObject = new JsonObject();
        jsonObject.setSuccess(false);
        // Any non-blank text in "captchafail" gives "captcha failure"; null, empty or
        // whitespace-only gives "login failure". A non-String value would fail the cast.
        String message = (String) request.getAttribute("captchafail");
        if (StringUtils.hasText(message)) {
            jsonObject.setMessage("captcha failure");
        } else {
            jsonObject.setMessage("login failure");
        }
        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(jsonObject);
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/json");
        response.getWriter().write(json);
    }

    @Override
    public void logoutSuccess(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Always reports success with a fixed message; it reads nothing from the request or
        // session.
        JsonObject jsonObject = new JsonObject();
        jsonObject.setSuccess(true);
        jsonObject.setMessage("logout success");
        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(jsonObject);
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/json");
        response.getWriter().write(json);

    }
}
