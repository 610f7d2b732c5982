/*
 * Maps Role objects to the SQLite table `role` for DBFlow, with eight plain columns and no type
 * converter. The Property fields name the columns for queries. The bind methods fill ContentValues
 * or the positional placeholders of the SQL strings below, and loadFromCursor reads a row back
 * into a model. Inserts and updates use OR REPLACE, and rid is the autoincrementing key that an
 * insert can leave for SQLite to assign. Each bind method must follow its SQL string's column
 * order.
 */
package com.torronix.mindricapp.data.database.table.mst;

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

public final class Role_Table extends ModelAdapter<Role> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<Integer>(Role.class, "rid");

  public static final Property<Integer> serverId = new Property<Integer>(Role.class, "serverId");

  public static final Property<String> role = new Property<String>(Role.class, "role");

  public static final Property<String> description = new Property<String>(Role.class, "description");

  public static final Property<String> createdDate = new Property<String>(Role.class, "createdDate");

  public static final Property<String> createdBy = new Property<String>(Role.class, "createdBy");

  public static final Property<String> updatedDate = new Property<String>(Role.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<String>(Role.class, "updatedBy");

  public Role_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Role> getModelClass() {
    return Role.class;
  }

  @Override
  public final String getTableName() {
    return "`role`";
  }

  @Override
  public final Role newInstance() {
    return new Role();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when they are missing, so "role" and "`role`" both resolve; any other name
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`role`": {
        return role;
      }
      case "`description`": {
        return description;
      }
      case "`createdDate`": {
        return createdDate;
      }
      case "`createdBy`": {
        return createdBy;
      }
      case "`updatedDate`": {
        return updatedDate;
      }
      case "`updatedBy`": {
        return updatedBy;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");

      }
    }
  }

  @Override
  public final void updateAutoIncrement(Role model, Number id) {
    // intValue narrows the long row id to the int key.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Role model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Role> createSingleModelSaver() {
    // Works with the two insert queries: one leaves rid out so SQLite assigns it, and the other
    // writes the model's own rid.
    return new AutoIncrementModelSaver<Role>();
  }

  /**
   * Same order as the table definition and the compiled insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverId, role, description, createdDate, createdBy, updatedDate, updatedBy};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Role model) {
    values.put("`serverId`", model.getServerId());
    values.put("`role`", model.getRole());
    values.put("`description`", model.getDescription());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Role model) {
    // Adds rid ahead of the seven insert columns, so the values cover all eight columns.
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Role model, int start) {
    // With start 0 the seven values fill the insert query's markers 1 to 7; bindToStatement passes
    // 1, so they land on markers 2 to 8 after rid.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getRole());
    statement.bindStringOrNull(3 + start, model.getDescription());
    statement.bindStringOrNull(4 + start, model.getCreatedDate());
    statement.bindStringOrNull(5 + start, model.getCreatedBy());
    statement.bindStringOrNull(6 + start, model.getUpdatedDate());
    statement.bindStringOrNull(7 + start, model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Role model) {
    // rid fills marker 1 of the compiled query.
    statement.bindLong(1, model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Role model) {
    // Markers 1 to 8 are the SET list and marker 9 is the WHERE. Binding the same rid to both
    // keeps the row's key unchanged.
    statement.bindLong(1, model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindStringOrNull(3, model.getRole());
    statement.bindStringOrNull(4, model.getDescription());
    statement.bindStringOrNull(5, model.getCreatedDate());
    statement.bindStringOrNull(6, model.getCreatedBy());
    statement.bindStringOrNull(7, model.getUpdatedDate());
    statement.bindStringOrNull(8, model.getUpdatedBy());
    statement.bindLong(9, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Role model) {
    statement.bindLong(1, model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // OR REPLACE overrides serverId's column-level FAIL, so inserting a serverId that already
    // exists removes the old row and adds a new one with a new rid.
    return "INSERT OR REPLACE INTO `role`(`serverId`,`role`,`description`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `role`(`rid`,`serverId`,`role`,`description`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `role` SET `rid`=?,`serverId`=?,`role`=?,`description`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `role` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // serverId is unique, and with AUTOINCREMENT SQLite does not reuse the rids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `role`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `role` TEXT, `description` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Role model) {
    // Falls back to 0 when rid is absent from the cursor or NULL.
    model.setRid(cursor.getIntOrDefault("rid"));
    // A null default keeps an absent or NULL serverId as null rather than 0.
    model.setServerId(cursor.getIntOrDefault("serverId", (Integer) null));
    model.setRole(cursor.getStringOrDefault("role"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
  }

  @Override
  public final boolean exists(Role model, DatabaseWrapper wrapper) {
    // A rid of 0 or less short-circuits to false without a query. Otherwise a count on the primary
    // key answers.
    return model.getRid() > 0 && SQLite.selectCountOf()
        .from(Role.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Role model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only rid identifies a row, so the clause is one equality, such as `rid`=3.
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
