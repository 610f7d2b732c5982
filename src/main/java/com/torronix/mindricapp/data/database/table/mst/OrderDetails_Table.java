/*
 * Maps OrderDetails objects to and from the SQLite table `order_details` through DBFlow's
 * ModelAdapter contract. The static Property constants name each column for typed queries, and
 * getProperty resolves them by name. Writes copy model getters into ContentValues or into numbered
 * statement slots whose order must match the placeholder order of the matching SQL string.
 * loadFromCursor does the reverse through the model setters. `rid` is the auto-increment primary
 * key, and productRated is stored as an INTEGER through a BooleanConverter that the constructor
 * takes from the DatabaseHolder.
 */
package com.torronix.mindricapp.data.database.table.mst;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class OrderDetails_Table extends ModelAdapter<OrderDetails> {

  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<Integer>(OrderDetails.class, "rid");

  /**
   * The creation query marks this column UNIQUE ON CONFLICT FAIL, but the insert and update
   * queries use OR REPLACE, and SQLite lets the statement's clause override the column's. So a
   * second row with the same serverId replaces the first instead of failing.
   */
  public static final Property<Integer> serverId =
      new Property<Integer>(OrderDetails.class, "serverId");

  public static final Property<Integer> orderID =
      new Property<Integer>(OrderDetails.class, "orderID");

  public static final Property<Integer> productID =
      new Property<Integer>(OrderDetails.class, "productID");

  public static final Property<Double> unitPrice =
      new Property<Double>(OrderDetails.class, "unitPrice");

  public static final Property<Integer> quantity =
      new Property<Integer>(OrderDetails.class, "quantity");

  public static final Property<Double> discountPercentage =
      new Property<Double>(OrderDetails.class, "discountPercentage");

  public static final Property<Double> totalPrice =
      new Property<Double>(OrderDetails.class, "totalPrice");

  public static final Property<Double> discount =
      new Property<Double>(OrderDetails.class, "discount");

  public static final Property<Double> finalPrice =
      new Property<Double>(OrderDetails.class, "finalPrice");

  /**
   * Integer in the database, Boolean in the model. The getter looks up the registered adapter
   * instance each time it is needed, because this static field cannot reach the instance converter
   * field below directly.
   */
  public static final TypeConvertedProperty<Integer, Boolean> productRated =
      new TypeConvertedProperty<Integer, Boolean>(OrderDetails.class, "productRated",
          true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(
                Class<?> modelClass) {
              OrderDetails_Table adapter = (OrderDetails_Table)
                  FlowManager.getInstanceAdapter(modelClass);
              return adapter.global_typeConverterBooleanConverter;
            }
          });

  public static final Property<String> createdDate =
      new Property<String>(OrderDetails.class, "createdDate");

  public static final Property<String> createdBy =
      new Property<String>(OrderDetails.class, "createdBy");

  public static final Property<String> updatedDate =
      new Property<String>(OrderDetails.class, "updatedDate");

  public static final Property<String> updatedBy =
      new Property<String>(OrderDetails.class, "updatedBy");

  /**
   * Lists the columns in the same order as the columns of getCompiledStatementQuery, with `rid`
   * first.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverId, orderID, productID, unitPrice, quantity, discountPercentage, totalPrice, discount, finalPrice, productRated, createdDate, createdBy, updatedDate, updatedBy};

  /**
   * Converts productRated between Boolean and its stored integer. Every bind path and
   * loadFromCursor use this converter.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  public OrderDetails_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder's converter registered for Boolean is a BooleanConverter;
    // another type would fail here with ClassCastException.
    global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<OrderDetails> getModelClass() {
    return OrderDetails.class;
  }

  @Override
  public final String getTableName() {
    return "`order_details`";
  }

  @Override
  public final OrderDetails newInstance() {
    return new OrderDetails();
  }

  /**
   * With REPLACE, an update that collides with a unique value deletes the conflicting row rather
   * than aborting.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Matches the "INSERT OR REPLACE" text of both insert queries.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // Normalises the name so "rid" and "`rid`" both reach the case "`rid`".
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`orderID`": {
        return orderID;
      }
      case "`productID`": {
        return productID;
      }
      case "`unitPrice`": {
        return unitPrice;
      }
      case "`quantity`": {
        return quantity;
      }
      case "`discountPercentage`": {
        return discountPercentage;
      }
      case "`totalPrice`": {
        return totalPrice;
      }
      case "`discount`": {
        return discount;
      }
      case "`finalPrice`": {
        return finalPrice;
      }
      case "`productRated`": {
        return productRated;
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
      // Any name not among the fifteen columns of this table ends up here, including a column of
      // another table.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
  }

  /**
   * Called after an insert to store the id SQLite generated back into the model. intValue drops
   * the high bits of an id beyond the int range.
   */
  @Override
  public final void updateAutoIncrement(OrderDetails model, Number id) {
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(OrderDetails model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  /**
   * This saver inserts through the query without `rid` so SQLite assigns the key, then writes the
   * key back via updateAutoIncrement.
   */
  @Override
  public final ModelSaver<OrderDetails> createSingleModelSaver() {
    return new AutoIncrementModelSaver<OrderDetails>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves out `rid` so an insert lets the database pick the key. Keys carry backticks to match
   * the quoted column names.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, OrderDetails model) {
    values.put("`serverId`", model.getServerId());
    values.put("`orderID`", model.getOrderID());
    values.put("`productID`", model.getProductID());
    values.put("`unitPrice`", model.getUnitPrice());
    values.put("`quantity`", model.getQuantity());
    values.put("`discountPercentage`", model.getDiscountPercentage());
    values.put("`totalPrice`", model.getTotalPrice());
    values.put("`discount`", model.getDiscount());
    values.put("`finalPrice`", model.getFinalPrice());
    // A null productRated is stored as NULL instead of passing through the converter.
    values.put("`productRated`", model.getProductRated() != null ? global_typeConverterBooleanConverter.getDBValue(model.getProductRated()) : null);
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
  }

  /**
   * Same as the insert values plus `rid`, for writes where the existing key must be kept.
   */
  @Override
  public final void bindToContentValues(ContentValues values, OrderDetails model) {
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  /**
   * Slots run from 1+start to 14+start. With start 0 they fill the 14 placeholders of
   * getInsertStatementQuery. bindToStatement passes 1, so `rid` takes slot 1 and these land in
   * 2..15 of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OrderDetails model,
      int start) {
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindNumberOrNull(2 + start, model.getOrderID());
    statement.bindNumberOrNull(3 + start, model.getProductID());
    statement.bindDoubleOrNull(4 + start, model.getUnitPrice());
    statement.bindNumberOrNull(5 + start, model.getQuantity());
    statement.bindDoubleOrNull(6 + start, model.getDiscountPercentage());
    statement.bindDoubleOrNull(7 + start, model.getTotalPrice());
    statement.bindDoubleOrNull(8 + start, model.getDiscount());
    statement.bindDoubleOrNull(9 + start, model.getFinalPrice());
    // Null stays null here as well, so the column is bound as NULL.
    statement.bindNumberOrNull(10 + start, model.getProductRated() != null ? global_typeConverterBooleanConverter.getDBValue(model.getProductRated()) : null);
    statement.bindStringOrNull(11 + start, model.getCreatedDate());
    statement.bindStringOrNull(12 + start, model.getCreatedBy());
    statement.bindStringOrNull(13 + start, model.getUpdatedDate());
    statement.bindStringOrNull(14 + start, model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, OrderDetails model) {
    // Slot 1 is `rid`, the first column of the compiled insert.
    statement.bindLong(1, model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Slots 1 to 15 fill the SET list and slot 16 fills the WHERE clause. Both slots receive the
   * same `rid`, so the row keeps its key while every other column is overwritten.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OrderDetails model) {
    statement.bindLong(1, model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindNumberOrNull(3, model.getOrderID());
    statement.bindNumberOrNull(4, model.getProductID());
    statement.bindDoubleOrNull(5, model.getUnitPrice());
    statement.bindNumberOrNull(6, model.getQuantity());
    statement.bindDoubleOrNull(7, model.getDiscountPercentage());
    statement.bindDoubleOrNull(8, model.getTotalPrice());
    statement.bindDoubleOrNull(9, model.getDiscount());
    statement.bindDoubleOrNull(10, model.getFinalPrice());
    statement.bindNumberOrNull(11, model.getProductRated() != null ? global_typeConverterBooleanConverter.getDBValue(model.getProductRated()) : null);
    statement.bindStringOrNull(12, model.getCreatedDate());
    statement.bindStringOrNull(13, model.getCreatedBy());
    statement.bindStringOrNull(14, model.getUpdatedDate());
    statement.bindStringOrNull(15, model.getUpdatedBy());
    // The WHERE parameter selects the row to update by its current key.
    statement.bindLong(16, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OrderDetails model) {
    // The only placeholder of the delete query.
    statement.bindLong(1, model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Fourteen columns, no `rid`, used when the database should generate the key.
    return "INSERT OR REPLACE INTO `order_details`(`serverId`,`orderID`,`productID`,`unitPrice`,`quantity`,`discountPercentage`,`totalPrice`,`discount`,`finalPrice`,`productRated`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Fifteen columns including `rid`, used when the model's own key is written.
    return "INSERT OR REPLACE INTO `order_details`(`rid`,`serverId`,`orderID`,`productID`,`unitPrice`,`quantity`,`discountPercentage`,`totalPrice`,`discount`,`finalPrice`,`productRated`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `order_details` SET `rid`=?,`serverId`=?,`orderID`=?,`productID`=?,`unitPrice`=?,`quantity`=?,`discountPercentage`=?,`totalPrice`=?,`discount`=?,`finalPrice`=?,`productRated`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `order_details` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing keys of deleted rows. IF NOT EXISTS makes repeated
    // creation a no-op.
    return "CREATE TABLE IF NOT EXISTS `order_details`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `orderID` INTEGER, `productID` INTEGER, `unitPrice` REAL, `quantity` INTEGER, `discountPercentage` REAL, `totalPrice` REAL, `discount` REAL, `finalPrice` REAL, `productRated` INTEGER, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OrderDetails model) {
    // Unlike the columns below, `rid` is read without an explicit null default.
    model.setRid(cursor.getIntOrDefault("rid"));
    // Passing null as the default means a column that is missing from the cursor, or NULL in the
    // row, leaves the model field null rather than 0.
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setOrderID(cursor.getIntOrDefault("orderID", null));
    model.setProductID(cursor.getIntOrDefault("productID", null));
    model.setUnitPrice(cursor.getDoubleOrDefault("unitPrice", null));
    model.setQuantity(cursor.getIntOrDefault("quantity", null));
    model.setDiscountPercentage(cursor.getDoubleOrDefault("discountPercentage", null));
    model.setTotalPrice(cursor.getDoubleOrDefault("totalPrice", null));
    model.setDiscount(cursor.getDoubleOrDefault("discount", null));
    model.setFinalPrice(cursor.getDoubleOrDefault("finalPrice", null));
    // getColumnIndex gives -1 when the cursor's projection lacks the column. That case and a NULL
    // value both take the else branch.
    final int indexproductRated = cursor.getColumnIndex("productRated");
    if (indexproductRated != -1 && !cursor.isNull(indexproductRated)) {
      model.setProductRated(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(indexproductRated)));
    } else {
      // The converter's own result for null decides the model value, instead of this method
      // setting null directly.
      model.setProductRated(global_typeConverterBooleanConverter.getModelValue(null));
    }
    // Text columns use the single-argument form, so a missing column falls back to the library's
    // default for strings.
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
  }

  @Override
  public final boolean exists(OrderDetails model, DatabaseWrapper wrapper) {
    // A `rid` of 0 or below means the model has not been saved, since SQLite auto-increment keys
    // start at 1, so it returns false without querying. For example, a new OrderDetails with rid 0
    // gives false at once, while rid 7 runs a count where `rid`=7.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(OrderDetails.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OrderDetails model) {
    // Builds the WHERE `rid`=value condition that exists uses to find this model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
