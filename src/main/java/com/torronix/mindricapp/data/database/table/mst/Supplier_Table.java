/*
 * Maps Supplier model objects to and from rows of the supplier SQLite table for the DBFlow ORM.
 * Each static Property names one of the twelve columns for typed queries, and getProperty turns a
 * column name back into its Property. Saving runs through the bind methods, which fill the
 * placeholders of the query strings below in matching positional order, and loading runs through
 * loadFromCursor. The rid column is the auto-increment key: the plain insert omits it so SQLite
 * generates it, and the auto-increment saver stores the result on the model through
 * updateAutoIncrement. Inserts and updates replace a conflicting row instead of failing.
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
public final class Supplier_Table extends ModelAdapter<Supplier> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<>(Supplier.class, "rid");

  /**
   * Server Identifier
   */
  public static final Property<Integer> serverId = new Property<>(Supplier.class, "serverId");

  /**
   * Supplier Brand Name.
   */
  public static final Property<String> brandName = new Property<>(Supplier.class, "brandName");

  /**
   * Supplier Address.
   */
  public static final Property<String> address = new Property<>(Supplier.class, "address");

  /**
   * Supplier Email.
   */
  public static final Property<String> email = new Property<>(Supplier.class, "email");

  /**
   * Supplier Location.
   */
  public static final Property<String> location = new Property<>(Supplier.class, "location");

  /**
   * Supplier Country.
   */
  public static final Property<String> country = new Property<>(Supplier.class, "country");

  /**
   * Supplier GhanaPost GPS.
   */
  public static final Property<String> ghanaPostGPS = new Property<>(Supplier.class, "ghanaPostGPS");

  /**
   * Metadata : Created Date
   */
  public static final Property<String> createdDate = new Property<>(Supplier.class, "createdDate");

  /**
   * Metadata : Created By
   */
  public static final Property<String> createdBy = new Property<>(Supplier.class, "createdBy");

  /**
   * Metadata : Updated Date
   */
  public static final Property<String> updatedDate = new Property<>(Supplier.class, "updatedDate");

  /**
   * Metadata : Updated By
   */
  public static final Property<String> updatedBy = new Property<>(Supplier.class, "updatedBy");

  /**
   * Twelve entries in table column order; getAllColumnProperties hands out this same array, so
   * every caller sees one shared instance.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,brandName,address,email,location,country,ghanaPostGPS,createdDate,createdBy,updatedDate,updatedBy};

  public Supplier_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Supplier> getModelClass() {
    return Supplier.class;
  }

  @Override
  public final String getTableName() {
    return "`supplier`";
  }

  @Override
  public final Supplier newInstance() {
    return new Supplier();
  }

  /**
   * Both conflict actions are REPLACE, matching the OR REPLACE written into the insert and update
   * query strings further down.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Example: getProperty("email") is quoted to "`email`" and returns the email Property, while
   * getProperty("phoneNumber") reaches the default branch and throws, since that column belongs to
   * the supplier_phone table.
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
      case "`brandName`": {
        return brandName;
      }
      case "`address`": {
        return address;
      }
      case "`email`": {
        return email;
      }
      case "`location`": {
        return location;
      }
      case "`country`": {
        return country;
      }
      case "`ghanaPostGPS`": {
        return ghanaPostGPS;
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
   * Called with the row id SQLite generated on insert; intValue narrows it because the model keeps
   * rid as an int.
   */
  @Override
  public final void updateAutoIncrement(Supplier model, Number id) {
    model.setRid(id.intValue());
  }

  /**
   * Returns the same rid that getPrimaryConditionClause and the delete and update WHERE clauses
   * key on.
   */
  @Override
  public final Number getAutoIncrementingId(Supplier model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Supplier> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Supplier>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Eleven values with rid left out, so an insert built from them lets SQLite generate the key.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Supplier model) {
    values.put("`serverId`", model.getServerId());
    values.put("`brandName`", model.getBrandName());
    values.put("`address`", model.getAddress());
    values.put("`email`", model.getEmail());
    values.put("`location`", model.getLocation());
    values.put("`country`", model.getCountry());
    values.put("`ghanaPostGPS`", model.getGhanaPostGPS());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
  }

  /**
   * Puts rid first and then delegates, giving all twelve columns for writes that keep an existing
   * key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, Supplier model) {
    values.put("`rid`", model.getRid());
    bindToInsertValues(values,model);
  }

  /**
   * Positions are shifted by start: with start 0, as for the plain insert, serverId lands on 1 and
   * updatedBy on 11; with start 1, from bindToStatement, they land on 2 and 12, leaving 1 for rid.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Supplier model,
      int start) {
    sqLiteStatement.bindNumberOrNull(start + 1, model.getServerId());
    sqLiteStatement.bindStringOrNull(start + 2, model.getBrandName());
    sqLiteStatement.bindStringOrNull(start + 3, model.getAddress());
    sqLiteStatement.bindStringOrNull(start + 4, model.getEmail());
    sqLiteStatement.bindStringOrNull(start + 5, model.getLocation());
    sqLiteStatement.bindStringOrNull(start + 6, model.getCountry());
    sqLiteStatement.bindStringOrNull(start + 7, model.getGhanaPostGPS());
    sqLiteStatement.bindStringOrNull(start + 8, model.getCreatedDate());
    sqLiteStatement.bindStringOrNull(start + 9, model.getCreatedBy());
    sqLiteStatement.bindStringOrNull(start + 10, model.getUpdatedDate());
    sqLiteStatement.bindStringOrNull(start + 11, model.getUpdatedBy());
  }

  /**
   * Fills the twelve placeholders of the compiled insert query, which writes rid explicitly
   * instead of letting SQLite choose it.
   */
  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, Supplier model) {
    sqLiteStatement.bindLong(1, model.getRid());
    bindToInsertStatement(sqLiteStatement,model,1);
  }

  /**
   * Thirteen placeholders: the twelve SET values in column order, then rid again at 13 for the
   * WHERE clause, so an update can also rewrite rid itself.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Supplier model) {
    sqLiteStatement.bindLong(1, model.getRid());
    sqLiteStatement.bindNumberOrNull(2, model.getServerId());
    sqLiteStatement.bindStringOrNull(3, model.getBrandName());
    sqLiteStatement.bindStringOrNull(4, model.getAddress());
    sqLiteStatement.bindStringOrNull(5, model.getEmail());
    sqLiteStatement.bindStringOrNull(6, model.getLocation());
    sqLiteStatement.bindStringOrNull(7, model.getCountry());
    sqLiteStatement.bindStringOrNull(8, model.getGhanaPostGPS());
    sqLiteStatement.bindStringOrNull(9, model.getCreatedDate());
    sqLiteStatement.bindStringOrNull(10, model.getCreatedBy());
    sqLiteStatement.bindStringOrNull(11, model.getUpdatedDate());
    sqLiteStatement.bindStringOrNull(12, model.getUpdatedBy());
    sqLiteStatement.bindLong(13, model.getRid());
  }

  /**
   * Only rid is bound, matching the single placeholder of the delete query.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Supplier model) {
    sqLiteStatement.bindLong(1, model.getRid());
  }

  /**
   * The OR REPLACE here overrides the ON CONFLICT FAIL declared for serverId in the creation
   * query, so an insert repeating an existing serverId removes the old row and keeps the new one
   * under a newly generated rid.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `supplier`(`serverId`,`brandName`,`address`,`email`,`location`,`country`,`ghanaPostGPS`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `supplier`(`rid`,`serverId`,`brandName`,`address`,`email`,`location`,`country`,`ghanaPostGPS`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `supplier` SET `rid`=?,`serverId`=?,`brandName`=?,`address`=?,`email`=?,`location`=?,`country`=?,`ghanaPostGPS`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `supplier` WHERE `rid`=?";
  }

  /**
   * IF NOT EXISTS makes this harmless on a database that already has the table, but it also means
   * changed column definitions are not applied to an existing table.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `supplier`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `brandName` TEXT, `address` TEXT, `email` TEXT, `location` TEXT, `country` TEXT, `ghanaPostGPS` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  /**
   * Columns are looked up by name, so their order in the cursor does not matter; serverId defaults
   * to null when the column is NULL, while the text columns use the overload without a default.
   */
  @Override
  public final void loadFromCursor(FlowCursor flowCursor, Supplier model) {
    model.setRid(flowCursor.getIntOrDefault("rid"));
    model.setServerId(flowCursor.getIntOrDefault("serverId", null));
    model.setBrandName(flowCursor.getStringOrDefault("brandName"));
    model.setAddress(flowCursor.getStringOrDefault("address"));
    model.setEmail(flowCursor.getStringOrDefault("email"));
    model.setLocation(flowCursor.getStringOrDefault("location"));
    model.setCountry(flowCursor.getStringOrDefault("country"));
    model.setGhanaPostGPS(flowCursor.getStringOrDefault("ghanaPostGPS"));
    model.setCreatedDate(flowCursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(flowCursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(flowCursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(flowCursor.getStringOrDefault("updatedBy"));
  }

  /**
   * Example: a model with rid 0 is reported as absent without a query; with rid 5 it counts rows
   * where rid equals 5 and returns true when one exists.
   */
  @Override
  public final boolean exists(Supplier model, DatabaseWrapper wrapper) {
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(Supplier.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The clause holds only the rid equality, so two models with the same serverId but different rid
   * count as different rows here.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Supplier model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
