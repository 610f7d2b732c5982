/*
 * Maps InventoryHistory objects to the `inventory_history` SQLite table for DBFlow, which calls
 * these overrides to create the table, bind model fields into prepared insert, update and delete
 * statements, and read rows back from a cursor. The auto-increment key rid links the pieces:
 * inserts leave it out so SQLite assigns it, AutoIncrementModelSaver writes the new key back
 * through updateAutoIncrement, and update, delete and exists all find the row by rid. Placeholders
 * are filled by position, so each bind method must keep the column order of its matching SQL
 * string. Insert and update both settle constraint conflicts by replacing the existing row.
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
 * The {@link ModelAdapter} for the {@link InventoryHistory} model.
 */
public final class InventoryHistory_Table extends ModelAdapter<InventoryHistory> {
    /**
     * Primary Key
     */
    public static final Property<Integer> rid = new Property<>(InventoryHistory.class, "rid");

    /**
     * Declared UNIQUE in the creation query; apart from rid it is the only constrained column.
     */
    public static final Property<Integer> serverId = new Property<>(InventoryHistory.class, "serverId");

    public static final Property<Integer> batchId = new Property<>(InventoryHistory.class, "batchId");

    public static final Property<Integer> supplierId = new Property<>(InventoryHistory.class, "supplierId");

    /**
     * The three quantity columns are stored as REAL and bound with bindDoubleOrNull, so a null
     * quantity is written as SQL NULL rather than zero.
     */
    public static final Property<Double> previousQuantity = new Property<>(InventoryHistory.class, "previousQuantity");

    public static final Property<Double> receivedQuantity = new Property<>(InventoryHistory.class, "receivedQuantity");

    public static final Property<Double> stockQuantity = new Property<>(InventoryHistory.class, "stockQuantity");

    public static final Property<String> status = new Property<>(InventoryHistory.class, "status");

    public static final Property<Integer> approvedBy = new Property<>(InventoryHistory.class, "approvedBy");

    public static final Property<String> createdDate = new Property<>(InventoryHistory.class, "createdDate");

    public static final Property<String> createdBy = new Property<>(InventoryHistory.class, "createdBy");

    public static final Property<String> updatedDate = new Property<>(InventoryHistory.class, "updatedDate");

    public static final Property<String> updatedBy = new Property<>(InventoryHistory.class, "updatedBy");

    /**
     * Lists the columns in the same order as the creation query and the compiled insert. A new
     * column has to be added here and also to every bind method, the cursor loader and each query
     * string.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverId, batchId, supplierId, previousQuantity, receivedQuantity, stockQuantity, status, approvedBy, createdDate, createdBy, updatedDate, updatedBy};

    public InventoryHistory_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<InventoryHistory> getModelClass() {
        return InventoryHistory.class;
    }

    @Override
    public final String getTableName() {
        return "`inventory_history`";
    }

    @Override
    public final InventoryHistory newInstance() {
        return new InventoryHistory();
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
        // Adds backticks when they are missing, so both rid and `rid` match the quoted case
        // labels; any other name falls to the default and throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`rid`": {
                return rid;
            }
            case "`serverId`": {
                return serverId;
            }
            case "`batchId`": {
                return batchId;
            }
            case "`supplierId`": {
                return supplierId;
            }
            case "`previousQuantity`": {
                return previousQuantity;
            }
            case "`receivedQuantity`": {
                return receivedQuantity;
            }
            case "`stockQuantity`": {
                return stockQuantity;
            }
            case "`status`": {
                return status;
            }
            case "`approvedBy`": {
                return approvedBy;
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
     * Called by the auto-increment saver after an insert, with the key SQLite generated, so that
     * later updates and deletes on this model find its row.
     */
    @Override
    public final void updateAutoIncrement(InventoryHistory model, Number id) {
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(InventoryHistory model) {
        return model.getRid();
    }

    /**
     * Names the column that getInsertStatementQuery leaves out so that SQLite can generate it.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    @Override
    public final ModelSaver<InventoryHistory> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Puts every column except rid, keyed by quoted names; bindToContentValues puts rid first and
     * then reuses this method for the rest.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, InventoryHistory model) {
        values.put("`serverId`", model.getServerId());
        values.put("`batchId`", model.getBatchId());
        values.put("`supplierId`", model.getSupplierId());
        values.put("`previousQuantity`", model.getPreviousQuantity());
        values.put("`receivedQuantity`", model.getReceivedQuantity());
        values.put("`stockQuantity`", model.getStockQuantity());
        values.put("`status`", model.getStatus());
        values.put("`approvedBy`", model.getApprovedBy());
        values.put("`createdDate`", model.getCreatedDate());
        values.put("`createdBy`", model.getCreatedBy());
        values.put("`updatedDate`", model.getUpdatedDate());
        values.put("`updatedBy`", model.getUpdatedBy());
    }

    @Override
    public final void bindToContentValues(ContentValues values, InventoryHistory model) {
        values.put("`rid`", model.getRid());
        bindToInsertValues(values, model);
    }

    /**
     * Binds the twelve non-key columns at positions start+1 to start+12. With start 0 they fill
     * the twelve placeholders of getInsertStatementQuery. bindToStatement puts rid at 1 and passes
     * start 1, so serverId lands at 2 and updatedBy at 13, matching the thirteen placeholders of
     * getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, InventoryHistory model, int start) {
        statement.bindNumberOrNull(1 + start, model.getServerId());
        statement.bindNumberOrNull(2 + start, model.getBatchId());
        statement.bindNumberOrNull(3 + start, model.getSupplierId());
        statement.bindDoubleOrNull(4 + start, model.getPreviousQuantity());
        statement.bindDoubleOrNull(5 + start, model.getReceivedQuantity());
        statement.bindDoubleOrNull(6 + start, model.getStockQuantity());
        statement.bindStringOrNull(7 + start, model.getStatus());
        statement.bindNumberOrNull(8 + start, model.getApprovedBy());
        statement.bindStringOrNull(9 + start, model.getCreatedDate());
        statement.bindStringOrNull(10 + start, model.getCreatedBy());
        statement.bindStringOrNull(11 + start, model.getUpdatedDate());
        statement.bindStringOrNull(12 + start, model.getUpdatedBy());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, InventoryHistory model) {
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Fills the thirteen SET placeholders in table column order, rid first. It then binds rid
     * again at 14 for the WHERE clause, so the row is matched by the model's current key.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, InventoryHistory model) {
        statement.bindLong(1, model.getRid());
        statement.bindNumberOrNull(2, model.getServerId());
        statement.bindNumberOrNull(3, model.getBatchId());
        statement.bindNumberOrNull(4, model.getSupplierId());
        statement.bindDoubleOrNull(5, model.getPreviousQuantity());
        statement.bindDoubleOrNull(6, model.getReceivedQuantity());
        statement.bindDoubleOrNull(7, model.getStockQuantity());
        statement.bindStringOrNull(8, model.getStatus());
        statement.bindNumberOrNull(9, model.getApprovedBy());
        statement.bindStringOrNull(10, model.getCreatedDate());
        statement.bindStringOrNull(11, model.getCreatedBy());
        statement.bindStringOrNull(12, model.getUpdatedDate());
        statement.bindStringOrNull(13, model.getUpdatedBy());

        statement.bindLong(14, model.getRid());
    }

    /**
     * Fills the single rid placeholder of getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, InventoryHistory model) {
        statement.bindLong(1, model.getRid());
    }

    /**
     * Leaves rid out so SQLite assigns the next key. The statement's OR REPLACE takes precedence
     * over the column's ON CONFLICT FAIL, so a duplicate serverId deletes the existing row and
     * inserts a new one with a new rid instead of failing.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `inventory_history`(`serverId`,`batchId`,`supplierId`,`previousQuantity`,`receivedQuantity`,`stockQuantity`,`status`,`approvedBy`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Includes rid and pairs with bindToStatement; a row that already has that rid is replaced.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `inventory_history`(`rid`,`serverId`,`batchId`,`supplierId`,`previousQuantity`,`receivedQuantity`,`stockQuantity`,`status`,`approvedBy`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `inventory_history` SET `rid`=?,`serverId`=?,`batchId`=?,`supplierId`=?,`previousQuantity`=?,`receivedQuantity`=?,`stockQuantity`=?,`status`=?,`approvedBy`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `inventory_history` WHERE `rid`=?";
    }

    /**
     * AUTOINCREMENT stops SQLite from reusing the rid of a deleted row, and IF NOT EXISTS lets
     * this run again on a database that already has the table.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `inventory_history`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `batchId` INTEGER, `supplierId` INTEGER, `previousQuantity` REAL, `receivedQuantity` REAL, `stockQuantity` REAL, `status` TEXT, `approvedBy` INTEGER, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
    }

    /**
     * Reads each column by name, so cursor column order does not matter. The nullable numeric
     * columns pass null as the default, so SQL NULL stays null in the model instead of becoming
     * zero.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, InventoryHistory model) {
        model.setRid(cursor.getIntOrDefault("rid"));
        model.setServerId(cursor.getIntOrDefault("serverId", null));
        model.setBatchId(cursor.getIntOrDefault("batchId", null));
        model.setSupplierId(cursor.getIntOrDefault("supplierId", null));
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

    /**
     * Returns false without querying when rid is zero or negative, so a model whose key was never
     * assigned counts as new. Otherwise it checks for a row matching getPrimaryConditionClause.
     */
    @Override
    public final boolean exists(InventoryHistory model, DatabaseWrapper wrapper) {
        return model.getRid() > 0 && SQLite.selectCountOf()
                .from(InventoryHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Matches on rid alone, the table's only primary key column; exists builds its query from this
     * clause.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(InventoryHistory model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
