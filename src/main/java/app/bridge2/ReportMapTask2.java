/*
 * Runnable that passes its stored map to Telemetry.addTags when run.
 */
package app.bridge2;

import java.util.Map;

import app.helpshift.launch.Telemetry;

public final class ReportMapTask2 implements Runnable {
    public final Map map;

    public ReportMapTask2(Map map_) {
        map = map_;
    }

    @Override
    public void run() {
        Telemetry.addTags(map);
    }
}
