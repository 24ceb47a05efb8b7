// Stand-in for Huawei HMS (not served here; a push service is not rebuilt): HMS push cannot be
// reached, so there is nothing to set up.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    public void init(Application application) {
    }
}
