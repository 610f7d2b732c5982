/*
 * Maps ProductImage objects to and from rows of the SQLite table product_image for DBFlow. The
 * static Property fields name each column for typed queries. The adapter supplies SQL text
 * together with binder methods that fill that SQL's placeholders in the same column order. New
 * rows go through the seven-column INSERT, which leaves rid to the AUTOINCREMENT key, and the
 * auto-increment saver can then write the generated id back through updateAutoIncrement. Compiled
 * statements, updates, deletes and the existence check all key on rid, and loadFromCursor copies a
 * result row back into a model.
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
 * This is auto-generated from DBFlow. It contains helper methods for the {@link ProductImage}.
 * This will be generated into the same package as the original table class.
 */
public final class ProductImage_Table extends ModelAdapter<ProductImage> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<>(ProductImage.class, "rid");

  /**
   * Server Unique Id
   */
  public static final Property<Integer> serverId = new Property<>(ProductImage.class, "serverId");

  /**
   * Product Id
   */
  public static final Property<Integer> productId = new Property<>(ProductImage.class, "productId");

  /**
   * Image
   */
  public static final Property<String> image = new Property<>(ProductImage.class, "image");

  /**
   * Created Date
   */
  public static final Property<String> createdDate = new Property<>(ProductImage.class, "createdDate");

  /**
   * Created By
   */
  public static final Property<String> createdBy = new Property<>(ProductImage.class, "createdBy");

  /**
   * Updated Date
   */
  public static final Property<String> updatedDate = new Property<>(ProductImage.class, "updatedDate");

  /**
   * Updated By
   */
  public static final Property<String> updatedBy = new Property<>(ProductImage.class, "updatedBy");

  /**
   * Column order here matches the CREATE TABLE text and the compiled statement: rid first, then
   * the seven data columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,productId,image,createdDate,createdBy,updatedDate,updatedBy};

  public ProductImage_Table(DatabaseDefinition definition) {
    super(definition);
  }

  @Override
  public final Class<ProductImage> getModelClass() {
    return ProductImage.class;
  }

  @Override
  public final String getTableName() {
    return "`product_image`";
  }

  @Override
  public final ProductImage newInstance() {
    return new ProductImage();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Because the UPDATE text carries OR REPLACE, SQLite uses REPLACE instead of the FAIL declared
    // on serverId's UNIQUE constraint. An update that collides on serverId therefore deletes the
    // other row rather than failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // The same override applies to inserts. Inserting a second image with serverId 7 removes the
    // existing serverId-7 row and adds a new row with a fresh rid.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so both "rid" and "`rid`" reach the first case.
    // Any name not in this table falls through to the exception.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`productId`": {
        return productId;
      }
      case "`image`": {
        return image;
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

  // region model saver methods
  @Override
  public final void updateAutoIncrement(ProductImage model, Number id) {
    // Narrows the Number to int because the model stores rid as an int.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ProductImage model) {
    // Reports the model's current rid. A model not yet saved carries 0 here, the same value that
    // exists() treats as absent.
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Returns the bare name without backticks, unlike getTableName.
    return "rid";
  }

  @Override
  public final ModelSaver<ProductImage> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }
  // endregion model saver methods

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  // region bind db methods
  @Override
  public final void bindToInsertValues(ContentValues contentValues, ProductImage model) {
    // rid is left out so SQLite assigns it. The keys are quoted to match the quoted column names
    // used in the queries.
    contentValues.put("`serverId`", model.getServerId());
    contentValues.put("`productId`", model.getProductId());
    contentValues.put("`image`", model.getImage());
    contentValues.put("`createdDate`", model.getCreatedDate());
    contentValues.put("`createdBy`", model.getCreatedBy());
    contentValues.put("`updatedDate`", model.getUpdatedDate());
    contentValues.put("`updatedBy`", model.getUpdatedBy());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ProductImage model) {
    // Adds the key first, then reuses the insert values so both maps list the same seven data
    // columns.
    contentValues.put("`rid`", model.getRid());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement iStatement, ProductImage model,
      int start) {
    // Indexes are offset by start. With start 0 they fill placeholders 1–7 of the insert query;
    // with start 1 they fill 2–8 of the compiled query, after rid.
    iStatement.bindNumberOrNull(start + 1, model.getServerId());
    iStatement.bindNumberOrNull(start + 2, model.getProductId());
    iStatement.bindStringOrNull(start + 3, model.getImage());
    iStatement.bindStringOrNull(start + 4, model.getCreatedDate());
    iStatement.bindStringOrNull(start + 5, model.getCreatedBy());
    iStatement.bindStringOrNull(start + 6, model.getUpdatedDate());
    iStatement.bindStringOrNull(start + 7, model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement iStatement, ProductImage model) {
    // Puts rid in slot 1, so the shared binder must start at offset 1 to avoid overwriting it.
    iStatement.bindLong(1, model.getRid());
    bindToInsertStatement(iStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement iStatement, ProductImage model) {
    // The update text has nine placeholders. Slot 1 sets rid, slots 2–8 set the data columns, and
    // slot 9 is the WHERE rid. Both key slots carry the same value, so the key never changes.
    iStatement.bindLong(1, model.getRid());
    iStatement.bindNumberOrNull(2, model.getServerId());
    iStatement.bindNumberOrNull(3, model.getProductId());
    iStatement.bindStringOrNull(4, model.getImage());
    iStatement.bindStringOrNull(5, model.getCreatedDate());
    iStatement.bindStringOrNull(6, model.getCreatedBy());
    iStatement.bindStringOrNull(7, model.getUpdatedDate());
    iStatement.bindStringOrNull(8, model.getUpdatedBy());
    iStatement.bindLong(9, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement iStatement, ProductImage model) {
    // rid is the only placeholder in the DELETE text.
    iStatement.bindLong(1, model.getRid());
  }
  // endregion bind db methods

  @Override
  public final String getInsertStatementQuery() {
    // Column order here must stay in step with bindToInsertStatement's start+1..start+7 indexes.
    return "INSERT OR REPLACE INTO `product_image`(`serverId`,`productId`,`image`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `product_image`(`rid`,`serverId`,`productId`,`image`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `product_image` SET `rid`=?,`serverId`=?,`productId`=?,`image`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `product_image` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps rid values from being reused after deletes. serverId is nullable but
    // unique.
    return "CREATE TABLE IF NOT EXISTS `product_image`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `productId` INTEGER, `image` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductImage model) {
    // rid uses the primitive default when the column is null, while the other integer columns pass
    // null as their default so an absent value stays null.
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setProductId(cursor.getIntOrDefault("productId", null));
    model.setImage(cursor.getStringOrDefault("image"));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
  }

  @Override
  public final boolean exists(ProductImage model, DatabaseWrapper wrapper) {
    // The rid > 0 test short-circuits: a model with rid 0 returns false without running the COUNT
    // query.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(ProductImage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductImage model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The only condition is rid equality, so a model with rid 12 matches just the row with rid 12.
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
