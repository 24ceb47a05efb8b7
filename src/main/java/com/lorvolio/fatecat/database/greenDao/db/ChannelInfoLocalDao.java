/*
 * Maps ChannelInfoLocal objects to and from rows of CHANNEL_INFO_LOCAL for greenDAO. Three columns
 * (id, channel, extraInfo) keep one fixed order across the Properties ordinals, the CREATE
 * statement, the statement bind indexes (ordinal plus one) and the cursor offsets, so all four
 * must change together. The extraInfo map is turned into a text column and back by
 * ChannelExtraConverter. The entity has no primary key (key type Void), so the key methods return
 * null or false, and rows are reached through queries on Properties.
 */
package com.lorvolio.fatecat.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvolio.fatecat.data.entity.ChannelExtraConverter;
import com.lorvolio.fatecat.data.entity.ChannelInfoLocal;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHANNEL_INFO_LOCAL".
 */
public class ChannelInfoLocalDao extends AbstractDao<ChannelInfoLocal, Void> {

    public static final String TABLENAME = "CHANNEL_INFO_LOCAL";

    /**
     * Properties of entity ChannelInfoLocal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth Property argument false marks id as not the primary key, even though the
         * table declares it UNIQUE.
         */
        public final static Property Id = new Property(0, long.class, "id", false, "ID");
        public final static Property Channel = new Property(1, String.class, "channel", false, "CHANNEL");
        public final static Property ExtraInfo = new Property(2, String.class, "extraInfo", false, "EXTRA_INFO");
    }

    /**
     * One converter per DAO, shared by both bindValues overloads and both readEntity overloads so
     * writes and reads use the same text form.
     */
    private final ChannelExtraConverter extraInfoConverter = new ChannelExtraConverter();

    public ChannelInfoLocalDao(DaoConfig config) {
        super(config);
    }

    public ChannelInfoLocalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL UNIQUE, so inserting a second row with an id already stored fails with a
        // constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_INFO_LOCAL\" (" + //
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"CHANNEL\" TEXT," + // 1: channel
                "\"EXTRA_INFO\" TEXT);"); // 2: extraInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_INFO_LOCAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelInfoLocal entity) {
        // Clearing first matters because the statement is reused: a null channel or extraInfo is
        // then left unbound and written as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(2, channel);
        }
 
        Map<String, String> extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            // The map is stored as the converter's string; a null map leaves the column NULL, and
            // reading it back yields null.
            stmt.bindString(3, extraInfoConverter.convertToDatabaseValue(extraInfo));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelInfoLocal entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(2, channel);
        }
 
        Map<String, String> extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(3, extraInfoConverter.convertToDatabaseValue(extraInfo));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so greenDAO receives null for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ChannelInfoLocal readEntity(Cursor cursor, int offset) {
        // offset is the index of the entity's first column in the cursor; columns follow at
        // offset+0..2 in Properties order.
        ChannelInfoLocal entity = new ChannelInfoLocal( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channel
            cursor.isNull(offset + 2) ? null : extraInfoConverter.convertToEntityProperty(cursor.getString(offset + 2)) // extraInfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChannelInfoLocal entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setChannel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExtraInfo(cursor.isNull(offset + 2) ? null : extraInfoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ChannelInfoLocal entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ChannelInfoLocal entity) {
        return null;
    }

    @Override
    public boolean hasKey(ChannelInfoLocal entity) {
        // Always false, so greenDAO sees every entity as keyless.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows entities of this DAO to be modified after loading; readEntity with an existing
        // object refreshes them field by field.
        return true;
    }
    

}
