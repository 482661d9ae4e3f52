/*
 * Defines a checked exception, so any method that throws it must catch it or declare it, and each
 * constructor passes its arguments unchanged to Exception.
 */
package org.solvera.components.gtclasses.base;

public class OverClassUserException extends Exception {

    private static final long serialVersionUID = 1L;

    public OverClassUserException()
    {
    	super();
    }
    
    /**
     * Passing false for writableStackTrace leaves the stack trace empty, and passing false for
     * enableSuppression makes addSuppressed have no effect.
     */
    public OverClassUserException(String message, Throwable cause,boolean enableSuppression,boolean writableStackTrace)
    {
    	super(message,cause,enableSuppression,writableStackTrace);
    }
    
 
    public OverClassUserException(String message,Throwable cause){
    	super(message,cause);
    }
    
    public OverClassUserException(String message){
    	super(message);
    }
    
    public OverClassUserException(Throwable cause){
    	super(cause);
    }
    
    
    
}
