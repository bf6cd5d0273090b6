package builders;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read side of AppStatus, as its container messages hand it out.
 */
public interface AppStatusOrBuilder extends MessageLiteOrBuilder {
}
