package mlnx.com.fangutils.download;

/**
 * Receives byte progress per url and, once complete, the saved file's path.
 */
public interface OnProgressListener {

    void updateProgress(int max, int progress, String url);

    void updateSucceed(String path, String url);
}
