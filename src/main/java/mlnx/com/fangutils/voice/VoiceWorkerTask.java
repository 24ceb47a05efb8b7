/*
 * Downloads one voice URL into the loader's disk cache on a background thread and hands a local
 * path to the VoiceLoadState callbacks. doInBackground builds a key from the loader's file name
 * generator plus ".amr". On a cache hit it uses the entry as is. On a miss it writes a download
 * into a new entry, committing only when the copy finished. The returned path joins the same cache
 * directory rule the loader uses with that key. On the main thread, a null result becomes loadFail
 * and a path becomes loadSucess.
 */
package mlnx.com.fangutils.voice;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.aliyun.oss.AliOssApp;
import mlnx.com.fangutils.bitmap.cache.DiskLruCache;
import mlnx.com.fangutils.http.HttpUtils;

public class VoiceWorkerTask extends AsyncTask<String, Integer, String> {

	/**
	 * 异步加载器
	 */
	private AsyncVoiceLoader voiceLoader;

	/**
	 * 音频加载配置对象
	 */
	private VoiceLoadOption voiceLoadOption;

	/**
	 * 音频状态回调对象
	 */
	private VoiceLoadState voiceLoadState;

	/**
	 * 构造对象
	 */
	public VoiceWorkerTask(AsyncVoiceLoader voiceLoader,
			VoiceLoadOption voiceLoadOption,
			VoiceLoadState voiceLoadState) {
		this.voiceLoader = voiceLoader;
		this.voiceLoadOption = voiceLoadOption;
		this.voiceLoadState = voiceLoadState;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the thread that called executeOnExecutor, before any background work.
		voiceLoadState.loading();
	}

	@Override
	protected String doInBackground(String... params) {
		// Only the first parameter is read.
		final String voiceUrl = params[0];
		DiskLruCache.Snapshot snapShot = null;
		String diskCacheKey = null;
		String voiceFilePath = null;
		try {
			if (voiceUrl == null) {
				LogUtils.e("voiceUrl == null");
			} else {
				// 生成音频URL对应的key
				diskCacheKey = voiceLoader.fileNameGenerator.generate(voiceUrl)
						+ ".amr";
				// 查找key对应的缓存
				snapShot = voiceLoader.diskCache.get(diskCacheKey);
				if (snapShot == null) {
					LogUtils.d("语音文件下载");
					// 如果没有找到对应的缓存，则准备从网络上请求数据，并写入到缓存中，第一次经过，缓存不存在的情况
					DiskLruCache.Editor editor = voiceLoader.diskCache
							.edit(diskCacheKey);
					// edit can return null, for example while another editor holds this key; the
					// download is then skipped and the second lookup decides the result.
					if (editor != null) {
						OutputStream outputStream = editor.newOutputStream(0);
						boolean downloaded = downloadUrlToStream(voiceUrl,
								voiceLoadOption.isAliOssFile(), outputStream);
						// The stream is closed before commit or abort so everything written is on
						// disk first.
						outputStream.close();
						if (downloaded) {
							// Aborting discards a partial file, so a failed download never becomes
							// a cached entry.
							editor.commit();
						} else {
							editor.abort();
						}
					}
					// 缓存被写入后，再次查找key对应的缓存
					snapShot = voiceLoader.diskCache.get(diskCacheKey);
				} else {
					LogUtils.d("语音文件已经在本地");
				}
				// The snapshot only proves the entry exists; the path is built separately.
				if (snapShot != null) {// 音频文件缓存存在
					// For a key "abc.amr" this gives "<cache dir>/voice/abc.amr".
					voiceFilePath = getDiskCacheDir(voiceLoader.context,
							"voice") + File.separator + diskCacheKey;
					LogUtils.d("VoiceWorkerTask doInBackground return path:"
							+ voiceFilePath);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closed in finally so the snapshot is released whether the lookup succeeded or an
			// IOException was thrown.
			if (snapShot != null) {
				snapShot.close();
			}
		}
		// Null when the URL was null, an IOException occurred, or no entry exists after the
		// download attempt.
		return voiceFilePath;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (result == null) {
			voiceLoadState.loadFail();
		} else {
			voiceLoadState.loadSucess(result);
		}
	}

	/**
	 * 获取缓存目录
	 */
	private String getDiskCacheDir(Context context, String uniqueName) {
		String cachePath;
		// Same rule as AsyncVoiceLoader.getDiskCacheDir, so both agree on the cache location.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			cachePath = context.getExternalCacheDir().getPath();
		} else {
			cachePath = context.getCacheDir().getPath();
		}
		return cachePath + File.separator + uniqueName;
	}

	/**
	 * 如果没有在diskCache里找到对应的缓存数据，就去请求网络下载
	 * 
	 * @param isAliFile
	 *            阿里云文件
	 */
	private boolean downloadUrlToStream(String urlString, boolean isAliFile,
			OutputStream outputStream) {
		try {
			InputStream inputStream = null;
			// OSS files go through the shared OSS client with the URL string; others through an
			// HTTP GET.
			if (isAliFile) {
				inputStream = AliOssApp.getInstance().getAliOssUtils()
						.get(urlString);
			} else {
				inputStream = HttpUtils.get().url(urlString).buildOkhttp()
						.downLoad();
			}

			if (inputStream == null) {
				return false;
			} else {
				// Copies in 2048-byte chunks; a 5000-byte file is written as 2048, 2048 and 904
				// bytes.
				int buf_len = 2048;
				int l = 0;
				byte[] buff = new byte[buf_len];
				try {
					while ((l = inputStream.read(buff)) != -1) {
						outputStream.write(buff, 0, l);
					}
				} finally {
					// The input is closed even if a write fails; the output stream belongs to the
					// caller and is closed there.
					inputStream.close();
				}
			}
		} catch (final ClientException e) {
			// Any failure returns false so the caller aborts the cache edit.
			e.printStackTrace();
			return false;
		} catch (ServiceException e) {
			// 服务异常
			LogUtils.e(e.getRequestId() + "");
			// Logs the OSS service error fields one per line.
			LogUtils.e(e.getErrorCode() + "");
			LogUtils.e(e.getHostId() + "");
			LogUtils.e(e.getRawMessage() + "");
			return false;
		} catch (Exception e) {
			// Catches everything else, including write failures from the copy loop.
			e.printStackTrace();
			LogUtils.e("图片下载失败");
			return false;
		}
		// Reached only after the whole stream was copied.
		return true;
	}
}
