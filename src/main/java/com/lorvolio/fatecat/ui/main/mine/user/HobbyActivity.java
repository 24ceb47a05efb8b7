/*
 * Lets the user pick up to five interests from a server-supplied list and save them as one
 * comma-joined string. initParam sends request code 30, and the handler turns that reply into
 * mTipList and builds the upper tag flow through initFlow. Picks in the upper flow are copied into
 * chooseList, which initFlow2 shows in the lower flow. Tapping a tag in the lower flow removes it
 * there and unselects it above. The send click posts chooseList with request code 28, and a reply
 * with ret 200 shows its message and closes the screen.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.InterestDTO;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;

public class HobbyActivity extends BaseActivity implements RequestWhatI {

    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.flowLayout_s)
    TagFlowLayout mFlowLayoutS;
    @BindView(R.id.tv_choose)
    TextView mTvChoose;

    private Gson mGson;
    private List<String> mTipList = new ArrayList<>();
    private Set<Integer> mSelectedList = new HashSet<>();
    private Api mApi;
    private List<String> mStringSelectList = new ArrayList<>();
    private TagAdapter<String> mTagAllAdapter;
    private List<String> chooseList = new ArrayList<>();
    private TagAdapter<String> mTagAdapter;


    /**
     * Api replies arrive here as Messages whose what is the request code passed to the Api call,
     * so each case below must match a code used in initParam or onViewClicked.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages whose arg1 is -1 are dropped without parsing or feedback.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 28:
                        BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        // Only ret 200 shows the server message and closes the screen; any other
                        // ret leaves the selection in place.
                        if (baseResultDTO.getRet() == 200) {
                            ToastUtils.showShort(baseResultDTO.getMsg());
                            finish();
                        }
                        break;
                    case 30:
                        InterestDTO interestDTO = mGson.fromJson(msg.obj.toString(), InterestDTO.class);
                        if (interestDTO.getRet() == 200) {
                            // Cleared first so a repeated code-30 reply replaces the list rather
                            // than appending to it.
                            mTipList.clear();
                            for (int i = 0; i < interestDTO.getData().size(); i++) {
                                mTipList.add(interestDTO.getData().get(i));
                            }
                            // The upper flow is built only after the list arrives, so until then
                            // neither flow has an adapter.
                            initFlow(mTipList);
                        }
                        break;
                    default:
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hobby;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        // Passing the handler makes Api deliver responses on it, which is why the handler is
        // created at field initialisation before initParam runs.
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));//状态栏
        StatusBarUtils.setTextDark(this, true);
        // Code 30 selects the case in the handler that fills mTipList.
        mApi.getUserInterest(30);
    }

    private void initFlow(List<String> tipList) {
        mFlowLayout.setMaxSelectCount(5);
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // The adapter is kept in mTagAllAdapter so the lower flow can later push a reduced
        // selection back into it.
        mFlowLayout.setAdapter(mTagAllAdapter = new TagAdapter<String>(tipList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_hobby,
                        mFlowLayout, false);
                tv.setText(s);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the index passed to getView, so the toast shows the same
                        // text the tag displays.
                        ToastUtil.showMessage(tipList.get(position));
                    }
                });
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return super.setSelected(position, s);

            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setBackgroundResource(R.drawable.shape_tip_hobby_bg_s);
                tv.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setBackgroundResource(R.drawable.shape_tip_hobby_bg);
                tv.setTextColor(getResources().getColor(R.color.color_212121));
            }
        });


        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("setOnSelectListener", selectPosSet.toString());
                Log.e("SelectedList", mFlowLayout.getSelectedList().toString());

                // The set from the library is stored by reference, so the removals made in
                // initFlow2 act on this same set.
                mSelectedList = selectPosSet;

                // Names are rebuilt from positions in the set's iteration order, not the order of
                // taps.
                chooseList.clear();
                for (Integer item : selectPosSet) {
                    chooseList.add(tipList.get(item));
                }
                // mStringSelectList becomes another reference to chooseList, not a copy.
                mStringSelectList = chooseList;
                // chooseList itself is handed to the lower adapter, so removing a tag there also
                // shrinks chooseList, which the send click reads.
                initFlow2(chooseList);

                // Send is enabled here while something is picked and greyed otherwise. The lower
                // flow's handler also greys it once nothing is left.
                if (chooseList.size() > 0) {
                    mTvChoose.setVisibility(View.GONE);
                    mTvSend.setBackgroundResource(R.drawable.bg_g_fc_4_corners);
                    mTvSend.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mTvChoose.setVisibility(View.VISIBLE);
                    mTvSend.setBackgroundResource(R.drawable.bg_d8_4_corners);
                    mTvSend.setTextColor(getResources().getColor(R.color.colorA9));
                }

            }
        });
    }

    private void initFlow2(List<String> tipList) {
        List<String> tipItemList = new ArrayList<>();
        mFlowLayoutS.setMaxSelectCount(5);
        final LayoutInflater mInflater = LayoutInflater.from(this);
        mFlowLayoutS.setAdapter(mTagAdapter = new TagAdapter<String>(tipList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tv = mInflater.inflate(R.layout.tv_hobby_s,
                        mFlowLayout, false);

                TextView tvName = tv.findViewById(R.id.tv_name);
                tvName.setText(s);

                return tv;
            }

            // Selecting a tag in the lower flow works as a removal rather than a selection.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);

                Log.e("tipList", tipList.toString());
                Log.e("position", String.valueOf(position));

                // The name is read before the removal because the later indexes shift down by one
                // once the item is gone.
                String tipItemName = tipList.get(position);

                Log.e("tipItemName", tipItemName);

                // tipList is chooseList, so the removed name is also dropped from what the send
                // click will post.
                tipList.remove(position);

                Log.e("tipListAfter", tipList.toString());

                // Redraws the lower flow from the shortened list.
                mFlowLayoutS.onChanged();

                Set<Integer> tipListSelect = new HashSet<>();
                tipListSelect = mSelectedList;
                Log.e("mSelectedList", mSelectedList.toString());

                // Unselect the matching tag in the full list
                for (int i = 0; i < mTipList.size(); i++) {
                    // Matching is by name, and i is boxed, so the Integer value i is removed from
                    // the set. For example, with the name at index 4 and the set {1, 4}, the set
                    // becomes {1}.
                    if (tipItemName.equals(mTipList.get(i))) {
                        mSelectedList.remove(i);
                        Log.e("mSelectedList--position", String.valueOf(i));
                    }
                }

                Log.e("mSelectedListAfter", mSelectedList.toString());

                // The reduced set is pushed back so the upper flow redraws with that tag
                // unselected.
                mTagAllAdapter.setSelectedList(mSelectedList);
                mFlowLayout.onChanged();


                // The upper listener's else branch does not run here, so the empty state is
                // restored in this method.
                if (mSelectedList.size() == 0) {
                    mTvChoose.setVisibility(View.VISIBLE);
                    mTvSend.setBackgroundResource(R.drawable.bg_d8_4_corners);
                    mTvSend.setTextColor(getResources().getColor(R.color.colorA9));
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        });

    }

    /**
     * Wired by the binding class for both the back arrow and the send button.
     */
    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // With nothing chosen, no request is sent and a toast asks the user to choose
                // first.
                if (chooseList.size() > 0) {
                    // Joins the names with commas and no trailing separator, so ["a","b","c"]
                    // becomes "a,b,c".
                    String key = "";
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (i == 0) {
                            key = chooseList.get(0);
                        } else {
                            key = key + "," + chooseList.get(i);
                        }
                    }
                    // Code 28 selects the handler case that closes the screen on ret 200.
                    mApi.postSaveUserInfo(28, 8, key);
                } else {
                    ToastUtils.showShort("请先选择");
                }
                break;
        }
    }
}
