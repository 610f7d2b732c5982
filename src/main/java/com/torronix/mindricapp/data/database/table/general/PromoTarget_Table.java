/*
 * Maps PromoTarget objects to the SQLite table promo_target and back through the DBFlow
 * ModelAdapter API. The static Property fields name each column for query building, and
 * ALL_COLUMN_PROPERTIES lists them in the same order the SQL strings use. Each bind method fills
 * the placeholders of one query string by position, so its index numbers must stay in step with
 * that query's column list. Rows are read back through loadFromCursor. rid is the only key used
 * for updates, deletes and existence checks, and a null createdDate is written and read back as an
 * empty string rather than SQL NULL.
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

public final class PromoTarget_Table extends ModelAdapter<PromoTarget> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<>(PromoTarget.class, "rid");

  public static final Property<Integer> serverId = new Property<>(PromoTarget.class, "serverId");

  public static final Property<String> name = new Property<>(PromoTarget.class, "name");

  public static final Property<String> description = new Property<>(PromoTarget.class, "description");

  public static final Property<String> targetId = new Property<>(PromoTarget.class, "targetId");

  public static final Property<String> startDate = new Property<>(PromoTarget.class, "startDate");

  public static final Property<String> endDate = new Property<>(PromoTarget.class, "endDate");

  public static final Property<Integer> createdBy = new Property<>(PromoTarget.class, "createdBy");

  public static final Property<Integer> updatedBy = new Property<>(PromoTarget.class, "updatedBy");

  public static final Property<String> createdDate = new Property<>(PromoTarget.class, "createdDate");

  public static final Property<String> updatedDate = new Property<>(PromoTarget.class, "updatedDate");

  /**
   * Order matches getCompiledStatementQuery and getCreationQuery, with rid first, so adding a
   * column means changing this array, getProperty, every bind method, every query string and
   * loadFromCursor together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,name,description,targetId,startDate,endDate,createdBy,updatedBy,createdDate,updatedDate};

  public PromoTarget_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PromoTarget> getModelClass() {
    return PromoTarget.class;
  }

  @Override
  public final String getTableName() {
    return "`promo_target`";
  }

  @Override
  public final PromoTarget newInstance() {
    return new PromoTarget();
  }

  /**
   * Both conflict actions are REPLACE, which agrees with the OR REPLACE written into the insert
   * and update query strings below.
   */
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
    // quoteIfNeeded wraps a bare name in backticks, so both name and `name` reach the same case;
    // any other string, such as a column of a different table, falls to the default and throws.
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
        // field of the same name inside this method.
        return PromoTarget_Table.name;
      }
      case "`description`": {
        return description;
      }
      case "`targetId`": {
        return targetId;
      }
      case "`startDate`": {
        return startDate;
      }
      case "`endDate`": {
        return endDate;
      }
      case "`createdBy`": {
        return createdBy;
      }
      case "`updatedBy`": {
        return updatedBy;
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
  public final void updateAutoIncrement(PromoTarget model, Number id) {
    // Receives the row id the database assigned on insert; intValue narrows it to the int that rid
    // holds.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(PromoTarget model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<PromoTarget> createSingleModelSaver() {
    // This saver lets an insert leave rid to the database and then writes the assigned id back
    // through updateAutoIncrement.
    return new AutoIncrementModelSaver<PromoTarget>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PromoTarget model) {
    // Leaves out rid so the database can assign it; bindToContentValues adds rid before delegating
    // here.
    values.put("`serverId`", model.getServerId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`targetId`", model.getTargetId());
    values.put("`startDate`", model.getStartDate());
    values.put("`endDate`", model.getEndDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedBy`", model.getUpdatedBy());
    // A null createdDate is put as an empty string, while a null updatedDate stays null;
    // loadFromCursor also defaults createdDate to an empty string, so a null date comes back as an
    // empty string.
    values.put("`createdDate`", model.getCreatedDate() != null ? model.getCreatedDate(): "");
    values.put("`updatedDate`", model.getUpdatedDate());
  }

  @Override
  public final void bindToContentValues(ContentValues values, PromoTarget model) {
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PromoTarget model,
      int start) {
    // Placeholder indexes are shifted by start: with start 0 for getInsertStatementQuery, which
    // has no rid column, serverId binds to 1 and updatedDate to 10; bindToStatement passes 1,
    // moving them to 2 and 11 behind rid.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getDescription());
    statement.bindStringOrNull(4 + start, model.getTargetId());
    statement.bindStringOrNull(5 + start, model.getStartDate());
    statement.bindStringOrNull(6 + start, model.getEndDate());
    statement.bindNumberOrNull(7 + start, model.getCreatedBy());
    statement.bindNumberOrNull(8 + start, model.getUpdatedBy());
    // Same empty-string substitution as bindToInsertValues, so this column receives text instead
    // of NULL.
    if (model.getCreatedDate() != null) {
      statement.bindString(9 + start, model.getCreatedDate());
    } else {
      statement.bindString(9 + start, "");
    }
    statement.bindStringOrNull(10 + start, model.getUpdatedDate());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PromoTarget model) {
    // Fills all 11 placeholders of getCompiledStatementQuery; because rid is included, an existing
    // row with that rid is replaced.
    statement.bindLong(1 , model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PromoTarget model) {
    // Twelve placeholders: 11 for the SET list of getUpdateStatementQuery, starting with rid
    // itself, and the twelfth for WHERE rid, so positions 1 and 12 both get the same rid.
    statement.bindLong(1 , model.getRid());
    statement.bindNumberOrNull(2 , model.getServerId());
    statement.bindStringOrNull(3 , model.getName());
    statement.bindStringOrNull(4 , model.getDescription());
    statement.bindStringOrNull(5 , model.getTargetId());
    statement.bindStringOrNull(6 , model.getStartDate());
    statement.bindStringOrNull(7 , model.getEndDate());
    statement.bindNumberOrNull(8 , model.getCreatedBy());
    statement.bindNumberOrNull(9 , model.getUpdatedBy());
    if (model.getCreatedDate() != null) {
      statement.bindString(10 , model.getCreatedDate());
    } else {
      statement.bindString(10 , "");
    }
    statement.bindStringOrNull(11 , model.getUpdatedDate());
    statement.bindLong(12 , model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PromoTarget model) {
    // Binds the single placeholder of the WHERE rid clause in getDeleteStatementQuery.
    statement.bindLong(1 , model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `promo_target`(`serverId`,`name`,`description`,`targetId`,`startDate`,`endDate`,`createdBy`,`updatedBy`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `promo_target`(`rid`,`serverId`,`name`,`description`,`targetId`,`startDate`,`endDate`,`createdBy`,`updatedBy`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `promo_target` SET `rid`=?,`serverId`=?,`name`=?,`description`=?,`targetId`=?,`startDate`=?,`endDate`=?,`createdBy`=?,`updatedBy`=?,`createdDate`=?,`updatedDate`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `promo_target` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // serverId is UNIQUE ON CONFLICT FAIL, but in SQLite the OR REPLACE in the insert and update
    // statements overrides a column's own conflict clause, so writing a row with a serverId that
    // already exists deletes the older row instead of failing.
    return "CREATE TABLE IF NOT EXISTS `promo_target`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `name` TEXT, `description` TEXT, `targetId` TEXT, `startDate` TEXT, `endDate` TEXT, `createdBy` INTEGER, `updatedBy` INTEGER, `createdDate` TEXT, `updatedDate` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PromoTarget model) {
    // rid uses the plain int getter and its default, while serverId, createdBy and updatedBy pass
    // null as the default so a NULL column stays null rather than becoming a number.
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setTargetId(cursor.getStringOrDefault("targetId"));
    model.setStartDate(cursor.getStringOrDefault("startDate"));
    model.setEndDate(cursor.getStringOrDefault("endDate"));
    model.setCreatedBy(cursor.getIntOrDefault("createdBy", null));
    model.setUpdatedBy(cursor.getIntOrDefault("updatedBy", null));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate", ""));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
  }

  @Override
  public final boolean exists(PromoTarget model, DatabaseWrapper wrapper) {
    // A rid of 0 or below is treated as unsaved, so the count query is skipped and false is
    // returned; otherwise the result depends on whether a row matches getPrimaryConditionClause.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(PromoTarget.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PromoTarget model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on rid alone; serverId plays no part in the key even though the table keeps it
    // unique.
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
