package builders;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read side of Presence, as its container messages hand it out.
 */
public interface PresenceOrBuilder extends MessageLiteOrBuilder {
}
