// Stand-in for Heytap (OPPO) push (not served here; a push service is not rebuilt): OPPO push
// cannot be reached, so there is nothing to set up.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }
}
