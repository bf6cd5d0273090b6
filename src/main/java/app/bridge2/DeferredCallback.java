/*
 * Runs one of two fixed actions later: kind selects the branch in run, which casts target and
 * argument to the types that branch needs.
 */
package app.bridge2;

import com.sellerex.titan.TitanWebView;

import io.sentry.android.core.AppLifecycleIntegration;

public final class DeferredCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((TitanWebView.TitanWebViewClient) target).webView.onReceivedError((String) argument);
                return;
            // Any kind other than 0 lands here, so target and argument are still cast, and a
            // ClassCastException follows if they have other types.
            default:
                ((AppLifecycleIntegration) target).register(((io.sentry.l0_2) argument).hub, ((io.sentry.l0_2) argument).hub.getOptions());
                return;
        }
    }
}
