/*
 * Stands for the result of Play services' Instant Apps query by key (play-services-instantapps,
 * not served): the call's status.
 */
package results;

import com.google.android.gms.common.api.Result;

public interface QueryResult extends Result {
}
