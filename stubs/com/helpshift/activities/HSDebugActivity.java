// Stand-in for com.helpshift.activities.HSDebugActivity of the support SDK's AAR, which is not
// served: the screen the debug-log notification opens. The code here only names the class.
package com.helpshift.activities;

import android.app.Activity;

public class HSDebugActivity extends Activity {
}
