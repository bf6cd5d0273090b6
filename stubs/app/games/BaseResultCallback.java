// Stand-in for Play Games services (play-services-games, not served): a games callback that hands
// the result it builds from the service's answer to the holder of the pending call.
// deliverResult and J0 are the two names the callbacks in app/games use for that one step.
package app.games;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.internal.zza;

public abstract class BaseResultCallback<T> extends zza {
    private final BaseImplementation.ResultHolder<T> holder;

    protected BaseResultCallback(BaseImplementation.ResultHolder<T> holder) {
        this.holder = Preconditions.checkNotNull(holder);
    }

    @SuppressWarnings("unchecked")
    public final void deliverResult(Object result) {
        holder.setResult((T) result);
    }

    public final void J0(Object result) {
        deliverResult(result);
    }
}
