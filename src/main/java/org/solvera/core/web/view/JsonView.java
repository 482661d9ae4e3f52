/*
 * Renders the merged model as one JSON object through a Jackson ObjectMapper configured once per
 * view instance. Dates use DATE_FORMAT in the server's default time zone, and beans without
 * properties serialize as {} instead of failing. BindingResult entries are dropped before writing.
 */
package org.solvera.core.web.view;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindingResult;
import org.springframework.web.servlet.view.AbstractView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * 视图名 "" 的视图：整个 Model（去掉 BindingResult）输出为一个 JSON 对象，键为属性名。
 * 处理方法已自行提交响应（如输出图片）时不再输出。
 */
public class JsonView extends AbstractView {

	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private final ObjectMapper objectMapper = new ObjectMapper();

	public JsonView() {
		setContentType("application/json;charset=UTF-8");
		// Keeps path variables out of the model, so they do not appear as extra JSON keys.
		setExposePathVariables(false);
		objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		objectMapper.setDateFormat(new SimpleDateFormat(DATE_FORMAT));
		// Jackson formats dates in UTC unless told otherwise, so without this line times would
		// shift from server local time.
		objectMapper.setTimeZone(TimeZone.getDefault());
	}

	@Override
	protected void renderMergedOutputModel(Map<String, Object> model, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		if (response.isCommitted()) {
			return;
		}
		// LinkedHashMap keeps the model's key order in the output.
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : model.entrySet()) {
			if (!(entry.getValue() instanceof BindingResult)) {
				result.put(entry.getKey(), entry.getValue());
			}
		}
		// Set again here because the servlet response has no content type until the view writes
		// it.
		response.setContentType(getContentType());
		// By default writeValue closes the output stream when done, which ends the response body.
		objectMapper.writeValue(response.getOutputStream(), result);
	}
}
