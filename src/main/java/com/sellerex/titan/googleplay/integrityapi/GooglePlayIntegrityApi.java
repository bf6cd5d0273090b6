/*
 * Requests a Play Integrity token for a caller-supplied nonce. It first checks Google Play
 * services availability and reports any failure through the callback. It then Base64-encodes the
 * nonce, gets a lazily created holder kept in a static field, and starts an asynchronous fetch
 * whose listeners are bound to the activity.
 */
package com.sellerex.titan.googleplay.integrityapi;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.sellerex.id.ui.enableaccountprotection.AcceptCancelCallback;

import app.integrity.BillingClientHolder;
import app.integrity.ConsoleLogger;
import app.integrity.ResourceKeyImpl;
import app.integrity.TaskSupplier;
import listeners.CallbackFailureListener;
import app.nativebridge.StringLookup;
import app.playservices.GoogleApiAvailabilityHelper;

public class GooglePlayIntegrityApi {

  /**
   * May be null; it is passed unchanged into each request.
   */
  public final Long cloudProjectNumber;

  public GooglePlayIntegrityApi(Long cloudProjectNumber) {
    this.cloudProjectNumber = cloudProjectNumber;
  }

  public void requestToken(Activity activity, byte[] nonce, GooglePlayIntegrityApi$Callback callback) {

    GoogleApiAvailabilityHelper googleApiAvailabilityHelper = GoogleApiAvailabilityHelper.INSTANCE;
    // A nonzero code means services are unusable, so it is reported and no request is made.
    int errorCode = googleApiAvailabilityHelper.getErrorCode(activity.getApplicationContext());
    if (errorCode != 0) {
      callback.error(errorCode, StringLookup.lookup(6207));
      return;
    }

    // URL_SAFE uses - and _ instead of + and /, and NO_WRAP omits newlines.
    String requestHash = Base64.encodeToString(nonce, Base64.URL_SAFE | Base64.NO_WRAP);
    if (requestHash == null) {
      throw new NullPointerException(StringLookup.lookup(6208));
    }
    Long cloudProjectNumber = this.cloudProjectNumber != null ? this.cloudProjectNumber : null;
    Context context = activity.getApplicationContext();

    BillingClientHolder holder;
    // Lazily create the shared holder, preferring the application context
    synchronized (ConsoleLogger.class) {
      // Checked under the class lock, so concurrent first calls create only one holder.
      if (ConsoleLogger.instance == null) {
        Context appContext = context.getApplicationContext();
        ConsoleLogger.instance = new BillingClientHolder(appContext != null ? appContext : context);
      }
      holder = ConsoleLogger.instance;
    }

    TaskSupplier taskSupplier = (TaskSupplier) holder.provider.get();
    ResourceKeyImpl integrityCheck = new ResourceKeyImpl(requestHash, cloudProjectNumber);
    // Activity-scoped listeners are removed when the activity stops, so a late result reaches
    // neither callback.
    taskSupplier.fetch(integrityCheck)
      .addOnSuccessListener(activity, new AcceptCancelCallback(callback))
      .addOnFailureListener(activity, new CallbackFailureListener(callback));
  }
}
