/*
 * Shows two three-column image grids filled from one list request and lets the user pick an image
 * from either. The list request, sent with code 58, returns both lists. Its reply, dispatched in
 * the handler, replaces the first grid with the my list and the second grid with the vip list.
 * Tapping a first-grid item whose used flag is 0 sends a request with code 59. Tapping a
 * second-grid item sends a request with code 60 for VIP users and offers the VIP centre to
 * everyone else. Either request, when it succeeds, shows the server's message and reloads both
 * grids.
 */
package com.lorvolio.fatecat.ui.main.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.ChatImageDTO;
import com.lorvolio.fatecat.data.entity.ShowLibItemDTO;
import com.lorvolio.fatecat.ui.main.adapter.ShowLib2Adapter;
import com.lorvolio.fatecat.ui.main.adapter.ShowLibAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BaseConfirmDialog;
import com.lorvolio.fatecat.ui.main.mine.OldVipCenterActivity;
import com.lorvolio.fatecat.utils.SpaceItem3Decoration;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

public class ShowLibActivity extends BaseActivity implements RequestWhatI {
    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    private ShowLibAdapter mAdapter1;
    private ShowLib2Adapter mAdapter2;
    private Gson mGson;
    private Api mApi;
    private List<ShowLibItemDTO> mList1 = new ArrayList<>();
    private List<ShowLibItemDTO> mList2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        // Api receives this activity's handler. The handler below treats what values 58, 59 and 60
        // as the replies to the requests sent with those same codes. The handler field is
        // initialised when the activity object is constructed, so it is already set when it is
        // passed here.
        mApi = new Api(this.handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);

        mRecyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        // The 15 dp spacing is converted to pixels for the screen's density before it is given to
        // the decoration.
        SpaceItem3Decoration itemDecoration = new SpaceItem3Decoration(BannerUtils.dp2px(15));
        mRecyclerView1.addItemDecoration(itemDecoration);
        // Both adapters start empty and are filled only by the reply to the list request.
        mAdapter1 = new ShowLibAdapter(null);
        mRecyclerView1.setAdapter(mAdapter1);
        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChatImageDTO.DataBean.MyBean item = (ChatImageDTO.DataBean.MyBean) adapter.getData().get(position);
                // Only items whose used flag is 0 send a request. Tapping an item with any other
                // value does nothing.
                if (item.getMy_image_is_used() == 0) {
                    mApi.postUseMyImage(59, item.getMy_image_id());
                }

            }
        });

        mRecyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        SpaceItem3Decoration itemDecoration2 = new SpaceItem3Decoration(BannerUtils.dp2px(15));
        mRecyclerView2.addItemDecoration(itemDecoration2);
        mAdapter2 = new ShowLib2Adapter(null);
        mRecyclerView2.setAdapter(mAdapter2);

        setData1();

        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChatImageDTO.DataBean.VipBean item = (ChatImageDTO.DataBean.VipBean) adapter.getData().get(position);
                // The VIP flag is read from the "isVip" preference at the moment of the click.
                // SPUtils returns false when the key is absent, so a user with no stored flag gets
                // the dialog.
                if (SPUtils.getInstance().getBoolean("isVip")) {
                    mApi.postUseVipImage(60, item.getVip_image_id());
                } else {
                    // Only the confirm button is given an action here: it opens the VIP centre.
                    BaseConfirmDialog instance = new BaseConfirmDialog();
                    instance.setConfimListener(new BaseConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(ShowLibActivity.this, OldVipCenterActivity.class));
                        }
                    });
                    instance.setTvTitle("VIP用户可自定义形象");
                    instance.setTvContent("VIP用户可自定义形象，是否开通VIP");
                    instance.setTvConfirm("开通VIP");
                    instance.setTvCancel("取消");
                    instance.show(getSupportFragmentManager(), "");
                }

            }
        });
        // The bottom bar is shown or hidden only here, from the VIP flag as it stands when
        // initParam runs. Returning from the VIP centre does not update it.
        if (SPUtils.getInstance().getBoolean("isVip")) {
            mLlBottom.setVisibility(View.GONE);
        } else {
            mLlBottom.setVisibility(View.VISIBLE);
        }

    }

    private void setData1() {
        mApi.getChatImageList(58);

    }

    private void setData2() {


    }

    @Override
    public int getLayout() {
        return R.layout.activity_show_lib;
    }


    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A message whose arg1 is -1 is skipped entirely, whatever its what code.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 58:
                        ChatImageDTO chatImageDTO = mGson.fromJson(msg.obj.toString(), ChatImageDTO.class);
                        if (chatImageDTO.getRet() == 200) {
                            // setNewInstance(null) empties each adapter before addData appends the
                            // new items. A reload therefore replaces the grid contents instead of
                            // adding duplicates. A reply whose ret is not 200 leaves both grids as
                            // they were.
                            mAdapter1.setNewInstance(null);
                            mAdapter1.addData(chatImageDTO.getData().getMy());
                            mAdapter2.setNewInstance(null);
                            mAdapter2.addData(chatImageDTO.getData().getVip());
                        }

                        break;
                    case 59:
                        BaseResultDTO useMyImageDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (useMyImageDTO.getRet() == 200) {
                            ToastUtils.showShort(useMyImageDTO.getMsg());
                            // The whole list is fetched again after a successful use request, so
                            // the used flags shown in the grids are refreshed from the server.
                            mApi.getChatImageList(58);
                        }
                        break;
                    case 60:
                        // Same flow as code 59, for a pick from the second grid.
                        BaseResultDTO data = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (data.getRet() == 200) {
                            ToastUtils.showShort(data.getMsg());
                            mApi.getChatImageList(58);
                        }
                        break;
                }

            }
        }
    };

    @OnClick({R.id.iv_back, R.id.iv_top_more, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_top_more:
                break;
            // Opens the same upgrade dialog that a non-VIP user sees when tapping a second-grid
            // item.
            case R.id.ll_bottom:
                BaseConfirmDialog instance = new BaseConfirmDialog();
                instance.setConfimListener(new BaseConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(ShowLibActivity.this, OldVipCenterActivity.class));
                    }
                });
                instance.setTvTitle("VIP用户可自定义形象");
                instance.setTvContent("VIP用户可自定义形象，是否开通VIP");
                instance.setTvConfirm("开通VIP");
                instance.setTvCancel("取消");
                instance.show(getSupportFragmentManager(), "");
                break;
        }
    }
}
