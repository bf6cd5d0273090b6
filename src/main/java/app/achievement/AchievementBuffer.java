/*
 * Exposes the rows of a DataHolder as AchievementRef views, creating a new reference for the
 * requested position on every get call.
 */
package app.achievement;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.achievement.AchievementRef;

import databuffer.AbstractDataBuffer;

public final class AchievementBuffer extends AbstractDataBuffer {
    public AchievementBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final Object get(int position) {
        return new AchievementRef(this.dataHolder, position);
    }
}
