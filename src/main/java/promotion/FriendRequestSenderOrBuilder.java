package promotion;

/**
 * The read side of FriendRequestSender under the name FriendRequestSender implements; as a builders.FriendRequestSenderOrBuilder it is also what its container
 * messages hand out.
 */
public interface FriendRequestSenderOrBuilder extends builders.FriendRequestSenderOrBuilder {
}
