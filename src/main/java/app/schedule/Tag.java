package app.schedule;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

/**
 * A device condition a scheduled upload waits for; hands on to the transport runtime's
 * SchedulerConfig.Flag.
 */
public final class Tag {
    public final SchedulerConfig.Flag flag;

    public Tag(SchedulerConfig.Flag flag) {
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tag && flag == ((Tag) o).flag;
    }

    @Override
    public int hashCode() {
        return flag.hashCode();
    }

    @Override
    public String toString() {
        return flag.toString();
    }
}
