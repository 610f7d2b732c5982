/*
 * Maps Payment objects to rows of the SQLite table `payment` for DBFlow, and back. The static
 * Property fields name each column for query building. The bind methods copy the model's getters
 * into ContentValues or statement placeholders, and loadFromCursor reads the columns back through
 * the setters. Every bind method and SQL string here uses one column order, so adding or moving a
 * column means changing all of them together. The auto-increment `rid` is the key for exists,
 * update and delete, and the database's generated id is written back into the model through
 * updateAutoIncrement.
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

public final class Payment_Table extends ModelAdapter<Payment> {
  public static final Property<Integer> rid = new Property<Integer>(Payment.class, "rid");

  public static final Property<Integer> serverId = new Property<Integer>(Payment.class, "serverId");

  public static final Property<String> paymentMode = new Property<String>(Payment.class, "paymentMode");

  public static final Property<Double> billAmount = new Property<Double>(Payment.class, "billAmount");

  public static final Property<String> paymentAccount = new Property<String>(Payment.class, "paymentAccount");

  public static final Property<Double> changeRefund = new Property<Double>(Payment.class, "changeRefund");

  public static final Property<Double> balance = new Property<Double>(Payment.class, "balance");

  public static final Property<Double> paidAmount = new Property<Double>(Payment.class, "paidAmount");

  public static final Property<String> createdAt = new Property<String>(Payment.class, "createdAt");

  public static final Property<Integer> orderId = new Property<Integer>(Payment.class, "orderId");

  public static final Property<Integer> createdBy = new Property<Integer>(Payment.class, "createdBy");

  public static final Property<Integer> clientId = new Property<Integer>(Payment.class, "clientId");

  /**
   * Listed in the same order as the columns in getCreationQuery and getCompiledStatementQuery, so
   * it has one entry per column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,paymentMode,billAmount,paymentAccount,changeRefund,balance,paidAmount,createdAt,orderId,createdBy,clientId};

  public Payment_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Payment> getModelClass() {
    return Payment.class;
  }

  @Override
  public final String getTableName() {
    return "`payment`";
  }

  @Override
  public final Payment newInstance() {
    return new Payment();
  }

  /**
   * REPLACE here matches the "OR REPLACE" in the insert and update SQL below. In SQLite that
   * statement-level clause overrides the column's own ON CONFLICT FAIL on `serverId`. Saving a
   * second row with a serverId that already exists therefore deletes the older row instead of
   * failing.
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
    // Quoting first lets a bare name such as "rid" and an already quoted "`rid`" both match the
    // same case. Any name that isn't a column of this table falls through to the exception.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`paymentMode`": {
        return paymentMode;
      }
      case "`billAmount`": {
        return billAmount;
      }
      case "`paymentAccount`": {
        return paymentAccount;
      }
      case "`changeRefund`": {
        return changeRefund;
      }
      case "`balance`": {
        return balance;
      }
      case "`paidAmount`": {
        return paidAmount;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`orderId`": {
        return orderId;
      }
      case "`createdBy`": {
        return createdBy;
      }
      case "`clientId`": {
        return clientId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Payment model, Number id) {
    // `rid` is an int in the model, so the generated id is narrowed with intValue() before it is
    // stored.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Payment model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Payment> createSingleModelSaver() {
    // Chosen because `rid` is auto-incrementing; the saver works together with
    // updateAutoIncrement, getAutoIncrementingId and getAutoIncrementingColumnName above.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Payment model) {
    values.put("`serverId`", model.getServerId());
    values.put("`paymentMode`", model.getPaymentMode());
    values.put("`billAmount`", model.getBillAmount());
    values.put("`paymentAccount`", model.getPaymentAccount());
    values.put("`changeRefund`", model.getChangeRefund());
    values.put("`balance`", model.getBalance());
    values.put("`paidAmount`", model.getPaidAmount());
    values.put("`createdAt`", model.getCreatedAt());
    values.put("`orderId`", model.getOrderId());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`clientId`", model.getClientId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Payment model) {
    values.put("`rid`",model.getRid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Payment model, int start) {
    statement.bindNumberOrNull(1 + start,model.getServerId());
    statement.bindStringOrNull(2 + start,model.getPaymentMode());
    statement.bindDoubleOrNull(3 + start,model.getBillAmount());
    statement.bindStringOrNull(4 + start,model.getPaymentAccount());
    statement.bindDoubleOrNull(5 + start,model.getChangeRefund());
    statement.bindDoubleOrNull(6 + start,model.getBalance());
    statement.bindDoubleOrNull(7 + start,model.getPaidAmount());
    statement.bindStringOrNull(8 + start,model.getCreatedAt());
    statement.bindNumberOrNull(9 + start,model.getOrderId());
    statement.bindNumberOrNull(10 + start,model.getCreatedBy());
    statement.bindNumberOrNull(11 + start,model.getClientId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Payment model) {
    statement.bindLong(1 , model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Payment model) {
    // The update SQL has 13 placeholders: 12 SET values in column order, then the WHERE key. rid
    // is bound twice, at 1 and at 13, so the row keeps its own key.
    statement.bindLong(1 , model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindStringOrNull(3, model.getPaymentMode());
    statement.bindDoubleOrNull(4, model.getBillAmount());
    statement.bindStringOrNull(5, model.getPaymentAccount());
    statement.bindDoubleOrNull(6, model.getChangeRefund());
    statement.bindDoubleOrNull(7, model.getBalance());
    statement.bindDoubleOrNull(8, model.getPaidAmount());
    statement.bindStringOrNull(9, model.getCreatedAt());
    statement.bindNumberOrNull(10, model.getOrderId());
    statement.bindNumberOrNull(11, model.getCreatedBy());
    statement.bindNumberOrNull(12, model.getClientId());
    statement.bindLong(13 , model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Payment model) {
    statement.bindLong(1 , model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has no `rid` column, unlike getCompiledStatementQuery below, so the database generates the
    // key.
    return "INSERT OR REPLACE INTO `payment`(`serverId`,`paymentMode`,`billAmount`,`paymentAccount`,`changeRefund`,`balance`,`paidAmount`,`createdAt`,`orderId`,`createdBy`,`clientId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `payment`(`rid`,`serverId`,`paymentMode`,`billAmount`,`paymentAccount`,`changeRefund`,`balance`,`paidAmount`,`createdAt`,`orderId`,`createdBy`,`clientId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `payment` SET `rid`=?,`serverId`=?,`paymentMode`=?,`billAmount`=?,`paymentAccount`=?,`changeRefund`=?,`balance`=?,`paidAmount`=?,`createdAt`=?,`orderId`=?,`createdBy`=?,`clientId`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `payment` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the rid of a deleted row. The UNIQUE rule on
    // serverId allows several rows whose serverId is NULL.
    return "CREATE TABLE IF NOT EXISTS `payment`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `paymentMode` TEXT, `billAmount` REAL, `paymentAccount` TEXT, `changeRefund` REAL, `balance` REAL, `paidAmount` REAL, `createdAt` TEXT, `orderId` INTEGER, `createdBy` INTEGER, `clientId` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Payment model) {
    // rid uses the overload without a default, while every nullable numeric column passes null as
    // its default. A NULL in those columns therefore stays null in the model instead of becoming
    // 0.
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId",null));
    model.setPaymentMode(cursor.getStringOrDefault("paymentMode"));
    model.setBillAmount(cursor.getDoubleOrDefault("billAmount",null));
    model.setPaymentAccount(cursor.getStringOrDefault("paymentAccount"));
    model.setChangeRefund(cursor.getDoubleOrDefault("changeRefund",null));
    model.setBalance(cursor.getDoubleOrDefault("balance",null));
    model.setPaidAmount(cursor.getDoubleOrDefault("paidAmount",null));
    model.setCreatedAt(cursor.getStringOrDefault("createdAt"));
    model.setOrderId(cursor.getIntOrDefault("orderId",null));
    model.setCreatedBy(cursor.getIntOrDefault("createdBy",null));
    model.setClientId(cursor.getIntOrDefault("clientId",null));
  }

  @Override
  public final boolean exists(Payment model, DatabaseWrapper wrapper) {
    // A model whose rid is 0 or less has never been given a generated key. It is reported as
    // absent without running a query; otherwise the count query looks for a row with that rid.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(Payment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Payment model) {
    // Builds the single condition `rid` = model's rid, which exists() uses as its WHERE clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
