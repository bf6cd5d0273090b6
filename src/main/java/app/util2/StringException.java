/*
 * Carries only a message, passed unchanged to BaseValue's constructor.
 */
package app.util2;

public final class StringException extends BaseValue {
	public StringException(String str) {
		super(str);
	}
}
