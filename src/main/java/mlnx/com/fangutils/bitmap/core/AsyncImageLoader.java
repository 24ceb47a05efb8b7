/*
 * Keeps a single shared image loader that holds a memory cache, a 10 MB disk cache and a thread
 * pool, and hands each request to a BitmapWorkerTask. The view-based load checks the memory cache
 * under the key url plus option.toString(). On a miss it starts a task on the pool and records it
 * in workerTasks. The task later reads or fills diskCache through fileNameGenerator and stores its
 * result back in memory. Views whose URL another task is already writing wait in a shared list
 * that finishing tasks drain, and the clear, flush and close methods synchronize on the instance
 * around diskCache.
 */
package mlnx.com.fangutils.bitmap.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.bitmap.ImageLoadOption;
import mlnx.com.fangutils.bitmap.cache.DiskLruCache;
import mlnx.com.fangutils.bitmap.cache.FileNameGenerator;
import mlnx.com.fangutils.bitmap.cache.LruMemoryCache;
import mlnx.com.fangutils.bitmap.cache.MD5FileNameGenerator;
import mlnx.com.fangutils.bitmap.cache.MemeryCache;

public class AsyncImageLoader {

    /**
     * Singleton instance, created on the first getinstance call.
     */
    private static AsyncImageLoader asyncImageLoader = null;

    /**
     * Context of the first caller; used for the cache directory and the package version.
     */
    private Context context;

    /**
     * Read directly by BitmapWorkerTask; null after close, or when opening failed, until
     * initDiskCache runs again.
     */
    public DiskLruCache diskCache = null;

    private Executor executor;

    private MemeryCache<String,Bitmap> memeryCache;

    /**
     * Turns a URL into the disk cache key; BitmapWorkerTask calls it directly.
     */
    public FileNameGenerator fileNameGenerator;

    /**
     * Views waiting for a URL another task is already writing to disk; drained in
     * BitmapWorkerTask.onPostExecute.
     */
    private List<ImageView> waitLoadImageViews;

    /**
     * Tasks started by the view-based load, removed in their onPostExecute; cancellAllTask walks
     * this list.
     */
    public List<BitmapWorkerTask> workerTasks;

    /**
     * 构造方法，需要上下文，否则后面不好获取界面控件和资源。
     * 创建缓存，这里是LruCache缓存
     * 创建Diskache缓存
     * @param context 上下文
     */
    private AsyncImageLoader(Context context){
        this.context = context;
        long maxMemeory = Runtime.getRuntime().maxMemory();
        // One eighth of the heap limit, e.g. a maxMemory of 268435456 gives 33554432.
        int cacheMemerySize = (int) (maxMemeory/8);

        memeryCache = new LruMemoryCache(cacheMemerySize);

        // With an unbounded LinkedBlockingQueue the pool never grows past its three core threads;
        // extra tasks queue instead, so the maximum of 50 and the zero keep-alive have no effect.
        executor = new ThreadPoolExecutor(3,50,0, TimeUnit.MILLISECONDS,new LinkedBlockingQueue<Runnable>());

        workerTasks = new ArrayList<>();

        // Must run after context is set, since the cache directory and version come from it.
        initDiskCache();

        fileNameGenerator = new MD5FileNameGenerator();

        waitLoadImageViews = new ArrayList<ImageView>();
    }

    /**
     * 单例模式，外部调用方法
     * @param context 上下文
     * @return 返回AsyncImageLoader对象，来使用对外方法
     */
    public static synchronized AsyncImageLoader getinstance(Context context){
        // Only the first context is kept; later calls return the existing instance whatever
        // context they pass.
        if (asyncImageLoader == null){
            asyncImageLoader = new AsyncImageLoader(context);
        }
        return asyncImageLoader;
    }

    /**
     * 创建磁盘缓存文件
     */
    private void initDiskCache(){
        try {
            File diskCache = getDiskCacheDir(this.context,"bitmap");

            LogUtils.i("cacheDir.exists() = " + diskCache.exists());
            if (!diskCache.exists()){
                diskCache.mkdirs();
            }

            // Version comes from the app's versionCode, one value per key (read as index 0 by the
            // tasks), and a size limit of 10*1024*1024 = 10485760 bytes. An IOException leaves
            // diskCache unchanged and is only printed.
            this.diskCache = DiskLruCache.open(diskCache,getAppVersion(context),1,10*1024*1024);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回使用的线程池
     * @return 线程池
     */
    public Executor getExecutor(){
        return executor;
    }

    /**
     * 加载url对应的图片到对应的imageview控件中。
     * @param imageView 需要显示图片的控件
     * @param url 图片资源的地址
     * @param option 加载的选项，其中ingimage,failimage能够改变imageview的显示
     */
    public void loadBitmaps(ImageView imageView,String url, ImageLoadOption option){
        // Delegates with no parent view; the four-argument overload never reads the parent
        // argument.
        loadBitmaps(null,imageView,url,option);
    }

    /**
     * 加载url对应的图片，结果通过option中的LoaderLister回调。
     * @param url 图片资源的地址
     * @param option 加载的选项
     */
    public void loadBitmaps(String url,ImageLoadOption option){

        // A URL ending in alioss is fetched through the OSS client rather than plain HTTP.
        if (url.endsWith("alioss")){
            option.setAliOssFile(true);
        }

        // Anything not starting with http and not OSS is read as a file path, e.g. /sdcard/a.jpg
        // is local, while a string starting with http or ending with alioss is downloaded.
        if (!url.startsWith("http") && !option.isAliOssFile()){
            option.setIsLocalFile(true);
        }else {
            option.setIsLocalFile(false);
        }
        // No view is passed and the task is not added to workerTasks, so the result reaches only
        // the option's LoaderLister, posted to the main thread.
        BitmapWorkerTask workerTask = new BitmapWorkerTask(this,null,option);
        workerTask.setImageUrl(url);
        //执行异步任务
        workerTask.asyncLoadBitmap();
    }

    /**
     * 加载图片到imageview控件中。
     * 先判断内存缓存中是否含有需要的图片，如果没有，在判断磁盘缓存中是否有需要的图片，如果也没有，就加载本地或者http图片。
     * 判断磁盘缓存中没有图片，会自动创建文件，存储图片，并创建缓存。
     * @param imageView 需要显示图片的控件
     * @param url 图片资源的地址
     * @param option 加载的选项，其中ingimage,failimage能够改变imageview的显示
     */
    @Deprecated
    public void loadBitmaps(View parent,ImageView imageView, final String url, final ImageLoadOption option){
        if (url == null){
            // A null URL shows the fail image when one is configured.
            if (option!=null && option.getFailLoadImage() != null){
                if (imageView!=null){
                    imageView.setImageBitmap(option.getFailLoadImage());
                }
            }
            return;
        }
        //先从caches中找图片
        imageView.setTag(url);
        // The tag set just above lets a finishing task check the view still wants this URL; the
        // cache key joins URL and option text, so one URL loaded with different options is cached
        // separately.
        Bitmap memoryCacheBitmap = getBitmap(url+option.toString());
        if (memoryCacheBitmap != null && imageView != null){
            imageView.setImageBitmap(memoryCacheBitmap);
        }else {
            //直接到存储卡中找图片，或者到网络中下载图片
            if (url.endsWith("alioss")){
                option.setAliOssFile(true);
            }

            if (!url.startsWith("http") && !option.isAliOssFile()){
                option.setIsLocalFile(true);
            }else {
                option.setIsLocalFile(false);
            }
            BitmapWorkerTask workerTask = new BitmapWorkerTask(this,imageView,option);
            // executeOnExecutor runs onPreExecute on this thread to show the loading image, then
            // doInBackground on the shared pool.
            workerTask.executeOnExecutor(executor,url);
            // Tracked so cancellAllTask can reach it; onPostExecute removes it.
            workerTasks.add(workerTask);
        }
    }

    /**
     * 添加要被加载图片的控件
     * @param imageView
     */
    public void addWaitLoadImageView(ImageView imageView){
        // Removing first keeps each view in the list once and moves it to the end.
        waitLoadImageViews.remove(imageView);
        waitLoadImageViews.add(imageView);
    }

    /**
     * 返回被没加载imageview的LIST
     * @return
     */
    public List<ImageView> getWaitLoadImageViews(){
        // The live list, not a copy; BitmapWorkerTask removes served views from it.
        return waitLoadImageViews;
    }

    /**
     * 将url对应的图片放到LruCache中
     * @param url
     * @param bitmap
     */
    public void addBitmapToMemeryCache(String url,Bitmap bitmap){
        // Callers use the key url plus option.toString(), the same key the view-based load looks
        // up.
        memeryCache.put(url,bitmap);
    }

    /**
     * 获取url对应的图片
     * @param url
     * @return
     */
    public Bitmap getBitmap(String url){
        return memeryCache.get(url);
    }

    private File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // Uses the external cache when storage is mounted or built in, otherwise the internal
        // cache dir; the result is that path plus /bitmap.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    private int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to 1 when the package cannot be found.
        return 1;
    }

    /**
     * 设置内存缓存的大小
     * @param maxSize
     */
    public void setMemoryCacheSize(int maxSize) {
        if (memeryCache != null) {
            memeryCache.setMaxSize(maxSize);
        }
    }

    /**
     * 清除缓存
     */
    public void clearCache(){
        // Memory first, then disk, which is reopened afterwards.
        clearMemoryCache();
        clearDiskCache();
    }

    /**
     * 清除内存中的缓存
     */
    public void clearMemoryCache(){
        if (memeryCache != null){
            memeryCache.clearMemeryCache();
        }
    }

    /**
     * 清除本地中的缓存
     */
    public void clearDiskCache(){
        synchronized (this){
            if (diskCache != null && !diskCache.isClosed()){
                try {
                    // Delete then close; any Throwable is only logged and the field is still set
                    // to null.
                    diskCache.delete();
                    diskCache.close();
                } catch (Throwable e){
                    LogUtils.e(e.getMessage(), e);
                }
                diskCache = null;
            }
        }
        // Reopens a cache in the same directory, outside the lock, so later tasks find a disk
        // cache again.
        initDiskCache();
    }

    /**
     * 刷新一下磁盘缓存，
     * 实时的将缓存写入本地，防止数据丢失等错误
     */
    public void flushDiskCache() {
        synchronized (this){
            if (diskCache != null){
                try {
                    // Failures are only logged.
                    diskCache.flush();
                } catch (Throwable e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Closes the disk cache and sets it to null; it stays null until clearDiskCache reopens it.
     */
    public void close(){
        synchronized (this){
            if (diskCache != null){
                try {
                    if (!diskCache.isClosed()){
                        diskCache.close();
                    }
                }catch (Throwable e){
                    LogUtils.e(e.getMessage(),e);
                }
                diskCache = null;
            }
        }
    }

    /**
     * cancel(false) lets running work finish without interrupting it; only tasks in workerTasks
     * are reached, not those from the URL-only load.
     */
    public void cancellAllTask(){
        for (BitmapWorkerTask task:workerTasks){
            task.cancel(false);
        }
    }
}
