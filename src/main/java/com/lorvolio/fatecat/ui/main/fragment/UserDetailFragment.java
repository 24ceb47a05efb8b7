/*
 * Shows one user's profile: a header with avatar, name, level and flower count sits above a paged
 * list of that user's articles and videos. initParam builds the adapter, wraps it with the header,
 * attaches the refresh and scroll listeners and requests page 1. The presenter answers through
 * showUserWordCenter or getUserWordCenterError, and both read the shared page field to choose
 * between replacing and appending. Dialogs and list rows report back through
 * onFragmentInteraction, which turns a type string into a complaint, flower gift, video screen or
 * nested profile.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.SendFlowerBean;
import com.lorvolio.fatecat.data.entity.SquareArticle;
import com.lorvolio.fatecat.data.entity.UserBean;
import com.lorvolio.fatecat.data.entity.UserComplain;
import com.lorvolio.fatecat.data.entity.UserWordCenter;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.ui.main.activity.VideoInfoListActivity;
import com.lorvolio.fatecat.ui.main.adapter.SquareArticleUserAdapter;
import com.lorvolio.fatecat.ui.main.dialog.SendFlowersDialog;
import com.lorvolio.fatecat.ui.main.dialog.UserOpinionDialog;
import com.lorvolio.fatecat.ui.main.view.UserDetailHead;
import com.lorvolio.fatecat.ui.presenter.UserDetailPresenter;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.lorvolio.fatecat.utils.ScrollCalculatorHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.adapter.recycle_view.MultiItemTypeSupport;
import mlnx.com.fangutils.adapter.recycle_view.wrapper.HeaderAndFooterWrapper;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class UserDetailFragment extends BaseFragment implements SquareContract.UserDetailView, OnFragmentInteractionListener {

    @BindView(R.id.user_detail_rv)
    RecyclerView userDetailRv;
    @BindView(R.id.user_detail_srl)
    SmartRefreshLayout userDetailSrl;
    @BindView(R.id.user_detail_iv_back)
    ImageView userDetailIvBack;
    @BindView(R.id.user_detail_iv_pic_s)
    ImageView userDetailIvPicS;
    @BindView(R.id.user_detail_tv_name_s)
    TextView userDetailTvNameS;
    @BindView(R.id.user_detail_iv_feed)
    ImageView userDetailIvFeed;
    @BindView(R.id.user_detail_rel)
    RelativeLayout userDetailRel;
    @BindView(R.id.user_detail_iv_back_top)
    ImageView userDetailIvBackTop;
    @BindView(R.id.user_detail_iv_feed_top)
    ImageView userDetailIvFeedTop;
    @BindView(R.id.user_detail_rel_top)
    RelativeLayout userDetailRelTop;

    /**
     * Backing list shared with the adapter; page 1 clears and refills it, later pages append.
     */
    private List<SquareArticle> mSquareArticles = new ArrayList<SquareArticle>();
    private SquareArticleUserAdapter squareArticleAdapter;
    /**
     * The RecyclerView's adapter is this wrapper, which puts the profile header before
     * squareArticleAdapter's rows, so list changes are notified on it.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private UserDetailHead userDetailHead;
    private SquareContract.UserDetailPresenter userDetailPresenter;
    /**
     * Page of the latest request: refresh and sendSuccess reset it to 1, load-more raises it
     * before requesting, and a failed load-more lowers it again.
     */
    int page = 1;
    private String wUid;
    /**
     * Latest presenter response, kept so setUserInfo can show its total; a null response also sets
     * it to null.
     */
    private UserWordCenter uUserWordCenter;
    private UserBean mUser;
    LinearLayoutManager linearLayoutManager;
    //视频规则计算类
    private ScrollCalculatorHelper scrollCalculatorHelper;
    boolean mFull = false;//是否播放全屏视频
    /**
     * Running sum of vertical scroll deltas in pixels, which drives the top bar's alpha.
     */
    private int distance = 0;


    /**
     * The presenter is attached here because initParam requests data straight away. wUid is held
     * in a field and also kept in the args bundle.
     */
    public static UserDetailFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("wUid", param1);
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.wUid = param1;
        UserDetailPresenter userDetailPresenter = new UserDetailPresenter(fragment, RepositoryFactory.getLoginUserRepository());
        fragment.setPresenter(userDetailPresenter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_detail;
    }

    @Override
    public void initParam() {
        // A fragment recreated by the system skips newInstance, so wUid and the presenter are
        // rebuilt here only when they are missing.
        if (wUid == null && getArguments() != null) {
            wUid = getArguments().getString("wUid");
        }
        if (userDetailPresenter == null) {
            setPresenter(new UserDetailPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        // Row layout depends on SquareArticle.getType(): type 1 uses the article layout, and every
        // other value uses the video layout.
        squareArticleAdapter = new SquareArticleUserAdapter(baseActivity, mSquareArticles, new MultiItemTypeSupport<SquareArticle>() {
            @Override
            public int getItemViewType(int position, SquareArticle model) {
                return model.getType();
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 1) {
                    return R.layout.item_square_article_user;
                } else {
                    return R.layout.item_square_video_user;
                }
            }
        }, this);

        // Must follow adapter creation because initHead wraps squareArticleAdapter; otherwise
        // setAdapter below would receive a null wrapper.
        initHead();
        linearLayoutManager = new LinearLayoutManager(baseActivity);
        userDetailRv.setLayoutManager(linearLayoutManager);
        userDetailRv.setAdapter(headerAndFooterWrapper);
        /**
         *
         *
         *
         *
         *  以上为适配器部分，以下是加载数据部分
         *
         *
         */
        userDetailSrl.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                userDetailPresenter.userWorKCenter(wUid, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request; getUserWordCenterError lowers it on failure so the
                // same page is asked for next time.
                page++;
                userDetailPresenter.userWorKCenter(wUid, page);
            }
        });
        // Example: a 1080×1920 screen at density 3 gives scrollMin 540 − 660 = −120 and scrollMax
        // 960 + 660 = 1620, and both values go to ScrollCalculatorHelper with the item view id.
        int scrollMin = ScreenUtils.getDisplayMetrics(baseActivity).widthPixels / 2 - ScreenUtils.dip2px(baseActivity, 220);
        int scrollMax = ScreenUtils.getDisplayMetrics(baseActivity).heightPixels / 2 + ScreenUtils.dip2px(baseActivity, 220);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.item_sq_article_sgv, scrollMin, scrollMax);
        userDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem, firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                distance += dy;
                // Alpha grows linearly with scroll, e.g. 350 px gives 0.5 and 700 px gives 1; it
                // goes above 1 past 700 px, and scrolling back to the top returns it to 0.
                float alpha = (float) (distance * 1.0 / 700);
                LogUtils.d("dx:" + dx + "dy:" + dy + "distance:" + distance + "alpha:" + alpha);
                // The top bar's icons take clicks only while the bar has some opacity, so taps on
                // the fully transparent bar do nothing.
                if (alpha > 0) {
                    userDetailIvFeedTop.setClickable(true);
                    userDetailIvBackTop.setClickable(true);
                } else {
                    userDetailIvFeedTop.setClickable(false);
                    userDetailIvBackTop.setClickable(false);
                }
                userDetailRelTop.setAlpha(alpha);
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!mFull) {
                    // The last argument is the count spanned, e.g. first 3 and last 7 give 4; this
                    // is skipped while mFull is true.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });
        userDetailPresenter.userWorKCenter(wUid, page);

    }




    /**
     * 添加头部文件
     */
    private void initHead() {
        // UserDetailHead keeps the header's child views so that setUserInfo can fill them once
        // user data arrives.
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.head_user_detail, null);
        userDetailHead = new UserDetailHead(baseActivity, view);
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(squareArticleAdapter);
        headerAndFooterWrapper.addHeaderView(view);
    }

    @Override
    public boolean onBackPressedSupport() {
        // While a video is in window-full mode, back leaves that mode instead of closing the
        // fragment.
        if (GSYVideoManager.backFromWindowFull(baseActivity)) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // Avatar and name are written twice, once to the compact top bar and once to the list
        // header.
        GlideLoadUtil.loadImgCircle(mUser.getHead_img(), userDetailIvPicS);
        userDetailTvNameS.setText(mUser.getNick_name());
        GlideLoadUtil.loadImgCircle(mUser.getHead_img(), userDetailHead.headUserIvPic);
        userDetailHead.headUserTvName.setText(mUser.getNick_name());
        if (mUser.getLevel_name().equals("")) {
            userDetailHead.headUserLine.setVisibility(View.GONE);
        } else {
            userDetailHead.headUserLine.setVisibility(View.VISIBLE);
        }
        userDetailHead.headUserTvVip.setText(mUser.getLevel_name());
        userDetailHead.headUserTvFlower.setText(mUser.getHot());
        // Shows the stored total in brackets, e.g. 12 becomes "(12)".
        if (uUserWordCenter != null) {
            userDetailHead.headUserTvNum.setText("(" + uUserWordCenter.getTotal() + ")");
        }
        // Levels 0 to 3 each set a badge, and 0 clears it with resource 0; any other level keeps
        // whatever badge was shown before.
        if (mUser.getLevel() == 0) {
            userDetailHead.headUserIvVip.setImageResource(0);
        } else if (mUser.getLevel() == 1) {
            userDetailHead.headUserIvVip.setImageResource(R.mipmap.ico_lv);
        } else if (mUser.getLevel() == 2) {
            userDetailHead.headUserIvVip.setImageResource(R.mipmap.ico_huang);
        } else if (mUser.getLevel() == 3) {
            userDetailHead.headUserIvVip.setImageResource(R.mipmap.ico_zi);
        }

        userDetailHead.headUserLlFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The gift data comes back through showSendFlowerDialog.
                userDetailPresenter.getSendFlowerData();

            }
        });
    }

    @Override
    public void showUserWordCenter(UserWordCenter mUserWordCenter) {
        uUserWordCenter = mUserWordCenter;
        if (mUserWordCenter != null && mUserWordCenter.getData() != null) {
            if (mUserWordCenter.getUser() != null) {
                mUser = mUserWordCenter.getUser();
                setUserInfo();
            }
            // page decides both replace-or-append and which finish call stops the spinner.
            if (page == 1) {
                mSquareArticles.clear();
                mSquareArticles.addAll(mUserWordCenter.getData());
                userDetailSrl.finishRefresh();
            } else {
                mSquareArticles.addAll(mUserWordCenter.getData());
                userDetailSrl.finishLoadMore();
            }
            headerAndFooterWrapper.notifyDataSetChanged();
            // A page with fewer than 10 rows is taken as the last one and turns load-more off;
            // e.g. 7 rows ends paging.
            if (mUserWordCenter.getData().size() < 10) {
                userDetailSrl.finishLoadMoreWithNoMoreData();
            }
        } else if (page == 1) {
            userDetailSrl.finishRefresh();
        } else {
            userDetailSrl.finishLoadMore();
        }
    }

    @Override
    public void getUserWordCenterError(String msg) {
        ToastUtil.showMessage(msg);
        // The false argument ends the animation as failed; e.g. a failed load of page 3 leaves
        // page at 2.
        if (page == 1) {
            userDetailSrl.finishRefresh(false);
        } else if (page > 1) {
            page--;
            userDetailSrl.finishLoadMore(false);
        }
    }

    @Override
    public void showUserComplain(UserComplain userComplain) {
        UserOpinionDialog.show(baseActivity, userComplain, this);
    }

    @Override
    public void getUserComplainError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void submitSuccess() {
        ToastUtil.showMessage("投诉成功");
        // The complaint dialog closes only on success, so after submitError it stays open for
        // another try.
        UserOpinionDialog.dismissw();
    }

    @Override
    public void submitError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void showSendFlowerDialog(SendFlowerBean bean) {
        SendFlowersDialog.show(baseActivity, bean, this);
    }

    private int sendFlowerNum;

    @Override
    public void sendSuccess(String msg) {
        SendFlowersDialog.dismissw();
        ToastUtil.showMessage(msg);
        // Reloads page 1 after a gift so the header shows the refreshed user data.
        page = 1;
        userDetailPresenter.userWorKCenter(wUid, page);
    }

    @Override
    public void sendFailed(String msg) {
        SendFlowersDialog.dismissw();
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setPresenter(SquareContract.UserDetailPresenter presenter) {
        userDetailPresenter = presenter;
    }

    @OnClick({R.id.user_detail_iv_back, R.id.user_detail_iv_back_top, R.id.user_detail_iv_feed, R.id.user_detail_iv_feed_top})
    public void onViewClicked(View view) {
        // The top-bar icons repeat the back and feed actions. Feed starts a complaint only once
        // mUser is loaded, and the presenter answers through showUserComplain.
        switch (view.getId()) {
            case R.id.user_detail_iv_back:
                baseActivity.onBackPressed();
                break;
            case R.id.user_detail_iv_feed:
                if (mUser != null) {
                    userDetailPresenter.userComplainOp(mUser.getUid());
                }
                break;
            case R.id.user_detail_iv_back_top:
                baseActivity.onBackPressed();
                break;
            case R.id.user_detail_iv_feed_top:
                if (mUser != null) {
                    userDetailPresenter.userComplainOp(mUser.getUid());
                }
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {

        // The type string is first mapped to a code and then acted on; an unmatched string leaves
        // -1, so nothing happens.
        int type = -1;
        switch (bundle.getString("type")) {
            case "jumpVideo":
                type = 1;
                break;
            case "jumpUserDetail":
                type = 2;
                break;
            case "commit":
                //投诉用户
                type = 0;
                break;
            case "send":
                //打赏花朵
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                userDetailPresenter.userComplain(mUser.getUid(), "", bundle.getString("value"));
                break;
            case 1:
                startActivity(new Intent(getActivity(), VideoInfoListActivity.class).putExtra("wid", bundle.getString("wid")));
                break;
            case 2:
                // Opens another UserDetailFragment for the uid carried in the bundle, through the
                // base class's add.
                add(UserDetailFragment.newInstance(bundle.getString("uid")), null);
                break;
            case 3:
                // value must be an integer string, or Integer.parseInt throws
                // NumberFormatException; it is parsed once for the field and once for the request.
                sendFlowerNum = Integer.parseInt(bundle.getString("value"));
                userDetailPresenter.postSendFlower(mUser.getUid(), "", Integer.parseInt(bundle.getString("value")));
                break;


        }
    }
}
