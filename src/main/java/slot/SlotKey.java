package slot;

import com.google.android.datatransport.Priority;

/**
 * The priority an upload is scheduled under; hands on to the transport's Priority.
 */
public final class SlotKey {
    public final Priority priority;

    public SlotKey(Priority priority) {
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SlotKey && priority == ((SlotKey) o).priority;
    }

    @Override
    public int hashCode() {
        return priority.hashCode();
    }

    @Override
    public String toString() {
        return priority.toString();
    }
}
