/*
 * Compiles regexes on demand and keeps them in a BoundedCache. The lookup and the insert lock the
 * cache separately, so two threads that miss at once may both compile, and the later put wins.
 */
package app.regex;

import java.util.regex.Pattern;

public final class PatternCache {
    public final BoundedCache<String, Pattern> cache = new BoundedCache<>();

    public final Pattern getPattern(String pattern) {
        Pattern compile;
        BoundedCache<String, Pattern> bounds;
        bounds = cache;
        // Even get() must hold the lock, because in access order it relinks the entry and so
        // changes the map.
        synchronized (bounds) {
            compile = (Pattern) bounds.map.get(pattern);
        }
        if (compile == null) {
            compile = Pattern.compile(pattern);
            bounds = cache;
            synchronized (bounds) {
                bounds.map.put(pattern, compile);
            }
        }
        return compile;
    }
}
