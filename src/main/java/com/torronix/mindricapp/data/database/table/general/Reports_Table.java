/*
 * Maps the `reports` table to the Reports model for DBFlow, giving the library fixed SQL strings,
 * positional binders and a cursor reader instead of reflection. A save goes through the
 * auto-increment saver: either the insert form without rid, after which the new key is copied back
 * into the model, or the full form that includes rid. Updates, deletes and existence checks all
 * locate the row by rid. Fourteen columns are listed in the same order in the property array, the
 * CREATE statement and every bind method, so adding or moving a column means changing all of them
 * together.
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

public final class Reports_Table extends ModelAdapter<Reports> {
  public static final Property<Integer> rid = new Property<Integer>(Reports.class, "rid");

  public static final Property<Integer> serverId = new Property<Integer>(Reports.class, "serverId");

  public static final Property<String> reportName = new Property<String>(Reports.class, "reportName");

  public static final Property<Integer> reportType = new Property<Integer>(Reports.class, "reportType");

  public static final Property<String> reportFrom = new Property<String>(Reports.class, "reportFrom");

  public static final Property<String> reportTo = new Property<String>(Reports.class, "reportTo");

  public static final Property<String> fileUrl = new Property<String>(Reports.class, "fileUrl");

  public static final Property<Integer> clientId = new Property<Integer>(Reports.class, "clientId");

  public static final Property<String> status = new Property<String>(Reports.class, "status");

  public static final Property<String> comment = new Property<String>(Reports.class, "comment");

  public static final Property<String> createdDate = new Property<String>(Reports.class, "createdDate");

  public static final Property<String> createdBy = new Property<String>(Reports.class, "createdBy");

  public static final Property<String> updatedDate = new Property<String>(Reports.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<String>(Reports.class, "updatedBy");

  /**
   * The array order is the table's column order; rid is first and updatedBy is fourteenth.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,reportName,reportType,reportFrom,reportTo,fileUrl,clientId,status,comment,createdDate,createdBy,updatedDate,updatedBy};

  public Reports_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Reports> getModelClass() {
    return Reports.class;
  }

  @Override
  public final String getTableName() {
    return "`reports`";
  }

  @Override
  public final Reports newInstance() {
    return new Reports();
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
    // The name is backtick-quoted first, so "status" and "`status`" both hit the first case. A
    // name not in this table, such as a ReportType column like "documentType", throws
    // IllegalArgumentException.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`status`": {
        return status;
      }
      case "`reportTo`": {
        return reportTo;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`updatedBy`": {
        return updatedBy;
      }
      case "`reportFrom`": {
        return reportFrom;
      }
      case "`reportName`": {
        return reportName;
      }
      case "`reportType`": {
        return reportType;
      }
      case "`createdDate`": {
        return createdDate;
      }
      case "`rid`": {
        return rid;
      }
      case "`createdBy`": {
        return createdBy;
      }
      case "`clientId`": {
        return clientId;
      }
      case "`updatedDate`": {
        return updatedDate;
      }
      case "`fileUrl`": {
        return fileUrl;
      }
      case "`comment`": {
        return comment;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Reports model, Number id) {
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Reports model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Reports> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Reports>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Reports model) {
    contentValues.put("`serverId`", model.getServerId());
    contentValues.put("`reportName`", model.getReportName());
    contentValues.put("`reportType`", model.getReportType());
    contentValues.put("`reportFrom`", model.getReportFrom());
    contentValues.put("`reportTo`", model.getReportTo());
    contentValues.put("`fileUrl`", model.getFileUrl());
    contentValues.put("`clientId`", model.getClientId());
    contentValues.put("`status`", model.getStatus());
    contentValues.put("`comment`", model.getComment());
    contentValues.put("`createdDate`", model.getCreatedDate());
    contentValues.put("`createdBy`", model.getCreatedBy());
    contentValues.put("`updatedDate`", model.getUpdatedDate());
    contentValues.put("`updatedBy`", model.getUpdatedBy());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Reports model) {
    // rid is added before the other columns, giving all fourteen values for a full-row write.
    contentValues.put("`rid`", model.getRid());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Reports model,
      int start) {
    databaseStatement.bindNumberOrNull(1 + start, model.getServerId());
    databaseStatement.bindStringOrNull(2 + start, model.getReportName());
    databaseStatement.bindNumberOrNull(3 + start, model.getReportType());
    databaseStatement.bindStringOrNull(4 + start, model.getReportFrom());
    databaseStatement.bindStringOrNull(5 + start, model.getReportTo());
    databaseStatement.bindStringOrNull(6 + start, model.getFileUrl());
    databaseStatement.bindNumberOrNull(7 + start, model.getClientId());
    databaseStatement.bindStringOrNull(8 + start, model.getStatus());
    databaseStatement.bindStringOrNull(9 + start, model.getComment());
    databaseStatement.bindStringOrNull(10 + start, model.getCreatedDate());
    databaseStatement.bindStringOrNull(11 + start, model.getCreatedBy());
    databaseStatement.bindStringOrNull(12 + start, model.getUpdatedDate());
    databaseStatement.bindStringOrNull(13 + start, model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, Reports model) {
    // rid fills slot 1 of the compiled statement, which is why the remaining columns are bound
    // from offset 1.
    databaseStatement.bindLong(1 , model.getRid());
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Reports model) {
    // Slots 1 to 14 cover the SET list in column order, with rid first. Slot 15 binds rid again
    // for the WHERE clause, so the statement rewrites the row with its current key.
    databaseStatement.bindLong(1 , model.getRid());
    databaseStatement.bindNumberOrNull(2 , model.getServerId());
    databaseStatement.bindStringOrNull(3 , model.getReportName());
    databaseStatement.bindNumberOrNull(4 , model.getReportType());
    databaseStatement.bindStringOrNull(5 , model.getReportFrom());
    databaseStatement.bindStringOrNull(6 , model.getReportTo());
    databaseStatement.bindStringOrNull(7 , model.getFileUrl());
    databaseStatement.bindNumberOrNull(8 , model.getClientId());
    databaseStatement.bindStringOrNull(9 , model.getStatus());
    databaseStatement.bindStringOrNull(10 , model.getComment());
    databaseStatement.bindStringOrNull(11 , model.getCreatedDate());
    databaseStatement.bindStringOrNull(12 , model.getCreatedBy());
    databaseStatement.bindStringOrNull(13 , model.getUpdatedDate());
    databaseStatement.bindStringOrNull(14 , model.getUpdatedBy());
    databaseStatement.bindLong(15 , model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Reports model) {
    // The only placeholder of the delete query is rid.
    databaseStatement.bindLong(1 , model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Thirteen placeholders: rid is omitted so the database assigns the next key.
    return "INSERT OR REPLACE INTO `reports`(`serverId`,`reportName`,`reportType`,`reportFrom`,`reportTo`,`fileUrl`,`clientId`,`status`,`comment`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Fourteen placeholders, starting with rid, for saving a model whose key is already set.
    return "INSERT OR REPLACE INTO `reports`(`rid`,`serverId`,`reportName`,`reportType`,`reportFrom`,`reportTo`,`fileUrl`,`clientId`,`status`,`comment`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // OR REPLACE means a new serverId that clashes with another row's unique serverId removes that
    // other row instead of failing the update.
    return "UPDATE OR REPLACE `reports` SET `rid`=?,`serverId`=?,`reportName`=?,`reportType`=?,`reportFrom`=?,`reportTo`=?,`fileUrl`=?,`clientId`=?,`status`=?,`comment`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `reports` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The statement-level OR REPLACE used on writes takes precedence over serverId's ON CONFLICT
    // FAIL in SQLite. Saving a report whose serverId is already stored therefore deletes the older
    // row. The new row may then carry a different rid.
    return "CREATE TABLE IF NOT EXISTS `reports`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `reportName` TEXT, `reportType` INTEGER, `reportFrom` TEXT, `reportTo` TEXT, `fileUrl` TEXT, `clientId` INTEGER, `status` TEXT, `comment` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, Reports model) {
    // Columns are read by name, so the cursor's column order does not matter here.
    model.setRid(flowCursor.getIntOrDefault("rid"));
    // The nullable integer columns (serverId, reportType, clientId) pass null as the fallback, so
    // a NULL in the row stays null on the model.
    model.setServerId(flowCursor.getIntOrDefault("serverId", null));
    model.setReportName(flowCursor.getStringOrDefault("reportName"));
    model.setReportType(flowCursor.getIntOrDefault("reportType", null));
    model.setReportFrom(flowCursor.getStringOrDefault("reportFrom"));
    model.setReportTo(flowCursor.getStringOrDefault("reportTo"));
    model.setFileUrl(flowCursor.getStringOrDefault("fileUrl"));
    model.setClientId(flowCursor.getIntOrDefault("clientId", null));
    model.setStatus(flowCursor.getStringOrDefault("status"));
    model.setComment(flowCursor.getStringOrDefault("comment"));
    model.setCreatedDate(flowCursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(flowCursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(flowCursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(flowCursor.getStringOrDefault("updatedBy"));
  }

  @Override
  public final boolean exists(Reports model, DatabaseWrapper wrapper) {
    // rid of 0 or less counts as not stored, which skips the database query for models that have
    // never been inserted.
    return model.getRid() > 0 && SQLite.selectCountOf()
    .from(Reports.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Reports model) {
    // The clause holds only the rid equality, and exists uses it for its count query.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
