// Stand-in for com.helpshift.activities.HSMainActivity of the support SDK's AAR, which is not
// served: the support screen the launch tasks start (the conversation, the FAQs, the help centre).
// It shows nothing of its own; it keeps what HelpCenterFragment hands its host activity.
package com.helpshift.activities;

import androidx.fragment.app.FragmentActivity;

import app.ui.ActivityRef;

public class HSMainActivity extends FragmentActivity implements ActivityRef {
    /**
     * The last message the help-centre page passed on (i).
     */
    public String pageMessage;
    /**
     * The source of the last conversation request (m), and whether it asked to open it.
     */
    public String conversationSource;
    public boolean conversationRequested;

    public void i(String message) {
        pageMessage = message;
    }

    /**
     * Whether the chat page answered true to the script its screen ran (k).
     */
    public boolean scriptResult;

    public void k(boolean result) {
        scriptResult = result;
    }

    public void m(String source, boolean open) {
        conversationSource = source;
        conversationRequested = open;
    }
}
