/*
 * Keeps the ApplicationContext that Spring hands this component in a static field, so code outside
 * Spring can look up beans by name or type.
 */
package org.solvera.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 静态访问根上下文中的 bean
 */
@Component("org.solvera.utils.SpringBeanUtils")
public class SpringBeanUtils implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	/**
	 * The first context is always kept; a later one replaces it only if it has no parent.
	 */
	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		// 只记录根上下文（MVC 子上下文不扫描本类，此处仅防御父上下文已存在的情况）
		if (context.getParent() == null || applicationContext == null) {
			applicationContext = context;
		}
	}

	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	/**
	 * Usable only after Spring has set the context; until then the field is null.
	 */
	public static Object getBean(String name) {
		return applicationContext.getBean(name);
	}

	public static <T> T getBean(Class<T> type) {
		return applicationContext.getBean(type);
	}
}
