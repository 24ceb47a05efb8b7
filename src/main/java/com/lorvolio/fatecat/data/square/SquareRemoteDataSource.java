/*
 * Fetches square-page data from the server. Each call builds a request through SquareRequest, runs
 * it with RequestConfig.retrofitCall and gets the body as a String through an AesDecodeCallBack
 * wrapper. The string is logged and parsed with fastjson into a YqFilmApiResponse envelope, and
 * its ret is compared with RequestConfig.successCode. A match delivers data, and any other ret
 * gives onError with the server's ret and msg, while transport errors pass through unchanged. The
 * only state is the load-all flag, which each article refresh writes and isLoadAllSquareArticle
 * reads.
 */
package com.lorvolio.fatecat.data.square;

import com.alibaba.fastjson.TypeReference;
import com.lorvolio.fatecat.api.SquareRequest;
import com.lorvolio.fatecat.config.RequestConfig;
import com.lorvolio.fatecat.data.AesDecodeCallBack;
import com.lorvolio.fatecat.data.YqFilmApiResponse;
import com.lorvolio.fatecat.data.entity.ArticleComment;
import com.lorvolio.fatecat.data.entity.SearchIndex;
import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.data.entity.SearchTime;
import com.lorvolio.fatecat.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.Utils.JsonUtils;
import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.http.callback.Callback;

public class SquareRemoteDataSource implements SquareDataSource {


	/**
	 * True when the last successful refresh returned fewer items than requested, so no further
	 * page is expected; false before any refresh.
	 */
	private boolean isLoadAllSquareArticle;

	@Override
	public void getSquareArticle(int page, int pageSize, String tags, Callback.CommonCallback<SquareHome> callback) {

	}

	@Override
	public void refreshSquareArticle(int page, int pageSize, String tags, final Callback.CommonCallback<SquareHome> callback) {
		RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(SquareRequest.class).getSquareArticle(page,pageSize,tags), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				try {
					// The anonymous TypeReference subclass keeps the generic argument at runtime,
					// so fastjson can build SquareHome objects inside the envelope's data list.
					YqFilmApiResponse<SquareHome> response= JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<SquareHome>>() {});
					if(RequestConfig.successCode.equals(response.getRet())){
						// Example: with pageSize 20, a count of 12 sets the flag true and a count
						// of 20 clears it. The flag is written before the callback runs, so a
						// caller checking it inside onSuccess sees the new value.
						if(response.getData().get(0).getCount()<pageSize){
							isLoadAllSquareArticle=true;
						}else{
							isLoadAllSquareArticle=false;
						}
						// Only the first element of data is used. An empty list throws
						// IndexOutOfBoundsException, which the catch below reports as an error.
						callback.onSuccess(response.getData().get(0));
					}else{
						callback.onError(null,response.getRet(),response.getMsg());
					}
				}catch (Exception e){
					// Parse failures and null fields end here with the exception and a null code
					// and message, unlike server errors, which carry a ret code.
					callback.onError(e,null,null);
				}
			}

			@Override
			public void onError(Throwable throwable, String code, String msg) {
				// Errors raised by the wrapper or the transport are forwarded exactly as received.
				callback.onError(throwable,code,msg);
			}
		}));
	}

	@Override
	public void loadMoreSquareArticle(int page, int pageSize, String tags, Callback.CommonCallback<SquareHome> callback) {

	}

	@Override
	public boolean isLoadAllSquareArticle() {
		return isLoadAllSquareArticle;
	}

	@Override
	public void getSearchKey(Callback.CommonCallback<SearchIndex> callback) {

	}

	@Override
	public void refreshSearchKey(final Callback.CommonCallback<SearchIndex> callback) {
		RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(SquareRequest.class).getSearchKey(),  new AesDecodeCallBack(new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				try {
					YqFilmApiResponse<SearchIndex> response= JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<SearchIndex>>() {});
					if(RequestConfig.successCode.equals(response.getRet())){
						callback.onSuccess(response.getData().get(0));
					}else{
						callback.onError(null,response.getRet(),response.getMsg());
					}
				}catch (Exception e){
					callback.onError(e,null,null);
				}
			}

			@Override
			public void onError(Throwable throwable, String code, String msg) {
				callback.onError(throwable,code,msg);
			}
		}));
	}

	@Override
	public void getSearchTime(String key, final Callback.CommonCallback<List<SearchTime>> callback) {
		// The search key is sent as given, with no trimming or empty check.
		RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(SquareRequest.class).getSearchKeyTime(key),  new AesDecodeCallBack(new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				try {
					YqFilmApiResponse<SearchTime> response= JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<SearchTime>>() {});
					if(RequestConfig.successCode.equals(response.getRet())){
						// Unlike the other calls, the whole parsed data list is handed over rather
						// than its first element.
						callback.onSuccess(response.getData());
					}else{
						callback.onError(null,response.getRet(),response.getMsg());
					}
				}catch (Exception e){
					callback.onError(e,null,null);
				}
			}

			@Override
			public void onError(Throwable throwable, String code, String msg) {
				callback.onError(throwable,code,msg);
			}
		}));
	}

	@Override
	public void insertLocalSearchKey(SearchKey key, Callback.CommonCallback<String> callback) {

	}

	@Override
	public void getLocalSearchKey(Callback.CommonCallback<List<SearchKey>> callback) {

	}

	@Override
	public void refreshLocalSearchKey(Callback.CommonCallback<List<SearchKey>> callback) {

	}

	@Override
	public void delAllLocalSearchKey(Callback.CommonCallback<String> callback) {

	}

	@Override
	public void subComment(String messageId, String content, final Callback.CommonCallback<String> callback) {
		RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(SquareRequest.class).subComment(messageId,content), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				try {
					// The data is typed as String only so that ret and msg can be read; callers
					// receive the literal "success", not the server's payload.
					YqFilmApiResponse<String> response= JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<String>>() {});
					if(RequestConfig.successCode.equals(response.getRet())){
						callback.onSuccess("success");
					}else{
						callback.onError(null,response.getRet(),response.getMsg());
					}
				}catch (Exception e){
					callback.onError(e,null,null);
				}
			}

			@Override
			public void onError(Throwable throwable, String code, String msg) {
				callback.onError(throwable,code,msg);
			}
		}));
	}

	@Override
	public void getComments(String postId, final Callback.CommonCallback<ArticleComment> callback) {
		RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(SquareRequest.class).getComments(postId), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtils.d(result);
				try {
					YqFilmApiResponse<ArticleComment> response= JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<ArticleComment>>() {});
					if(RequestConfig.successCode.equals(response.getRet())){
						// As with articles, only the first element is delivered, and an empty list
						// ends in the catch below.
						callback.onSuccess(response.getData().get(0));
					}else{
						callback.onError(null,response.getRet(),response.getMsg());
					}
				}catch (Exception e){
					callback.onError(e,null,null);
				}
			}

			@Override
			public void onError(Throwable throwable, String code, String msg) {
				callback.onError(throwable,code,msg);
			}
		}));
	}
}
