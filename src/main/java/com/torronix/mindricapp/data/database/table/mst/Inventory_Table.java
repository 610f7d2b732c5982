/*
 * Maps Inventory objects to the `inventory` SQLite table for DBFlow, which calls these overrides
 * to create the table, bind fields into prepared statements and load rows from a cursor. Inserts
 * leave out the auto-increment key rid, AutoIncrementModelSaver stores the generated key through
 * updateAutoIncrement, and update, delete and exists locate the row by rid. Each bind method must
 * follow the column order of its matching SQL string because placeholders are filled by position.
 * Conflicts on insert and update replace the existing row.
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
 * The {@link ModelAdapter} for the {@link Inventory} model.
 */
public final class Inventory_Table extends ModelAdapter<Inventory> {
    /**
     * Primary Key
     */
    public static final Property<Integer> rid = new Property<>(Inventory.class, "rid");

    /**
     * Declared UNIQUE in the creation query; apart from rid it is the only constrained column.
     */
    public static final Property<Integer> serverId = new Property<>(Inventory.class, "serverId");

    public static final Property<Integer> productId = new Property<>(Inventory.class, "productId");

    /**
     * Unlike the REAL quantity columns of inventory_history, this quantity is an Integer stored as
     * INTEGER and bound with bindNumberOrNull.
     */
    public static final Property<Integer> quantity = new Property<>(Inventory.class, "quantity");

    public static final Property<String> status = new Property<>(Inventory.class, "status");

    public static final Property<String> createdDate = new Property<>(Inventory.class, "createdDate");

    public static final Property<String> createdBy = new Property<>(Inventory.class, "createdBy");

    public static final Property<String> updatedDate = new Property<>(Inventory.class, "updatedDate");

    public static final Property<String> updatedBy = new Property<>(Inventory.class, "updatedBy");

    /**
     * Same order as the creation query and the compiled insert; a new column must be added here,
     * to each bind method, the cursor loader and every query string.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverId, productId, quantity, status, createdDate, createdBy, updatedDate, updatedBy};

    public Inventory_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<Inventory> getModelClass() {
        return Inventory.class;
    }

    @Override
    public final String getTableName() {
        return "`inventory`";
    }

    @Override
    public final Inventory newInstance() {
        return new Inventory();
    }

    /**
     * REPLACE matches the OR REPLACE written into the update and insert query strings below.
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
    public final Property getProperty(String columnName) {
        // Adds backticks when missing, so rid and `rid` both match; any other name reaches the
        // default and throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`rid`": {
                return rid;
            }
            case "`serverId`": {
                return serverId;
            }
            case "`productId`": {
                return productId;
            }
            case "`quantity`": {
                return quantity;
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
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Called after an insert with the key SQLite generated, so later updates and deletes on this
     * model find its row.
     */
    @Override
    public final void updateAutoIncrement(Inventory model, Number id) {
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(Inventory model) {
        return model.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    @Override
    public final ModelSaver<Inventory> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Puts every column except rid; bindToContentValues adds rid and then reuses this method.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Inventory model) {
        values.put("`serverId`", model.getServerId());
        values.put("`productId`", model.getProductId());
        values.put("`quantity`", model.getQuantity());
        values.put("`status`", model.getStatus());
        values.put("`createdDate`", model.getCreatedDate());
        values.put("`createdBy`", model.getCreatedBy());
        values.put("`updatedDate`", model.getUpdatedDate());
        values.put("`updatedBy`", model.getUpdatedBy());
    }

    @Override
    public final void bindToContentValues(ContentValues values, Inventory model) {
        values.put("`rid`", model.getRid());
        bindToInsertValues(values, model);
    }

    /**
     * Binds the eight non-key columns at start+1 to start+8. Start 0 fills
     * getInsertStatementQuery's eight placeholders. bindToStatement binds rid at 1 and passes
     * start 1, moving serverId to 2 and updatedBy to 9, which matches the nine placeholders of
     * getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Inventory model, int start) {
        statement.bindNumberOrNull(1 + start, model.getServerId());
        statement.bindNumberOrNull(2 + start, model.getProductId());
        statement.bindNumberOrNull(3 + start, model.getQuantity());
        statement.bindStringOrNull(4 + start, model.getStatus());
        statement.bindStringOrNull(5 + start, model.getCreatedDate());
        statement.bindStringOrNull(6 + start, model.getCreatedBy());
        statement.bindStringOrNull(7 + start, model.getUpdatedDate());
        statement.bindStringOrNull(8 + start, model.getUpdatedBy());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Inventory model) {
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Fills the nine SET placeholders, rid first, and then binds rid again at 10 for the WHERE
     * clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Inventory model) {
        statement.bindLong(1, model.getRid());
        statement.bindNumberOrNull(2, model.getServerId());
        statement.bindNumberOrNull(3, model.getProductId());
        statement.bindNumberOrNull(4, model.getQuantity());
        statement.bindStringOrNull(5, model.getStatus());
        statement.bindStringOrNull(6, model.getCreatedDate());
        statement.bindStringOrNull(7, model.getCreatedBy());
        statement.bindStringOrNull(8, model.getUpdatedDate());
        statement.bindStringOrNull(9, model.getUpdatedBy());

        statement.bindLong(10, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Inventory model) {
        statement.bindLong(1, model.getRid());
    }

    /**
     * Leaves rid out so SQLite assigns it. OR REPLACE overrides the column's ON CONFLICT FAIL, so
     * a duplicate serverId removes the old row and inserts a new one with a new rid.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `inventory`(`serverId`,`productId`,`quantity`,`status`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `inventory`(`rid`,`serverId`,`productId`,`quantity`,`status`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `inventory` SET `rid`=?,`serverId`=?,`productId`=?,`quantity`=?,`status`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `inventory` WHERE `rid`=?";
    }

    /**
     * AUTOINCREMENT keeps deleted rid values from being reused, and IF NOT EXISTS makes the
     * statement harmless when the table is already present.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `inventory`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `productId` INTEGER, `quantity` INTEGER, `status` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
    }

    /**
     * Reads columns by name. Numeric nullable columns default to null, so SQL NULL does not turn
     * into zero in the model.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Inventory model) {
        model.setRid(cursor.getIntOrDefault("rid"));
        model.setServerId(cursor.getIntOrDefault("serverId", null));
        model.setProductId(cursor.getIntOrDefault("productId", null));
        model.setQuantity(cursor.getIntOrDefault("quantity", null));
        model.setStatus(cursor.getStringOrDefault("status"));
        model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
        model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
        model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
        model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
    }

    /**
     * A rid of zero or less short-circuits to false without a query. Otherwise it looks for a row
     * matching getPrimaryConditionClause.
     */
    @Override
    public final boolean exists(Inventory model, DatabaseWrapper wrapper) {
        return model.getRid() > 0 && SQLite.selectCountOf()
                .from(Inventory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Filters on rid alone, the table's only primary key column.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Inventory model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
