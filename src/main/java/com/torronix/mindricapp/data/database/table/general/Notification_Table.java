/*
 * Maps Notification objects to rows of the SQLite table `notification` for DBFlow's ModelAdapter.
 * The static Property constants name the seven columns for building queries. The bind methods copy
 * model fields into ContentValues or statement placeholders, in the same column order as the SQL
 * strings further down, and loadFromCursor copies a row back into a model. Inserts leave out rid
 * so SQLite assigns it, and the new value is written back into the model. Updates, deletes and
 * existence checks then find the row by that rid. Inserts and updates both run with OR IGNORE.
 */
package com.torronix.mindricapp.data.database.table.general;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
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

public final class Notification_Table extends ModelAdapter<Notification> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<>(Notification.class, "rid");

  public static final Property<Integer> serverId = new Property<>(Notification.class, "serverId");

  public static final Property<String> title = new Property<>(Notification.class, "title");

  public static final Property<Boolean> isRead = new Property<>(Notification.class, "isRead");

  public static final Property<Integer> deleted = new Property<>(Notification.class, "deleted");

  public static final Property<String> createdDate = new Property<>(Notification.class, "createdDate");

  public static final Property<String> updatedDate = new Property<>(Notification.class, "updatedDate");

  /**
   * getAllColumnProperties returns this array, whose order follows the column order of the
   * creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,title,isRead,deleted,createdDate,updatedDate};

  public Notification_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Notification> getModelClass() {
    return Notification.class;
  }

  @Override
  public final String getTableName() {
    return "`notification`";
  }

  @Override
  public final Notification newInstance() {
    return new Notification();
  }

  /**
   * Updates and inserts share IGNORE, which matches the OR IGNORE prefixes in the query strings
   * below.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded lets a bare name such as title and a backticked one such as `title` reach the
    // same case; an unknown name throws rather than returning null.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`title`": {
        return title;
      }
      case "`isRead`": {
        return isRead;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`createdDate`": {
        return createdDate;
      }
      case "`updatedDate`": {
        return updatedDate;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Notification model, Number id) {
    // Receives the row id SQLite assigned on insert and narrows it to int to fit rid.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Notification model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Notification> createSingleModelSaver() {
    // The saver inserts through getInsertStatementQuery, which has no rid, and then reports the
    // new id through updateAutoIncrement.
    return new AutoIncrementModelSaver<Notification>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Notification model) {
    values.put("`serverId`", model.getServerId());
    values.put("`title`", model.getTitle());
    // SQLite has no boolean type, so the flag is stored as 1 or 0; loadFromCursor turns it back
    // into a boolean.
    values.put("`isRead`", model.isRead() ? 1 : 0);
    values.put("`deleted`", model.getDeleted());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`updatedDate`", model.getUpdatedDate());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Notification model) {
    // rid is added only here, on top of the insert values, so that the full set can target an
    // existing row.
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Notification model,
      int start) {
    // start shifts every position: with start 0 the six values take places 1 to 6 of the insert
    // query, and with start 1 they take places 2 to 7 of the compiled query.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getTitle());
    statement.bindLong(3 + start, model.isRead() ? 1L  : 0L);
    statement.bindNumberOrNull(4 + start, model.getDeleted());
    statement.bindStringOrNull(5 + start, model.getCreatedDate());
    statement.bindStringOrNull(6 + start, model.getUpdatedDate());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Notification model) {
    // Place 1 is rid, as the compiled query lists it first, so the remaining fields start at
    // offset 1.
    statement.bindLong(1, model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Notification model) {
    // Places 1 to 7 fill the SET list, including rid itself, and place 8 fills the WHERE
    // condition, so the row is found by its current rid.
    statement.bindLong(1, model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindLong(4, model.isRead() ? 1L  : 0L);
    statement.bindNumberOrNull(5, model.getDeleted());
    statement.bindStringOrNull(6, model.getCreatedDate());
    statement.bindStringOrNull(7, model.getUpdatedDate());
    statement.bindLong(8, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Notification model) {
    statement.bindLong(1, model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // The statement's OR IGNORE overrides the column's ON CONFLICT FAIL. An insert with a serverId
    // that is already stored therefore adds no row and raises no error.
    return "INSERT OR IGNORE INTO `notification`(`serverId`,`title`,`isRead`,`deleted`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `notification`(`rid`,`serverId`,`title`,`isRead`,`deleted`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR IGNORE `notification` SET `rid`=?,`serverId`=?,`title`=?,`isRead`=?,`deleted`=?,`createdDate`=?,`updatedDate`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `notification` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // serverId is UNIQUE, so at most one row holds a given server id, while rows with a NULL
    // serverId do not clash with each other.
    return "CREATE TABLE IF NOT EXISTS `notification`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `title` TEXT, `isRead` INTEGER, `deleted` INTEGER, `createdDate` TEXT, `updatedDate` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Notification model) {
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setTitle(cursor.getStringOrDefault("title"));
    final int index_isRead = cursor.getColumnIndex("isRead");
    // A missing column (index -1) or a NULL value both read as false, the same value stored for an
    // unread notification.
    if (index_isRead != -1 && !cursor.isNull(index_isRead)) {
      model.setRead(cursor.getBoolean(index_isRead));
    } else {
      model.setRead(false);
    }
    model.setDeleted(cursor.getIntOrDefault("deleted", null));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
  }

  @Override
  public final boolean exists(Notification model, DatabaseWrapper wrapper) {
    // A rid of 0 or less means the model was never inserted, so the count query is skipped.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(Notification.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Notification model) {
    // The row is identified by rid alone, and this clause feeds exists.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
