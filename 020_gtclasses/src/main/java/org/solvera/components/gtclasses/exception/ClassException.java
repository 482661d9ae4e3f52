/*
 * A checked exception whose only state is the message that its single constructor passes to
 * Exception.
 */
package org.solvera.components.gtclasses.exception;

/**
 * 班级报名校验失败时抛出的受检异常，消息为给用户看的原因。
 */
public class ClassException extends Exception {

    private static final long serialVersionUID = 1L;

    public ClassException(String message){
    	super(message);
    }
}
