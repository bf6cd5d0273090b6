// Stand-in for com.helpshift.views.HSWebView of the support SDK's AAR, which is not served: the
// WebView of the help-centre layout (hs__helpcenter_view). The code uses it as a plain WebView.
package com.helpshift.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class HSWebView extends WebView {
    public HSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
