package messages;

import com.google.protobuf.Internal;

/**
 * The client's platform, as ClientToken sends it. UNRECOGNIZED stands for a number this build doesn't know.
 */
public enum Platform implements Internal.EnumLite {
    PLATFORM_UNSPECIFIED(0),
    PLATFORM_ANDROID(1),
    PLATFORM_IOS(2),
    UNRECOGNIZED(-1);

    private final int value;

    Platform(int value) {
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
    public static Platform forNumber(int value) {
        switch (value) {
            case 0:
                return PLATFORM_UNSPECIFIED;
            case 1:
                return PLATFORM_ANDROID;
            case 2:
                return PLATFORM_IOS;
            default:
                return null;
        }
    }
}
