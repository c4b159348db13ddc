/*
 * Unchecked exception, so callers need not declare or catch it.
 */
package com.elrivan.dataAccessClass.exceptions;

public class DacasException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	public DacasException(String msg) {
		super(msg);
	}

	/**
	 * Keeps the underlying failure attached as the cause.
	 */
	public DacasException(String message, Throwable cause) {
		super(message, cause);
	}
}
