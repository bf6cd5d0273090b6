package app.checks;

/**
 * One system property the emulator check reads: its name, and the text its value must contain
 * (null: any value counts).
 */
public final class CheckItem {
    public final String name;
    public final String expectedValue;

    public CheckItem(String name, String expectedValue) {
        this.name = name;
        this.expectedValue = expectedValue;
    }
}
