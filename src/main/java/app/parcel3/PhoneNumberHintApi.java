package app.parcel3;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Lookup for phone number hints: one call yields an intent to launch, the other reads the number
 * back from its result.
 */
public interface PhoneNumberHintApi {
    @NonNull
    Task<PendingIntent> getPhoneNumberHintIntent(@NonNull GetPhoneNumberHintIntentRequest getPhoneNumberHintIntentRequest);

    /**
     * Never returns null; a failure to produce a number is reported only by throwing ApiException.
     */
    @NonNull
    String getPhoneNumberFromIntent(@Nullable Intent intent) throws ApiException;
}
