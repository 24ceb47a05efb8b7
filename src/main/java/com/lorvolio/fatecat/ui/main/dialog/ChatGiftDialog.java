/*
 * Bottom dialog for choosing how many of a chat gift to send. It shows the coin balance read
 * through SPUtils under USER_CAT_COIN and a list of count entries passed to the constructor.
 * Picking an entry writes its number into mTvGiftNum. The send button parses that text and hands
 * the count alone to ChatGiftListener.onNumClick, and the recharge button calls onRechargeClick.
 * No selection or balance check is made before sending.
 */
package com.lorvolio.fatecat.ui.main.dialog;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ChatRechargeInfoDTO;
import com.lorvolio.fatecat.ui.main.adapter.GiftNumAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天赠送礼物Dialog
 */
public class ChatGiftDialog extends DialogFragment {

    private static ChatGiftDialog instance;
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound views are null.
     */
    Unbinder unbinder;
    private View mRootView;
    /**
     * Called without a null check from onViewClicked, so it must be set before recharge or send
     * can be tapped.
     */
    private ChatGiftDialog.ChatGiftListener mListener;
    @BindView(R.id.num_recyclerView)
    RecyclerView mNumRecyclerView;

    @BindView(R.id.tv_cat_coin)
    TextView mTvCatCoin;

    @BindView(R.id.tv_gift_num)
    TextView mTvGiftNum;

    @BindView(R.id.ll_chat_gift_num)
    LinearLayout mLGiftNum;

    @BindView(R.id.iv_gift_num)
    ImageView mIvGiftNum;


    private GiftNumAdapter mNumAdapter;
    private List<ChatRechargeInfoDTO.DataBean.ChatFlowerListBean> mNumList = new ArrayList<>();

    /**
     * Starts true, so the first tap on ll_gift_num hides the list and shows the up icon.
     */
    private boolean isShowNum = true;

  /**
   * Entries given here fill the count list; the no-argument constructor leaves it empty.
   */
  public ChatGiftDialog(List<ChatRechargeInfoDTO.DataBean.ChatFlowerListBean> mNumList) {
        this.mNumList = mNumList;
    }

    public ChatGiftDialog() {
    }

    /**
     * A copy the system makes again after a rotation or a process restore has neither the counts
     * nor the listener, so it closes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }


    public void setOnChatGiftListener(ChatGiftDialog.ChatGiftListener listener) {
        this.mListener = listener;
    }

    /**
     * Same window setup as ChatGift2Dialog: a transparent background, docked to the bottom, full
     * width and wrap-content height, applied once the Dialog's window exists.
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
        mRootView = inflater.inflate(R.layout.dialog_chat_gift, null);
        setCancelable(true);//点击外部可取消 true可以 false不可以
        // Binding must come before initUiDialog, which writes to the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        initUiDialog();
        return mRootView;
    }

    private void initUiDialog() {
        // The balance is read from shared preferences each time the view is built, not passed in.
        mTvCatCoin.setText(String.valueOf(SPUtils.getInstance().getInt("USER_CAT_COIN")));
        mNumRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNumAdapter = new GiftNumAdapter(null);
        mNumRecyclerView.setAdapter(mNumAdapter);
        // Starts the adapter with an empty list before the supplied entries are appended.
        mNumAdapter.setNewInstance(null);
        mNumAdapter.addData(mNumList);
        mNumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each entry's getNum is written into mTvGiftNum as text, which send later parses
                // back into an int.
                ChatRechargeInfoDTO.DataBean.ChatFlowerListBean chatFlowerListBean = (ChatRechargeInfoDTO.DataBean.ChatFlowerListBean) adapter.getData().get(position);
                mTvGiftNum.setText(String.valueOf(chatFlowerListBean.getNum()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_gift_num, R.id.ll_recharge, R.id.ll_send_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gift_num:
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

            case R.id.ll_send_gift:
                // Sends whatever count mTvGiftNum shows; Integer.parseInt throws
                // NumberFormatException if that text is not a whole number.
                mListener.onNumClick(Integer.parseInt(mTvGiftNum.getText().toString()));
                break;
        }
    }

    /**
     * Implemented by the host; onNumClick receives only the count, and the host must know which
     * gift it refers to.
     */
    public interface ChatGiftListener {
        void onNumClick(int giftNum);

        void onRechargeClick();
    }
}
