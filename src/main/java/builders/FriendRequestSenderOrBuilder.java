package builders;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read side of FriendRequestSender, as its container messages hand it out.
 */
public interface FriendRequestSenderOrBuilder extends MessageLiteOrBuilder {
}
