package timeline;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The clock upload schedules are measured on; the transport runtime's Clock.
 */
public interface Timeline extends Clock {
}
