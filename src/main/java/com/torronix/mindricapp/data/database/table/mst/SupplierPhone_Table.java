/*
 * Maps SupplierPhone model objects to and from rows of the supplier_phone SQLite table for the
 * DBFlow ORM. The static Property fields name each column for typed queries, and getProperty
 * resolves a column name back to one of them. Writes go through the bind methods, which fill the
 * placeholders of the matching query strings in strict positional order, while reads go through
 * loadFromCursor. The rid column is the auto-increment key: the plain insert leaves it out so
 * SQLite assigns it, and the saver from createSingleModelSaver writes the new value back through
 * updateAutoIncrement. Both insert and update resolve conflicts by replacing the existing row.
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

/**
 * This is generated code. Please do not modify
 */
public final class SupplierPhone_Table extends ModelAdapter<SupplierPhone> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<>(SupplierPhone.class, "rid");

  /**
   * Server Identifier
   */
  public static final Property<Integer> serverId = new Property<>(SupplierPhone.class, "serverId");

  /**
   * Nullable integer column; the creation query gives it no foreign key or uniqueness rule, so any
   * value, null included, is stored as given.
   */
  public static final Property<Integer> supplierId = new Property<>(SupplierPhone.class, "supplierId");

  /**
   * Stored as plain TEXT; this adapter applies no format or length check to it.
   */
  public static final Property<String> phoneNumber = new Property<>(SupplierPhone.class, "phoneNumber");

  /**
   * Metadata : Created Date
   */
  public static final Property<String> createdDate = new Property<>(SupplierPhone.class, "createdDate");

  /**
   * Metadata : Created By
   */
  public static final Property<String> createdBy = new Property<>(SupplierPhone.class, "createdBy");

  /**
   * Metadata : Updated Date
   */
  public static final Property<String> updatedDate = new Property<>(SupplierPhone.class, "updatedDate");

  /**
   * Metadata : Updated By
   */
  public static final Property<String> updatedBy = new Property<>(SupplierPhone.class, "updatedBy");

  /**
   * Entries follow the table's column order in the creation and compiled insert queries, so a new
   * column must be added in the same position in all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,supplierId,phoneNumber,createdDate,createdBy,updatedDate,updatedBy};

  public SupplierPhone_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SupplierPhone> getModelClass() {
    return SupplierPhone.class;
  }

  @Override
  public final String getTableName() {
    return "`supplier_phone`";
  }

  @Override
  public final SupplierPhone newInstance() {
    return new SupplierPhone();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * The name is quoted first, so "rid" and "`rid`" reach the same case; a name that is not a
   * column of this table throws IllegalArgumentException rather than returning null.
   */
  @Override
  public final Property getProperty(String name) {
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`supplierId`": {
        return supplierId;
      }
      case "`phoneNumber`": {
        return phoneNumber;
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

  /**
   * Takes the row id SQLite assigned after an insert and narrows it with intValue, because the
   * model keeps rid as an int.
   */
  @Override
  public final void updateAutoIncrement(SupplierPhone model, Number id) {
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(SupplierPhone model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  /**
   * This saver is what calls updateAutoIncrement after an insert, so a newly saved model learns
   * its generated rid.
   */
  @Override
  public final ModelSaver<SupplierPhone> createSingleModelSaver() {
    return new AutoIncrementModelSaver<SupplierPhone>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves rid out so SQLite generates it; bindToContentValues adds rid for writes that carry an
   * existing key.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, SupplierPhone model) {
    values.put("`serverId`", model.getServerId());
    values.put("`supplierId`", model.getSupplierId());
    values.put("`phoneNumber`", model.getPhoneNumber());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
  }

  @Override
  public final void bindToContentValues(ContentValues values, SupplierPhone model) {
    values.put("`rid`", model.getRid());
    bindToInsertValues(values,model);
  }

  /**
   * Indices are offset by start: the plain insert passes 0 and fills placeholders 1 to 7, while
   * bindToStatement passes 1 so that rid takes placeholder 1 and these columns take 2 to 8.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      SupplierPhone model, int start) {
    sqLiteStatement.bindNumberOrNull(start + 1, model.getServerId());
    sqLiteStatement.bindNumberOrNull(start + 2, model.getSupplierId());
    sqLiteStatement.bindStringOrNull(start + 3, model.getPhoneNumber());
    sqLiteStatement.bindStringOrNull(start + 4, model.getCreatedDate());
    sqLiteStatement.bindStringOrNull(start + 5, model.getCreatedBy());
    sqLiteStatement.bindStringOrNull(start + 6, model.getUpdatedDate());
    sqLiteStatement.bindStringOrNull(start + 7, model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, SupplierPhone model) {
    sqLiteStatement.bindLong(1, model.getRid());
    bindToInsertStatement(sqLiteStatement,model,1);
  }

  /**
   * The update query has nine placeholders: eight SET values in column order and then rid again
   * for the WHERE clause, so rid is bound at both 1 and 9.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
      SupplierPhone model) {
    sqLiteStatement.bindLong(1, model.getRid());
    sqLiteStatement.bindNumberOrNull(2, model.getServerId());
    sqLiteStatement.bindNumberOrNull(3, model.getSupplierId());
    sqLiteStatement.bindStringOrNull(4, model.getPhoneNumber());
    sqLiteStatement.bindStringOrNull(5, model.getCreatedDate());
    sqLiteStatement.bindStringOrNull(6, model.getCreatedBy());
    sqLiteStatement.bindStringOrNull(7, model.getUpdatedDate());
    sqLiteStatement.bindStringOrNull(8, model.getUpdatedBy());
    sqLiteStatement.bindLong(9, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
      SupplierPhone model) {
    sqLiteStatement.bindLong(1, model.getRid());
  }

  /**
   * The creation query declares serverId UNIQUE ON CONFLICT FAIL, but in SQLite the statement's OR
   * REPLACE overrides that, so inserting a serverId that is already present deletes the old row
   * and stores the new one under a newly generated rid.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `supplier_phone`(`serverId`,`supplierId`,`phoneNumber`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `supplier_phone`(`rid`,`serverId`,`supplierId`,`phoneNumber`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `supplier_phone` SET `rid`=?,`serverId`=?,`supplierId`=?,`phoneNumber`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `supplier_phone` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `supplier_phone`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `supplierId` INTEGER, `phoneNumber` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  /**
   * serverId and supplierId pass null as the default, so a NULL column stays null on the model;
   * rid uses the overload without a default.
   */
  @Override
  public final void loadFromCursor(FlowCursor flowCursor, SupplierPhone model) {
    model.setRid(flowCursor.getIntOrDefault("rid"));
    model.setServerId(flowCursor.getIntOrDefault("serverId", null));
    model.setSupplierId(flowCursor.getIntOrDefault("supplierId", null));
    model.setPhoneNumber(flowCursor.getStringOrDefault("phoneNumber"));
    model.setCreatedDate(flowCursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(flowCursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(flowCursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(flowCursor.getStringOrDefault("updatedBy"));
  }

  /**
   * A rid of zero or less counts as unsaved and returns false without touching the database;
   * otherwise it checks for a row whose rid equals the model's, using getPrimaryConditionClause.
   */
  @Override
  public final boolean exists(SupplierPhone model, DatabaseWrapper wrapper) {
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(SupplierPhone.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SupplierPhone model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
