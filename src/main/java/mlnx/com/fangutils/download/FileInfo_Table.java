/*
 * DBFlow model adapter that maps FileInfo to the FileInfo table, with eight columns and an
 * auto-increment id as the primary key. It supplies the SQL for create, insert, update and delete,
 * binders that fill the statement parameters, and loadFromCursor for reading rows. Booleans are
 * stored as INTEGER 0 or 1. Column order in ALL_COLUMN_PROPERTIES, the SQL strings and the bind
 * indices must stay aligned, so adding a column means changing all of them together.
 */
package mlnx.com.fangutils.download;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class FileInfo_Table extends ModelAdapter<FileInfo> {
  /**
   * These Property constants are what DbHelper's queries use, e.g. ownerId.is(...) and
   * url.is(...).
   */
  public static final Property<Long> id = new Property(FileInfo.class, "id");

  public static final Property<Integer> ownerId = new Property(FileInfo.class, "ownerId");

  public static final Property<String> fileName = new Property(FileInfo.class, "fileName");

  public static final Property<String> url = new Property(FileInfo.class, "url");

  public static final Property<Integer> length = new Property(FileInfo.class, "length");

  public static final Property<Integer> finished = new Property(FileInfo.class, "finished");

  public static final Property<Boolean> isStop = new Property(FileInfo.class, "isStop");

  public static final Property<Boolean> isDownLoading = new Property(FileInfo.class, "isDownLoading");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,ownerId,fileName,url,length,finished,isStop,isDownLoading};

  @Override
  public final Class<FileInfo> getModelClass() {
    return FileInfo.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks, so both "url" and "`url`" match; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`ownerId`": {
        return ownerId;
      }
      case "`fileName`": {
        return fileName;
      }
      case "`url`": {
        return url;
      }
      case "`length`": {
        return length;
      }
      case "`finished`": {
        return finished;
      }
      case "`isStop`": {
        return isStop;
      }
      case "`isDownLoading`": {
        return isDownLoading;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`FileInfo`";
  }

  /**
   * Called after an insert with the generated row id; writing it back makes later updates and
   * deletes, keyed by id, target the new row.
   */
  @Override
  public final void updateAutoIncrement(FileInfo model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(FileInfo model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FileInfo model) {
    // id is omitted so SQLite assigns it; booleans become 1 or 0.
    values.put(ownerId.getCursorKey(), model.getOwnerId());
    values.put(fileName.getCursorKey(), model.getFileName());
    values.put(url.getCursorKey(), model.getUrl());
    values.put(length.getCursorKey(), model.getLength());
    values.put(finished.getCursorKey(), model.getFinished());
    values.put(isStop.getCursorKey(), model.isStop() ? 1 : 0);
    values.put(isDownLoading.getCursorKey(), model.isDownLoading() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, FileInfo model) {
    values.put(id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * start shifts every index: with 0 the parameters are 1 to 7, matching getInsertStatementQuery;
   * bindToStatement passes 1 after putting id at 1, giving 1 to 8 for getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FileInfo model, int start) {
    statement.bindNumberOrNull(1 + start, model.getOwnerId());
    statement.bindStringOrNull(2 + start, model.getFileName());
    statement.bindStringOrNull(3 + start, model.getUrl());
    statement.bindLong(4 + start, model.getLength());
    statement.bindLong(5 + start, model.getFinished());
    statement.bindLong(6 + start, model.isStop() ? 1 : 0);
    statement.bindLong(7 + start, model.isDownLoading() ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FileInfo model) {
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FileInfo model) {
    // Parameters 1 to 8 fill the SET list in column order and 9 fills WHERE, so id is both
    // rewritten and matched.
    statement.bindLong(1 , model.getId());
    statement.bindNumberOrNull(2 , model.getOwnerId());
    statement.bindStringOrNull(3 , model.getFileName());
    statement.bindStringOrNull(4 , model.getUrl());
    statement.bindLong(5 , model.getLength());
    statement.bindLong(6 , model.getFinished());
    statement.bindLong(7 , model.isStop() ? 1 : 0);
    statement.bindLong(8 , model.isDownLoading() ? 1 : 0);
    statement.bindLong(9 , model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FileInfo model) {
    statement.bindLong(1 , model.getId());
  }

  @Override
  public final boolean exists(FileInfo model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as unsaved without a query; otherwise rows with that id are
    // counted.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(FileInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FileInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `FileInfo`(`ownerId`,`fileName`,`url`,`length`,`finished`,`isStop`,`isDownLoading`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `FileInfo` SET `id`=?,`ownerId`=?,`fileName`=?,`url`=?,`length`=?,`finished`=?,`isStop`=?,`isDownLoading`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FileInfo` WHERE `id`=?";
  }

  @Override
  public final ModelSaver<FileInfo> createSingleModelSaver() {
    // The auto-increment saver lets the database choose id on insert.
    return new AutoIncrementModelSaver();
  }

  @Override
  public final String getCreationQuery() {
    // There is no unique constraint on ownerId and url; keeping that pair unique depends on
    // DbHelper.insertData checking first.
    return "CREATE TABLE IF NOT EXISTS `FileInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ownerId` INTEGER, `fileName` TEXT, `url` TEXT, `length` INTEGER, `finished` INTEGER, `isStop` INTEGER, `isDownLoading` INTEGER)";
  }

  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FileInfo`(`id`,`ownerId`,`fileName`,`url`,`length`,`finished`,`isStop`,`isDownLoading`) VALUES (?,?,?,?,?,?,?,?)";
  }

  public FileInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final FileInfo newInstance() {
    return new FileInfo();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FileInfo model) {
    model.setId(cursor.getLongOrDefault("id"));
    // ownerId falls back to null for a missing or NULL column, while the other getters use their
    // own defaults.
    model.setOwnerId(cursor.getIntOrDefault("ownerId",null));
    model.setFileName(cursor.getStringOrDefault("fileName"));
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setLength(cursor.getIntOrDefault("length"));
    model.setFinished(cursor.getIntOrDefault("finished"));
    // A missing or NULL boolean column reads as false.
    int index_isStop = cursor.getColumnIndex("isStop");
    if(index_isStop != -1&&!cursor.isNull(index_isStop)) {
      model.setStop(cursor.getBoolean(index_isStop));
    } else {
      model.setStop(false);
    }
    int index_isDownLoading = cursor.getColumnIndex("isDownLoading");
    if(index_isDownLoading != -1&&!cursor.isNull(index_isDownLoading)) {
      model.setDownLoading(cursor.getBoolean(index_isDownLoading));
    } else {
      model.setDownLoading(false);
    }
  }
}
