/*
 * Database exception in the LormeRia exception hierarchy, built either empty or wrapping the cause
 * that triggered it.
 */
package lormeria.exceptions;

/**
 * Eccezioni da data base.
 */
public class DBException extends LormeRiaException
{

	private static final long serialVersionUID = 1L;

	public DBException() {
		super();
	}

	public DBException(Throwable cause) {
		super( cause );
	}

}
