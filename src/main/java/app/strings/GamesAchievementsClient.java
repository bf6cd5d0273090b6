/*
 * Declares the achievement operations a games client must provide, on top of zzaf's construction
 * from either a Context or an Activity plus GamesOptions. Each mutating action comes in two forms:
 * a void call, and an Immediate variant that returns a Task so the caller can observe completion.
 * load delivers its buffer wrapped in a ResultHolder.
 */
package app.strings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.games.zzaf;
import com.google.android.gms.tasks.Task;

public abstract class GamesAchievementsClient extends zzaf {
    public GamesAchievementsClient(@NonNull Context context, @NonNull GamesOptions options) { super(context, options); }

    public GamesAchievementsClient(@NonNull Activity activity, @NonNull GamesOptions options) { super(activity, options); }

    public abstract Task<Intent> getAchievementsIntent();

    public abstract void increment(@NonNull String id, int numSteps);

    public abstract Task<Boolean> incrementImmediate(@NonNull String id, int numSteps);

    public abstract Task<ResultHolder<app.achievement.AchievementBuffer>> load(boolean forceReload);

    public abstract void reveal(@NonNull String id);

    public abstract Task<Void> revealImmediate(@NonNull String id);

    public abstract void setSteps(@NonNull String id, int numSteps);

    public abstract Task<Boolean> setStepsImmediate(@NonNull String id, int numSteps);

    public abstract void unlock(@NonNull String id);

    public abstract Task<Void> unlockImmediate(@NonNull String id);
}
