/*
 * Checked exception that only forwards its message and cause to Exception; PaperCacheServiceImpl
 * throws it when a paper asks for more questions of a type than its theme holds.
 */
package org.solvera.components.examtheme.exception;

public class ConfigQuestioinException extends Exception
{
	private static final long serialVersionUID = 5200934653338334563L;

	public ConfigQuestioinException()
    {
    }

    public ConfigQuestioinException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ConfigQuestioinException(String message)
    {
        super(message);
    }

    public ConfigQuestioinException(Throwable cause)
    {
        super(cause);
    }
}
