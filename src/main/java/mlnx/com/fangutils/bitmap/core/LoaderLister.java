/*
 * Callback handed a load's result, which can be null on failure.
 */
package mlnx.com.fangutils.bitmap.core;

import android.graphics.Bitmap;

public interface LoaderLister{
    void loader(Bitmap bitmap);
}
