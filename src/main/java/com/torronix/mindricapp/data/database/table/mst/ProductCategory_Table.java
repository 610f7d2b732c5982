/*
 * Maps ProductCategory objects, which pair a productId with a categoryId plus who and when they
 * were created and updated, to the SQLite table `product_category` for DBFlow. Property fields
 * name the columns for queries. The bind methods and loadFromCursor move values between the
 * model's getters and setters and the SQL placeholders or cursor columns in one shared column
 * order. The generated `rid` is the key that updateAutoIncrement fills in after an insert and that
 * exists, update and delete match on.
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

public final class ProductCategory_Table extends ModelAdapter<ProductCategory> {
  public static final Property<Integer> rid = new Property<Integer>(ProductCategory.class, "rid");

  public static final Property<Integer> serverId = new Property<Integer>(ProductCategory.class, "serverId");

  public static final Property<Integer> productId = new Property<Integer>(ProductCategory.class, "productId");

  public static final Property<Integer> categoryId = new Property<Integer>(ProductCategory.class, "categoryId");

  public static final Property<String> createdDate = new Property<String>(ProductCategory.class, "createdDate");

  public static final Property<String> createdBy = new Property<String>(ProductCategory.class, "createdBy");

  public static final Property<String> updatedDate = new Property<String>(ProductCategory.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<String>(ProductCategory.class, "updatedBy");

  /**
   * Same order as the columns of getCreationQuery: rid first, then the seven non-key columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,productId,categoryId,createdDate,createdBy,updatedDate,updatedBy};

  public ProductCategory_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ProductCategory> getModelClass() {
    return ProductCategory.class;
  }

  @Override
  public final String getTableName() {
    return "`product_category`";
  }

  @Override
  public final ProductCategory newInstance() {
    return new ProductCategory();
  }

  /**
   * Both conflict actions match the "OR REPLACE" in the SQL strings. That clause overrides the
   * FAIL declared on serverId, so a duplicate serverId replaces the existing row rather than
   * raising an error.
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
  @SuppressWarnings("unchecked")
  public final Property getProperty(String name) {
    // A name with or without backticks resolves to the same Property, for example "productId" or
    // "`productId`". An unknown name throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`productId`": {
        return productId;
      }
      case "`categoryId`": {
        return categoryId;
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
  public final void updateAutoIncrement(ProductCategory model, Number id) {
    // The generated id is narrowed to int because the model's rid is an int.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ProductCategory model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<ProductCategory> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ProductCategory model) {
    values.put("`serverId`", model.getServerId());
    values.put("`productId`", model.getProductId());
    values.put("`categoryId`", model.getCategoryId());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ProductCategory model) {
    values.put("`rid`",model.getRid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductCategory model,
      int start) {
    statement.bindNumberOrNull(1 + start,model.getServerId());
    statement.bindNumberOrNull(2 + start,model.getProductId());
    statement.bindNumberOrNull(3 + start,model.getCategoryId());
    statement.bindStringOrNull(4 + start,model.getCreatedDate());
    statement.bindStringOrNull(5 + start,model.getCreatedBy());
    statement.bindStringOrNull(6 + start,model.getUpdatedDate());
    statement.bindStringOrNull(7 + start,model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ProductCategory model) {
    statement.bindLong(1 , model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ProductCategory model) {
    statement.bindLong(1 , model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindNumberOrNull(3, model.getProductId());
    statement.bindNumberOrNull(4, model.getCategoryId());
    statement.bindStringOrNull(5, model.getCreatedDate());
    statement.bindStringOrNull(6, model.getCreatedBy());
    statement.bindStringOrNull(7, model.getUpdatedDate());
    statement.bindStringOrNull(8, model.getUpdatedBy());
    statement.bindLong(9 , model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ProductCategory model) {
    statement.bindLong(1 , model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // No `rid` here, so SQLite generates it; getCompiledStatementQuery below binds rid explicitly.
    return "INSERT OR REPLACE INTO `product_category`(`serverId`,`productId`,`categoryId`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `product_category`(`rid`,`serverId`,`productId`,`categoryId`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `product_category` SET `rid`=?,`serverId`=?,`productId`=?,`categoryId`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `product_category` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // createdBy and updatedBy are TEXT columns, so the bind methods use bindStringOrNull for them.
    // The UNIQUE rule on serverId still allows several rows with a NULL serverId.
    return "CREATE TABLE IF NOT EXISTS `product_category`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `productId` INTEGER, `categoryId` INTEGER, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductCategory model) {
    // Nullable Integer columns pass null as the default so that SQL NULL stays null in the model;
    // rid uses the overload without a default.
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId",null));
    model.setProductId(cursor.getIntOrDefault("productId",null));
    model.setCategoryId(cursor.getIntOrDefault("categoryId",null));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
  }

  @Override
  public final boolean exists(ProductCategory model, DatabaseWrapper wrapper) {
    // A rid of 0 or less means the model was never inserted, so no query is run. Otherwise the
    // count query checks for a row with that rid.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(ProductCategory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductCategory model) {
    // Matches on rid alone, as update and delete do.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
