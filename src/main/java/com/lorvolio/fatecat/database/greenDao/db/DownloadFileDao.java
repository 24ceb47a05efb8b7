/*
 * Maps DownloadFile objects to and from rows of DOWNLOAD_FILE for greenDAO. Ten columns keep one
 * fixed order across Properties ordinals, the CREATE statement, bind indexes (ordinal plus one)
 * and cursor offsets. fid is the primary key, stored in the _id column. Text fields are nullable,
 * and the image list goes through ImgsConverter to one text column. downStatus and fType are NOT
 * NULL integers that are always written. After an insert, updateKeyAfterInsert copies the row id
 * back into fid.
 */
package com.lorvolio.fatecat.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.data.entity.ImgsConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_FILE".
 */
public class DownloadFileDao extends AbstractDao<DownloadFile, Long> {

    public static final String TABLENAME = "DOWNLOAD_FILE";

    /**
     * Properties of entity DownloadFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes fid the primary key; greenDAO uses this Property for key lookups.
         */
        public final static Property Fid = new Property(0, long.class, "fid", true, "_id");
        public final static Property FTitle = new Property(1, String.class, "fTitle", false, "F_TITLE");
        public final static Property FSize = new Property(2, String.class, "fSize", false, "F_SIZE");
        public final static Property FDir = new Property(3, String.class, "fDir", false, "F_DIR");
        public final static Property FTime = new Property(4, String.class, "fTime", false, "F_TIME");
        public final static Property FVideo = new Property(5, String.class, "fVideo", false, "F_VIDEO");
        public final static Property Imgs = new Property(6, String.class, "imgs", false, "IMGS");
        public final static Property FCoverImg = new Property(7, String.class, "fCoverImg", false, "F_COVER_IMG");
        public final static Property DownStatus = new Property(8, int.class, "downStatus", false, "DOWN_STATUS");
        public final static Property FType = new Property(9, int.class, "fType", false, "F_TYPE");
    }

    /**
     * One converter serves writes and reads, so the stored text for imgs always round-trips
     * through the same code.
     */
    private final ImgsConverter imgsConverter = new ImgsConverter();

    public DownloadFileDao(DaoConfig config) {
        super(config);
    }

    public DownloadFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite a column declared INTEGER PRIMARY KEY is the table's rowid, so _id and the row
        // id are the same value.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: fid
                "\"F_TITLE\" TEXT," + // 1: fTitle
                "\"F_SIZE\" TEXT," + // 2: fSize
                "\"F_DIR\" TEXT," + // 3: fDir
                "\"F_TIME\" TEXT," + // 4: fTime
                "\"F_VIDEO\" TEXT," + // 5: fVideo
                "\"IMGS\" TEXT," + // 6: imgs
                "\"F_COVER_IMG\" TEXT," + // 7: fCoverImg
                "\"DOWN_STATUS\" INTEGER NOT NULL ," + // 8: downStatus
                "\"F_TYPE\" INTEGER NOT NULL );"); // 9: fType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadFile entity) {
        // Clearing bindings first makes each null text field below go in as SQL NULL instead of
        // keeping a value bound for an earlier entity.
        stmt.clearBindings();
        // fid is a primitive long and is always bound, so an insert stores the given value, even
        // 0, rather than letting SQLite choose one; an fid already present fails the primary key
        // constraint.
        stmt.bindLong(1, entity.getFid());
 
        String fTitle = entity.getFTitle();
        if (fTitle != null) {
            stmt.bindString(2, fTitle);
        }
 
        String fSize = entity.getFSize();
        if (fSize != null) {
            stmt.bindString(3, fSize);
        }
 
        String fDir = entity.getFDir();
        if (fDir != null) {
            stmt.bindString(4, fDir);
        }
 
        String fTime = entity.getFTime();
        if (fTime != null) {
            stmt.bindString(5, fTime);
        }
 
        String fVideo = entity.getFVideo();
        if (fVideo != null) {
            stmt.bindString(6, fVideo);
        }
 
        List<String> imgs = entity.getImgs();
        if (imgs != null) {
            // The list becomes the converter's single string; a null list leaves IMGS as NULL.
            stmt.bindString(7, imgsConverter.convertToDatabaseValue(imgs));
        }
 
        String fCoverImg = entity.getFCoverImg();
        if (fCoverImg != null) {
            stmt.bindString(8, fCoverImg);
        }
        // Both ints are bound unconditionally because their columns are NOT NULL; an unset field
        // is stored as 0.
        stmt.bindLong(9, entity.getDownStatus());
        stmt.bindLong(10, entity.getFType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadFile entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getFid());
 
        String fTitle = entity.getFTitle();
        if (fTitle != null) {
            stmt.bindString(2, fTitle);
        }
 
        String fSize = entity.getFSize();
        if (fSize != null) {
            stmt.bindString(3, fSize);
        }
 
        String fDir = entity.getFDir();
        if (fDir != null) {
            stmt.bindString(4, fDir);
        }
 
        String fTime = entity.getFTime();
        if (fTime != null) {
            stmt.bindString(5, fTime);
        }
 
        String fVideo = entity.getFVideo();
        if (fVideo != null) {
            stmt.bindString(6, fVideo);
        }
 
        List<String> imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(7, imgsConverter.convertToDatabaseValue(imgs));
        }
 
        String fCoverImg = entity.getFCoverImg();
        if (fCoverImg != null) {
            stmt.bindString(8, fCoverImg);
        }
        stmt.bindLong(9, entity.getDownStatus());
        stmt.bindLong(10, entity.getFType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, read at offset+0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadFile readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; each nullable text column is checked with
        // isNull so a NULL stays null instead of being read by getString.
        DownloadFile entity = new DownloadFile( //
            cursor.getLong(offset + 0), // fid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fSize
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fDir
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fVideo
            cursor.isNull(offset + 6) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 6)), // imgs
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fCoverImg
            cursor.getInt(offset + 8), // downStatus
            cursor.getInt(offset + 9) // fType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadFile entity, int offset) {
        entity.setFid(cursor.getLong(offset + 0));
        entity.setFTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFSize(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFDir(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFVideo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgs(cursor.isNull(offset + 6) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setFCoverImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownStatus(cursor.getInt(offset + 8));
        entity.setFType(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DownloadFile entity, long rowId) {
        // Because _id is the rowid, the rowId returned by the insert equals the stored key; it is
        // written back so the entity and the identity scope agree.
        entity.setFid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownloadFile entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getFid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadFile entity) {
        // Every call throws, so code on this DAO has to call insert or update itself rather than
        // rely on greenDAO's key check, such as the one save performs.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Loaded entities may be updated and refreshed in place.
        return true;
    }
    

}
