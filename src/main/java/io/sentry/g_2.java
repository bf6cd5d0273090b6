package io.sentry;

import java.util.Date;
import java.util.Map;

/**
 * A Sentry Breadcrumb's values under the names the NDK observer reads: h the level, c the
 * timestamp, d the message, e the type, f the data and g the category.
 */
public final class g_2 {
    public final SentryLevel h;
    public final Date c;
    public final String d;
    public final String e;
    public final Map<String, Object> f;
    public final String g;

    public g_2(Breadcrumb breadcrumb) {
        this.h = breadcrumb.getLevel();
        this.c = breadcrumb.getTimestamp();
        this.d = breadcrumb.getMessage();
        this.e = breadcrumb.getType();
        this.f = breadcrumb.getData();
        this.g = breadcrumb.getCategory();
    }
}
