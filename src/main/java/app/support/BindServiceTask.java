/*
 * Decides, for one request task, whether to start binding to the service described by the shared
 * ServiceClient, queue behind a bind already under way, or run at once against a connected
 * service. ServiceClient carries the state these tasks share: the service interface, the bound
 * flag, the pending request list, the connection and the logger. While bound is true a request
 * waits in pendingRequests, and LinkDeathTask later drains that list once the connection is set
 * up. A refused bindService call fails every queued request with a ServiceClientException and
 * empties the list.
 */
package app.support;

import android.content.Context;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

/**
 * Command for binding to a service
 */
public final class BindServiceTask extends TaskRunnable {
  /**
   * Shared client state that execute reads for the current service and bound flag, and writes when
   * it starts or abandons a bind.
   */
  public final ServiceClient state;
  /**
   * The request to run once the service is available; it is either queued or run directly,
   * depending on the client's state.
   */
  public final TaskRunnable pendingTask;

  /**
   * Creates a new instance of {@link BindServiceTask}
   *
   * @param state a {@link ServiceClient} instance.
   * @param source a {@link TaskCompletionSource} instance.
   * @param pendingTask An associated task to be fulfilled
   */
  public BindServiceTask(
      ServiceClient state, TaskCompletionSource source, TaskRunnable pendingTask) {
    // The completion source goes to TaskRunnable, where the failure path below reads it as
    // completionSource to fail this task like any other queued one.
    super(source);
    this.state = state;
    this.pendingTask = pendingTask;
  }

  @Override
  public void execute() {
    IInterface ts = state.service;
    ArrayList<TaskRunnable> pendingRequests = state.pendingRequests;
    TaskRunnable task = pendingTask;
    TaggedLogger logger = state.logger;
    // Three cases come from two fields. Service null and not bound starts a bind. Bound, whatever
    // service holds, queues the task. A non-null service with bound false runs it now. Example:
    // after LinkDeathTask stores the service and clears bound, a new request takes the last
    // branch.
    if (ts == null && !state.bound) {
      // No service yet and no binding in progress: start binding.
      char[] messageChars = new char[32];
      // The log text is assembled one char at a time by XOR from a first value. Casting to char
      // keeps the low 16 bits, so the sign-extended int constants still yield one char each.
      messageChars[30] = (char) (0xffff870f ^ 0xffff876a);
      messageChars[13] = (char) (messageChars[30] ^ 0xc);
      messageChars[27] = (char) (messageChars[30] ^ 0x13);
      messageChars[10] = (char) (messageChars[30] ^ 0xc);
      messageChars[29] = (char) (messageChars[27] ^ 0x15);
      messageChars[15] = (char) (messageChars[29] ^ 4);
      messageChars[6] = (char) (messageChars[10] ^ 0x1d);
      messageChars[26] = (char) (messageChars[30] ^ 0x17);
      messageChars[21] = (char) (messageChars[13] ^ 1);
      messageChars[1] = (char) (messageChars[15] ^ 9);
      messageChars[4] = (char) (messageChars[1] ^ 7);
      messageChars[28] = (char) (messageChars[1] ^ 7);
      messageChars[0] = (char) (messageChars[6] ^ 0x3d);
      messageChars[22] = (char) (messageChars[0] ^ 0x2c);
      messageChars[7] = (char) (messageChars[15] ^ 2);
      messageChars[24] = (char) (messageChars[15] ^ 0x14);
      messageChars[12] = (char) (messageChars[29] ^ 7);
      messageChars[5] = (char) (messageChars[29] ^ 2);
      messageChars[18] = (char) (messageChars[30] ^ 0xa);
      messageChars[16] = (char) (messageChars[29] ^ 0x43);
      messageChars[31] = (char) (messageChars[7] ^ 0x4b);
      messageChars[20] = (char) (messageChars[0] ^ 0x3d);
      messageChars[25] = (char) (messageChars[20] ^ 0x11);
      messageChars[3] = (char) (messageChars[26] ^ 6);
      messageChars[19] = (char) (messageChars[3] ^ 0x54);
      messageChars[2] = (char) (messageChars[24] ^ 0x1a);
      messageChars[17] = (char) (messageChars[19] ^ 0x54);
      messageChars[9] = (char) (messageChars[21] ^ 0xa);
      messageChars[23] = (char) (messageChars[3] ^ 0x54);
      messageChars[11] = (char) (messageChars[18] ^ 1);
      messageChars[8] = (char) (messageChars[28] ^ 0x49);
      messageChars[14] = (char) (messageChars[25] ^ 0xb);
      logger.info(new String(messageChars).intern());
      // Queued before binding starts, so the request is among those run once the connection is set
      // up, or among those failed if binding is refused.
      pendingRequests.add(task);
      // A fresh ServiceConnector is stored for each bind attempt, so that unbinding can later pass
      // the same object to unbindService.
      state.connection = new ServiceConnector(state);
      // Set before calling bindService, so requests arriving meanwhile take the queueing branch
      // instead of starting a second bind.
      state.bound = true;
      // BIND_AUTO_CREATE has the system create the service if it is not running. A false return
      // means the system could not bind.
      if (!state.context.bindService(state.bindIntent, state.connection, Context.BIND_AUTO_CREATE)) {
        char[] failureChars = new char[30];
        failureChars[6] = (char) (0xffffdbdd ^ 0xffffdbfd);
        failureChars[21] = (char) (failureChars[6] ^ 0);
        failureChars[14] = (char) (failureChars[6] ^ 0);
        failureChars[26] = (char) (failureChars[21] ^ 0x49);
        failureChars[7] = (char) (failureChars[14] ^ 0x54);
        failureChars[1] = (char) (failureChars[7] ^ 0x15);
        failureChars[19] = (char) (failureChars[1] ^ 9);
        failureChars[0] = (char) (failureChars[19] ^ 0x2e);
        failureChars[11] = (char) (failureChars[1] ^ 8);
        failureChars[27] = (char) (failureChars[19] ^ 0xb);
        failureChars[10] = (char) (failureChars[6] ^ 0x42);
        failureChars[9] = (char) (failureChars[27] ^ 0x43);
        failureChars[20] = (char) (failureChars[7] ^ 0x11);
        failureChars[24] = (char) (failureChars[14] ^ 0x52);
        failureChars[22] = (char) (failureChars[14] ^ 0x53);
        failureChars[13] = (char) (failureChars[9] ^ 0x44);
        failureChars[16] = (char) (failureChars[6] ^ 0x4f);
        failureChars[18] = (char) (failureChars[22] ^ 7);
        failureChars[2] = (char) (failureChars[27] ^ 0xa);
        failureChars[5] = (char) (failureChars[1] ^ 5);
        failureChars[29] = (char) (failureChars[26] ^ 0x47);
        failureChars[25] = (char) (failureChars[14] ^ 0x56);
        failureChars[28] = (char) (failureChars[20] ^ 0);
        failureChars[8] = (char) (failureChars[27] ^ 0xc);
        failureChars[3] = (char) (failureChars[26] ^ 5);
        failureChars[12] = (char) (failureChars[0] ^ 0x28);
        failureChars[23] = (char) (failureChars[13] ^ 1);
        failureChars[15] = (char) (failureChars[29] ^ 0x5a);
        failureChars[4] = (char) (failureChars[3] ^ 9);
        failureChars[17] = (char) (failureChars[7] ^ 0x54);
        logger.info(new String(failureChars).intern());
        // Clears the in-progress flag so the next request tries to bind again instead of queueing
        // behind a bind that will not finish.
        state.bound = false;
        // Fails every queued request, not only this one. Each gets its own exception, and a task
        // with no completion source is skipped.
        for (TaskRunnable pending : pendingRequests) {
          ServiceClientException exception = new ServiceClientException();
          TaskCompletionSource completionSource = pending.completionSource;
          if (completionSource != null) {
            // trySetException leaves an already completed task unchanged instead of throwing.
            completionSource.trySetException(exception);
          }
        }
        // Emptying the list keeps these failed tasks from being run later by a connection that
        // never comes.
        pendingRequests.clear();
      }
    } else if (state.bound) {
      // A bind is already under way: log and queue, and the task runs when the pending list is
      // drained after connecting.
      char[] messageChars = new char[31];
      messageChars[7] = (char) (0x7d52 ^ 0x7d72);
      messageChars[21] = (char) (messageChars[7] ^ 0x45);
      messageChars[17] = (char) (messageChars[7] ^ 0x4f);
      messageChars[13] = (char) (messageChars[21] ^ 0xb);
      messageChars[4] = (char) (messageChars[13] ^ 7);
      messageChars[11] = (char) (messageChars[7] ^ 0x42);
      messageChars[22] = (char) (messageChars[21] ^ 0x45);
      messageChars[27] = (char) (messageChars[11] ^ 0xb);
      messageChars[16] = (char) (messageChars[21] ^ 0x11);
      messageChars[2] = (char) (messageChars[17] ^ 6);
      messageChars[30] = (char) (messageChars[4] ^ 0x47);
      messageChars[25] = (char) (messageChars[21] ^ 0x17);
      messageChars[18] = (char) (messageChars[27] ^ 0x49);
      messageChars[0] = (char) (messageChars[11] ^ 0x35);
      messageChars[20] = (char) (messageChars[2] ^ 1);
      messageChars[3] = (char) (messageChars[22] ^ 0x54);
      messageChars[19] = (char) (messageChars[7] ^ 0x54);
      messageChars[9] = (char) (messageChars[27] ^ 6);
      messageChars[29] = (char) (messageChars[30] ^ 0x4b);
      messageChars[14] = (char) (messageChars[16] ^ 0x10);
      messageChars[15] = (char) (messageChars[19] ^ 0x54);
      messageChars[12] = (char) (messageChars[16] ^ 0x1d);
      messageChars[26] = (char) (messageChars[20] ^ 0x1e);
      messageChars[1] = (char) (messageChars[12] ^ 8);
      messageChars[24] = (char) (messageChars[22] ^ 0x45);
      messageChars[6] = (char) (messageChars[22] ^ 0x47);
      messageChars[23] = (char) (messageChars[18] ^ 0x53);
      messageChars[10] = (char) (messageChars[15] ^ 0);
      messageChars[28] = (char) (messageChars[30] ^ 0x4d);
      messageChars[8] = (char) (messageChars[28] ^ 0x17);
      messageChars[5] = (char) (messageChars[9] ^ 1);
      logger.info(new String(messageChars).intern());
      pendingRequests.add(task);
    } else {
      // The service is already connected and no bind is in progress, so the request runs right
      // away without queueing.
      task.run();
    }
  }
}
