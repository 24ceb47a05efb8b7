/*
 * Process-wide singleton that keeps a map from url to the FileInfo object its task works on and
 * starts one DownLoadTask per start call. stop sets the shared object's flag. restart waits for
 * the task to clear isDownLoading, deletes the file, zeroes the stored progress and starts again.
 * Every getInstance call overwrites the static file path, the user id and the listener, while the
 * helper from the first call is kept.
 */
package mlnx.com.fangutils.download;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *   desc    :该类主要是用来进行下载的开启和停止的控制
 * </pre>
 */

public class DownLoaderManger {
    private static DownLoaderManger manger;
    private Map<String, FileInfo> map = new HashMap<>();
    /**
     * Static and shared by all tasks; DownLoadTask reads it to build the target path.
     */
    public static String FILE_PATH;
    private DbHelper helper;
    private OnProgressListener listener;
    private Integer userId;

    /**
     * filePath is not stored here; getInstance sets it through setFilePath.
     */
    private DownLoaderManger(DbHelper helper, OnProgressListener listener, Integer userId, String filePath) {
        this.helper = helper;
        this.listener = listener;
        this.userId = userId;
    }

    public static DownLoaderManger getInstance(DbHelper helper, OnProgressListener listener, Integer userId, String filePath) {
        synchronized (DownLoaderManger.class) {
            if (manger == null) {
                synchronized (DownLoaderManger.class) {
                    if (manger == null) {
                        manger = new DownLoaderManger(helper, listener, userId, filePath);
                    }
                }
            }
            setFilePath(filePath);
            manger.setUserId(userId);
            manger.setListener(listener);
            return manger;
        }
    }

    public static String getFilePath() {
        return FILE_PATH;
    }

    public static void setFilePath(String filePath) {
        FILE_PATH = filePath;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public OnProgressListener getListener() {
        return listener;
    }

    public void setListener(OnProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Loads a fresh row and replaces the map entry, so stop and getCurrentState act on the newest
     * task's object. The url needs a stored row for userId, or queryData returns null.
     */
    public void start(String url) {
        FileInfo info = helper.queryData(userId, url);
        map.put(url, info);
        DownLoadTask task = new DownLoadTask(map.get(url), helper, listener);
        task.start();
    }

    /**
     * The url must already be mapped through start or addTask; otherwise map.get returns null.
     */
    public void stop(String url) {
        map.get(url).setStop(true);
    }

    public void restart(String url) {
        stop(url);
        try {
            FileInfo info = map.get(url);
            // Wait until the running task has seen the stop flag before the file is deleted, the
            // row is reset and a new task starts; at most 5 s, since a task that ended unstopped
            // (finished, or its file failed to open) keeps the flag set.
            for (int i = 0; i < 50 && info.isDownLoading(); i++) {
                Thread.sleep(100);
            }
            File file = new File(FILE_PATH, info.getFileName());
            if (file.exists()) {
                file.delete();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // With the file gone, zeroing finished lets start load a row that resumes from offset 0.
        helper.resetData(userId, url);
        start(url);
    }

    public boolean getCurrentState(String url) {
        return map.get(url).isDownLoading();
    }

    /**
     * isExist checks the info's own owner id, while queryData uses the manager's userId. For a
     * stored row, the stored copy is mapped only if the url has no entry yet, so a running task's
     * object is not replaced.
     */
    public void addTask(FileInfo info) {
        if (!helper.isExist(info)) {
            helper.insertData(info);
            map.put(info.getUrl(), info);
        } else {
            FileInfo fileInfo = helper.queryData(userId, info.getUrl());
            if (!map.containsKey(info.getUrl())) {
                map.put(info.getUrl(), fileInfo);
            }
        }
    }
}
