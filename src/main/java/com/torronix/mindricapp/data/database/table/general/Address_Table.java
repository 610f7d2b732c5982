/*
 * Maps Address objects to and from the SQLite `address` table for DBFlow. The static Property
 * fields name the columns for queries, the bind methods copy model fields into statements or
 * ContentValues in a fixed column order, and loadFromCursor copies a row back into a model. The
 * autoincrement rid column identifies rows for update, delete and existence checks, and serverId
 * is declared unique. Inserts and updates use OR IGNORE, so a write that clashes with an existing
 * rid or serverId is skipped without an error.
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

public final class Address_Table extends ModelAdapter<Address> {
  public static final Property<Integer> rid = new Property<>(Address.class, "rid");

  public static final Property<Integer> serverId = new Property<>(Address.class, "serverId");

  public static final Property<String> contact = new Property<>(Address.class, "contact");

  public static final Property<String> title = new Property<>(Address.class, "title");

  public static final Property<String> location = new Property<>(Address.class, "location");

  public static final Property<String> longitude = new Property<>(Address.class, "longitude");

  public static final Property<String> latitude = new Property<>(Address.class, "latitude");

  public static final Property<String> status = new Property<>(Address.class, "status");

  public static final Property<Integer> deleted = new Property<>(Address.class, "deleted");

  public static final Property<String> createdDate = new Property<>(Address.class, "createdDate");

  public static final Property<String> updatedDate = new Property<>(Address.class, "updatedDate");

  /**
   * Same order as the columns in getCreationQuery, with rid first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {rid, serverId, contact, title, location, longitude, latitude, status, deleted, createdDate, updatedDate};

  public Address_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Address> getModelClass() {
    return Address.class;
  }

  @Override
  public final String getTableName() {
    return "`address`";
  }

  @Override
  public final Address newInstance() {
    return new Address();
  }

  /**
   * An OR clause on the statement overrides the FAIL declared on serverId. Saving an Address whose
   * serverId is already stored therefore leaves the stored row as it is and raises nothing.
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
    // quoteIfNeeded adds backticks only when they are missing, so "title" and "`title`" both
    // resolve to the title property. Any other name, including a column of another table, throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`rid`":{
        return rid;
      }
      case "`serverId`":{
        return serverId;
      }
      case "`contact`":{
        return contact;
      }
      case "`title`":{
        return title;
      }
      case "`location`":{
        return location;
      }
      case "`longitude`":{
        return longitude;
      }
      case "`latitude`":{
        return latitude;
      }
      case "`status`":{
        return status;
      }
      case "`deleted`":{
        return deleted;
      }
      case "`createdDate`":{
        return createdDate;
      }
      case "`updatedDate`":{
        return updatedDate;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Writes the row id from the insert back into the model as an int, so later updates, deletes and
   * exists calls find the row by rid.
   */
  @Override
  public final void updateAutoIncrement(Address model, Number id) {
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Address model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Address> createSingleModelSaver() {
    // Returns the saver meant for tables whose key the database assigns, as it does for rid here.
    return new AutoIncrementModelSaver<Address>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves rid out so the insert lets SQLite choose the key. The keys are backtick-quoted to match
   * the column names in the queries.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Address model) {
    values.put("`serverId`", model.getServerId());
    values.put("`contact`", model.getContact());
    values.put("`title`", model.getTitle());
    values.put("`location`", model.getLocation());
    values.put("`longitude`", model.getLongitude());
    values.put("`latitude`", model.getLatitude());
    values.put("`status`", model.getStatus());
    values.put("`deleted`", model.getDeleted());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`updatedDate`", model.getUpdatedDate());
  }

  /**
   * Full column set: rid first, then the same ten values as an insert.
   */
  @Override
  public final void bindToContentValues(ContentValues values, Address model) {
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  /**
   * Positions are 1-based and shifted by start. With start 0 they fill the ten placeholders of
   * getInsertStatementQuery; with start 1, from bindToStatement, they fill positions 2 to 11 of
   * getCompiledStatementQuery after rid at 1. The OrNull binders bind SQL NULL when a getter
   * returns null.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Address model, int start) {
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getContact());
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindStringOrNull(4 + start, model.getLocation());
    statement.bindStringOrNull(5 + start, model.getLongitude());
    statement.bindStringOrNull(6 + start, model.getLatitude());
    statement.bindStringOrNull(7 + start, model.getStatus());
    statement.bindNumberOrNull(8 + start, model.getDeleted());
    statement.bindStringOrNull(9 + start, model.getCreatedDate());
    statement.bindStringOrNull(10 + start, model.getUpdatedDate());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Address model) {
    statement.bindLong(1, model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Fills twelve placeholders. Rid goes at 1, the other ten columns at 2 to 11 for the SET list,
   * and rid again at 12 for the WHERE clause, so the row keeps its own key. Any reordering of SET
   * columns in getUpdateStatementQuery must be matched here.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Address model) {
    statement.bindLong(1, model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindStringOrNull(3, model.getContact());
    statement.bindStringOrNull(4, model.getTitle());
    statement.bindStringOrNull(5, model.getLocation());
    statement.bindStringOrNull(6, model.getLongitude());
    statement.bindStringOrNull(7, model.getLatitude());
    statement.bindStringOrNull(8, model.getStatus());
    statement.bindNumberOrNull(9, model.getDeleted());
    statement.bindStringOrNull(10, model.getCreatedDate());
    statement.bindStringOrNull(11, model.getUpdatedDate());
    statement.bindLong(12, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Address model) {
    statement.bindLong(1, model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has no rid, so SQLite assigns a new one. With OR IGNORE, a duplicate serverId leaves the
    // table unchanged.
    return "INSERT OR IGNORE INTO `address`(`serverId`,`contact`,`title`,`location`,`longitude`,`latitude`,`status`,`deleted`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Paired with bindToStatement, which supplies an explicit rid. An existing rid or serverId
    // makes OR IGNORE skip the whole row.
    return "INSERT OR IGNORE INTO `address`(`rid`,`serverId`,`contact`,`title`,`location`,`longitude`,`latitude`,`status`,`deleted`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR IGNORE `address` SET `rid`=?,`serverId`=?,`contact`=?,`title`=?,`location`=?,`longitude`=?,`latitude`=?,`status`=?,`deleted`=?,`createdDate`=?,`updatedDate`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `address` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT stops rid values from being reused after deletes. The FAIL on serverId applies
    // only to statements that carry no OR clause of their own.
    return "CREATE TABLE IF NOT EXISTS `address`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `contact` TEXT, `title` TEXT, `location` TEXT, `longitude` TEXT, `latitude` TEXT, `status` TEXT, `deleted` INTEGER, `createdDate` TEXT, `updatedDate` TEXT)";
  }

  /**
   * getIntOrDefault without a default turns a NULL rid into 0. The overloads given null keep
   * serverId and deleted as null Integers, so a missing server id stays distinct from 0. String
   * columns come back null for NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Address model) {
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setContact(cursor.getStringOrDefault("contact"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setLocation(cursor.getStringOrDefault("location"));
    model.setLongitude(cursor.getStringOrDefault("longitude"));
    model.setLatitude(cursor.getStringOrDefault("latitude"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setDeleted(cursor.getIntOrDefault("deleted", null));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
  }

  /**
   * The rid > 0 test short-circuits, so a model with rid 0 or below is reported absent without any
   * query. Otherwise a SELECT COUNT on the rid clause decides.
   */
  @Override
  public final boolean exists(Address model, DatabaseWrapper wrapper) {
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(Address.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Matches a row by rid alone; serverId plays no part in finding rows.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Address model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
