/*
 * Shows the user's achievements screen: a profile header (name, note, avatar, level badge) and a
 * two-section list of title and base achievements. initParam creates the Api around the handler
 * and sends two requests, and handleMessage parses each JSON reply with Gson according to
 * msg.what, which uses the same numbers passed as the first argument to the Api calls (1, 4, 8,
 * 9). Tapping a title achievement sends request 8 and keeps the popup text, type and row position
 * in fields. Reply 8 then marks the row as received and opens a dialog whose confirm sends request
 * 9.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.AchievementDTO;
import com.lorvolio.fatecat.data.entity.AchievementHead;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.MyAchievement;
import com.lorvolio.fatecat.data.entity.UserInfoDTO;
import com.lorvolio.fatecat.ui.main.adapter.AchievementAdapter;
import com.lorvolio.fatecat.ui.main.dialog.AchievementDialog;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class AchievementFragment extends BaseFragment implements OnFragmentInteractionListener, RequestWhatI, OnItemChildClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mine_user_iv_pic)
    ImageView mineUserIvPic;
    @BindView(R.id.mine_user_iv_vip)
    ImageView mineUserIvVip;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.tv_my_title)
    TextView mTvMyTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Flat list for the adapter, with a header entry before each section's rows; it is only ever
     * appended to, in the reply to request 4.
     */
    private List<MyAchievement> mAchievementList = new ArrayList<>();
    private Api mApi;
    private Gson mGson;

    private AchievementAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        // The handler field is set when the fragment is constructed, so it already exists when the
        // Api is given it here.
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        tvTitle.setText("我的成就");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new AchievementAdapter(null);
        mRecyclerview.setAdapter(mAdapter);
        // Only these two child ids reach onItemChildClick: one for rows in the title section and
        // one for rows in the base section.
        mAdapter.addChildClickViewIds(R.id.tv_item_type, R.id.tv_item_title_type);
        mAdapter.setOnItemChildClickListener(this);

        // The two requests are sent together, so their replies can arrive in any order; each one
        // fills a different part of the screen.
        mApi.getUserInfo(1);
        mApi.getAchievement(4);

    }

    /**
     * The avatar and badge views are routed here as well, but only back and the title link have
     * cases.
     */
    @OnClick({R.id.iv_back, R.id.tv_my_title, R.id.mine_user_iv_pic, R.id.mine_user_iv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                baseActivity.onBackPressed();
                break;
            case R.id.tv_my_title:
                baseActivity.add(new MyTitleFragment(), null);
                break;

        }
    }

    /**
     * Set when a title row is tapped and read when reply 8 arrives; a second tap before that reply
     * overwrites them, so the dialog and row update follow the latest tap.
     */
    private String dialogTitle;
    private String dialogContent;
    private int dialogType;
    private int itemPosition;

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Only the "confirm" type does anything here.
        String type = bundle.getString("type");
        switch (type) {
            case "confirm":
                ToastUtil.showMessage("佩戴成功");

                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's flat list, headers included, so it is the same index
        // case 8 later uses.
        MyAchievement achievement = (MyAchievement) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_item_title_type:
                // This cast holds because tv_item_title_type belongs only to title rows, whose
                // object is a TitleBean.ListBean.
                AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean object = (AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean) achievement.getObject();
                // Acts only on an achievement with is_up of 1 and is_get of 0; other rows ignore
                // the tap.
                if (object.getIs_up() == 1 && object.getIs_get() == 0) {
                    mApi.getMyAchievement(8, object.getType());
                    dialogTitle = object.getPopup_title_01();
                    dialogContent = object.getPopup_title_02();
                    dialogType = object.getType();
                    itemPosition = position;
                }
                break;
            case R.id.tv_item_type:
                // Base rows carry a BaseBean.ListBeanX; tapping one only shows a toast with its
                // type and sends no request.
                AchievementDTO.DataBean.ListBeanXX.BaseBean.ListBeanX object1 = (AchievementDTO.DataBean.ListBeanXX.BaseBean.ListBeanX) achievement.getObject();
                if (object1.getIs_up() == 1 && object1.getIs_get() == 0) {
                    ToastUtil.showMessage("领取" + object1.getType());
                }
                break;
        }

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages whose arg1 is -1 are dropped before any parsing.
            if (msg.arg1 == -1) return;
            switch (msg.what) {
                case 4:
                    AchievementDTO dto = mGson.fromJson(msg.obj.toString(), AchievementDTO.class);
                    if (dto.getRet() == 200) {
                        // Both section headers are built from the title and note of their section
                        // in the reply.
                        AchievementHead titleHead = new AchievementHead(dto.getData().getList().getTitle().getTitle(), dto.getData().getList().getTitle().getNote());
                        AchievementHead baseHead = new AchievementHead(dto.getData().getList().getBase().getTitle(), dto.getData().getList().getBase().getNote());
                        MyAchievement titleHeader = new MyAchievement(true, 0, titleHead);
                        mAchievementList.add(titleHeader);
                        // Order is title header, title rows, base header, base rows; with 2 title
                        // rows and 3 base rows that gives 7 entries, with the base header at
                        // position 3.
                        for (int i = 0; i < dto.getData().getList().getTitle().getList().size(); i++) {
                            MyAchievement titleRow = new MyAchievement(false, MyAchievement.TITLE, dto.getData().getList().getTitle().getList().get(i));
                            mAchievementList.add(titleRow);
                        }
                        MyAchievement baseHeader = new MyAchievement(true, 0, baseHead);
                        mAchievementList.add(baseHeader);
                        for (int j = 0; j < dto.getData().getList().getBase().getList().size(); j++) {
                            MyAchievement baseRow = new MyAchievement(false, MyAchievement.BASE, dto.getData().getList().getBase().getList().get(j));
                            mAchievementList.add(baseRow);
                        }
                        // Clearing the adapter first means the adapter shows mAchievementList
                        // once, not added onto earlier rows.
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(mAchievementList);
                    }
                    break;
                case 1:
                    UserInfoDTO infoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                    if (infoDTO.getRet() == 200) {
                        mTvUserName.setText(infoDTO.getData().getNick_name());
                        mTvUserNum.setText(infoDTO.getData().getMy_achievement_note());
                        // The avatar's corners are rounded by 28dp, turned into pixels for the
                        // screen density.
                        Glide.with(baseActivity)
                                .load(infoDTO.getData().getHead_img())
                                .transform(new RoundedCorners(ConvertUtils.dp2px(28)))
                                .into(mineUserIvPic);
                        // Level 0 clears the badge image and levels 1 to 3 pick an icon; any other
                        // level keeps whatever image the view already had.
                        if (infoDTO.getData().getLevel() == 0) {
                            mineUserIvVip.setImageResource(0);
                        } else if (infoDTO.getData().getLevel() == 1) {
                            mineUserIvVip.setImageResource(R.mipmap.ico_lv);
                        } else if (infoDTO.getData().getLevel() == 2) {
                            mineUserIvVip.setImageResource(R.mipmap.ico_huang);
                        } else if (infoDTO.getData().getLevel() == 3) {
                            mineUserIvVip.setImageResource(R.mipmap.ico_zi);
                        }
                    }
                    break;
                case 8:
                    BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (resultDTO.getRet() == 200) {
                        ToastUtil.showMessage("领取成功");
                        // Uses the itemPosition saved at the tap to find the row. Setting is_get
                        // to 1 and refreshing stops a second claim, because the tap check needs
                        // is_get of 0.
                        AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean list = (AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean) mAdapter.getData().get(itemPosition).getObject();
                        list.setIs_get(1);
                        mAdapter.notifyDataSetChanged();
                        // Confirming in the dialog sends request 9 with the saved type, and its
                        // reply gives the toast in case 9.
                        AchievementDialog.show(baseActivity, dialogTitle, dialogContent, new OnFragmentInteractionListener() {
                            @Override
                            public void onFragmentInteraction(Bundle bundle) {
                                String type = bundle.getString("type");
                                switch (type) {
                                    case "confirm":
                                        mApi.getUseAchievement(9, dialogType);
                                        break;
                                }
                            }
                        });

                    }
                    break;
                case 9:
                    BaseResultDTO resultDTO1 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (resultDTO1.getRet() == 200) {
                        ToastUtil.showMessage("佩戴成功");
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_achievement;
    }
}
