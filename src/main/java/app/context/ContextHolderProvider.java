package app.context;

import android.content.Context;

/**
 * Gives the one ContextHolder for the application's context, made on first use and made again
 * when a different application context comes in (the wrapper play-services keeps for package
 * queries). The other names are the same lookup as the callers call it.
 */
public final class ContextHolderProvider {
    private static ContextHolder holder;

    private ContextHolderProvider() {
    }

    public static synchronized ContextHolder get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (holder == null || holder.context != app) {
            holder = new ContextHolder(app);
        }
        return holder;
    }

    public static ContextHolder getHolder(Context context) {
        return get(context);
    }

    public static ContextHolder from(Context context) {
        return get(context);
    }

    public static ContextHolder provide(Context context) {
        return get(context);
    }

    public static ContextHolder getContextHolder(Context context) {
        return get(context);
    }
}
