/*
 * Overrides S to wrap the DataHolder it receives in a PlayerStatsResult and passes that result to
 * the inherited J0.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class LoadAchievementsCallback extends BaseResultCallback<Object> {
	
    public LoadAchievementsCallback(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder holder) {
        super(holder);
    }
	
	@Override
	public final void S(DataHolder dataHolder)
    {
        J0(new PlayerStatsResult(dataHolder));
    }
}
