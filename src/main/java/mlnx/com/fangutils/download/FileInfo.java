package mlnx.com.fangutils.download;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One download of the database ShanUtilsDownLoadDB (table FileInfo, see FileInfo_Table): the file
 * at url saved as fileName for the user ownerId, length bytes long with finished bytes written.
 * id is the auto-increment key, 0 until the row is inserted.
 */
public class FileInfo extends BaseModel {

    private long id;
    private Integer ownerId;
    private String fileName;
    private String url;
    private int length;
    private int finished;
    private boolean isStop;
    private boolean isDownLoading;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public boolean isDownLoading() {
        return isDownLoading;
    }

    public void setDownLoading(boolean downLoading) {
        isDownLoading = downLoading;
    }
}
