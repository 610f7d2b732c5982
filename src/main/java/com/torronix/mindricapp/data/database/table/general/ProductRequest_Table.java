/*
 * Maps the ProductRequest model to the SQLite table product_request for DBFlow. It supplies the
 * SQL text for creating, inserting, updating and deleting rows, and the binders that fill those
 * statements' placeholders from the model's getters. It also rebuilds a model from a cursor row.
 * The integer rid column is the auto-increment primary key, and every update, delete and existence
 * check matches rows by it. The column order in ALL_COLUMN_PROPERTIES, the SQL strings and the
 * bind indexes must stay the same, because each placeholder is matched by position.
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

public final class ProductRequest_Table extends ModelAdapter<ProductRequest> {
  /**
   * Typed column handles for building queries, such as rid.eq(5); each one names a column of
   * product_request.
   */
  public static final Property<Integer> rid = new Property<>(ProductRequest.class, "rid");

  public static final Property<Integer> serverId = new Property<>(ProductRequest.class, "serverId");

  public static final Property<String> medicineName = new Property<>(ProductRequest.class, "medicineName");

  public static final Property<String> description = new Property<>(ProductRequest.class, "description");

  public static final Property<Integer> clientId = new Property<>(ProductRequest.class, "clientId");

  public static final Property<String> comment = new Property<>(ProductRequest.class, "comment");

  public static final Property<String> status = new Property<>(ProductRequest.class, "status");

  public static final Property<String> strength = new Property<>(ProductRequest.class, "strength");

  public static final Property<Integer> quantity = new Property<>(ProductRequest.class, "quantity");

  public static final Property<String> productImage = new Property<>(ProductRequest.class, "productImage");

  public static final Property<String> createdDate = new Property<>(ProductRequest.class, "createdDate");

  public static final Property<String> createdBy = new Property<>(ProductRequest.class, "createdBy");

  public static final Property<String> updatedDate = new Property<>(ProductRequest.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<>(ProductRequest.class, "updatedBy");

  /**
   * Holds all fourteen columns with rid first, in the same order as the column list of
   * getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {rid,serverId,medicineName,description,clientId,comment,status,strength,quantity,productImage,createdDate,createdBy,updatedDate,updatedBy};

  public ProductRequest_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ProductRequest> getModelClass() {
    return ProductRequest.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so the name can be pasted straight into the SQL strings below.
    return "`product_request`";
  }

  @Override
  public final ProductRequest newInstance() {
    return new ProductRequest();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE, matching the OR REPLACE in getUpdateStatementQuery.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE, matching the INSERT OR REPLACE in both insert queries.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "rid" and "`rid`" both reach the first
    // case. The match is case-sensitive, so "RID" falls through to the exception.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`medicineName`": {
        return medicineName;
      }
      case "`description`": {
        return description;
      }
      case "`clientId`": {
        return clientId;
      }
      case "`comment`": {
        return comment;
      }
      case "`status`": {
        return status;
      }
      case "`strength`": {
        return strength;
      }
      case "`quantity`": {
        return quantity;
      }
      case "`productImage`": {
        return productImage;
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
      // Any name that is not one of the fourteen columns ends here instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ProductRequest model, Number id) {
    // Writes a row id back into the model; intValue truncates a long id to int.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ProductRequest model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<ProductRequest> createSingleModelSaver() {
    // Uses DBFlow's auto-increment saver, which works through updateAutoIncrement and
    // getAutoIncrementingId above.
    return new AutoIncrementModelSaver<ProductRequest>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ProductRequest model) {
    // rid is left out so SQLite assigns it on insert; bindToContentValues adds it back when every
    // column is wanted.
    values.put("`serverId`", model.getServerId());
    values.put("`medicineName`", model.getMedicineName());
    values.put("`description`", model.getDescription());
    values.put("`clientId`", model.getClientId());
    values.put("`comment`", model.getComment());
    values.put("`status`", model.getStatus());
    values.put("`strength`", model.getStrength());
    values.put("`quantity`", model.getQuantity());
    values.put("`productImage`", model.getProductImage());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ProductRequest model) {
    // Puts rid first, then delegates for the other thirteen columns, so no column is bound twice.
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductRequest model,
      int start) {
    // Indexes are 1-based and offset by start: with start 0 they fill the thirteen placeholders of
    // getInsertStatementQuery. With start 1 they fill indexes 2 to 14, leaving 1 for rid. The
    // OrNull binders bind SQL NULL when a getter returns null.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getMedicineName());
    statement.bindStringOrNull(3 + start, model.getDescription());
    statement.bindNumberOrNull(4 + start, model.getClientId());
    statement.bindStringOrNull(5 + start, model.getComment());
    statement.bindStringOrNull(6 + start, model.getStatus());
    statement.bindStringOrNull(7 + start, model.getStrength());
    statement.bindNumberOrNull(8 + start, model.getQuantity());
    statement.bindStringOrNull(9 + start, model.getProductImage());
    statement.bindStringOrNull(10 + start, model.getCreatedDate());
    statement.bindStringOrNull(11 + start, model.getCreatedBy());
    statement.bindStringOrNull(12 + start, model.getUpdatedDate());
    statement.bindStringOrNull(13 + start, model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ProductRequest model) {
    // Fills the fourteen placeholders of getCompiledStatementQuery: rid at 1, then serverId to
    // updatedBy at 2 to 14.
    statement.bindLong(1 , model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ProductRequest model) {
    // Indexes 1 to 14 fill the SET list in column order, starting with rid at 1.
    statement.bindLong(1 , model.getRid());
    bindToInsertStatement(statement, model, 1);
    // Index 15 is the WHERE rid=? placeholder. A model with rid 7 binds 7 both at 1 and at 15, so
    // the row keeps its id.
    statement.bindLong(15 , model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ProductRequest model) {
    // The only placeholder in getDeleteStatementQuery.
    statement.bindLong(1 , model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has thirteen placeholders and no rid, for rows whose id SQLite will assign.
    return "INSERT OR REPLACE INTO `product_request`(`serverId`,`medicineName`,`description`,`clientId`,`comment`,`status`,`strength`,`quantity`,`productImage`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has fourteen placeholders including rid, so a row with a known id is written or replaced
    // under that id.
    return "INSERT OR REPLACE INTO `product_request`(`rid`,`serverId`,`medicineName`,`description`,`clientId`,`comment`,`status`,`strength`,`quantity`,`productImage`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has fifteen placeholders: fourteen SET values plus the rid in the WHERE clause.
    return "UPDATE OR REPLACE `product_request` SET `rid`=?,`serverId`=?,`medicineName`=?,`description`=?,`clientId`=?,`comment`=?,`status`=?,`strength`=?,`quantity`=?,`productImage`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `product_request` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // serverId is UNIQUE with FAIL. The OR REPLACE in the insert and update queries overrides that
    // column clause, so a duplicate serverId deletes the older row instead of failing. IF NOT
    // EXISTS keeps the statement harmless on a database that already has the table.
    return "CREATE TABLE IF NOT EXISTS `product_request`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `medicineName` TEXT, `description` TEXT, `clientId` INTEGER, `comment` TEXT, `status` TEXT, `strength` TEXT, `quantity` INTEGER, `productImage` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductRequest model) {
    // Columns are read by name, so cursor column order does not matter. rid uses the form without
    // a null default because it is always set as the primary key.
    model.setRid(cursor.getIntOrDefault("rid"));
    // Passing null as the default keeps a NULL column as a null Integer rather than turning it
    // into 0; clientId and quantity do the same.
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setMedicineName(cursor.getStringOrDefault("medicineName"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setClientId(cursor.getIntOrDefault("clientId", null));
    model.setComment(cursor.getStringOrDefault("comment"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setStrength(cursor.getStringOrDefault("strength"));
    model.setQuantity(cursor.getIntOrDefault("quantity", null));
    model.setProductImage(cursor.getStringOrDefault("productImage"));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
  }

  @Override
  public final boolean exists(ProductRequest model, DatabaseWrapper wrapper) {
    // The rid > 0 test short-circuits, so a model with rid 0 or less counts as absent without
    // running the count query. Otherwise a row must match getPrimaryConditionClause.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(ProductRequest.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductRequest model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on rid alone; serverId is not part of this key.
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
