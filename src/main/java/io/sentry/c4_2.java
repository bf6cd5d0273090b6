package io.sentry;

import io.sentry.protocol.w_2;

import java.util.List;

/** A SentryEvent as the code fills it: s the message, w the level, y the fingerprints. */
public final class c4_2 {
    public w_2 s;
    public SentryLevel w;
    public List<String> y;

    SentryEvent toSentryEvent() {
        SentryEvent event = new SentryEvent();
        if (s != null) {
            event.setMessage(s.toMessage());
        }
        event.setLevel(w);
        event.setFingerprints(y);
        return event;
    }
}
