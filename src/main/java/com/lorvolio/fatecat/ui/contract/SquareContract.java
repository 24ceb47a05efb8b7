/*
 * Declares the view and presenter contracts for the square feed, its search, article detail and
 * user detail screens. Search keywords come from two sources. getSearchKey yields a SearchIndex
 * for showSquareSearch, while getLocalSearchKey, delLocalSearchKey and insertLocalSearchKey work
 * on stored SearchKey entities. The detail screens share complaints, flower sending and
 * submissions, each answered by a success callback or by an error or failure message.
 */
package com.lorvolio.fatecat.ui.contract;

import com.lorvolio.fatecat.data.entity.ArticleComment;
import com.lorvolio.fatecat.data.entity.SearchIndex;
import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.data.entity.SearchTime;
import com.lorvolio.fatecat.data.entity.SendFlowerBean;
import com.lorvolio.fatecat.data.entity.SquareHome;
import com.lorvolio.fatecat.data.entity.UserComplain;
import com.lorvolio.fatecat.data.entity.UserWordCenter;
import com.lorvolio.fatecat.data.entity.WordDetail;
import com.lorvolio.fatecat.ui.presenter.BasePresenter;
import com.lorvolio.fatecat.ui.presenter.BaseView;

import java.util.List;

public interface SquareContract {
    interface SquareSearchView extends BaseView<SquareSearchPresenter> {
        void showSquareSearch(SearchIndex searchIndex);

        void getSquareSearchError(String error);

        void showLocalKey(List<SearchKey> searchKeys);

        void getLocalSearchKeyError(String error);

        void delLocalSearchKeyError(String error);

        void delLocalSearchKeySuccess();
    }

    interface SquareSearchPresenter extends BasePresenter {
        void getSearchKey();

        void getLocalSearchKey();

        /**
         * Takes no key, so it cannot name a single keyword. Its result carries no data, only
         * success or an error.
         */
        void delLocalSearchKey();
    }

    interface SearchIndexPresenter extends BasePresenter {
        /**
         * SearchKey rows are stored with a UNIQUE keyword column, so a repeated keyword is a case
         * insertError may have to report.
         */
        void insertLocalSearchKey(SearchKey key);
    }

    interface SearchIndexView extends BaseView<SearchIndexPresenter> {
        void insertSuccess();

        void insertError(String error);
    }

    interface SquareSearchTimeView extends BaseView<SquareSearchTimePresenter> {
        void showSearchTime(List<SearchTime> searchTimes);

        void getSearchTimeError(String error);
    }

    interface SquareSearchTimePresenter extends BasePresenter {
        void getSearchTime(String keyword);
    }

    interface SquareDetailView extends BaseView<SquareDetailPresenter> {

        void showComments(ArticleComment comment);

        void getCommentError(String error);

        void showUserComplain(UserComplain complain);

        void getUserComplainError(String error);

        void sendFailed(String msg);

        void sendSuccess(String pragma);

        void showSendFlowerDialog(SendFlowerBean flowerBean);

        void showWordDetail(WordDetail workDetail);

        void getWordDetailError(String error);

        void userWorkLookSuccess();

        void userWorkLookError(String error);

        void submitSuccess();

        void submitError(String error);

        void subCommentError(String error);

        void subCommentSuccess();
    }

    interface SquareDetailPresenter extends BasePresenter {
        void getComment(String articleId);

        void userWorkLook(String articleID);

        void userWordDetail(String id);

        /**
         * userComplain carries a reason and free-text content for an article, while userComplainOp
         * takes only the article id. The view's showUserComplain receives a UserComplain result.
         */
        void userComplain(String articleID,String reason,String content);

        void userComplainOp(String articleID);

        void getSendFlowerData();

        void postSendFlower(String articleId,String userId,int status);

        void subComment(String articleId,String content);

    }

    interface SquareView extends BaseView<SquarePresenter> {
        void showSquareArticle(SquareHome home);

        void getSquareArticleError(String error);

        void getSquareSearchError(String error);

        void showSquareSearch(SearchIndex searchIndex);
    }

    interface SquarePresenter extends BasePresenter {

        /**
         * Takes a page number and a search string in one call, so paging and searching go through
         * one request.
         */
        void getSquareArticle(int page,String search);

        void getSearchKey();
    }

    interface UserDetailView extends BaseView<UserDetailPresenter> {
        void showUserWordCenter(UserWordCenter wordCenter);

        void getUserWordCenterError(String error);

        void showUserComplain(UserComplain complain);

        void getUserComplainError(String error);

        void sendFailed(String msg);

        void sendSuccess(String pragma);

        void submitSuccess();

        void submitError(String error);

        void showSendFlowerDialog(SendFlowerBean flowerBean);
    }

    interface UserDetailPresenter extends BasePresenter {

        /**
         * Pages a user's work center by page number. The result arrives whole as a UserWordCenter.
         */
        void userWorKCenter(String userId,int page);

        void userComplain(String userId,String reason,String content);

        void userComplainOp(String userId);

        void getSendFlowerData();

        /**
         * Takes an article id as well as the user id, the same signature as
         * SquareDetailPresenter.postSendFlower.
         */
        void postSendFlower(String articleId,String userId,int status);
    }
}
