package util;

/**
 * The app's shared message building: a text, a number and a closing text.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String leading, int value, String trailing) {
        return leading + value + trailing;
    }
}
