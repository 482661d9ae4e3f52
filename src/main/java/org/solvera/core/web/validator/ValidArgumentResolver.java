/*
 * Resolves @Valid parameters by delegating binding to a ServletModelAttributeMethodProcessor and
 * then walking the bound bean's readable properties. A getter with @NotNull is checked for
 * emptiness, and a getter with @Custom is passed to a fresh instance of its Validator along with
 * the handler's operation type and the raw request and response. The first failure throws
 * ClientErrorException with status 400, which JsonExceptionResolver renders as a JSON error with
 * that status.
 */
package org.solvera.core.web.validator;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.validator.annotation.Custom;
import org.solvera.core.web.validator.annotation.NotNull;
import org.solvera.core.web.view.ClientErrorException;
import org.springframework.beans.BeanUtils;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.mvc.method.annotation.ServletModelAttributeMethodProcessor;

/**
 * @Valid 参数：按默认方式绑定请求参数后，检查其 getter 上的 @NotNull（null 或空即失败）与 @Custom；
 * 失败时抛出 400 异常，处理方法不执行。
 */
public class ValidArgumentResolver implements HandlerMethodArgumentResolver {

	/** 默认的模型属性绑定 */
	private final ServletModelAttributeMethodProcessor binding = new ServletModelAttributeMethodProcessor(true);

	@Override
	public boolean supportsParameter(MethodParameter parameter) {
		return parameter.hasParameterAnnotation(Valid.class);
	}

	@Override
	public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
			NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
		// The delegate creates or reuses the model attribute, binds request parameters and adds it
		// to the model; any binding error it raises surfaces before these checks run.
		Object bean = binding.resolveArgument(parameter, mavContainer, webRequest, binderFactory);
		ModuleOperating operating = parameter.getMethodAnnotation(ModuleOperating.class);
		// Without @ModuleOperating, validators see OperatingType.None.
		OperatingType type = operating != null ? operating.type() : OperatingType.None;
		HttpServletRequest request = webRequest.getNativeRequest(HttpServletRequest.class);
		HttpServletResponse response = webRequest.getNativeResponse(HttpServletResponse.class);
		// Stops at the first failing property in introspection order, so only one error is
		// reported per request.
		for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(bean.getClass())) {
			Method getter = pd.getReadMethod();
			// Write-only properties have no getter and cannot be checked.
			if (getter == null) {
				continue;
			}
			// findAnnotation also searches interface and superclass methods that the getter
			// overrides.
			NotNull notNull = AnnotationUtils.findAnnotation(getter, NotNull.class);
			Custom custom = AnnotationUtils.findAnnotation(getter, Custom.class);
			if (notNull == null && custom == null) {
				continue;
			}
			// The getter is called only for annotated properties, and an exception it throws
			// propagates out of the resolver.
			Object value = getter.invoke(bean);
			// ObjectUtils.isEmpty treats null and empty strings, arrays, collections and maps as
			// empty, e.g. "" or an empty list fails, while 0 or " " passes.
			if (notNull != null && ObjectUtils.isEmpty(value)) {
				throw new ClientErrorException(HttpServletResponse.SC_BAD_REQUEST,
						message(notNull.message(), notNull.fieldDesc(), pd.getName(), "不能为空"));
			}
			if (custom != null) {
				// A non-empty fieldName replaces the property name both in the validator call and
				// in the error text.
				String fieldName = custom.fieldName().isEmpty() ? pd.getName() : custom.fieldName();
				// A new instance for each check, so the validator needs a no-arg constructor and
				// keeps no state from one check to the next.
				Validator validator = BeanUtils.instantiateClass(custom.validator());
				// The value goes in as its toString, with null staying null, and the
				// operation-type array is always empty.
				if (!validator.isValid(fieldName, value == null ? null : value.toString(), type,
						new OperatingType[0], request, response)) {
					throw new ClientErrorException(HttpServletResponse.SC_BAD_REQUEST,
							message(custom.message(), custom.fieldDesc(), fieldName, "校验未通过"));
				}
			}
		}
		return bean;
	}

	/**
	 * An explicit message wins; otherwise the description, or the field name when it is empty, is
	 * followed by the suffix, e.g. property age with no message or fieldDesc gives "age" followed
	 * by the suffix.
	 */
	private static String message(String message, String fieldDesc, String fieldName, String suffix) {
		if (!message.isEmpty()) {
			return message;
		}
		return (fieldDesc.isEmpty() ? fieldName : fieldDesc) + suffix;
	}
}
