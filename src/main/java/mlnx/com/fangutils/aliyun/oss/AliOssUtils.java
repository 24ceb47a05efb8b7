package mlnx.com.fangutils.aliyun.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import mlnx.com.fangutils.http.callback.Callback;

/**
 * Reads OSS objects by their object URL with plain HTTP GET (ranged for resumed downloads), as
 * OSS serves readable objects. No endpoint, bucket or key is configured anywhere in the code, so
 * nothing is signed: the URL given is fetched as it is. Failures use the OSS SDK's exception
 * types, as the callers expect.
 */
public class AliOssUtils {

    private volatile boolean stop;
    private volatile boolean reportStop;

    /**
     * Opens the object for reading; the caller closes the stream.
     */
    public InputStream get(String url) throws ClientException, ServiceException {
        HttpURLConnection con = open(url, null);
        try {
            return con.getInputStream();
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }

    /**
     * Downloads bytes start..end (inclusive) of the object into raf at its current position, on
     * the calling thread. Progress reports the bytes written by this call out of end - start + 1.
     * Ends with onSuccess, onError, or quietly after stopDownloadFile(false).
     */
    public void getFileSyn(String url, RandomAccessFile raf, int start, int end,
                           Callback.ProgressCallback<Void> callback) {
        stop = false;
        long total = (long) end - start + 1;
        long done = 0;
        InputStream in = null;
        try {
            in = open(url, "bytes=" + start + "-" + end).getInputStream();
            byte[] buf = new byte[8192];
            int len;
            while (!stop && (len = in.read(buf)) != -1) {
                raf.write(buf, 0, len);
                done += len;
                callback.onDownLoading(total, done, true);
            }
            if (stop) {
                if (reportStop) {
                    callback.onError(null, "Canceled", "download stopped");
                }
            } else {
                callback.onSuccess(null);
            }
        } catch (ServiceException e) {
            callback.onError(e, e.getErrorCode(), e.getRawMessage());
        } catch (Exception e) {
            callback.onError(e, null, e.getMessage());
        } finally {
            try {
                if (in != null) in.close();
                raf.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Stops a running getFileSyn after its current chunk; report says whether the callback gets
     * onError for it.
     */
    public void stopDownloadFile(boolean report) {
        reportStop = report;
        stop = true;
    }

    private HttpURLConnection open(String url, String range) throws ClientException, ServiceException {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            if (range != null) {
                con.setRequestProperty("Range", range);
            }
            int code = con.getResponseCode();
            if (code / 100 != 2) {
                String message = con.getResponseMessage();
                String requestId = con.getHeaderField("x-oss-request-id");
                con.disconnect();
                throw new ServiceException(code, message, String.valueOf(code), requestId,
                        con.getURL().getHost(), message);
            }
            return con;
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }
}
