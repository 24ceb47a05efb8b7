// Stand-in for Matisse's Filter (not served here): a rule that may refuse a file the user picks.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {

    /** One kilobyte, for sizes such as 5 * K * K (5 MB). */
    public static final int K = 1024;

    /**
     * Returns why the file may not be picked (shown to the user), or null to allow it.
     */
    public abstract String filter(Context context, Uri uri, String mimeType, long size);
}
