/*
 * Resolves handler parameters marked @ModelQuery. It creates a fresh instance of the parameter
 * type, binds request parameters onto it through the binder from the handler's binder factory, and
 * stores the same object in the model under the annotation value, so the view sees exactly what
 * the handler received.
 */
package org.solvera.core.web.bind;

import javax.servlet.ServletRequest;

import org.solvera.core.web.annotation.ModelQuery;
import org.springframework.beans.BeanUtils;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * @ModelQuery 参数：新建参数类型的实例，绑定请求参数，并以注解的 value 为名放入 Model。
 */
public class ModelQueryArgumentResolver implements HandlerMethodArgumentResolver {

	@Override
	public boolean supportsParameter(MethodParameter parameter) {
		return parameter.hasParameterAnnotation(ModelQuery.class);
	}

	@Override
	public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
			NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
		String name = parameter.getParameterAnnotation(ModelQuery.class).value();
		// Needs an instantiable class with a no-arg constructor; BeanUtils throws
		// BeanInstantiationException otherwise, e.g. for an interface type.
		Object query = BeanUtils.instantiateClass(parameter.getParameterType());
		// Taking the binder from the factory applies the controller's @InitBinder setup and
		// registered editors.
		WebDataBinder binder = binderFactory.createBinder(webRequest, query, name);
		((ServletRequestDataBinder) binder).bind(webRequest.getNativeRequest(ServletRequest.class));
		// Binding errors are recorded on the binder rather than thrown, so fields that fail to
		// convert stay at their initial values.
		mavContainer.addAttribute(name, query);
		return query;
	}
}
