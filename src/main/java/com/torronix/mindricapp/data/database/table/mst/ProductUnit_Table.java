/*
 * Maps ProductUnit objects, which link a product id to a unit id, to and from the product_unit
 * SQLite table for the DBFlow ORM. Static Property fields name the eight columns for queries. The
 * bind methods write model fields into ContentValues or statement placeholders by position, and
 * loadFromCursor reads a row back. rid is an auto-increment primary key: SQLite picks it on insert
 * and updateAutoIncrement stores it back on the model. Column order in each bind method must match
 * its SQL string, or values land in the wrong columns.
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

public final class ProductUnit_Table extends ModelAdapter<ProductUnit> {

    /**
     * Primary Key
     */
    public static final Property<Integer> rid = new Property<Integer>(ProductUnit.class, "rid");

    public static final Property<Integer> serverId = new Property<Integer>(ProductUnit.class, "serverId");

    public static final Property<Integer> productId = new Property<Integer>(ProductUnit.class, "productId");

    public static final Property<Integer> unitId = new Property<Integer>(ProductUnit.class, "unitId");

    public static final Property<String> createdDate = new Property<String>(ProductUnit.class, "createdDate");

    public static final Property<String> createdBy = new Property<String>(ProductUnit.class, "createdBy");

    public static final Property<String> updatedDate = new Property<String>(ProductUnit.class, "updatedDate");

    public static final Property<String> updatedBy = new Property<String>(ProductUnit.class, "updatedBy");

    /**
     * Columns follow the order of the creation query, with rid first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverId, productId, unitId, createdDate, createdBy, updatedDate, updatedBy};

    /**
     * Instantiates a new table for the database
     */
    public ProductUnit_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ProductUnit> getModelClass() {
        return ProductUnit.class;
    }

    @Override
    public final String getTableName() {
        return "`product_unit`";
    }

    @Override
    public final ProductUnit newInstance() {
        return new ProductUnit();
    }

    /**
     * REPLACE holds for updates and inserts, and the SQL strings below use OR REPLACE. That
     * statement clause takes precedence over ON CONFLICT FAIL on serverId in SQLite, so a second
     * row with an existing serverId replaces the first rather than raising an error.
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
        // The name is backtick-quoted when bare, so "unitId" and "`unitId`" both match. Lookup is
        // case-sensitive, and unknown names throw IllegalArgumentException.
        final String formattedName = QueryBuilder.quoteIfNeeded(name);
        switch (formattedName) {
            case "`serverId`": {
                return serverId;
            }
            case "`updatedBy`": {
                return updatedBy;
            }
            case "`unitId`": {
                return unitId;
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
    public final void updateAutoIncrement(ProductUnit model, Number id) {
        // Gets the id SQLite assigned to the inserted row, narrowed to int by intValue.
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(ProductUnit model) {
        return model.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    @Override
    public final ModelSaver<ProductUnit> createSingleModelSaver() {
        // AutoIncrementModelSaver runs the rid-less insert query, then hands the new row id to
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<ProductUnit>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ProductUnit model) {

        // Binds all columns but rid, matching getInsertStatementQuery, so SQLite chooses the key.
        values.put("`serverId`", model.getServerId());

        values.put("`productId`", model.getProductId());

        values.put("`unitId`", model.getUnitId());

        values.put("`createdDate`", model.getCreatedDate());

        values.put("`createdBy`", model.getCreatedBy());

        values.put("`updatedDate`", model.getUpdatedDate());

        values.put("`updatedBy`", model.getUpdatedBy());
    }

    @Override
    public final void bindToContentValues(ContentValues values, ProductUnit model) {
        // rid goes in first, then the seven insert columns, for writes aimed at an existing row.
        values.put("`rid`", model.getRid());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ProductUnit model, int start) {

        // Each index is its offset plus start. With start 0 the seven values fill
        // getInsertStatementQuery. bindToStatement passes start 1, moving serverId to 2 and
        // updatedBy to 8, after rid.
        statement.bindNumberOrNull(1 + start, model.getServerId());

        statement.bindNumberOrNull(2 + start, model.getProductId());

        statement.bindNumberOrNull(3 + start, model.getUnitId());

        statement.bindStringOrNull(4 + start, model.getCreatedDate());

        statement.bindStringOrNull(5 + start, model.getCreatedBy());

        statement.bindStringOrNull(6 + start, model.getUpdatedDate());

        statement.bindStringOrNull(7 + start, model.getUpdatedBy());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ProductUnit model) {
        // Placeholder 1 of getCompiledStatementQuery is rid, which is why the other seven columns
        // are shifted by one.
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ProductUnit model) {
        // Indexes 1 to 8 follow the SET list, starting with rid, and index 9 is the WHERE rid. A
        // model with rid 3 therefore overwrites row 3 with its current fields.
        statement.bindLong(1, model.getRid());

        statement.bindNumberOrNull(2, model.getServerId());

        statement.bindNumberOrNull(3, model.getProductId());

        statement.bindNumberOrNull(4, model.getUnitId());

        statement.bindStringOrNull(5, model.getCreatedDate());

        statement.bindStringOrNull(6, model.getCreatedBy());

        statement.bindStringOrNull(7, model.getUpdatedDate());

        statement.bindStringOrNull(8, model.getUpdatedBy());
        // Uses the same rid as the SET list, so an update never moves the row to a new key.
        statement.bindLong(9, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ProductUnit model) {
        // rid is the one placeholder of the delete query.
        statement.bindLong(1, model.getRid());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `product_unit`(`serverId`,`productId`,`unitId`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `product_unit`(`rid`,`serverId`,`productId`,`unitId`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `product_unit` SET `rid`=?,`serverId`=?,`productId`=?,`unitId`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `product_unit` WHERE `rid`=?";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT stops SQLite from handing out ids of deleted rows again. The UNIQUE
        // constraint on serverId still allows many NULL serverIds, since SQLite treats NULLs as
        // distinct.
        return "CREATE TABLE IF NOT EXISTS `product_unit`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `productId` INTEGER, `unitId` INTEGER, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ProductUnit model) {
        // rid is read with the cursor's plain int default. The nullable id columns below pass null
        // so that NULL in the table stays null rather than 0.
        model.setRid(cursor.getIntOrDefault("rid"));
        model.setServerId(cursor.getIntOrDefault("serverId", null));
        model.setProductId(cursor.getIntOrDefault("productId", null));
        model.setUnitId(cursor.getIntOrDefault("unitId", null));
        model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
        model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
        model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
        model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
    }

    @Override
    public final boolean exists(ProductUnit model, DatabaseWrapper wrapper) {
        // A model whose rid is 0 or negative has not been inserted, so this returns false before
        // running any query. Otherwise it tests whether a row with that rid exists.
        return model.getRid() > 0 && SQLite.selectCountOf()
                .from(ProductUnit.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ProductUnit model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only rid forms the key, giving a single equality such as rid = 3.
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
