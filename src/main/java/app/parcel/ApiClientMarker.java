package app.parcel;

import com.google.android.gms.common.api.g_2;

public final class ApiClientMarker implements g_2 {
}
