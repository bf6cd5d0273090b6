package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;

/** AppUpdateOptions as the code names them: c gives the options of a flexible update. */
public final class c_2 {
    public final AppUpdateOptions options;

    private c_2(AppUpdateOptions options) {
        this.options = options;
    }

    public static c_2 c() {
        return new c_2(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
    }
}
