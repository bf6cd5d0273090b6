/*
 * Unchecked exception holding a message and, optionally, a reflective-operation failure as its
 * cause.
 */
package app.util2;

public final class WrapperException extends RuntimeException {
	public WrapperException(String str) {
		super(str);
	}

	public WrapperException(String str, ReflectiveOperationException reflectiveOperationException) {
		super(str, reflectiveOperationException);
	}
}
