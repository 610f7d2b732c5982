/*
 * Maps ContactPerson objects to and from rows of the SQLite table contact_persons through DBFlow's
 * ModelAdapter contract. Writes go through one of three SQL strings: an insert that leaves out rid
 * so SQLite generates it, a full insert that includes rid, or an update keyed on rid. Each string
 * has a bind method whose parameter positions must match its column order. Reads come back through
 * loadFromCursor, and exists and getPrimaryConditionClause find a row by rid alone. Both insert
 * and update resolve conflicts by REPLACE, which overrides the FAIL rule that the creation query
 * puts on serverId.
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

public final class ContactPerson_Table extends ModelAdapter<ContactPerson> {

    public ContactPerson_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Typed column handles for building queries; rid is the key that getPrimaryConditionClause
     * compares against.
     */
    public static final Property<Integer> rid = new Property<Integer>(ContactPerson.class, "rid");

    public static final Property<Integer> serverId=new Property<Integer>(ContactPerson.class,"serverId");

    public static final Property<Integer> clientId=new Property<Integer>(ContactPerson.class,"clientId");

    public static final Property<String> contactPersonName=new Property<String>(ContactPerson.class,"contactPersonName");

    public static final Property<String> contactPersonTitle=new Property<String>(ContactPerson.class,"contactPersonTitle");

    public static final Property<String> contactPersonNumber=new Property<String>(ContactPerson.class,"contactPersonNumber");

    public static final Property<String> contactPersonEmail=new Property<String>(ContactPerson.class,"contactPersonEmail");

    public static final Property<String> organization=new Property<String>(ContactPerson.class,"organization");

    /**
     * Same column order as the creation query and getCompiledStatementQuery, so keep all three
     * aligned when adding or removing a column.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES={rid, serverId, clientId, contactPersonName, contactPersonTitle,
    contactPersonNumber, contactPersonEmail, organization};

    @Override
    public final Class<ContactPerson> getModelClass() {
        return ContactPerson.class;
    }

    @Override
    public final String getTableName () {
        return "`contact_persons`";
    }

    @Override
    public final ContactPerson newInstance() {
        return new ContactPerson();
    }

    /**
     * REPLACE here matches the OR REPLACE written into getUpdateStatementQuery; change both
     * together.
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
        // quoteIfNeeded adds backticks to a bare name, so both "rid" and "`rid`" become "`rid`"
        // and return the rid property.
        final String formattedName = QueryBuilder.quoteIfNeeded(name);
        switch (formattedName) {
            case "`contactPersonNumber`":
                return contactPersonNumber;
            case "`serverId`":
                return serverId;
            case "`contactPersonEmail`":
                return contactPersonEmail;
            case "`contactPersonTitle`":
                return contactPersonTitle;
            case "`rid`":
                return rid;
            case "`clientId`":
                return clientId;
            case "`organization`":
                return organization;
            case "`contactPersonName`":
                return contactPersonName;
            default:
                // Any name that is not one of the eight columns of this table ends up here,
                // including a name from another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement (ContactPerson model, Number id) {
        // Narrows the row id that SQLite generated to int before it is stored on the model.
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(ContactPerson model) {
        return model.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName () {
        return "rid";
    }

    @Override
    public final ModelSaver<ContactPerson> createSingleModelSaver() {
        // This saver uses getAutoIncrementingId and updateAutoIncrement to decide how to insert
        // and to write the new rid back onto the model.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties () {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues (ContentValues contentValues, ContactPerson model) {

        // rid is left out so SQLite assigns it on insert; bindToContentValues adds it when the
        // full row is needed.
        contentValues.put("`serverId`",model.getServerId());
        contentValues.put("`clientId`",model.getClientId());
        contentValues.put("`contactPersonName`",model.getContactPersonName());
        contentValues.put("`contactPersonTitle`",model.getContactPersonTitle());
        contentValues.put("`contactPersonNumber`",model.getContactPersonNumber());
        contentValues.put("`contactPersonEmail`",model.getContactPersonEmail());
        contentValues.put("`organization`",model.getOrganization());
    }

    @Override
    public final void bindToContentValues (ContentValues contentValues, ContactPerson model) {
        // rid goes in first, and the shared call then appends the other seven columns.
        contentValues.put("`rid`",model.getRid());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ContactPerson model, int
            start) {
        // start shifts every position: with start 0 the seven values fill ?1..?7 of
        // getInsertStatementQuery, and with start 1 they fill ?2..?8 of getCompiledStatementQuery.
        statement.bindNumberOrNull(1+start,model.getServerId());
        statement.bindNumberOrNull(2+start,model.getClientId());
        statement.bindStringOrNull(3+start,model.getContactPersonName());
        statement.bindStringOrNull(4+start,model.getContactPersonTitle());
        statement.bindStringOrNull(5+start,model.getContactPersonNumber());
        statement.bindStringOrNull(6+start,model.getContactPersonEmail());
        statement.bindStringOrNull(7+start,model.getOrganization());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ContactPerson model) {
        // Position 1 is rid in the compiled insert, so the remaining columns are bound with an
        // offset of 1.
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ContactPerson model) {
        // Positions 1 to 8 fill the SET list in column order. For a model with rid 5, both ?1 and
        // ?9 receive 5, so the row keeps its key.
        statement.bindLong(1, model.getRid());
        statement.bindNumberOrNull(2,model.getServerId());
        statement.bindNumberOrNull(3,model.getClientId());
        statement.bindStringOrNull(4,model.getContactPersonName());
        statement.bindStringOrNull(5,model.getContactPersonTitle());
        statement.bindStringOrNull(6,model.getContactPersonNumber());
        statement.bindStringOrNull(7,model.getContactPersonEmail());
        statement.bindStringOrNull(8,model.getOrganization());
        // Position 9 is the WHERE `rid`=? placeholder of the update query.
        statement.bindLong(9, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ContactPerson model) {
        statement.bindLong(1, model.getRid());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Seven placeholders with no rid, bound by bindToInsertStatement with start 0.
        return "INSERT OR REPLACE INTO `contact_persons`(`serverId`,`clientId`,`contactPersonName`,`contactPersonTitle`,`contactPersonNumber`,`contactPersonEmail`,`organization`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `contact_persons`(`rid`,`serverId`,`clientId`,`contactPersonName`,`contactPersonTitle`,`contactPersonNumber`,`contactPersonEmail`,`organization`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Sets rid to its own value; the WHERE clause still selects the row by rid.
        return "UPDATE OR REPLACE `contact_persons` SET `rid`=?,`serverId`=?,`clientId`=?,`contactPersonName`=?,`contactPersonTitle`=?,`contactPersonNumber`=?,`contactPersonEmail`=?,`organization`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `contact_persons` WHERE `rid`=?";
    }

    @Override
    public final String getCreationQuery() {
        // serverId is UNIQUE, but SQLite lets the statement-level OR REPLACE override ON CONFLICT
        // FAIL, so an insert with a duplicate serverId deletes the older row instead of failing.
        // SQLite also allows several rows with a NULL serverId.
        return "CREATE TABLE IF NOT EXISTS `contact_persons`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `clientId` INTEGER, `contactPersonName` TEXT, `contactPersonTitle` TEXT, `contactPersonNumber` TEXT, `contactPersonEmail` TEXT, `organization` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ContactPerson model) {
        // rid uses the overload without a default, while serverId and clientId pass null as the
        // default so a NULL column stays null on the model.
        model.setRid(cursor.getIntOrDefault("rid"));
        model.setServerId(cursor.getIntOrDefault("serverId", (Integer) null));
        model.setClientId(cursor.getIntOrDefault("clientId", (Integer) null));
        model.setContactPersonName(cursor.getStringOrDefault("contactPersonName"));
        model.setContactPersonTitle(cursor.getStringOrDefault("contactPersonTitle"));
        model.setContactPersonNumber(cursor.getStringOrDefault("contactPersonNumber"));
        model.setContactPersonEmail(cursor.getStringOrDefault("contactPersonEmail"));
        model.setOrganization(cursor.getStringOrDefault("organization"));
    }

    @Override
    public  final boolean exists(ContactPerson model, DatabaseWrapper wrapper) {
        // A rid of 0 or less counts as unsaved and skips the count query entirely; otherwise the
        // query looks for a row with this rid.
        return  ( model.getRid()>0 &&
                SQLite.selectCountOf().from(ContactPerson.class).where(getPrimaryConditionClause(model)).hasData(wrapper));
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause (ContactPerson model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches on rid alone, so two models with the same serverId but different rid values are
        // treated as different rows.
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
