package android.support.v4.media;

/**
 * The app's shared string building: appends a number and a closing character and gives the text.
 */
public final class a_2 {
    private a_2() {
    }

    public static String a(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
