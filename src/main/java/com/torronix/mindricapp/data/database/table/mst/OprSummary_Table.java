/*
 * Maps OprSummary objects to and from the SQLite table `opr_summary` by holding the column
 * properties used in typed queries, the SQL text for create, insert, update and delete, and the
 * code that binds model fields to statement placeholders or reads them back from a cursor. The
 * binding methods and the SQL strings must list columns in the same order, because each
 * placeholder is filled by position. `rid` is the auto-increment primary key: the plain insert
 * leaves it out so SQLite assigns it, and updateAutoIncrement copies the new key back onto the
 * model. Inserts and updates resolve conflicts by replacing the existing row.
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

public final class OprSummary_Table extends ModelAdapter<OprSummary> {
  /**
   * Integer primary key column; the creation query declares it AUTOINCREMENT, and every update,
   * delete and existence check matches rows on it.
   */
  public static final Property<Integer> rid = new Property<>(OprSummary.class, "rid");

  /**
   * Declared UNIQUE ON CONFLICT FAIL in the creation query, but the statement-level OR REPLACE in
   * the insert and update queries overrides that in SQLite, so a clashing serverId removes the
   * older row instead of failing.
   */
  public static final Property<Integer> serverId = new Property<>(OprSummary.class, "serverId");

  public static final Property<String> oprCode = new Property<>(OprSummary.class, "oprCode");

  public static final Property<Integer> clientID = new Property<>(OprSummary.class, "clientID");

  public static final Property<String> orderType = new Property<>(OprSummary.class, "orderType");

  public static final Property<Double> totalAmount = new Property<>(OprSummary.class, "totalAmount");

  public static final Property<Double> totalDiscount = new Property<>(OprSummary.class, "totalDiscount");

  public static final Property<Double> finalTotal = new Property<>(OprSummary.class, "finalTotal");

  public static final Property<Integer> specialQuote = new Property<>(OprSummary.class, "specialQuote");

  public static final Property<String> status = new Property<>(OprSummary.class, "status");

  public static final Property<Integer> deleted = new Property<>(OprSummary.class, "deleted");

  public static final Property<String> createdDate = new Property<>(OprSummary.class, "createdDate");

  public static final Property<Integer> createdBy = new Property<>(OprSummary.class, "createdBy");

  public static final Property<String> updatedDate = new Property<>(OprSummary.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<>(OprSummary.class, "updatedBy");

  public static final Property<String> oprDetailsString = new Property<>(OprSummary.class, "oprDetailsString");

  /**
   * Ordered like the columns of getCompiledStatementQuery, starting with rid and ending with
   * oprDetailsString.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {rid, serverId, oprCode, clientID, orderType, totalAmount, totalDiscount, finalTotal, specialQuote, status, deleted, createdDate, createdBy, updatedDate, updatedBy, oprDetailsString};

  public OprSummary_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OprSummary> getModelClass() {
    return OprSummary.class;
  }

  @Override
  public final String getTableName() {
    return "`opr_summary`";
  }

  @Override
  public final OprSummary newInstance() {
    return new OprSummary();
  }

  /**
   * REPLACE here matches the "UPDATE OR REPLACE" text of getUpdateStatementQuery.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * REPLACE here matches the "INSERT OR REPLACE" text of both insert queries; an insert that
   * collides on rid or serverId deletes the old row and writes the new one.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // Wraps the name in backticks when it lacks them, so both "rid" and "`rid`" reach the same
    // case; any name outside the sixteen columns falls through to the exception.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`oprCode`": {
        return oprCode;
      }
      case "`clientID`": {
        return clientID;
      }
      case "`orderType`": {
        return orderType;
      }
      case "`totalAmount`": {
        return totalAmount;
      }
      case "`totalDiscount`": {
        return totalDiscount;
      }
      case "`finalTotal`": {
        return finalTotal;
      }
      case "`specialQuote`": {
        return specialQuote;
      }
      case "`status`": {
        return status;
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
      case "`oprDetailsString`": {
        return oprDetailsString;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(OprSummary model, Number id) {
    // Receives the row id SQLite assigned after an insert; intValue keeps only the low 32 bits of
    // a larger id.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(OprSummary model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  /**
   * The saver uses the insert query without rid and then hands the new id to updateAutoIncrement.
   */
  @Override
  public final ModelSaver<OprSummary> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, OprSummary model) {
    // rid is left out on purpose so that SQLite picks the key; the keys carry backticks to match
    // the quoted column names used elsewhere in this adapter.
    values.put("`serverId`", model.getServerId());
    values.put("`oprCode`", model.getOprCode());
    values.put("`clientID`", model.getClientID());
    values.put("`orderType`", model.getOrderType());
    values.put("`totalAmount`", model.getTotalAmount());
    values.put("`totalDiscount`", model.getTotalDiscount());
    values.put("`finalTotal`", model.getFinalTotal());
    values.put("`specialQuote`", model.getSpecialQuote());
    values.put("`status`", model.getStatus());
    values.put("`deleted`", model.getDeleted());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
    values.put("`oprDetailsString`", model.getOprDetailsString());
  }

  @Override
  public final void bindToContentValues(ContentValues values, OprSummary model) {
    // Same values as an insert plus the explicit rid, for writes that must keep an existing key.
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OprSummary model, int start) {
    // Placeholder numbers are offset by start: with start 0 they fill the 15 slots of
    // getInsertStatementQuery, and with start 1 serverId lands in slot 2 after rid. The OrNull
    // binders write SQL NULL for null wrapper values.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getOprCode());
    statement.bindNumberOrNull(3 + start, model.getClientID());
    statement.bindStringOrNull(4 + start, model.getOrderType());
    statement.bindDoubleOrNull(5 + start, model.getTotalAmount());
    statement.bindDoubleOrNull(6 + start, model.getTotalDiscount());
    statement.bindDoubleOrNull(7 + start, model.getFinalTotal());
    statement.bindNumberOrNull(8 + start, model.getSpecialQuote());
    statement.bindStringOrNull(9 + start, model.getStatus());
    statement.bindNumberOrNull(10 + start, model.getDeleted());
    statement.bindStringOrNull(11 + start, model.getCreatedDate());
    statement.bindNumberOrNull(12 + start, model.getCreatedBy());
    statement.bindStringOrNull(13 + start, model.getUpdatedDate());
    statement.bindStringOrNull(14 + start, model.getUpdatedBy());
    statement.bindStringOrNull(15 + start, model.getOprDetailsString());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, OprSummary model) {
    // Slot 1 takes rid, so the shared binder is called with start 1 to fill slots 2 to 16 of the
    // compiled query.
    statement.bindLong(1 , model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OprSummary model) {
    // Slots 1 to 16 feed the SET list, which also rewrites rid with its own value, and slot 17
    // feeds the WHERE clause; both rid bindings must use the same value or the row would be
    // renumbered.
    statement.bindLong(1 , model.getRid());
    statement.bindNumberOrNull(2 , model.getServerId());
    statement.bindStringOrNull(3 , model.getOprCode());
    statement.bindNumberOrNull(4 , model.getClientID());
    statement.bindStringOrNull(5 , model.getOrderType());
    statement.bindDoubleOrNull(6 , model.getTotalAmount());
    statement.bindDoubleOrNull(7 , model.getTotalDiscount());
    statement.bindDoubleOrNull(8 , model.getFinalTotal());
    statement.bindNumberOrNull(9 , model.getSpecialQuote());
    statement.bindStringOrNull(10 , model.getStatus());
    statement.bindNumberOrNull(11 , model.getDeleted());
    statement.bindStringOrNull(12 , model.getCreatedDate());
    statement.bindNumberOrNull(13 , model.getCreatedBy());
    statement.bindStringOrNull(14 , model.getUpdatedDate());
    statement.bindStringOrNull(15 , model.getUpdatedBy());
    statement.bindStringOrNull(16 , model.getOprDetailsString());
    statement.bindLong(17 , model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OprSummary model) {
    // Only the primary key is bound, since the delete query's single placeholder is the rid match.
    statement.bindLong(1 , model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Fifteen placeholders, one per column except rid, filled by bindToInsertStatement with start
    // 0.
    return "INSERT OR REPLACE INTO `opr_summary`(`serverId`,`oprCode`,`clientID`,`orderType`,`totalAmount`,`totalDiscount`,`finalTotal`,`specialQuote`,`status`,`deleted`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`,`oprDetailsString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Sixteen placeholders including rid, filled by bindToStatement.
    return "INSERT OR REPLACE INTO `opr_summary`(`rid`,`serverId`,`oprCode`,`clientID`,`orderType`,`totalAmount`,`totalDiscount`,`finalTotal`,`specialQuote`,`status`,`deleted`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`,`oprDetailsString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seventeen placeholders: sixteen SET values plus the rid in the WHERE clause, filled by
    // bindToUpdateStatement.
    return "UPDATE OR REPLACE `opr_summary` SET `rid`=?,`serverId`=?,`oprCode`=?,`clientID`=?,`orderType`=?,`totalAmount`=?,`totalDiscount`=?,`finalTotal`=?,`specialQuote`=?,`status`=?,`deleted`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=?,`oprDetailsString`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `opr_summary` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // CREATE TABLE IF NOT EXISTS makes this a no-op when the table is already present, so a change
    // to this schema does not alter an existing table.
    return "CREATE TABLE IF NOT EXISTS `opr_summary`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `oprCode` TEXT, `clientID` INTEGER, `orderType` TEXT, `totalAmount` REAL, `totalDiscount` REAL, `finalTotal` REAL, `specialQuote` INTEGER, `status` TEXT, `deleted` INTEGER, `createdDate` TEXT, `createdBy` INTEGER, `updatedDate` TEXT, `updatedBy` TEXT, `oprDetailsString` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OprSummary model) {
    // rid is read without an explicit default, unlike the numeric columns below, which pass null
    // so that a missing or NULL value stays null on the model instead of becoming 0.
    model.setRid(cursor.getIntOrDefault("rid"));
    model.setServerId(cursor.getIntOrDefault("serverId", null));
    model.setOprCode(cursor.getStringOrDefault("oprCode"));
    model.setClientID(cursor.getIntOrDefault("clientID", null));
    model.setOrderType(cursor.getStringOrDefault("orderType"));
    model.setTotalAmount(cursor.getDoubleOrDefault("totalAmount", null));
    model.setTotalDiscount(cursor.getDoubleOrDefault("totalDiscount", null));
    model.setFinalTotal(cursor.getDoubleOrDefault("finalTotal", null));
    model.setSpecialQuote(cursor.getIntOrDefault("specialQuote", null));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setDeleted(cursor.getIntOrDefault("deleted", null));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getIntOrDefault("createdBy", null));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
    model.setOprDetailsString(cursor.getStringOrDefault("oprDetailsString"));
  }

  @Override
  public final boolean exists(OprSummary model, DatabaseWrapper wrapper) {
    // A model whose rid is 0 or negative counts as unsaved and returns false without querying; for
    // example, a fresh model with rid 0 never touches the database, while rid 7 runs a count query
    // for `rid`=7.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(OprSummary.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OprSummary model) {
    // The key match shared by exists and any caller that needs to address this row by primary key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
