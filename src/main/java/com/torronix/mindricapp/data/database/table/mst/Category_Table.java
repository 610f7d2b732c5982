/*
 * Maps the Category model to the SQLite table `category`. Static Property constants name its ten
 * columns. The bind methods copy model getters into ContentValues or into numbered statement
 * placeholders, and loadFromCursor copies a result row back through the setters. Each bind
 * method's index order has to follow the column order of the matching SQL string further down, or
 * values land in the wrong columns. The integer rid is the auto-increment primary key: update,
 * delete, exists and the primary condition clause all match on it, and inserts and updates run
 * with OR REPLACE.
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

public final class Category_Table extends ModelAdapter<Category> {
  /**
   * rid is the primary key and the auto-increment column, and every WHERE clause built by this
   * adapter matches on it alone.
   */
  public static final Property<Integer> rid = new Property<>(Category.class, "rid");

  public static final Property<Integer> serverId = new Property<>(Category.class, "serverId");

  public static final Property<String> categoryName = new Property<>(Category.class, "categoryName");

  public static final Property<String> categoryImage = new Property<>(Category.class, "categoryImage");

  public static final Property<Integer> categoryResImage = new Property<>(Category.class, "categoryResImage");

  public static final Property<String> description = new Property<>(Category.class, "description");

  public static final Property<String> createdDate = new Property<>(Category.class, "createdDate");

  public static final Property<String> createdBy = new Property<>(Category.class, "createdBy");

  public static final Property<String> updatedDate = new Property<>(Category.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<>(Category.class, "updatedBy");

  /**
   * Kept in the same column order as the creation query and the compiled insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverId, categoryName, categoryImage, categoryResImage, description, createdDate, createdBy, updatedDate, updatedBy};

  public Category_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Category> getModelClass() {
    return Category.class;
  }

  @Override
  public final String getTableName() {
    return "`category`";
  }

  @Override
  public final Category newInstance() {
    return new Category();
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
    // quoteIfNeeded wraps a bare name in backticks, so both "rid" and "`rid`" reach the "`rid`"
    // case; a name from another table, or one in a different letter case, falls to the default and
    // throws.
    String s = QueryBuilder.quoteIfNeeded(columnName);
    switch(s) {
      case "`rid`":
        return Category_Table.rid;
      case "`serverId`":
        return Category_Table.serverId;
      case "`categoryName`":
        return Category_Table.categoryName;
      case "`categoryImage`":
        return Category_Table.categoryImage;
      case "`categoryResImage`":
        return Category_Table.categoryResImage;
      case "`description`":
        return Category_Table.description;
      case "`createdDate`":
        return Category_Table.createdDate;
      case "`createdBy`":
        return Category_Table.createdBy;
      case "`updatedDate`":
        return Category_Table.updatedDate;
      case "`updatedBy`":
        return Category_Table.updatedBy;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Category model, Number id) {
    // Stores the row id SQLite returned for an insert; intValue narrows the Number to the int that
    // setRid takes.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Category model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Category> createSingleModelSaver() {
    // An auto-increment saver, used together with getAutoIncrementingColumnName and
    // updateAutoIncrement, so a saved model receives the id SQLite assigns.
    return new AutoIncrementModelSaver<Category>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Category model) {
    // rid is left out so that an insert built from these values lets SQLite assign it;
    // bindToContentValues adds rid for the full-row case.
    contentValues.put("`serverId`", model.getServerId());
    contentValues.put("`categoryName`", model.getCategoryName());
    contentValues.put("`categoryImage`", model.getCategoryImage());
    contentValues.put("`categoryResImage`", model.getCategoryResImage());
    contentValues.put("`description`", model.getDescription());
    contentValues.put("`createdDate`", model.getCreatedDate());
    contentValues.put("`createdBy`", model.getCreatedBy());
    contentValues.put("`updatedDate`", model.getUpdatedDate());
    contentValues.put("`updatedBy`", model.getUpdatedBy());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Category model) {
    contentValues.put("`rid`", model.getRid());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Category model, int start) {
    // start shifts every index. With start 0 the nine values fill the placeholders of
    // getInsertStatementQuery; with start 1 they follow a rid already bound at index 1.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getCategoryName());
    statement.bindStringOrNull(3 + start, model.getCategoryImage());
    statement.bindNumberOrNull(4 + start, model.getCategoryResImage());
    statement.bindStringOrNull(5 + start, model.getDescription());
    statement.bindStringOrNull(6 + start, model.getCreatedDate());
    statement.bindStringOrNull(7 + start, model.getCreatedBy());
    statement.bindStringOrNull(8 + start, model.getUpdatedDate());
    statement.bindStringOrNull(9 + start, model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Category model) {
    // rid takes index 1, and the call with start 1 puts serverId at 2 through updatedBy at 10,
    // matching the ten placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Category model) {
    // Indexes 1 to 10 fill the SET list of getUpdateStatementQuery in column order, and index 11
    // repeats the rid for its WHERE clause, so the row is rewritten under its own key.
    statement.bindLong(1, model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindStringOrNull(3, model.getCategoryName());
    statement.bindStringOrNull(4, model.getCategoryImage());
    statement.bindNumberOrNull(5, model.getCategoryResImage());
    statement.bindStringOrNull(6, model.getDescription());
    statement.bindStringOrNull(7, model.getCreatedDate());
    statement.bindStringOrNull(8, model.getCreatedBy());
    statement.bindStringOrNull(9, model.getUpdatedDate());
    statement.bindStringOrNull(10, model.getUpdatedBy());
    statement.bindLong(11, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Category model) {
    statement.bindLong(1, model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Names no rid column, so AUTOINCREMENT chooses one; with OR REPLACE a clash on a unique
    // column replaces the old row instead of failing.
    return "INSERT OR REPLACE INTO `category`(`serverId`,`categoryName`,`categoryImage`,`categoryResImage`,`description`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The same insert with an explicit rid, so a model that already has an id overwrites that row
    // in place.
    return "INSERT OR REPLACE INTO `category`(`rid`,`serverId`,`categoryName`,`categoryImage`,`categoryResImage`,`description`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `category` SET `rid`=?,`serverId`=?,`categoryName`=?,`categoryImage`=?,`categoryResImage`=?,`description`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `category` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // In SQLite the OR clause of an INSERT or UPDATE takes precedence over a column's ON CONFLICT
    // clause, so saving a second row with an existing serverId deletes the first row rather than
    // failing.
    return "CREATE TABLE IF NOT EXISTS `category`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `categoryName` TEXT, `categoryImage` TEXT, `categoryResImage` INTEGER, `description` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Category model) {
    // The two-argument reads pass null as the default, so a NULL serverId or categoryResImage
    // stays null in the model instead of becoming 0.
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setCategoryName(cursor.getStringOrDefault("categoryName"));
    model.setCategoryImage(cursor.getStringOrDefault("categoryImage"));
    model.setCategoryResImage(cursor.getIntOrDefault("categoryResImage", null));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
  }

  @Override
  public final boolean exists(Category model, DatabaseWrapper wrapper) {
    // A rid of 0 or less means the model was never saved, so this returns false without running
    // the count query; otherwise it checks for a row whose rid matches.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(Category.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Category model) {
    // The clause holds only rid equal to the model's rid, the same key the update and delete
    // statements bind.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
