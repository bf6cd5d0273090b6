package com.google.protobuf;

/** GeneratedMessageLite.DefaultInstanceBasedParser under the top-level name some messages import. */
public class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>>
        extends GeneratedMessageLite.DefaultInstanceBasedParser<T> {
    public DefaultInstanceBasedParser(T defaultInstance) {
        super(defaultInstance);
    }
}
