/*
 * Shows and removes a clickable overlay on the game's surface view. show() and dismiss() both post
 * their work to the UI thread, where layout is created, added and removed, so layout is non-null
 * exactly while the box is attached. show() does nothing if the box is already showing, and
 * dismiss() does nothing if it is not. make() builds a box from a title, message and listener and
 * ignores its okButton argument.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.InfoBoxRef;

import app.bridge2.InfoBoxClickListener;

import app.nativebridge.StringLookup;

public class ScInfoBox
{
    static public int viewId;

    static
    {
        // Runs once when the class loads, passing this class and 56 to StringLookup.initClass.
        StringLookup.initClass(ScInfoBox.class, 56);
    }

    static public ScInfoBox make(String title, int okButton, String message, View.OnClickListener onClickListener)
    {
        ScInfoBox ret = new ScInfoBox(title, message, onClickListener);
        return ret;
    }

    public final String title;
    public final String message;
    public final View.OnClickListener listener;
    /**
     * Read and written only inside the UI-thread runnables below.
     */
    public LinearLayout layout = null;

    public ScInfoBox(String title, String message, View.OnClickListener listener)
    {
        if (viewId == -1)
        {
            viewId = View.generateViewId();
        }
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    public void dismiss()
    {
        final ScInfoBox fThis = this;

        GameApp.getInstance().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Skipping the removal when layout is null makes repeated dismiss() calls
                // harmless.
                if (fThis.layout != null)
                {
                    GameSurfaceView glSurfaceView = GameApp.getInstance().glSurfaceView;
                    glSurfaceView.removeView(fThis.layout);
                    fThis.layout = null;
                }
            }
        });
    }

    public void show()
    {
        Activity activity = GameApp.getInstance();
        final Activity fActivity = activity;
        final ScInfoBox fThis = this;

        fActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Prevents adding a second view when show() is called again while shown.
                if (fThis.layout != null)
                {
                    return;
                }
                fThis.layout = new LinearLayout(fActivity);
                if (fThis.listener != null)
                {
                    // Clicks are routed through InfoBoxClickListener around an InfoBoxRef to this
                    // box; without a listener the layout gets no click handler.
                    fThis.layout.setOnClickListener(new InfoBoxClickListener(new InfoBoxRef(fThis)));
                }
                GameSurfaceView glSurfaceView = GameApp.getInstance().glSurfaceView;
                LinearLayout layout = fThis.layout;
                glSurfaceView.addView(layout);
            }
        });
    }
}
