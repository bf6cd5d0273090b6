// Stand-in for com.helpshift.activities.HSMainActivity of the support SDK's AAR, which is not
// served: the support screen the launch tasks start (the conversation, the FAQs, the help centre).
// It hosts the tree's help-centre page, HelpCenterFragment, with the extras it is started with, and
// keeps what the page hands its host activity; the conversation screen is not here.
package com.helpshift.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.helpcenter.HelpCenterFragment;
import app.ui.ActivityRef;

public class HSMainActivity extends FragmentActivity implements ActivityRef {
    /**
     * Every start carries two extras; the help-centre starts add the page's mode (and its section
     * or FAQ), a conversation start (the launch, the notification) doesn't: that screen shows empty.
     */
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Bundle extras = getIntent().getExtras();
        if (state == null && extras != null && extras.size() > 2) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, HelpCenterFragment.class, extras).commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof HelpCenterFragment) {
            ((HelpCenterFragment) fragment).activity = this;
        }
    }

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
