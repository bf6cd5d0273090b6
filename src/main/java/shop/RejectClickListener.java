package shop;

import com.google.protobuf.Internal;

/**
 * The type of a shop item, as IdShopItem carries it. UNRECOGNIZED stands for a number this build doesn't know.
 */
public enum RejectClickListener implements Internal.EnumLite {
    UNKNOWN(0),
    SEASON_PASS(1),
    UNRECOGNIZED(-1);

    private final int value;

    RejectClickListener(int value) {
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
    public static RejectClickListener forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return SEASON_PASS;
            default:
                return null;
        }
    }
}
