/*
 * Worker thread that downloads one FileInfo's url into a file under DownLoaderManger's path,
 * resuming from the byte count saved in info. It first reads the length with an HTTP GET. It then
 * opens the file, seeks to the saved offset and asks AliOssUtils for the remaining byte range.
 * Progress reports are posted through a Handler to the listener, and each report also checks the
 * stop flag. The FileInfo object is shared with DownLoaderManger, which sets isStop and polls
 * isDownLoading.
 */
package mlnx.com.fangutils.download;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import mlnx.com.fangutils.aliyun.oss.AliOssUtils;
import mlnx.com.fangutils.http.callback.Callback;

public class DownLoadTask extends Thread {
    private FileInfo info;
    private DbHelper helper;
    private OnProgressListener listener;
    /**
     * finished holds the bytes already on disk before this run, and downloaded holds the last
     * count reported in this run; their sum is the total progress.
     */
    private int finished = 0;
    private long downloaded = 0;

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper, so the task must
     * be created on such a thread, and updateProgress runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 291 is the code this class posts from onDownLoading; other codes are ignored.
            if (msg.what == 291) {
                if (listener != null) {
                    listener.updateProgress(msg.arg1, msg.arg2, (String) msg.obj);
                }
            }
        }
    };

    public DownLoadTask(FileInfo info, DbHelper helper, OnProgressListener listener) {
        this.info = info;
        this.helper = helper;
        this.listener = listener;
        // The flag is set before start(), so a caller polling isDownLoading sees true at once.
        info.setDownLoading(true);
    }

    @Override
    public void run() {
        getLength();
        // If no length was obtained, the task ends without touching the file or the database.
        if (info.getLength() <= 0) {
            info.setDownLoading(false);
            return;
        }
        final File file = new File(DownLoaderManger.getFilePath(), info.getFileName());
        File dir = new File(DownLoaderManger.getFilePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        RandomAccessFile raf = null;
        try {
            int downLoadSize = info.getFinished();
            raf = new RandomAccessFile(file, "rwd");
            // Writes resume at the saved offset, e.g. finished 4000 continues at byte 4000.
            raf.seek(downLoadSize);
            // finished starts at 0, so after this it equals the resume offset.
            finished += info.getFinished();//当前线程下载总量
            if (finished < info.getLength()) {
                final AliOssUtils aliOssUtils = new AliOssUtils();
                // The requested range ends at length-1 inclusive, e.g. length 10000 and offset
                // 4000 asks for bytes 4000 to 9999.
                aliOssUtils.getFileSyn(info.getUrl(), raf, downLoadSize, (info.getLength() - 1), new Callback.ProgressCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                    }

                    @Override
                    public void onError(Throwable ex, String errorCode, String message) {
                        // Saves the bytes received so far, so a later start resumes from there.
                        info.setFinished((int) (finished + downloaded));
                        info.setDownLoading(false);
                        helper.updateData(info);
                    }

                    @Override
                    public void onUpLoading(long totalSize, long uploadedSize, boolean isDownloading) {
                    }

                    @Override
                    public void onDownLoading(long totalSize, long downloadedSize, boolean isDownloading) {
                        Message msg = new Message();
                        msg.what = 291;
                        msg.arg1 = info.getLength();
                        // The total is cast to int, e.g. 4000 resumed plus 1500 reported gives
                        // 5500.
                        msg.arg2 = (int) (finished + downloadedSize);
                        downloaded = downloadedSize;
                        msg.obj = info.getUrl();
                        handler.sendMessage(msg);

                        // DownLoaderManger.stop only takes effect here, on the next progress
                        // report; saving progress and clearing the flag lets restart proceed.
                        if (info.isStop()) {
                            info.setFinished((int) (finished + downloadedSize));
                            aliOssUtils.stopDownloadFile(false);
                            info.setDownLoading(false);
                            helper.updateData(info);
                        }

                        // The row is deleted once complete, and updateSucceed is called directly,
                        // on the callback's thread rather than through the Handler.
                        if (finished + downloadedSize >= info.getLength()) {
                            helper.deleteData(info);
                            listener.updateSucceed(file.getPath(), info.getUrl());
                        }
                    }

                });
            } else {
                // The file was already complete: the row is kept and updated, and success is
                // reported from this worker thread.
                info.setDownLoading(false);
                helper.updateData(info);
                listener.updateSucceed(file.getPath(), info.getUrl());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The partial file is removed, while finished and the downloading flag are left as
            // they were.
            if (file.exists()) {
                file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (file.exists()) {
                file.delete();
            }
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets info.length from Content-Length only when the response is 200 and the length is
     * positive; otherwise the previous length stays, so a positive stored length still lets run
     * continue.
     */
    private void getLength() {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(info.getUrl()).openConnection();//指向url
            con.setRequestMethod("GET");
            con.setConnectTimeout(3 * 1000);
            int length = -1;
            if (con.getResponseCode() == 200) {//如果连接成功200就代表成功
                length = con.getContentLength();//获取到文件的大小
            }
            if (length > 0) {
                File dir = new File(DownLoaderManger.getFilePath());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                info.setLength(length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                try {
                    con.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
