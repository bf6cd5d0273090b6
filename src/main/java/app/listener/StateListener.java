package app.listener;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/** Play Core's install-state listener under the name the install-state receiver notifies. */
public interface StateListener extends InstallStateUpdatedListener {
}
