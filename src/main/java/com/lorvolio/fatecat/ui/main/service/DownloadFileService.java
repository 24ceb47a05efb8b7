/*
 * A bound service that downloads a work's cover, images or video as one Aria task group and
 * records each download through the presenter. startDownloadPre asks the presenter for stored
 * records. The answer arrives in showDownloadFiles or geDownloadFileError, both of which pass the
 * id to goToDown. If the work is neither active nor recorded as finished, its details are
 * requested, and they reach startDownload through showWordDetail. Aria progress and completion
 * events return through the listener proxy into running and taskComplete, which match tasks to
 * items by the group alias set to the work id.
 */
package com.lorvolio.fatecat.ui.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.CommonUtil;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.data.entity.WordDetail;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.ui.presenter.DownLoadServicePresenter;
import com.lorvolio.fatecat.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.ToastUtil;

public class DownloadFileService extends Service implements MineContract.DownLoadServiceView {

    /**
     * Holds works started in this service and not yet completed or deleted. Indexes in this list
     * are the positions sent to showPercent.
     */
    private List<WordDetail> dWordDetail = new ArrayList<>();
    /**
     * Maps a work id to its Aria group task id, used to stop, resume or cancel that group. An
     * entry is added only when Aria returns a positive id.
     */
    private Map<Integer, Long> taskIds = new HashMap<>();
    private DownloadCallback callBack;
    private MineContract.DownLoadServicePresenter downLoadServicePresenter;
    public static final String CHANNEL_ID_STRING = "aishare";
    /**
     * The last loaded download records, which goToDown checks for a finished copy of a work.
     */
    private List<DownloadFile> mDownloadFiles = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering lets Aria deliver this service's task events to running and taskComplete
        // through the listener proxy.
        Aria.download(this).register();
        Aria.get(this).getDownloadConfig().setMaxSpeed(150);
        Aria.get(this).getDownloadConfig().setConvertSpeed(true);
        // This local variable shadows the field; setPresenter stores it in the field that the rest
        // of the class uses.
        DownLoadServicePresenter downLoadServicePresenter =
                new DownLoadServicePresenter(this, RepositoryFactory.getLoginUserRepository());
        setPresenter(downLoadServicePresenter);
        // Id -1 only loads the records, because goToDown ignores ids of zero or less.
        downLoadServicePresenter.getDownloadFile(-1);
    }

    protected void running(DownloadGroupTask task) {
        for (int i = 0; i < dWordDetail.size(); i++) {
            if (String.valueOf(dWordDetail.get(i).getWorks().getId()).equals(task.getEntity().getAlias())) {
                if (callBack != null) {
                    // The downloaded size is the total bytes times percent over 100, multiplied
                    // first so integer division keeps precision. For example, 2,000,000 bytes at
                    // 25 percent gives 500,000 bytes, shown next to the converted total.
                    callBack.showPercent(i, task.getPercent(), CommonUtil.formatFileSize(task.getFileSize() * task.getPercent() / 100) + "/" + task.getConvertFileSize(), CommonUtil.formatFileSize(task.getSpeed()) + "/s");
                }
            }

        }
    }

    protected void taskComplete(DownloadGroupTask task) {
        WordDetail item = null;
        for (WordDetail wordDetail : dWordDetail) {
            if (String.valueOf(wordDetail.getWorks().getId()).equals(task.getEntity().getAlias())) {
                DownloadFile downloadFile = new DownloadFile();
                downloadFile.setFid(wordDetail.getWorks().getId());
                downloadFile.setDownStatus(1);
                downloadFile.setFSize(task.getConvertFileSize());
                // Marks the stored record finished (status 1) with the converted size, so goToDown
                // will later report the work as already downloaded.
                downLoadServicePresenter.updateDownLoadFile(downloadFile);
                item = wordDetail;
            }
        }
        // Reloads the records with id -1, so mDownloadFiles sees the finished status without
        // starting anything.
        downLoadServicePresenter.getDownloadFile(-1);
        if (item != null) {
            dWordDetail.remove(item);
            if (callBack != null) {
                callBack.downSuccess(dWordDetail);
                // The success toast shows only when a client callback is set.
                ToastUtil.showMessage("下载成功");
            }
        }
    }

    //判断上次是否下载完成
    public void startDownloadPre(int id) {
        // Returns at once; whether a download starts is decided when the presenter answers with
        // records for this id.
        downLoadServicePresenter.getDownloadFile(id);
    }

    private void startDownload(WordDetail wordDetail) {
        // Without works there is no id, title or media to download, so nothing is started or
        // recorded.
        if (wordDetail == null || wordDetail.getWorks() == null) return;
        // A work with id 12 and title "a/b" goes into the directory "12a_b" under the download
        // root.
        String path = getFilePath(wordDetail.getWorks().getId() + "", wordDetail.getWorks().getTitle());
        DownloadFile downloadFile1 = new DownloadFile();
        long tasId;
        List<String> d = new ArrayList<>();
        // The cover URL is added first, so in a type 1 group its local path is also the first
        // entry of the image path list.
        if (!TextUtils.isEmpty(wordDetail.getWorks().getCover_img())) {
            String executorFile = path + File.separator + FileUtils.getInstance().getNameFromUrl(wordDetail.getWorks().getCover_img());
            d.add(wordDetail.getWorks().getCover_img());
            downloadFile1.setFCoverImg(executorFile);
        }
        if (wordDetail.getWorks().getType() == 1) {
            for (String img : wordDetail.getWorks().getImgs()) {
                // Empty entries are skipped, and an image equal to the cover or to an earlier
                // image is added only once.
                if (!TextUtils.isEmpty(img) && !d.contains(img)) {
                    d.add(img);
                }
            }
            List<String> list = new ArrayList<>();
            for (String item : d) {
                String executorFile = path + File.separator + FileUtils.getInstance().getNameFromUrl(item);
                list.add(executorFile);
            }
            downloadFile1.setImgs(list);
        } else if (wordDetail.getWorks().getType() == 2) {
            if (!TextUtils.isEmpty(wordDetail.getWorks().getVideo())) {
                d.add(wordDetail.getWorks().getVideo());
                String videoPath = path + File.separator + FileUtils.getInstance().getNameFromUrl(wordDetail.getWorks().getVideo());
                downloadFile1.setFVideo(videoPath);
            }

        }
        // The group alias carries the work id as text, which is the key running and taskComplete
        // use to find the item.
        tasId = Aria.download(this)
                .loadGroup(d)
                .setDirPath(path)
                .setGroupAlias(wordDetail.getWorks().getId() + "")
                .ignoreFilePathOccupy()
                .unknownSize()
                .create();
        if (tasId > 0) {
            taskIds.put(wordDetail.getWorks().getId(), tasId);
        }
        // The item is tracked even when Aria returned no positive id. In that case it has no
        // taskIds entry, so stop, resume and delete leave its group alone.
        dWordDetail.add(wordDetail);

        downloadFile1.setFType(wordDetail.getWorks().getType());
        downloadFile1.setFDir(path);
        downloadFile1.setFid(wordDetail.getWorks().getId());
        downloadFile1.setFTitle(wordDetail.getWorks().getTitle());
        downloadFile1.setFTime(wordDetail.getWorks().getTime());

        downloadFile1.setDownStatus(0);//下载中
        // The record is inserted before any progress arrives, and taskComplete later updates it by
        // work id.
        downLoadServicePresenter.insertDownLoadFile(downloadFile1);
        if (callBack != null) {
            callBack.showList(dWordDetail);
        }
    }

    private String getFilePath(String name, String title) {
        // Slashes and backslashes would create subdirectories, so both become underscores.
        String dirName = (name + title).replace('/', '_').replace('\\', '_');
        return FileUtils.getInstance().DOWNLOAD_FILE_PATH + File.separator + dirName;
    }

    /*
     * 删除队列尚未完成的下载
     * */
    public void delDownload(WordDetail downloadFile) {
        // The Aria group is cancelled only if one was registered, but the item is removed and the
        // client refreshed either way.
        if (taskIds.get(downloadFile.getWorks().getId()) != null) {
            Aria.download(this).loadGroup(taskIds.get(downloadFile.getWorks().getId())).cancel(true);
        }
        dWordDetail.remove(downloadFile);
        if (callBack != null) {
            callBack.downSuccess(dWordDetail);
        }
    }

    //停止下载
    public void stopDownload(int id) {
        // A positive id affects only that work's group; zero or a negative id stops every group in
        // taskIds.
        if (id > 0) {
            if (taskIds.get(id) != null) {
                Aria.download(this).loadGroup(taskIds.get(id)).stop();
            }
        } else {
            for (Map.Entry<Integer, Long> entry : taskIds.entrySet()) {
                Aria.download(this).loadGroup(entry.getValue()).stop();
            }
        }
    }

    public void resumeDownload(int id) {
        // Uses the same id rule as stopDownload: a positive id resumes one work, otherwise every
        // recorded group resumes.
        if (id > 0) {
            if (taskIds.get(id) != null) {
                Aria.download(this).loadGroup(taskIds.get(id)).resume();
            }
        } else {
            for (Map.Entry<Integer, Long> entry : taskIds.entrySet()) {
                Aria.download(this).loadGroup(entry.getValue()).resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the service is destroyed, so Aria stops sending events to it.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    public void setCallBack(DownloadCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Gives bound clients the service itself and the live in-progress list, which is the same
     * object this service changes, not a copy.
     */
    public class DownloadBinder extends Binder {
        public DownloadFileService getDownloadService() {
            return DownloadFileService.this;
        }

        public List<WordDetail> getDownloadingList() {
            return dWordDetail;
        }
    }

    @Override
    public void setPresenter(MineContract.DownLoadServicePresenter presenter) {
        downLoadServicePresenter = presenter;
    }

    @Override
    public void showDownloadFiles(List<DownloadFile> downloadFiles, int id) {
        mDownloadFiles.clear();
        mDownloadFiles.addAll(downloadFiles);
        // Replaces the cached records, then the id carried through the request decides whether to
        // download.
        goToDown(id);
    }

    @Override
    public void geDownloadFileError(String msg, int id) {
        ToastUtil.showMessage(msg);
        // A failed lookup leaves no records, so goToDown can still start the work unless it is
        // already active.
        mDownloadFiles.clear();
        goToDown(id);
    }

    @Override
    public void showWordDetail(WordDetail wordDetail) {
        // The presenter's detail result is what actually starts a download.
        startDownload(wordDetail);
    }

    @Override
    public void getWordDetailError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void updateSuccess() {
    }

    @Override
    public void updateError(String msg) {
    }

    @Override
    public void insertSuccess() {
    }

    @Override
    public void insertError(String msg) {
    }

    private void goToDown(int id) {
        // Ids of zero or less come from record refreshes and never start a download.
        if (id > 0) {
            boolean isHaveTask = false;
            for (WordDetail wordDetail : dWordDetail) {
                // An item already in dWordDetail means a group for this work is already running or
                // queued.
                if (wordDetail.getWorks().getId() == id) {
                    isHaveTask = true;
                    ToastUtil.showMessage("当前下载任务已存在");
                    break;
                }
            }
            if (isHaveTask) {
                return;
            }

            for (DownloadFile downloadFile : mDownloadFiles) {
                // Only a record with status 1 blocks a new start; a status 0 record does not.
                if (downloadFile.getFid() == id && downloadFile.getDownStatus() == 1) {
                    ToastUtil.showMessage("文件已下载，可直接查看");
                    return;
                }
            }
            downLoadServicePresenter.userWordDetail(id + "");
        }
    }

}
