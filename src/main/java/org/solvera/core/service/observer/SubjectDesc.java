/*
 * Marks an Observer class with the bean name of the subject it listens to; runtime retention lets
 * ObserverRegistrar read it at startup.
 */
package org.solvera.core.service.observer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 观察者所监听主题的 bean 名称
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SubjectDesc {
	String beanid();
}
