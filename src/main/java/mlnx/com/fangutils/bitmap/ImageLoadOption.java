package mlnx.com.fangutils.bitmap;

import android.graphics.Bitmap;

import mlnx.com.fangutils.bitmap.core.LoaderLister;

/**
 * Options of one AsyncImageLoader load: the size to decode at, the images shown while loading and
 * on failure, the result listener, and where the image comes from (set by the loader from the URL).
 */
public class ImageLoadOption {

    /**
     * Decode size; 0 keeps the full size on that side.
     */
    private int hopeWidth;
    private int hopeHeigh;
    private Bitmap loadIngImage;
    private Bitmap failLoadImage;
    private LoaderLister loaderLister;
    private boolean isLocalFile;
    private boolean aliOssFile;

    public int getHopeWidth() {
        return hopeWidth;
    }

    public int getHopeHeigh() {
        return hopeHeigh;
    }

    public Bitmap getLoadIngImage() {
        return loadIngImage;
    }

    public Bitmap getFailLoadImage() {
        return failLoadImage;
    }

    public LoaderLister getLoaderLister() {
        return loaderLister;
    }

    public boolean isLocalFile() {
        return isLocalFile;
    }

    public void setIsLocalFile(boolean isLocalFile) {
        this.isLocalFile = isLocalFile;
    }

    public boolean isAliOssFile() {
        return aliOssFile;
    }

    public void setAliOssFile(boolean aliOssFile) {
        this.aliOssFile = aliOssFile;
    }

    /**
     * Part of the memory cache key (url + toString()): only the decode size changes the bitmap,
     * so it is all this holds, e.g. "_200x100".
     */
    @Override
    public String toString() {
        return "_" + hopeWidth + "x" + hopeHeigh;
    }
}
