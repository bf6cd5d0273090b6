/*
 * Shows a full-screen, transparent dialog that holds a single-line text field and a button.
 * Callers set the static pendingText and pendingFilters before the dialog is created, and onCreate
 * applies them once and clears them. The constructor records the instance in current, which
 * setImeOptions and getKeyboardSize read, and onStop clears it. Because imeOptions is static, a
 * value set while no dialog exists is applied by the next onCreate.
 */
package com.sellerex.titan;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.KeyboardOkClickListener;

import java.util.concurrent.atomic.AtomicInteger;

import app.bridge2.KeyAwareLayout;
import app.bridge2.KeyboardEditText;
import app.bridge2.KeyboardTouchListener;

public class KeyboardDialog extends Dialog
{
    public static int imeOptions;

    // used to transfer state to created object
    public static String pendingText;
    public static InputFilter[] pendingFilters;

    public static KeyboardDialog current;

    /**
     * A single Rect shared by all getKeyboardSize calls, each of which overwrites it.
     */
    public static final Rect visibleFrame = new Rect();

    static
    {
        new AtomicInteger(1);
    }

    /**
     * Returns 0 unless VirtualKeyboardHandler.keyboardShown is true and the current dialog has a
     * text field. Otherwise it takes the visible frame height minus the field height and subtracts
     * that from screenHeight, clamping the result at 0. For example, screenHeight 2000, a visible
     * frame 1300 tall and a 100 px field give 2000 - 1200 = 800.
     */
    public static float getKeyboardSize(int screenHeight)
    {
        float keyboardSize = 0;
        if (VirtualKeyboardHandler.keyboardShown)
        {
            if (KeyboardDialog.current != null)
            {
                KeyboardEditText kb = KeyboardDialog.current.textField;
                if (kb != null)
                {
                    kb.getWindowVisibleDisplayFrame(visibleFrame);
                    float visibleHeight = (visibleFrame.bottom - visibleFrame.top) - kb.getHeight();
                    keyboardSize = screenHeight - visibleHeight;
                    if (keyboardSize < 0)
                    {
                        keyboardSize = 0;
                    }
                }
            }
        }
        return keyboardSize;
    }

    /**
     * Uses the system display density and adds 0.5 before the int cast, so positive results round
     * to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(int dp)
    {
        GameApp.getInstance().getResources();
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public final GameApp game;
    public final KeyboardEditText textField;
    public final Button button;
    public final KeyAwareLayout container;
    /**
     * Read once in the constructor; being final, it keeps that value for the dialog's life.
     */
    public final int screenWidth;
    public Typeface typeface;

    /**
     * Stores the value for future dialogs and applies it at once to the open dialog's field, if
     * there is one.
     */
    public static void setImeOptions(int ime)
    {
        imeOptions = ime;
        if (KeyboardDialog.current != null)
        {
            TextView view = KeyboardDialog.current.textField;
            if (view != null)
            {
                view.setImeOptions(imeOptions);
            }
        }
    }

    /**
     * Creates the views here rather than in onCreate, so the final fields exist before the dialog
     * is shown. Setting current here makes a newer dialog replace an older one as the target of
     * the static methods.
     */
    public KeyboardDialog(GameApp game)
    {
        super(game, R.style.KeyboardDialog);
        this.game = game;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        textField = new KeyboardEditText(game);
        button = new Button(game);
        container = new KeyAwareLayout(game);

        Point size = new Point();
        game.getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;

        current = this;
    }

    /**
     * The pending text is set before the filters, so the filters do not limit that initial text.
     * Both static slots are cleared so that a later dialog does not reuse them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        typeface = textField.getTypeface();

        textField.setFocusable(true);
        textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);

        textField.setSingleLine();

        container.setOnTouchListener(new KeyboardTouchListener(this)
        );

        button.setId(View.generateViewId());
        button.setOnClickListener(new KeyboardOkClickListener(this, 2));

        RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams(-1, -1);

        container.addView(button);
        container.addView(textField);
        container.setFitsSystemWindows(true);
        setContentView(container, containerLayout);

        if (pendingText != null)
        {
            textField.setText(pendingText);
            pendingText = null;
        }
        if (pendingFilters != null)
        {
            textField.setFilters(pendingFilters);
            pendingFilters = null;
        }

        // Applied after the text and filters, so the latest static value wins even if
        // setImeOptions ran before this dialog existed.
        textField.setImeOptions(imeOptions);

        updateUIFlags();
    }

    /**
     * Clearing current makes getKeyboardSize return 0 and makes setImeOptions only store the value
     * for the next dialog.
     */
    @Override
    public final void onStop()
    {
        super.onStop();

        pendingText = null;
        current = null;
    }

    /**
     * Makes the window cover the whole screen with a transparent background and no dimming, and
     * sets the translucent navigation, translucent status and fullscreen flags.
     */
    public void updateUIFlags()
    {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
