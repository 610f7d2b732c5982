/*
 * Maps the Client model to the SQLite table `client` through DBFlow's ModelAdapter. It names each
 * column as a typed Property, writes a model's fields into ContentValues or into the ? slots of
 * prepared statements, and reads a cursor row back into a model. Rows are keyed by the
 * auto-increment rid, and the id the database assigns is written back into the model. Inserts and
 * updates both run with OR REPLACE. The column lists in the SQL strings, the bind methods and
 * ALL_COLUMN_PROPERTIES all follow one order, so a column that is added or moved must be changed
 * in every one of them.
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

/**
 * Each Property names one column of Client and is used to build typed query conditions, as rid.eq
 * does in getPrimaryConditionClause.
 */
public final class Client_Table extends ModelAdapter<Client> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<>(Client.class, "rid");

  public static final Property<Integer> serverId = new Property<>(Client.class, "serverId");

  public static final Property<String> clientType = new Property<>(Client.class, "clientType");

  public static final Property<String> clientName = new Property<>(Client.class, "clientName");

  public static final Property<String> address = new Property<>(Client.class, "address");

  public static final Property<String> city = new Property<>(Client.class, "city");

  public static final Property<String> email = new Property<>(Client.class, "email");

  public static final Property<String> phoneNumber = new Property<>(Client.class, "phoneNumber");

  public static final Property<String> password = new Property<>(Client.class, "password");

  public static final Property<String> status = new Property<>(Client.class, "status");

  public static final Property<Integer> ratingId = new Property<>(Client.class, "ratingId");

  public static final Property<String> firebaseId = new Property<>(Client.class, "firebaseId");

  public static final Property<String> location = new Property<>(Client.class, "location");

  public static final Property<String> totalOrders = new Property<>(Client.class, "totalOrders");

  public static final Property<String> totalPayments = new Property<>(Client.class, "totalPayments");

  public static final Property<String> totalOutstandingBalance = new Property<>(Client.class, "totalOutstandingBalance");

  public static final Property<String> createdDate = new Property<>(Client.class, "createdDate");

  public static final Property<String> createdBy = new Property<>(Client.class, "createdBy");

  public static final Property<String> updatedDate = new Property<>(Client.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<>(Client.class, "updatedBy");

  public static final Property<Double> ratingValue = new Property<>(Client.class, "ratingValue");

  /**
   * Follows the column order of the creation query. getAllColumnProperties hands out this same
   * shared array, so any change to its elements is seen by every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid,serverId,clientType,clientName,address,city,email,phoneNumber,password,status,ratingId,firebaseId,location,totalOrders,totalPayments,totalOutstandingBalance,createdDate,createdBy,updatedDate,updatedBy,ratingValue};

  public Client_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Client> getModelClass() {
    return Client.class;
  }

  @Override
  public final String getTableName() {
    return "`client`";
  }

  @Override
  public final Client newInstance() {
    return new Client();
  }

  /**
   * With REPLACE for updates and inserts, the statements are written with OR REPLACE, as the query
   * strings below show.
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
  public final Property getProperty(String columnName) {
    // Wraps a bare name in backticks when it has none, so both "rid" and "`rid`" reach the same
    // case. The switch is case-sensitive, so "RID" falls through to the default.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`clientType`": {
        return clientType;
      }
      case "`clientName`": {
        return clientName;
      }
      case "`address`": {
        return address;
      }
      case "`city`": {
        return city;
      }
      case "`email`": {
        return email;
      }
      case "`phoneNumber`": {
        return phoneNumber;
      }
      case "`password`": {
        return password;
      }
      case "`status`": {
        return status;
      }
      case "`ratingId`": {
        return ratingId;
      }
      case "`firebaseId`": {
        return firebaseId;
      }
      case "`location`": {
        return location;
      }
      case "`totalOrders`": {
        return totalOrders;
      }
      case "`totalPayments`": {
        return totalPayments;
      }
      case "`totalOutstandingBalance`": {
        return totalOutstandingBalance;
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
      case "`ratingValue`": {
        return ratingValue;
      }
      // Any other name ends here, including a real column of a different table.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Receives the row id the database assigned after an insert and narrows it to int, because rid
   * is an Integer property.
   */
  @Override
  public final void updateAutoIncrement(Client model, Number id) {
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Client model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  /**
   * The AutoIncrementModelSaver works through getAutoIncrementingId and updateAutoIncrement, so
   * the database-assigned rid ends up on the saved model.
   */
  @Override
  public final ModelSaver<Client> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves rid out so that SQLite picks the next auto-increment value; bindToContentValues adds it
   * when the key is needed. A null ratingValue is stored as 0.0 rather than NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Client model) {
    values.put("`serverId`", model.getServerId());
    values.put("`clientType`", model.getClientType());
    values.put("`clientName`", model.getClientName());
    values.put("`address`", model.getAddress());
    values.put("`city`", model.getCity());
    values.put("`email`", model.getEmail());
    values.put("`phoneNumber`", model.getPhoneNumber());
    values.put("`password`", model.getPassword());
    values.put("`status`", model.getStatus());
    values.put("`ratingId`", model.getRatingId());
    values.put("`firebaseId`", model.getFirebaseId());
    values.put("`location`", model.getLocation());
    values.put("`totalOrders`", model.getTotalOrders());
    values.put("`totalPayments`", model.getTotalPayments());
    values.put("`totalOutstandingBalance`", model.getTotalOutstandingBalance());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
    values.put("`ratingValue`", model.getRatingValue() != null ? model.getRatingValue() : 0.0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Client model) {
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  /**
   * Fills the 20 ? slots of getInsertStatementQuery in column order, and start shifts every index.
   * With start 1, serverId lands on slot 2 and ratingValue on slot 21, which is the layout
   * bindToStatement needs for the 21-column compiled query.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Client model, int start) {
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getClientType());
    statement.bindStringOrNull(3 + start, model.getClientName());
    statement.bindStringOrNull(4 + start, model.getAddress());
    statement.bindStringOrNull(5 + start, model.getCity());
    statement.bindStringOrNull(6 + start, model.getEmail());
    statement.bindStringOrNull(7 + start, model.getPhoneNumber());
    statement.bindStringOrNull(8 + start, model.getPassword());
    statement.bindStringOrNull(9 + start, model.getStatus());
    statement.bindNumberOrNull(10 + start, model.getRatingId());
    statement.bindStringOrNull(11 + start, model.getFirebaseId());
    statement.bindStringOrNull(12 + start, model.getLocation());
    statement.bindStringOrNull(13 + start, model.getTotalOrders());
    statement.bindStringOrNull(14 + start, model.getTotalPayments());
    statement.bindStringOrNull(15 + start, model.getTotalOutstandingBalance());
    statement.bindStringOrNull(16 + start, model.getCreatedDate());
    statement.bindStringOrNull(17 + start, model.getCreatedBy());
    statement.bindStringOrNull(18 + start, model.getUpdatedDate());
    statement.bindStringOrNull(19 + start, model.getUpdatedBy());
    // A null rating is written as 0.0 instead of NULL, in step with bindToInsertValues.
    if (model.getRatingValue() != null) {
      statement.bindDouble(20 + start, model.getRatingValue());
    } else {
      statement.bindDouble(20 + start,0.0);
    }
  }

  /**
   * Binds rid to slot 1, then reuses the insert binder with start 1 so that the other twenty
   * columns fill slots 2 to 21 of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, Client model) {
    statement.bindLong(1 , model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Slots 1 to 21 are the SET list in creation order and slot 22 is the WHERE key, so rid is bound
   * twice. The row is matched by the model's current rid, and its rid is set to that same value.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Client model) {
    statement.bindLong(1 , model.getRid());
    statement.bindNumberOrNull(2 , model.getServerId());
    statement.bindStringOrNull(3 , model.getClientType());
    statement.bindStringOrNull(4 , model.getClientName());
    statement.bindStringOrNull(5 , model.getAddress());
    statement.bindStringOrNull(6 , model.getCity());
    statement.bindStringOrNull(7 , model.getEmail());
    statement.bindStringOrNull(8 , model.getPhoneNumber());
    statement.bindStringOrNull(9 , model.getPassword());
    statement.bindStringOrNull(10 , model.getStatus());
    statement.bindNumberOrNull(11 , model.getRatingId());
    statement.bindStringOrNull(12 , model.getFirebaseId());
    statement.bindStringOrNull(13 , model.getLocation());
    statement.bindStringOrNull(14 , model.getTotalOrders());
    statement.bindStringOrNull(15 , model.getTotalPayments());
    statement.bindStringOrNull(16 , model.getTotalOutstandingBalance());
    statement.bindStringOrNull(17 , model.getCreatedDate());
    statement.bindStringOrNull(18 , model.getCreatedBy());
    statement.bindStringOrNull(19 , model.getUpdatedDate());
    statement.bindStringOrNull(20 , model.getUpdatedBy());
    if (model.getRatingValue() != null) {
      statement.bindDouble(21 , model.getRatingValue());
    } else {
      statement.bindDouble(21 ,0.0);
    }
    statement.bindLong(22 , model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Client model) {
    statement.bindLong(1 , model.getRid());
  }

  /**
   * Its column order matches the indexes used in bindToInsertStatement. rid is absent, so the
   * database assigns it.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `client`(`serverId`,`clientType`,`clientName`,`address`,`city`,`email`,`phoneNumber`,`password`,`status`,`ratingId`,`firebaseId`,`location`,`totalOrders`,`totalPayments`,`totalOutstandingBalance`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`,`ratingValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Puts rid first, for writes where the model already carries its key. bindToStatement fills its
   * slots.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `client`(`rid`,`serverId`,`clientType`,`clientName`,`address`,`city`,`email`,`phoneNumber`,`password`,`status`,`ratingId`,`firebaseId`,`location`,`totalOrders`,`totalPayments`,`totalOutstandingBalance`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`,`ratingValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * With OR REPLACE, an update that clashes with another row's unique serverId deletes that other
   * row instead of failing.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `client` SET `rid`=?,`serverId`=?,`clientType`=?,`clientName`=?,`address`=?,`city`=?,`email`=?,`phoneNumber`=?,`password`=?,`status`=?,`ratingId`=?,`firebaseId`=?,`location`=?,`totalOrders`=?,`totalPayments`=?,`totalOutstandingBalance`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=?,`ratingValue`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `client` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // serverId is declared UNIQUE ON CONFLICT FAIL, but in SQLite an OR clause on the statement
    // overrides that. The REPLACE inserts and updates here therefore replace any row with the same
    // serverId. Several rows may still hold a NULL serverId, since UNIQUE allows repeated NULLs.
    return "CREATE TABLE IF NOT EXISTS `client`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `clientType` TEXT, `clientName` TEXT, `address` TEXT, `city` TEXT, `email` TEXT, `phoneNumber` TEXT, `password` TEXT, `status` TEXT, `ratingId` INTEGER, `firebaseId` TEXT, `location` TEXT, `totalOrders` TEXT, `totalPayments` TEXT, `totalOutstandingBalance` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT, `ratingValue` REAL)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Client model) {
    // getIntOrDefault gives 0 when the column is absent or NULL, and exists treats a rid of 0 as a
    // row that was never saved.
    model.setRid(cursor.getIntOrDefault("rid"));
    // serverId and ratingId are nullable, so they are read by index with an explicit NULL check
    // rather than a default that would turn a missing value into 0. An index of -1 means the
    // cursor's projection lacks the column.
    int index_ServerId = cursor.getColumnIndex("serverId");
    if (index_ServerId != -1 && !cursor.isNull(index_ServerId)) {
      model.setServerId(cursor.getInt(index_ServerId));
    } else {
      model.setServerId(null);
    }
    // Text columns come back as null when they are absent from the cursor or hold NULL.
    model.setClientType(cursor.getStringOrDefault("clientType"));
    model.setClientName(cursor.getStringOrDefault("clientName"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setCity(cursor.getStringOrDefault("city"));
    model.setEmail(cursor.getStringOrDefault("email"));
    model.setPhoneNumber(cursor.getStringOrDefault("phoneNumber"));
    model.setPassword(cursor.getStringOrDefault("password"));
    model.setStatus(cursor.getStringOrDefault("status"));

    // Handled the same way as serverId, so a NULL ratingId stays null on the model.
    int index_RatingId = cursor.getColumnIndex("ratingId");
    if (index_RatingId != -1 && !cursor.isNull(index_RatingId)) {
      model.setRatingId(cursor.getInt(index_RatingId));
    } else {
      model.setRatingId(null);
    }
    model.setFirebaseId(cursor.getStringOrDefault("firebaseId"));
    model.setLocation(cursor.getStringOrDefault("location"));
    model.setTotalOrders(cursor.getStringOrDefault("totalOrders"));
    model.setTotalPayments(cursor.getStringOrDefault("totalPayments"));
    model.setTotalOutstandingBalance(cursor.getStringOrDefault("totalOutstandingBalance"));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
    // A missing or NULL rating reads as 0.0, the same value the binders store for a null rating,
    // so a null rating never survives a save and reload.
    model.setRatingValue(cursor.getDoubleOrDefault("ratingValue", 0.0));
  }

  /**
   * A rid of 0 or less means the model was never saved, and the && skips the query entirely.
   * Otherwise it checks whether any row with this rid is present, for example rid 7 gives WHERE
   * rid=7.
   */
  @Override
  public final boolean exists(Client model, DatabaseWrapper wrapper) {
    return model.getRid() > 0 && SQLite.selectCountOf()
        .from(Client.class)
        .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The primary key is rid alone, so the clause holds a single equality. exists builds its count
   * query from this clause.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Client model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
