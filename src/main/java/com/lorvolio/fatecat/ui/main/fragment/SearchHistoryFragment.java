/*
 * Shows search keywords as wrapping tags and passes a tapped tag to its parent in a bundle of type
 * hisTag. On setup it asks the presenter for locally stored keywords. If none come back, or if the
 * local read fails, it falls back to the presenter's getSearchKey, and showSquareSearch then fills
 * the tags from the reply's history list. The delete icon clears the local keywords, and it is
 * hidden on every path that falls back to getSearchKey.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.SearchIndex;
import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.ui.presenter.SquareSearchPresenter;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class SearchHistoryFragment extends BaseFragment implements SquareContract.SquareSearchView {

    @BindView(R.id.search_his_rv)
    RecyclerView searchHisRv;
    @BindView(R.id.search_his_iv_del)
    ImageView searchHisIvDel;
    /**
     * Backing list shared with the adapter and with the click handler, which reads a tag from it
     * by adapter position.
     */
    private List<String> mHisKeyword = new ArrayList<>();
    private CommonAdapter<String> hisKeywordAdapter;
    private SquareContract.SquareSearchPresenter squareSearchPresenter;


    /**
     * The listener goes into the inherited listener field and must not be null, since a tag tap
     * calls it directly.
     */
    public static SearchHistoryFragment newInstance(OnFragmentInteractionListener listener) {

        Bundle args = new Bundle();

        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.listener = listener;
        fragment.setPresenter(new SquareSearchPresenter(fragment, RepositoryFactory.getSquareUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_history;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(baseActivity);
        // Row direction with wrap lays the tags out left to right and starts a new line when a row
        // is full.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        searchHisRv.setLayoutManager(flexboxLayoutManager);
        hisKeywordAdapter = new CommonAdapter<String>(baseActivity, R.layout.item_his_key, mHisKeyword) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.item_search_history_tv_tag, s);
            }
        };
        hisKeywordAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "hisTag");
                // Reads mHisKeyword by position, so the list must match what the adapter last
                // drew.
                bundle.putString("value", mHisKeyword.get(position));
                listener.onFragmentInteraction(bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        searchHisRv.setAdapter(hisKeywordAdapter);
        if (squareSearchPresenter == null) {
            setPresenter(new SquareSearchPresenter(this, RepositoryFactory.getSquareUserRepository()));
        }
        // Starts the load chain; the reply arrives in showLocalKey, or in getLocalSearchKeyError
        // on failure.
        squareSearchPresenter.getLocalSearchKey();
    }

    @Override
    public void showSquareSearch(SearchIndex searchIndex) {
        // A null index or a null history leaves the current tags unchanged; otherwise the history
        // list replaces them fully.
        if (searchIndex != null && searchIndex.getHistory() != null){
            mHisKeyword.clear();
            mHisKeyword.addAll(searchIndex.getHistory());
            hisKeywordAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.search_his_iv_del)
    public void onViewClicked() {
        squareSearchPresenter.delLocalSearchKey();
    }

    @Override
    public void getSquareSearchError(String s) {
        ToastUtil.showMessage(s);
    }

    @Override
    public void showLocalKey(List<SearchKey> searchKeyList) {
        mHisKeyword.clear();
        // Each stored SearchKey adds its keyword, in the order the presenter returned them.
        for (SearchKey searchKey : searchKeyList){
            mHisKeyword.add(searchKey.getKeyword());
        }
        hisKeywordAdapter.notifyDataSetChanged();
        // With no local keywords, the delete icon is hidden and getSearchKey is asked instead, and
        // its reply lands in showSquareSearch.
        if (mHisKeyword.size() == 0){
            //查询网络数据
            searchHisIvDel.setVisibility(View.GONE);
            squareSearchPresenter.getSearchKey();
        }else {
            searchHisIvDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLocalSearchKeyError(String s) {
        ToastUtil.showMessage(s);
        squareSearchPresenter.getSearchKey();
        searchHisIvDel.setVisibility(View.GONE);
    }

    @Override
    public void delLocalSearchKeySuccess() {
        // The old tags are not cleared here; they are replaced only if getSearchKey's reply
        // carries a history list.
        squareSearchPresenter.getSearchKey();
        searchHisIvDel.setVisibility(View.GONE);
    }

    @Override
    public void delLocalSearchKeyError(String s) {
        ToastUtil.showMessage(s);
    }

    @Override
    public void setPresenter(SquareContract.SquareSearchPresenter squareSearchPresenter) {
        this.squareSearchPresenter = squareSearchPresenter;
    }
}
