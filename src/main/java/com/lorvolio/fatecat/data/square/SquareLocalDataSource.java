/*
 * Keeps the user's search keys in the app's DAO session and backs the repository's local key
 * operations. Insert, read-all and delete-all call the SearchKeyDao and call the callback before
 * returning. Exceptions and an empty result are turned into onError.
 */
package com.lorvolio.fatecat.data.square;

import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.ArticleComment;
import com.lorvolio.fatecat.data.entity.SearchIndex;
import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.data.entity.SearchTime;
import com.lorvolio.fatecat.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

public class SquareLocalDataSource implements SquareDataSource {
	@Override
	public void getSquareArticle(int page, int pageSize, String tags, Callback.CommonCallback<SquareHome> callback) {

	}

	@Override
	public void refreshSquareArticle(int page, int pageSize, String tags, Callback.CommonCallback<SquareHome> callback) {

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

	}

	@Override
	public void refreshSearchKey(Callback.CommonCallback<SearchIndex> callback) {

	}

	@Override
	public void getSearchTime(String key, Callback.CommonCallback<List<SearchTime>> callback) {

	}

	@Override
	public void insertLocalSearchKey(SearchKey key, Callback.CommonCallback<String> callback) {
		try {
			// insertOrReplace overwrites a stored row that has the same key identity rather than
			// adding a second row.
			AiShareApplication.getAiShareAppInstance().getDaoSession().getSearchKeyDao().insertOrReplace(key);
			// Success carries only the literal "success", not the stored entity.
			callback.onSuccess("success");
		} catch (Exception e) {
			// Failure passes no throwable and an empty code and message, so the caught exception
			// shows up only in the stack trace.
			callback.onError(null, "", "");
			e.printStackTrace();
		}
	}

	@Override
	public void getLocalSearchKey(Callback.CommonCallback<List<SearchKey>> callback) {

	}

	@Override
	public void refreshLocalSearchKey(Callback.CommonCallback<List<SearchKey>> callback) {
		// Reads every stored key with no filter or ordering, then decides on the count.
		List<SearchKey>keys= AiShareApplication.getAiShareAppInstance().getDaoSession().getSearchKeyDao().queryBuilder().list();
		// An empty table is reported as an error, not as an empty list, so callers get onError
		// until at least one key has been saved.
		if(keys.size()>0){
			callback.onSuccess(keys);
		}else{
			callback.onError(null, "", "");
		}
	}

	@Override
	public void delAllLocalSearchKey(Callback.CommonCallback<String> callback) {
		try {
			AiShareApplication.getAiShareAppInstance().getDaoSession().getSearchKeyDao().deleteAll();
			callback.onSuccess("success");
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike insert, this error path passes the message "error" while the code stays
			// empty.
			callback.onError(null,"","error");
		}
	}

	@Override
	public void subComment(String postId, String content, Callback.CommonCallback<String> callback) {

	}

	@Override
	public void getComments(String postId, Callback.CommonCallback<ArticleComment> callback) {

	}
}
