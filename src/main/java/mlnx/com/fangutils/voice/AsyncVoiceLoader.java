/*
 * Keeps one shared loader that downloads voice files into a disk LRU cache and reports each result
 * through VoiceLoadState callbacks. The first getinstance call builds it with that call's context,
 * a thread pool and a cache opened under a "voice" directory. Later calls return the same instance
 * and ignore their context. loadVoice flags URLs ending in "alioss" on the option, starts a
 * VoiceWorkerTask on the pool and records it so cancellAllTask can reach it. The clear, flush and
 * close methods lock the instance while touching diskCache. Clearing reopens an empty cache; close
 * leaves diskCache null.
 */
package mlnx.com.fangutils.voice;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.bitmap.cache.DiskLruCache;
import mlnx.com.fangutils.bitmap.cache.FileNameGenerator;
import mlnx.com.fangutils.bitmap.cache.MD5FileNameGenerator;

public class AsyncVoiceLoader {

	private Executor executor;

    /**
     * 工作栈
     */
    public List<VoiceWorkerTask> workerTasks;

    /**
     * 音频文件缓存的DiskLruCache，实际开发中，我们通常会使用DiskLruCache来对图片进行缓存来达到更加高效，
     * 高质量的体验。
     */
    public DiskLruCache diskCache = null;

    /**
     * 上下文对象
     */
    protected Context context;

    /**
     * FileNameGenerator对象，在生成缓存文件的时候，我们通常使用网络图片的URL做为文件名，
     * 但网络图片的URL中一般都带有一些特殊字符串，而且这些特殊字符串是不能直接作为文件名的。 所以通常我们会借助一个生成器将一个网络图片的URL转换为合法的文件名
     */
    public FileNameGenerator fileNameGenerator;

    private static AsyncVoiceLoader asyncVoiceLoader = null;

    /**
     * 初始化对象
     */
    private AsyncVoiceLoader(Context context) {
        this.context = context;
        // 初始化线程池
		executor = new ThreadPoolExecutor(3, 50, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        this.workerTasks = new ArrayList<>();
        // initDiskCache reads context, so context must be assigned before this call.
        this.initDiskCache();
        this.fileNameGenerator = new MD5FileNameGenerator();
    }

    /**
     * Synchronized so concurrent first calls cannot build two loaders; only the first caller's
     * context is kept.
     */
    public synchronized static AsyncVoiceLoader getinstance(Context context) {
        if (asyncVoiceLoader == null) {
            asyncVoiceLoader = new AsyncVoiceLoader(context);
        }
        return asyncVoiceLoader;
    }

    /**
     * 初始化磁盘缓存对象
     */
    private void initDiskCache() {
        try {
            File cacheDir = getDiskCacheDir(context, "voice");
            LogUtils.d("cacheDir.exists() = " + cacheDir.exists());
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // Opens the cache with the app version, one value per entry and a 50 * 1024 * 1024 =
            // 52,428,800 byte limit; if opening throws, diskCache stays null.
            diskCache = DiskLruCache.open(cacheDir, getAppVersion(context), 1,
                    50 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载音频
     */
    public void loadVoice(VoiceLoadState state, String voiceUrl,
            VoiceLoadOption voiceLoadOption) {

        // 判断url是否为空
        if (voiceUrl == null) {
            // A null URL fails at once on the caller's thread, without a preceding loading()
            // callback and without starting a task.
            state.loadFail();
        } else {// 如果音频的url不为空。
            // 加载音频的任务对象
            LogUtils.i(voiceUrl + " " + voiceUrl.endsWith("alioss"));
            // The flag is only ever set here, never cleared, so an option object reused for a
            // later plain URL stays marked.
            if (voiceUrl.endsWith("alioss")) { // aliyun的文件，注意结尾一定要alioss添加标记
                voiceLoadOption.setAliOssFile(true);
            }
            VoiceWorkerTask voiceWorkerTask = new VoiceWorkerTask(this,
                    voiceLoadOption, state);
			// executeOnExecutor runs onPreExecute, and so loading(), on the calling thread before
			// the work is queued.
			voiceWorkerTask.executeOnExecutor(executor, voiceUrl);
            // Nothing in this class removes finished tasks, so the list grows with each load and
            // cancellAllTask also visits completed ones.
            workerTasks.add(voiceWorkerTask);
        }
    }

    /**
     * 获取缓存目录
     */
    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // External cache is used when storage is mounted or not removable, otherwise internal
        // cache; VoiceWorkerTask applies the same rule to build result paths.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        LogUtils.d(cachePath + File.separator + uniqueName);
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * 获取版本号
     */
    private int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // A lookup failure falls through to version 1.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        clearDiskCache();
    }

    /**
     * 清除硬盘缓存
     */
    public void clearDiskCache() {
        synchronized (this) {
            // Only an open cache is deleted; any failure is logged, and diskCache is dropped
            // either way.
            if (this.diskCache != null && !this.diskCache.isClosed()) {
                try {
                    this.diskCache.delete();
                    this.diskCache.close();
                } catch (Throwable e) {
                    LogUtils.e(e.getMessage(), e);
                }
                this.diskCache = null;
            }
        }
        // Runs outside the lock and even when diskCache was already null, so clearing also retries
        // a cache that failed to open.
        this.initDiskCache();
    }

    /**
     * 将缓存记录同步到journal文件中
     */
    public void flushDiskCache() {
        synchronized (this) {
            // Flush errors are logged rather than thrown.
            if (this.diskCache != null) {
                try {
                    this.diskCache.flush();
                } catch (Throwable e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * 关闭硬盘缓存
     */
    public void close() {
        synchronized (this) {
            if (this.diskCache != null) {
                try {
                    // A cache already closed, for example by clearDiskCache, is only dropped, not
                    // closed again.
                    if (!this.diskCache.isClosed()) {
                        this.diskCache.close();
                    }
                } catch (Throwable e) {
                    LogUtils.e(e.getMessage(), e);
                }
                this.diskCache = null;
            }
        }
    }

    /**
     * 取消所有任务
     */
    public void cancellAllTask() {
        // cancel(false) lets a running download finish, but a cancelled AsyncTask skips
        // onPostExecute, so neither loadFail nor loadSucess fires for it.
        for (VoiceWorkerTask task : workerTasks)
            task.cancel(false);
    }
}
