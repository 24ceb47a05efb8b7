/*
 * Shows the user's uploaded items in a list that supports pull-to-refresh and paged loading. The
 * user can select and delete items and switch an item's recommended state on or off. The page
 * field decides how presenter results are applied: initParam and refresh request page 1, load-more
 * requests the next page, showFile replaces or appends rows, and getUploadFileError steps page
 * back. Row actions from the adapter arrive in onFragmentInteraction, which collects selected ids,
 * deletes, passes downloads to the host listener or opens dialogs. Recommend changes go through
 * Api, whose reply comes back on the handler and reloads page 1.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.config.CredentialPreferences;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.UserUpload;
import com.lorvolio.fatecat.data.entity.UserUploadData;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.ui.main.activity.RechargeActivity;
import com.lorvolio.fatecat.ui.main.adapter.UserUploadDataAdapter;
import com.lorvolio.fatecat.ui.main.dialog.ConfirmDialog;
import com.lorvolio.fatecat.ui.main.dialog.OrderVipDialog;
import com.lorvolio.fatecat.ui.presenter.UploadFilePresenter;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

@SuppressLint("ValidFragment")
public class FileUploadFragment extends BaseFragment implements MineContract.UploadFileView, OnFragmentInteractionListener, RequestWhatI {

    @BindView(R.id.file_upload_rv)
    RecyclerView fileUploadRv;
    @BindView(R.id.file_upload_tv_chose)
    TextView fileUploadTvChose;
    @BindView(R.id.file_upload_tv_del)
    TextView fileUploadTvDel;
    @BindView(R.id.file_upload_ll_del)
    LinearLayout fileUploadLlDel;
    @BindView(R.id.file_upload_srl)
    SmartRefreshLayout fileUploadSrl;
    @BindView(R.id.file_upload_rel_none)
    LinearLayout fileUploadRelNone;
    /**
     * Set by newInstance, or in initParam if still null; every list load and delete request goes
     * through it.
     */
    private MineContract.UploadFilePresenter uploadFilePresenter;

    /**
     * Dialog texts taken from the latest non-null load: the recharge note for the VIP dialog and
     * the unrecommend note for the confirm dialog. Both stay null until showFile has run.
     */
    private String getRecharge_note;
    private String getUnrecommend_note;
    /**
     * The adapter receives this same list, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<UserUploadData> mUploadData = new ArrayList<>();
    private UserUploadDataAdapter userUploadDataAdapter;
    /**
     * Page of the most recent request, starting at 1; showFile and getUploadFileError read it to
     * tell a refresh from a load-more.
     */
    private int page = 1;
    //已选择的id集合
    private List<String> selIDS = new ArrayList<>();
    private Gson mGson;
    private Api mApi;
    /**
     * Id saved when the unrecommend confirm dialog opens, because the later "confirm" event
     * carries no id of its own.
     */
    private String itemWorksId;
    private ConfirmDialog confirmDialog;
    private boolean isEdit;
    //全选状态
    boolean isSelAll;
    /**
     * Receives Api replies. Messages with arg1 of -1 are skipped entirely. what 12 matches the
     * request code passed to postIsRecommend.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 12: {
                        BaseResultDTO baseResultDTO=mGson.fromJson(msg.obj.toString(),BaseResultDTO.class);
                        // Only ret 200 closes the confirm dialog, shows the server message and
                        // reloads from page 1; any other ret leaves the screen as it was.
                        if (baseResultDTO.getRet()==200){
                            if (confirmDialog!=null){
                                confirmDialog.dismiss();
                                confirmDialog=null;
                            }
                            ToastUtil.showMessage(baseResultDTO.getMsg());
                            page=1;
                            uploadFilePresenter.getUploadFile(page);
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * 是否显示控制按钮
     *
     * @param isSel
     */
    public void selUpload(boolean isSel) {
        this.isEdit = isSel;
        // The delete bar shows only when there are rows and editing is on. For example,
        // selUpload(true) with an empty list keeps the bar hidden but still puts the adapter into
        // selection mode.
        if (mUploadData.size() > 0 && isSel) {
            fileUploadLlDel.setVisibility(View.VISIBLE);
        } else {
            fileUploadLlDel.setVisibility(View.GONE);
        }
        userUploadDataAdapter.selUpload(isSel);
    }

    /**
     * Tells the host, through the listener, whether the list has content. The "upNull" value is
     * true when there are rows and false when there are none. Nothing happens without a listener.
     */
    private void resetEdit(boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "upNull");
        bundle.putBoolean("value", isEdit);
        if (listener != null) {
            listener.onFragmentInteraction(bundle);
        }
    }

    /**
     * The listener and presenter are assigned as fields while the arguments bundle stays empty;
     * initParam creates a presenter itself when none was set.
     */
    public static FileUploadFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle args = new Bundle();

        FileUploadFragment fragment = new FileUploadFragment();
        fragment.listener = listener;
        fragment.setPresenter(new UploadFilePresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view built by the base class, and wires the two
        // @OnClick views to onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_file_upload;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        // The fragment is passed as the adapter's interaction listener, so row events arrive in
        // onFragmentInteraction.
        userUploadDataAdapter = new UserUploadDataAdapter(baseActivity, R.layout.item_file_upload, mUploadData, this);
        fileUploadRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        fileUploadRv.setAdapter(userUploadDataAdapter);
        fileUploadSrl.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes showFile clear the list and finish the refresh indicator.
                page = 1;
                uploadFilePresenter.getUploadFile(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is incremented before the request; if it fails, getUploadFileError
                // steps it back. For example, page 3 fails and returns to 2, so the next load-more
                // asks for 3 again.
                page++;
                uploadFilePresenter.getUploadFile(page);
            }
        });
        if (uploadFilePresenter == null) {
            setPresenter(new UploadFilePresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        uploadFilePresenter.getUploadFile(page);
    }

    @Override
    public void showFile(UserUpload userUpload) {
        // A null result or null data list leaves the rows, the refresh layout and the host state
        // unchanged.
        if (userUpload != null) {
            if (userUpload.getData() != null) {
                getRecharge_note = userUpload.getRecharge_note();
                getUnrecommend_note = userUpload.getUnrecommend_note();
                if (page == 1) {
                    mUploadData.clear();
                    mUploadData.addAll(userUpload.getData());
                    fileUploadSrl.finishRefresh();
                } else {
                    mUploadData.addAll(userUpload.getData());
                    fileUploadSrl.finishLoadMore();
                }
                userUploadDataAdapter.notifyDataSetChanged();
                // A page with fewer than 10 rows counts as the last one. For example, 7 rows stops
                // load-more, while exactly 10 rows allows another request that may return nothing.
                if (userUpload.getData().size() < 10) {
                    fileUploadSrl.finishLoadMoreWithNoMoreData();
                }
                // The total list is checked, not just this page. An empty list shows the
                // placeholder, hides the delete bar and reports false to the host.
                if (mUploadData.size() == 0) {
                    fileUploadRelNone.setVisibility(View.VISIBLE);
                    fileUploadLlDel.setVisibility(View.GONE);
                    resetEdit(false);
                } else {
                    resetEdit(true);
                    fileUploadRelNone.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void getUploadFileError(String msg) {
        ToastUtil.showMessage(msg);
        // A failed first page marks the refresh as failed. A failed later page rolls page back by
        // one and marks the load-more as failed.
        if (page == 1) {
            fileUploadSrl.finishRefresh(false);
        } else if (page > 1) {
            page--;
            fileUploadSrl.finishLoadMore(false);
        }
    }

    @Override
    public void userDelSuccess() {
        //重置上传页面
        selIDS.clear();
        // After a delete, rows and positions change, so the list is reloaded from page 1 and old
        // selections are dropped.
        page = 1;
        uploadFilePresenter.getUploadFile(1);
    }

    @Override
    public void userDelError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setPresenter(MineContract.UploadFilePresenter presenter) {
        this.uploadFilePresenter = presenter;
    }

    @OnClick({R.id.file_upload_tv_chose, R.id.file_upload_tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.file_upload_tv_chose:
                // Tells the adapter the opposite of the current state, then updates the label and
                // flips the flag. For example, isSelAll false selects all rows, sets the label to
                // the cancel text and makes the flag true.
                userUploadDataAdapter.selAll(!isSelAll);
                if (!isSelAll) {
                    fileUploadTvChose.setText("取消全选");
                } else {
                    fileUploadTvChose.setText("全选");
                }
                isSelAll = !isSelAll;
                break;
            case R.id.file_upload_tv_del:
                if (selIDS.size() > 0) {
                    // Joins the selected ids with commas and cuts the trailing one. For example,
                    // ["4","9"] gives "4,9," and then "4,9". An empty selection shows a toast and
                    // sends no request.
                    String ids = "";
                    for (String id : selIDS) {
                        ids += id + ",";
                    }
                    uploadFilePresenter.userDel(ids.substring(0, ids.length() - 1));
                } else {
                    ToastUtil.showMessage("请至少选择一项");
                }
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        String type = bundle.getString("type");
        switch (type) {
            case "delSingle":
                // The value is a single id string, passed straight to userDel without touching
                // selIDS.
                uploadFilePresenter.userDel(bundle.getString("value"));
                break;
            case "delMore":
                // Adds the row's id when it is checked and removes one matching entry when it is
                // unchecked.
                if (bundle.getBoolean("isSel")) {
                    selIDS.add(bundle.getString("value"));
                } else {
                    selIDS.remove(bundle.getString("value"));
                }
                break;
            case "download":
                // Here "value" arrives as an int row position and is replaced by the
                // UserUploadData at that position before the bundle goes to the host.
                bundle.putSerializable("value", mUploadData.get(bundle.getInt("value")));
                if (listener != null) {
                    listener.onFragmentInteraction(bundle);
                }
                break;
            case "recommend": {
                String id = bundle.getString("id");
                int is_recommend = bundle.getInt("is_recommend");
                // is_recommend 1 asks for confirmation first; the "confirm" event later sends 0.
                // Any other value sends 1, but only when the stored user level is non-empty.
                if (is_recommend == 1) {
                    itemWorksId = id;
                    confirmDialog = new ConfirmDialog(getActivity(), getUnrecommend_note, this);
                    confirmDialog.show();
                } else {
                    // When the stored user level is empty, the VIP dialog is shown instead. Its
                    // "order" action opens RechargeActivity for a result, marked as coming from
                    // video.
                    if (CredentialPreferences.getKeyUserLevel().equals("")) {
                        OrderVipDialog.show(getActivity(), getRecharge_note, new OnFragmentInteractionListener() {
                            @Override
                            public void onFragmentInteraction(Bundle bundle) {
                                String type = bundle.getString("type");
                                switch (type) {
                                    case "order": {
                                        Intent intent = new Intent(getActivity(), RechargeActivity.class);
                                        intent.putExtra("from", "video");
                                        startActivityForResult(intent, CommonJumpActivityUtils.REQUEST_RECHARGE_CODE);
                                    }
                                    break;
                                }

                            }
                        });
                    } else {
                        mApi.postIsRecommend(12, id, 1);
                    }
                }
            }
            break;
            case "confirm": {
                // Sent when the ConfirmDialog built above reports back to this fragment; it uses
                // the id saved when the dialog opened.
                mApi.postIsRecommend(12, itemWorksId, 0);
            }
            break;
        }
    }
}
