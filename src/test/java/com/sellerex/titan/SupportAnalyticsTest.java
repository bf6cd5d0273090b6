package com.sellerex.titan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import app.analytics.EventUploader;
import app.cache.CacheManager;
import app.helpshift.launch.AppInitializer;
import app.prefs2.JsonPrefs;
import app.prefs2.PrefsSource;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The support core's analytics uploads: the parameters every upload carries. */
@RunWith(RobolectricTestRunner.class)
public class SupportAnalyticsTest {
    /**
     * The stored id mapping is JSON without an entry for this install's value: the parameters are
     * still built, and the install id goes out under both of its keys.
     */
    @Test
    public void paramsAreBuiltWhenTheStoredMappingLacksTheValue() {
        Application app = RuntimeEnvironment.getApplication();
        CacheManager manager = new CacheManager(app);
        new AppInitializer(manager, app, new HashMap()).run();
        SharedPreferences mapping = (SharedPreferences) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {SharedPreferences.class},
                (proxy, method, args) -> method.getName().equals("getString") ? "{\"other\":\"x\"}" : null);
        ContextWrapper context = new ContextWrapper(app) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return mapping;
            }
        };
        EventUploader uploader = new EventUploader(manager.listener, manager.taskQueue,
                new JsonPrefs(new PrefsSource(context, "mapping")), manager.monitor, manager.taskRunner,
                manager.networkClient);

        HashMap params = uploader.buildParams();

        String installId = manager.listener.getInstallId();
        assertEquals(2, params.values().stream().filter(installId::equals).count());
    }
}
