/*
 * Maps ProductRating objects to and from the SQLite table product_rating for DBFlow. It works the
 * same way as the image adapter, but its columns include a REAL rating alongside the integer link
 * columns productId, orderId and clientId. Static Property fields give typed column references.
 * Each query string has a matching binder whose placeholder order must agree with it. Inserts let
 * AUTOINCREMENT choose rid, and every other write, the delete and the lookup identify the row by
 * rid.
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
 * This is auto-generated from DBFlow. It contains helper methods for the {@link ProductRating}.
 * This will be generated into the same package as the original table class.
 */
public final class ProductRating_Table extends ModelAdapter<ProductRating> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<>(ProductRating.class, "rid");

  /**
   * Server Id
   */
  public static final Property<Integer> serverId = new Property<>(ProductRating.class, "serverId");

  /**
   * Review
   */
  public static final Property<String> review = new Property<>(ProductRating.class, "review");

  /**
   * Product Id
   */
  public static final Property<Integer> productId = new Property<>(ProductRating.class, "productId");

  /**
   * Rating
   */
  public static final Property<Double> rating = new Property<>(ProductRating.class, "rating");

  /**
   * Created At
   */
  public static final Property<String> createdAt = new Property<>(ProductRating.class, "createdAt");

  /**
   * Order Id
   */
  public static final Property<Integer> orderId = new Property<>(ProductRating.class, "orderId");

  /**
   * Client Id
   */
  public static final Property<Integer> clientId = new Property<>(ProductRating.class, "clientId");

  /**
   * These eight entries follow the CREATE TABLE column order, which is also the order of the
   * compiled statement's eight placeholders.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,review,productId,rating,createdAt,orderId,clientId};

  public ProductRating_Table(DatabaseDefinition definition) {
    super(definition);
  }

  @Override
  public final Class<ProductRating> getModelClass() {
    return ProductRating.class;
  }

  @Override
  public final String getTableName() {
    return "`product_rating`";
  }

  @Override
  public final ProductRating newInstance() {
    return new ProductRating();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // The statement-level OR REPLACE overrides serverId's ON CONFLICT FAIL. An update that hits
    // another row's serverId removes that row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // For example, inserting a rating with serverId 30 when one already exists deletes the old row
    // and stores the new one under a fresh rid.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // Bare and backticked names match alike after quoting. A column from another table raises
    // IllegalArgumentException.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`review`": {
        return review;
      }
      case "`productId`": {
        return productId;
      }
      case "`rating`": {
        return rating;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`orderId`": {
        return orderId;
      }
      case "`clientId`": {
        return clientId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  // region model saver methods
  @Override
  public final void updateAutoIncrement(ProductRating model, Number id) {
    // The library hands back the new row id as a Number, and it is narrowed to fit the int rid
    // field.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ProductRating model) {
    // A rating not yet inserted reports 0 here.
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // The column name is returned unquoted.
    return "rid";
  }

  @Override
  public final ModelSaver<ProductRating> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }
  // endregion model saver methods

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  // region bind db methods
  @Override
  public final void bindToInsertValues(ContentValues contentValues, ProductRating model) {
    // rid is omitted so the database picks it. rating is stored as a Double under the REAL column.
    contentValues.put("`serverId`", model.getServerId());
    contentValues.put("`review`", model.getReview());
    contentValues.put("`productId`", model.getProductId());
    contentValues.put("`rating`", model.getRating());
    contentValues.put("`createdAt`", model.getCreatedAt());
    contentValues.put("`orderId`", model.getOrderId());
    contentValues.put("`clientId`", model.getClientId());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ProductRating model) {
    // Putting rid first then delegating keeps the key-plus-data map consistent with the
    // insert-only map.
    contentValues.put("`rid`", model.getRid());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement iStatement, ProductRating model,
      int start) {
    // Positions are relative to start. Offset 0 fills the seven insert placeholders, and offset 1
    // shifts them to 2–8 behind rid in the compiled query. bindDoubleOrNull lets a missing rating
    // become SQL NULL.
    iStatement.bindNumberOrNull(start + 1, model.getServerId());
    iStatement.bindStringOrNull(start + 2, model.getReview());
    iStatement.bindNumberOrNull(start + 3, model.getProductId());
    iStatement.bindDoubleOrNull(start + 4, model.getRating());
    iStatement.bindStringOrNull(start + 5, model.getCreatedAt());
    iStatement.bindNumberOrNull(start + 6, model.getOrderId());
    iStatement.bindNumberOrNull(start + 7, model.getClientId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement iStatement, ProductRating model) {
    // Slot 1 holds rid, and the delegated binder fills the rest from slot 2.
    iStatement.bindLong(1, model.getRid());
    bindToInsertStatement(iStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement iStatement, ProductRating model) {
    // Slots 1 and 9 both receive rid: one rewrites the key to its current value, and the other
    // selects the row in WHERE.
    iStatement.bindLong(1, model.getRid());
    iStatement.bindNumberOrNull(2, model.getServerId());
    iStatement.bindStringOrNull(3, model.getReview());
    iStatement.bindNumberOrNull(4, model.getProductId());
    iStatement.bindDoubleOrNull(5, model.getRating());
    iStatement.bindStringOrNull(6, model.getCreatedAt());
    iStatement.bindNumberOrNull(7, model.getOrderId());
    iStatement.bindNumberOrNull(8, model.getClientId());
    iStatement.bindLong(9, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement iStatement, ProductRating model) {
    // A single placeholder, so only rid decides which rating is deleted.
    iStatement.bindLong(1, model.getRid());
  }
  // endregion bind db methods

  @Override
  public final String getInsertStatementQuery() {
    // Placeholder order matches bindToInsertStatement: serverId, review, productId, rating,
    // createdAt, orderId, clientId.
    return "INSERT OR REPLACE INTO `product_rating`(`serverId`,`review`,`productId`,`rating`,`createdAt`,`orderId`,`clientId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `product_rating`(`rid`,`serverId`,`review`,`productId`,`rating`,`createdAt`,`orderId`,`clientId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `product_rating` SET `rid`=?,`serverId`=?,`review`=?,`productId`=?,`rating`=?,`createdAt`=?,`orderId`=?,`clientId`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `product_rating` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // rating is REAL so fractional scores such as 4.5 keep their fraction. serverId may be null
    // but not repeated.
    return "CREATE TABLE IF NOT EXISTS `product_rating`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `review` TEXT, `productId` INTEGER, `rating` REAL, `createdAt` TEXT, `orderId` INTEGER, `clientId` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductRating model) {
    // Only rid reads with the primitive default. rating, serverId and the id links pass null as
    // their default so a NULL column stays null in the model.
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setReview(cursor.getStringOrDefault("review"));
    model.setProductId(cursor.getIntOrDefault("productId", null));
    model.setRating(cursor.getDoubleOrDefault("rating", null));
    model.setCreatedAt(cursor.getStringOrDefault("createdAt"));
    model.setOrderId(cursor.getIntOrDefault("orderId", null));
    model.setClientId(cursor.getIntOrDefault("clientId", null));
  }

  @Override
  public final boolean exists(ProductRating model, DatabaseWrapper wrapper) {
    // With rid 0 the check ends at the comparison and no COUNT query runs.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(ProductRating.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductRating model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on rid alone, so a model with rid 5 selects only the row with rid 5.
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
