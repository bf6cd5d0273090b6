package presence;

import com.google.protobuf.Internal;

/**
 * An app account's presence, as AppStatus carries it; IdPresenceStatus.Status reads it by position. UNRECOGNIZED stands for a number this build doesn't know.
 */
public enum PresenceStatus implements Internal.EnumLite {
    PRESENCE_STATUS_UNSPECIFIED(0),
    OFFLINE(1),
    ONLINE(2),
    IN_OPEN_WORLD(3),
    IN_HUNTER_TRIALS(4),
    IN_HUNTER_ACADEMY(5),
    UNRECOGNIZED(-1);

    private final int value;

    PresenceStatus(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * The constant of a wire number, or null for an unknown one.
     */
    public static PresenceStatus forNumber(int value) {
        switch (value) {
            case 0:
                return PRESENCE_STATUS_UNSPECIFIED;
            case 1:
                return OFFLINE;
            case 2:
                return ONLINE;
            case 3:
                return IN_OPEN_WORLD;
            case 4:
                return IN_HUNTER_TRIALS;
            case 5:
                return IN_HUNTER_ACADEMY;
            default:
                return null;
        }
    }
}
