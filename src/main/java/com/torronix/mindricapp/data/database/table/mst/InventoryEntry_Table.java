/*
 * Maps the InventoryEntry model to the SQLite table `inventory_entry`, which has fourteen columns.
 * Several of them are nullable integer ids, and three are REAL quantities. Static Property
 * constants name the columns. The bind methods copy getters into ContentValues or numbered
 * placeholders, and loadFromCursor reads a row back through the setters. The index order in every
 * bind method must track the column order of the SQL strings below. The auto-increment rid is the
 * only key used for update, delete, exists and the primary clause. Both inserts and updates use OR
 * REPLACE.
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

public final class InventoryEntry_Table extends ModelAdapter<InventoryEntry> {
  /**
   * rid is the auto-increment primary key; no other column takes part in this adapter's WHERE
   * clauses.
   */
  public static final Property<Integer> rid = new Property<>(InventoryEntry.class, "rid");

  public static final Property<Integer> serverId = new Property<>(InventoryEntry.class, "serverId");

  /**
   * batchId, productId, supplierId and approvedBy are stored as plain INTEGER columns; the
   * creation query gives them no foreign key constraint.
   */
  public static final Property<Integer> batchId = new Property<>(InventoryEntry.class, "batchId");

  public static final Property<Integer> productId = new Property<>(InventoryEntry.class, "productId");

  public static final Property<Integer> supplierId = new Property<>(InventoryEntry.class, "supplierId");

  /**
   * The three quantity properties are Double and are stored as REAL, so fractional amounts such as
   * 2.5 are kept as given.
   */
  public static final Property<Double> previousQuantity = new Property<>(InventoryEntry.class, "previousQuantity");

  public static final Property<Double> receivedQuantity = new Property<>(InventoryEntry.class, "receivedQuantity");

  public static final Property<Double> stockQuantity = new Property<>(InventoryEntry.class, "stockQuantity");

  public static final Property<String> status = new Property<>(InventoryEntry.class, "status");

  public static final Property<Integer> approvedBy = new Property<>(InventoryEntry.class, "approvedBy");

  public static final Property<String> createdDate = new Property<>(InventoryEntry.class, "createdDate");

  public static final Property<String> createdBy = new Property<>(InventoryEntry.class, "createdBy");

  public static final Property<String> updatedDate = new Property<>(InventoryEntry.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<>(InventoryEntry.class, "updatedBy");

  /**
   * Same order as the columns in getCreationQuery and getCompiledStatementQuery; adding a column
   * means changing this array, the SQL strings and every bind method together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverId, batchId, productId, supplierId, previousQuantity, receivedQuantity, stockQuantity, status, approvedBy, createdDate, createdBy, updatedDate, updatedBy};

  public InventoryEntry_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<InventoryEntry> getModelClass() {
    return InventoryEntry.class;
  }

  @Override
  public final String getTableName() {
    return "`inventory_entry`";
  }

  @Override
  public final InventoryEntry newInstance() {
    return new InventoryEntry();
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
    // quoteIfNeeded adds backticks to a bare name, so "stockQuantity" becomes "`stockQuantity`"
    // and returns stockQuantity; a name with different case or from another table reaches the
    // default and throws.
    String s = QueryBuilder.quoteIfNeeded(columnName);
    switch(s) {
      case "`rid`":
        return InventoryEntry_Table.rid;
      case "`serverId`":
        return InventoryEntry_Table.serverId;
      case "`batchId`":
        return InventoryEntry_Table.batchId;
      case "`productId`":
        return InventoryEntry_Table.productId;
      case "`supplierId`":
        return InventoryEntry_Table.supplierId;
      case "`previousQuantity`":
        return InventoryEntry_Table.previousQuantity;
      case "`receivedQuantity`":
        return InventoryEntry_Table.receivedQuantity;
      case "`stockQuantity`":
        return InventoryEntry_Table.stockQuantity;
      case "`status`":
        return InventoryEntry_Table.status;
      case "`approvedBy`":
        return InventoryEntry_Table.approvedBy;
      case "`createdDate`":
        return InventoryEntry_Table.createdDate;
      case "`createdBy`":
        return InventoryEntry_Table.createdBy;
      case "`updatedDate`":
        return InventoryEntry_Table.updatedDate;
      case "`updatedBy`":
        return InventoryEntry_Table.updatedBy;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(InventoryEntry model, Number id) {
    // Receives the row id produced by an insert; intValue narrows it to the int that setRid
    // accepts.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(InventoryEntry model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<InventoryEntry> createSingleModelSaver() {
    // The auto-increment saver relies on getAutoIncrementingColumnName and updateAutoIncrement
    // above to hand the id SQLite assigns back to the model.
    return new AutoIncrementModelSaver<InventoryEntry>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, InventoryEntry model) {
    // rid is omitted so that an insert from these values lets SQLite pick the id;
    // bindToContentValues puts rid in first for a full-row write.
    contentValues.put("`serverId`", model.getServerId());
    contentValues.put("`batchId`", model.getBatchId());
    contentValues.put("`productId`", model.getProductId());
    contentValues.put("`supplierId`", model.getSupplierId());
    contentValues.put("`previousQuantity`", model.getPreviousQuantity());
    contentValues.put("`receivedQuantity`", model.getReceivedQuantity());
    contentValues.put("`stockQuantity`", model.getStockQuantity());
    contentValues.put("`status`", model.getStatus());
    contentValues.put("`approvedBy`", model.getApprovedBy());
    contentValues.put("`createdDate`", model.getCreatedDate());
    contentValues.put("`createdBy`", model.getCreatedBy());
    contentValues.put("`updatedDate`", model.getUpdatedDate());
    contentValues.put("`updatedBy`", model.getUpdatedBy());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, InventoryEntry model) {
    contentValues.put("`rid`", model.getRid());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, InventoryEntry model,
      int start) {
    // Thirteen values at indexes 1 to 13 plus start. With start 0 they fill
    // getInsertStatementQuery; with start 1, serverId sits at 2 and updatedBy at 14, after a rid
    // bound at 1.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindNumberOrNull(2 + start, model.getBatchId());
    statement.bindNumberOrNull(3 + start, model.getProductId());
    statement.bindNumberOrNull(4 + start, model.getSupplierId());
    // bindDoubleOrNull binds SQL NULL for a null quantity, so an unknown amount is stored as NULL
    // rather than as 0.0.
    statement.bindDoubleOrNull(5 + start, model.getPreviousQuantity());
    statement.bindDoubleOrNull(6 + start, model.getReceivedQuantity());
    statement.bindDoubleOrNull(7 + start, model.getStockQuantity());
    statement.bindStringOrNull(8 + start, model.getStatus());
    statement.bindNumberOrNull(9 + start, model.getApprovedBy());
    statement.bindStringOrNull(10 + start, model.getCreatedDate());
    statement.bindStringOrNull(11 + start, model.getCreatedBy());
    statement.bindStringOrNull(12 + start, model.getUpdatedDate());
    statement.bindStringOrNull(13 + start, model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, InventoryEntry model) {
    // rid goes to index 1 and start 1 shifts the rest to 2 through 14, matching the fourteen
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, InventoryEntry model) {
    // Indexes 1 to 14 fill the SET list in column order, and index 15 binds the rid again for the
    // WHERE clause; inserting a column anywhere shifts every later index, including this last one.
    statement.bindLong(1, model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindNumberOrNull(3, model.getBatchId());
    statement.bindNumberOrNull(4, model.getProductId());
    statement.bindNumberOrNull(5, model.getSupplierId());
    statement.bindDoubleOrNull(6, model.getPreviousQuantity());
    statement.bindDoubleOrNull(7, model.getReceivedQuantity());
    statement.bindDoubleOrNull(8, model.getStockQuantity());
    statement.bindStringOrNull(9, model.getStatus());
    statement.bindNumberOrNull(10, model.getApprovedBy());
    statement.bindStringOrNull(11, model.getCreatedDate());
    statement.bindStringOrNull(12, model.getCreatedBy());
    statement.bindStringOrNull(13, model.getUpdatedDate());
    statement.bindStringOrNull(14, model.getUpdatedBy());
    statement.bindLong(15, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, InventoryEntry model) {
    statement.bindLong(1, model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // No rid column, so AUTOINCREMENT assigns the id; OR REPLACE removes any row that would clash
    // on a unique column before inserting.
    return "INSERT OR REPLACE INTO `inventory_entry`(`serverId`,`batchId`,`productId`,`supplierId`,`previousQuantity`,`receivedQuantity`,`stockQuantity`,`status`,`approvedBy`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Carries an explicit rid, so saving a model that already has an id replaces the row with that
    // id.
    return "INSERT OR REPLACE INTO `inventory_entry`(`rid`,`serverId`,`batchId`,`productId`,`supplierId`,`previousQuantity`,`receivedQuantity`,`stockQuantity`,`status`,`approvedBy`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `inventory_entry` SET `rid`=?,`serverId`=?,`batchId`=?,`productId`=?,`supplierId`=?,`previousQuantity`=?,`receivedQuantity`=?,`stockQuantity`=?,`status`=?,`approvedBy`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `inventory_entry` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // In SQLite the OR REPLACE of the insert and update statements overrides this ON CONFLICT
    // FAIL, so a duplicate serverId deletes the earlier row instead of raising an error.
    return "CREATE TABLE IF NOT EXISTS `inventory_entry`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `batchId` INTEGER, `productId` INTEGER, `supplierId` INTEGER, `previousQuantity` REAL, `receivedQuantity` REAL, `stockQuantity` REAL, `status` TEXT, `approvedBy` INTEGER, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, InventoryEntry model) {
    // rid uses the one-argument read, which yields a primitive default; the nullable id columns
    // below pass null so that a NULL column stays null in the model.
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setBatchId(cursor.getIntOrDefault("batchId", null));
    model.setProductId(cursor.getIntOrDefault("productId", null));
    model.setSupplierId(cursor.getIntOrDefault("supplierId", null));
    // getDoubleOrDefault with a null default mirrors bindDoubleOrNull, so a NULL quantity comes
    // back as null rather than 0.0.
    model.setPreviousQuantity(cursor.getDoubleOrDefault("previousQuantity", null));
    model.setReceivedQuantity(cursor.getDoubleOrDefault("receivedQuantity", null));
    model.setStockQuantity(cursor.getDoubleOrDefault("stockQuantity", null));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setApprovedBy(cursor.getIntOrDefault("approvedBy", null));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
  }

  @Override
  public final boolean exists(InventoryEntry model, DatabaseWrapper wrapper) {
    // A rid of 0 or less marks an unsaved model and returns false at once; only a positive rid
    // runs the count query against the primary clause.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(InventoryEntry.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(InventoryEntry model) {
    // The clause tests rid alone, the same key bound by the update and delete statements, so
    // exists agrees with what they would touch.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
