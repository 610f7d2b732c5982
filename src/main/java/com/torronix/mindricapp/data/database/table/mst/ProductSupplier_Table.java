/*
 * Maps ProductSupplier objects to and from rows of the product_supplier SQLite table for the
 * DBFlow ORM. The static Property fields name each column for building queries. The bind methods
 * copy model fields into ContentValues or statement placeholders in a fixed column order, and
 * loadFromCursor copies a row back into a model. The auto-increment rid is the primary key:
 * inserts leave it out so SQLite assigns it, and the saver writes it back through
 * updateAutoIncrement. Each bind method must list columns in the same order as its SQL string,
 * because placeholders are matched only by position.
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

public final class ProductSupplier_Table extends ModelAdapter<ProductSupplier> {

    /**
     * Primary Key
     */
    public static final Property<Integer> rid = new Property<Integer>(ProductSupplier.class, "rid");

    public static final Property<Integer> serverId = new Property<Integer>(ProductSupplier.class, "serverId");

    public static final Property<Integer> productId = new Property<Integer>(ProductSupplier.class, "productId");

    public static final Property<Integer> supplierId = new Property<Integer>(ProductSupplier.class, "supplierId");

    public static final Property<Double> price = new Property<Double>(ProductSupplier.class, "price");

    public static final Property<String> createdDate = new Property<String>(ProductSupplier.class, "createdDate");

    public static final Property<String> createdBy = new Property<String>(ProductSupplier.class, "createdBy");

    public static final Property<String> updatedDate = new Property<String>(ProductSupplier.class, "updatedDate");

    public static final Property<String> updatedBy = new Property<String>(ProductSupplier.class, "updatedBy");

    /**
     * Columns follow the table definition, with rid first as in the compiled insert and update
     * statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverId, productId, supplierId, price, createdDate, createdBy, updatedDate, updatedBy};

    /**
     * Instantiates a new table for the database
     */
    public ProductSupplier_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ProductSupplier> getModelClass() {
        return ProductSupplier.class;
    }

    @Override
    public final String getTableName() {
        return "`product_supplier`";
    }

    @Override
    public final ProductSupplier newInstance() {
        return new ProductSupplier();
    }

    /**
     * Both updates and inserts use REPLACE, and the SQL strings below say OR REPLACE to match. In
     * SQLite that statement-level clause overrides the ON CONFLICT FAIL declared on serverId, so
     * saving a row whose serverId already exists deletes the older row instead of failing.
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
        // quoteIfNeeded wraps a bare name in backticks, so "price" and "`price`" reach the same
        // case. Matching is case-sensitive, and any other name falls to the default and throws.
        final String formattedName = QueryBuilder.quoteIfNeeded(name);
        switch (formattedName) {
            case "`serverId`": {
                return serverId;
            }
            case "`price`": {
                return price;
            }
            case "`updatedBy`": {
                return updatedBy;
            }
            case "`supplierId`": {
                return supplierId;
            }
            case "`createdDate`": {
                return createdDate;
            }
            case "`rid`": {
                return rid;
            }
            case "`createdBy`": {
                return createdBy;
            }
            case "`productId`": {
                return productId;
            }
            case "`updatedDate`": {
                return updatedDate;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(ProductSupplier model, Number id) {
        // Receives the row id SQLite assigned on insert; intValue narrows that number to the
        // model's int key.
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(ProductSupplier model) {
        return model.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    /**
     * AutoIncrementModelSaver inserts through getInsertStatementQuery, which omits rid, then
     * stores the new id through updateAutoIncrement.
     */
    @Override
    public final ModelSaver<ProductSupplier> createSingleModelSaver() {
        return new AutoIncrementModelSaver<ProductSupplier>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ProductSupplier model) {

        // Puts every column except rid, so an insert from these values lets the AUTOINCREMENT
        // column pick a fresh key.
        values.put("`serverId`", model.getServerId());

        values.put("`productId`", model.getProductId());

        values.put("`supplierId`", model.getSupplierId());

        values.put("`price`", model.getPrice());

        values.put("`createdDate`", model.getCreatedDate());

        values.put("`createdBy`", model.getCreatedBy());

        values.put("`updatedDate`", model.getUpdatedDate());

        values.put("`updatedBy`", model.getUpdatedBy());
    }

    @Override
    public final void bindToContentValues(ContentValues values, ProductSupplier model) {
        // Adds rid ahead of the insert values, for writes that must target an existing row by its
        // key.
        values.put("`rid`", model.getRid());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ProductSupplier model, int start) {

        // Position is offset plus start. With start 0 these eight values fill the eight
        // placeholders of getInsertStatementQuery. bindToStatement passes 1, so serverId lands on
        // 2 and updatedBy on 9, behind rid.
        statement.bindNumberOrNull(1 + start, model.getServerId());

        statement.bindNumberOrNull(2 + start, model.getProductId());

        statement.bindNumberOrNull(3 + start, model.getSupplierId());

        statement.bindDoubleOrNull(4 + start, model.getPrice());

        statement.bindStringOrNull(5 + start, model.getCreatedDate());

        statement.bindStringOrNull(6 + start, model.getCreatedBy());

        statement.bindStringOrNull(7 + start, model.getUpdatedDate());

        statement.bindStringOrNull(8 + start, model.getUpdatedBy());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ProductSupplier model) {
        // rid takes placeholder 1 of getCompiledStatementQuery, which is why the remaining columns
        // are bound with start 1.
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ProductSupplier model) {
        // Placeholders 1 to 9 are the SET list in declared order, beginning with rid itself.
        // Placeholder 10 is the WHERE condition, so a model with rid 7 rewrites row 7 and keeps
        // key 7.
        statement.bindLong(1, model.getRid());

        statement.bindNumberOrNull(2, model.getServerId());

        statement.bindNumberOrNull(3, model.getProductId());

        statement.bindNumberOrNull(4, model.getSupplierId());

        statement.bindDoubleOrNull(5, model.getPrice());

        statement.bindStringOrNull(6, model.getCreatedDate());

        statement.bindStringOrNull(7, model.getCreatedBy());

        statement.bindStringOrNull(8, model.getUpdatedDate());

        statement.bindStringOrNull(9, model.getUpdatedBy());
        // The WHERE rid is bound from the same model value as the SET rid, so the key is never
        // changed by an update.
        statement.bindLong(10, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ProductSupplier model) {
        // The delete query has a single placeholder, the rid, so no other field is bound.
        statement.bindLong(1, model.getRid());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `product_supplier`(`serverId`,`productId`,`supplierId`,`price`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `product_supplier`(`rid`,`serverId`,`productId`,`supplierId`,`price`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `product_supplier` SET `rid`=?,`serverId`=?,`productId`=?,`supplierId`=?,`price`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `product_supplier` WHERE `rid`=?";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Under SQLite's UNIQUE
        // rule, NULLs count as distinct, so several rows may have no serverId.
        return "CREATE TABLE IF NOT EXISTS `product_supplier`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `productId` INTEGER, `supplierId` INTEGER, `price` REAL, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ProductSupplier model) {
        // rid uses the cursor's plain int default. The numeric columns below pass null as the
        // default, so an SQL NULL stays null in the model instead of becoming 0.
        model.setRid(cursor.getIntOrDefault("rid"));
        model.setServerId(cursor.getIntOrDefault("serverId", null));
        model.setProductId(cursor.getIntOrDefault("productId", null));
        model.setSupplierId(cursor.getIntOrDefault("supplierId", null));
        model.setPrice(cursor.getDoubleOrDefault("price", null));
        model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
        model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
        model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
        model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
    }

    @Override
    public final boolean exists(ProductSupplier model, DatabaseWrapper wrapper) {
        // A rid of 0 or less marks a model that was never inserted; the && short-circuits and
        // returns false with no query. Otherwise it checks whether any row matches the rid.
        return model.getRid() > 0 && SQLite.selectCountOf()
                .from(ProductSupplier.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ProductSupplier model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key is rid alone, so the clause is one equality, for example rid = 7.
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
