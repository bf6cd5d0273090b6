/*
 * Adds a full-screen SurfaceView to the game's content and relays its surface lifecycle events to
 * a callback supplied by the caller. show must run before hide, because hide uses the view that
 * show created. Each show call creates a new view and replaces the stored callback.
 */
package com.sellerex.titan;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class MoviePlayerSurface implements SurfaceHolder.Callback
{
    public SurfaceView surfaceView;
    public SurfaceHolder.Callback callback;

    public MoviePlayerSurface()
    {

    }

    public SurfaceView getSurfaceView()
    {
        return surfaceView;
    }

    /**
     * Unregisters this relay before removing the view, so the old holder sends no more events
     * through it. A second call throws, because the view then has no parent to cast and remove
     * from.
     */
    public void hide()
    {
        surfaceView.getHolder().removeCallback(this);
        ((ViewGroup)surfaceView.getParent()).removeView(surfaceView);
    }

    /**
     * The relay is registered before the view is added, so surfaceCreated passes through it once
     * the view is attached.
     */
    public void show(SurfaceHolder.Callback callback)
    {
        this.callback = callback;
        surfaceView = new SurfaceView(GameApp.getInstance());
        surfaceView.getHolder().addCallback(this);
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        GameApp.getInstance().addContentView(surfaceView, layout);
    }

    /**
     * Each event is forwarded only when a callback was given; with a null callback the events are
     * dropped.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int i, int i1, int i2)
    {
        if (callback != null)
        {
            callback.surfaceChanged(surfaceHolder, i, i1, i2);
        }

    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder)
    {
        if (callback != null)
        {
            callback.surfaceCreated(surfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder)
    {
        if (callback != null)
        {
            callback.surfaceDestroyed(surfaceHolder);
        }
    }
}
