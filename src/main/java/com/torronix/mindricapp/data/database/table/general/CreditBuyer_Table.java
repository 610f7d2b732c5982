/*
 * Maps CreditBuyer objects to and from rows of the credit_buyer SQLite table through the DBFlow
 * ModelAdapter hooks. Nine static Property fields name the columns for query building, and each
 * SQL getter has a bind method that fills its placeholders from the model's getters in the same
 * column order. loadFromCursor reverses the flow, setting a model's fields from one cursor row by
 * column name. rid is the autoincrement primary key: it is absent from the plain insert query so
 * SQLite can assign it, it is written back through updateAutoIncrement, and every update, delete,
 * existence check and primary clause keys on it. The only other uniqueness rule is on serverId.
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

public final class CreditBuyer_Table extends ModelAdapter<CreditBuyer> {
    public static final Property<Integer> rid = new Property<>(CreditBuyer.class, "rid");
    public static final Property<Integer> serverId = new Property<>(CreditBuyer.class, "serverId");
    public static final Property<Integer> approvedBy = new Property<>(CreditBuyer.class, "approvedBy");
    public static final Property<String> updatedAt = new Property<>(CreditBuyer.class, "updatedAt");
    public static final Property<String> ghanapostGps = new Property<>(CreditBuyer.class, "ghanapostGps");
    public static final Property<Integer> updatedBy = new Property<>(CreditBuyer.class, "updatedBy");
    public static final Property<String> createdAt = new Property<>(CreditBuyer.class, "createdAt");
    public static final Property<Integer> clientId = new Property<>(CreditBuyer.class, "clientId");
    public static final Property<String> status = new Property<>(CreditBuyer.class, "status");
    /**
     * Same order as getCreationQuery and getCompiledStatementQuery. getAllColumnProperties returns
     * this array itself, so changing an element changes it for every caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {rid, serverId, approvedBy, updatedAt, ghanapostGps, updatedBy, createdAt, clientId, status};

    public CreditBuyer_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CreditBuyer> getModelClass() {
        return CreditBuyer.class;
    }

    @Override
    public final String getTableName() {
        return "`credit_buyer`";
    }

    @Override
    public final CreditBuyer newInstance() {
        return new CreditBuyer();
    }

    /**
     * REPLACE in both directions matches the OR REPLACE embedded in the insert and update SQL
     * text.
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
    public final Property getProperty(String str) {
        // quoteIfNeeded adds backticks to a bare name, so "status" and "`status`" both match. The
        // switch is case-sensitive, and an unknown or foreign column name throws
        // IllegalArgumentException rather than returning null.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`rid`":
                return rid;
            case "`serverId`":
                return serverId;
            case "`approvedBy`":
                return approvedBy;
            case "`updatedAt`":
                return updatedAt;
            case "`ghanapostGps`":
                return ghanapostGps;
            case "`updatedBy`":
                return updatedBy;
            case "`createdAt`":
                return createdAt;
            case "`clientId`":
                return clientId;
            case "`status`":
                return status;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(CreditBuyer creditBuyer, Number number) {
        // Called with the row id SQLite produced for a new row; narrows it to int and stores it as
        // rid, so later updates and deletes can find the row.
        creditBuyer.setRid(number.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(CreditBuyer creditBuyer) {
        return creditBuyer.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    @Override
    public final ModelSaver<CreditBuyer> createSingleModelSaver() {
        // This saver is what routes the new row id back into updateAutoIncrement after an insert.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CreditBuyer creditBuyer) {
        // Keys are the backticked column names; a null Integer or String getter value is stored as
        // a null entry, which becomes SQL NULL.
        contentValues.put("`serverId`", creditBuyer.getServerId());
        contentValues.put("`approvedBy`", creditBuyer.getApprovedBy());
        contentValues.put("`updatedAt`", creditBuyer.getUpdatedAt());
        contentValues.put("`ghanapostGps`", creditBuyer.getGhanapostGps());
        contentValues.put("`updatedBy`", creditBuyer.getUpdatedBy());
        contentValues.put("`createdAt`", creditBuyer.getCreatedAt());
        contentValues.put("`clientId`", creditBuyer.getClientId());
        contentValues.put("`status`", creditBuyer.getStatus());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, CreditBuyer creditBuyer) {
        // rid is written only here, ahead of the other eight values. bindToInsertValues omits it
        // so an insert from those values gets a fresh key.
        contentValues.put("`rid`", Integer.valueOf(creditBuyer.getRid()));
        bindToInsertValues(contentValues, creditBuyer);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CreditBuyer creditBuyer, int i) {
        // Positions are i+1 to i+8. With 0 they fill the eight placeholders of
        // getInsertStatementQuery, and bindToStatement passes 1 so they fill 2 to 9 after rid. The
        // number and string binds alternate to match each column's type. Null getter values become
        // SQL NULL.
        databaseStatement.bindNumberOrNull(i + 1, creditBuyer.getServerId());
        databaseStatement.bindNumberOrNull(i + 2, creditBuyer.getApprovedBy());
        databaseStatement.bindStringOrNull(i + 3, creditBuyer.getUpdatedAt());
        databaseStatement.bindStringOrNull(i + 4, creditBuyer.getGhanapostGps());
        databaseStatement.bindNumberOrNull(i + 5, creditBuyer.getUpdatedBy());
        databaseStatement.bindStringOrNull(i + 6, creditBuyer.getCreatedAt());
        databaseStatement.bindNumberOrNull(i + 7, creditBuyer.getClientId());
        databaseStatement.bindStringOrNull(i + 8, creditBuyer.getStatus());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, CreditBuyer creditBuyer) {
        // Position 1 is rid because getCompiledStatementQuery lists it first; without it every
        // later value would shift one column left.
        databaseStatement.bindLong(1, creditBuyer.getRid());
        bindToInsertStatement(databaseStatement, creditBuyer, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CreditBuyer creditBuyer) {
        // rid is bound at 1 for SET and at 10 for WHERE from the same getter, so the key stays as
        // it was: rid 7 yields SET rid=7, ..., status=? WHERE rid=7.
        databaseStatement.bindLong(1, creditBuyer.getRid());
        databaseStatement.bindNumberOrNull(2, creditBuyer.getServerId());
        databaseStatement.bindNumberOrNull(3, creditBuyer.getApprovedBy());
        databaseStatement.bindStringOrNull(4, creditBuyer.getUpdatedAt());
        databaseStatement.bindStringOrNull(5, creditBuyer.getGhanapostGps());
        databaseStatement.bindNumberOrNull(6, creditBuyer.getUpdatedBy());
        databaseStatement.bindStringOrNull(7, creditBuyer.getCreatedAt());
        databaseStatement.bindNumberOrNull(8, creditBuyer.getClientId());
        databaseStatement.bindStringOrNull(9, creditBuyer.getStatus());
        databaseStatement.bindLong(10, creditBuyer.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CreditBuyer creditBuyer) {
        databaseStatement.bindLong(1, creditBuyer.getRid());
    }

    @Override
    public final String getInsertStatementQuery() {
        // OR REPLACE takes precedence over the ON CONFLICT FAIL on serverId, so inserting a
        // serverId another row already has deletes that row and inserts this one under a new rid.
        // Rows with a NULL serverId never clash.
        return "INSERT OR REPLACE INTO `credit_buyer`(`serverId`,`approvedBy`,`updatedAt`,`ghanapostGps`,`updatedBy`,`createdAt`,`clientId`,`status`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `credit_buyer`(`rid`,`serverId`,`approvedBy`,`updatedAt`,`ghanapostGps`,`updatedBy`,`createdAt`,`clientId`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // UPDATE OR REPLACE behaves the same way: moving this row onto a serverId held by a
        // different row deletes the other row.
        return "UPDATE OR REPLACE `credit_buyer` SET `rid`=?,`serverId`=?,`approvedBy`=?,`updatedAt`=?,`ghanapostGps`=?,`updatedBy`=?,`createdAt`=?,`clientId`=?,`status`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `credit_buyer` WHERE `rid`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Only serverId carries a UNIQUE constraint; clientId, status and the audit columns may
        // repeat freely. IF NOT EXISTS makes the statement a no-op on an existing table, even if
        // its columns differ.
        return "CREATE TABLE IF NOT EXISTS `credit_buyer`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `approvedBy` INTEGER, `updatedAt` TEXT, `ghanapostGps` TEXT, `updatedBy` INTEGER, `createdAt` TEXT, `clientId` INTEGER, `status` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, CreditBuyer creditBuyer) {
        // rid reads as 0 when NULL or absent, the Integer columns read as null, and the text
        // columns default to null, so a partial projection leaves unselected fields empty.
        creditBuyer.setRid(flowCursor.getIntOrDefault("rid"));
        creditBuyer.setServerId(flowCursor.getIntOrDefault("serverId", null));
        creditBuyer.setApprovedBy(flowCursor.getIntOrDefault("approvedBy", null));
        creditBuyer.setUpdatedAt(flowCursor.getStringOrDefault("updatedAt"));
        creditBuyer.setGhanapostGps(flowCursor.getStringOrDefault("ghanapostGps"));
        creditBuyer.setUpdatedBy(flowCursor.getIntOrDefault("updatedBy", null));
        creditBuyer.setCreatedAt(flowCursor.getStringOrDefault("createdAt"));
        creditBuyer.setClientId(flowCursor.getIntOrDefault("clientId", null));
        creditBuyer.setStatus(flowCursor.getStringOrDefault("status"));
    }

    @Override
    public final boolean exists(CreditBuyer creditBuyer, DatabaseWrapper databaseWrapper) {
        // The rid > 0 test short-circuits: a model with rid 0 reports false without touching the
        // database. Otherwise a count query asks whether any row has that rid, for example rid 3
        // gives WHERE rid=3.
        return creditBuyer.getRid() > 0 && SQLite.selectCountOf().from(CreditBuyer.class).where(getPrimaryConditionClause(creditBuyer)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CreditBuyer creditBuyer) {
        // The clause holds rid alone, which is why a model must carry its saved rid before it can
        // be updated, deleted or checked.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(rid.eq(Integer.valueOf(creditBuyer.getRid())));
        return clause;
    }
}
