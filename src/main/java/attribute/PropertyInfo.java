package attribute;

import androidx.constraintlayout.widget.ConstraintAttribute;

/**
 * A custom view attribute a layout animates, as ConstraintLayout's ConstraintAttribute names one
 * (its fields are package-private there): the property name its setter is found by, and its kind.
 */
public final class PropertyInfo {
    public final String name;
    public final ConstraintAttribute.AttributeType kind;

    public PropertyInfo(String name, ConstraintAttribute.AttributeType kind) {
        this.name = name;
        this.kind = kind;
    }
}
