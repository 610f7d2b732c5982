/*
 * Maps the `report_type` SQLite table to the ReportType model for the DBFlow library, which calls
 * these methods instead of using reflection. Save, update and delete statements are built from
 * fixed SQL strings and filled by position, reads copy cursor columns back into a model, and `rid`
 * is the auto-increment key behind update, delete and existence checks. The field lists in the SQL
 * strings, the bind methods and ALL_COLUMN_PROPERTIES must keep the same column order, because
 * every value is bound by its index.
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

public final class ReportType_Table extends ModelAdapter<ReportType> {
  public static final Property<Integer> rid = new Property<Integer>(ReportType.class, "rid");

  public static final Property<Integer> serverId = new Property<Integer>(ReportType.class, "serverId");

  public static final Property<String> documentType = new Property<String>(ReportType.class, "documentType");

  public static final Property<String> createdAt = new Property<String>(ReportType.class, "createdAt");

  /**
   * Column order here matches the table definition: rid first, then serverId, documentType and
   * createdAt.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,documentType,createdAt};

  public ReportType_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ReportType> getModelClass() {
    return ReportType.class;
  }

  @Override
  public final String getTableName() {
    return "`report_type`";
  }

  @Override
  public final ReportType newInstance() {
    return new ReportType();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // Accepts a column name with or without backticks: "rid" and "`rid`" both quote to "`rid`" and
    // return the rid property. Any other name throws rather than returning null.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`serverId`": {
        return serverId;
      }
      case "`rid`": {
        return rid;
      }
      case "`documentType`": {
        return documentType;
      }
      case "`createdAt`": {
        return createdAt;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ReportType model, Number id) {
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ReportType model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<ReportType> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ReportType>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ReportType model) {
    // rid is left out so the database can assign it; bindToContentValues adds it when a full row
    // is wanted.
    contentValues.put("`serverId`", model.getServerId());
    contentValues.put("`documentType`", model.getDocumentType());
    contentValues.put("`createdAt`", model.getCreatedAt());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ReportType model) {
    contentValues.put("`rid`", model.getRid());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, ReportType model,
      int start) {
    databaseStatement.bindNumberOrNull(1 + start, model.getServerId());
    databaseStatement.bindStringOrNull(2 + start, model.getDocumentType());
    databaseStatement.bindStringOrNull(3 + start, model.getCreatedAt());
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, ReportType model) {
    // rid takes slot 1 and the offset of 1 shifts the rest to slots 2 to 4, matching the four
    // placeholders of getCompiledStatementQuery.
    databaseStatement.bindLong(1 , model.getRid());
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ReportType model) {
    // Slots 1 to 4 fill the SET list and slot 5 repeats rid for the WHERE clause, so the row keeps
    // its own key.
    databaseStatement.bindLong(1 , model.getRid());
    databaseStatement.bindNumberOrNull(2 , model.getServerId());
    databaseStatement.bindStringOrNull(3 , model.getDocumentType());
    databaseStatement.bindStringOrNull(4 , model.getCreatedAt());
    databaseStatement.bindLong(5 , model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ReportType model) {
    databaseStatement.bindLong(1 , model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has three placeholders, bound by bindToInsertStatement with a start of 0.
    return "INSERT OR REPLACE INTO `report_type`(`serverId`,`documentType`,`createdAt`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `report_type`(`rid`,`serverId`,`documentType`,`createdAt`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `report_type` SET `rid`=?,`serverId`=?,`documentType`=?,`createdAt`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `report_type` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // serverId is declared UNIQUE ON CONFLICT FAIL, but in SQLite the OR REPLACE of the insert and
    // update statements takes precedence over that clause. A row whose serverId is already stored
    // therefore replaces the old row instead of failing.
    return "CREATE TABLE IF NOT EXISTS `report_type`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `documentType` TEXT, `createdAt` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, ReportType model) {
    model.setRid(flowCursor.getIntOrDefault("rid"));
    // Passing null as the fallback keeps a NULL serverId as null instead of turning it into a
    // number.
    model.setServerId(flowCursor.getIntOrDefault("serverId", null));
    model.setDocumentType(flowCursor.getStringOrDefault("documentType"));
    model.setCreatedAt(flowCursor.getStringOrDefault("createdAt"));
  }

  @Override
  public final boolean exists(ReportType model, DatabaseWrapper wrapper) {
    // A model whose rid is not positive is treated as never saved, so no count query is run for
    // it.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(ReportType.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ReportType model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
