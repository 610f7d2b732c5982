/*
 * Maps the Brand model to the SQLite table brand for the DBFlow library: it holds one typed
 * Property per column for building queries, the SQL text for creating, inserting, updating and
 * deleting rows, binders that move values from the model's getters into placeholders or
 * ContentValues, and loadFromCursor for reading rows back. The auto-increment rid is the primary
 * key, and serverId is a unique column of its own. The binders are positional, so every getter
 * must sit at the same index as its column in the matching query string. A new column has to be
 * added to the properties, ALL_COLUMN_PROPERTIES, getProperty, each binder, each query string and
 * loadFromCursor at once.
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

public final class Brand_Table extends ModelAdapter<Brand> {

    /**
     * Primary Key.
     */
    public static final Property<Integer> rid = new Property<Integer>(Brand.class, "rid");

    public static final Property<Integer> serverId = new Property<Integer>(Brand.class, "serverId");

    public static final Property<String> brandName = new Property<String>(Brand.class, "brandName");

    public static final Property<String> address = new Property<String>(Brand.class, "address");

    public static final Property<String> brandImage = new Property<String>(Brand.class, "brandImage");

    /**
     * An INTEGER column that this adapter only stores and reads back; nothing here filters rows on
     * it.
     */
    public static final Property<Integer> deleted = new Property<Integer>(Brand.class, "deleted");

    public static final Property<String> createdDate = new Property<String>(Brand.class, "createdDate");

    public static final Property<String> createdBy = new Property<String>(Brand.class, "createdBy");

    public static final Property<String> updatedDate = new Property<String>(Brand.class, "updatedDate");

    public static final Property<String> updatedBy = new Property<String>(Brand.class, "updatedBy");

    /**
     * The order follows the creation query and the column list of getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,brandName
    ,address,brandImage,deleted,createdDate,createdBy,updatedDate,updatedBy};

    public Brand_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Brand> getModelClass() {
        return Brand.class;
    }

    @Override
    public final String getTableName() {
        // The name is returned already wrapped in backticks for use in SQL text.
        return "`brand`";
    }

    @Override
    public final Brand newInstance() {
        return new Brand();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // REPLACE is the same conflict rule spelled out as OR REPLACE in getUpdateStatementQuery.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // REPLACE is the same conflict rule spelled out in both INSERT OR REPLACE strings.
        return ConflictAction.REPLACE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String name) {
        // Unquoted and backtick-quoted names become the same key, so "brandName" and "`brandName`"
        // both resolve.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`rid`": {
                return rid;
            }
            case "`serverId`": {
                return serverId;
            }
            case "`brandName`": {
                return brandName;
            }
            case "`address`": {
                return address;
            }
            case "`brandImage`": {
                return brandImage;
            }
            case "`deleted`": {
                return deleted;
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
            // Names are compared exactly, so a name with different letter case or from another
            // table ends here.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(Brand model, Number id) {
        // Receives the id SQLite gave the new row; a value beyond the int range would lose its
        // high bits.
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(Brand model) {
        return model.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    @Override
    public final ModelSaver<Brand> createSingleModelSaver() {
        // After each insert this saver passes the generated id to updateAutoIncrement, which
        // stores it on the model.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Brand model) {
        // rid is not put here, so SQLite picks it on insert.
        values.put("`serverId`", model.getServerId());
        values.put("`brandName`", model.getBrandName());
        values.put("`address`", model.getAddress());
        values.put("`brandImage`", model.getBrandImage());
        values.put("`deleted`", model.getDeleted());
        values.put("`createdDate`", model.getCreatedDate());
        values.put("`createdBy`", model.getCreatedBy());
        values.put("`updatedDate`", model.getUpdatedDate());
        values.put("`updatedBy`", model.getUpdatedBy());
    }

    @Override
    public final void bindToContentValues(ContentValues values, Brand model) {
        // rid comes first, followed by the same nine columns the insert path uses.
        values.put("`rid`", model.getRid());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Brand model, int start) {
        // Placeholder numbers are offset by start: start 0 fills 1 to 9, in the column order of
        // getInsertStatementQuery.
        statement.bindNumberOrNull(1 + start, model.getServerId());
        statement.bindStringOrNull(2 + start, model.getBrandName());
        statement.bindStringOrNull(3 + start, model.getAddress());
        statement.bindStringOrNull(4 + start, model.getBrandImage());
        statement.bindNumberOrNull(5 + start, model.getDeleted());
        statement.bindStringOrNull(6 + start, model.getCreatedDate());
        statement.bindStringOrNull(7 + start, model.getCreatedBy());
        statement.bindStringOrNull(8 + start, model.getUpdatedDate());
        statement.bindStringOrNull(9 + start, model.getUpdatedBy());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Brand model) {
        // With rid at 1 and start set to 1, serverId lands on 2 and updatedBy on 10, matching the
        // ten columns of getCompiledStatementQuery.
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Brand model) {
        // The same rid fills the first SET placeholder and, at 11, the WHERE placeholder, so the
        // update targets the current row and leaves its id unchanged.
        statement.bindLong(1, model.getRid());
        statement.bindNumberOrNull(2, model.getServerId());
        statement.bindStringOrNull(3, model.getBrandName());
        statement.bindStringOrNull(4, model.getAddress());
        statement.bindStringOrNull(5, model.getBrandImage());
        statement.bindNumberOrNull(6, model.getDeleted());
        statement.bindStringOrNull(7, model.getCreatedDate());
        statement.bindStringOrNull(8, model.getCreatedBy());
        statement.bindStringOrNull(9, model.getUpdatedDate());
        statement.bindStringOrNull(10, model.getUpdatedBy());
        statement.bindLong(11, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Brand model) {
        statement.bindLong(1, model.getRid());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Because the statement says OR REPLACE, a duplicate serverId replaces the existing row
        // instead of failing. For example, an existing row with rid 3 and serverId 7 is deleted
        // when a new brand with serverId 7 is inserted, and the new row gets a fresh rid.
        return "INSERT OR REPLACE INTO `brand`(`serverId`,`brandName`,`address`,`brandImage`,`deleted`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `brand`(`rid`,`serverId`,`brandName`,`address`,`brandImage`,`deleted`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `brand` SET `rid`=?,`serverId`=?,`brandName`=?,`address`=?,`brandImage`=?,`deleted`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `brand` WHERE `rid`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Under UNIQUE, SQLite still allows any number of rows whose serverId is NULL, and
        // AUTOINCREMENT never reuses a rid once it has been taken.
        return "CREATE TABLE IF NOT EXISTS `brand`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `brandName` TEXT, `address` TEXT, `brandImage` TEXT, `deleted` INTEGER, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Brand model) {
        // A NULL rid comes back as 0.
        model.setRid(cursor.getIntOrDefault("rid"));
        // Passing null as the default lets serverId, and deleted below, stay null when the column
        // holds NULL, instead of becoming 0.
        model.setServerId(cursor.getIntOrDefault("serverId", null));
        model.setBrandName(cursor.getStringOrDefault("brandName"));
        model.setAddress(cursor.getStringOrDefault("address"));
        model.setBrandImage(cursor.getStringOrDefault("brandImage"));
        model.setDeleted(cursor.getIntOrDefault("deleted", null));
        model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
        model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
        model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
        model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
    }

    @Override
    public final boolean exists(Brand model, DatabaseWrapper wrapper) {
        // Models with rid 0 or less are reported absent without running the count query; otherwise
        // a row with that rid must exist.
        return model.getRid() > 0 && SQLite.selectCountOf().from(Brand.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Brand model) {
        OperatorGroup clause = OperatorGroup.clause();
        // One equality on rid is the whole primary-key clause, used by exists and by DBFlow's
        // update and delete paths.
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
