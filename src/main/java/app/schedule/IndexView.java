package app.schedule;

import java.util.Map;

import slot.SlotKey;
import timeline.Timeline;

/**
 * The upload schedule: the clock it is measured on and the Interval of each priority.
 */
public abstract class IndexView {
    public abstract Timeline getSource();

    public abstract Map<SlotKey, Interval> getEntries();
}
