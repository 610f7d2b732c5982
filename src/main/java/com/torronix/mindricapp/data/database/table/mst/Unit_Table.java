/*
 * Maps `Unit` objects to rows of the SQLite table `unit` through DBFlow's `ModelAdapter` contract.
 * Each `Property` constant names one column and serves both query building and `getProperty`
 * lookups. The bind methods fill the `?` placeholders of the matching SQL strings below by
 * position, so their order must stay in step with those strings. `rid` is the auto-increment key:
 * inserts leave it out, SQLite assigns it, and `updateAutoIncrement` writes it back.
 * `loadFromCursor` is the reverse path, copying a query row back into a `Unit`.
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

public final class Unit_Table extends ModelAdapter<Unit> {
  /**
   * Primary Key !
   */
  public static final Property<Integer> rid = new Property<Integer>(Unit.class, "rid");

  public static final Property<Integer> serverId = new Property<Integer>(Unit.class, "serverId");

  public static final Property<String> unitName = new Property<String>(Unit.class, "unitName");

  public static final Property<String> createdDate = new Property<String>(Unit.class, "createdDate");

  public static final Property<String> createdBy = new Property<String>(Unit.class, "createdBy");

  public static final Property<String> updatedDate = new Property<String>(Unit.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<String>(Unit.class, "updatedBy");

  /**
   * Same column order as the creation query; returned as-is by `getAllColumnProperties`.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,unitName,createdDate,createdBy,updatedDate,updatedBy};

  public Unit_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Unit> getModelClass() {
    return Unit.class;
  }

  @Override
  public final String getTableName() {
    return "`unit`";
  }

  @Override
  public final Unit newInstance() {
    return new Unit();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Matches the `OR REPLACE` wording in the insert and update queries below.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both `rid` and `` `rid` `` reach the backticked cases; any other name
    // throws rather than returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`unitName`": {
        return unitName;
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
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Unit model, Number id) {
    // The new row id arrives as a `Number` and is narrowed to `int`, the type `rid` is stored in.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Unit model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Bare column name, without the backticks the SQL strings use.
    return "rid";
  }

  @Override
  public final ModelSaver<Unit> createSingleModelSaver() {
    // This saver runs the insert that leaves out `rid`, then passes the assigned id to
    // `updateAutoIncrement`.
    return new AutoIncrementModelSaver<Unit>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Unit model) {
    // `rid` is left out so SQLite's AUTOINCREMENT picks the key on insert.
    values.put("`serverId`", model.getServerId());
    values.put("`unitName`", model.getUnitName());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Unit model) {
    values.put("`rid`", model.getRid());
    // Full row values: `rid` plus every non-key column.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Unit model, int start) {
    // Positions shift by `start`. With `start` 0 they fill `?1` to `?6` of the insert query. With
    // `start` 1, as called from `bindToStatement`, they fill `?2` to `?7`.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getUnitName());
    statement.bindStringOrNull(3 + start, model.getCreatedDate());
    statement.bindStringOrNull(4 + start, model.getCreatedBy());
    statement.bindStringOrNull(5 + start, model.getUpdatedDate());
    statement.bindStringOrNull(6 + start, model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Unit model) {
    // `rid` takes position 1 because it is the first column of the compiled query.
    statement.bindLong(1 , model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Unit model) {
    // `rid` is bound twice: position 1 feeds `SET rid=?` and position 8 feeds the `WHERE rid=?`
    // that picks the row, making eight placeholders in all.
    statement.bindLong(1 , model.getRid());
    statement.bindNumberOrNull(2 , model.getServerId());
    statement.bindStringOrNull(3 , model.getUnitName());
    statement.bindStringOrNull(4 , model.getCreatedDate());
    statement.bindStringOrNull(5 , model.getCreatedBy());
    statement.bindStringOrNull(6 , model.getUpdatedDate());
    statement.bindStringOrNull(7 , model.getUpdatedBy());
    statement.bindLong(8 , model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Unit model) {
    // Rows are deleted by key alone, so only `rid` is bound.
    statement.bindLong(1 , model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `unit`(`serverId`,`unitName`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `unit`(`rid`,`serverId`,`unitName`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `unit` SET `rid`=?,`serverId`=?,`unitName`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `unit` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // `serverId` carries its own FAIL conflict rule. In SQLite, an `OR REPLACE` on the statement
    // overrides that rule, so an insert or update with an existing `serverId` deletes the older
    // row.
    return "CREATE TABLE IF NOT EXISTS `unit`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `unitName` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Unit model) {
    model.setRid(cursor.getIntOrDefault("rid"));
    // Passing null as the default keeps a NULL `serverId` as null instead of turning it into a
    // number.
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setUnitName(cursor.getStringOrDefault("unitName"));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
  }

  @Override
  public final boolean exists(Unit model, DatabaseWrapper wrapper) {
    // A model with `rid` 0 or below, such as one never saved, counts as absent without running a
    // query.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(Unit.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Unit model) {
    // The key clause matches on `rid` only; this is what `exists` uses to find the row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
