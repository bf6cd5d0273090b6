package app.schedule;

import java.util.Set;

/**
 * How one priority of uploads is scheduled: the delay before a run, the longest it may be put
 * off, and the device conditions it waits for.
 */
public abstract class Interval {
    public abstract long getStart();

    public abstract long getEnd();

    public abstract Set<Tag> getTags();
}
