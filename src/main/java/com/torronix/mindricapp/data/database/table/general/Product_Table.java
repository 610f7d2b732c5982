/*
 * Maps the Product model onto the SQLite table `product` for DBFlow: the static Property fields
 * name each column for building queries, and the adapter methods move one model's values into and
 * out of the database. Writes go through the bind methods, which fill the placeholders of the SQL
 * strings below in a fixed column order, so each bind method and its query string must change
 * together. Reads go through loadFromCursor. Rows are keyed by the auto-incremented `rid`, which
 * the saver writes back into the model after an insert, and both insert and update resolve
 * conflicts by replacing rows.
 */
package com.torronix.mindricapp.data.database.table.general;

import android.content.ContentValues;
import android.support.annotation.NonNull;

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
 * Adapter that DBFlow consults for every Product read, write, delete and existence check; the
 * model class is expected to expose getters and setters for all twenty columns.
 */
public final class Product_Table extends ModelAdapter<Product> {
    /**
     * Primary key column; the database assigns its value on insert, and a value of zero or less
     * marks a model as not yet stored (see exists).
     */
    @NonNull
    public static final Property<Integer> rid = new Property<Integer>(Product.class, "rid");
    @NonNull
    public static final Property<String> serverID = new Property<String>(Product.class, "serverID");
    @NonNull
    public static final Property<String> productCode = new Property<String>(Product.class, "productCode");
    @NonNull
    public static final Property<String> productImage = new Property<String>(Product.class, "productImage");
    @NonNull
    public static final Property<String> productName = new Property<String>(Product.class, "productName");
    @NonNull
    public static final Property<String> productDescription = new Property<String>(Product.class, "productDescription");
    @NonNull
    public static final Property<String> price = new Property<String>(Product.class, "price");
    @NonNull
    public static final Property<String> productComposition = new Property<String>(Product.class, "productComposition");
    @NonNull
    public static final Property<String> packageDetails = new Property<String>(Product.class, "packageDetails");
    @NonNull
    public static final Property<String> originCountry = new Property<String>(Product.class, "originCountry");
    @NonNull
    public static final Property<String> brandId = new Property<String>(Product.class, "brandId");
    @NonNull
    public static final Property<String> manufacturer = new Property<String>(Product.class, "manufacturer");
    @NonNull
    public static final Property<String> limitedThreshold = new Property<String>(Product.class, "limitedThreshold");
    @NonNull
    public static final Property<String> productStrength = new Property<String>(Product.class, "productStrength");
    @NonNull
    public static final Property<String> alertQuantity = new Property<String>(Product.class, "alertQuantity");
    @NonNull
    public static final Property<String> status = new Property<String>(Product.class, "status");
    @NonNull
    public static final Property<String> createdDate = new Property<String>(Product.class, "createdDate");
    @NonNull
    public static final Property<String> createdBy = new Property<String>(Product.class, "createdBy");
    @NonNull
    public static final Property<String> updatedDate = new Property<String>(Product.class, "updatedDate");
    @NonNull
    public static final Property<String> updatedBy = new Property<String>(Product.class, "updatedBy");
    /**
     * Lists all twenty columns in the same order as the CREATE TABLE and compiled insert strings;
     * a column added to the table must also be added here, or queries that use every column will
     * leave it out.
     */
    @NonNull
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverID, productCode, productImage, productName, productDescription, price, productComposition, packageDetails, originCountry, brandId, manufacturer, limitedThreshold, productStrength, alertQuantity, status, createdDate, createdBy, updatedDate, updatedBy};
    
    public Product_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    @NonNull
    public final Class<Product> getModelClass() {
        return Product.class;
    }

    @Override
    @NonNull
    public final String getTableName() {
        return "`product`";
    }

    @Override
    @NonNull
    public final Product newInstance() {
        return new Product();
    }

    /**
     * REPLACE means a conflicting update overwrites the clashing row instead of failing, which
     * matches the "UPDATE OR REPLACE" text in getUpdateStatementQuery.
     */
    @Override
    @NonNull
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    /**
     * Kept in line with the "INSERT OR REPLACE" prefix of both insert query strings.
     */
    @Override
    @NonNull
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(@NonNull String columnName) {
        // Bare names gain backticks, so "price" becomes "`price`" and matches a case; a name
        // already in backticks is left as it is. Case order has no effect.
        String formattedColumnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (formattedColumnName) {
            case "`status`": {
                return status;
            }
            case "`productDescription`": {
                return productDescription;
            }
            case "`serverID`": {
                return serverID;
            }
            case "`brandId`": {
                return brandId;
            }
            case "`price`": {
                return price;
            }
            case "`productCode`": {
                return productCode;
            }
            case "`productName`": {
                return productName;
            }
            case "`originCountry`": {
                return originCountry;
            }
            case "`limitedThreshold`": {
                return limitedThreshold;
            }
            case "`updatedBy`": {
                return updatedBy;
            }
            case "`productImage`": {
                return productImage;
            }
            case "`createdDate`": {
                return createdDate;
            }
            case "`productComposition`": {
                return productComposition;
            }
            case "`rid`": {
                return rid;
            }
            case "`alertQuantity`": {
                return alertQuantity;
            }
            case "`createdBy`": {
                return createdBy;
            }
            case "`productStrength`": {
                return productStrength;
            }
            case "`updatedDate`": {
                return updatedDate;
            }
            case "`packageDetails`": {
                return packageDetails;
            }
            case "`manufacturer`": {
                return manufacturer;
            }
            // A column name outside this table, or one with different capitals, has no match and
            // ends up here.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(@NonNull Product model, Number id) {
        // The generated id arrives as a Number and is narrowed to int here; an id above
        // Integer.MAX_VALUE would wrap around.
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(@NonNull Product model) {
        return model.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    /**
     * Saver that uses the auto-increment methods above to store a model and copy the new `rid`
     * back into it.
     */
    @Override
    @NonNull
    public final ModelSaver<Product> createSingleModelSaver() {
        return new AutoIncrementModelSaver<Product>();
    }

    @Override
    @NonNull
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves out `rid` so an insert built from these values lets SQLite choose the key;
     * bindToContentValues adds it when the full row is wanted.
     */
    @Override
    public final void bindToInsertValues(@NonNull ContentValues values, @NonNull Product model) {
        values.put("`serverID`", model.getServerID());
        values.put("`productCode`", model.getProductCode());
        values.put("`productImage`", model.getProductImage());
        values.put("`productName`", model.getProductName());
        values.put("`productDescription`", model.getProductDescription());
        // A null price is stored as an empty string, so this adapter never writes NULL to `price`;
        // the insert and update statement binders do the same.
        if (model.getPrice() != null)
            values.put("`price`", model.getPrice());
        else
            values.put("`price`", "");

        values.put("`productComposition`", model.getProductComposition());
        values.put("`packageDetails`", model.getPackageDetails());
        values.put("`originCountry`", model.getOriginCountry());
        values.put("`brandId`", model.getBrandId());
        values.put("`manufacturer`", model.getManufacturer());
        values.put("`limitedThreshold`", model.getLimitedThreshold());
        values.put("`productStrength`", model.getProductStrength());
        values.put("`alertQuantity`", model.getAlertQuantity());
        values.put("`status`", model.getStatus());
        values.put("`createdDate`", model.getCreatedDate());
        values.put("`createdBy`", model.getCreatedBy());
        values.put("`updatedDate`", model.getUpdatedDate());
        values.put("`updatedBy`", model.getUpdatedBy());
    }

    @Override
    public final void bindToContentValues(@NonNull ContentValues values, @NonNull Product model) {
        // Puts the key in first, then reuses the insert mapping for the other nineteen columns, so
        // both maps stay in step.
        values.put("`rid`", model.getRid());
        bindToInsertValues(values, model);
    }

    /**
     * The start offset moves every index: with start 0 serverID fills placeholder 1 of
     * getInsertStatementQuery, and with start 1 it fills placeholder 2 of
     * getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(@NonNull DatabaseStatement statement, @NonNull Product model, int start) {
        statement.bindStringOrNull(1 + start, model.getServerID());
        statement.bindStringOrNull(2 + start, model.getProductCode());
        statement.bindStringOrNull(3 + start, model.getProductImage());
        statement.bindStringOrNull(4 + start, model.getProductName());
        statement.bindStringOrNull(5 + start, model.getProductDescription());
        // Uses bindString rather than bindStringOrNull, since the null case has already been
        // replaced with an empty string.
        if (model.getPrice() != null)
            statement.bindString(6 + start, model.getPrice());
        else
            statement.bindString(6 + start, "");
        statement.bindStringOrNull(7 + start, model.getProductComposition());
        statement.bindStringOrNull(8 + start, model.getPackageDetails());
        statement.bindStringOrNull(9 + start, model.getOriginCountry());
        statement.bindStringOrNull(10 + start, model.getBrandId());
        statement.bindStringOrNull(11 + start, model.getManufacturer());
        statement.bindStringOrNull(12 + start, model.getLimitedThreshold());
        statement.bindStringOrNull(13 + start, model.getProductStrength());
        statement.bindStringOrNull(14 + start, model.getAlertQuantity());
        statement.bindStringOrNull(15 + start, model.getStatus());
        statement.bindStringOrNull(16 + start, model.getCreatedDate());
        statement.bindStringOrNull(17 + start, model.getCreatedBy());
        statement.bindStringOrNull(18 + start, model.getUpdatedDate());
        statement.bindStringOrNull(19 + start, model.getUpdatedBy());
    }

    @Override
    public final void bindToStatement(@NonNull DatabaseStatement statement, @NonNull Product model) {
        // Fills placeholder 1 of the compiled query with `rid`, then shifts the other columns by
        // one, so updatedBy lands in placeholder 20.
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(@NonNull DatabaseStatement statement, @NonNull Product model) {
        // The update query has 21 placeholders: 20 for the SET list in table order and a last one
        // for the WHERE key.
        statement.bindLong(1, model.getRid());
        statement.bindStringOrNull(2, model.getServerID());
        statement.bindStringOrNull(3, model.getProductCode());
        statement.bindStringOrNull(4, model.getProductImage());
        statement.bindStringOrNull(5, model.getProductName());
        statement.bindStringOrNull(6, model.getProductDescription());
        if (model.getPrice() != null)
            statement.bindString(7, model.getPrice());
        else
            statement.bindString(7, "");
        statement.bindStringOrNull(8, model.getProductComposition());
        statement.bindStringOrNull(9, model.getPackageDetails());
        statement.bindStringOrNull(10, model.getOriginCountry());
        statement.bindStringOrNull(11, model.getBrandId());
        statement.bindStringOrNull(12, model.getManufacturer());
        statement.bindStringOrNull(13, model.getLimitedThreshold());
        statement.bindStringOrNull(14, model.getProductStrength());
        statement.bindStringOrNull(15, model.getAlertQuantity());
        statement.bindStringOrNull(16, model.getStatus());
        statement.bindStringOrNull(17, model.getCreatedDate());
        statement.bindStringOrNull(18, model.getCreatedBy());
        statement.bindStringOrNull(19, model.getUpdatedDate());
        statement.bindStringOrNull(20, model.getUpdatedBy());
        // The same `rid` fills the WHERE placeholder, so the update touches only the row the model
        // was loaded from.
        statement.bindLong(21, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(@NonNull DatabaseStatement statement, @NonNull Product model) {
        statement.bindLong(1, model.getRid());
    }

    @Override
    @NonNull
    public final String getInsertStatementQuery() {
        // Nineteen placeholders and no `rid`, so this string pairs with bindToInsertStatement at
        // start 0 and the key comes from AUTOINCREMENT.
        return "INSERT OR REPLACE INTO `product`(`serverID`,`productCode`,`productImage`,`productName`,`productDescription`,`price`,`productComposition`,`packageDetails`,`originCountry`,`brandId`,`manufacturer`,`limitedThreshold`,`productStrength`,`alertQuantity`,`status`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    @NonNull
    public final String getCompiledStatementQuery() {
        // Twenty placeholders with `rid` first, filled by bindToStatement; if a row with the same
        // key exists it is replaced.
        return "INSERT OR REPLACE INTO `product`(`rid`,`serverID`,`productCode`,`productImage`,`productName`,`productDescription`,`price`,`productComposition`,`packageDetails`,`originCountry`,`brandId`,`manufacturer`,`limitedThreshold`,`productStrength`,`alertQuantity`,`status`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    @NonNull
    public final String getUpdateStatementQuery() {
        // Also sets `rid` to the value it already matches, which keeps the SET list aligned with
        // the full column order used elsewhere.
        return "UPDATE OR REPLACE `product` SET `rid`=?,`serverID`=?,`productCode`=?,`productImage`=?,`productName`=?,`productDescription`=?,`price`=?,`productComposition`=?,`packageDetails`=?,`originCountry`=?,`brandId`=?,`manufacturer`=?,`limitedThreshold`=?,`productStrength`=?,`alertQuantity`=?,`status`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
    }

    @Override
    @NonNull
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `product` WHERE `rid`=?";
    }

    @Override
    @NonNull
    public final String getCreationQuery() {
        // `serverID` and `productCode` are declared UNIQUE ON CONFLICT FAIL, but in SQLite the OR
        // REPLACE of the insert and update statements above takes precedence, so a clash on either
        // column deletes the older row rather than failing the write.
        return "CREATE TABLE IF NOT EXISTS `product`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverID` TEXT UNIQUE ON CONFLICT FAIL, `productCode` TEXT UNIQUE ON CONFLICT FAIL, `productImage` TEXT, `productName` TEXT, `productDescription` TEXT, `price` TEXT, `productComposition` TEXT, `packageDetails` TEXT, `originCountry` TEXT, `brandId` TEXT, `manufacturer` TEXT, `limitedThreshold` TEXT, `productStrength` TEXT, `alertQuantity` TEXT, `status` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
    }

    @Override
    public final void loadFromCursor(@NonNull FlowCursor cursor, @NonNull Product model) {
        // getIntOrDefault gives 0 when `rid` is NULL or missing from the cursor, so such a model
        // fails the rid > 0 test in exists.
        model.setRid(cursor.getIntOrDefault("rid"));
        model.setServerID(cursor.getStringOrDefault("serverID"));
        model.setProductCode(cursor.getStringOrDefault("productCode"));
        model.setProductImage(cursor.getStringOrDefault("productImage"));
        model.setProductName(cursor.getStringOrDefault("productName"));
        model.setProductDescription(cursor.getStringOrDefault("productDescription"));
        // Reads a NULL price as an empty string, matching how the bind methods write it; the other
        // text columns stay null.
        model.setPrice(cursor.getStringOrDefault("price", ""));
        model.setProductComposition(cursor.getStringOrDefault("productComposition"));
        model.setPackageDetails(cursor.getStringOrDefault("packageDetails"));
        model.setOriginCountry(cursor.getStringOrDefault("originCountry"));
        model.setBrandId(cursor.getStringOrDefault("brandId"));
        model.setManufacturer(cursor.getStringOrDefault("manufacturer"));
        model.setLimitedThreshold(cursor.getStringOrDefault("limitedThreshold"));
        model.setProductStrength(cursor.getStringOrDefault("productStrength"));
        model.setAlertQuantity(cursor.getStringOrDefault("alertQuantity"));
        model.setStatus(cursor.getStringOrDefault("status"));
        model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
        model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
        model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
        model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
    }

    @Override
    public final boolean exists(@NonNull Product model, @NonNull DatabaseWrapper wrapper) {
        // A model whose `rid` is 0 or less counts as absent without any query; otherwise a COUNT
        // on its key decides. For example, a new Product with rid 0 returns false at once.
        return model.getRid() > 0 && SQLite.selectCountOf()
                .from(Product.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    @NonNull
    public final OperatorGroup getPrimaryConditionClause(@NonNull Product model) {
        // The primary condition is only `rid` = model's rid; exists uses it, and it can serve as
        // the WHERE clause for this row elsewhere.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
