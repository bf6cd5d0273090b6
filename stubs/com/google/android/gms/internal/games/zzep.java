// Stand-in for Play Games services (play-services-games, not served): batches event increments.
// zza adds an amount to an event; the sums are flushed through zzg on the given looper once the
// flush interval (in milliseconds) has passed after the first unflushed increment.
package com.google.android.gms.internal.games;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class zzep {
    private final Handler handler;
    private final int flushIntervalMillis;
    private final Map<String, Integer> pending = new HashMap<>();

    public zzep(Looper looper, int flushIntervalMillis) {
        this.handler = new Handler(looper);
        this.flushIntervalMillis = flushIntervalMillis;
    }

    public abstract void zzg(String eventId, int amount);

    public final void zza(String eventId, int amount) {
        synchronized (pending) {
            if (pending.isEmpty()) {
                handler.postDelayed(this::flush, flushIntervalMillis);
            }
            Integer sum = pending.get(eventId);
            pending.put(eventId, sum == null ? amount : sum + amount);
        }
    }

    private void flush() {
        Map<String, Integer> sums;
        synchronized (pending) {
            sums = new HashMap<>(pending);
            pending.clear();
        }
        for (Map.Entry<String, Integer> entry : sums.entrySet()) {
            zzg(entry.getKey(), entry.getValue());
        }
    }
}
