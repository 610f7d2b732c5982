/*
 * Maps the BatchExpiry model to the SQLite table batch_exp for the DBFlow library: it holds one
 * typed Property per column for building queries, the SQL text for creating, inserting, updating
 * and deleting rows, binders that copy the model's getters into statement placeholders or
 * ContentValues, and loadFromCursor for the reverse read. Rows are keyed by the auto-increment
 * rid, while serverId is a separate unique column. Each binder fills placeholders by position, so
 * its column order must match the column list of the query string it is paired with. Adding a
 * column means changing the properties, ALL_COLUMN_PROPERTIES, getProperty, every binder, every
 * query string and loadFromCursor together.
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

public final class BatchExpiry_Table extends ModelAdapter<BatchExpiry> {

    /**
     * Primary Key.
     */
    public static final Property<Integer> rid = new Property<Integer>(BatchExpiry.class, "rid");

    public static final Property<Integer> serverId = new Property<Integer>(BatchExpiry.class, "serverId");

    public static final Property<Integer> inventoryEntryTd = new Property<Integer>(BatchExpiry.class, "inventoryEntryTd");

    /**
     * Dates are kept as TEXT strings; nothing here parses or checks them, so their format is
     * whatever callers store.
     */
    public static final Property<String> manufactureDate = new Property<String>(BatchExpiry.class, "manufactureDate");

    public static final Property<String> expiryDate = new Property<String>(BatchExpiry.class, "expiryDate");

    public static final Property<String> createdDate = new Property<String>(BatchExpiry.class, "createdDate");

    public static final Property<String> createdBy = new Property<String>(BatchExpiry.class, "createdBy");

    public static final Property<String> updatedDate = new Property<String>(BatchExpiry.class, "updatedDate");

    public static final Property<String> updatedBy = new Property<String>(BatchExpiry.class, "updatedBy");

    /**
     * The order matches the column order of the creation query and of getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,inventoryEntryTd
    ,manufactureDate,expiryDate,createdDate,createdBy,updatedDate,updatedBy};

    public BatchExpiry_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<BatchExpiry> getModelClass() {
        return BatchExpiry.class;
    }

    @Override
    public final String getTableName() {
        // The backticks keep the name quoted wherever DBFlow puts it into SQL text.
        return "`batch_exp`";
    }

    @Override
    public final BatchExpiry newInstance() {
        return new BatchExpiry();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // REPLACE matches the OR REPLACE written into getUpdateStatementQuery.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // REPLACE matches the INSERT OR REPLACE written into both insert query strings.
        return ConflictAction.REPLACE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks only when they are missing, so "rid" and "`rid`" both reach
        // the same case below.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`rid`": {
                return rid;
            }
            case "`serverId`": {
                return serverId;
            }
            case "`inventoryEntryTd`": {
                return inventoryEntryTd;
            }
            case "`manufactureDate`": {
                return manufactureDate;
            }
            case "`expiryDate`": {
                return expiryDate;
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
            // Any other name fails, including a correct name in different letter case, since the
            // string switch is case-sensitive.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(BatchExpiry model, Number id) {
        // Called after an insert with the row id SQLite assigned; intValue keeps only the low 32
        // bits of that number.
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(BatchExpiry model) {
        return model.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    @Override
    public final ModelSaver<BatchExpiry> createSingleModelSaver() {
        // This saver runs the insert and then passes the new row id to updateAutoIncrement, so the
        // model learns its rid.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, BatchExpiry model) {
        // rid is left out so that SQLite assigns it on insert.
        values.put("`serverId`", model.getServerId());
        values.put("`inventoryEntryTd`", model.getInventoryEntryTd());
        values.put("`manufactureDate`", model.getManufactureDate());
        values.put("`expiryDate`", model.getExpiryDate());
        values.put("`createdDate`", model.getCreatedDate());
        values.put("`createdBy`", model.getCreatedBy());
        values.put("`updatedDate`", model.getUpdatedDate());
        values.put("`updatedBy`", model.getUpdatedBy());
    }

    @Override
    public final void bindToContentValues(ContentValues values, BatchExpiry model) {
        // The full row puts rid first and then reuses the insert columns, so the two sets of
        // values cannot drift apart.
        values.put("`rid`", model.getRid());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, BatchExpiry model, int start) {
        // Positions are offset by start: with start 0, placeholders 1 to 8 line up with the eight
        // columns of getInsertStatementQuery.
        statement.bindNumberOrNull(1 + start, model.getServerId());
        statement.bindNumberOrNull(2 + start, model.getInventoryEntryTd());
        statement.bindStringOrNull(3 + start, model.getManufactureDate());
        statement.bindStringOrNull(4 + start, model.getExpiryDate());
        statement.bindStringOrNull(5 + start, model.getCreatedDate());
        statement.bindStringOrNull(6 + start, model.getCreatedBy());
        statement.bindStringOrNull(7 + start, model.getUpdatedDate());
        statement.bindStringOrNull(8 + start, model.getUpdatedBy());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, BatchExpiry model) {
        // rid takes placeholder 1, and start 1 shifts serverId to 2 and updatedBy to 9, matching
        // the nine columns of getCompiledStatementQuery.
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, BatchExpiry model) {
        // rid is bound twice, at 1 for SET and at 10 for WHERE, so the row is found by its current
        // id and keeps that id.
        statement.bindLong(1, model.getRid());
        statement.bindNumberOrNull(2, model.getServerId());
        statement.bindNumberOrNull(3, model.getInventoryEntryTd());
        statement.bindStringOrNull(4, model.getManufactureDate());
        statement.bindStringOrNull(5, model.getExpiryDate());
        statement.bindStringOrNull(6, model.getCreatedDate());
        statement.bindStringOrNull(7, model.getCreatedBy());
        statement.bindStringOrNull(8, model.getUpdatedDate());
        statement.bindStringOrNull(9, model.getUpdatedBy());
        statement.bindLong(10, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, BatchExpiry model) {
        statement.bindLong(1, model.getRid());
    }

    @Override
    public final String getInsertStatementQuery() {
        // The OR REPLACE in the statement overrides the FAIL clause on serverId. For example, if a
        // row with rid 5 and serverId 42 exists, inserting another row with serverId 42 deletes
        // rid 5 and stores the new row under a new rid.
        return "INSERT OR REPLACE INTO `batch_exp`(`serverId`,`inventoryEntryTd`,`manufactureDate`,`expiryDate`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `batch_exp`(`rid`,`serverId`,`inventoryEntryTd`,`manufactureDate`,`expiryDate`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `batch_exp` SET `rid`=?,`serverId`=?,`inventoryEntryTd`=?,`manufactureDate`=?,`expiryDate`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `batch_exp` WHERE `rid`=?";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT stops a deleted rid from being handed out again. Several rows may have a
        // NULL serverId, because SQLite treats NULLs as distinct under UNIQUE.
        return "CREATE TABLE IF NOT EXISTS `batch_exp`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `inventoryEntryTd` INTEGER, `manufactureDate` TEXT, `expiryDate` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, BatchExpiry model) {
        // A NULL rid is read as 0, the default for the single-argument getter.
        model.setRid(cursor.getIntOrDefault("rid"));
        // The explicit null default keeps a missing serverId as null instead of turning it into 0.
        model.setServerId(cursor.getIntOrDefault("serverId", null));
        model.setInventoryEntryTd(cursor.getIntOrDefault("inventoryEntryTd", null));
        model.setManufactureDate(cursor.getStringOrDefault("manufactureDate"));
        model.setExpiryDate(cursor.getStringOrDefault("expiryDate"));
        model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
        model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
        model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
        model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
    }

    @Override
    public final boolean exists(BatchExpiry model, DatabaseWrapper wrapper) {
        // A rid of 0 or less counts as never saved, so the count query is skipped and false is
        // returned.
        return model.getRid() > 0 && SQLite.selectCountOf().from(BatchExpiry.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(BatchExpiry model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The clause is a single equality on rid and is shared by exists and by DBFlow's update
        // and delete lookups.
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
