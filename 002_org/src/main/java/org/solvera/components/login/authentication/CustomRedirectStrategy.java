package org.solvera.components.login.authentication;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.core.web.json.JsonObject;
import org.springframework.security.web.DefaultRedirectStrategy;
import org.springframework.util.StringUtils;

public class CustomRedirectStrategy extends DefaultRedirectStrategy{
	public static final String DEFAULT_CONTENT_TYPE = "application/json";
	@Override
	public void sendRedirect(HttpServletRequest request,
			HttpServletResponse response, String url) throws IOException {
		// Only a request without an "X-Requested-With" header on a URI not ending in "json" gets
		// a real redirect; every other request receives a JSON failure body instead.
		if(StringUtils.isEmpty(request.getHeader("X-Requested-With")) && !request.getRequestURI().endsWith("json")){
			super.sendRedirect(request, response, url);
		}else{
			JsonObject jsonObject=new JsonObject();
			jsonObject.setSuccess(false);
			jsonObject.setMessage("The account was kicked out");
			ObjectMapper mapper=new ObjectMapper();
			String json=mapper.writeValueAsString(jsonObject);
			// Encoding and content type must be set before getWriter(), or the writer ignores
			// them.
			response.setCharacterEncoding("UTF-8");
			response.setContentType(DEFAULT_CONTENT_TYPE);
			response.getWriter().write(json);
		}
	}
}
