/*
 * Shows a ranking of users and a market of flower items on one screen, each filled by a presenter
 * that calls back into updateFlowerTop, updateFlowerMarket and updateExchange. onResume rebuilds
 * the adapters for both lists and then asks the presenter for the ranking and the market list. The
 * first three ranking entries fill fixed podium views and keep their uids for the image clicks,
 * and the remaining entries go into a vertical list. Market items sit in a two-column grid where a
 * tap changes the selection, and the exchange button sends each selected item's id along with the
 * trimmed text of etPhone.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.FlowerMarketBean;
import com.lorvolio.fatecat.data.entity.FlowerMarketDTO;
import com.lorvolio.fatecat.data.entity.FlowerTopBean;
import com.lorvolio.fatecat.data.entity.FlowerTopDTO;
import com.lorvolio.fatecat.ui.contract.FlowerTopContract;
import com.lorvolio.fatecat.ui.main.adapter.FlowerMarketAdapter;
import com.lorvolio.fatecat.ui.main.adapter.FlowerTopAdapter;
import com.lorvolio.fatecat.ui.presenter.FlowerTopPresenter;
import com.lorvolio.fatecat.utils.GlideLoadUtil;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class FlowerTopFragment extends BaseFragment implements OnItemClickListener, FlowerTopContract.FlowerTopView, OnFragmentInteractionListener, OnItemChildClickListener {
    @BindView(R.id.ll_flower_top)
    LinearLayout llFlowerTop;
    @BindView(R.id.ll_flower_market)
    LinearLayout llFlowerMarket;
    @BindView(R.id.moreView)
    View moreView;
    @BindView(R.id.iv_top_second)
    ImageView ivTopSecond;
    @BindView(R.id.iv_top_first)
    ImageView ivTopFirst;
    @BindView(R.id.iv_top_third)
    ImageView ivTopThird;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.market_recycleView)
    RecyclerView marketRecycleView;
    @BindView(R.id.rl_top_out)
    RelativeLayout rlTopOut;
    @BindView(R.id.rl_market_out)
    RelativeLayout rlMarketOut;
    @BindView(R.id.tv_top_second)
    TextView tvTopSecond;
    @BindView(R.id.tv_vip_second)
    TextView tvVipSecond;
    @BindView(R.id.tv_flowers_second)
    TextView tvFlowersSecond;
    @BindView(R.id.tv_top_first)
    TextView tvTopFirst;
    @BindView(R.id.tv_vip_first)
    TextView tvVipFirst;
    @BindView(R.id.tv_flowers_first)
    TextView tvFlowersFirst;
    @BindView(R.id.tv_top_third)
    TextView tvTopThird;
    @BindView(R.id.tv_vip_third)
    TextView tvVipThird;
    @BindView(R.id.tv_flowers_third)
    TextView tvFlowersThird;
    private FlowerTopAdapter mAdapter;
    private FlowerMarketAdapter marketAdapter;
    private FlowerTopContract.FlowerTopPresent mPresent;
    private Unbinder unbinder;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Ranked rows from the fourth entry on, rebuilt from scratch on each ranking update.
     */
    private List<FlowerTopDTO> dtoList = new ArrayList<>();
    /**
     * Market items as last received; the select flag on these objects is what the exchange button
     * reads.
     */
    private List<FlowerMarketDTO> marketList = new ArrayList<>();

    /**
     * Uids of the three podium users, read by the podium image clicks; each stays null until an
     * update has at least that many entries, and a shorter later list leaves the earlier uid in
     * place.
     */
    private String first_id;
    private String second_id;
    private String third_id;


    public static FlowerTopFragment newInstance() {
        Bundle args = new Bundle();
        FlowerTopFragment fragment = new FlowerTopFragment();
        // The presenter is attached only here, with this fragment as its view and the flower-top
        // repository; without it onResume sends no requests.
        fragment.setPresenter(new FlowerTopPresenter(fragment, RepositoryFactory.getFlowerTopRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the views, and updateFlowerTop checks
        // it for null to tell whether views are bound.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; setting unbinder to null afterwards makes later
        // updateFlowerTop calls return early instead of writing to released views.
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView runs on every resume, so each return to this screen builds fresh adapters that
        // the requests below then refill.
        initView();
        // Requests go out only when the base class flag isInitUi is set and a presenter was
        // attached through setPresenter.
        if (isInitUi && mPresent != null) {
            mPresent.getFlowerTop();
            mPresent.getFlowerMarketList();
        }

    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both adapters start with null data; the update callbacks fill them later.
        mAdapter = new FlowerTopAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // Only the head image of a ranked row reports child clicks, which onItemChildClick turns
        // into a user detail screen.
        mAdapter.addChildClickViewIds(R.id.iv_head);
        marketRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        marketAdapter = new FlowerMarketAdapter(null);
        marketRecycleView.setAdapter(marketAdapter);
        marketAdapter.setOnItemClickListener(this);
        initData();

    }

    @Override
    public void initParam() {

    }

    private void initData() {

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_flower_top;
    }


    /**
     * btn_exchange exchanges the selected market item for the number typed in et_phone.
     */
    @OnClick({R.id.btn_exchange, R.id.iv_top_first, R.id.iv_top_second, R.id.iv_top_third})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                // Sends one request per selected item, so nothing is sent when no item is
                // selected; updateFlowerMarket preselects the first item, so a non-empty market
                // load already has something to send.
                for (FlowerMarketDTO item : marketList) {
                    if (item.isSelect()) {
                        mPresent.postMarketExchange(item.getId(), etPhone.getText().toString().trim());
                    }
                }
                break;
            case R.id.iv_top_first:
                // Passes whatever first_id holds, which is null until a ranking with at least one
                // entry has arrived.
                baseActivity.add(UserDetailFragment.newInstance(first_id), null);
                break;
            case R.id.iv_top_second:
                baseActivity.add(UserDetailFragment.newInstance(second_id), null);
                break;
            case R.id.iv_top_third:
                baseActivity.add(UserDetailFragment.newInstance(third_id), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {

    }

    @Override
    public void show() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped item is read from the adapter's own data at the given position.
        FlowerMarketDTO flowerMarketDTO = (FlowerMarketDTO) adapter.getData().get(position);
        // Clears every selected entry of marketList before the tapped item's flag is toggled
        // below.
        for (int i = 0; i < marketList.size(); i++) {
            if (marketList.get(i).isSelect()) {
                marketList.get(i).setSelect(false);
            }
        }
        if (flowerMarketDTO.isSelect()) {
            flowerMarketDTO.setSelect(false);
        } else {
            flowerMarketDTO.setSelect(true);
        }
        // A full refresh is used because the clearing loop can change any row, not only the tapped
        // one.
        marketAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateFlowerTop(FlowerTopBean.DataBean flowerTop) {
        // Returns early while views are unbound, both before onCreateView and after onDestroyView,
        // since every step below writes to bound views.
        if (unbinder == null) {
            return;
        }
        // n guards each podium slot: with n = 2 the first and second slots are filled and the
        // third keeps whatever it showed before.
        int n = flowerTop.getList().size();
        if (n > 0) GlideLoadUtil.loadImgCircle(flowerTop.getList().get(0).getHead_img(), ivTopFirst);
        if (n > 1) GlideLoadUtil.loadImgCircle(flowerTop.getList().get(1).getHead_img(), ivTopSecond);
        if (n > 2) GlideLoadUtil.loadImgCircle(flowerTop.getList().get(2).getHead_img(), ivTopThird);
        if (n > 0) tvTopFirst.setText(flowerTop.getList().get(0).getName());
        if (n > 1) tvTopSecond.setText(flowerTop.getList().get(1).getName());
        if (n > 2) tvTopThird.setText(flowerTop.getList().get(2).getName());
        if (n > 0) tvVipFirst.setText(getVip(flowerTop.getList().get(0).getLevel_name()));
        if (n > 1) tvVipSecond.setText(getVip(flowerTop.getList().get(1).getLevel_name()));
        if (n > 2) tvVipThird.setText(getVip(flowerTop.getList().get(2).getLevel_name()));
        if (n > 0) tvFlowersFirst.setText(flowerTop.getList().get(0).getHot());
        if (n > 1) tvFlowersSecond.setText(flowerTop.getList().get(1).getHot());
        if (n > 2) tvFlowersThird.setText(flowerTop.getList().get(2).getHot());
        if (n > 0) first_id = flowerTop.getList().get(0).getUid();
        if (n > 1) second_id = flowerTop.getList().get(1).getUid();
        if (n > 2) third_id = flowerTop.getList().get(2).getUid();
        dtoList.clear();
        // Rows from index 3 on get a display rank of i + 1, so a list of 5 entries yields rows
        // ranked 4 and 5, and a list of 3 or fewer yields no rows.
        for (int i = 3; i < flowerTop.getList().size(); i++) {
            FlowerTopDTO topDTO = new FlowerTopDTO(String.valueOf(i + 1), flowerTop.getList().get(i).getHead_img(), flowerTop.getList().get(i).getName(), getVip(flowerTop.getList().get(i).getLevel_name()), flowerTop.getList().get(i).getHot(), flowerTop.getList().get(i).getUid());
            dtoList.add(topDTO);
        }
        // Clearing the adapter's data before adding dtoList makes each update replace the ranked
        // rows instead of appending to them.
        mAdapter.setNewInstance(null);
        mAdapter.addData(dtoList);

    }

    @Override
    public void updateFlowerMarket(FlowerMarketBean.DataBeanX market) {
        // Logs the first item's image address only when the list is not empty, so an empty load
        // does not index past the end.
        if (market.getData().size() > 0) Log.e("updateFlowerMarket", market.getData().get(0).getImg());
        marketList.clear();
        for (int i = 0; i < market.getData().size(); i++) {
            // Index 0 is created selected so the exchange button has an item without a tap; every
            // other item starts unselected.
            if (i == 0) {
                FlowerMarketDTO marketDTO = new FlowerMarketDTO(market.getData().get(i).getId(), market.getData().get(i).getFlower_text(), market.getData().get(i).getImg(), market.getData().get(i).getPrice(), true);
                marketList.add(marketDTO);
            } else {
                FlowerMarketDTO marketDTO = new FlowerMarketDTO(market.getData().get(i).getId(), market.getData().get(i).getFlower_text(), market.getData().get(i).getImg(), market.getData().get(i).getPrice(), false);
                marketList.add(marketDTO);
            }


        }
        // As with the ranking, the adapter is cleared first so the grid shows only this load.
        marketAdapter.setNewInstance(null);
        marketAdapter.addData(marketList);
    }

    @Override
    public void updateExchange(String msg) {
        // Shows the exchange result text from the presenter as a short toast.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private String getVip(String vip) {
        // Null or empty level names both fall back to a fixed default label, for podium and list
        // rows alike.
        return StringUtils.isEmpty(vip) ? "普通用户" : vip;
    }

    @Override
    public void setPresenter(FlowerTopContract.FlowerTopPresent presenter) {
        // Called from newInstance; onResume and the exchange button use this presenter.
        this.mPresent = presenter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows here are the FlowerTopDTO items built in updateFlowerTop, so the uid opens that
        // ranked user's detail screen.
        FlowerTopDTO item = (FlowerTopDTO) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_head:
                baseActivity.add(UserDetailFragment.newInstance(item.getUid()), null);
                break;
            default:
                break;
        }
    }
}
