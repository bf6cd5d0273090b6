/*
 * Shows native alert dialogs one at a time and queues the rest. ShowDialog hands out increasing
 * request codes. If no dialog is current it posts a shower task to the UI thread; otherwise it
 * stores the request in pendingDialogs. When a dialog closes, onDialogClosed shows the oldest
 * queued request, or asks Wi-Fi to reconnect when the queue is empty, and then reports the result
 * to GameApp. nativeDialogDismissAll empties the queue and closes the current dialog without
 * reporting it, and two helpers send text through a share chooser.
 */
package com.sellerex.titan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import app.nativebridge.StringLookup;

import java.util.Vector;

import app.bridge2.NativeDialogShower;
import app.bridge2.NativeDialogClickListener;
import app.bridge2.StateHolder;

public class NativeDialogManager extends DialogFragment
{
    public static NativeDialogManager currentDialog;
    /**
     * Pre-incremented in ShowDialog, so the first request code is 1 and each later code is one
     * higher.
     */
    public static int requestCounter;

    /**
     * A Vector, so each add and remove call is synchronized. Requests leave in arrival order
     * through remove(0).
     */
    public static final Vector<StateHolder> pendingDialogs;

    static
    {
        // Runs once, when the class is first initialized, before any of its methods can execute.
        StringLookup.init(NativeDialogManager.class, 167);
        pendingDialogs = new Vector<>();
    }

    /**
     * Returns the code at once in both branches. The same code later arrives as the first argument
     * of GameApp.dialogDismissed when that dialog closes through onDismiss.
     */
    public static int ShowDialog(String title, String message, String text1, String text2, String text3)
    {
        int requestCode = ++requestCounter;
        if (currentDialog == null)
        {
            GameApp game = GameApp.getInstance();
            game.runOnUiThread(new NativeDialogShower(title, message, text1, text2, text3, requestCode, game));
        }
        else
        {
            // A queued request keeps its original code, so the code returned now still matches
            // when the dialog is shown later.
            StateHolder dialog = new StateHolder();
            dialog.name = title;
            dialog.value = message;
            dialog.path = text1;
            dialog.domain = text2;
            dialog.token = text3;
            dialog.count = requestCode;
            pendingDialogs.add(dialog);
        }
        return requestCode;
    }

    /**
     * Wraps a send intent in a chooser titled chooserTitle. If no activity can handle it, the
     * exception goes to GameApp.debuggerException instead of propagating.
     */
    public static void ShowPostDialog(String message, String chooserTitle)
    {
        Context context = GameApp.getInstance();
        try
        {
            Intent intent = new Intent(StringLookup.get(4971));
            intent.setType(StringLookup.get(4972));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.putExtra(StringLookup.get(4973), message);
            Intent chooser = Intent.createChooser(intent, chooserTitle);
            context.startActivity(chooser);
        }
        catch (ActivityNotFoundException exception)
        {
            GameApp.debuggerException(exception);
        }
    }

    /**
     * Same as ShowPostDialog, but adds url as a second extra.
     */
    public static void ShowPostURLDialog(String message, String chooserTitle, String url)
    {
        Context context = GameApp.getInstance();
        try
        {
            Intent intent = new Intent(StringLookup.get(4974));
            intent.setType(StringLookup.get(4975));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.putExtra(StringLookup.get(4976), message);
            intent.putExtra(StringLookup.get(4977), url);
            Intent chooser = Intent.createChooser(intent, chooserTitle);
            context.startActivity(chooser);
        }
        catch (ActivityNotFoundException exception)
        {
            GameApp.debuggerException(exception);
        }
    }

    public static boolean isDialogVisible()
    {
        return currentDialog != null;
    }

    /**
     * Clears the queue first so no queued request is shown next, then nulls currentDialog before
     * dismissing. Setting dismissing makes onDialogClosed return early, so GameApp.dialogDismissed
     * is not called for that dialog.
     */
    public static void nativeDialogDismissAll()
    {
        pendingDialogs.clear();
        NativeDialogManager dialog = currentDialog;
        currentDialog = null;
        if (dialog != null)
        {
            try
            {
                dialog.dismissing = true;
                dialog.dismiss();
            }
            catch (Exception ignored)
            {
                GameApp.debuggerException(ignored);
            }
        }
        GameApp.getInstance().getView();
    }

    /**
     * Guards onDialogClosed so that each dialog reports its close at most once.
     */
    public boolean dismissing = false;
    /**
     * Stays -1 until onCreateDialog reads the request code from the arguments.
     */
    public int dialogId = -1;

    /**
     * currentDialog is cleared before the next queued request is posted, so that request can
     * become current. GameApp.dialogDismissed is called last with result and wut unchanged, after
     * the next dialog has been posted.
     */
    public final void onDialogClosed(int result, int wut)
    {
        if (dismissing)
        {
            return;
        }

        dismissing = true;
        currentDialog = null;

        Context context = GameApp.getInstance();

        if (!pendingDialogs.isEmpty())
        {
            StateHolder pendingDialog = pendingDialogs.remove(0);
            GameApp game = GameApp.getInstance();
            game.runOnUiThread(new NativeDialogShower(pendingDialog.name, pendingDialog.value, pendingDialog.path, pendingDialog.domain, pendingDialog.token, pendingDialog.count, game));
        }
        else
        {
            // Reached only when nothing is queued. A null service, or any exception from
            // reconnect, is ignored.
            WifiManager wifi = (WifiManager)context.getSystemService(StringLookup.get(4978));
            if (wifi != null)
            {
                try
                {
                    wifi.reconnect();
                }
                catch (Exception ignored)
                {
                }
            }
        }

        GameApp.dialogDismissed(result, wut);
    }

    /**
     * Returns null when there is no game instance. The neutral button is always added, while the
     * positive and negative buttons are added only for non-empty labels; a missing label would
     * throw on isEmpty.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        GameApp game = GameApp.getInstance();
        if (game == null)
        {
            return null;
        }

        final AlertDialog.OnClickListener listener = new NativeDialogClickListener(this);
        // The arguments are read under the keys NativeDialogShower writes them with: the neutral
        // button is its neutral label, yes and no its positive and negative ones.
        String title = getArguments().getString(NativeDialogShower.titleKey());
        String okButton = getArguments().getString(NativeDialogShower.neutralKey());
        String yesButton = getArguments().getString(NativeDialogShower.positiveKey());
        String noButton = getArguments().getString(NativeDialogShower.negativeKey());
        String text = getArguments().getString(NativeDialogShower.messageKey());

        dialogId = (int)getArguments().getInt(NativeDialogShower.requestCodeKey());

        AlertDialog.Builder builder = new AlertDialog.Builder(game, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setTitle(title).setMessage(text).setNeutralButton(okButton, listener);
        if (!yesButton.isEmpty())
        {
            builder.setPositiveButton(yesButton, listener);
        }
        if (!noButton.isEmpty())
        {
            builder.setNegativeButton(noButton, listener);
        }
        return builder.create();
    }

    /**
     * Restores system UI visibility before reporting. It then passes dialogId as the result and 0
     * as the second value.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);

        GameApp.getInstance().setSystemUiVisibility();

        onDialogClosed(dialogId, 0);
    }

    /**
     * Sets dismissing first, so the onDismiss that follows neither reports a result nor advances
     * the queue. Unlike nativeDialogDismissAll, it leaves currentDialog and the queue as they are.
     */
    public void startupDismiss()
    {
        dismissing = true;
        try
        {
            dismiss();
        }
        catch (Exception ignored)
        {
            GameApp.debuggerException(ignored);
        }
    }
}
