package io.sentry;

/** The SentryOptions of a hub, as the code hands them on. */
public final class w4_2 {
    public final SentryOptions options;

    public w4_2(SentryOptions options) {
        this.options = options;
    }

    /** The options' serializer, whose d writes a map as JSON. */
    public Serializer getSerializer() {
        return new Serializer(options.getSerializer());
    }

    /** The options' logger, whose a logs a message with a throwable. */
    public Logger getLogger() {
        return new Logger(options.getLogger());
    }

    public static final class Serializer {
        public final ISerializer serializer;

        Serializer(ISerializer serializer) {
            this.serializer = serializer;
        }

        public String d(java.util.Map<String, Object> map) throws Exception {
            return serializer.serialize(map);
        }
    }

    public static final class Logger {
        public final ILogger logger;

        Logger(ILogger logger) {
            this.logger = logger;
        }

        public void a(SentryLevel level, Throwable throwable, String message) {
            logger.log(level, throwable, message);
        }
    }
}
