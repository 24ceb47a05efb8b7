/*
 * Maps the SearchKey entity to the single-column SEARCH_KEY table through greenDAO, which calls
 * these methods when it writes or reads rows. Writes go through bindValues, which fills parameter
 * 1 of a prepared statement from the entity's keyword. Reads go through readEntity, which builds
 * or refills an entity from one cursor column. Every key method reports no key, so greenDAO has no
 * primary key to track for these entities.
 */
package com.lorvolio.fatecat.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvolio.fatecat.data.entity.SearchKey;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_KEY".
*/
public class SearchKeyDao extends AbstractDao<SearchKey, Void> {

    public static final String TABLENAME = "SEARCH_KEY";

    /**
     * Properties of entity SearchKey.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches the cursor column at offset + 0 and bind index 1. The false argument
         * marks the column as not a primary key.
         */
        public final static Property Keyword = new Property(0, String.class, "keyword", false, "KEYWORD");
    }


    public SearchKeyDao(DaoConfig config) {
        super(config);
    }
    
    public SearchKeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEYWORD is UNIQUE, so a plain insert of a keyword that is already stored raises a
        // constraint error. SQLite still allows several rows whose keyword is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_KEY\" (" + //
                "\"KEYWORD\" TEXT UNIQUE );"); // 0: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_KEY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchKey entity) {
        // Clearing first leaves the parameter NULL when keyword is null, instead of keeping the
        // previous entity's value on a reused statement.
        stmt.clearBindings();
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchKey entity) {
        stmt.clearBindings();
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SearchKey readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. The same code therefore reads
        // plain rows (offset 0) and rows where these columns come after others.
        SearchKey entity = new SearchKey( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // keyword
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchKey entity, int offset) {
        entity.setKeyword(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SearchKey entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SearchKey entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchKey entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
