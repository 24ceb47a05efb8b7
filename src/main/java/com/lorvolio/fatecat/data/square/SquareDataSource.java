/*
 * Declares the operations for the square page: tag-filtered article pages, the search index,
 * results for one search key, stored search keys and post comments. Every operation reports
 * through a CommonCallback instead of returning a value, so an implementation may answer later
 * from a network callback or at once from a cache.
 */
package com.lorvolio.fatecat.data.square;

import com.lorvolio.fatecat.data.entity.ArticleComment;
import com.lorvolio.fatecat.data.entity.SearchIndex;
import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.data.entity.SearchTime;
import com.lorvolio.fatecat.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

public interface SquareDataSource {

	void getSquareArticle(int page,int pageSize,String tags,Callback.CommonCallback<SquareHome> callback);

	void refreshSquareArticle(int page,int pageSize,String tags,Callback.CommonCallback<SquareHome> callback);

	void loadMoreSquareArticle(int page,int pageSize,String tags,Callback.CommonCallback<SquareHome> callback);

	/**
	 * The only synchronous query here; the remote source sets it from the most recent article
	 * refresh.
	 */
	boolean isLoadAllSquareArticle();

	void getSearchKey(Callback.CommonCallback<SearchIndex> callback);

	void refreshSearchKey(Callback.CommonCallback<SearchIndex> callback);

	void getSearchTime(String key,Callback.CommonCallback<List<SearchTime>> callback);

	void insertLocalSearchKey(SearchKey key, Callback.CommonCallback<String> callback);

	void getLocalSearchKey(Callback.CommonCallback<List<SearchKey>> callback);

	void refreshLocalSearchKey(Callback.CommonCallback<List<SearchKey>> callback);

	void delAllLocalSearchKey(Callback.CommonCallback<String> callback);

	void subComment(String postId, String content, Callback.CommonCallback<String> callback) ;

	void getComments(String postId,Callback.CommonCallback<ArticleComment> callback);


}
