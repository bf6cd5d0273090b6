/*
 * Holds a timestamp, two strings and a flag as an immutable value, and renders them as labelled
 * text. The constructor stores the arguments unchanged, and toString lists them in a fixed order
 * through Objects.ToStringHelper.
 */
package app.games2;

import com.google.android.gms.common.internal.Objects;

/**
 * equals and hashCode are not overridden, so two entries with identical contents are still
 * distinct under equals.
 */
public final class ProfileEntry {
    public final long timestamp;
    public final String name;
    public final String value;
    public final boolean enabled;

    public ProfileEntry(long timestamp, String name, String value, boolean enabled) {
	this.timestamp = timestamp;
	this.name = name;
	this.value = value;
	this.enabled = enabled;
    }

    @Override
    public final String toString() {
	// Adds four entries in the order timestamp, name, value, enabled. Each label is built from
	// XOR-chained char slots, so the lines within a block must stay in their current order.
	Objects.ToStringHelper helper = Objects.toStringHelper(this);
	// Autoboxed to Long so the helper's Object-valued add receives it.
	Long timestampValue = this.timestamp;
	char[] timestampLabel = new char[8];
	timestampLabel[0] = (char) (0x5f4e ^ 0x5f1c);
	timestampLabel[6] = (char) (timestampLabel[0] ^ 0x20);
	timestampLabel[2] = (char) (timestampLabel[0] ^ 0x25);
	timestampLabel[7] = (char) (timestampLabel[2] ^ 0x12);
	timestampLabel[4] = (char) (timestampLabel[6] ^ 0x11);
	timestampLabel[5] = (char) (timestampLabel[4] ^ 0xc);
	timestampLabel[3] = (char) (timestampLabel[7] ^ 0x36);
	timestampLabel[1] = (char) (timestampLabel[0] ^ 0x33);
	helper.add(new String(timestampLabel).intern(), timestampValue);
	char[] nameLabel = new char[14];
	nameLabel[11] = (char) (0x7239 ^ 0x7256);
	nameLabel[10] = (char) (nameLabel[11] ^ 0xc);
	nameLabel[2] = (char) (nameLabel[11] ^ 0x1d);
	nameLabel[7] = (char) (nameLabel[2] ^ 0x17);
	nameLabel[3] = (char) (nameLabel[7] ^ 8);
	nameLabel[5] = (char) (nameLabel[3] ^ 0x19);
	nameLabel[9] = (char) (nameLabel[7] ^ 0x36);
	nameLabel[8] = (char) (nameLabel[9] ^ 0x37);
	nameLabel[12] = (char) (nameLabel[11] ^ 0x1d);
	nameLabel[1] = (char) (nameLabel[5] ^ 0x1b);
	nameLabel[0] = (char) (nameLabel[7] ^ 0x23);
	nameLabel[13] = (char) (nameLabel[12] ^ 0x17);
	nameLabel[6] = (char) (nameLabel[12] ^ 6);
	nameLabel[4] = (char) (nameLabel[13] ^ 4);
	String nameKey = new String(nameLabel).intern();
	helper.add(nameKey, this.name);
	char[] valueLabel = new char[8];
	valueLabel[7] = (char) (0xffffea37 ^ 0xffffea50);
	valueLabel[5] = (char) (valueLabel[7] ^ 0x33);
	valueLabel[3] = (char) (valueLabel[5] ^ 0x26);
	valueLabel[0] = (char) (valueLabel[3] ^ 0x21);
	valueLabel[4] = (char) (valueLabel[0] ^ 0x36);
	valueLabel[1] = (char) (valueLabel[4] ^ 6);
	valueLabel[2] = (char) (valueLabel[1] ^ 0xc);
	valueLabel[6] = (char) (valueLabel[1] ^ 2);
	String valueKey = new String(valueLabel).intern();
	helper.add(valueKey, this.value);
	// The boolean is boxed to Boolean for the same Object-valued add.
	Boolean enabledValue = this.enabled;
	char[] enabledLabel = new char[7];
	enabledLabel[1] = (char) (0xffffbf98 ^ 0xffffbffd);
	enabledLabel[4] = (char) (enabledLabel[1] ^ 0);
	enabledLabel[2] = (char) (enabledLabel[4] ^ 0x12);
	enabledLabel[0] = (char) (enabledLabel[2] ^ 0x39);
	enabledLabel[6] = (char) (enabledLabel[2] ^ 3);
	enabledLabel[3] = (char) (enabledLabel[4] ^ 0x27);
	enabledLabel[5] = (char) (enabledLabel[2] ^ 4);
	helper.add(new String(enabledLabel).intern(), enabledValue);
	return helper.toString();
    }
}
