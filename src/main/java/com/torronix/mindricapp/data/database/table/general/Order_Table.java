/*
 * Maps Order objects to rows of the SQLite table `orders` for DBFlow's ModelAdapter. The static
 * Property constants name the sixteen columns for queries. The bind methods copy model fields into
 * ContentValues or numbered placeholders that must line up with the column lists of the SQL
 * strings below, and loadFromCursor rebuilds a model from a row. Inserts omit rid, let SQLite
 * assign it and push it back into the model; update, delete and exists then address the row by
 * rid. Inserts and updates run with OR REPLACE, so a clash on a unique column replaces the stored
 * row rather than failing.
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

public final class Order_Table extends ModelAdapter<Order> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<>(Order.class, "rid");

  public static final Property<Integer> serverId = new Property<>(Order.class, "serverId");

  public static final Property<String> oprCode = new Property<>(Order.class, "oprCode");

  public static final Property<Integer> clientID = new Property<>(Order.class, "clientID");

  public static final Property<String> orderType = new Property<>(Order.class, "orderType");

  public static final Property<Double> totalAmount = new Property<>(Order.class, "totalAmount");

  public static final Property<Double> totalDiscount = new Property<>(Order.class, "totalDiscount");

  public static final Property<Double> totalPayment = new Property<>(Order.class, "totalPayment");

  public static final Property<Double> finalTotal = new Property<>(Order.class, "finalTotal");

  public static final Property<String> payStatus = new Property<>(Order.class, "payStatus");

  public static final Property<String> status = new Property<>(Order.class, "status");

  public static final Property<String> createdDate = new Property<>(Order.class, "createdDate");

  public static final Property<String> createdBy = new Property<>(Order.class, "createdBy");

  public static final Property<String> updatedDate = new Property<>(Order.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<>(Order.class, "updatedBy");

  public static final Property<String> orderDetailsString = new Property<>(Order.class, "orderDetailsString");

  /**
   * getAllColumnProperties returns this array, which lists the columns in the creation query's
   * order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,oprCode,clientID,orderType,totalAmount,totalDiscount,totalPayment,finalTotal,payStatus,status,createdDate,createdBy,updatedDate,updatedBy,orderDetailsString};

  public Order_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Order> getModelClass() {
    return Order.class;
  }

  @Override
  public final String getTableName() {
    return "`orders`";
  }

  @Override
  public final Order newInstance() {
    return new Order();
  }

  /**
   * Updates and inserts share REPLACE, which matches the OR REPLACE prefixes of the query strings
   * below.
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
    // quoteIfNeeded lets both orderType and `orderType` match a case. Any name not among the
    // sixteen columns throws instead of returning null.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`oprCode`": {
        return oprCode;
      }
      case "`clientID`": {
        return clientID;
      }
      case "`orderType`": {
        return orderType;
      }
      case "`totalAmount`": {
        return totalAmount;
      }
      case "`totalDiscount`": {
        return totalDiscount;
      }
      case "`totalPayment`": {
        return totalPayment;
      }
      case "`finalTotal`": {
        return finalTotal;
      }
      case "`payStatus`": {
        return payStatus;
      }
      case "`status`": {
        return status;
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
      case "`orderDetailsString`": {
        return orderDetailsString;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Order model, Number id) {
    // Receives the id SQLite assigned to a new row and stores it as an int in rid.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Order model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Order> createSingleModelSaver() {
    // The saver runs getInsertStatementQuery, which lists no rid, and then calls
    // updateAutoIncrement with the new row id.
    return new AutoIncrementModelSaver<Order>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Order model) {
    // The keys keep their backticks and match the quoted column names of the SQL strings. rid is
    // not put here, so an insert through these values gets a fresh id.
    values.put("`serverId`", model.getServerId());
    values.put("`oprCode`", model.getOprCode());
    values.put("`clientID`", model.getClientID());
    values.put("`orderType`", model.getOrderType());
    values.put("`totalAmount`", model.getTotalAmount());
    values.put("`totalDiscount`", model.getTotalDiscount());
    values.put("`totalPayment`", model.getTotalPayment());
    values.put("`finalTotal`", model.getFinalTotal());
    values.put("`payStatus`", model.getPayStatus());
    values.put("`status`", model.getStatus());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
    values.put("`orderDetailsString`", model.getOrderDetailsString());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Order model) {
    // Only the full set carries rid; it is added before the shared insert values.
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Order model, int start) {
    // start shifts all fifteen places. Start 0 fills places 1 to 15 of the insert query, and start
    // 1 fills places 2 to 16 of the compiled query, behind rid.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getOprCode());
    statement.bindNumberOrNull(3 + start, model.getClientID());
    statement.bindStringOrNull(4 + start, model.getOrderType());
    // The four money fields are bound as REAL through the double binder, or as NULL.
    statement.bindDoubleOrNull(5 + start, model.getTotalAmount());
    statement.bindDoubleOrNull(6 + start, model.getTotalDiscount());
    statement.bindDoubleOrNull(7 + start, model.getTotalPayment());
    statement.bindDoubleOrNull(8 + start, model.getFinalTotal());
    statement.bindStringOrNull(9 + start, model.getPayStatus());
    statement.bindStringOrNull(10 + start, model.getStatus());
    statement.bindStringOrNull(11 + start, model.getCreatedDate());
    statement.bindStringOrNull(12 + start, model.getCreatedBy());
    statement.bindStringOrNull(13 + start, model.getUpdatedDate());
    statement.bindStringOrNull(14 + start, model.getUpdatedBy());
    statement.bindStringOrNull(15 + start, model.getOrderDetailsString());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Order model) {
    // rid comes first in the compiled query's column list, which is why the other fields are bound
    // from offset 1.
    statement.bindLong(1, model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Order model) {
    // There are seventeen places: 1 to 16 follow the SET list, rid first and orderDetailsString
    // last, and 17 is the WHERE rid. Adding a column means renumbering both this method and the
    // update query.
    statement.bindLong(1, model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindStringOrNull(3, model.getOprCode());
    statement.bindNumberOrNull(4, model.getClientID());
    statement.bindStringOrNull(5, model.getOrderType());
    statement.bindDoubleOrNull(6, model.getTotalAmount());
    statement.bindDoubleOrNull(7, model.getTotalDiscount());
    statement.bindDoubleOrNull(8, model.getTotalPayment());
    statement.bindDoubleOrNull(9, model.getFinalTotal());
    statement.bindStringOrNull(10, model.getPayStatus());
    statement.bindStringOrNull(11, model.getStatus());
    statement.bindStringOrNull(12, model.getCreatedDate());
    statement.bindStringOrNull(13, model.getCreatedBy());
    statement.bindStringOrNull(14, model.getUpdatedDate());
    statement.bindStringOrNull(15, model.getUpdatedBy());
    statement.bindStringOrNull(16, model.getOrderDetailsString());
    statement.bindLong(17, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Order model) {
    statement.bindLong(1, model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // OR REPLACE overrides serverId's ON CONFLICT FAIL. If a row with serverId 7 and rid 3 exists,
    // inserting another order with serverId 7 deletes row 3 and adds a new row with a new rid. Any
    // model still holding rid 3 then no longer matches a row.
    return "INSERT OR REPLACE INTO `orders`(`serverId`,`oprCode`,`clientID`,`orderType`,`totalAmount`,`totalDiscount`,`totalPayment`,`finalTotal`,`payStatus`,`status`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`,`orderDetailsString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `orders`(`rid`,`serverId`,`oprCode`,`clientID`,`orderType`,`totalAmount`,`totalDiscount`,`totalPayment`,`finalTotal`,`payStatus`,`status`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`,`orderDetailsString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Under OR REPLACE, setting serverId to a value another row holds deletes that other row
    // before this row is updated.
    return "UPDATE OR REPLACE `orders` SET `rid`=?,`serverId`=?,`oprCode`=?,`clientID`=?,`orderType`=?,`totalAmount`=?,`totalDiscount`=?,`totalPayment`=?,`finalTotal`=?,`payStatus`=?,`status`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=?,`orderDetailsString`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `orders` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The creation query puts AUTOINCREMENT on rid, so SQLite assigns ids that are never handed
    // out again. serverId is UNIQUE, and rows without a server id (NULL) never clash with each
    // other.
    return "CREATE TABLE IF NOT EXISTS `orders`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `oprCode` TEXT, `clientID` INTEGER, `orderType` TEXT, `totalAmount` REAL, `totalDiscount` REAL, `totalPayment` REAL, `finalTotal` REAL, `payStatus` TEXT, `status` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT, `orderDetailsString` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Order model) {
    model.setRid(cursor.getIntOrDefault("rid"));
    // The numeric wrapper fields default to null when the column is missing or NULL, so callers
    // must allow null for serverId, clientID and the four amounts.
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setOprCode(cursor.getStringOrDefault("oprCode"));
    model.setClientID(cursor.getIntOrDefault("clientID", null));
    model.setOrderType(cursor.getStringOrDefault("orderType"));
    model.setTotalAmount(cursor.getDoubleOrDefault("totalAmount", null));
    model.setTotalDiscount(cursor.getDoubleOrDefault("totalDiscount", null));
    model.setTotalPayment(cursor.getDoubleOrDefault("totalPayment", null));
    model.setFinalTotal(cursor.getDoubleOrDefault("finalTotal", null));
    model.setPayStatus(cursor.getStringOrDefault("payStatus"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
    // orderDetailsString is read back exactly as the stored text, with no parsing here.
    model.setOrderDetailsString(cursor.getStringOrDefault("orderDetailsString"));
  }

  @Override
  public final boolean exists(Order model, DatabaseWrapper wrapper) {
    // The && skips the count query for a model whose rid is 0 or less, meaning it was never
    // inserted.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(Order.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Order model) {
    // The primary condition is rid equality only. exists uses it, and so do DBFlow's own update
    // and delete lookups.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
