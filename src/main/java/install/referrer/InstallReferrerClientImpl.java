/*
 * Connects an app to an install-referrer service through Android service binding and reads
 * referrer details from it, tracking progress in the integer field connectionState.
 * startConnection builds an explicit service intent, checks that the package resolving it is the
 * expected one and has a high enough version code, then binds with an InstallReferrerConnection
 * that receives both this client and the caller's listener. isReady is true only when the state is
 * 2 and both the binder and connection fields are set, and getInstallReferrer requires that before
 * sending the service a Bundle holding the app's package name. endConnection sets the state to 3
 * and unbinds; nothing in this class moves the state out of 3 again, so a later startConnection
 * reports code 3 instead of rebinding. Log tags, messages and the service identifiers are built at
 * run time from char arrays filled by XOR chains.
 */
package install.referrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.installreferrer.commons.InstallReferrerCommons;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.util.List;

/**
 * Concrete client whose fields are public, so the InstallReferrerConnection built in
 * startConnection, which gets a reference to this object, can reach the connection state, the
 * binder and the connection object directly.
 */
public final class InstallReferrerClientImpl extends InstallReferrerClient
{
  /**
   * Connection state read and written by every public method here: 2 is the only value isReady
   * accepts, 3 is set by endConnection, 1 makes startConnection refuse, and 0 (the initial value)
   * or any other value lets startConnection try to bind. Failure paths reset it to 0; this class
   * never assigns 1 or 2, so those come from outside it.
   */
  public int connectionState = 0;
  /**
   * Application context taken once in the constructor; it resolves and binds the service, reads
   * the package name and unbinds, so bind and unbind go through the same long-lived context
   * object.
   */
  public final Context context;
  /**
   * Remote binder interface used by getInstallReferrer; this class only reads it or clears it, and
   * isReady treats null as not connected.
   */
  public IGetInstallReferrerService service;
  /**
   * Connection object passed to bindService and later to unbindService; it is created for each
   * bind attempt in startConnection and cleared in endConnection, and isReady needs it non-null.
   */
  public InstallReferrerConnection serviceConnection;

  /**
   * Takes any Context, but keeps only its application context, so passing an Activity does not
   * keep that Activity reachable from this client.
   */
  public InstallReferrerClientImpl(Context paramContext)
  {
    // Throws NullPointerException if paramContext is null; there is no other validation.
    this.context = paramContext.getApplicationContext();
  }

  /**
   * Tears down the connection: marks the client as ended, unbinds if a connection object exists,
   * and drops the binder reference. Calling it twice is harmless because the second call finds
   * serviceConnection null and skips the unbind, only rewriting state 3 and nulling service again.
   */
  @Override
  public final void endConnection()
  {
    // State 3 is written before the unbind, so even if unbindService throws, the client is already
    // marked as ended and isReady returns false.
    this.connectionState = 3;
    // Without a connection object there was no successful bind attempt to undo, so unbinding is
    // skipped and only the binder reference is cleared below.
    if (this.serviceConnection != null)
    {
      // Log tag of 21 chars. Index 6 gets a seed from two constants and every other slot is XORed
      // from a slot filled earlier, so the assignments must stay in this order; moving one above
      // the slot it reads would read a zero char.
      char[] arrayOfChar = new char[21];
      // Seed character for this array; the cast to char keeps only the low 16 bits of the int XOR
      // result.
      arrayOfChar[6] = ((char)(0x632C ^ 0x6340));
      arrayOfChar[1] = ((char)(arrayOfChar[6] ^ 0x2));
      arrayOfChar[2] = ((char)(arrayOfChar[6] ^ 0x1F));
      arrayOfChar[19] = ((char)(arrayOfChar[2] ^ 0x1D));
      arrayOfChar[16] = ((char)(arrayOfChar[2] ^ 0x1F));
      arrayOfChar[5] = ((char)(arrayOfChar[6] ^ 0x0));
      arrayOfChar[20] = ((char)(arrayOfChar[19] ^ 0x1A));
      arrayOfChar[3] = ((char)(arrayOfChar[20] ^ 0x0));
      arrayOfChar[17] = ((char)(arrayOfChar[20] ^ 0x1D));
      arrayOfChar[8] = ((char)(arrayOfChar[5] ^ 0x9));
      arrayOfChar[14] = ((char)(arrayOfChar[6] ^ 0x1E));
      arrayOfChar[7] = ((char)(arrayOfChar[2] ^ 0x21));
      arrayOfChar[11] = ((char)(arrayOfChar[20] ^ 0x6));
      arrayOfChar[15] = ((char)(arrayOfChar[20] ^ 0x37));
      arrayOfChar[10] = ((char)(arrayOfChar[11] ^ 0x17));
      arrayOfChar[12] = ((char)(arrayOfChar[8] ^ 0x17));
      arrayOfChar[0] = ((char)(arrayOfChar[15] ^ 0xA));
      arrayOfChar[4] = ((char)(arrayOfChar[17] ^ 0x8));
      arrayOfChar[9] = ((char)(arrayOfChar[2] ^ 0x15));
      arrayOfChar[13] = ((char)(arrayOfChar[19] ^ 0xB));
      arrayOfChar[18] = ((char)(arrayOfChar[6] ^ 0x9));
      // Strings made from these arrays are interned, so repeated calls hand the logger the same
      // canonical String object rather than a new copy each time.
      String str = new String(arrayOfChar).intern();
      // Second array, 23 chars, built the same way from a seed at index 6, giving the verbose
      // message logged just before unbinding.
      char[] arrayOfChar1 = new char[23];
      // Both constants share the same upper 16 bits, so those bits cancel in the XOR and the char
      // cast drops nothing but zeros.
      arrayOfChar1[6] = ((char)(0xFFFFD1C9 ^ 0xFFFFD1A0));
      arrayOfChar1[9] = ((char)(arrayOfChar1[6] ^ 0x49));
      arrayOfChar1[0] = ((char)(arrayOfChar1[6] ^ 0x3C));
      arrayOfChar1[22] = ((char)(arrayOfChar1[0] ^ 0x7B));
      arrayOfChar1[11] = ((char)(arrayOfChar1[22] ^ 0x5C));
      arrayOfChar1[19] = ((char)(arrayOfChar1[11] ^ 0x1B));
      arrayOfChar1[4] = ((char)(arrayOfChar1[22] ^ 0x40));
      arrayOfChar1[12] = ((char)(arrayOfChar1[6] ^ 0x6));
      arrayOfChar1[21] = ((char)(arrayOfChar1[4] ^ 0xB));
      arrayOfChar1[8] = ((char)(arrayOfChar1[12] ^ 0x8));
      arrayOfChar1[3] = ((char)(arrayOfChar1[11] ^ 0x1B));
      arrayOfChar1[20] = ((char)(arrayOfChar1[3] ^ 0xA));
      arrayOfChar1[17] = ((char)(arrayOfChar1[3] ^ 0x1B));
      arrayOfChar1[15] = ((char)(arrayOfChar1[20] ^ 0x10));
      arrayOfChar1[5] = ((char)(arrayOfChar1[19] ^ 0xD));
      arrayOfChar1[18] = ((char)(arrayOfChar1[15] ^ 0x5));
      arrayOfChar1[14] = ((char)(arrayOfChar1[9] ^ 0x0));
      arrayOfChar1[1] = ((char)(arrayOfChar1[9] ^ 0x4E));
      arrayOfChar1[2] = ((char)(arrayOfChar1[3] ^ 0xB));
      arrayOfChar1[13] = ((char)(arrayOfChar1[18] ^ 0x1B));
      arrayOfChar1[7] = ((char)(arrayOfChar1[18] ^ 0x18));
      arrayOfChar1[16] = ((char)(arrayOfChar1[18] ^ 0x13));
      arrayOfChar1[10] = ((char)(arrayOfChar1[18] ^ 0x10));
      // Logged before unbindService, so the message is written even if the unbind call throws.
      InstallReferrerCommons.logVerbose(str, new String(arrayOfChar1).intern());
      // Unbinds with the same ServiceConnection instance that was passed to bindService; Android
      // matches bindings by that instance.
      this.context.unbindService(this.serviceConnection);
      // Cleared after unbinding so a later endConnection does not unbind the same connection a
      // second time.
      this.serviceConnection = null;
    }
    // Dropped whether or not a connection existed, so isReady is false after this method on any
    // path.
    this.service = null;
  }

  /**
   * Returns referrer details from the bound service, or throws. When isReady is false it throws
   * IllegalStateException without touching state; when the remote call fails it logs, resets the
   * state to 0 and rethrows the same RemoteException, after which isReady reports false until the
   * state is set to 2 again.
   */
  @Override
  public final ReferrerDetails getInstallReferrer()
    throws RemoteException
  {
    // Requires state 2 plus non-null service and serviceConnection; for example state 2 with
    // service still null goes straight to the IllegalStateException below.
    if (isReady())
    {
      // Request bundle sent to the service; it carries a single string entry.
      Bundle localBundle = new Bundle();
      // Package name of this app, read from the application context kept by the constructor.
      String str = this.context.getPackageName();
      // Key for the request entry: 12 chars, seeded at index 10 and filled by XOR from slots set
      // earlier, so the order of these lines matters.
      char[] arrayOfChar1 = new char[12];
      arrayOfChar1[10] = ((char)(0x5CA8 ^ 0x5CC5));
      arrayOfChar1[3] = ((char)(arrayOfChar1[10] ^ 0x6));
      arrayOfChar1[8] = ((char)(arrayOfChar1[10] ^ 0x3));
      arrayOfChar1[6] = ((char)(arrayOfChar1[8] ^ 0xB));
      arrayOfChar1[11] = ((char)(arrayOfChar1[10] ^ 0x8));
      arrayOfChar1[2] = ((char)(arrayOfChar1[10] ^ 0xE));
      arrayOfChar1[9] = ((char)(arrayOfChar1[11] ^ 0x4));
      arrayOfChar1[5] = ((char)(arrayOfChar1[6] ^ 0x2));
      arrayOfChar1[7] = ((char)(arrayOfChar1[10] ^ 0x32));
      arrayOfChar1[0] = ((char)(arrayOfChar1[9] ^ 0x11));
      arrayOfChar1[4] = ((char)(arrayOfChar1[6] ^ 0x4));
      arrayOfChar1[1] = ((char)(arrayOfChar1[3] ^ 0xA));
      // Stores the package name under the key built above; the service side reads this bundle.
      localBundle.putString(new String(arrayOfChar1).intern(), str);
      try
      {
        // Remote call on the binder interface; it may throw RemoteException, which the catch below
        // handles.
        Bundle localBundle2 = this.service.c(localBundle);
        // Wraps the bundle returned by the service; the details object is built from whatever that
        // bundle contains.
        ReferrerDetails localReferrerDetails = new ReferrerDetails(localBundle2);
        return localReferrerDetails;
      }
      catch (RemoteException localRemoteException)
      {
        // Log tag for the failure warning: 21 chars seeded at index 4, each later slot XORed from
        // one filled before it.
        char[] arrayOfChar2 = new char[21];
        arrayOfChar2[4] = ((char)(0x39AC ^ 0x39CD));
        arrayOfChar2[8] = ((char)(arrayOfChar2[4] ^ 0x4));
        arrayOfChar2[11] = ((char)(arrayOfChar2[8] ^ 0x17));
        arrayOfChar2[13] = ((char)(arrayOfChar2[8] ^ 0x0));
        arrayOfChar2[1] = ((char)(arrayOfChar2[8] ^ 0xB));
        arrayOfChar2[17] = ((char)(arrayOfChar2[11] ^ 0x1B));
        arrayOfChar2[3] = ((char)(arrayOfChar2[17] ^ 0x1D));
        arrayOfChar2[20] = ((char)(arrayOfChar2[11] ^ 0x6));
        arrayOfChar2[7] = ((char)(arrayOfChar2[4] ^ 0x33));
        arrayOfChar2[16] = ((char)(arrayOfChar2[8] ^ 0x9));
        arrayOfChar2[14] = ((char)(arrayOfChar2[8] ^ 0x17));
        arrayOfChar2[15] = ((char)(arrayOfChar2[3] ^ 0x37));
        arrayOfChar2[2] = ((char)(arrayOfChar2[1] ^ 0x1D));
        arrayOfChar2[18] = ((char)(arrayOfChar2[1] ^ 0xB));
        arrayOfChar2[10] = ((char)(arrayOfChar2[2] ^ 0x16));
        arrayOfChar2[9] = ((char)(arrayOfChar2[7] ^ 0x34));
        arrayOfChar2[19] = ((char)(arrayOfChar2[10] ^ 0xB));
        arrayOfChar2[0] = ((char)(arrayOfChar2[20] ^ 0x3D));
        arrayOfChar2[5] = ((char)(arrayOfChar2[8] ^ 0x9));
        arrayOfChar2[6] = ((char)(arrayOfChar2[7] ^ 0x3E));
        arrayOfChar2[12] = ((char)(arrayOfChar2[10] ^ 0x17));
        String str2 = new String(arrayOfChar2).intern();
        // Warning text of 52 chars, seeded at index 43; other slots chain from slots already set,
        // so the assignment order must be kept.
        char[] arrayOfChar4 = new char[52];
        arrayOfChar4[43] = ((char)(0x2F7C ^ 0x2F1A));
        arrayOfChar4[3] = ((char)(arrayOfChar4[43] ^ 0x9));
        arrayOfChar4[41] = ((char)(arrayOfChar4[43] ^ 0xF));
        arrayOfChar4[15] = ((char)(arrayOfChar4[43] ^ 0x46));
        arrayOfChar4[21] = ((char)(arrayOfChar4[15] ^ 0x4E));
        arrayOfChar4[36] = ((char)(arrayOfChar4[15] ^ 0x52));
        arrayOfChar4[50] = ((char)(arrayOfChar4[41] ^ 0x6));
        arrayOfChar4[26] = ((char)(arrayOfChar4[3] ^ 0x1C));
        arrayOfChar4[20] = ((char)(arrayOfChar4[26] ^ 0x1A));
        arrayOfChar4[9] = ((char)(arrayOfChar4[36] ^ 0x17));
        arrayOfChar4[45] = ((char)(arrayOfChar4[50] ^ 0x1D));
        arrayOfChar4[24] = ((char)(arrayOfChar4[50] ^ 0x6));
        arrayOfChar4[42] = ((char)(arrayOfChar4[3] ^ 0x1));
        arrayOfChar4[49] = ((char)(arrayOfChar4[41] ^ 0x0));
        arrayOfChar4[17] = ((char)(arrayOfChar4[15] ^ 0x45));
        arrayOfChar4[6] = ((char)(arrayOfChar4[15] ^ 0x65));
        arrayOfChar4[46] = ((char)(arrayOfChar4[41] ^ 0x4));
        arrayOfChar4[4] = ((char)(arrayOfChar4[15] ^ 0x54));
        arrayOfChar4[31] = ((char)(arrayOfChar4[26] ^ 0x53));
        arrayOfChar4[40] = ((char)(arrayOfChar4[24] ^ 0x49));
        arrayOfChar4[28] = ((char)(arrayOfChar4[42] ^ 0xF));
        arrayOfChar4[37] = ((char)(arrayOfChar4[20] ^ 0x1B));
        arrayOfChar4[34] = ((char)(arrayOfChar4[36] ^ 0x14));
        arrayOfChar4[22] = ((char)(arrayOfChar4[31] ^ 0x47));
        arrayOfChar4[44] = ((char)(arrayOfChar4[37] ^ 0x1D));
        arrayOfChar4[30] = ((char)(arrayOfChar4[45] ^ 0x1E));
        arrayOfChar4[19] = ((char)(arrayOfChar4[22] ^ 0x13));
        arrayOfChar4[1] = ((char)(arrayOfChar4[46] ^ 0x8));
        arrayOfChar4[23] = ((char)(arrayOfChar4[46] ^ 0x4D));
        arrayOfChar4[32] = ((char)(arrayOfChar4[30] ^ 0x1E));
        arrayOfChar4[25] = ((char)(arrayOfChar4[41] ^ 0x7));
        arrayOfChar4[18] = ((char)(arrayOfChar4[37] ^ 0x6));
        arrayOfChar4[2] = ((char)(arrayOfChar4[20] ^ 0x4));
        arrayOfChar4[7] = ((char)(arrayOfChar4[21] ^ 0x16));
        arrayOfChar4[16] = ((char)(arrayOfChar4[40] ^ 0x47));
        arrayOfChar4[0] = ((char)(arrayOfChar4[18] ^ 0x26));
        arrayOfChar4[8] = ((char)(arrayOfChar4[3] ^ 0xC));
        arrayOfChar4[38] = ((char)(arrayOfChar4[16] ^ 0x2));
        arrayOfChar4[35] = ((char)(arrayOfChar4[24] ^ 0xC));
        arrayOfChar4[27] = ((char)(arrayOfChar4[49] ^ 0x1D));
        arrayOfChar4[11] = ((char)(arrayOfChar4[23] ^ 0x54));
        arrayOfChar4[39] = ((char)(arrayOfChar4[28] ^ 0x13));
        arrayOfChar4[12] = ((char)(arrayOfChar4[36] ^ 0x1B));
        arrayOfChar4[13] = ((char)(arrayOfChar4[9] ^ 0xA));
        arrayOfChar4[29] = ((char)(arrayOfChar4[43] ^ 0xA));
        arrayOfChar4[10] = ((char)(arrayOfChar4[50] ^ 0x1F));
        arrayOfChar4[48] = ((char)(arrayOfChar4[30] ^ 0x18));
        arrayOfChar4[14] = ((char)(arrayOfChar4[1] ^ 0xB));
        arrayOfChar4[5] = ((char)(arrayOfChar4[3] ^ 0xA));
        arrayOfChar4[51] = ((char)(arrayOfChar4[27] ^ 0x1A));
        arrayOfChar4[33] = ((char)(arrayOfChar4[28] ^ 0x4));
        arrayOfChar4[47] = ((char)(arrayOfChar4[2] ^ 0xC));
        // Warns before changing state, so the log is written even though the method then throws.
        InstallReferrerCommons.logWarn(str2, new String(arrayOfChar4).intern());
        // Reset to 0 means isReady becomes false and a later startConnection takes the bind path
        // again instead of the state-3 refusal.
        this.connectionState = 0;
        // Rethrows the original exception object, keeping its stack trace for the caller.
        throw localRemoteException;
      }
    }
    // Message for the not-ready case: 74 chars seeded at index 53, with each slot derived by XOR
    // from one set above it.
    char[] arrayOfChar3 = new char[74];
    arrayOfChar3[53] = ((char)(0x5806 ^ 0x5874));
    arrayOfChar3[52] = ((char)(arrayOfChar3[53] ^ 0x1D));
    arrayOfChar3[28] = ((char)(arrayOfChar3[52] ^ 0xA));
    arrayOfChar3[16] = ((char)(arrayOfChar3[52] ^ 0xA));
    arrayOfChar3[3] = ((char)(arrayOfChar3[28] ^ 0x13));
    arrayOfChar3[43] = ((char)(arrayOfChar3[53] ^ 0x11));
    arrayOfChar3[20] = ((char)(arrayOfChar3[43] ^ 0x7));
    arrayOfChar3[1] = ((char)(arrayOfChar3[28] ^ 0x0));
    arrayOfChar3[25] = ((char)(arrayOfChar3[20] ^ 0x1));
    arrayOfChar3[14] = ((char)(arrayOfChar3[52] ^ 0x1));
    arrayOfChar3[0] = ((char)(arrayOfChar3[16] ^ 0x36));
    arrayOfChar3[40] = ((char)(arrayOfChar3[53] ^ 0x1C));
    arrayOfChar3[36] = ((char)(arrayOfChar3[20] ^ 0x5));
    arrayOfChar3[24] = ((char)(arrayOfChar3[20] ^ 0x8));
    arrayOfChar3[8] = ((char)(arrayOfChar3[16] ^ 0xB));
    arrayOfChar3[15] = ((char)(arrayOfChar3[43] ^ 0xD));
    arrayOfChar3[54] = ((char)(arrayOfChar3[36] ^ 0x4));
    arrayOfChar3[68] = ((char)(arrayOfChar3[20] ^ 0x16));
    arrayOfChar3[29] = ((char)(arrayOfChar3[1] ^ 0x45));
    arrayOfChar3[60] = ((char)(arrayOfChar3[28] ^ 0x2));
    arrayOfChar3[58] = ((char)(arrayOfChar3[40] ^ 0x7));
    arrayOfChar3[10] = ((char)(arrayOfChar3[29] ^ 0x54));
    arrayOfChar3[22] = ((char)(arrayOfChar3[40] ^ 0x4E));
    arrayOfChar3[37] = ((char)(arrayOfChar3[24] ^ 0x4C));
    arrayOfChar3[2] = ((char)(arrayOfChar3[1] ^ 0x17));
    arrayOfChar3[6] = ((char)(arrayOfChar3[10] ^ 0x11));
    arrayOfChar3[46] = ((char)(arrayOfChar3[28] ^ 0xA));
    arrayOfChar3[47] = ((char)(arrayOfChar3[52] ^ 0x1));
    arrayOfChar3[34] = ((char)(arrayOfChar3[10] ^ 0x0));
    arrayOfChar3[31] = ((char)(arrayOfChar3[60] ^ 0x13));
    arrayOfChar3[45] = ((char)(arrayOfChar3[1] ^ 0xC));
    arrayOfChar3[66] = ((char)(arrayOfChar3[58] ^ 0x1A));
    arrayOfChar3[26] = ((char)(arrayOfChar3[66] ^ 0x12));
    arrayOfChar3[39] = ((char)(arrayOfChar3[52] ^ 0x0));
    arrayOfChar3[73] = ((char)(arrayOfChar3[20] ^ 0x4A));
    arrayOfChar3[63] = ((char)(arrayOfChar3[43] ^ 0xB));
    arrayOfChar3[7] = ((char)(arrayOfChar3[73] ^ 0xE));
    arrayOfChar3[70] = ((char)(arrayOfChar3[8] ^ 0x7));
    arrayOfChar3[35] = ((char)(arrayOfChar3[16] ^ 0x45));
    arrayOfChar3[67] = ((char)(arrayOfChar3[52] ^ 0xA));
    arrayOfChar3[69] = ((char)(arrayOfChar3[24] ^ 0x1A));
    arrayOfChar3[59] = ((char)(arrayOfChar3[63] ^ 0x6));
    arrayOfChar3[57] = ((char)(arrayOfChar3[54] ^ 0x16));
    arrayOfChar3[12] = ((char)(arrayOfChar3[26] ^ 0x2));
    arrayOfChar3[42] = ((char)(arrayOfChar3[69] ^ 0x13));
    arrayOfChar3[4] = ((char)(arrayOfChar3[7] ^ 0x49));
    arrayOfChar3[48] = ((char)(arrayOfChar3[66] ^ 0x53));
    arrayOfChar3[50] = ((char)(arrayOfChar3[3] ^ 0x13));
    arrayOfChar3[62] = ((char)(arrayOfChar3[26] ^ 0x15));
    arrayOfChar3[64] = ((char)(arrayOfChar3[0] ^ 0x36));
    arrayOfChar3[19] = ((char)(arrayOfChar3[64] ^ 0x0));
    arrayOfChar3[72] = ((char)(arrayOfChar3[10] ^ 0x11));
    arrayOfChar3[9] = ((char)(arrayOfChar3[26] ^ 0xE));
    arrayOfChar3[33] = ((char)(arrayOfChar3[58] ^ 0x1B));
    arrayOfChar3[32] = ((char)(arrayOfChar3[73] ^ 0x4F));
    arrayOfChar3[49] = ((char)(arrayOfChar3[24] ^ 0xE));
    arrayOfChar3[38] = ((char)(arrayOfChar3[20] ^ 0x7));
    arrayOfChar3[21] = ((char)(arrayOfChar3[33] ^ 0x5C));
    arrayOfChar3[44] = ((char)(arrayOfChar3[39] ^ 0x1B));
    arrayOfChar3[17] = ((char)(arrayOfChar3[42] ^ 0x6));
    arrayOfChar3[11] = ((char)(arrayOfChar3[17] ^ 0x43));
    arrayOfChar3[23] = ((char)(arrayOfChar3[17] ^ 0x33));
    arrayOfChar3[41] = ((char)(arrayOfChar3[66] ^ 0x1D));
    arrayOfChar3[27] = ((char)(arrayOfChar3[64] ^ 0x16));
    arrayOfChar3[51] = ((char)(arrayOfChar3[60] ^ 0x1));
    arrayOfChar3[5] = ((char)(arrayOfChar3[8] ^ 0xD));
    arrayOfChar3[30] = ((char)(arrayOfChar3[53] ^ 0x1));
    arrayOfChar3[18] = ((char)(arrayOfChar3[44] ^ 0x0));
    arrayOfChar3[55] = ((char)(arrayOfChar3[25] ^ 0x45));
    arrayOfChar3[61] = ((char)(arrayOfChar3[21] ^ 0xE));
    arrayOfChar3[65] = ((char)(arrayOfChar3[20] ^ 0x44));
    arrayOfChar3[71] = ((char)(arrayOfChar3[44] ^ 0x17));
    arrayOfChar3[13] = ((char)(arrayOfChar3[41] ^ 0x1));
    arrayOfChar3[56] = ((char)(arrayOfChar3[53] ^ 0x7));
    // Thrown whenever isReady is false; no log is written and no state is changed on this path.
    throw new IllegalStateException(new String(arrayOfChar3).intern());
  }

  /**
   * Ready only when all three hold: state 2, a non-null binder and a non-null connection object;
   * any one missing gives false.
   */
  @Override
  public final boolean isReady()
  {
    boolean bool;
    // The checks are plain field reads with no locking, so the result reflects the fields at the
    // moment of the call.
    if ((this.connectionState == 2) && (this.service != null) && (this.serviceConnection != null))
      bool = true;
    else
      bool = false;
    return bool;
  }

  /**
   * Starts or reports on a connection and reports to the listener by integer code. Ready already
   * gives code 0; state 1 or state 3 gives code 3; no resolvable service gives 2; a wrong package,
   * null class name or too-low version code gives 2; a failed bindService gives 1. On a successful
   * bindService no callback happens here; the listener is handed to the new connection object.
   */
  @Override
  public final void startConnection(InstallReferrerStateListener paramInstallReferrerStateListener)
  {
    // Readiness is sampled once at the top; every branch below uses this value rather than calling
    // isReady again.
    boolean bool = isReady();
    // Log tag shared by every log call in this method: 21 chars seeded at index 19, filled in
    // dependency order.
    char[] arrayOfChar = new char[21];
    // The high bits of both constants are equal, so they cancel and only the low 16 bits form the
    // seed char.
    arrayOfChar[19] = ((char)(0xFFFF9A10 ^ 0xFFFF9A7E));
    arrayOfChar[7] = ((char)(arrayOfChar[19] ^ 0x3C));
    arrayOfChar[20] = ((char)(arrayOfChar[7] ^ 0x26));
    arrayOfChar[3] = ((char)(arrayOfChar[19] ^ 0x1A));
    arrayOfChar[5] = ((char)(arrayOfChar[3] ^ 0x18));
    arrayOfChar[15] = ((char)(arrayOfChar[19] ^ 0x2D));
    arrayOfChar[12] = ((char)(arrayOfChar[20] ^ 0x6));
    arrayOfChar[14] = ((char)(arrayOfChar[3] ^ 0x6));
    arrayOfChar[4] = ((char)(arrayOfChar[15] ^ 0x22));
    arrayOfChar[1] = ((char)(arrayOfChar[20] ^ 0x1A));
    arrayOfChar[13] = ((char)(arrayOfChar[4] ^ 0x4));
    arrayOfChar[17] = ((char)(arrayOfChar[15] ^ 0x2A));
    arrayOfChar[18] = ((char)(arrayOfChar[5] ^ 0x9));
    arrayOfChar[10] = ((char)(arrayOfChar[14] ^ 0x17));
    arrayOfChar[8] = ((char)(arrayOfChar[3] ^ 0x11));
    arrayOfChar[9] = ((char)(arrayOfChar[10] ^ 0x3));
    arrayOfChar[2] = ((char)(arrayOfChar[14] ^ 0x1));
    arrayOfChar[16] = ((char)(arrayOfChar[17] ^ 0x5));
    arrayOfChar[11] = ((char)(arrayOfChar[18] ^ 0x17));
    arrayOfChar[0] = ((char)(arrayOfChar[13] ^ 0x2C));
    arrayOfChar[6] = ((char)(arrayOfChar[4] ^ 0xD));
    String str = new String(arrayOfChar).intern();
    // Not ready: the branches below either refuse because of the current state or try to bind.
    if (!bool)
    {
      // State read once into a local, so the 1 and 3 checks see the same value even if the field
      // changes meanwhile.
      int i = this.connectionState;
      // State 1 leads to a warning and code 3 without binding, so no second bind is started over
      // the first one.
      if (i == 1)
      {
        // Warning text of 62 chars, seeded at index 28 and filled by XOR from already-set slots.
        char[] arrayOfChar11 = new char[62];
        arrayOfChar11[28] = ((char)(0xD3B ^ 0xD58));
        arrayOfChar11[29] = ((char)(arrayOfChar11[28] ^ 0x6));
        arrayOfChar11[33] = ((char)(arrayOfChar11[28] ^ 0xC));
        arrayOfChar11[35] = ((char)(arrayOfChar11[29] ^ 0x45));
        arrayOfChar11[52] = ((char)(arrayOfChar11[35] ^ 0x45));
        arrayOfChar11[46] = ((char)(arrayOfChar11[28] ^ 0x43));
        arrayOfChar11[30] = ((char)(arrayOfChar11[33] ^ 0x1C));
        arrayOfChar11[10] = ((char)(arrayOfChar11[35] ^ 0x41));
        arrayOfChar11[27] = ((char)(arrayOfChar11[52] ^ 0xA));
        arrayOfChar11[55] = ((char)(arrayOfChar11[35] ^ 0x45));
        arrayOfChar11[51] = ((char)(arrayOfChar11[35] ^ 0x48));
        arrayOfChar11[39] = ((char)(arrayOfChar11[30] ^ 0x1D));
        arrayOfChar11[25] = ((char)(arrayOfChar11[39] ^ 0x1E));
        arrayOfChar11[22] = ((char)(arrayOfChar11[33] ^ 0x7));
        arrayOfChar11[6] = ((char)(arrayOfChar11[51] ^ 0x48));
        arrayOfChar11[18] = ((char)(arrayOfChar11[30] ^ 0x1A));
        arrayOfChar11[43] = ((char)(arrayOfChar11[55] ^ 0xC));
        arrayOfChar11[19] = ((char)(arrayOfChar11[35] ^ 0x4E));
        arrayOfChar11[8] = ((char)(arrayOfChar11[28] ^ 0x10));
        arrayOfChar11[9] = ((char)(arrayOfChar11[22] ^ 0x48));
        arrayOfChar11[42] = ((char)(arrayOfChar11[29] ^ 0x11));
        arrayOfChar11[5] = ((char)(arrayOfChar11[19] ^ 0x1A));
        arrayOfChar11[31] = ((char)(arrayOfChar11[29] ^ 0x16));
        arrayOfChar11[57] = ((char)(arrayOfChar11[33] ^ 0x19));
        arrayOfChar11[41] = ((char)(arrayOfChar11[46] ^ 0x43));
        arrayOfChar11[0] = ((char)(arrayOfChar11[51] ^ 0x2B));
        arrayOfChar11[61] = ((char)(arrayOfChar11[9] ^ 0xE));
        arrayOfChar11[17] = ((char)(arrayOfChar11[5] ^ 0x54));
        arrayOfChar11[40] = ((char)(arrayOfChar11[31] ^ 0x16));
        arrayOfChar11[45] = ((char)(arrayOfChar11[46] ^ 0x47));
        arrayOfChar11[47] = ((char)(arrayOfChar11[0] ^ 0x37));
        arrayOfChar11[59] = ((char)(arrayOfChar11[31] ^ 0x10));
        arrayOfChar11[50] = ((char)(arrayOfChar11[42] ^ 0x0));
        arrayOfChar11[20] = ((char)(arrayOfChar11[52] ^ 0x45));
        arrayOfChar11[21] = ((char)(arrayOfChar11[5] ^ 0x0));
        arrayOfChar11[26] = ((char)(arrayOfChar11[5] ^ 0x6));
        arrayOfChar11[44] = ((char)(arrayOfChar11[50] ^ 0x1A));
        arrayOfChar11[4] = ((char)(arrayOfChar11[44] ^ 0x0));
        arrayOfChar11[48] = ((char)(arrayOfChar11[31] ^ 0x1C));
        arrayOfChar11[58] = ((char)(arrayOfChar11[42] ^ 0x1D));
        arrayOfChar11[53] = ((char)(arrayOfChar11[42] ^ 0x54));
        arrayOfChar11[23] = ((char)(arrayOfChar11[9] ^ 0x45));
        arrayOfChar11[56] = ((char)(arrayOfChar11[35] ^ 0x52));
        arrayOfChar11[49] = ((char)(arrayOfChar11[44] ^ 0x4E));
        arrayOfChar11[60] = ((char)(arrayOfChar11[22] ^ 0xD));
        arrayOfChar11[54] = ((char)(arrayOfChar11[29] ^ 0x16));
        arrayOfChar11[34] = ((char)(arrayOfChar11[17] ^ 0x46));
        arrayOfChar11[2] = ((char)(arrayOfChar11[25] ^ 0x19));
        arrayOfChar11[11] = ((char)(arrayOfChar11[58] ^ 0x5));
        arrayOfChar11[7] = ((char)(arrayOfChar11[49] ^ 0x49));
        arrayOfChar11[36] = ((char)(arrayOfChar11[6] ^ 0x43));
        arrayOfChar11[32] = ((char)(arrayOfChar11[8] ^ 0x53));
        arrayOfChar11[12] = ((char)(arrayOfChar11[51] ^ 0x1A));
        arrayOfChar11[37] = ((char)(arrayOfChar11[35] ^ 0x4F));
        arrayOfChar11[24] = ((char)(arrayOfChar11[35] ^ 0x0));
        arrayOfChar11[1] = ((char)(arrayOfChar11[24] ^ 0x4C));
        arrayOfChar11[16] = ((char)(arrayOfChar11[7] ^ 0x10));
        arrayOfChar11[13] = ((char)(arrayOfChar11[10] ^ 0x4));
        arrayOfChar11[15] = ((char)(arrayOfChar11[36] ^ 0x7));
        arrayOfChar11[3] = ((char)(arrayOfChar11[7] ^ 0xC));
        arrayOfChar11[14] = ((char)(arrayOfChar11[36] ^ 0x2));
        arrayOfChar11[38] = ((char)(arrayOfChar11[32] ^ 0x4E));
        InstallReferrerCommons.logWarn(str, new String(arrayOfChar11).intern());
        // Reports code 3 synchronously, on the caller's thread, before this method returns.
        paramInstallReferrerStateListener.onInstallReferrerSetupFinished(3);
      }
      else
      {
        // Any state other than 1 and 3, including the initial 0, takes the bind path; state 3
        // falls through to the refusal at the end of this branch.
        if (i != 3)
        {
          // Verbose message of 40 chars, seeded at index 18, each slot XORed from one set above.
          char[] arrayOfChar6 = new char[40];
          arrayOfChar6[18] = ((char)(0xFFFFDA00 ^ 0xFFFFDA65));
          arrayOfChar6[8] = ((char)(arrayOfChar6[18] ^ 0x45));
          arrayOfChar6[13] = ((char)(arrayOfChar6[18] ^ 0x4));
          arrayOfChar6[34] = ((char)(arrayOfChar6[8] ^ 0x53));
          arrayOfChar6[29] = ((char)(arrayOfChar6[34] ^ 0x5));
          arrayOfChar6[23] = ((char)(arrayOfChar6[13] ^ 0x4));
          arrayOfChar6[33] = ((char)(arrayOfChar6[29] ^ 0x56));
          arrayOfChar6[20] = ((char)(arrayOfChar6[18] ^ 0x0));
          arrayOfChar6[32] = ((char)(arrayOfChar6[18] ^ 0x0));
          arrayOfChar6[39] = ((char)(arrayOfChar6[29] ^ 0x58));
          arrayOfChar6[30] = ((char)(arrayOfChar6[18] ^ 0xC));
          arrayOfChar6[28] = ((char)(arrayOfChar6[39] ^ 0x5C));
          arrayOfChar6[10] = ((char)(arrayOfChar6[33] ^ 0x4E));
          arrayOfChar6[9] = ((char)(arrayOfChar6[32] ^ 0xC));
          arrayOfChar6[2] = ((char)(arrayOfChar6[13] ^ 0x0));
          arrayOfChar6[3] = ((char)(arrayOfChar6[13] ^ 0x13));
          arrayOfChar6[38] = ((char)(arrayOfChar6[18] ^ 0x15));
          arrayOfChar6[5] = ((char)(arrayOfChar6[23] ^ 0xC));
          arrayOfChar6[26] = ((char)(arrayOfChar6[9] ^ 0x1A));
          arrayOfChar6[6] = ((char)(arrayOfChar6[38] ^ 0x1E));
          arrayOfChar6[22] = ((char)(arrayOfChar6[10] ^ 0x1C));
          arrayOfChar6[16] = ((char)(arrayOfChar6[34] ^ 0x53));
          arrayOfChar6[0] = ((char)(arrayOfChar6[13] ^ 0x32));
          arrayOfChar6[11] = ((char)(arrayOfChar6[0] ^ 0x20));
          arrayOfChar6[15] = ((char)(arrayOfChar6[0] ^ 0x3F));
          arrayOfChar6[7] = ((char)(arrayOfChar6[15] ^ 0xB));
          arrayOfChar6[1] = ((char)(arrayOfChar6[3] ^ 0x6));
          arrayOfChar6[37] = ((char)(arrayOfChar6[16] ^ 0x55));
          arrayOfChar6[19] = ((char)(arrayOfChar6[26] ^ 0x15));
          arrayOfChar6[25] = ((char)(arrayOfChar6[26] ^ 0x53));
          arrayOfChar6[31] = ((char)(arrayOfChar6[2] ^ 0x2));
          arrayOfChar6[27] = ((char)(arrayOfChar6[25] ^ 0x45));
          arrayOfChar6[12] = ((char)(arrayOfChar6[38] ^ 0x4));
          arrayOfChar6[24] = ((char)(arrayOfChar6[33] ^ 0x52));
          arrayOfChar6[4] = ((char)(arrayOfChar6[26] ^ 0x7));
          arrayOfChar6[21] = ((char)(arrayOfChar6[13] ^ 0x13));
          arrayOfChar6[36] = ((char)(arrayOfChar6[15] ^ 0x18));
          arrayOfChar6[17] = ((char)(arrayOfChar6[32] ^ 0x17));
          arrayOfChar6[14] = ((char)(arrayOfChar6[25] ^ 0x4C));
          arrayOfChar6[35] = ((char)(arrayOfChar6[8] ^ 0x45));
          InstallReferrerCommons.logVerbose(str, new String(arrayOfChar6).intern());
          // In Java, subtraction binds tighter than XOR, so the argument is (-67 - 236110016) ^
          // 0x854D2D47; the hex literal has its top bit set and is therefore a negative int. Only
          // the low 16 bits of the result reach the seed char.
          char[] arrayOfChar7 = decodeServiceAction(-67 - 236110016 ^ 0x854D2D47);
          // The returned chars become the intent action used for both the lookup and the bind.
          Intent localIntent1 = new Intent(new String(arrayOfChar7).intern());
          // The addends sum to 1576693343, below Integer.MAX_VALUE, so the int argument does not
          // overflow before it seeds the decoder.
          char[] arrayOfChar8 = decodePackageName(1239529439 + 337163814 + 90);
          // Kept as str3 because it serves twice: as the component's package and as the expected
          // package the resolved service must match.
          String str3 = new String(arrayOfChar8).intern();
          // Argument is 1355797612 + 589752146 - 116 = 1945549642, again within int range; the
          // result is the service class name.
          char[] arrayOfChar9 = decodeServiceClassName(1355797612 + 589752146 - 116);
          String str4 = new String(arrayOfChar9).intern();
          // Setting an explicit component means only the named package and class can resolve this
          // intent, not any service that declares the same action.
          localIntent1.setComponent(new ComponentName(str3, str4));
          // Flags 0 means a plain lookup; an empty list means no installed service matches the
          // component.
          List localList = this.context.getPackageManager().queryIntentServices(localIntent1, 0);
          // Null or empty results skip to the code-2 report at the end of this branch.
          if ((localList != null) && (!localList.isEmpty()))
          {
            // Only the first match is checked; with an explicit component there should be at most
            // the one service.
            ServiceInfo localServiceInfo = ((ResolveInfo)localList.get(0)).serviceInfo;
            // A null serviceInfo also skips to the no-service code-2 path below.
            if (localServiceInfo != null)
            {
              String str5 = localServiceInfo.packageName;
              String str6 = localServiceInfo.name;
              // The package must match str3 exactly and the class name must be present; otherwise
              // control drops to the code-2 warning after this block.
              if ((str3.equals(str5)) && (str6 != null))
              {
                // Version lookup targets str3, which equals the resolved package at this point
                // because of the check above.
                PackageManager localPackageManager = this.context.getPackageManager();
                boolean isVersionCodeAcceptable;
                // the resolved service package must have versionCode 80837300 or newer
                try
                {
                  // Flag 128 is the value of PackageManager.GET_META_DATA; only versionCode is
                  // read here. If the package vanished between resolving and this call,
                  // NameNotFoundException is caught below.
                  PackageInfo localPackageInfo = localPackageManager.getPackageInfo(str3, 128);
                  if (localPackageInfo.versionCode >= 80837300)
                    isVersionCodeAcceptable = true;
                  else
                    isVersionCodeAcceptable = false;
                }
                catch (android.content.pm.PackageManager.NameNotFoundException localNameNotFoundException)
                {
                  // A missing package counts as not acceptable, so it ends in the same code-2
                  // warning as a low version code.
                  isVersionCodeAcceptable = false;
                }
                // Both outcomes of this check end in a return or a fall-through to the code-2
                // block, so no path binds without passing it.
                if (isVersionCodeAcceptable)
                {
                  // Binds with a copy of the lookup intent carrying the same action and component,
                  // so what was resolved and checked is what gets bound.
                  Intent localIntent2 = new Intent(localIntent1);
                  // Stored in the field before bindService runs, so the object passed to
                  // bindService is the same instance endConnection later unbinds. A fresh object
                  // is made on each bind attempt, replacing any earlier one.
                  this.serviceConnection = new InstallReferrerConnection(this, paramInstallReferrerStateListener);
                  // Flag 1 is Context.BIND_AUTO_CREATE. True means the bind request was accepted;
                  // the connection result arrives later through the connection object, not through
                  // this return value.
                  if (this.context.bindService(localIntent2, this.serviceConnection, 1))
                  {
                    // Success message of 32 chars, seeded at index 21 and filled in dependency
                    // order.
                    char[] arrayOfChar10 = new char[32];
                    arrayOfChar10[21] = ((char)(0x3217 ^ 0x3274));
                    arrayOfChar10[3] = ((char)(arrayOfChar10[21] ^ 0x15));
                    arrayOfChar10[16] = ((char)(arrayOfChar10[3] ^ 0x13));
                    arrayOfChar10[25] = ((char)(arrayOfChar10[3] ^ 0x5));
                    arrayOfChar10[2] = ((char)(arrayOfChar10[16] ^ 0x17));
                    arrayOfChar10[9] = ((char)(arrayOfChar10[3] ^ 0x17));
                    arrayOfChar10[31] = ((char)(arrayOfChar10[21] ^ 0x4D));
                    arrayOfChar10[5] = ((char)(arrayOfChar10[16] ^ 0x6));
                    arrayOfChar10[28] = ((char)(arrayOfChar10[16] ^ 0x9));
                    arrayOfChar10[23] = ((char)(arrayOfChar10[25] ^ 0x16));
                    arrayOfChar10[12] = ((char)(arrayOfChar10[28] ^ 0xE));
                    arrayOfChar10[0] = ((char)(arrayOfChar10[5] ^ 0x30));
                    arrayOfChar10[22] = ((char)(arrayOfChar10[3] ^ 0x15));
                    arrayOfChar10[26] = ((char)(arrayOfChar10[21] ^ 0x5));
                    arrayOfChar10[1] = ((char)(arrayOfChar10[25] ^ 0x16));
                    arrayOfChar10[27] = ((char)(arrayOfChar10[31] ^ 0x5B));
                    arrayOfChar10[11] = ((char)(arrayOfChar10[21] ^ 0x43));
                    arrayOfChar10[19] = ((char)(arrayOfChar10[9] ^ 0x12));
                    arrayOfChar10[29] = ((char)(arrayOfChar10[3] ^ 0x1A));
                    arrayOfChar10[17] = ((char)(arrayOfChar10[27] ^ 0x11));
                    arrayOfChar10[7] = ((char)(arrayOfChar10[29] ^ 0x4C));
                    arrayOfChar10[20] = ((char)(arrayOfChar10[11] ^ 0x55));
                    arrayOfChar10[18] = ((char)(arrayOfChar10[29] ^ 0x4C));
                    arrayOfChar10[14] = ((char)(arrayOfChar10[5] ^ 0xD));
                    arrayOfChar10[24] = ((char)(arrayOfChar10[19] ^ 0x0));
                    arrayOfChar10[13] = ((char)(arrayOfChar10[0] ^ 0x3C));
                    arrayOfChar10[30] = ((char)(arrayOfChar10[29] ^ 0x15));
                    arrayOfChar10[6] = ((char)(arrayOfChar10[7] ^ 0x45));
                    arrayOfChar10[4] = ((char)(arrayOfChar10[28] ^ 0x5));
                    arrayOfChar10[10] = ((char)(arrayOfChar10[29] ^ 0x1F));
                    arrayOfChar10[15] = ((char)(arrayOfChar10[19] ^ 0x17));
                    arrayOfChar10[8] = ((char)(arrayOfChar10[31] ^ 0x59));
                    // Only a log here: the listener is not called on this path, so the setup
                    // result must come from the connection object that holds it.
                    InstallReferrerCommons.logVerbose(str, new String(arrayOfChar10).intern());
                  }
                  else
                  {
                    // Failure message of 33 chars, seeded at index 30, each slot XORed from one
                    // set before it.
                    char[] arrayOfChar5 = new char[33];
                    arrayOfChar5[30] = ((char)(0x2EEB ^ 0x2E8E));
                    arrayOfChar5[32] = ((char)(arrayOfChar5[30] ^ 0x4B));
                    arrayOfChar5[16] = ((char)(arrayOfChar5[30] ^ 0x17));
                    arrayOfChar5[28] = ((char)(arrayOfChar5[16] ^ 0x11));
                    arrayOfChar5[21] = ((char)(arrayOfChar5[30] ^ 0x45));
                    arrayOfChar5[4] = ((char)(arrayOfChar5[30] ^ 0x0));
                    arrayOfChar5[0] = ((char)(arrayOfChar5[32] ^ 0x6D));
                    arrayOfChar5[31] = ((char)(arrayOfChar5[28] ^ 0x7));
                    arrayOfChar5[15] = ((char)(arrayOfChar5[30] ^ 0x0));
                    arrayOfChar5[13] = ((char)(arrayOfChar5[21] ^ 0x0));
                    arrayOfChar5[19] = ((char)(arrayOfChar5[0] ^ 0x20));
                    arrayOfChar5[11] = ((char)(arrayOfChar5[4] ^ 0x11));
                    arrayOfChar5[17] = ((char)(arrayOfChar5[30] ^ 0x13));
                    arrayOfChar5[10] = ((char)(arrayOfChar5[4] ^ 0x45));
                    arrayOfChar5[9] = ((char)(arrayOfChar5[10] ^ 0x4E));
                    arrayOfChar5[20] = ((char)(arrayOfChar5[15] ^ 0x0));
                    arrayOfChar5[24] = ((char)(arrayOfChar5[32] ^ 0xE));
                    arrayOfChar5[5] = ((char)(arrayOfChar5[13] ^ 0x43));
                    arrayOfChar5[23] = ((char)(arrayOfChar5[30] ^ 0x16));
                    arrayOfChar5[8] = ((char)(arrayOfChar5[31] ^ 0xB));
                    arrayOfChar5[1] = ((char)(arrayOfChar5[17] ^ 0x19));
                    arrayOfChar5[18] = ((char)(arrayOfChar5[30] ^ 0xC));
                    arrayOfChar5[7] = ((char)(arrayOfChar5[32] ^ 0x47));
                    arrayOfChar5[12] = ((char)(arrayOfChar5[31] ^ 0xB));
                    arrayOfChar5[6] = ((char)(arrayOfChar5[11] ^ 0x0));
                    arrayOfChar5[25] = ((char)(arrayOfChar5[9] ^ 0xC));
                    arrayOfChar5[27] = ((char)(arrayOfChar5[11] ^ 0x1B));
                    arrayOfChar5[2] = ((char)(arrayOfChar5[17] ^ 0x18));
                    arrayOfChar5[29] = ((char)(arrayOfChar5[17] ^ 0x1D));
                    arrayOfChar5[14] = ((char)(arrayOfChar5[6] ^ 0x7));
                    arrayOfChar5[26] = ((char)(arrayOfChar5[1] ^ 0x3));
                    arrayOfChar5[3] = ((char)(arrayOfChar5[23] ^ 0x1D));
                    arrayOfChar5[22] = ((char)(arrayOfChar5[27] ^ 0x6));
                    InstallReferrerCommons.logWarn(str, new String(arrayOfChar5).intern());
                    // Reset to 0 so a later startConnection attempts a fresh bind rather than
                    // hitting the state-1 or state-3 refusal.
                    this.connectionState = 0;
                    // Code 1 is reported only when bindService returns false.
                    paramInstallReferrerStateListener.onInstallReferrerSetupFinished(1);
                  }
                  // Return after any bind attempt, successful or not, so the code-2 warning below
                  // is reached only when the checks above fail.
                  return;
                }
              }
              // Reached when the resolved package differs from str3, the class name is null, or
              // the version check fails; builds a 69-char warning seeded at index 67.
              char[] arrayOfChar3 = new char[69];
              arrayOfChar3[67] = ((char)(0x27F0 ^ 0x2794));
              arrayOfChar3[42] = ((char)(arrayOfChar3[67] ^ 0xA));
              arrayOfChar3[64] = ((char)(arrayOfChar3[42] ^ 0x7));
              arrayOfChar3[5] = ((char)(arrayOfChar3[67] ^ 0x37));
              arrayOfChar3[40] = ((char)(arrayOfChar3[5] ^ 0x3A));
              arrayOfChar3[15] = ((char)(arrayOfChar3[40] ^ 0x0));
              arrayOfChar3[31] = ((char)(arrayOfChar3[40] ^ 0xB));
              arrayOfChar3[41] = ((char)(arrayOfChar3[67] ^ 0xB));
              arrayOfChar3[20] = ((char)(arrayOfChar3[15] ^ 0x1B));
              arrayOfChar3[6] = ((char)(arrayOfChar3[31] ^ 0x16));
              arrayOfChar3[37] = ((char)(arrayOfChar3[15] ^ 0xC));
              arrayOfChar3[35] = ((char)(arrayOfChar3[15] ^ 0x49));
              arrayOfChar3[23] = ((char)(arrayOfChar3[6] ^ 0x1A));
              arrayOfChar3[0] = ((char)(arrayOfChar3[42] ^ 0x3E));
              arrayOfChar3[66] = ((char)(arrayOfChar3[31] ^ 0x7));
              arrayOfChar3[60] = ((char)(arrayOfChar3[41] ^ 0x1D));
              arrayOfChar3[61] = ((char)(arrayOfChar3[15] ^ 0xC));
              arrayOfChar3[32] = ((char)(arrayOfChar3[61] ^ 0x9));
              arrayOfChar3[4] = ((char)(arrayOfChar3[35] ^ 0x0));
              arrayOfChar3[47] = ((char)(arrayOfChar3[67] ^ 0x4A));
              arrayOfChar3[21] = ((char)(arrayOfChar3[0] ^ 0x70));
              arrayOfChar3[59] = ((char)(arrayOfChar3[5] ^ 0x73));
              arrayOfChar3[3] = ((char)(arrayOfChar3[41] ^ 0x16));
              arrayOfChar3[17] = ((char)(arrayOfChar3[64] ^ 0xE));
              arrayOfChar3[12] = ((char)(arrayOfChar3[31] ^ 0xB));
              arrayOfChar3[34] = ((char)(arrayOfChar3[21] ^ 0xE));
              arrayOfChar3[8] = ((char)(arrayOfChar3[3] ^ 0xB));
              arrayOfChar3[25] = ((char)(arrayOfChar3[3] ^ 0x16));
              arrayOfChar3[28] = ((char)(arrayOfChar3[40] ^ 0x8));
              arrayOfChar3[57] = ((char)(arrayOfChar3[21] ^ 0x45));
              arrayOfChar3[13] = ((char)(arrayOfChar3[47] ^ 0x5D));
              arrayOfChar3[53] = ((char)(arrayOfChar3[23] ^ 0x4E));
              arrayOfChar3[29] = ((char)(arrayOfChar3[3] ^ 0xD));
              arrayOfChar3[10] = ((char)(arrayOfChar3[40] ^ 0x49));
              arrayOfChar3[14] = ((char)(arrayOfChar3[17] ^ 0x14));
              arrayOfChar3[56] = ((char)(arrayOfChar3[40] ^ 0x1D));
              arrayOfChar3[43] = ((char)(arrayOfChar3[10] ^ 0x0));
              arrayOfChar3[44] = ((char)(arrayOfChar3[42] ^ 0x56));
              arrayOfChar3[48] = ((char)(arrayOfChar3[53] ^ 0x17));
              arrayOfChar3[22] = ((char)(arrayOfChar3[3] ^ 0x10));
              arrayOfChar3[65] = ((char)(arrayOfChar3[60] ^ 0x0));
              arrayOfChar3[68] = ((char)(arrayOfChar3[42] ^ 0x40));
              arrayOfChar3[55] = ((char)(arrayOfChar3[66] ^ 0x4));
              arrayOfChar3[7] = ((char)(arrayOfChar3[6] ^ 0x1B));
              arrayOfChar3[11] = ((char)(arrayOfChar3[17] ^ 0xA));
              arrayOfChar3[58] = ((char)(arrayOfChar3[6] ^ 0x6));
              arrayOfChar3[26] = ((char)(arrayOfChar3[15] ^ 0x4));
              arrayOfChar3[30] = ((char)(arrayOfChar3[59] ^ 0x49));
              arrayOfChar3[19] = ((char)(arrayOfChar3[40] ^ 0x6));
              arrayOfChar3[54] = ((char)(arrayOfChar3[21] ^ 0x4C));
              arrayOfChar3[63] = ((char)(arrayOfChar3[65] ^ 0x7));
              arrayOfChar3[45] = ((char)(arrayOfChar3[11] ^ 0x43));
              arrayOfChar3[46] = ((char)(arrayOfChar3[66] ^ 0x56));
              arrayOfChar3[39] = ((char)(arrayOfChar3[26] ^ 0x1E));
              arrayOfChar3[33] = ((char)(arrayOfChar3[19] ^ 0xA));
              arrayOfChar3[27] = ((char)(arrayOfChar3[42] ^ 0x1E));
              arrayOfChar3[50] = ((char)(arrayOfChar3[44] ^ 0x18));
              arrayOfChar3[24] = ((char)(arrayOfChar3[35] ^ 0x43));
              arrayOfChar3[51] = ((char)(arrayOfChar3[43] ^ 0x4F));
              arrayOfChar3[2] = ((char)(arrayOfChar3[63] ^ 0x14));
              arrayOfChar3[52] = ((char)(arrayOfChar3[31] ^ 0x10));
              arrayOfChar3[9] = ((char)(arrayOfChar3[67] ^ 0x1));
              arrayOfChar3[1] = ((char)(arrayOfChar3[13] ^ 0x1F));
              arrayOfChar3[16] = ((char)(arrayOfChar3[23] ^ 0x0));
              arrayOfChar3[49] = ((char)(arrayOfChar3[68] ^ 0x1D));
              arrayOfChar3[18] = ((char)(arrayOfChar3[59] ^ 0x0));
              arrayOfChar3[36] = ((char)(arrayOfChar3[23] ^ 0x38));
              arrayOfChar3[62] = ((char)(arrayOfChar3[30] ^ 0x18));
              arrayOfChar3[38] = ((char)(arrayOfChar3[57] ^ 0x17));
              InstallReferrerCommons.logWarn(str, new String(arrayOfChar3).intern());
              // Reset before the callback so the listener sees isReady false and may call
              // startConnection again.
              this.connectionState = 0;
              // Code 2 here covers package mismatch, missing class name and low or unreadable
              // version code alike; the listener cannot tell them apart.
              paramInstallReferrerStateListener.onInstallReferrerSetupFinished(2);
              return;
            }
          }
          // Reached when the lookup returned null or an empty list, or the first entry had no
          // serviceInfo; state goes back to 0.
          this.connectionState = 0;
          // Verbose message of 47 chars, seeded at index 6 and built in dependency order.
          char[] arrayOfChar4 = new char[47];
          arrayOfChar4[6] = ((char)(0xFFFFBB38 ^ 0xFFFFBB54));
          arrayOfChar4[23] = ((char)(arrayOfChar4[6] ^ 0x9));
          arrayOfChar4[0] = ((char)(arrayOfChar4[23] ^ 0x2C));
          arrayOfChar4[3] = ((char)(arrayOfChar4[0] ^ 0x3D));
          arrayOfChar4[2] = ((char)(arrayOfChar4[3] ^ 0x7));
          arrayOfChar4[24] = ((char)(arrayOfChar4[6] ^ 0x4C));
          arrayOfChar4[29] = ((char)(arrayOfChar4[6] ^ 0xD));
          arrayOfChar4[33] = ((char)(arrayOfChar4[23] ^ 0x7));
          arrayOfChar4[36] = ((char)(arrayOfChar4[3] ^ 0x54));
          arrayOfChar4[35] = ((char)(arrayOfChar4[2] ^ 0x16));
          arrayOfChar4[43] = ((char)(arrayOfChar4[3] ^ 0x1D));
          arrayOfChar4[19] = ((char)(arrayOfChar4[2] ^ 0x1));
          arrayOfChar4[17] = ((char)(arrayOfChar4[6] ^ 0x1F));
          arrayOfChar4[14] = ((char)(arrayOfChar4[36] ^ 0x45));
          arrayOfChar4[39] = ((char)(arrayOfChar4[24] ^ 0x0));
          arrayOfChar4[13] = ((char)(arrayOfChar4[3] ^ 0x6));
          arrayOfChar4[7] = ((char)(arrayOfChar4[35] ^ 0x45));
          arrayOfChar4[12] = ((char)(arrayOfChar4[39] ^ 0x52));
          arrayOfChar4[34] = ((char)(arrayOfChar4[33] ^ 0xE));
          arrayOfChar4[26] = ((char)(arrayOfChar4[43] ^ 0x7));
          arrayOfChar4[21] = ((char)(arrayOfChar4[29] ^ 0x8));
          arrayOfChar4[10] = ((char)(arrayOfChar4[34] ^ 0xA));
          arrayOfChar4[44] = ((char)(arrayOfChar4[26] ^ 0xD));
          arrayOfChar4[37] = ((char)(arrayOfChar4[3] ^ 0x1B));
          arrayOfChar4[8] = ((char)(arrayOfChar4[10] ^ 0x34));
          arrayOfChar4[22] = ((char)(arrayOfChar4[12] ^ 0x11));
          arrayOfChar4[28] = ((char)(arrayOfChar4[39] ^ 0x56));
          arrayOfChar4[30] = ((char)(arrayOfChar4[22] ^ 0xA));
          arrayOfChar4[15] = ((char)(arrayOfChar4[36] ^ 0x52));
          arrayOfChar4[32] = ((char)(arrayOfChar4[26] ^ 0xF));
          arrayOfChar4[25] = ((char)(arrayOfChar4[34] ^ 0x19));
          arrayOfChar4[5] = ((char)(arrayOfChar4[37] ^ 0x3));
          arrayOfChar4[45] = ((char)(arrayOfChar4[6] ^ 0x9));
          arrayOfChar4[18] = ((char)(arrayOfChar4[44] ^ 0x6));
          arrayOfChar4[40] = ((char)(arrayOfChar4[30] ^ 0xD));
          arrayOfChar4[42] = ((char)(arrayOfChar4[30] ^ 0x1F));
          arrayOfChar4[27] = ((char)(arrayOfChar4[36] ^ 0x41));
          arrayOfChar4[31] = ((char)(arrayOfChar4[14] ^ 0x9));
          arrayOfChar4[9] = ((char)(arrayOfChar4[6] ^ 0x9));
          arrayOfChar4[41] = ((char)(arrayOfChar4[28] ^ 0x13));
          arrayOfChar4[1] = ((char)(arrayOfChar4[5] ^ 0x2));
          arrayOfChar4[16] = ((char)(arrayOfChar4[39] ^ 0x0));
          arrayOfChar4[46] = ((char)(arrayOfChar4[12] ^ 0x5C));
          arrayOfChar4[38] = ((char)(arrayOfChar4[34] ^ 0x2));
          arrayOfChar4[4] = ((char)(arrayOfChar4[39] ^ 0x41));
          arrayOfChar4[20] = ((char)(arrayOfChar4[30] ^ 0x1F));
          arrayOfChar4[11] = ((char)(arrayOfChar4[5] ^ 0x9));
          InstallReferrerCommons.logVerbose(str, new String(arrayOfChar4).intern());
          // Same code 2 as the mismatch path, but logged at verbose level rather than as a
          // warning.
          paramInstallReferrerStateListener.onInstallReferrerSetupFinished(2);
          return;
        }
        // State 3 path, which follows endConnection: a 78-char warning seeded at index 61 is built
        // and logged, and no bind is attempted.
        char[] arrayOfChar2 = new char[78];
        arrayOfChar2[61] = ((char)(0x3EE8 ^ 0x3E89));
        arrayOfChar2[22] = ((char)(arrayOfChar2[61] ^ 0x12));
        arrayOfChar2[42] = ((char)(arrayOfChar2[61] ^ 0x12));
        arrayOfChar2[0] = ((char)(arrayOfChar2[42] ^ 0x30));
        arrayOfChar2[53] = ((char)(arrayOfChar2[22] ^ 0x53));
        arrayOfChar2[40] = ((char)(arrayOfChar2[0] ^ 0x26));
        arrayOfChar2[21] = ((char)(arrayOfChar2[42] ^ 0x1C));
        arrayOfChar2[52] = ((char)(arrayOfChar2[40] ^ 0x0));
        arrayOfChar2[56] = ((char)(arrayOfChar2[42] ^ 0x16));
        arrayOfChar2[27] = ((char)(arrayOfChar2[42] ^ 0x1D));
        arrayOfChar2[30] = ((char)(arrayOfChar2[21] ^ 0xC));
        arrayOfChar2[45] = ((char)(arrayOfChar2[53] ^ 0xE));
        arrayOfChar2[34] = ((char)(arrayOfChar2[22] ^ 0x7));
        arrayOfChar2[66] = ((char)(arrayOfChar2[40] ^ 0x0));
        arrayOfChar2[19] = ((char)(arrayOfChar2[61] ^ 0x2));
        arrayOfChar2[70] = ((char)(arrayOfChar2[42] ^ 0x1D));
        arrayOfChar2[24] = ((char)(arrayOfChar2[42] ^ 0x17));
        arrayOfChar2[28] = ((char)(arrayOfChar2[53] ^ 0x44));
        arrayOfChar2[44] = ((char)(arrayOfChar2[0] ^ 0x27));
        arrayOfChar2[73] = ((char)(arrayOfChar2[24] ^ 0x5));
        arrayOfChar2[65] = ((char)(arrayOfChar2[45] ^ 0x46));
        arrayOfChar2[60] = ((char)(arrayOfChar2[45] ^ 0xE));
        arrayOfChar2[4] = ((char)(arrayOfChar2[56] ^ 0xB));
        arrayOfChar2[1] = ((char)(arrayOfChar2[52] ^ 0x9));
        arrayOfChar2[67] = ((char)(arrayOfChar2[21] ^ 0x1D));
        arrayOfChar2[76] = ((char)(arrayOfChar2[40] ^ 0x0));
        arrayOfChar2[5] = ((char)(arrayOfChar2[1] ^ 0x18));
        arrayOfChar2[32] = ((char)(arrayOfChar2[5] ^ 0x1A));
        arrayOfChar2[38] = ((char)(arrayOfChar2[44] ^ 0x44));
        arrayOfChar2[63] = ((char)(arrayOfChar2[28] ^ 0xB));
        arrayOfChar2[8] = ((char)(arrayOfChar2[0] ^ 0x22));
        arrayOfChar2[59] = ((char)(arrayOfChar2[60] ^ 0x45));
        arrayOfChar2[11] = ((char)(arrayOfChar2[21] ^ 0xE));
        arrayOfChar2[31] = ((char)(arrayOfChar2[0] ^ 0x22));
        arrayOfChar2[55] = ((char)(arrayOfChar2[34] ^ 0x6));
        arrayOfChar2[68] = ((char)(arrayOfChar2[59] ^ 0x45));
        arrayOfChar2[48] = ((char)(arrayOfChar2[28] ^ 0x8));
        arrayOfChar2[3] = ((char)(arrayOfChar2[76] ^ 0x0));
        arrayOfChar2[16] = ((char)(arrayOfChar2[21] ^ 0xB));
        arrayOfChar2[71] = ((char)(arrayOfChar2[0] ^ 0x30));
        arrayOfChar2[20] = ((char)(arrayOfChar2[1] ^ 0x0));
        arrayOfChar2[62] = ((char)(arrayOfChar2[53] ^ 0x4E));
        arrayOfChar2[14] = ((char)(arrayOfChar2[71] ^ 0x16));
        arrayOfChar2[57] = ((char)(arrayOfChar2[70] ^ 0xF));
        arrayOfChar2[69] = ((char)(arrayOfChar2[27] ^ 0x7));
        arrayOfChar2[54] = ((char)(arrayOfChar2[69] ^ 0xA));
        arrayOfChar2[35] = ((char)(arrayOfChar2[8] ^ 0x41));
        arrayOfChar2[17] = ((char)(arrayOfChar2[48] ^ 0x15));
        arrayOfChar2[18] = ((char)(arrayOfChar2[73] ^ 0x41));
        arrayOfChar2[6] = ((char)(arrayOfChar2[54] ^ 0x43));
        arrayOfChar2[58] = ((char)(arrayOfChar2[44] ^ 0x10));
        arrayOfChar2[33] = ((char)(arrayOfChar2[57] ^ 0x46));
        arrayOfChar2[29] = ((char)(arrayOfChar2[52] ^ 0x45));
        arrayOfChar2[26] = ((char)(arrayOfChar2[33] ^ 0x46));
        arrayOfChar2[47] = ((char)(arrayOfChar2[52] ^ 0x35));
        arrayOfChar2[77] = ((char)(arrayOfChar2[31] ^ 0x4F));
        arrayOfChar2[39] = ((char)(arrayOfChar2[31] ^ 0x13));
        arrayOfChar2[7] = ((char)(arrayOfChar2[19] ^ 0x14));
        arrayOfChar2[2] = ((char)(arrayOfChar2[31] ^ 0x8));
        arrayOfChar2[43] = ((char)(arrayOfChar2[45] ^ 0x4B));
        arrayOfChar2[51] = ((char)(arrayOfChar2[22] ^ 0x0));
        arrayOfChar2[23] = ((char)(arrayOfChar2[61] ^ 0x4));
        arrayOfChar2[41] = ((char)(arrayOfChar2[31] ^ 0x14));
        arrayOfChar2[36] = ((char)(arrayOfChar2[76] ^ 0x7));
        arrayOfChar2[74] = ((char)(arrayOfChar2[20] ^ 0x2));
        arrayOfChar2[25] = ((char)(arrayOfChar2[14] ^ 0x45));
        arrayOfChar2[37] = ((char)(arrayOfChar2[66] ^ 0x0));
        arrayOfChar2[64] = ((char)(arrayOfChar2[40] ^ 0x11));
        arrayOfChar2[50] = ((char)(arrayOfChar2[6] ^ 0x41));
        arrayOfChar2[46] = ((char)(arrayOfChar2[64] ^ 0x54));
        arrayOfChar2[12] = ((char)(arrayOfChar2[24] ^ 0x8));
        arrayOfChar2[13] = ((char)(arrayOfChar2[60] ^ 0x52));
        arrayOfChar2[9] = ((char)(arrayOfChar2[43] ^ 0x16));
        arrayOfChar2[49] = ((char)(arrayOfChar2[41] ^ 0x10));
        arrayOfChar2[10] = ((char)(arrayOfChar2[0] ^ 0x63));
        arrayOfChar2[15] = ((char)(arrayOfChar2[49] ^ 0x4));
        arrayOfChar2[72] = ((char)(arrayOfChar2[0] ^ 0x37));
        arrayOfChar2[75] = ((char)(arrayOfChar2[23] ^ 0x6));
        InstallReferrerCommons.logWarn(str, new String(arrayOfChar2).intern());
        // Code 3 again, as for state 1; the state is left at 3, so every later call without
        // outside changes ends here too.
        paramInstallReferrerStateListener.onInstallReferrerSetupFinished(3);
      }
      // Ends all not-ready paths; the ready-path message below runs only when isReady was true at
      // the top.
      return;
    }
    // Ready path: a 54-char verbose message seeded at index 3, followed by an immediate code 0
    // with no new bind.
    char[] arrayOfChar1 = new char[54];
    arrayOfChar1[3] = ((char)(0x22E3 ^ 0x2295));
    arrayOfChar1[13] = ((char)(arrayOfChar1[3] ^ 0x15));
    arrayOfChar1[47] = ((char)(arrayOfChar1[3] ^ 0x1F));
    arrayOfChar1[41] = ((char)(arrayOfChar1[13] ^ 0x6));
    arrayOfChar1[0] = ((char)(arrayOfChar1[47] ^ 0x3A));
    arrayOfChar1[18] = ((char)(arrayOfChar1[0] ^ 0x73));
    arrayOfChar1[42] = ((char)(arrayOfChar1[13] ^ 0x4E));
    arrayOfChar1[33] = ((char)(arrayOfChar1[3] ^ 0x13));
    arrayOfChar1[38] = ((char)(arrayOfChar1[41] ^ 0xA));
    arrayOfChar1[34] = ((char)(arrayOfChar1[47] ^ 0xC));
    arrayOfChar1[28] = ((char)(arrayOfChar1[34] ^ 0x45));
    arrayOfChar1[19] = ((char)(arrayOfChar1[18] ^ 0x49));
    arrayOfChar1[31] = ((char)(arrayOfChar1[33] ^ 0x45));
    arrayOfChar1[20] = ((char)(arrayOfChar1[41] ^ 0x16));
    arrayOfChar1[16] = ((char)(arrayOfChar1[0] ^ 0x3C));
    arrayOfChar1[25] = ((char)(arrayOfChar1[18] ^ 0x49));
    arrayOfChar1[23] = ((char)(arrayOfChar1[13] ^ 0x2));
    arrayOfChar1[37] = ((char)(arrayOfChar1[3] ^ 0x2));
    arrayOfChar1[29] = ((char)(arrayOfChar1[37] ^ 0x3A));
    arrayOfChar1[49] = ((char)(arrayOfChar1[34] ^ 0x9));
    arrayOfChar1[40] = ((char)(arrayOfChar1[29] ^ 0x3C));
    arrayOfChar1[8] = ((char)(arrayOfChar1[38] ^ 0xC));
    arrayOfChar1[15] = ((char)(arrayOfChar1[33] ^ 0xC));
    arrayOfChar1[9] = ((char)(arrayOfChar1[34] ^ 0xA));
    arrayOfChar1[44] = ((char)(arrayOfChar1[20] ^ 0x1D));
    arrayOfChar1[11] = ((char)(arrayOfChar1[37] ^ 0x1A));
    arrayOfChar1[2] = ((char)(arrayOfChar1[18] ^ 0x52));
    arrayOfChar1[36] = ((char)(arrayOfChar1[31] ^ 0x0));
    arrayOfChar1[6] = ((char)(arrayOfChar1[42] ^ 0x48));
    arrayOfChar1[4] = ((char)(arrayOfChar1[44] ^ 0x7));
    arrayOfChar1[10] = ((char)(arrayOfChar1[15] ^ 0x7));
    arrayOfChar1[43] = ((char)(arrayOfChar1[47] ^ 0x0));
    arrayOfChar1[12] = ((char)(arrayOfChar1[38] ^ 0xA));
    arrayOfChar1[35] = ((char)(arrayOfChar1[29] ^ 0x2A));
    arrayOfChar1[7] = ((char)(arrayOfChar1[44] ^ 0x4E));
    arrayOfChar1[48] = ((char)(arrayOfChar1[11] ^ 0xF));
    arrayOfChar1[17] = ((char)(arrayOfChar1[41] ^ 0xB));
    arrayOfChar1[39] = ((char)(arrayOfChar1[10] ^ 0x4E));
    arrayOfChar1[32] = ((char)(arrayOfChar1[49] ^ 0x2));
    arrayOfChar1[26] = ((char)(arrayOfChar1[2] ^ 0x16));
    arrayOfChar1[52] = ((char)(arrayOfChar1[43] ^ 0xC));
    arrayOfChar1[22] = ((char)(arrayOfChar1[47] ^ 0x1F));
    arrayOfChar1[14] = ((char)(arrayOfChar1[28] ^ 0x54));
    arrayOfChar1[21] = ((char)(arrayOfChar1[28] ^ 0x0));
    arrayOfChar1[27] = ((char)(arrayOfChar1[17] ^ 0x40));
    arrayOfChar1[1] = ((char)(arrayOfChar1[3] ^ 0x13));
    arrayOfChar1[45] = ((char)(arrayOfChar1[7] ^ 0x49));
    arrayOfChar1[46] = ((char)(arrayOfChar1[15] ^ 0x1D));
    arrayOfChar1[50] = ((char)(arrayOfChar1[35] ^ 0xD));
    arrayOfChar1[30] = ((char)(arrayOfChar1[15] ^ 0x6));
    arrayOfChar1[53] = ((char)(arrayOfChar1[35] ^ 0x4A));
    arrayOfChar1[24] = ((char)(arrayOfChar1[27] ^ 0x42));
    arrayOfChar1[5] = ((char)(arrayOfChar1[2] ^ 0x11));
    arrayOfChar1[51] = ((char)(arrayOfChar1[26] ^ 0x1E));
    InstallReferrerCommons.logVerbose(str, new String(arrayOfChar1).intern());
    // Code 0 is reported on the caller's thread; no state or field is changed on this path.
    paramInstallReferrerStateListener.onInstallReferrerSetupFinished(0);
  }

  /**
   * Returns 19 chars used as the expected service package. Only index 17 depends on the argument
   * (low 16 bits of 0x6E31 ^ paramInt); every other slot is XORed from a slot set earlier, so a
   * different argument changes every character and reordering lines changes the result.
   */
  private static char[] decodePackageName(int paramInt)
  {
    char[] arrayOfChar = new char[19];
    // Seed slot: the int XOR is cast to char, so argument bits above bit 15 have no effect on the
    // output.
    arrayOfChar[17] = ((char)(0x6E31 ^ paramInt));
    arrayOfChar[15] = ((char)(arrayOfChar[17] ^ 0xA));
    arrayOfChar[2] = ((char)(arrayOfChar[17] ^ 0x3));
    arrayOfChar[0] = ((char)(arrayOfChar[15] ^ 0x7));
    arrayOfChar[5] = ((char)(arrayOfChar[15] ^ 0xA));
    arrayOfChar[11] = ((char)(arrayOfChar[5] ^ 0x40));
    arrayOfChar[1] = ((char)(arrayOfChar[0] ^ 0xC));
    arrayOfChar[4] = ((char)(arrayOfChar[5] ^ 0xF));
    arrayOfChar[8] = ((char)(arrayOfChar[0] ^ 0xC));
    arrayOfChar[12] = ((char)(arrayOfChar[15] ^ 0x12));
    arrayOfChar[10] = ((char)(arrayOfChar[4] ^ 0x5));
    arrayOfChar[18] = ((char)(arrayOfChar[5] ^ 0x9));
    arrayOfChar[9] = ((char)(arrayOfChar[2] ^ 0x4));
    arrayOfChar[16] = ((char)(arrayOfChar[15] ^ 0xD));
    arrayOfChar[14] = ((char)(arrayOfChar[8] ^ 0x1));
    arrayOfChar[7] = ((char)(arrayOfChar[4] ^ 0x13));
    arrayOfChar[3] = ((char)(arrayOfChar[12] ^ 0x58));
    arrayOfChar[13] = ((char)(arrayOfChar[11] ^ 0x4B));
    // XOR with 0 copies index 10 unchanged, so slots 6 and 10 always hold the same char.
    arrayOfChar[6] = ((char)(arrayOfChar[10] ^ 0x0));
    return arrayOfChar;
  }

  /**
   * Returns 68 chars used as the service class name. Index 20 is the only slot taken from the
   * argument; the rest chain from it, so the array is fully determined by the low 16 bits of
   * paramInt.
   */
  private static char[] decodeServiceClassName(int paramInt)
  {
    char[] arrayOfChar = new char[68];
    // The constant is a negative int; after XOR with paramInt, the char cast keeps only the low 16
    // bits, so the sign bits do not matter.
    arrayOfChar[20] = ((char)(0xFFFFBB23 ^ paramInt));
    arrayOfChar[33] = ((char)(arrayOfChar[20] ^ 0x5));
    arrayOfChar[25] = ((char)(arrayOfChar[20] ^ 0x47));
    arrayOfChar[14] = ((char)(arrayOfChar[20] ^ 0x1B));
    arrayOfChar[0] = ((char)(arrayOfChar[14] ^ 0x11));
    arrayOfChar[43] = ((char)(arrayOfChar[33] ^ 0x2B));
    // XOR with 0 makes slot 16 a copy of slot 20, and slot 65 below copies slot 16, so all three
    // hold the seed char.
    arrayOfChar[16] = ((char)(arrayOfChar[20] ^ 0x0));
    arrayOfChar[32] = ((char)(arrayOfChar[16] ^ 0x8));
    arrayOfChar[29] = ((char)(arrayOfChar[0] ^ 0x6));
    arrayOfChar[38] = ((char)(arrayOfChar[29] ^ 0x17));
    arrayOfChar[2] = ((char)(arrayOfChar[0] ^ 0xE));
    arrayOfChar[4] = ((char)(arrayOfChar[32] ^ 0x6));
    arrayOfChar[26] = ((char)(arrayOfChar[2] ^ 0x8));
    arrayOfChar[57] = ((char)(arrayOfChar[38] ^ 0x0));
    arrayOfChar[27] = ((char)(arrayOfChar[25] ^ 0x56));
    arrayOfChar[19] = ((char)(arrayOfChar[43] ^ 0x21));
    arrayOfChar[54] = ((char)(arrayOfChar[25] ^ 0x4B));
    arrayOfChar[41] = ((char)(arrayOfChar[20] ^ 0x1B));
    arrayOfChar[12] = ((char)(arrayOfChar[27] ^ 0x16));
    arrayOfChar[28] = ((char)(arrayOfChar[4] ^ 0x13));
    arrayOfChar[65] = ((char)(arrayOfChar[16] ^ 0x0));
    arrayOfChar[18] = ((char)(arrayOfChar[14] ^ 0x5C));
    arrayOfChar[24] = ((char)(arrayOfChar[0] ^ 0x1A));
    arrayOfChar[35] = ((char)(arrayOfChar[33] ^ 0x9));
    arrayOfChar[39] = ((char)(arrayOfChar[25] ^ 0x5C));
    arrayOfChar[3] = ((char)(arrayOfChar[65] ^ 0x47));
    arrayOfChar[56] = ((char)(arrayOfChar[41] ^ 0x17));
    arrayOfChar[6] = ((char)(arrayOfChar[54] ^ 0xA));
    arrayOfChar[30] = ((char)(arrayOfChar[12] ^ 0x1C));
    arrayOfChar[21] = ((char)(arrayOfChar[32] ^ 0xF));
    arrayOfChar[1] = ((char)(arrayOfChar[20] ^ 0x6));
    arrayOfChar[47] = ((char)(arrayOfChar[56] ^ 0xB));
    arrayOfChar[45] = ((char)(arrayOfChar[18] ^ 0x5A));
    arrayOfChar[36] = ((char)(arrayOfChar[12] ^ 0x8));
    arrayOfChar[48] = ((char)(arrayOfChar[25] ^ 0x5D));
    arrayOfChar[52] = ((char)(arrayOfChar[30] ^ 0x1E));
    arrayOfChar[5] = ((char)(arrayOfChar[54] ^ 0xA));
    arrayOfChar[49] = ((char)(arrayOfChar[48] ^ 0x7));
    arrayOfChar[50] = ((char)(arrayOfChar[20] ^ 0x8));
    arrayOfChar[55] = ((char)(arrayOfChar[52] ^ 0xA));
    arrayOfChar[15] = ((char)(arrayOfChar[2] ^ 0x2));
    arrayOfChar[64] = ((char)(arrayOfChar[49] ^ 0x2));
    arrayOfChar[53] = ((char)(arrayOfChar[65] ^ 0x3B));
    arrayOfChar[58] = ((char)(arrayOfChar[5] ^ 0x1D));
    arrayOfChar[59] = ((char)(arrayOfChar[29] ^ 0x0));
    arrayOfChar[22] = ((char)(arrayOfChar[58] ^ 0x1));
    arrayOfChar[8] = ((char)(arrayOfChar[43] ^ 0x2B));
    arrayOfChar[10] = ((char)(arrayOfChar[1] ^ 0x41));
    arrayOfChar[9] = ((char)(arrayOfChar[19] ^ 0x3));
    arrayOfChar[31] = ((char)(arrayOfChar[27] ^ 0x16));
    arrayOfChar[34] = ((char)(arrayOfChar[57] ^ 0x0));
    arrayOfChar[66] = ((char)(arrayOfChar[22] ^ 0x10));
    arrayOfChar[63] = ((char)(arrayOfChar[0] ^ 0x11));
    arrayOfChar[17] = ((char)(arrayOfChar[1] ^ 0xB));
    arrayOfChar[37] = ((char)(arrayOfChar[15] ^ 0xA));
    arrayOfChar[51] = ((char)(arrayOfChar[47] ^ 0x2));
    arrayOfChar[62] = ((char)(arrayOfChar[19] ^ 0x3));
    arrayOfChar[46] = ((char)(arrayOfChar[50] ^ 0x28));
    arrayOfChar[67] = ((char)(arrayOfChar[50] ^ 0x4));
    arrayOfChar[42] = ((char)(arrayOfChar[22] ^ 0x5D));
    arrayOfChar[23] = ((char)(arrayOfChar[3] ^ 0x45));
    arrayOfChar[7] = ((char)(arrayOfChar[22] ^ 0x14));
    arrayOfChar[11] = ((char)(arrayOfChar[62] ^ 0x4));
    arrayOfChar[13] = ((char)(arrayOfChar[47] ^ 0xA));
    arrayOfChar[40] = ((char)(arrayOfChar[4] ^ 0x2));
    arrayOfChar[61] = ((char)(arrayOfChar[35] ^ 0x36));
    arrayOfChar[44] = ((char)(arrayOfChar[2] ^ 0x8));
    arrayOfChar[60] = ((char)(arrayOfChar[66] ^ 0x11));
    return arrayOfChar;
  }

  /**
   * Returns 59 chars used as the intent action. Index 7 comes from 0x13DD ^ paramInt cast to char;
   * all other slots derive from it by XOR, in an order where each source slot is set before it is
   * read.
   */
  private static char[] decodeServiceAction(int paramInt)
  {
    char[] arrayOfChar = new char[59];
    // Only the low 16 bits of the argument reach this slot, so the caller's large argument
    // expression affects the result only through those bits.
    arrayOfChar[7] = ((char)(0x13DD ^ paramInt));
    arrayOfChar[1] = ((char)(arrayOfChar[7] ^ 0x8));
    arrayOfChar[52] = ((char)(arrayOfChar[7] ^ 0x34));
    arrayOfChar[18] = ((char)(arrayOfChar[52] ^ 0x7D));
    arrayOfChar[29] = ((char)(arrayOfChar[18] ^ 0x6A));
    arrayOfChar[28] = ((char)(arrayOfChar[7] ^ 0x29));
    arrayOfChar[43] = ((char)(arrayOfChar[29] ^ 0x16));
    arrayOfChar[50] = ((char)(arrayOfChar[1] ^ 0x3D));
    arrayOfChar[4] = ((char)(arrayOfChar[18] ^ 0x49));
    arrayOfChar[17] = ((char)(arrayOfChar[43] ^ 0x36));
    arrayOfChar[12] = ((char)(arrayOfChar[28] ^ 0x20));
    arrayOfChar[48] = ((char)(arrayOfChar[17] ^ 0x36));
    arrayOfChar[22] = ((char)(arrayOfChar[48] ^ 0x21));
    arrayOfChar[21] = ((char)(arrayOfChar[50] ^ 0x3C));
    arrayOfChar[40] = ((char)(arrayOfChar[28] ^ 0x2));
    arrayOfChar[20] = ((char)(arrayOfChar[4] ^ 0xE));
    arrayOfChar[6] = ((char)(arrayOfChar[17] ^ 0xB));
    arrayOfChar[34] = ((char)(arrayOfChar[1] ^ 0x30));
    arrayOfChar[35] = ((char)(arrayOfChar[50] ^ 0x1B));
    arrayOfChar[23] = ((char)(arrayOfChar[48] ^ 0x39));
    arrayOfChar[31] = ((char)(arrayOfChar[35] ^ 0xE));
    arrayOfChar[41] = ((char)(arrayOfChar[34] ^ 0x13));
    arrayOfChar[15] = ((char)(arrayOfChar[50] ^ 0x3D));
    arrayOfChar[42] = ((char)(arrayOfChar[6] ^ 0x30));
    // Slots 57, 39 and 58 chain from slot 48, which is itself three steps from the seed, so an
    // error early in the chain spreads to many characters.
    arrayOfChar[57] = ((char)(arrayOfChar[48] ^ 0x11));
    arrayOfChar[33] = ((char)(arrayOfChar[1] ^ 0x3B));
    arrayOfChar[46] = ((char)(arrayOfChar[35] ^ 0xC));
    arrayOfChar[11] = ((char)(arrayOfChar[48] ^ 0x33));
    arrayOfChar[56] = ((char)(arrayOfChar[23] ^ 0x22));
    arrayOfChar[45] = ((char)(arrayOfChar[40] ^ 0xA));
    arrayOfChar[19] = ((char)(arrayOfChar[6] ^ 0x9));
    arrayOfChar[39] = ((char)(arrayOfChar[57] ^ 0x2));
    arrayOfChar[2] = ((char)(arrayOfChar[19] ^ 0xB));
    arrayOfChar[0] = ((char)(arrayOfChar[31] ^ 0x24));
    arrayOfChar[37] = ((char)(arrayOfChar[29] ^ 0x17));
    arrayOfChar[55] = ((char)(arrayOfChar[40] ^ 0x1A));
    arrayOfChar[14] = ((char)(arrayOfChar[48] ^ 0x20));
    arrayOfChar[25] = ((char)(arrayOfChar[55] ^ 0x78));
    arrayOfChar[27] = ((char)(arrayOfChar[15] ^ 0x26));
    arrayOfChar[36] = ((char)(arrayOfChar[33] ^ 0x1A));
    arrayOfChar[49] = ((char)(arrayOfChar[35] ^ 0xC));
    arrayOfChar[30] = ((char)(arrayOfChar[14] ^ 0x2D));
    arrayOfChar[44] = ((char)(arrayOfChar[35] ^ 0xC));
    arrayOfChar[3] = ((char)(arrayOfChar[41] ^ 0x62));
    arrayOfChar[26] = ((char)(arrayOfChar[56] ^ 0xB));
    arrayOfChar[13] = ((char)(arrayOfChar[55] ^ 0x32));
    arrayOfChar[58] = ((char)(arrayOfChar[57] ^ 0x6));
    arrayOfChar[16] = ((char)(arrayOfChar[6] ^ 0x6));
    arrayOfChar[51] = ((char)(arrayOfChar[56] ^ 0x16));
    arrayOfChar[54] = ((char)(arrayOfChar[11] ^ 0x33));
    arrayOfChar[10] = ((char)(arrayOfChar[13] ^ 0x4A));
    arrayOfChar[53] = ((char)(arrayOfChar[2] ^ 0x28));
    arrayOfChar[32] = ((char)(arrayOfChar[17] ^ 0x21));
    arrayOfChar[5] = ((char)(arrayOfChar[0] ^ 0xC));
    arrayOfChar[38] = ((char)(arrayOfChar[4] ^ 0x33));
    arrayOfChar[8] = ((char)(arrayOfChar[40] ^ 0x20));
    arrayOfChar[9] = ((char)(arrayOfChar[27] ^ 0x2C));
    arrayOfChar[47] = ((char)(arrayOfChar[2] ^ 0x3F));
    arrayOfChar[24] = ((char)(arrayOfChar[15] ^ 0x16));
    // The caller turns this array into an interned String; the array itself is not kept anywhere.
    return arrayOfChar;
  }
}
