package n5;

import com.google.firebase.FirebaseApp;

/** FirebaseApp under the name the push service calls: b gives the default app. */
public final class g_2 {
    private g_2() {
    }

    public static FirebaseApp b() {
        return FirebaseApp.getInstance();
    }
}
