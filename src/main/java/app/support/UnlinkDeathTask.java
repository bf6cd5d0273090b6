package app.support;

/**
 * Unlinks from the service's death, then releases the service object.
 */
public final class UnlinkDeathTask extends TaskRunnable {
  public final ServiceConnector connection;

  /**
   * Creates a new instance of {@link UnlinkDeathTask}
   *
   * @param connection a {@link ServiceConnector} instance.
   */
  public UnlinkDeathTask(ServiceConnector connection) {
    this.connection = connection;
  }

  @Override
  public void execute() {
    ServiceClient serviceClient = connection.client;
    char[] messageChars = new char[13];
    messageChars[6] = (char) (0xffff836b ^ 0xffff833f);
    messageChars[12] = (char) (messageChars[6] ^ 0x3c);
    messageChars[4] = (char) (messageChars[6] ^ 0x3a);
    messageChars[2] = (char) (messageChars[12] ^ 4);
    messageChars[1] = (char) (messageChars[6] ^ 0x3a);
    messageChars[11] = (char) (messageChars[6] ^ 0x20);
    messageChars[9] = (char) (messageChars[12] ^ 0xd);
    messageChars[10] = (char) (messageChars[12] ^ 9);
    messageChars[8] = (char) (messageChars[12] ^ 0x2c);
    messageChars[3] = (char) (messageChars[6] ^ 0x3d);
    messageChars[7] = (char) (messageChars[2] ^ 3);
    messageChars[5] = (char) (messageChars[7] ^ 4);
    messageChars[0] = (char) (messageChars[8] ^ 0x31);
    serviceClient.logger.info(new String(messageChars).intern(), new Object[0]);
    // The recipient passed here must be the same object passed to linkToDeath, or it stays
    // registered.
    serviceClient.service.asBinder().unlinkToDeath(serviceClient.unbindTask, 0);

    // Release the service object and declare ourself as no longer attached.
    connection.client.service = null;
    // With the service null and bound false, the next BindServiceTask starts a new bind.
    connection.client.bound = false;
  }
}
