/*
 * An empty marker implementing Api.ApiOptions.Optional, carrying no option values.
 */
package app.parcel;

import com.google.android.gms.common.api.Api;

public final class ApiClientMarker implements Api.ApiOptions.Optional {
}
