/*
 * Loads one image on a background thread, either from a local file or from the loader's disk
 * cache, downloading into the cache on a miss, and decodes it at the option's hoped width and
 * height. As an AsyncTask it shows the loading image first. Then, on the main thread, it shows the
 * result or fail image if the view's tag still matches the URL, fills views parked for the same
 * URL, stores successes in the loader's memory cache and calls the LoaderLister. asyncLoadBitmap
 * repeats the loading directly on the loader's executor without a view and only posts the result
 * to the listener. Both paths share downloadUrlToStream.
 */
package mlnx.com.fangutils.bitmap.core;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.aliyun.oss.AliOssApp;
import mlnx.com.fangutils.bitmap.BitmapUtils;
import mlnx.com.fangutils.bitmap.ImageLoadOption;
import mlnx.com.fangutils.bitmap.cache.DiskLruCache;
import mlnx.com.fangutils.http.HttpUtils;

public class BitmapWorkerTask extends AsyncTask<String,Integer,Bitmap> {

    /**
     * Bound to the main looper so asyncLoadBitmap can deliver results on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private AsyncImageLoader imageLoader;

    /**
     * Target view; null for asyncLoadBitmap requests.
     */
    private ImageView tempImageView;

    private ImageLoadOption imageLoadOption;

    /**
     * Set by setImageUrl for asyncLoadBitmap, or from the execute argument in doInBackground.
     */
    private String imageUrl;

    /**
     * True when no editor could be obtained for this key; onPostExecute then parks the view
     * instead of showing a result.
     */
    private boolean isNotVisible;

    public BitmapWorkerTask(AsyncImageLoader imageLoader,ImageView tempImageView,ImageLoadOption imageLoadOption){
        this.imageLoader = imageLoader;
        this.tempImageView = tempImageView;
        this.imageLoadOption = imageLoadOption;
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground.
        if (imageLoadOption != null && imageLoadOption.getLoadIngImage() != null){
            if (tempImageView!=null){
                tempImageView.setImageBitmap(imageLoadOption.getLoadIngImage());
            }
        }
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        // Only the first argument is used.
        imageUrl = strings[0];
        FileInputStream inputStream;
        Bitmap bitmap = null;
        if (imageUrl != null){
            if (imageLoadOption.isLocalFile()){
                try {
                    inputStream = new FileInputStream(new File(imageUrl));
                    // Decodes from the open file's descriptor, then closes the stream; on an
                    // exception bitmap stays null.
                    bitmap = BitmapUtils.decodeSampledBitmapFromDescriptor(inputStream.getFD(),imageLoadOption.getHopeWidth(),imageLoadOption.getHopeHeigh(),null);
                    inputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {
                try {
                    // The disk key comes from the URL alone, so different options share one
                    // downloaded file but decode it at their own sizes.
                    String key = imageLoader.fileNameGenerator.generate(imageUrl);
                    DiskLruCache.Snapshot snapshot = imageLoader.diskCache.get(key);
                    if (snapshot == null){
                        DiskLruCache.Editor editor = imageLoader.diskCache.edit(key);
                        if (editor == null){
                            //同一个key正在被其他任务写入，等待其完成后再显示
                            isNotVisible = true;
                            return null;
                        }
                        OutputStream outputStream = editor.newOutputStream(0);
                        // Writes the body straight into value index 0, the single value per key.
                        boolean downloaded = downloadUrlToStream(imageUrl,imageLoadOption.isAliOssFile(),outputStream);
                        outputStream.close();
                        // Commit only when the download succeeded, otherwise abort; the snapshot
                        // is then fetched again so the file is read back through the cache.
                        if (downloaded){
                            editor.commit();
                        }else {
                            editor.abort();
                        }
                        imageLoader.diskCache.flush();
                        snapshot = imageLoader.diskCache.get(key);
                    }
                    if (snapshot != null){
                        // The cast is needed because getFD exists on FileInputStream, not
                        // InputStream.
                        inputStream = (FileInputStream) snapshot.getInputStream(0);
                        bitmap = BitmapUtils.decodeSampledBitmapFromDescriptor(inputStream.getFD(),imageLoadOption.getHopeWidth(),imageLoadOption.getHopeHeigh(),null);
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        // The view is parked so a task finishing the same URL fills it; no fail image is shown
        // here.
        if (isNotVisible){
            LogUtils.e("图片正在加载:"+imageUrl);
            imageLoader.addWaitLoadImageView(tempImageView);
            imageLoader.workerTasks.remove(this);
            return;
        }

        // On failure the fail image is shown and passed to the listener; only real results enter
        // the memory cache.
        if (bitmap == null){
            LogUtils.e("加载失败:"+imageUrl);
            bitmap = imageLoadOption.getFailLoadImage();
        }else {
            LogUtils.e("加载成功:"+imageUrl);
            // Same key shape as the lookup in AsyncImageLoader.loadBitmaps.
            imageLoader.addBitmapToMemeryCache(imageUrl+imageLoadOption.toString(),bitmap);
        }

        // A recycled view may have been retagged with another URL; it is only updated while its
        // tag still equals this one.
        if (tempImageView.getTag() != null && imageUrl.equals(tempImageView.getTag())){
            tempImageView.setImageBitmap(bitmap);
        }

        List<ImageView> waitLoadImageViews = imageLoader.getWaitLoadImageViews();
        // Matches are collected and removed after the loop, since removing during a for-each over
        // an ArrayList throws ConcurrentModificationException.
        List<ImageView> temp = new ArrayList<>();
        for (ImageView imageView : waitLoadImageViews){
            // Each waiting view tagged with this URL gets the same result, including a fail image.
            if (imageView.getTag() != null && imageUrl.equals(imageView.getTag())){
                imageView.setImageBitmap(bitmap);
                temp.add(imageView);
            }
        }
        waitLoadImageViews.removeAll(temp);
        LogUtils.e("等待加载imageview数量：" + waitLoadImageViews.size());

        if (imageLoadOption.getLoaderLister() != null){
            imageLoadOption.getLoaderLister().loader(bitmap);
        }

        // Removed last, so the task stays reachable by cancellAllTask until it is done.
        imageLoader.workerTasks.remove(this);

    }

    /**
     * setImageUrl must be called first, as imageUrl is read on the pool thread.
     */
    public void asyncLoadBitmap(){
        imageLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                FileInputStream inputStream;
                Bitmap bitmap = null;
                if (imageUrl != null){
                    if (imageLoadOption.isLocalFile()){
                        try {
                            inputStream = new FileInputStream(new File(imageUrl));
                            bitmap = BitmapUtils.decodeSampledBitmapFromDescriptor(inputStream.getFD(),imageLoadOption.getHopeWidth(),imageLoadOption.getHopeHeigh(),null);
                            inputStream.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            String key = imageLoader.fileNameGenerator.generate(imageUrl);
                            DiskLruCache.Snapshot snapshot = imageLoader.diskCache.get(key);
                            if (snapshot == null){
                                DiskLruCache.Editor editor = imageLoader.diskCache.edit(key);
                                // Unlike doInBackground, a null editor is not waited on; the code
                                // still flushes and re-reads, so the listener may get null.
                                if (editor != null) {
                                    OutputStream outputStream = editor.newOutputStream(0);
                                    boolean downloaded = downloadUrlToStream(imageUrl,imageLoadOption.isAliOssFile(),outputStream);
                                    outputStream.close();
                                    if (downloaded){
                                        editor.commit();
                                    }else {
                                        editor.abort();
                                    }
                                }
                                imageLoader.diskCache.flush();
                                snapshot = imageLoader.diskCache.get(key);
                            }
                            if (snapshot != null){
                                inputStream = (FileInputStream) snapshot.getInputStream(0);
                                bitmap = BitmapUtils.decodeSampledBitmapFromDescriptor(inputStream.getFD(),imageLoadOption.getHopeWidth(),imageLoadOption.getHopeHeigh(),null);
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Copied to a final local so the posted Runnable can capture it.
                final Bitmap finalBitmap = bitmap;
                // The listener runs on the main thread; nothing is put in the memory cache or on a
                // view here.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (imageLoadOption.getLoaderLister() != null){
                            imageLoadOption.getLoaderLister().loader(finalBitmap);
                        }
                    }
                });
            }
        });
    }

    private boolean downloadUrlToStream(String urlString, boolean isAliOssFile,OutputStream outputStream) {
        InputStream in = null;
        try {
            // OSS files go through the shared OSS client, others through the HTTP client.
            if (isAliOssFile){
                in = AliOssApp.getInstance().getAliOssUtils().get(urlString);
            }else {
                in = HttpUtils.get().url(urlString).buildOkhttp().downLoad();
            }
            LogUtils.d("downloadUrlToStream:"+urlString);
            // No stream counts as a failed download.
            if (in == null){
                return false;
            }
            // Copies in 2048-byte chunks until read returns -1, e.g. a 5000-byte body takes writes
            // of 2048, 2048 and 904 when each read fills the buffer.
            byte[] b = new byte[2048];
            int len;
            while ((len = in.read(b)) != -1){
                outputStream.write(b,0,len);
            }
            in.close();
            return true;
        }catch (ClientException e){
            e.printStackTrace();
            return false;
        }catch ( ServiceException e){
            // Service errors log the request id, error code, host id and raw message.
            LogUtils.e("RequestId", e.getRequestId());
            LogUtils.e("ErrorCode", e.getErrorCode());
            LogUtils.e("HostId", e.getHostId());
            LogUtils.e("RawMessage", e.getRawMessage());
            return false;
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.e("图片下载失败");
            return false;
        }finally {
            // Closes the stream on every exit path; on success it was already closed above.
            if (in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
