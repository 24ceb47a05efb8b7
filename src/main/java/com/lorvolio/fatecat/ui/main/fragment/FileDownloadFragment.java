/*
 * Lists finished downloads below a header that shows the downloads still in progress, and controls
 * a bound DownloadFileService. initParam builds both adapters and the header, starts and binds the
 * service, and asks the presenter for the login user. When the service connects, the fragment
 * becomes its callback, loads the in-progress list and requests the finished files, which arrive
 * in showDownloadFiles. Rows and dialogs report actions through onFragmentInteraction bundles
 * keyed by "type", and those actions pause, resume, delete or select files. mDownloadFiles and
 * dWordDetail together decide the empty view, the delete bar and the edit state reported to the
 * host.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.UserUploadData;
import com.lorvolio.fatecat.data.entity.WordDetail;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.ui.main.adapter.DownloadFileAdapter;
import com.lorvolio.fatecat.ui.main.adapter.DownloadingFileAdapter;
import com.lorvolio.fatecat.ui.main.dialog.DelDownloadDialog;
import com.lorvolio.fatecat.ui.main.service.DownloadCallback;
import com.lorvolio.fatecat.ui.main.service.DownloadFileService;
import com.lorvolio.fatecat.ui.main.view.DownloadFileHead;
import com.lorvolio.fatecat.ui.presenter.DownloadFilePresenter;
import com.lorvolio.fatecat.utils.AndPermissionUtils;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.adapter.recycle_view.wrapper.HeaderAndFooterWrapper;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class FileDownloadFragment extends BaseFragment implements MineContract.DownloadFileView,
        OnFragmentInteractionListener, DownloadCallback {


    @BindView(R.id.file_download_rv)
    RecyclerView fileDownloadRv;
    @BindView(R.id.file_download_srl)
    SmartRefreshLayout fileDownloadSrl;
    @BindView(R.id.file_download_ll_del)
    LinearLayout fileDownloadLlDel;
    @BindView(R.id.file_download_tv_chose)
    TextView fileDownloadTvChose;
    @BindView(R.id.file_download_tv_del)
    TextView fileDownloadTvDel;
    @BindView(R.id.file_download_rel_none)
    LinearLayout fileDownloadRelNone;
    private DownloadFileAdapter downloadFileAdapter;
    private DownloadingFileAdapter downloadingFileAdapter;
    private MineContract.DownloadFilePresenter downloadFilePresenter;
    private List<DownloadFile> mDownloadFiles = new ArrayList<>();
    private List<WordDetail> dWordDetail = new ArrayList<>();
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private DownloadFileHead downloadFileHead;
    private LinearLayoutManager linearLayoutManager;
    private WordDetail delWordDetail;

    /**
     * Shows the delete bar only in edit mode and only when at least one of the two lists has
     * items. It needs initParam to have run first, because it uses downloadFileAdapter and
     * mHeaderAndFooterWrapper.
     */
    public void selUpload(boolean selUpload) {
        isEdit = selUpload;
        if (!isEdit || (mDownloadFiles.size() <= 0&&dWordDetail.size() <= 0)) {
            fileDownloadLlDel.setVisibility(View.GONE);
        } else {
            fileDownloadLlDel.setVisibility(View.VISIBLE);
        }
        downloadFileAdapter.selUpload(selUpload);
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    /**
     * Tells the host listener, with a bundle of type "downNull", whether editing is still
     * possible; nothing is sent when no listener was given.
     */
    private void resetEdit(boolean isEdit) {
        Bundle bundle=new Bundle();
        bundle.putString("type","downNull");
        bundle.putBoolean("value",isEdit);
        if (listener != null) {
            listener.onFragmentInteraction(bundle);
        }
    }


    /**
     * The listener is set on the field directly rather than passed through the arguments;
     * initParam makes a presenter if this one is absent.
     */
    public static FileDownloadFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle args = new Bundle();
        FileDownloadFragment fragment = new FileDownloadFragment();
        fragment.listener = listener;
        fragment.setPresenter(new DownloadFilePresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        // The adapter shares the mDownloadFiles list, so changes to that list appear once the
        // wrapper is notified.
        downloadFileAdapter = new DownloadFileAdapter(baseActivity, R.layout.item_file_download, mDownloadFiles, this);
        // intiHead has to run before setAdapter, because it creates the mHeaderAndFooterWrapper
        // that the RecyclerView receives.
        intiHead();
        fileDownloadRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        fileDownloadRv.setAdapter(mHeaderAndFooterWrapper);
        fileDownloadSrl.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull refresh reloads only the finished files; the spinner stops in
                // showDownloadFiles, which geDownloadFileError also reaches.
                downloadFilePresenter.refreshDownloadFile();
            }
        });
        // 启动并绑定service
        Intent downloadIntent = new Intent(baseActivity, DownloadFileService.class);
        // The service is started as well as bound, so it keeps running after onDestroy unbinds it.
        baseActivity.startService(downloadIntent);
        baseActivity.bindService(downloadIntent, connection, Context.BIND_AUTO_CREATE);
        if (downloadFilePresenter == null) {
            setPresenter(new DownloadFilePresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        // The result arrives in shoLoginUser or getLoginUserError.
        downloadFilePresenter.getLoginUser();
    }


    private void intiHead() {
        View headView = LayoutInflater.from(baseActivity).inflate(R.layout.head_download_file, null);
        downloadFileHead = new DownloadFileHead(baseActivity, headView, this);
        downloadingFileAdapter = new DownloadingFileAdapter(baseActivity, R.layout.item_file_downloading, dWordDetail, this);
        // This layout manager is kept in a field because showPercent reads row views from it
        // directly.
        linearLayoutManager = new LinearLayoutManager(baseActivity);
        downloadFileHead.headDownloadFileDownloadingRv.setLayoutManager(linearLayoutManager);
        downloadFileHead.headDownloadFileDownloadingRv.setAdapter(downloadingFileAdapter);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(downloadFileAdapter);
        mHeaderAndFooterWrapper.addHeaderView(headView);
    }

    boolean isShow;

    @Override
    public void onShow() {
        super.onShow();
        isShow = true;
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        isShow = false;
    }


    @Override
    public void showPercent(int pos, int progress, String total, String percent) {
        // Updates the row's views in place instead of notifying the adapter. pos is passed to
        // getChildAt, so a row that isn't attached gives null, and the resulting exception is
        // caught and printed. Nothing is drawn unless pos lies within dWordDetail and the fragment
        // is visible to the user.
        if (dWordDetail.size() > 0 && pos < dWordDetail.size() && getUserVisibleHint()) {
            try {
                View view = linearLayoutManager.getChildAt(pos);
                ProgressBar progressBar = view.findViewById(R.id.item_file_downloading_progress);
                progressBar.setProgress(progress);
                TextView tvTotal = view.findViewById(R.id.item_file_downloading_tv_total);
                tvTotal.setText(total);
                TextView tvSpeed = view.findViewById(R.id.item_file_downloading_tv_speed);
                tvSpeed.setText(percent);
                downloadFileHead.headDownloadFileTvIngNum.setText(String.format(getString(R.string.download_num), dWordDetail.size()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void shoLoginUser(LoginUser loginUser) {
        // Level 0 shows headDownloadFileRekVipClose, and any other level hides it.
        if (loginUser.getLevel() == 0) {
            downloadFileHead.headDownloadFileRekVipClose.setVisibility(View.VISIBLE);
        } else {
            downloadFileHead.headDownloadFileRekVipClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void getLoginUserError(String error) {
        ToastUtil.showMessage(error);
    }

    @Override
    public void delLocalSuccess(DownloadFile downloadFile) {
        // remove finds the item through DownloadFile.equals; the finished-count text and the empty
        // view are then refreshed.
        mDownloadFiles.remove(downloadFile);
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        downloadFileHead.headDownloadFileTvFinishNum.setText(String.format(getString(R.string.download_finish), mDownloadFiles.size()));
        ToastUtil.showMessage("删除成功");
        setNoneView();
        // Edit mode stays available while either list still has items.
        if (mDownloadFiles.size() <= 0&&dWordDetail.size() <= 0) {
            resetEdit(false);
        }else{
            resetEdit(true);
        }
    }

    @Override
    public void delLocalMoreSuccess(List<DownloadFile> files) {
        mDownloadFiles.removeAll(files);
        // delFiles is cleared so that the next multi-select starts empty.
        delFiles.clear();
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        downloadFileHead.headDownloadFileTvFinishNum.setText(String.format(getString(R.string.download_finish), mDownloadFiles.size()));
        ToastUtil.showMessage("删除成功");
        setNoneView();
    }

    @Override
    public void delLocalError(String error) {
        ToastUtil.showMessage("删除失败");
    }

    @Override
    public void downSuccess(List<WordDetail> wordDetails) {
        notifyDoingData(wordDetails);
        downloadFilePresenter.getDownloadFile();
    }

    public void downLoadFile(UserUploadData data) {
        // The download starts only if storage permissions are granted, and a refusal does nothing;
        // downloadFileService must already be connected.
        AndPermissionUtils.requestPermission(baseActivity, new AndPermissionUtils.PermissionCallback() {
            @Override
            public void success() {
                downloadFileService.startDownloadPre(data.getId());
            }

            @Override
            public void failure() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @OnClick({R.id.file_download_tv_chose, R.id.file_download_tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.file_download_tv_chose:
                // isSelAll holds the state from before the tap: with false, every item is
                // selected, the label changes to the deselect text, and then the flag turns true.
                downloadFileAdapter.selAll(!isSelAll);
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                if (!isSelAll) {
                    fileDownloadTvChose.setText("取消全选");
                } else {
                    fileDownloadTvChose.setText("全选");
                }
                isSelAll = !isSelAll;
                break;
            case R.id.file_download_tv_del:
                // With nothing selected, a tap on delete does nothing.
                if (delFiles.size() > 0) {
                    downloadFilePresenter.delMoreLocal(delFiles);
                }
                break;
        }
    }

    boolean isSelAll;
    private boolean isEdit;

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // A bundle without "type" makes this switch on a null String throw a NullPointerException.
        switch (bundle.getString("type")){
            case "toPause":
                int wid=bundle.getInt("wid");
                // "value" true pauses the download with this wid, and false resumes it.
                if(bundle.getBoolean("value")){
                    downloadFileService.stopDownload(wid);
                }else{
                    downloadFileService.resumeDownload(wid);
                }
                break;
            case "allPause":
                if(bundle.getBoolean("value")){
                    // The adapter's pause state is updated before the service is called with 0.
                    downloadingFileAdapter.refreshDown(true);
                    downloadFileService.stopDownload(0);
                }else{
                    downloadingFileAdapter.refreshDown(false);
                    downloadFileService.resumeDownload(0);
                }
                break;
            case "delLocal":
                int position= bundle.getInt("value");
                // Positions beyond the finished list are ignored.
                if(mDownloadFiles.size()>position){
                    downloadFilePresenter.delLocal(mDownloadFiles.get(position));
                }
                break;
            case "delDownloading":
                int p= bundle.getInt("value");
                // p is not bounds-checked. The chosen item waits in delWordDetail until a
                // "delDownload" interaction arrives, which deletes it once and then clears it.
                delWordDetail=dWordDetail.get(p);
                DelDownloadDialog.show(baseActivity,this);
                break;
            case "delDownload":
                if(delWordDetail!=null){
                    downloadFileService.delDownload(delWordDetail);
                    delWordDetail=null;
                }
                break;
            case "goCharge":
                // The outcome returns through onActivityResult.
                CommonJumpActivityUtils.JumpToRechargeActivity(baseActivity,this);
                break;
            case "delMore":
                if(bundle.getBoolean("isSel")){
                    // "isSel" decides whether the item at "value" in mDownloadFiles is added to or
                    // removed from delFiles.
                    delFiles.add(mDownloadFiles.get(bundle.getInt("value")));
                }else{
                    delFiles.remove(mDownloadFiles.get(bundle.getInt("value")));
                }
                break;
        }
    }

    @Override
    public void showDownloadFiles(List<DownloadFile> downloadFiles) {
        // A null result leaves the finished list unchanged; an empty one empties it.
        if (downloadFiles != null) {
            mDownloadFiles.clear();
            for (DownloadFile downloadFile : downloadFiles) {
                if (downloadFile.getDownStatus() == 1) {
                    mDownloadFiles.add(downloadFile);
                }
            }
            if (mDownloadFiles.size() <= 0&&dWordDetail.size() <= 0) {
                resetEdit(false);
            }else{
                resetEdit(true);
            }
            mHeaderAndFooterWrapper.notifyDataSetChanged();
            downloadFileHead.headDownloadFileTvFinishNum.setText(String.format(getString(R.string.download_finish), mDownloadFiles.size()));
            fileDownloadSrl.finishRefresh();
            setNoneView();
        }
    }

    /**
     * Holds the same objects as mDownloadFiles, so removeAll in delLocalMoreSuccess matches them.
     */
    private List<DownloadFile> delFiles=new ArrayList<>();

    /**
     * Shows the empty view only when both lists are empty; otherwise each header section is shown
     * or hidden by its own list.
     */
    private void setNoneView() {
        if (mDownloadFiles.size() == 0 && dWordDetail.size() == 0) {
            fileDownloadRelNone.setVisibility(View.VISIBLE);
        } else {
            fileDownloadRelNone.setVisibility(View.GONE);
            if (mDownloadFiles.size() > 0) {
                downloadFileHead.headDownloadFileTvFinishNum.setVisibility(View.VISIBLE);
            } else {
                downloadFileHead.headDownloadFileTvFinishNum.setVisibility(View.GONE);
            }
            if (dWordDetail.size() > 0) {
                downloadFileHead.headDownloadFileLlDownloading.setVisibility(View.VISIBLE);
            } else {
                downloadFileHead.headDownloadFileLlDownloading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void geDownloadFileError(String error) {
        // The local store reports "no finished downloads" as this error, so the list is emptied;
        // that also ends the refresh and shows the empty view.
        showDownloadFiles(new ArrayList<>());
    }

    /**
     * onServiceDisconnected does nothing, so downloadFileService keeps its last reference.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            DownloadFileService.DownloadBinder downloadBinder = (DownloadFileService.DownloadBinder) iBinder;
            downloadFileService = downloadBinder.getDownloadService();
            downloadFileService.setCallBack(FileDownloadFragment.this);
            notifyDoingData(downloadBinder.getDownloadingList());
            // The finished list is requested only after the service connects, so the first load
            // waits for the bind.
            downloadFilePresenter.getDownloadFile();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * dWordDetail is the list that downloadingFileAdapter holds, so it is refilled in place before
     * the adapter is notified and the count text is updated.
     */
    private void notifyDoingData(List<WordDetail> downloadFiles) {
        dWordDetail.clear();
        dWordDetail.addAll(downloadFiles);
        setNoneView();
        downloadingFileAdapter.notifyDataSetChanged();
        downloadFileHead.headDownloadFileTvIngNum.setText(String.format(getString(R.string.download_num), dWordDetail.size()));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_file_download;
    }


    @Override
    public void setPresenter(MineContract.DownloadFilePresenter presenter) {
        downloadFilePresenter = presenter;
    }

    private DownloadFileService downloadFileService;

    @Override
    public void onDestroy() {
        // The callback is cleared before unbinding, so the service stops calling into a destroyed
        // fragment. Destroyed before the connection came, the fragment has no service to clear.
        if (downloadFileService != null) {
            downloadFileService.setCallBack(null);
        }
        baseActivity.unbindService(connection);
        super.onDestroy();
    }

    @Override
    public void showList(List<WordDetail> wordDetailList) {
        notifyDoingData(wordDetailList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The user is reloaded only when both the request code and the result code equal
        // REQUEST_RECHARGE_CODE, and the header then updates through shoLoginUser.
        if (requestCode == CommonJumpActivityUtils.REQUEST_RECHARGE_CODE && resultCode == CommonJumpActivityUtils.REQUEST_RECHARGE_CODE) {
            downloadFilePresenter.refreshLoginUser();
        }
    }
}
