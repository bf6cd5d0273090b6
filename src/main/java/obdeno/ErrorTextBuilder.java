/*
 * Concatenates a head text, an int, a middle text and a second int into one string, used to build
 * parse-error messages.
 */
package obdeno;

public final class ErrorTextBuilder {
	public static String formatMessage(final String head,
			final int firstValue,
			final String middle,
			final int secondValue) {
		return new StringBuilder(head)
				.append(firstValue)
				.append(middle)
				.append(secondValue)
				.toString();
	}
}
