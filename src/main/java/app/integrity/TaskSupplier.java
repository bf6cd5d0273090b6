/*
 * Contract that starts a fetch for a ResourceKeyImpl and returns its Task.
 */
package app.integrity;

import com.google.android.gms.tasks.Task;

public interface TaskSupplier {
    Task fetch(ResourceKeyImpl key);
}
