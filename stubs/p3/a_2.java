/*
 * Stands for Play services' Instant Apps API keys (play-services-instantapps, not served): a is the
 * key the Instant Apps calls look their client up by.
 */
package p3;

import com.google.android.gms.common.api.j_2;

public final class a_2 {
    public static final j_2 a = new j_2();

    private a_2() {
    }
}
