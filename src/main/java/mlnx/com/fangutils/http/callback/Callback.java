package mlnx.com.fangutils.http.callback;

/**
 * Result callbacks of the library's requests.
 */
public class Callback {

    public static abstract class CommonCallback<T> {
        public abstract void onSuccess(T result);

        /**
         * ex is set for a local failure; errorCode and errorMsg for an answer that reports an error.
         */
        public abstract void onError(Throwable ex, String errorCode, String errorMsg);
    }

    public static abstract class ProgressCallback<T> extends CommonCallback<T> {
        public abstract void onUpLoading(long totalSize, long uploadedSize, boolean isUploading);

        public abstract void onDownLoading(long totalSize, long downloadedSize, boolean isDownloading);
    }
}
