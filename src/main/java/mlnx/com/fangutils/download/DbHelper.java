/*
 * Lazily created singleton over DBFlow queries for FileInfo rows, which are found by the pair of
 * owner id and url. insertData updates the row when that pair is already stored and inserts it
 * otherwise. resetData zeroes a row's progress. queryData hands back the stored row with its stop
 * flag cleared in memory.
 */
package mlnx.com.fangutils.download;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {
    private static DbHelper instance;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null)
                    instance = new DbHelper();
            }
        }
        return instance;
    }

    /**
     * update() is matched by the model's id column (see FileInfo_Table.getPrimaryConditionClause),
     * not by owner id and url, so the passed object's id decides which row changes.
     */
    public void insertData(FileInfo fileInfo) {
        FileInfo info = new Select()
                .from(FileInfo.class)
                .where(FileInfo_Table.ownerId.is(fileInfo.getOwnerId()))
                .and(FileInfo_Table.url.is(fileInfo.getUrl())).querySingle();
        if (info != null) {
            fileInfo.update();
        } else {
            fileInfo.insert();
        }
    }

    public void updateData(FileInfo fileInfo) {
        fileInfo.update();
    }

    public void deleteData(FileInfo fileInfo) {
        fileInfo.delete();
    }

    /**
     * Zeroing finished makes the next task seek to offset 0. Does nothing when no row matches.
     */
    public void resetData(Integer userId, String url) {
        FileInfo fileInfo = new Select().from(FileInfo.class)
                .where(FileInfo_Table.ownerId.is(userId))
                .and(FileInfo_Table.url.is(url)).querySingle();
        if (fileInfo != null) {
            fileInfo.setFinished(0);
            fileInfo.update();
        }
    }

    /**
     * 特意写成不反回null的list便于调用。
     *
     * @param userId
     * @return list
     */
    public List<FileInfo> queryAllData(Integer userId) {
        List<FileInfo> list = new ArrayList<>();
        List<FileInfo> tempList = new Select().from(FileInfo.class)
                .where(FileInfo_Table.ownerId.is(userId)).queryList();
        if (tempList != null) {
            list.addAll(tempList);
        }
        return list;
    }

    /**
     * True when a row with the same owner id and url is stored, whatever its id.
     */
    public boolean isExist(FileInfo fileInfo) {
        FileInfo info = new Select()
                .from(FileInfo.class)
                .where(FileInfo_Table.ownerId.is(fileInfo.getOwnerId()))
                .and(FileInfo_Table.url.is(fileInfo.getUrl()))
                .querySingle();
        return info != null;
    }

    public FileInfo queryData(Integer userId, String url) {
        FileInfo info = new Select().from(FileInfo.class)
                .where(FileInfo_Table.ownerId.is(userId))
                .and(FileInfo_Table.url.is(url))
                .querySingle();
        // Only the returned object is changed; the stored isStop column keeps its value until this
        // object is saved. Returns null when no row matches.
        if (info != null) {
            info.setStop(false);
        }
        return info;
    }
}
