package app.appcompat;

/**
 * A contextual action mode; androidx appcompat's ActionMode. titleOptional is the hint that the
 * title may be left out when space is short.
 */
public abstract class ActionMode extends androidx.appcompat.view.ActionMode {
    public boolean titleOptional;

    public abstract void setTitleOptional(boolean titleOptional);

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        setTitleOptional(titleOptional);
    }

    @Override
    public boolean getTitleOptionalHint() {
        return titleOptional;
    }
}
