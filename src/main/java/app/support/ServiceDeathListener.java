/*
 * Reacts when the bound service's process dies, using the shared ServiceClient as its only state.
 * If the callback held through weakRef is still reachable, it is told through onBinderDied. If it
 * has been collected, each queued request is failed with a RemoteException whose message starts
 * with the client's tag, and the queue is emptied. In both cases failAllTasks on the client is
 * called last.
 */
package app.support;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

/**
 * Death recipient notified when the bound service dies.
 */
public final class ServiceDeathListener implements IBinder.DeathRecipient {
  /**
   * Shared client whose logger, weakRef, tag and pending list binderDied uses.
   */
  public final ServiceClient state;

  /**
   * Creates a new instance of {@link ServiceDeathListener}
   *
   * @param state a {@link ServiceClient} instance.
   */
  public ServiceDeathListener(ServiceClient state) {
    this.state = state;
  }

  @Override
  public void binderDied() {
    // The log text is assembled char by char by XOR and interned; each message below is built the
    // same way.
    char[] messageChars = new char[17];
    messageChars[7] = (char) (0x4214 ^ 0x427d);
    messageChars[16] = (char) (messageChars[7] ^ 1);
    messageChars[12] = (char) (messageChars[7] ^ 0x2d);
    messageChars[14] = (char) (messageChars[7] ^ 8);
    messageChars[9] = (char) (messageChars[12] ^ 0x20);
    messageChars[13] = (char) (messageChars[12] ^ 0x21);
    messageChars[10] = (char) (messageChars[13] ^ 0);
    messageChars[2] = (char) (messageChars[16] ^ 0x18);
    messageChars[3] = (char) (messageChars[13] ^ 0xa);
    messageChars[4] = (char) (messageChars[13] ^ 0x17);
    messageChars[8] = (char) (messageChars[16] ^ 6);
    messageChars[6] = (char) (messageChars[4] ^ 0x30);
    messageChars[11] = (char) (messageChars[6] ^ 0x30);
    messageChars[5] = (char) (messageChars[9] ^ 0x10);
    messageChars[0] = (char) (messageChars[4] ^ 0);
    messageChars[1] = (char) (messageChars[14] ^ 4);
    messageChars[15] = (char) (messageChars[6] ^ 0x36);
    state.logger.info(new String(messageChars).intern(), new Object[0]);
    // weakRef is read once into a local, so the null check and the call see the same object even
    // if the referent is collected in between.
    ServiceCallback callback = (ServiceCallback) state.weakRef.get();
    if (callback != null) {
      char[] noticeChars = new char[20];
      noticeChars[0] = (char) (0xffffa7bc ^ 0xffffa7df);
      noticeChars[19] = (char) (noticeChars[0] ^ 7);
      noticeChars[10] = (char) (noticeChars[19] ^ 0x26);
      noticeChars[11] = (char) (noticeChars[10] ^ 0x2b);
      noticeChars[5] = (char) (noticeChars[0] ^ 0xd);
      noticeChars[4] = (char) (noticeChars[11] ^ 0);
      noticeChars[12] = (char) (noticeChars[10] ^ 0x2c);
      noticeChars[15] = (char) (noticeChars[0] ^ 0x11);
      noticeChars[14] = (char) (noticeChars[11] ^ 0xc);
      noticeChars[17] = (char) (noticeChars[15] ^ 0x1b);
      noticeChars[8] = (char) (noticeChars[17] ^ 6);
      noticeChars[2] = (char) (noticeChars[15] ^ 0x1e);
      noticeChars[6] = (char) (noticeChars[15] ^ 0x15);
      noticeChars[16] = (char) (noticeChars[2] ^ 0x28);
      noticeChars[3] = (char) (noticeChars[19] ^ 8);
      noticeChars[9] = (char) (noticeChars[14] ^ 0xb);
      noticeChars[1] = (char) (noticeChars[3] ^ 0xd);
      noticeChars[18] = (char) (noticeChars[0] ^ 6);
      noticeChars[7] = (char) (noticeChars[11] ^ 0x49);
      noticeChars[13] = (char) (noticeChars[12] ^ 0xa);
      state.logger.info(new String(noticeChars).intern());
      // With a live callback the pending list is left as is here; only failAllTasks below acts on
      // the client's tasks.
      callback.onBinderDied();
    } else {
      // The tag is passed as the log argument and used as the exception message prefix.
      String tag = state.tag;
      char[] noticeChars = new char[21];
      noticeChars[9] = (char) (0x6ad4 ^ 0x6ab1);
      noticeChars[10] = (char) (noticeChars[9] ^ 0x17);
      noticeChars[13] = (char) (noticeChars[10] ^ 0x13);
      noticeChars[1] = (char) (noticeChars[9] ^ 0x16);
      noticeChars[8] = (char) (noticeChars[9] ^ 1);
      noticeChars[5] = (char) (noticeChars[10] ^ 0x30);
      noticeChars[12] = (char) (noticeChars[5] ^ 0x2a);
      noticeChars[3] = (char) (noticeChars[12] ^ 0x52);
      noticeChars[4] = (char) (noticeChars[8] ^ 0x44);
      noticeChars[16] = (char) (noticeChars[10] ^ 0x16);
      noticeChars[18] = (char) (noticeChars[12] ^ 0xd);
      noticeChars[7] = (char) (noticeChars[16] ^ 0xa);
      noticeChars[0] = (char) (noticeChars[1] ^ 0x56);
      noticeChars[2] = (char) (noticeChars[5] ^ 0x62);
      noticeChars[17] = (char) (noticeChars[0] ^ 0x4c);
      noticeChars[15] = (char) (noticeChars[18] ^ 0x45);
      noticeChars[19] = (char) (noticeChars[0] ^ 0x41);
      noticeChars[14] = (char) (noticeChars[18] ^ 0x16);
      noticeChars[6] = (char) (noticeChars[3] ^ 0x53);
      noticeChars[11] = (char) (noticeChars[1] ^ 0x53);
      noticeChars[20] = (char) (noticeChars[12] ^ 0x46);
      state.logger.info(new String(noticeChars).intern(), new Object[] {tag});
      // The callback no longer exists. We need to clean up ourselves.
      ArrayList<TaskRunnable> pendingRequests = state.pendingRequests;
      // Each queued request gets its own RemoteException; tasks without a completion source are
      // skipped.
      for (TaskRunnable task : pendingRequests) {
        char[] suffixChars = new char[19];
        suffixChars[2] = (char) (0xffffb40c ^ 0xffffb42c);
        suffixChars[6] = (char) (suffixChars[2] ^ 0x44);
        suffixChars[10] = (char) (suffixChars[6] ^ 0xc);
        suffixChars[5] = (char) (suffixChars[10] ^ 6);
        suffixChars[11] = (char) (suffixChars[6] ^ 5);
        suffixChars[16] = (char) (suffixChars[10] ^ 0xd);
        suffixChars[0] = (char) (suffixChars[5] ^ 0x4e);
        suffixChars[7] = (char) (suffixChars[11] ^ 4);
        suffixChars[12] = (char) (suffixChars[11] ^ 0x12);
        suffixChars[18] = (char) (suffixChars[2] ^ 0xe);
        suffixChars[14] = (char) (suffixChars[7] ^ 1);
        suffixChars[17] = (char) (suffixChars[18] ^ 0x4a);
        suffixChars[8] = (char) (suffixChars[0] ^ 0x52);
        suffixChars[3] = (char) (suffixChars[12] ^ 0x31);
        suffixChars[15] = (char) (suffixChars[8] ^ 0x1b);
        suffixChars[4] = (char) (suffixChars[17] ^ 0xd);
        suffixChars[1] = (char) (suffixChars[2] ^ 0x1a);
        suffixChars[9] = (char) (suffixChars[16] ^ 0x45);
        suffixChars[13] = (char) (suffixChars[18] ^ 0xe);
        // String.valueOf turns a null tag into the text null, so a message is still built instead
        // of a NullPointerException being thrown.
        RemoteException exception =
            new RemoteException(String.valueOf(tag).concat(new String(suffixChars).intern()));
        TaskCompletionSource completionSource = task.completionSource;
        if (completionSource != null) {
          // trySetException does nothing to a task that already finished, so a request completed
          // earlier keeps its result.
          completionSource.trySetException(exception);
        }
      }
      // Emptying the list stops these failed requests from being run if a connection is made
      // later.
      pendingRequests.clear();
    }
    // Runs on both branches, after any queue handling above.
    state.failAllTasks();
  }
}
