/*
 * Hosts the search screen: a search box above one child container that shows a history child, a
 * child swapped in while typing, or a result child. Typing swaps in SearchTimeFragment with the
 * trimmed text. Pressing search, or tapping a history tag, swaps in SearchResFragment and saves
 * the keyword locally through the presenter. Each child fragment is created on first use and then
 * reused by later switches.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.ui.presenter.SearchIndexPresenter;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class SearchIndexFragment extends BaseFragment implements SquareContract.SearchIndexView, OnFragmentInteractionListener {

    @BindView(R.id.search_index_iv_back)
    ImageView searchIndexIvBack;
    @BindView(R.id.search_index_et_search)
    EditText searchIndexEtSearch;
    @BindView(R.id.search_index_tv_cancel)
    TextView searchIndexTvCancel;
    @BindView(R.id.search_index_fl)
    FrameLayout searchIndexFl;
    private SearchHistoryFragment searchHistoryFragment;
    private BaseFragment currentFragment;
    private SquareContract.SearchIndexPresenter searchIndexPresenter;
    private SearchTimeFragment searchTimeFragment;
    private SearchResFragment searchResFragment;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the bound views once the
     * view is gone.
     */
    private Unbinder unbinder;

    public static SearchIndexFragment newInstance() {
        Bundle args = new Bundle();

        SearchIndexFragment fragment = new SearchIndexFragment();
        fragment.setPresenter(new SearchIndexPresenter(fragment, RepositoryFactory.getSquareUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void initParam() {
        // Only the keyboard's search action counts, and only for text that is not blank; returning
        // false leaves the event unconsumed.
        searchIndexEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input such as three spaces trims to empty and does nothing, so no
                    // empty keyword is saved.
                    if (!searchIndexEtSearch.getText().toString().trim().isEmpty()){
                        switchRes(searchIndexEtSearch.getText().toString().trim());
                        closeKet();
                    }
                }
                return false;
            }
        });
        if (searchIndexPresenter == null) {
            setPresenter(new SearchIndexPresenter(this, RepositoryFactory.getSquareUserRepository()));
        }
        switchHis();
    }

    void switchHis(){
        if (searchHistoryFragment == null){
            searchHistoryFragment = SearchHistoryFragment.newInstance(this);
        }
        replaceChildFragment(R.id.search_index_fl, searchHistoryFragment, false, null);
        // The back arrow is hidden and cancel is shown only in the history state; switchRes
        // reverses both, and switchTime leaves them as they are.
        searchIndexIvBack.setVisibility(View.GONE);
        searchIndexTvCancel.setVisibility(View.VISIBLE);
        currentFragment = searchHistoryFragment;
    }

    void switchTime(String searchKey){
        if (searchTimeFragment == null) searchTimeFragment = SearchTimeFragment.newInstance();
        replaceChildFragment(R.id.search_index_fl, searchTimeFragment, false, null);
        currentFragment = searchTimeFragment;
        // The time child is created without a keyword, so refresh is its only source of one, on
        // the first switch as on later ones.
        searchTimeFragment.refresh(searchKey);
    }

    void switchRes(String searchKey){
        // On first use the keyword goes in through newInstance; after that, the existing instance
        // is refreshed with it before it is shown again.
        if (searchResFragment == null){
            searchResFragment = SearchResFragment.newInstance(searchKey);
        }else {
            searchResFragment.refresh(searchKey);
        }
        replaceChildFragment(R.id.search_index_fl, searchResFragment, false, null);
        searchIndexIvBack.setVisibility(View.VISIBLE);
        searchIndexTvCancel.setVisibility(View.GONE);
        currentFragment = searchResFragment;

        // Every shown search, whether typed or tapped from history, is saved locally, and the
        // presenter reports back through insertSuccess or insertError.
        SearchKey sk = new SearchKey();
        sk.setKeyword(searchKey);
        searchIndexPresenter.insertLocalSearchKey(sk);
    }

    @OnClick({R.id.search_index_iv_back, R.id.search_index_tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_index_iv_back:
                switchHis();
                break;
            case R.id.search_index_tv_cancel:
                // Cancel leaves the screen by pressing back on the activity, while the back arrow
                // only returns to the history child.
                baseActivity.onBackPressed();
                break;
        }
    }



    @OnTextChanged(value = R.id.search_index_et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChanged(Editable editable){
        // Any non-empty text switches to the time child with the trimmed text, which can be empty:
        // three spaces give "". Clearing the box leaves whichever child is showing.
        if (!editable.toString().isEmpty()){
            switchTime(editable.toString().trim());
        }
    }

    @Override
    public void insertSuccess() {

    }

    @Override
    public void insertError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setPresenter(SquareContract.SearchIndexPresenter squareSearchPresenter) {
        this.searchIndexPresenter = squareSearchPresenter;
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard so it does not stay open after this screen is destroyed.
        closeKet();
        super.onDestroy();
    }

    private void closeKet(){
        // Any exception, such as a missing window, is printed and swallowed, so hiding the
        // keyboard cannot break the caller.
        try {
            InputMethodManager versionCode = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (versionCode != null){
                versionCode.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        String type = bundle.getString("type");
        // A bundle without a type string makes this switch throw NullPointerException, and any
        // type other than hisTag is ignored.
        switch (type){
            case "hisTag":
                switchRes(bundle.getString("value"));
                break;
        }
    }
}
