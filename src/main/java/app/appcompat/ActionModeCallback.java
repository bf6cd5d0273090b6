package app.appcompat;

/**
 * What an action mode reports to: creation, preparation, item clicks and its end; androidx
 * appcompat's ActionMode.Callback.
 */
public interface ActionModeCallback extends androidx.appcompat.view.ActionMode.Callback {
}
