/*
 * Runs once a connection delivers a binder. It turns the binder into the service interface, stores
 * it in the shared ServiceClient, links the client's death recipient to it, and then runs every
 * queued request. Clearing bound before running the queue means requests arriving afterwards skip
 * the queue and run against the stored service, through BindServiceTask's last branch. A failure
 * to link is logged and does not stop the queued requests from running.
 */
package app.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.play.core.appupdate.internal.zze;
import com.google.android.play.core.appupdate.internal.zzf;

/**
 * Stores the connected service and links to its death.
 */
public final class LinkDeathTask extends TaskRunnable {
  /**
   * Connection whose client holds the shared state this task updates.
   */
  public final ServiceConnector service;
  /**
   * Binder handed over by the connection; when it is null, the stored service is null.
   */
  public final IBinder binder;

  /**
   * Creates a new instance of {@link LinkDeathTask}
   *
   * @param service a {@link ServiceConnector} instance.
   * @param binder a {@link IBinder} instance.
   */
  public LinkDeathTask(ServiceConnector service, IBinder binder) {
    this.service = service;
    this.binder = binder;
  }

  @Override
  public void execute() {
    ServiceConnector serviceConnector = service;
    ServiceClient serviceClient = serviceConnector.client;
    zzf boundService;
    // A null binder stores a null service instead of being queried.
    if (binder == null) {
      boundService = null;
    } else {
      // The descriptor chars come from interfaceDescriptor and this seed. queryLocalInterface
      // returns a local object only when the service lives in this process under that descriptor.
      char[] descriptorChars = interfaceDescriptor(1389453102 - 754528114 - 59);
      IInterface localInterface = binder.queryLocalInterface(new String(descriptorChars).intern());
      // A local object that is already a zzf is used as is; otherwise the binder is passed to
      // zze.zzb to get the interface.
      boundService = localInterface instanceof zzf ? (zzf) localInterface : zze.zzb(binder);
    }
    serviceClient.service = boundService;
    // Reads the same client again: the object whose service was just set.
    ServiceClient cachedState = serviceConnector.client;
    char[] messageChars = new char[11];
    messageChars[4] = (char) (0x8ef ^ 0x8bb);
    messageChars[2] = (char) (messageChars[4] ^ 0x3a);
    messageChars[0] = (char) (messageChars[4] ^ 0x38);
    messageChars[6] = (char) (messageChars[4] ^ 0x10);
    messageChars[1] = (char) (messageChars[0] ^ 5);
    messageChars[9] = (char) (messageChars[0] ^ 0x18);
    messageChars[5] = (char) (messageChars[9] ^ 0x1b);
    messageChars[10] = (char) (messageChars[9] ^ 0x1c);
    messageChars[7] = (char) (messageChars[0] ^ 9);
    messageChars[3] = (char) (messageChars[9] ^ 0x1f);
    messageChars[8] = (char) (messageChars[6] ^ 0x25);
    cachedState.logger.info(new String(messageChars).intern(), new Object[0]);
    try {
      // Registers the client's unbindTask as the death recipient, with flags 0, so it is called if
      // the service's process dies. linkToDeath throws RemoteException if the binder is already
      // dead.
      cachedState.service.asBinder().linkToDeath(cachedState.unbindTask, 0);
    } catch (RemoteException e) {
      char[] errorChars = new char[18];
      errorChars[17] = (char) (0x3bf2 ^ 0x3b96);
      errorChars[13] = (char) (errorChars[17] ^ 5);
      errorChars[9] = (char) (errorChars[17] ^ 0x10);
      errorChars[7] = (char) (errorChars[9] ^ 0x11);
      errorChars[12] = (char) (errorChars[13] ^ 7);
      errorChars[2] = (char) (errorChars[7] ^ 0xb);
      errorChars[11] = (char) (errorChars[12] ^ 0x46);
      errorChars[16] = (char) (errorChars[13] ^ 4);
      errorChars[3] = (char) (errorChars[16] ^ 0xe);
      errorChars[14] = (char) (errorChars[16] ^ 0xc);
      errorChars[0] = (char) (errorChars[2] ^ 2);
      errorChars[5] = (char) (errorChars[16] ^ 0xa);
      errorChars[15] = (char) (errorChars[2] ^ 2);
      errorChars[4] = (char) (errorChars[15] ^ 0x38);
      errorChars[1] = (char) (errorChars[12] ^ 0xf);
      errorChars[6] = (char) (errorChars[17] ^ 0x20);
      errorChars[10] = (char) (errorChars[7] ^ 0xd);
      errorChars[8] = (char) (errorChars[14] ^ 8);
      // The failure is only logged; the queued requests below still run.
      cachedState.logger.error(e, new String(errorChars).intern(), new Object[0]);
    }
    // Mark ourselves as unbound prior to iterating over the complete list of pending
    // requests.
    cachedState.bound = false;

    // Run the pending requests against the connected service.
    for (Runnable pending : cachedState.pendingRequests) {
      // Requests run in the order they were queued, on the thread running this task, now that the
      // service is set.
      pending.run();
    }
    // Cleared only after all have run, so each request runs once and is not run again by a later
    // connection.
    cachedState.pendingRequests.clear();
  }

  /**
   * Builds the interface descriptor passed to queryLocalInterface. Only chars[41] uses the seed,
   * and the other entries are XOR-chained from it, so a different seed changes the whole result.
   * Casting each XOR to char keeps its low 16 bits.
   */
  private static char[] interfaceDescriptor(int seed) {
    char[] chars = new char[65];
    chars[41] = (char) (0x2fee ^ seed);
    chars[5] = (char) (chars[41] ^ 0);
    chars[25] = (char) (chars[5] ^ 0);
    chars[57] = (char) (chars[5] ^ 0xa);
    chars[13] = (char) (chars[5] ^ 0xb);
    chars[40] = (char) (chars[41] ^ 0x1d);
    chars[52] = (char) (chars[5] ^ 0x3a);
    chars[2] = (char) (chars[5] ^ 2);
    chars[61] = (char) (chars[52] ^ 0x23);
    chars[3] = (char) (chars[41] ^ 0x41);
    chars[39] = (char) (chars[41] ^ 0x1f);
    chars[48] = (char) (chars[5] ^ 0x26);
    chars[8] = (char) (chars[57] ^ 9);
    chars[34] = (char) (chars[57] ^ 1);
    chars[20] = (char) (chars[25] ^ 3);
    chars[54] = (char) (chars[34] ^ 0);
    chars[60] = (char) (chars[34] ^ 0x16);
    chars[56] = (char) (chars[57] ^ 0x11);
    chars[30] = (char) (chars[20] ^ 0x1c);
    chars[22] = (char) (chars[61] ^ 0xf);
    chars[51] = (char) (chars[39] ^ 0);
    chars[58] = (char) (chars[8] ^ 0x3f);
    chars[21] = (char) (chars[3] ^ 0x4f);
    chars[4] = (char) (chars[34] ^ 3);
    chars[38] = (char) (chars[20] ^ 0x42);
    chars[17] = (char) (chars[21] ^ 5);
    chars[19] = (char) (chars[58] ^ 0x23);
    chars[44] = (char) (chars[22] ^ 0x1a);
    chars[53] = (char) (chars[57] ^ 0x15);
    chars[50] = (char) (chars[5] ^ 0x1f);
    chars[55] = (char) (chars[54] ^ 5);
    chars[33] = (char) (chars[57] ^ 0x15);
    chars[64] = (char) (chars[57] ^ 0);
    chars[26] = (char) (chars[4] ^ 0x15);
    chars[18] = (char) (chars[64] ^ 0x4b);
    chars[49] = (char) (chars[40] ^ 0x33);
    chars[63] = (char) (chars[60] ^ 0x11);
    chars[37] = (char) (chars[60] ^ 0x17);
    chars[59] = (char) (chars[25] ^ 0xa);
    chars[1] = (char) (chars[50] ^ 0x1f);
    chars[6] = (char) (chars[49] ^ 0x2e);
    chars[10] = (char) (chars[20] ^ 0x42);
    chars[0] = (char) (chars[3] ^ 0x4d);
    chars[32] = (char) (chars[60] ^ 7);
    chars[31] = (char) (chars[37] ^ 0x15);
    chars[62] = (char) (chars[50] ^ 0x19);
    chars[47] = (char) (chars[13] ^ 0x4a);
    chars[9] = (char) (chars[30] ^ 0x15);
    chars[23] = (char) (chars[20] ^ 0x42);
    chars[7] = (char) (chars[61] ^ 0x11);
    chars[12] = (char) (chars[20] ^ 2);
    chars[11] = (char) (chars[23] ^ 0x4f);
    chars[28] = (char) (chars[32] ^ 0x5b);
    chars[14] = (char) (chars[54] ^ 0x16);
    chars[16] = (char) (chars[22] ^ 0x10);
    chars[35] = (char) (chars[2] ^ 0xc);
    chars[24] = (char) (chars[37] ^ 6);
    chars[29] = (char) (chars[31] ^ 0x11);
    chars[27] = (char) (chars[35] ^ 4);
    chars[43] = (char) (chars[25] ^ 0);
    chars[15] = (char) (chars[4] ^ 8);
    chars[45] = (char) (chars[28] ^ 0x41);
    chars[36] = (char) (chars[3] ^ 0x5a);
    chars[46] = (char) (chars[47] ^ 0x42);
    chars[42] = (char) (chars[28] ^ 0x5a);
    return chars;
  }
}
