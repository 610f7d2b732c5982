/*
 * Maps CreditBuyerDocument objects to and from rows of the credit_buyer_document SQLite table
 * through the DBFlow ModelAdapter hooks. The static Property fields name the six columns for query
 * building. The SQL getters supply the create, insert, update and delete text, and the bind
 * methods fill those statements' placeholders from the model's getters in the same column order.
 * loadFromCursor runs the other way, copying one cursor row into a model. The integer rid is the
 * autoincrement primary key: the plain insert query leaves it out so SQLite assigns it,
 * updateAutoIncrement writes it back, and exists, update, delete and getPrimaryConditionClause all
 * find rows by it.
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

public final class CreditBuyerDocument_Table extends ModelAdapter<CreditBuyerDocument> {
    public static final Property<Integer> rid = new Property<>(CreditBuyerDocument.class, "rid");
    public static final Property<Integer> serverId = new Property<>(CreditBuyerDocument.class, "serverId");
    public static final Property<Integer> clientId = new Property<>(CreditBuyerDocument.class, "clientId");
    public static final Property<Integer> documentType = new Property<>(CreditBuyerDocument.class, "documentType");
    public static final Property<String> document = new Property<>(CreditBuyerDocument.class, "document");
    public static final Property<String> createdAt = new Property<>(CreditBuyerDocument.class, "createdAt");
    /**
     * Same order as the columns in getCreationQuery and getCompiledStatementQuery;
     * getAllColumnProperties hands out this very array rather than a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {rid, serverId, clientId, documentType, document, createdAt};

    public CreditBuyerDocument_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CreditBuyerDocument> getModelClass() {
        return CreditBuyerDocument.class;
    }

    @Override
    public final String getTableName() {
        return "`credit_buyer_document`";
    }

    @Override
    public final CreditBuyerDocument newInstance() {
        return new CreditBuyerDocument();
    }

    /**
     * Both conflict actions are REPLACE, which agrees with the OR REPLACE written into the insert
     * and update SQL below.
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
        // quoteIfNeeded wraps a bare name in backticks, so "document" and "`document`" both
        // resolve; matching is case-sensitive, and any other name, such as a column of another
        // table, throws.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`rid`":
                return rid;
            case "`serverId`":
                return serverId;
            case "`clientId`":
                return clientId;
            case "`documentType`":
                return documentType;
            case "`document`":
                return document;
            case "`createdAt`":
                return createdAt;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(CreditBuyerDocument creditBuyerDocument, Number number) {
        // Receives the row id SQLite assigned on insert and stores it as rid, narrowed to int.
        creditBuyerDocument.setRid(number.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(CreditBuyerDocument creditBuyerDocument) {
        return creditBuyerDocument.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    @Override
    public final ModelSaver<CreditBuyerDocument> createSingleModelSaver() {
        // The returned saver is what feeds the new row id back through updateAutoIncrement after
        // an insert.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CreditBuyerDocument creditBuyerDocument) {
        contentValues.put("`serverId`", creditBuyerDocument.getServerId());
        contentValues.put("`clientId`", creditBuyerDocument.getClientId());
        contentValues.put("`documentType`", creditBuyerDocument.getDocumentType());
        contentValues.put("`document`", creditBuyerDocument.getDocument());
        contentValues.put("`createdAt`", creditBuyerDocument.getCreatedAt());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, CreditBuyerDocument creditBuyerDocument) {
        // rid is added only here; bindToInsertValues leaves it out so that an insert built from
        // those values lets SQLite choose the key.
        contentValues.put("`rid`", Integer.valueOf(creditBuyerDocument.getRid()));
        bindToInsertValues(contentValues, creditBuyerDocument);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CreditBuyerDocument creditBuyerDocument, int i) {
        // The offset i shifts every position: with 0 the five values fill positions 1 to 5 of
        // getInsertStatementQuery, and bindToStatement passes 1 so they land on 2 to 6 after rid.
        // Null values are bound as SQL NULL.
        databaseStatement.bindNumberOrNull(i + 1, creditBuyerDocument.getServerId());
        databaseStatement.bindNumberOrNull(i + 2, creditBuyerDocument.getClientId());
        databaseStatement.bindNumberOrNull(i + 3, creditBuyerDocument.getDocumentType());
        databaseStatement.bindStringOrNull(i + 4, creditBuyerDocument.getDocument());
        databaseStatement.bindStringOrNull(i + 5, creditBuyerDocument.getCreatedAt());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, CreditBuyerDocument creditBuyerDocument) {
        // rid has to sit at position 1 because getCompiledStatementQuery lists it first.
        databaseStatement.bindLong(1, creditBuyerDocument.getRid());
        bindToInsertStatement(databaseStatement, creditBuyerDocument, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CreditBuyerDocument creditBuyerDocument) {
        // rid is bound twice, at position 1 as the SET value and at 7 as the WHERE key, both from
        // the same getter, so the key is rewritten to itself: rid 12 gives SET rid=12 ... WHERE
        // rid=12.
        databaseStatement.bindLong(1, creditBuyerDocument.getRid());
        databaseStatement.bindNumberOrNull(2, creditBuyerDocument.getServerId());
        databaseStatement.bindNumberOrNull(3, creditBuyerDocument.getClientId());
        databaseStatement.bindNumberOrNull(4, creditBuyerDocument.getDocumentType());
        databaseStatement.bindStringOrNull(5, creditBuyerDocument.getDocument());
        databaseStatement.bindStringOrNull(6, creditBuyerDocument.getCreatedAt());
        databaseStatement.bindLong(7, creditBuyerDocument.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CreditBuyerDocument creditBuyerDocument) {
        databaseStatement.bindLong(1, creditBuyerDocument.getRid());
    }

    @Override
    public final String getInsertStatementQuery() {
        // The OR REPLACE in the statement overrides the ON CONFLICT FAIL in the table definition,
        // so inserting a serverId or documentType that another row already holds deletes that row
        // and adds the new one under a fresh rid. NULL values never collide.
        return "INSERT OR REPLACE INTO `credit_buyer_document`(`serverId`,`clientId`,`documentType`,`document`,`createdAt`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `credit_buyer_document`(`rid`,`serverId`,`clientId`,`documentType`,`document`,`createdAt`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The same overriding applies here: changing serverId or documentType to a value held by a
        // different row removes that other row.
        return "UPDATE OR REPLACE `credit_buyer_document` SET `rid`=?,`serverId`=?,`clientId`=?,`documentType`=?,`document`=?,`createdAt`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `credit_buyer_document` WHERE `rid`=?";
    }

    @Override
    public final String getCreationQuery() {
        // serverId and documentType are each UNIQUE, so any non-null documentType value appears in
        // at most one row of the whole table, whatever its clientId. IF NOT EXISTS leaves an
        // existing table and its columns untouched.
        return "CREATE TABLE IF NOT EXISTS `credit_buyer_document`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `clientId` INTEGER, `documentType` INTEGER UNIQUE ON CONFLICT FAIL, `document` TEXT, `createdAt` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, CreditBuyerDocument creditBuyerDocument) {
        // Columns are read by name, not position. A missing or NULL rid reads as 0, the nullable
        // integer columns read as null, and the text columns default to null.
        creditBuyerDocument.setRid(flowCursor.getIntOrDefault("rid"));
        creditBuyerDocument.setServerId(flowCursor.getIntOrDefault("serverId", null));
        creditBuyerDocument.setClientId(flowCursor.getIntOrDefault("clientId", null));
        creditBuyerDocument.setDocumentType(flowCursor.getIntOrDefault("documentType", null));
        creditBuyerDocument.setDocument(flowCursor.getStringOrDefault("document"));
        creditBuyerDocument.setCreatedAt(flowCursor.getStringOrDefault("createdAt"));
    }

    @Override
    public final boolean exists(CreditBuyerDocument creditBuyerDocument, DatabaseWrapper databaseWrapper) {
        // A rid of 0, as an unsaved model or a NULL rid read from the cursor has, returns false
        // with no query. Otherwise a count query runs: rid 5 checks for any row WHERE rid=5.
        return creditBuyerDocument.getRid() > 0 && SQLite.selectCountOf().from(CreditBuyerDocument.class).where(getPrimaryConditionClause(creditBuyerDocument)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CreditBuyerDocument creditBuyerDocument) {
        // Only rid goes into the clause; serverId and documentType are unique too but are never
        // used to locate a row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(rid.eq(Integer.valueOf(creditBuyerDocument.getRid())));
        return clause;
    }
}
