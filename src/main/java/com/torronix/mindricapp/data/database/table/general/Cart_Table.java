/*
 * Maps Cart objects to and from the SQLite table `cart` through the DBFlow ModelAdapter hooks.
 * Each column has one typed Property. The adapter builds the SQL text for create, insert, update
 * and delete, and binds model fields into statements or ContentValues in the same column order
 * those SQL strings list. loadFromCursor does the reverse, copying each cursor column back onto a
 * Cart. The rid column is the auto-increment primary key: the plain insert leaves it out so SQLite
 * assigns it, updateAutoIncrement writes the new id back onto the model, and update, delete and
 * exists all match rows by rid alone.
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

/**
 * Adapter that DBFlow calls for every Cart read or write; it holds no per-row state, so one
 * instance serves all Cart models of its database.
 */
public final class Cart_Table extends ModelAdapter<Cart> {
    /**
     * Primary Key
     */
    public static final Property<Integer> rid = new Property<Integer>(Cart.class, "rid");

    /**
     * Column declared UNIQUE in getCreationQuery and read back as a nullable Integer, so a Cart
     * without a server id keeps null rather than 0.
     */
    public static final Property<Integer> serverId = new Property<Integer>(Cart.class, "serverId");

    public static final Property<String> productImage = new Property<String>(Cart.class, "productImage");

    public static final Property<String> productDescription = new Property<String>(Cart.class, "productDescription");

    public static final Property<String> productName = new Property<String>(Cart.class, "productName");

    public static final Property<Double> price = new Property<Double>(Cart.class, "price");

    public static final Property<Double> creditBuyerPrice = new Property<Double>(Cart.class, "creditBuyerPrice");

    public static final Property<String> productUnitMeasurement = new Property<String>(Cart.class, "productUnitMeasurement");

    public static final Property<Double> finalPrice = new Property<Double>(Cart.class, "finalPrice");

    public static final Property<Double> discountPercentage = new Property<Double>(Cart.class, "discountPercentage");

    public static final Property<Integer> quantity = new Property<Integer>(Cart.class, "quantity");

    public static final Property<Integer> productCode = new Property<Integer>(Cart.class, "productCode");

    public static final Property<Double> discountValue = new Property<Double>(Cart.class, "discountValue");

    public static final Property<Double> total = new Property<Double>(Cart.class, "total");

    public static final Property<Integer> deleted = new Property<Integer>(Cart.class, "deleted");

    public static final Property<String> createdDate = new Property<String>(Cart.class, "createdDate");

    public static final Property<String> updatedDate = new Property<String>(Cart.class, "updatedDate");

    public static final Property<Integer> limitedThreshold = new Property<Integer>(Cart.class, "limitedThreshold");

    public static final Property<Boolean> isOverThreshold = new Property<Boolean>(Cart.class, "isOverThreshold");

    public static final Property<Integer> productStock = new Property<Integer>(Cart.class, "productStock");

    /**
     * Order here matches the column list of getCompiledStatementQuery, with rid first and
     * productStock last; keep the two in step when adding a column.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {rid, serverId, productImage,
            productDescription, productName, price, creditBuyerPrice, productUnitMeasurement,
            finalPrice, discountPercentage, quantity, productCode, discountValue, total, deleted,
            createdDate, updatedDate, limitedThreshold, isOverThreshold, productStock};

    @Override
    public final Class<Cart> getModelClass() {
        return Cart.class;
    }

    @Override
    public final String getTableName() {
        return "`cart`";
    }

    @Override
    public final Cart newInstance() {
        return new Cart();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // Pairs with the "UPDATE OR IGNORE" text of getUpdateStatementQuery, so a constraint clash
        // on update skips that row instead of throwing.
        return ConflictAction.IGNORE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // Pairs with "INSERT OR IGNORE" in both insert queries; a skipped insert leaves no new
        // row.
        return ConflictAction.IGNORE;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either price or `price`; both reach the same case label
        // below.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`rid`": {
                return rid;
            }
            case "`serverId`": {
                return serverId;
            }
            case "`productImage`": {
                return productImage;
            }
            case "`productDescription`": {
                return productDescription;
            }
            case "`productName`": {
                return productName;
            }
            case "`price`": {
                return price;
            }
            case "`creditBuyerPrice`": {
                return creditBuyerPrice;
            }
            case "`productUnitMeasurement`": {
                return productUnitMeasurement;
            }
            case "`finalPrice`": {
                return finalPrice;
            }
            case "`discountPercentage`": {
                return discountPercentage;
            }
            case "`quantity`": {
                return quantity;
            }
            case "`productCode`": {
                return productCode;
            }
            case "`discountValue`": {
                return discountValue;
            }
            case "`total`": {
                return total;
            }
            case "`deleted`": {
                return deleted;
            }
            case "`createdDate`": {
                return createdDate;
            }
            case "`updatedDate`": {
                return updatedDate;
            }
            case "`limitedThreshold`": {
                return limitedThreshold;
            }
            case "`isOverThreshold`": {
                return isOverThreshold;
            }
            case "`productStock`": {
                return productStock;
            }
            // Any name that is not one of the twenty cart columns ends here, including names from
            // other tables.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(Cart model, Number id) {
        // Receives the row id SQLite assigned after an insert; intValue narrows it to int, which
        // is the type rid is stored in.
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(Cart model) {
        // A rid of 0 means the model has not been saved yet, as exists relies on below.
        return model.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    @Override
    public final ModelSaver<Cart> createSingleModelSaver() {
        // This saver drives the auto-increment hooks above, so the id produced by an insert ends
        // up on the model.
        return new AutoIncrementModelSaver<Cart>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Cart model) {
        // ContentValues is keyed by quoted column name, so order does not matter here; rid is left
        // out so SQLite can choose it on insert.
        contentValues.put("`serverId`", model.getServerId());
        contentValues.put("`productImage`", model.getProductImage());
        contentValues.put("`productDescription`", model.getProductDescription());
        contentValues.put("`productName`", model.getProductName());
        contentValues.put("`price`", model.getPrice());
        contentValues.put("`creditBuyerPrice`", model.getCreditBuyerPrice());
        contentValues.put("`productUnitMeasurement`", model.getProductUnitMeasurement());
        contentValues.put("`finalPrice`", model.getFinalPrice());
        contentValues.put("`discountPercentage`", model.getDiscountPercentage());
        contentValues.put("`quantity`", model.getQuantity());
        contentValues.put("`productCode`", model.getProductCode());
        contentValues.put("`discountValue`", model.getDiscountValue());
        contentValues.put("`total`", model.getTotal());
        contentValues.put("`deleted`", model.getDeleted());
        contentValues.put("`createdDate`", model.getCreatedDate());
        contentValues.put("`updatedDate`", model.getUpdatedDate());
        contentValues.put("`limitedThreshold`", model.getLimitedThreshold());
        // Column is INTEGER, so the boolean is stored as 1 or 0; loadFromCursor turns it back with
        // getBoolean.
        contentValues.put("`isOverThreshold`", model.isOverThreshold() ? 1 : 0);
        contentValues.put("`productStock`", model.getProductStock());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Cart model) {
        // Unlike bindToInsertValues, this variant carries rid too, then adds every other column
        // through the shared method.
        contentValues.put("`rid`", model.getRid());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Cart model, int start) {
        // Positions are offset by start: start 0 fills the 19 placeholders of
        // getInsertStatementQuery, while start 1 (from bindToStatement) shifts serverId to 2 and
        // productStock to 20, leaving position 1 for rid.
        statement.bindNumberOrNull(1 + start, model.getServerId());
        statement.bindStringOrNull(2 + start, model.getProductImage());
        statement.bindStringOrNull(3 + start, model.getProductDescription());
        statement.bindStringOrNull(4 + start, model.getProductName());
        // price, creditBuyerPrice and productStock use the non-null bind calls, matching
        // loadFromCursor, which reads those three with plain defaults instead of null.
        statement.bindDouble(5 + start, model.getPrice());
        statement.bindDouble(6 + start, model.getCreditBuyerPrice());
        statement.bindStringOrNull(7 + start, model.getProductUnitMeasurement());
        statement.bindDoubleOrNull(8 + start, model.getFinalPrice());
        statement.bindDoubleOrNull(9 + start, model.getDiscountPercentage());
        statement.bindNumberOrNull(10 + start, model.getQuantity());
        statement.bindNumberOrNull(11 + start, model.getProductCode());
        statement.bindDoubleOrNull(12 + start, model.getDiscountValue());
        statement.bindDoubleOrNull(13 + start, model.getTotal());
        statement.bindNumberOrNull(14 + start, model.getDeleted());
        statement.bindStringOrNull(15 + start, model.getCreatedDate());
        statement.bindStringOrNull(16 + start, model.getUpdatedDate());
        statement.bindNumberOrNull(17 + start, model.getLimitedThreshold());
        // Same 1/0 encoding as bindToInsertValues, so rows written either way read back alike.
        statement.bindLong(18 + start, model.isOverThreshold() ? 1L : 0L);
        statement.bindLong(19 + start, model.getProductStock());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Cart model) {
        // rid takes position 1, matching the first column of getCompiledStatementQuery; the other
        // 19 values follow at 2..20.
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Cart model) {
        // Indices here repeat the insert layout shifted by one and are written out rather than
        // shared, so a column change must be made both here and in bindToInsertStatement.
        statement.bindLong(1, model.getRid());
        statement.bindNumberOrNull(2, model.getServerId());
        statement.bindStringOrNull(3, model.getProductImage());
        statement.bindStringOrNull(4, model.getProductDescription());
        statement.bindStringOrNull(5, model.getProductName());
        statement.bindDouble(6, model.getPrice());
        statement.bindDouble(7, model.getCreditBuyerPrice());
        statement.bindStringOrNull(8, model.getProductUnitMeasurement());
        statement.bindDoubleOrNull(9, model.getFinalPrice());
        statement.bindDoubleOrNull(10, model.getDiscountPercentage());
        statement.bindNumberOrNull(11, model.getQuantity());
        statement.bindNumberOrNull(12, model.getProductCode());
        statement.bindDoubleOrNull(13, model.getDiscountValue());
        statement.bindDoubleOrNull(14, model.getTotal());
        statement.bindNumberOrNull(15, model.getDeleted());
        statement.bindStringOrNull(16, model.getCreatedDate());
        statement.bindStringOrNull(17, model.getUpdatedDate());
        statement.bindNumberOrNull(18, model.getLimitedThreshold());
        statement.bindLong(19, model.isOverThreshold() ? 1L : 0L);
        statement.bindLong(20, model.getProductStock());
        // Position 21 is the WHERE rid=? placeholder; binding rid again means the SET rid=? above
        // rewrites the key with its own value, leaving it unchanged.
        statement.bindLong(21, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Cart model) {
        // Deletion matches on rid only; a model whose rid is 0 matches no row unless a row with
        // rid 0 exists.
        statement.bindLong(1, model.getRid());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Nineteen columns and nineteen placeholders, with rid omitted; bindToInsertStatement with
        // start 0 fills them.
        return "INSERT OR IGNORE INTO `cart`(`serverId`,`productImage`,`productDescription`,`productName`,`price`,`creditBuyerPrice`,`productUnitMeasurement`,`finalPrice`,`discountPercentage`,`quantity`,`productCode`,`discountValue`,`total`,`deleted`,`createdDate`,`updatedDate`,`limitedThreshold`,`isOverThreshold`,`productStock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Twenty columns, rid included, used when the model already carries an id; filled by
        // bindToStatement.
        return "INSERT OR IGNORE INTO `cart`(`rid`,`serverId`,`productImage`,`productDescription`,`productName`,`price`,`creditBuyerPrice`,`productUnitMeasurement`,`finalPrice`,`discountPercentage`,`quantity`,`productCode`,`discountValue`,`total`,`deleted`,`createdDate`,`updatedDate`,`limitedThreshold`,`isOverThreshold`,`productStock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Twenty SET placeholders followed by the WHERE placeholder give 21 bindings, as
        // bindToUpdateStatement supplies.
        return "UPDATE OR IGNORE `cart` SET `rid`=?,`serverId`=?,`productImage`=?,`productDescription`=?,`productName`=?,`price`=?,`creditBuyerPrice`=?,`productUnitMeasurement`=?,`finalPrice`=?,`discountPercentage`=?,`quantity`=?,`productCode`=?,`discountValue`=?,`total`=?,`deleted`=?,`createdDate`=?,`updatedDate`=?,`limitedThreshold`=?,`isOverThreshold`=?,`productStock`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `cart` WHERE `rid`=?";
    }

    @Override
    public final String getCreationQuery() {
        // serverId declares ON CONFLICT FAIL, but in SQLite the OR IGNORE on the insert and update
        // statements overrides a table-level conflict clause, so a duplicate serverId written
        // through those statements is dropped without an error.
        return "CREATE TABLE IF NOT EXISTS `cart`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `productImage` TEXT, `productDescription` TEXT, `productName` TEXT, `price` REAL, `creditBuyerPrice` REAL, `productUnitMeasurement` TEXT, `finalPrice` REAL, `discountPercentage` REAL, `quantity` INTEGER, `productCode` INTEGER, `discountValue` REAL, `total` REAL, `deleted` INTEGER, `createdDate` TEXT, `updatedDate` TEXT, `limitedThreshold` INTEGER, `isOverThreshold` INTEGER, `productStock` INTEGER)";
    }

    /**
     * The DatabaseDefinition passed here is handed to ModelAdapter, which ties this adapter to the
     * database that holds `cart`.
     */
    public Cart_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Cart model) {
        // One-argument getters fall back to the type default when a column is absent or NULL (0
        // for numbers, null for strings); the two-argument calls below pass null so nullable
        // fields stay null.
        model.setRid(cursor.getIntOrDefault("rid"));
        model.setServerId(cursor.getIntOrDefault("serverId", (Integer) null));
        model.setProductImage(cursor.getStringOrDefault("productImage"));
        model.setProductDescription(cursor.getStringOrDefault("productDescription"));
        model.setProductName(cursor.getStringOrDefault("productName"));
        model.setPrice(cursor.getDoubleOrDefault("price"));
        model.setCreditBuyerPrice(cursor.getDoubleOrDefault("creditBuyerPrice"));
        model.setProductUnitMeasurement(cursor.getStringOrDefault("productUnitMeasurement"));
        // finalPrice and the other boxed numeric fields keep NULL as null, so a missing discount
        // reads back as null rather than 0.0.
        model.setFinalPrice(cursor.getDoubleOrDefault("finalPrice", (Double) null));
        model.setDiscountPercentage(cursor.getDoubleOrDefault("discountPercentage", (Double) null));
        model.setQuantity(cursor.getIntOrDefault("quantity", (Integer) null));
        model.setProductCode(cursor.getIntOrDefault("productCode", (Integer) null));
        model.setDiscountValue(cursor.getDoubleOrDefault("discountValue", (Double) null));
        model.setTotal(cursor.getDoubleOrDefault("total", (Double) null));
        model.setDeleted(cursor.getIntOrDefault("deleted", (Integer) null));
        model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
        model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
        model.setLimitedThreshold(cursor.getIntOrDefault("limitedThreshold", (Integer) null));
        // Handled by hand because a NULL or absent column has no boolean form; both cases, index
        // -1 or a NULL value, give false.
        int index_isOverThreshold = cursor.getColumnIndex("isOverThreshold");
        if (index_isOverThreshold != -1 && !cursor.isNull(index_isOverThreshold)) {
            model.setOverThreshold(cursor.getBoolean(index_isOverThreshold));
        } else {
            model.setOverThreshold(false);
        }
        // productStock reads with the plain default, so a NULL stock becomes 0, matching the
        // non-null bindLong used when writing it.
        model.setProductStock(cursor.getIntOrDefault("productStock"));
    }

    @Override
    public final boolean exists(Cart model, DatabaseWrapper wrapper) {
        // rid greater than 0 is checked first so an unsaved model skips the query: a new Cart with
        // rid 0 returns false at once, while rid 7 runs a count with WHERE rid = 7 and returns
        // whether any row came back.
        return model.getRid() > 0 && SQLite.selectCountOf().from(Cart.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Cart model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is rid alone, so this one equality identifies the row; exists builds its
        // count query from this clause.
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
