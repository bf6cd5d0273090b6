/*
 * Tears down the binding held in the shared ServiceClient and resets its connection fields, then
 * calls failAllTasks on that client.
 */
package app.support;

/**
 * Command for unbinding from a service
 */
public final class UnbindServiceTask extends TaskRunnable {
  /**
   * Shared client whose connection, service and bound flag are reset here.
   */
  public final ServiceClient state;

  /**
   * Creates a new instance of {@link UnbindServiceTask}
   *
   * @param state a {@link ServiceClient} instance.
   */
  public UnbindServiceTask(ServiceClient state) {
    this.state = state;
  }

  @Override
  public void execute() {
    // Unbinds only when a connection is held; queued and running tasks are still failed below
    // either way.
    if (this.state.connection != null) {
      char[] messageChars = new char[20];
      messageChars[3] = (char) (0xffffe63f ^ 0xffffe656);
      messageChars[1] = (char) (messageChars[3] ^ 7);
      messageChars[5] = (char) (messageChars[1] ^ 0xa);
      messageChars[12] = (char) (messageChars[3] ^ 0x1a);
      messageChars[15] = (char) (messageChars[5] ^ 0x12);
      messageChars[2] = (char) (messageChars[3] ^ 0xb);
      messageChars[19] = (char) (messageChars[3] ^ 0x47);
      messageChars[8] = (char) (messageChars[2] ^ 0x10);
      messageChars[10] = (char) (messageChars[19] ^ 0x43);
      messageChars[16] = (char) (messageChars[19] ^ 0x47);
      messageChars[6] = (char) (messageChars[12] ^ 0x53);
      messageChars[17] = (char) (messageChars[8] ^ 0x11);
      messageChars[11] = (char) (messageChars[6] ^ 0);
      messageChars[7] = (char) (messageChars[17] ^ 5);
      messageChars[13] = (char) (messageChars[2] ^ 7);
      messageChars[18] = (char) (messageChars[3] ^ 0xc);
      messageChars[14] = (char) (messageChars[16] ^ 0x1b);
      messageChars[9] = (char) (messageChars[11] ^ 0x4f);
      messageChars[4] = (char) (messageChars[19] ^ 0x40);
      messageChars[0] = (char) (messageChars[18] ^ 0x30);
      this.state.logger.info(new String(messageChars).intern(), new Object[0]);
      // Passes the same ServiceConnector that BindServiceTask gave to bindService, which
      // unbindService requires.
      this.state.context.unbindService(this.state.connection);
      // Resetting these three fields returns the client to the state in which BindServiceTask
      // starts a new bind on the next request: service null and bound false.
      this.state.bound = false;
      this.state.service = null;
      this.state.connection = null;
    }
    this.state.failAllTasks();
  }
}
