/*
 * Bottom dialog for sending a gift in chat. It shows the coin balance, a pager of gift items built
 * by GiftPageAdapter from either the gift list or the bag list, and a drop-down of the counts 1 to
 * 3. The two tab labels call setViewPage, which rebuilds the pager for the chosen list, records
 * pay_type (1 for the bag, 2 for gifts) and clears the selection. Tapping an item fills the
 * selection fields. The send button checks those fields, and on the gift tab also the balance,
 * before handing id, count, pay_type, icon and name to ChatGiftListener. The lists and balance
 * arrive only through the three-argument constructor.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.GiftListDTO;
import com.lorvolio.fatecat.ui.main.adapter.GiftAdapter;
import com.lorvolio.fatecat.ui.main.adapter.GiftNum2Adapter;
import com.lorvolio.fatecat.ui.main.adapter.GiftPageAdapter;
import com.lorvolio.fatecat.ui.main.adapter.MPage3Adapter;
import com.lorvolio.fatecat.ui.main.gift.GiftBagFragment;
import com.lorvolio.fatecat.ui.main.gift.GiftListFragment;
import com.lorvolio.fatecat.utils.CircleNavigator2;
import com.lorvolio.fatecat.utils.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 聊天赠送礼物Dialog
 */
public class ChatGift2Dialog extends DialogFragment implements ViewPager.OnPageChangeListener{

    private static ChatGift2Dialog instance;
    /**
     * Set in onCreateView and released in onDestroyView; every bound view field is null after
     * that.
     */
    Unbinder unbinder;
    private View mRootView;
    /**
     * onViewClicked calls this without a null check, so setOnChatGiftListener must run before
     * recharge or send can be tapped.
     */
    private ChatGift2Dialog.ChatGiftListener mListener;
    @BindView(R.id.num_recyclerView)
    RecyclerView mNumRecyclerView;

    @BindView(R.id.tv_cat_coin)
    TextView mTvCatCoin;

    @BindView(R.id.tv_gift_num)
    TextView mTvGiftNum;

    /**
     * Container of the count list; its visibility follows isShowNum.
     */
    @BindView(R.id.ll_chat_gift_num)
    LinearLayout mLGiftNum;

    @BindView(R.id.iv_gift_num)
    ImageView mIvGiftNum;

    /**
     * Gets a new adapter on every tab switch, so only the current tab's items are ever shown.
     */
    @BindView(R.id.viewPager)
    ViewPager2 mViewPage;

    @BindView(R.id.indicator)
    MagicIndicator mIndicator;

    @BindView(R.id.type_bag)
    TextView mTypeBag;

    @BindView(R.id.type_gift)
    TextView mTypeGift;

    @BindView(R.id.view_line)
    View mViewLine;

    @BindView(R.id.view_line2)
    View mViewLine2;


    /**
     * Shows mNumList, the fixed counts "1" to "3"; tapping one copies it into mTvGiftNum, which
     * send parses with Integer.parseInt.
     */
    private GiftNum2Adapter mNumAdapter;

    private GiftAdapter mGiftAdapter;

    private List<String> mNumList = new ArrayList<>();

    /**
     * Starts false, so the first tap on ll_gift_num shows the count list and switches the arrow to
     * the down icon.
     */
    private boolean isShowNum = false;

    private List<String> giftList = new ArrayList<>();

    /**
     * 1 while the bag tab is shown, 2 on the gift tab; only 2 triggers the balance check on send,
     * and the value is passed to the listener as payType.
     */
    private int pay_type;

    private GiftPageAdapter mPageAdapter;
    private GiftListFragment mGiftListFragment;
    private GiftBagFragment mGiftBagFragment;
    // 页面集合
    private List<Fragment> mFragmentList = new ArrayList();
    private MPage3Adapter mAdapter;
    private String titles[] = new String[]{"背包","礼物"};

    /**
     * The page adapter's click callbacks fill these and each tab switch empties them; sending is
     * refused while the id, url or name is empty.
     */
    private String selectGiftId,selectGiftUrl,selectGiftName;
    /**
     * Holds getMiao of the selected item and is compared with cash before a gift-tab send;
     * setViewPage does not reset it, but the cleared id blocks sending until a new item sets it
     * again.
     */
    private int selectGiftMoney;


    /**
     * Items for the gift tab (pay_type 2).
     */
    private List<GiftListDTO.DataBean> dataList = new ArrayList<>();

    /**
     * Items for the bag tab (pay_type 1).
     */
    private List<GiftListDTO.DataBean> bagDataList = new ArrayList<>();

    /**
     * Balance shown in mTvCatCoin and checked on gift-tab sends; nothing here lowers it after a
     * send.
     */
    private int cash;

  /**
   * The only way to supply the lists and the balance; an instance from the no-argument constructor
   * shows empty lists and a balance of 0.
   */
  public ChatGift2Dialog(List<GiftListDTO.DataBean> dataList,List<GiftListDTO.DataBean> bagDataList,int cash) {
        this.dataList = dataList;
        this.bagDataList = bagDataList;
        this.cash = cash;
    }

    /**
     * Lets the fragment system re-create the dialog; onCreate then dismisses that copy.
     */
    public ChatGift2Dialog() {
    }

    /**
     * A copy the system makes again after a rotation or a process restore has neither the lists,
     * the balance nor the listener, so it closes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }


    public void setOnChatGiftListener(ChatGift2Dialog.ChatGiftListener listener) {
        this.mListener = listener;
    }

    /**
     * Runs after the Dialog exists, so its Window can be changed: a transparent ColorDrawable(0)
     * background, docked to the bottom, full width and as tall as its content.
     */
    @Override
    public void onStart() {
        super.onStart();
        //去掉dialog默认的padding
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.gravity= Gravity.BOTTOM;
        p.width=  ViewGroup.LayoutParams.MATCH_PARENT;
        p.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_chat_gift2, null);
        setCancelable(true);//点击外部可取消 true可以 false不可以
        // Binding must follow inflation and come before initUiDialog, which writes to the bound
        // views.
        unbinder = ButterKnife.bind(this, mRootView);
        initUiDialog();
        return mRootView;
    }

    /**
     * Fills the count list and shows the balance, then opens on the gift tab. setViewPage(2,
     * dataList) builds the pager, the gift label turns bold at 15sp with its underline shown, and
     * the bag label turns plain at 13sp with its underline hidden.
     */
    private void initUiDialog() {
        mNumList.add("1");
        mNumList.add("2");
        mNumList.add("3");
        giftList.add("https://gfs-op.douyucdn.cn/dygift/2018/11/27/9baacf971571e9686974ae032bf0bcd9.png?x-oss-process=image/format,webp/quality,q_75");
        giftList.add("https://gfs-op.douyucdn.cn/dygift/2019/01/08/39d81c970875f820ca7ba1703ed50784.png?x-oss-process=image/format,webp/quality,q_75");
        mTvCatCoin.setText(String.valueOf(cash));
        mNumRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNumAdapter = new GiftNum2Adapter(null);
        mNumRecyclerView.setAdapter(mNumAdapter);
        // setNewInstance(null) leaves the adapter with an empty list, and addData then appends the
        // three counts.
        mNumAdapter.setNewInstance(null);
        mNumAdapter.addData(mNumList);
        mNumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's items are the Strings from mNumList, so the cast holds; mTvGiftNum
                // then carries the count that send parses.
                String num = (String) adapter.getData().get(position);
                mTvGiftNum.setText(num);
            }
        });

        // 礼物
        setViewPage(2,dataList);

        mTypeGift.setTextColor(getResources().getColor(R.color.color33));
        mTypeGift.setTextSize(15);
        mTypeGift.setTypeface(Typeface.DEFAULT_BOLD);
        mViewLine2.setVisibility(View.VISIBLE);
        mTypeBag.setTextColor(getResources().getColor(R.color.color99));
        mTypeBag.setTextSize(13);
        mTypeBag.setTypeface(Typeface.DEFAULT);
        mViewLine.setVisibility(View.GONE);

    }

    /**
     * Rebuilds the pager for one tab: i is stored as pay_type and passed to GiftPageAdapter
     * together with the list to show. Clearing the selection first means an item picked on the
     * other tab cannot be sent from this one.
     */
    private void setViewPage(int i,List<GiftListDTO.DataBean> dataList) {
        pay_type = i;
        selectGiftId = selectGiftUrl = selectGiftName = null;
        List<String> tabs = new ArrayList<>();
        // Both branches add a single tab, so the indicator always has one circle.
        if (i == 1){
            tabs.add("1");
        }else{
            tabs.add("1");
        }
        // Item taps and bag taps both copy the item's gift_type_id, icon, name and miao into the
        // selection fields.
        mPageAdapter = new GiftPageAdapter(getActivity(),i,tabs, dataList, new GiftPageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GiftListDTO.DataBean data) {
                selectGiftId = data.getGift_type_id();
                selectGiftUrl = data.getIcon();
                selectGiftName = data.getName();
                selectGiftMoney = data.getMiao();
            }

            @Override
            public void onBagClick(GiftListDTO.DataBean data) {
                selectGiftId = data.getGift_type_id();
                selectGiftUrl = data.getIcon();
                selectGiftName = data.getName();
                selectGiftMoney = data.getMiao();
            }
        });

        mViewPage.setAdapter(mPageAdapter);

        mViewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // The circle count comes from tabs.size(), and the colours are the selected and unselected
        // shades.
        final CircleNavigator2 circleNavigator = new CircleNavigator2(getActivity());
        circleNavigator.setCircleColor(getResources().getColor(R.color.color_212121));
        circleNavigator.setCircleNormalColor(getResources().getColor(R.color.colorD8));
        circleNavigator.setCircleCount(tabs.size());
        mIndicator.setNavigator(circleNavigator);
        //配置ViewPager2到MagicIndicator
        ViewPager2Helper.bind(mIndicator, mViewPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Receives the five views wired up by ChatGift2Dialog_ViewBinding.
     */
    @OnClick({R.id.ll_gift_num, R.id.ll_recharge, R.id.ll_send_gift,R.id.type_bag,R.id.type_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gift_num:
                // Toggles the count list; the arrow shows down while the list is open and up while
                // it is closed.
                if (isShowNum) {
                    mLGiftNum.setVisibility(View.GONE);
                    isShowNum = false;
                    mIvGiftNum.setImageResource(R.mipmap.icon_chat_gift_up);
                } else {
                    mLGiftNum.setVisibility(View.VISIBLE);
                    isShowNum = true;
                    mIvGiftNum.setImageResource(R.mipmap.icon_chat_gift_down);
                }
                break;
            case R.id.ll_recharge:
                mListener.onRechargeClick();
                break;

            // Checks run in order. An empty id, url or name gives the choose-a-gift toast. On the
            // gift tab, cash below selectGiftMoney gives the top-up toast; otherwise the listener
            // gets the count parsed from mTvGiftNum. Example: with cash 5, an item with miao 10 on
            // tab 2 gives the toast, while the same miao on the bag tab reaches the listener,
            // because pay_type 1 skips the check.
            case R.id.ll_send_gift:
                if (StringUtils.isEmpty(selectGiftId) || StringUtils.isEmpty(selectGiftUrl) || StringUtils.isEmpty(selectGiftName)){
                    ToastUtils.showShort("请先选择礼物");
                }else{
                    if (pay_type == 2){
                        // Compares the balance with selectGiftMoney alone; the count in mTvGiftNum
                        // does not enter this comparison.
                        if (cash < selectGiftMoney){
                            ToastUtils.showShort("喵币不足，请先充值");
                        }else{
                            mListener.onNumClick(selectGiftId,Integer.parseInt(mTvGiftNum.getText().toString()),pay_type,selectGiftUrl,selectGiftName);
                        }
                    }else{
                        mListener.onNumClick(selectGiftId,Integer.parseInt(mTvGiftNum.getText().toString()),pay_type,selectGiftUrl,selectGiftName);
                    }

                }
                break;
                // Bag tab: rebuilds the pager with bagDataList as pay_type 1, then swaps the label
                // styles and underlines so the bag label is the bold 15sp one.
                case R.id.type_bag:
                    setViewPage(1,bagDataList);
                    mTypeBag.setTextColor(getResources().getColor(R.color.color33));
                    mTypeBag.setTextSize(15);
                    mTypeBag.setTypeface(Typeface.DEFAULT_BOLD);
                    mViewLine.setVisibility(View.VISIBLE);
                    mTypeGift.setTextColor(getResources().getColor(R.color.color99));
                    mTypeGift.setTextSize(13);
                    mTypeGift.setTypeface(Typeface.DEFAULT);
                    mViewLine2.setVisibility(View.GONE);
                    break;

                    // Gift tab: restores the same state initUiDialog opens with.
                    case R.id.type_gift:
                        setViewPage(2,dataList);
                        mTypeGift.setTextColor(getResources().getColor(R.color.color33));
                        mTypeGift.setTextSize(15);
                        mTypeGift.setTypeface(Typeface.DEFAULT_BOLD);
                        mViewLine2.setVisibility(View.VISIBLE);
                        mTypeBag.setTextColor(getResources().getColor(R.color.color99));
                        mTypeBag.setTextSize(13);
                        mTypeBag.setTypeface(Typeface.DEFAULT);
                        mViewLine.setVisibility(View.GONE);
                        break;
                        default:break;
        }
    }

    /**
     * Implemented by the host to act on the dialog's two buttons; onNumClick gets the chosen gift,
     * its count and pay type.
     */
    public interface ChatGiftListener {
        void onNumClick(String gift_id, int gift_count,int payType,String url,String name);

        void onRechargeClick();
    }
}
