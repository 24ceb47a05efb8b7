/*
 * Shows search results for one keyword as a paged list of square articles. Each page is requested
 * from a SquareContract.SquarePresenter, and the results come back through showSquareArticle. The
 * page field is shared by the pull-to-refresh listener, the load-more listener, refresh and the
 * two presenter callbacks. Page 1 replaces the list, and any later page is appended to it. When a
 * request fails, the running refresh or load-more gesture ends, and a failed later page is stepped
 * back. Clicks on list items reach onFragmentInteraction, which either opens a video screen or
 * adds a user detail fragment.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.SearchIndex;
import com.lorvolio.fatecat.data.entity.SquareArticle;
import com.lorvolio.fatecat.data.entity.SquareHome;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.ui.main.activity.VideoInfoListActivity;
import com.lorvolio.fatecat.ui.main.adapter.SquareArticleAdapter;
import com.lorvolio.fatecat.ui.presenter.SquarePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.adapter.recycle_view.MultiItemTypeSupport;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class SearchResFragment extends BaseFragment implements SquareContract.SquareView, OnFragmentInteractionListener {

    @BindView(R.id.search_res_rv)
    RecyclerView searchResRv;
    @BindView(R.id.search_res_rel_none)
    LinearLayout searchResRelNone;
    @BindView(R.id.search_res_srl)
    SmartRefreshLayout searchResSrl;
    private SquareContract.SquarePresenter squarePresenter;
    private SquareArticleAdapter squareArticleAdapter;
    /**
     * The adapter holds this same list instance, so the list is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<SquareArticle> mSquareArticles = new ArrayList<>();

    /**
     * Holds the page of the last request; showSquareArticle reads it to decide whether to replace
     * the list or append to it.
     */
    int page = 1;

    private String keyword = "";

    /**
     * The keyword is kept in a field rather than in the arguments Bundle, and a presenter is
     * attached before the fragment is shown.
     */
    public static SearchResFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        SearchResFragment fragment = new SearchResFragment();
        fragment.keyword = keyword;
        fragment.setPresenter(new SquarePresenter(fragment, RepositoryFactory.getSquareUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void initParam() {
        // Passing this as the last argument sends item interactions from the adapter to
        // onFragmentInteraction.
        squareArticleAdapter = new SquareArticleAdapter(baseActivity, mSquareArticles,
                new MultiItemTypeSupport<SquareArticle>() {
                    @Override
                    public int getItemViewType(int position, SquareArticle msg) {
                        return msg.getType();
                    }

                    @Override
                    public int getLayoutId(int itemType) {
                        // An item type of 1 shows the article layout, and any other type value
                        // shows the video layout.
                        switch (itemType) {
                            case 1:
                                return R.layout.item_square_article;
                            default:
                                return R.layout.item_square_video;
                        }
                    }
                }, this);
        searchResRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        searchResRv.setNestedScrollingEnabled(false);
        searchResRv.setAdapter(squareArticleAdapter);
        searchResSrl.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes the response replace the list instead of being
                // appended to it.
                page = 1;
                squarePresenter.getSquareArticle(page, keyword);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number goes up before the request is sent; if the request fails,
                // getSquareArticleError steps it back down.
                page++;
                squarePresenter.getSquareArticle(page, keyword);
            }
        });
        // Covers the case where the fragment was created without newInstance, so that the request
        // below has a presenter.
        if (squarePresenter == null) {
            setPresenter(new SquarePresenter(this, RepositoryFactory.getSquareUserRepository()));
        }
        // The first load uses the current page value, which is 1 for a new fragment.
        squarePresenter.getSquareArticle(page, keyword);
    }

    /**
     * Does nothing until a presenter is set. A new keyword restarts at page 1, so its results
     * replace the list.
     */
    public void refresh(String keyword) {
        if (squarePresenter != null) {
            this.keyword = keyword;
            page = 1;
            squarePresenter.getSquareArticle(page, keyword);
        }
    }

    @Override
    public void showSquareArticle(SquareHome home) {
        // A null response or null data is ignored: the list stays as it is and the refresh layout
        // is not finished.
        if (home != null && home.getData() != null) {
            if (page == 1) {
                mSquareArticles.clear();
                mSquareArticles.addAll(home.getData());
                searchResSrl.finishRefresh();
            } else {
                mSquareArticles.addAll(home.getData());
                searchResSrl.finishLoadMore();
            }
            squareArticleAdapter.notifyDataSetChanged();
            // A page with fewer than 10 items is treated as the last one. For example, 7 items
            // ends load-more with no more data, while a full page of 10 leaves load-more enabled.
            if (home.getData().size() < 10) {
                searchResSrl.finishLoadMoreWithNoMoreData();
            }
            // The empty view depends on the whole list, not on the last page, so an empty later
            // page does not hide results that are already shown.
            if (mSquareArticles.size() == 0) {
                searchResRelNone.setVisibility(View.VISIBLE);
            }else{
                searchResRelNone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getSquareArticleError(String s) {
        ToastUtil.showMessage(s);
        // Ends whichever gesture is running as failed, and steps a failed later page back so it
        // is requested again.
        if (page == 1) {
            searchResSrl.finishRefresh(false);
        } else if (page > 1) {
            searchResSrl.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void setPresenter(SquareContract.SquarePresenter presenter) {
        this.squarePresenter = presenter;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_res;
    }

    /**
     * This screen does not use search suggestions, so this callback and the one below ignore their
     * input.
     */
    @Override
    public void showSquareSearch(SearchIndex searchText) {

    }

    @Override
    public void getSquareSearchError(String s) {

    }

    @Override
    public void onFragmentInteraction(Bundle args) {
        // The type string selects the action, and any value not listed below is ignored.
        switch (args.getString("type")) {
            case "jumpVideo":
                startActivity(new Intent(getActivity(), VideoInfoListActivity.class).
                        putExtra("wid", args.getString("wid")));
                break;
            case "jumpUserDetail":
                // The uid from the same Bundle opens the user detail fragment on top of this one.
                add(UserDetailFragment.newInstance(args.getString("uid")), null);
                break;
        }
    }
}
