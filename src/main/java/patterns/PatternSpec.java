package patterns;

/**
 * A number pattern: the regular expression a whole number must match. An empty regex matches
 * nothing.
 */
public final class PatternSpec {
    public final String regex;

    public PatternSpec(String regex) {
        this.regex = regex;
    }
}
