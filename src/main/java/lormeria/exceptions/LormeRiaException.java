/*
 * Checked exception that logs itself through GenLog.L at error level as it is built, from whatever
 * message and cause it gets. Only the no-argument constructor skips logging, so callers need not
 * log these exceptions again.
 */
package lormeria.exceptions;

import lormeria.logging.GenLog;

public class LormeRiaException extends Exception {

	private static final long serialVersionUID = 2955745421304766549L;

	public LormeRiaException() {
		super();
	}

	public LormeRiaException(String msg) {
		super( msg );
		GenLog.L.error( msg );
	}

	public LormeRiaException(Throwable cause) {
		super( cause );
		GenLog.L.error( cause );
	}

	public LormeRiaException(String msg, Throwable cause) {
		super( msg, cause );
		GenLog.L.error( msg , cause );
	}


	public LormeRiaException(String msg, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super( msg, cause, enableSuppression, writableStackTrace );
		GenLog.L.error( msg , cause );
	}
}
