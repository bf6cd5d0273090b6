package com.sellerex.titan;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The game's content view: the engine's drawing surface (the view R.id.stage) with the overlays the
 * shell adds on top of it (info boxes and the like).
 */
public class GameSurfaceView extends FrameLayout {
    public final GL2JNISurfaceView surface;

    public GameSurfaceView(Context context) {
        super(context);
        surface = new GL2JNISurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
