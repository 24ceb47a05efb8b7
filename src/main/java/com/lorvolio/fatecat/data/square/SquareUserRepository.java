/*
 * Process-wide entry point that callers use instead of the two sources. Article, remote search and
 * comment calls go to SquareRemoteDataSource, and stored search keys go to SquareLocalDataSource.
 * The search index and the stored key list are cached in memory with a timestamp and served again
 * while they are younger than RefreshTimeConfig.refreshAppSettingTime. init must run before any
 * data call, because both sources start out null.
 */
package com.lorvolio.fatecat.data.square;

import com.lorvolio.fatecat.config.RefreshTimeConfig;
import com.lorvolio.fatecat.data.ClearAll;
import com.lorvolio.fatecat.data.entity.ArticleComment;
import com.lorvolio.fatecat.data.entity.SearchIndex;
import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.data.entity.SearchTime;
import com.lorvolio.fatecat.data.entity.SquareHome;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

public class SquareUserRepository implements SquareDataSource, ClearAll {

	/**
	 * Created lazily in getInstance with double-checked locking on the class.
	 */
	private static SquareUserRepository instance;
	private SquareLocalDataSource squareLocalDataSource;
	private SquareRemoteDataSource squareRemoteDataSource;
	/**
	 * Last index received from the server and reused by getSearchKey; it is set only by a
	 * successful refresh.
	 */
	private SearchIndex searchIndexCache;
	/**
	 * One list instance is handed to callers by both getLocalSearchKey and refreshLocalSearchKey.
	 * A later refresh clears and refills this same list, so callers that still hold it see the
	 * change.
	 */
	private List<SearchKey>searchKeysCache=new ArrayList<>();
	private long refreshSearchIndexTime;
	private long refreshSearchKeyTime;

	public static SquareUserRepository getInstance() {
		if (instance == null) {
			synchronized (SquareUserRepository.class) {
				if (instance == null) {
					instance = new SquareUserRepository();
				}
			}
		}
		return instance;
	}

	/**
	 * Replaces both sources without touching the caches, so data cached through earlier sources
	 * stays until it expires.
	 */
	public void init(SquareLocalDataSource squareLocalDataSource, SquareRemoteDataSource squareRemoteDataSource) {
		this.squareLocalDataSource = squareLocalDataSource;
		this.squareRemoteDataSource = squareRemoteDataSource;
	}

	@Override
	public void getSquareArticle(int page, int pageSize, String tags, Callback.CommonCallback<SquareHome> callback) {
		// Articles are not cached, so every get goes to the server.
		refreshSquareArticle(page,pageSize,tags,callback);
	}

	@Override
	public void refreshSquareArticle(int page, int pageSize, String tags, Callback.CommonCallback<SquareHome> callback) {
		squareRemoteDataSource.refreshSquareArticle(page,pageSize,tags,callback);
	}

	@Override
	public void loadMoreSquareArticle(int page, int pageSize, String tags, Callback.CommonCallback<SquareHome> callback) {

	}

	@Override
	public boolean isLoadAllSquareArticle() {
		return false;
	}

	@Override
	public void getSearchKey(Callback.CommonCallback<SearchIndex> callback) {
		// Both conditions are needed: with no index yet, or one older than the window, the call
		// falls through to a network refresh. Example: with a window of W ms, an index fetched W-1
		// ms ago is returned directly, and one fetched W ms ago is fetched again.
		if(searchIndexCache!=null&&System.currentTimeMillis()-refreshSearchIndexTime<RefreshTimeConfig.refreshAppSettingTime){
			callback.onSuccess(searchIndexCache);
		}else{
			refreshSearchKey(callback);
		}
	}

	@Override
	public void refreshSearchKey(final Callback.CommonCallback<SearchIndex> callback) {
		squareRemoteDataSource.refreshSearchKey(new Callback.CommonCallback<SearchIndex>() {
			@Override
			public void onSuccess(SearchIndex searchIndex) {
				// Timestamp and cache change only on success; a failed refresh keeps the old
				// entry, so an expired cache still misses on the next get.
				refreshSearchIndexTime=System.currentTimeMillis();
				searchIndexCache=searchIndex;
				callback.onSuccess(searchIndexCache);
			}

			@Override
			public void onError(Throwable throwable, String code, String msg) {
				callback.onError(throwable,code,msg);
			}
		});
	}

	@Override
	public void getSearchTime(String key, Callback.CommonCallback<List<SearchTime>> callback) {
		squareRemoteDataSource.getSearchTime(key,callback);
	}

	@Override
	public void insertLocalSearchKey(SearchKey key, Callback.CommonCallback<String> callback) {
		squareLocalDataSource.insertLocalSearchKey(key,callback);
	}

	@Override
	public void getLocalSearchKey(Callback.CommonCallback<List<SearchKey>> callback) {
		// An empty cache always triggers a reload, because the local source reports an empty table
		// as an error and the cache is never filled with zero keys.
		if(searchKeysCache.size()>0&&System.currentTimeMillis()-refreshSearchKeyTime<RefreshTimeConfig.refreshAppSettingTime){
			callback.onSuccess(searchKeysCache);
		}else{
			refreshLocalSearchKey(callback);
		}
	}

	@Override
	public void refreshLocalSearchKey(final Callback.CommonCallback<List<SearchKey>> callback) {
		squareLocalDataSource.refreshLocalSearchKey(new Callback.CommonCallback<List<SearchKey>>() {
			@Override
			public void onSuccess(List<SearchKey> searchKeys) {
				refreshSearchKeyTime=RefreshTimeConfig.refreshAppSettingTime;
				searchKeysCache.clear();
				searchKeysCache.addAll(searchKeys);
				callback.onSuccess(searchKeysCache);
			}

			@Override
			public void onError(Throwable throwable, String code, String msg) {
				callback.onError(throwable,code,msg);
			}
		});
	}

	@Override
	public void delAllLocalSearchKey(final Callback.CommonCallback<String> callback) {
		squareLocalDataSource.delAllLocalSearchKey(new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				// Zeroing the timestamp makes the elapsed time equal to the current epoch
				// milliseconds, so the next getLocalSearchKey reloads from the database unless the
				// window is at least that large.
				refreshSearchKeyTime=0;
				callback.onSuccess(s);
			}

			@Override
			public void onError(Throwable throwable, String code, String msg) {
				callback.onError(throwable,code,msg);
			}
		});
	}

	@Override
	public void subComment(String postId, String content, Callback.CommonCallback<String> callback) {
		squareRemoteDataSource.subComment(postId,content,callback);
	}

	@Override
	public void getComments(String postId, Callback.CommonCallback<ArticleComment> callback) {
		squareRemoteDataSource.getComments(postId,callback);
	}

	@Override
	public void clearAll() {

	}

}
