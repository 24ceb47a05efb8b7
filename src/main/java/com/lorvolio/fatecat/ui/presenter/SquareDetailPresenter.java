/*
 * Backs the square detail view. It loads an item's detail, complaint data, comments and flower
 * data, and submits complaints, views, comments and flowers. Most calls go through the injected
 * LoginUserRepository, but the two comment calls look up a SquareUserRepository from
 * RepositoryFactory each time. Each callback hands a success to a view method; on failure it logs
 * via ExceptionUtils and passes only the message. getSendFlowerData is the one method that parses
 * here, turning a raw JSON string into a SendFlowerBean with the shared Gson instance.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.google.gson.Gson;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.ArticleComment;
import com.lorvolio.fatecat.data.entity.SendFlowerBean;
import com.lorvolio.fatecat.data.entity.UserComplain;
import com.lorvolio.fatecat.data.entity.WordDetail;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class SquareDetailPresenter implements SquareContract.SquareDetailPresenter {

    private SquareContract.SquareDetailView view;
    private LoginUserRepository loginUserRepository;


    /**
     * One Gson instance, created in the constructor and reused for every getSendFlowerData
     * response.
     */
    private Gson mGson;
    public SquareDetailPresenter(SquareContract.SquareDetailView  view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
        mGson = new Gson();
    }

    @Override
    public void userWordDetail(String id) {
        loginUserRepository.userWordDetail(id, new Callback.CommonCallback<WordDetail>() {
            @Override
            public void onSuccess(WordDetail result) {
                view.showWordDetail(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getWordDetailError(message);
            }
        });
    }

    @Override
    public void userComplainOp(String id) {
        // Fetches complaint data for an id as a UserComplain for showUserComplain. userComplain
        // below sends a type, id and content as a separate request.
        loginUserRepository.userComplainOp(id, new Callback.CommonCallback<UserComplain>() {
            @Override
            public void onSuccess(UserComplain result) {
                view.showUserComplain(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getUserComplainError(message);
            }
        });
    }

    @Override
    public void userComplain(String type, String id, String content) {
        // The three strings go through unchanged. The reply is ignored and submitSuccess carries
        // no data.
        loginUserRepository.userComplain(type, id, content, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.submitSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.submitError(message);
            }
        });
    }

    @Override
    public void userWorkLook(String id) {
        // The result string is dropped; userWorkLookSuccess and userWorkLookError are this call's
        // only feedback.
        loginUserRepository.userWorkLook(id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.userWorkLookSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.userWorkLookError(message);
            }
        });
    }

    @Override
    public void subComment(String id, String content) {
        // Unlike the other requests, this one uses the SquareUserRepository from
        // RepositoryFactory, looked up on each call rather than injected, so it cannot be replaced
        // through the constructor.
        RepositoryFactory.getSquareUserRepository().subComment(id, content, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.subCommentSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.subCommentError(message);
            }
        });
    }

    @Override
    public void getComment(String id) {
        // Also goes through RepositoryFactory. The ArticleComment result goes to showComments
        // without filtering or paging here.
        RepositoryFactory.getSquareUserRepository().getComments(id, new Callback.CommonCallback<ArticleComment>() {
            @Override
            public void onSuccess(ArticleComment articleComment) {
                view.showComments(articleComment);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getCommentError(message);
            }
        });
    }

    @Override
    public void getSendFlowerData() {
        loginUserRepository.getSendFlowerData(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The repository returns raw JSON, which is parsed here into a SendFlowerBean. A
                // malformed string makes Gson throw from inside onSuccess instead of reaching the
                // onError branch below, and the view sees only the parsed bean.
                SendFlowerBean sendFlowerBean = mGson.fromJson(result,SendFlowerBean.class);
                view.showSendFlowerDialog(sendFlowerBean);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                // Failures here share submitError with userComplain, so the view gets the same
                // error call for both requests.
                view.submitError(message);
            }
        });
    }

    @Override
    public void postSendFlower(String id, String content, int count) {
        // The id, content and count go through unchanged, with no check on count here.
        loginUserRepository.postSendFlower(id, content, count, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Unlike the other submissions, the server's reply string is forwarded to
                // sendSuccess rather than discarded.
                view.sendSuccess(result);
            }
            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.sendFailed(message);
            }
        });
    }

    @Override
    public void start() {

    }
}
