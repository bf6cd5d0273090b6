package presence;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read side of StatusEntry, as its container messages hand it out.
 */
public interface StatusEntryOrBuilder extends MessageLiteOrBuilder {
}
