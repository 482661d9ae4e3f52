/*
 * Runs once all singletons exist and walks every Observer bean in the context. For each, it reads
 * @SubjectDesc from the bean's actual class, looks up the named subject bean and registers the
 * observer on it if that bean extends AbstractSubjectImpl. Observers with no annotation, with a
 * missing subject bean or with a subject of another type are logged at warn level and skipped, so
 * startup carries on.
 */
package org.solvera.core.service.observer;

import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.aop.framework.AopProxyUtils;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

/**
 * 启动时把每个 Observer bean 挂到其 @SubjectDesc(beanid) 指定的主题 bean 上；没有该 bean 时跳过并记录日志
 */
@Component("org.solvera.core.service.observer.ObserverRegistrar")
public class ObserverRegistrar implements SmartInitializingSingleton {

	private static final Logger logger = Logger.getLogger(ObserverRegistrar.class);

	@Autowired
	private ApplicationContext applicationContext;

	@Override
	public void afterSingletonsInstantiated() {
		for (Map.Entry<String, Observer> entry : applicationContext.getBeansOfType(Observer.class).entrySet()) {
			// Unwraps AOP proxies so the annotation is looked up on the real bean class rather
			// than on a proxy class.
			Class<?> observerClass = AopProxyUtils.ultimateTargetClass(entry.getValue());
			SubjectDesc desc = AnnotationUtils.findAnnotation(observerClass, SubjectDesc.class);
			if (desc == null) {
				logger.warn("observer " + entry.getKey() + " has no @SubjectDesc, skipped");
				continue;
			}
			if (!applicationContext.containsBean(desc.beanid())) {
				logger.warn("observer " + entry.getKey() + ": subject bean " + desc.beanid() + " not found, skipped");
				continue;
			}
			Object subject = applicationContext.getBean(desc.beanid());
			// A subject bean of another type cannot accept observers, so the link is dropped
			// instead of failing the cast below.
			if (!(subject instanceof AbstractSubjectImpl)) {
				logger.warn("observer " + entry.getKey() + ": bean " + desc.beanid() + " is not a subject, skipped");
				continue;
			}
			((AbstractSubjectImpl) subject).addObserver(entry.getValue());
		}
	}
}
