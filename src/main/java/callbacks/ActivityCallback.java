package callbacks;

/**
 * Something that holds the activity a sign-in flow runs in.
 */
public interface ActivityCallback {
}
