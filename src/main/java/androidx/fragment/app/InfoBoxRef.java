package androidx.fragment.app;

/**
 * The info box that a click on its view goes to: ScInfoBox.show gives the box's view an
 * InfoBoxClickListener over this, which runs the box's listener and dismisses the box (e).
 */
public final class InfoBoxRef {
    public final Object e;

    public InfoBoxRef(Object box) {
        this.e = box;
    }
}
