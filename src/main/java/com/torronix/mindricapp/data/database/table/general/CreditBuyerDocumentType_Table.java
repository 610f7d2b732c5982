/*
 * Performs the same DBFlow table mapping for CreditBuyerDocumentType rows in
 * credit_buyer_document_type, with four columns: rid, serverId, documentType and createdAt. rid is
 * the autoincrement key that SQLite fills in when a row is inserted without it, and it is written
 * back to the model. Every bind method and SQL string lists the columns in the same order as
 * ALL_COLUMN_PROPERTIES, and parameter positions depend on that order.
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

public final class CreditBuyerDocumentType_Table extends ModelAdapter<CreditBuyerDocumentType> {

    public CreditBuyerDocumentType_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public static final Property<Integer> rid = new Property<Integer>(CreditBuyerDocumentType.class, "rid");

    public static final Property<Integer> serverId=new Property<Integer>(CreditBuyerDocumentType.class,"serverId");


    public static final Property<String> documentType=new Property<String>(CreditBuyerDocumentType.class,"documentType");

    public static final Property<String> createdAt=new Property<String>(CreditBuyerDocumentType.class,"createdAt");


    /**
     * Matches the creation query's column order; the bind methods depend on this order when they
     * number parameters.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES={rid, serverId, documentType, createdAt};

    @Override
    public final Class<CreditBuyerDocumentType> getModelClass() {
        return CreditBuyerDocumentType.class;
    }

    @Override
    public final String getTableName () {
        return "`credit_buyer_document_type`";
    }

    @Override
    public final CreditBuyerDocumentType newInstance() {
        return new CreditBuyerDocumentType();
    }

    /**
     * Pairs with the OR REPLACE prefix in both the insert and the update SQL strings.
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
    public final Property getProperty (String name) {
        // A caller passing "documentType" gets "`documentType`" after quoting and matches the
        // third case.
        final String formattedName = QueryBuilder.quoteIfNeeded(name);
        switch (formattedName) {
            case "`serverId`":
                return serverId;
            case "`rid`":
                return rid;
            case "`documentType`":
                return documentType;
            case "`createdAt`":
                return createdAt;
            default:
                // Reached for any column name this table does not define.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement (CreditBuyerDocumentType model, Number id) {
        // The generated id arrives as a Number and is narrowed to int for setRid.
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(CreditBuyerDocumentType model) {
        return model.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName () {
        return "rid";
    }

    @Override
    public final ModelSaver<CreditBuyerDocumentType> createSingleModelSaver() {
        // This saver reads rid through getAutoIncrementingId and sets it after an insert through
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties () {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues (ContentValues contentValues, CreditBuyerDocumentType model) {
        // Leaves out rid so the database generates it; the full-row variant below adds it first.
        contentValues.put("`serverId`",model.getServerId());
        contentValues.put("`documentType`",model.getDocumentType());
        contentValues.put("`createdAt`",model.getCreatedAt());
    }

    @Override
    public final void bindToContentValues (ContentValues contentValues, CreditBuyerDocumentType model) {
        contentValues.put("`rid`",model.getRid());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CreditBuyerDocumentType model, int
            start) {
        // With start 0 these fill ?1..?3 of getInsertStatementQuery; with start 1 they fill ?2..?4
        // of the compiled query.
        statement.bindNumberOrNull(1+start,model.getServerId());
        statement.bindStringOrNull(2+start,model.getDocumentType());
        statement.bindStringOrNull(3+start,model.getCreatedAt());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, CreditBuyerDocumentType model) {
        // rid takes position 1 of the four-placeholder compiled insert, which is why the remaining
        // columns are bound with an offset of 1.
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CreditBuyerDocumentType model) {
        // Five placeholders: ?1..?4 are the SET values and ?5 is the WHERE key. With rid 12, both
        // ?1 and ?5 are 12.
        statement.bindLong(1, model.getRid());
        statement.bindNumberOrNull(2,model.getServerId());
        statement.bindStringOrNull(3,model.getDocumentType());
        statement.bindStringOrNull(4,model.getCreatedAt());
        statement.bindLong(5, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CreditBuyerDocumentType model) {
        // The delete query has a single placeholder, the rid of the row to remove.
        statement.bindLong(1, model.getRid());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `credit_buyer_document_type`(`serverId`,`documentType`,`createdAt`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `credit_buyer_document_type`(`rid`,`serverId`,`documentType`,`createdAt`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `credit_buyer_document_type` SET `rid`=?,`serverId`=?,`documentType`=?,`createdAt`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `credit_buyer_document_type` WHERE `rid`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Because the insert statement uses OR REPLACE, a second row with an existing serverId
        // replaces the first one rather than raising the column's FAIL conflict.
        return "CREATE TABLE IF NOT EXISTS `credit_buyer_document_type`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `documentType` TEXT, `createdAt` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CreditBuyerDocumentType model) {
        // A NULL serverId is read back as null through the explicit default, not as a number.
        model.setRid(cursor.getIntOrDefault("rid"));
        model.setServerId(cursor.getIntOrDefault("serverId", (Integer) null));
        model.setDocumentType(cursor.getStringOrDefault("documentType"));
        model.setCreatedAt(cursor.getStringOrDefault("createdAt"));
    }

    @Override
    public  final boolean exists(CreditBuyerDocumentType model, DatabaseWrapper wrapper) {
        // Models whose rid is not positive are reported as absent without running the count query.
        return  ( model.getRid()>0 &&
                SQLite.selectCountOf().from(CreditBuyerDocumentType.class).where(getPrimaryConditionClause(model)).hasData(wrapper));
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause (CreditBuyerDocumentType model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Builds WHERE rid = model's rid; exists uses this clause for its count query.
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
