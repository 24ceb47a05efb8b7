/*
 * Shows a list of SearchTime items for a keyword. refresh passes the keyword to a
 * SquareSearchTimePresenter, and the presenter calls back with showSearchTime or
 * getSearchTimeError. The adapter is built in initParam over mSearchTimes, and that list is then
 * changed in place.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.SearchTime;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.ui.main.adapter.SearchTimeAdapter;
import com.lorvolio.fatecat.ui.presenter.SquareSearchTimePresenter;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;

public class SearchTimeFragment extends BaseFragment implements SquareContract.SquareSearchTimeView {

    @BindView(R.id.search_time_rv)
    RecyclerView searchTimeRv;
    private SquareContract.SquareSearchTimePresenter squareSearchTimePresenter;
    private SearchTimeAdapter searchTimeAdapter;
    private List<SearchTime> mSearchTimes = new ArrayList<>();

    public static SearchTimeFragment newInstance() {
        Bundle args = new Bundle();
        SearchTimeFragment fragment = new SearchTimeFragment();
        fragment.setPresenter(new SquareSearchTimePresenter(fragment,RepositoryFactory.getSquareUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing until a presenter is set; results arrive later through showSearchTime.
     */
    public void refresh(String keyword){
        if (squareSearchTimePresenter != null){
            squareSearchTimePresenter.getSearchTime(keyword);
        }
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
        // The adapter keeps mSearchTimes itself, so the in-place changes in showSearchTime reach
        // it.
        searchTimeAdapter = new SearchTimeAdapter(baseActivity, R.layout.item_search_time,mSearchTimes);
        searchTimeRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        searchTimeRv.setAdapter(searchTimeAdapter);
    }

    @Override
    public void showSearchTime(List<SearchTime> searchTimes) {
        // Each response replaces the whole list; nothing is appended.
        mSearchTimes.clear();
        mSearchTimes.addAll(searchTimes);
        searchTimeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSearchTimeError(String s) {
    // On error only a message is shown, and the items already in the list stay visible.
    ToastUtil.showMessage(s);
    }

    @Override
    public void setPresenter(SquareContract.SquareSearchTimePresenter presenter) {
        this.squareSearchTimePresenter = presenter;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_time;
    }
}
