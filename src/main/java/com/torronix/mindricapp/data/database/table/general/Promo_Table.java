/*
 * Maps Promo objects to the SQLite table promo and back through the DBFlow ModelAdapter API,
 * following the same layout as the promo_target adapter. Static Property fields name the columns,
 * the query strings fix the column order, and each bind method fills placeholders by position in
 * that order. rid is the auto-increment primary key used for updates, deletes and existence
 * checks, while inserts leave it for the database to assign. Unlike the promo_target adapter, null
 * dates are stored as SQL NULL, and deleted is bound with bindLong.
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

public final class Promo_Table extends ModelAdapter<Promo> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<>(Promo.class, "rid");

  public static final Property<Integer> serverId = new Property<>(Promo.class, "serverId");

  public static final Property<String> name = new Property<>(Promo.class, "name");

  public static final Property<String> description = new Property<>(Promo.class, "description");

  public static final Property<Double> discountPercentage = new Property<>(Promo.class, "discountPercentage");

  public static final Property<Integer> deleted = new Property<>(Promo.class, "deleted");

  public static final Property<String> createdDate = new Property<>(Promo.class, "createdDate");

  public static final Property<String> updatedDate = new Property<>(Promo.class, "updatedDate");

  /**
   * Order matches getCompiledStatementQuery and getCreationQuery, with rid first; a new column
   * must be added here, in getProperty, in every bind method, in every query string and in
   * loadFromCursor.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,name,description,discountPercentage,deleted,createdDate,updatedDate};

  public Promo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Promo> getModelClass() {
    return Promo.class;
  }

  @Override
  public final String getTableName() {
    return "`promo`";
  }

  @Override
  public final Promo newInstance() {
    return new Promo();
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
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so name and `name` both match; any unknown
    // column falls to the default and throws IllegalArgumentException.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`name`": {
        // Qualified with the class name because the String parameter called name hides the static
        // field inside this method.
        return Promo_Table.name;
      }
      case "`description`": {
        return description;
      }
      case "`discountPercentage`": {
        return discountPercentage;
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
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Promo model, Number id) {
    // Takes the row id assigned on insert; intValue narrows it to the int that rid holds.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Promo model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Promo> createSingleModelSaver() {
    // This saver lets an insert leave rid to the database and then stores the assigned id through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<Promo>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Promo model) {
    // Leaves out rid so the database assigns it; unlike the promo_target adapter, a null
    // createdDate is put as null, not as an empty string.
    values.put("`serverId`", model.getServerId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`discountPercentage`", model.getDiscountPercentage());
    values.put("`deleted`", model.getDeleted());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`updatedDate`", model.getUpdatedDate());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Promo model) {
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Promo model, int start) {
    // With start 0 for getInsertStatementQuery, serverId binds to 1 and updatedDate to 7;
    // bindToStatement passes 1, shifting them to 2 and 8 behind rid.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getDescription());
    statement.bindDoubleOrNull(4 + start, model.getDiscountPercentage());
    // bindLong takes a primitive long, so deleted is written as an integer through a path that has
    // no NULL branch, unlike the OrNull binders around it.
    statement.bindLong(5 + start, model.getDeleted());
    statement.bindStringOrNull(6 + start, model.getCreatedDate());
    statement.bindStringOrNull(7 + start, model.getUpdatedDate());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Promo model) {
    statement.bindLong(1 , model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Promo model) {
    // Nine placeholders: eight for the SET list of getUpdateStatementQuery, rid first, and the
    // ninth for WHERE rid, so positions 1 and 9 carry the same value.
    statement.bindLong(1 , model.getRid());
    statement.bindNumberOrNull(2 , model.getServerId());
    statement.bindStringOrNull(3 , model.getName());
    statement.bindStringOrNull(4 , model.getDescription());
    statement.bindDoubleOrNull(5 , model.getDiscountPercentage());
    statement.bindLong(6 , model.getDeleted());
    statement.bindStringOrNull(7 , model.getCreatedDate());
    statement.bindStringOrNull(8 , model.getUpdatedDate());
    statement.bindLong(9 , model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Promo model) {
    // Binds the only placeholder, the WHERE rid of getDeleteStatementQuery.
    statement.bindLong(1 , model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `promo`(`serverId`,`name`,`description`,`discountPercentage`,`deleted`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `promo`(`rid`,`serverId`,`name`,`description`,`discountPercentage`,`deleted`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `promo` SET `rid`=?,`serverId`=?,`name`=?,`description`=?,`discountPercentage`=?,`deleted`=?,`createdDate`=?,`updatedDate`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `promo` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // In SQLite, the OR REPLACE in the insert and update statements overrides serverId's own ON
    // CONFLICT FAIL, so a duplicate serverId replaces the older row rather than making the write
    // fail.
    return "CREATE TABLE IF NOT EXISTS `promo`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `name` TEXT, `description` TEXT, `discountPercentage` REAL, `deleted` INTEGER, `createdDate` TEXT, `updatedDate` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Promo model) {
    model.setRid(cursor.getIntOrDefault("rid"));
    // serverId and discountPercentage pass null as the default, so NULL columns stay null; rid and
    // deleted use the plain int getter and its default.
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setDiscountPercentage(cursor.getDoubleOrDefault("discountPercentage", null));
    model.setDeleted(cursor.getIntOrDefault("deleted"));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
  }

  @Override
  public final boolean exists(Promo model, DatabaseWrapper wrapper) {
    // A rid of 0 or below counts as unsaved and returns false without querying; otherwise the
    // count query checks for a row with that rid.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(Promo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Promo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only rid forms the key for updates, deletes and exists; serverId is not part of it.
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
