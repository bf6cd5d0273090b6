/*
 * Declares access to an installation ID, asynchronously as a Task or directly as a nullable
 * String, plus deletion.
 */
package app.installation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public interface InstallationIdProvider
{
        @NonNull
        Task<String> getIdTask ();

        void delete ();

        @Nullable
        String getId ();
}
