/*
 * Maps Banner objects to and from the SQLite `banner` table for DBFlow. The Property fields name
 * columns for queries, the bind methods copy fields into statements or ContentValues in column
 * order, and loadFromCursor fills a model from a row. Rows are keyed by the autoincrement rid, and
 * serverId is declared unique. Inserts and updates use OR REPLACE, so a clashing row is deleted
 * and the new values are written instead of the write failing.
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

public final class Banner_Table extends ModelAdapter<Banner> {
  public static final Property<Integer> rid = new Property<>(Banner.class, "rid");

  public static final Property<Integer> serverId = new Property<>(Banner.class, "serverId");

  public static final Property<String> title = new Property<>(Banner.class, "title");

  public static final Property<String> description = new Property<>(Banner.class, "description");

  public static final Property<String> image = new Property<>(Banner.class, "image");

  public static final Property<String> createdDate = new Property<>(Banner.class, "createdDate");

  /**
   * Same order as the columns in getCreationQuery, with rid first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {rid, serverId, title, description, image, createdDate};

  public Banner_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Banner> getModelClass() {
    return Banner.class;
  }

  @Override
  public final String getTableName() {
    return "`banner`";
  }

  @Override
  public final Banner newInstance() {
    return new Banner();
  }

  /**
   * REPLACE overrides the FAIL declared on serverId. Saving a banner with serverId 7 while row rid
   * 3 holds serverId 7 deletes rid 3 and writes the new row, so the table keeps at most one row
   * per serverId.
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
    // quoteIfNeeded adds backticks only when missing, so "image" and "`image`" both return image.
    // Unknown names throw.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`rid`":{
        return rid;
      }
      case "`serverId`":{
        return serverId;
      }
      case "`title`":{
        return title;
      }
      case "`description`":{
        return description;
      }
      case "`image`":{
        return image;
      }
      case "`createdDate`":{
        return createdDate;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Stores the database-assigned row id in the model as an int, so later updates, deletes and
   * exists calls match by rid.
   */
  @Override
  public final void updateAutoIncrement(Banner model, Number id) {
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Banner model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Banner> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Banner>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Five non-key values; rid is left out so the database picks it.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Banner model) {
    values.put("`serverId`", model.getServerId());
    values.put("`title`", model.getTitle());
    values.put("`description`", model.getDescription());
    values.put("`image`", model.getImage());
    values.put("`createdDate`", model.getCreatedDate());
  }

  /**
   * Adds rid ahead of the five insert values to give the full column set.
   */
  @Override
  public final void bindToContentValues(ContentValues values, Banner model) {
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  /**
   * Positions are shifted by start. Start 0 fills the five placeholders of
   * getInsertStatementQuery; start 1, from bindToStatement, fills 2 to 6 of
   * getCompiledStatementQuery after rid at 1. Null values bind as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Banner model, int start) {
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getTitle());
    statement.bindStringOrNull(3 + start, model.getDescription());
    statement.bindStringOrNull(4 + start, model.getImage());
    statement.bindStringOrNull(5 + start, model.getCreatedDate());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Banner model) {
    statement.bindLong(1, model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Fills seven placeholders: rid at 1, the five columns at 2 to 6, and rid again at 7 for WHERE.
   * The order must follow getUpdateStatementQuery.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Banner model) {
    statement.bindLong(1, model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindStringOrNull(4, model.getDescription());
    statement.bindStringOrNull(5, model.getImage());
    statement.bindStringOrNull(6, model.getCreatedDate());
    statement.bindLong(7, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Banner model) {
    statement.bindLong(1, model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has no rid, so a replaced row gets a fresh key. In the serverId 7 example, the new banner
    // gets a rid above every rid used so far, not 3.
    return "INSERT OR REPLACE INTO `banner`(`serverId`,`title`,`description`,`image`,`createdDate`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Supplies an explicit rid. An existing row with that rid or that serverId is deleted before
    // the insert.
    return "INSERT OR REPLACE INTO `banner`(`rid`,`serverId`,`title`,`description`,`image`,`createdDate`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // If the new serverId belongs to another row, that other row is deleted and this one keeps its
    // rid.
    return "UPDATE OR REPLACE `banner` SET `rid`=?,`serverId`=?,`title`=?,`description`=?,`image`=?,`createdDate`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `banner` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps deleted or replaced rids from being handed out again.
    return "CREATE TABLE IF NOT EXISTS `banner`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `title` TEXT, `description` TEXT, `image` TEXT, `createdDate` TEXT)";
  }

  /**
   * A NULL rid loads as 0, a NULL serverId stays a null Integer, and NULL text columns load as
   * null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Banner model) {
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setImage(cursor.getStringOrDefault("image"));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
  }

  /**
   * A rid of 0 or below counts as absent without a query; otherwise a COUNT query on the rid
   * clause decides.
   */
  @Override
  public final boolean exists(Banner model, DatabaseWrapper wrapper) {
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(Banner.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Matches a row by rid only; serverId is not used to find rows.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Banner model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
