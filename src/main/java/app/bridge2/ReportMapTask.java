package app.bridge2;

import app.cache.CacheManager;

import java.util.HashMap;

/**
 * Posted by HelpshiftTitan.login: signs the player in to support with their id, name, email and
 * authentication token, on the core's background side. Empty values are left out. Before the core
 * is set up nothing happens.
 */
public final class ReportMapTask implements Runnable {
    public final String name;
    public final String identifier;
    public final String email;
    public final String authToken;

    public ReportMapTask(String name, String identifier, String email, String authToken) {
        this.name = name;
        this.identifier = identifier;
        this.email = email;
        this.authToken = authToken;
    }

    @Override
    public final void run() {
        if (!CacheManager.isInitialized()) {
            return;
        }
        HashMap<String, String> user = new HashMap<>();
        put(user, "userId", identifier);
        put(user, "userName", name);
        put(user, "userEmail", email);
        put(user, "userAuthToken", authToken);
        CacheManager manager = CacheManager.instance;
        manager.taskRunner.executeImmediately(() -> manager.taskQueue.login(user));
    }

    private static void put(HashMap<String, String> user, String key, String value) {
        if (value != null && !value.isEmpty()) {
            user.put(key, value);
        }
    }
}
