/*
 * Runnable that forwards a stored online flag to SupercellId.INSTANCE.setOnline on whichever
 * thread runs it.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;

public final class OnlineStatusSetter implements Runnable {
    public final boolean online;

    public OnlineStatusSetter(boolean online) {
        this.online = online;
    }

    @Override
    public final void run() {
        boolean online = this.online;
        SupercellId.INSTANCE.setOnline(online);
    }
}
