/*
 * Tests whether a whole input matches a spec's regex, reusing compiled patterns through
 * PatternCache; an empty regex yields false without compiling.
 */
package app.regex;

import patterns.PatternSpec;

import java.util.regex.Matcher;

public final class PatternMatcher {
    public final PatternCache cache = new PatternCache();

    public final boolean handle(CharSequence match, PatternSpec pattern) {
        String str = pattern.regex;
        if (str.length() == 0) return false;
        Matcher matcher = cache.getPattern(str).matcher(match);
        return matcher.lookingAt() && matcher.matches();
    }
}
