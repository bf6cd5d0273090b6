package com.google.android.play.core.appupdate;

import app.listener.StateListener;
import app.support.TaggedLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Play Core's registry of install-state listeners as InstallStateReceiver reads it: a logs what
 * the receiver does, d holds the listeners it notifies (guarded by the registry's own lock).
 */
public final class e_2 {
    public final TaggedLogger a;
    public final Set<StateListener> d = new HashSet<>();

    public e_2(TaggedLogger logger) {
        a = logger;
    }
}
