/*
 * Maps OprDetails objects to and from the SQLite table opr_details for the DBFlow library. Each
 * column has a typed Property for queries, and getProperty looks one up by name. The bind methods
 * copy model getters into ContentValues or prepared statements, whose placeholder order must match
 * the SQL strings returned further down. loadFromCursor copies a result row back through the
 * setters. rid is the autoincrementing primary key: inserts leave it out, the generated value is
 * written back through updateAutoIncrement, and update, delete and exists all find the row by rid
 * alone.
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

public final class OprDetails_Table extends ModelAdapter<OprDetails>
{
    /**
     * Query handles for each column, each holding the bare column name. The same names appear
     * backtick-quoted in the SQL strings, the ContentValues keys and the getProperty cases, so
     * renaming a column means changing all of these places together.
     */
    public static final Property<Integer> rid = new Property<>(OprDetails.class, "rid");
    public static final Property<Integer> serverId = new Property<>(OprDetails.class, "serverId");
    public static final Property<String> oprCode = new Property<>(OprDetails.class, "oprCode");
    public static final Property<Integer> oprID =
            new Property<Integer>(OprDetails.class, "oprID");
    public static final Property<Integer> productID =
            new Property<Integer>(OprDetails.class, "productID");
    public static final Property<Double> unitPrice =
            new Property<Double>(OprDetails.class, "unitPrice");
    public static final Property<Integer> quantity =
            new Property<Integer>(OprDetails.class, "quantity");
    public static final Property<Double> totalPrice =
            new Property<Double>(OprDetails.class, "totalPrice");
    public static final Property<Double> discountPercentage =
            new Property<Double>(OprDetails.class, "discountPercentage");
    public static final Property<Double> discount =
            new Property<Double>(OprDetails.class, "discount");
    public static final Property<Double> finalPrice =
            new Property<Double>(OprDetails.class, "finalPrice");
    public static final Property<Integer> negotiable =
            new Property<Integer>(OprDetails.class, "negotiable");
    public static final Property<String> createdDate =
            new Property<>(OprDetails.class, "createdDate");
    public static final Property<String> createdBy =
            new Property<>(OprDetails.class, "createdBy");
    public static final Property<String> updatedDate =
            new Property<>(OprDetails.class, "updatedDate");
    public static final Property<String> updatedBy =
            new Property<>(OprDetails.class, "updatedBy");

    /**
     * Holds the sixteen columns in the same order as the CREATE TABLE statement, and
     * getAllColumnProperties returns this array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES =
            new IProperty[]{rid, serverId, oprCode, oprID, productID, unitPrice, quantity, totalPrice,
                    discountPercentage, discount, finalPrice, negotiable, createdDate, createdBy, updatedDate, updatedBy};

    public OprDetails_Table(DatabaseDefinition databaseDefinition)
    {
        super(databaseDefinition);
    }

    @Override
    public final Class<OprDetails> getModelClass()
    {
        return OprDetails.class;
    }

    @Override
    public final String getTableName()
    {
        return "`opr_details`";
    }

    @Override
    public final OprDetails newInstance()
    {
        return new OprDetails();
    }

    /**
     * REPLACE here matches the OR REPLACE in the insert and update SQL below. In SQLite a
     * statement's OR clause overrides a column's own ON CONFLICT FAIL. Saving a row whose serverId
     * already belongs to another row therefore deletes that other row instead of failing.
     */
    @Override
    public final ConflictAction getUpdateOnConflictAction()
    {
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction()
    {
        return ConflictAction.REPLACE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Property getProperty(String columnName)
    {
        // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one alone, so
        // both rid and `rid` reach the same case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName)
        {
            case "`rid`":
                return rid;
            case "`serverId`":
                return serverId;
            case "`oprCode`":
                return oprCode;
            case "`oprID`":
                return oprID;
            case "`productID`":
                return productID;
            case "`unitPrice`":
                return unitPrice;
            case "`quantity`":
                return quantity;
            case "`totalPrice`":
                return totalPrice;
            case "`discountPercentage`":
                return discountPercentage;
            case "`discount`":
                return discount;
            case "`finalPrice`":
                return finalPrice;
            case "`negotiable`":
                return negotiable;
            case "`createdDate`":
                return createdDate;
            case "`createdBy`":
                return createdBy;
            case "`updatedDate`":
                return updatedDate;
            case "`updatedBy`":
                return updatedBy;
            default:
                // Any name that is not one of the sixteen columns ends here, including one that
                // differs only in letter case, because a string switch compares exactly.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(OprDetails model, Number id)
    {
        // Called with the row id SQLite generated for a new row. intValue keeps only the low 32
        // bits, so an id above Integer.MAX_VALUE would not round-trip into rid.
        model.setRid(id.intValue());
    }


    @Override
    public final String getAutoIncrementingColumnName()
    {
        return "rid";
    }

    @Override
    public final Number getAutoIncrementingId(OprDetails model)
    {
        return model.getRid();
    }

    @Override
    public final ModelSaver<OprDetails> createSingleModelSaver()
    {
        // On each save this saver checks whether rid is already set; if not, it inserts without
        // rid. It then passes the new row id to updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties()
    {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves out rid so SQLite assigns it. The fifteen keys follow the column order of
     * getInsertStatementQuery.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, OprDetails model)
    {
        values.put("`serverId`", model.getServerId());
        values.put("`oprCode`", model.getOprCode());
        values.put("`oprID`", model.getOprID());
        values.put("`productID`", model.getProductID());
        values.put("`unitPrice`", model.getUnitPrice());
        values.put("`quantity`", model.getQuantity());
        values.put("`totalPrice`", model.getTotalPrice());
        values.put("`discountPercentage`", model.getDiscountPercentage());
        values.put("`discount`", model.getDiscount());
        values.put("`finalPrice`", model.getFinalPrice());
        values.put("`negotiable`", model.getNegotiable());
        values.put("`createdDate`", model.getCreatedDate());
        values.put("`createdBy`", model.getCreatedBy());
        values.put("`updatedDate`", model.getUpdatedDate());
        values.put("`updatedBy`", model.getUpdatedBy());
    }

    @Override
    public final void bindToContentValues(ContentValues values, OprDetails model)
    {
        // Puts rid first and reuses bindToInsertValues for the other fifteen, giving all sixteen
        // columns for a write that keeps an existing rid.
        values.put("`rid`", model.getRid());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OprDetails model, int start)
    {
        // Indexes are 1-based and shifted by start. With start 0, serverId lands on the first
        // placeholder of the fifteen-column insert. With start 1, passed in from bindToStatement,
        // it lands on the second placeholder of the sixteen-column compiled query. The OrNull
        // binds write SQL NULL for null wrapper values.
        statement.bindNumberOrNull(1 + start, model.getServerId());
        statement.bindStringOrNull(2 + start, model.getOprCode());
        statement.bindNumberOrNull(3 + start, model.getOprID());
        statement.bindNumberOrNull(4 + start, model.getProductID());
        statement.bindDoubleOrNull(5 + start, model.getUnitPrice());
        statement.bindNumberOrNull(6 + start, model.getQuantity());
        statement.bindDoubleOrNull(7 + start, model.getTotalPrice());
        statement.bindDoubleOrNull(8 + start, model.getDiscountPercentage());
        statement.bindDoubleOrNull(9 + start, model.getDiscount());
        statement.bindDoubleOrNull(10 + start, model.getFinalPrice());
        statement.bindNumberOrNull(11 + start, model.getNegotiable());
        statement.bindStringOrNull(12 + start, model.getCreatedDate());
        statement.bindStringOrNull(13 + start, model.getCreatedBy());
        statement.bindStringOrNull(14 + start, model.getUpdatedDate());
        statement.bindStringOrNull(15 + start, model.getUpdatedBy());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, OprDetails model)
    {
        // rid takes index 1. bindToInsertStatement with start 1 then places serverId at 2 through
        // updatedBy at 16, matching getCompiledStatementQuery.
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, OprDetails model)
    {
        // Indexes 1 to 16 fill the SET list in column order, and index 17 fills WHERE rid=?. The
        // first and last binds carry the same rid, so the update rewrites the row in place under
        // its existing key.
        statement.bindLong(1, model.getRid());
        statement.bindNumberOrNull(2, model.getServerId());
        statement.bindStringOrNull(3, model.getOprCode());
        statement.bindNumberOrNull(4, model.getOprID());
        statement.bindNumberOrNull(5, model.getProductID());
        statement.bindDoubleOrNull(6, model.getUnitPrice());
        statement.bindNumberOrNull(7, model.getQuantity());
        statement.bindDoubleOrNull(8, model.getTotalPrice());
        statement.bindDoubleOrNull(9, model.getDiscountPercentage());
        statement.bindDoubleOrNull(10, model.getDiscount());
        statement.bindDoubleOrNull(11, model.getFinalPrice());
        statement.bindNumberOrNull(12, model.getNegotiable());
        statement.bindStringOrNull(13, model.getCreatedDate());
        statement.bindStringOrNull(14, model.getCreatedBy());
        statement.bindStringOrNull(15, model.getUpdatedDate());
        statement.bindStringOrNull(16, model.getUpdatedBy());
        statement.bindLong(17, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, OprDetails model)
    {
        // Binds only rid, to the single placeholder of getDeleteStatementQuery; every other field
        // is ignored.
        statement.bindLong(1, model.getRid());
    }

    @Override
    public final String getInsertStatementQuery()
    {
        // Fifteen columns and fifteen placeholders, with rid omitted. Adding a column means
        // updating this string, the other SQL strings, both insert bind methods and the fixed
        // indexes in bindToUpdateStatement together.
        return "INSERT OR REPLACE INTO `opr_details`(`serverId`,`oprCode`,`oprID`,`productID`,`unitPrice`,`quantity`,`totalPrice`,`discountPercentage`,`discount`,`finalPrice`,`negotiable`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery()
    {
        return "INSERT OR REPLACE INTO `opr_details`(`rid`,`serverId`,`oprCode`,`oprID`,`productID`,`unitPrice`,`quantity`,`totalPrice`,`discountPercentage`,`discount`,`finalPrice`,`negotiable`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery()
    {
        return "UPDATE OR REPLACE `opr_details` SET `rid`=?,`serverId`=?,`oprCode`=?,`oprID`=?,`productID`=?,`unitPrice`=?,`quantity`=?,`totalPrice`=?,`discountPercentage`=?,`discount`=?,`finalPrice`=?,`negotiable`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
    }

    @Override
    public final String getDeleteStatementQuery()
    {
        return "DELETE FROM `opr_details` WHERE `rid`=?";
    }

    @Override
    public final String getCreationQuery()
    {
        // serverId is UNIQUE but nullable. SQLite treats NULLs as distinct, so any number of rows
        // may have no serverId.
        return "CREATE TABLE IF NOT EXISTS `opr_details`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `oprCode` TEXT, `oprID` INTEGER, `productID` INTEGER, `unitPrice` REAL, `quantity` INTEGER, `totalPrice` REAL, `discountPercentage` REAL, `discount` REAL, `finalPrice` REAL, `negotiable` INTEGER, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, OprDetails model)
    {
        // getIntOrDefault without a default gives 0 when rid is NULL or missing from the cursor.
        // The nullable columns pass null so that an absent value stays null instead of becoming 0.
        // String getters without a default also give null.
        model.setRid(cursor.getIntOrDefault("rid"));
        model.setServerId(cursor.getIntOrDefault("serverId", null));
        model.setOprCode(cursor.getStringOrDefault("oprCode"));
        model.setOprID(cursor.getIntOrDefault("oprID", null));
        model.setProductID(cursor.getIntOrDefault("productID", null));
        model.setUnitPrice(cursor.getDoubleOrDefault("unitPrice", null));
        model.setQuantity(cursor.getIntOrDefault("quantity", null));
        model.setTotalPrice(cursor.getDoubleOrDefault("totalPrice", null));
        model.setDiscountPercentage(cursor.getDoubleOrDefault("discountPercentage", null));
        model.setDiscount(cursor.getDoubleOrDefault("discount", null));
        model.setFinalPrice(cursor.getDoubleOrDefault("finalPrice", null));
        model.setNegotiable(cursor.getIntOrDefault("negotiable", null));
        model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
        model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
        model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
        model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
    }

    @Override
    public final boolean exists(OprDetails model, DatabaseWrapper wrapper)
    {
        // A model with rid 0 or below counts as unsaved and returns false without a query.
        // Otherwise a count query on rid decides, so a positive rid whose row has been deleted
        // also gives false.
        return model.getRid() > 0
                && SQLite.selectCountOf().from(OprDetails.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(OprDetails model)
    {
        // The primary-key condition is rid alone, which is the same key that exists, update and
        // delete match on.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
