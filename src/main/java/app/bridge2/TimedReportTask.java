/*
 * Calls EventTimer.report with the timestamp given at construction; the app field is dereferenced
 * first, so a null app throws before anything is reported.
 */
package app.bridge2;

import com.sellerex.titan.GameApp;

import timer.EventTimer;

public final class TimedReportTask implements Runnable {

    public final GameApp app;
    public final long timestamp;

    public TimedReportTask(GameApp gameApp, long j) {
        this.app = gameApp;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        GameApp gameApp = GameApp.instance;
        this.app.getClass();
        EventTimer.report(this.timestamp);
    }
}
