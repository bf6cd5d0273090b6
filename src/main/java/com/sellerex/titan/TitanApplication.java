/*
 * Application class whose static initializer runs NativeLoader.init when the class loads, before
 * onCreate.
 */
package com.sellerex.titan;

import app.nativebridge.LaunchConfig;
import app.nativebridge.NativeLoader;

public class TitanApplication extends LaunchConfig
{
    @Override public void onCreate()
    {
            super.onCreate();
    }

    static {
        NativeLoader.init();
    }
}
