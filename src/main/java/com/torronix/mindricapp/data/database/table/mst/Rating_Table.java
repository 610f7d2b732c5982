/*
 * Maps Rating objects to the SQLite table `rating` for the DBFlow library. The static Property
 * fields name its eleven columns for query building. The bind methods copy a model's fields into
 * ContentValues or into the positional placeholders of the SQL strings returned below, and
 * loadFromCursor copies a row back into a model. The boolean specialQuoteEligibility column is
 * stored as INTEGER through a BooleanConverter that the constructor fetches from the
 * DatabaseHolder. Every bind method must list columns in the same order as its matching SQL
 * string, because placeholders are filled by position.
 */
package com.torronix.mindricapp.data.database.table.mst;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Rating_Table extends ModelAdapter<Rating> {
  /**
   * Primary Key
   */
  public static final Property<Integer> rid = new Property<Integer>(Rating.class, "rid");

  public static final Property<Integer> serverId = new Property<Integer>(Rating.class, "serverId");

  public static final Property<String> description = new Property<String>(Rating.class, "description");

  public static final Property<String> stars = new Property<String>(Rating.class, "stars");

  public static final Property<Integer> rating = new Property<Integer>(Rating.class, "rating");

  /**
   * Fetches the converter through the registered Rating adapter each time it is asked, because the
   * converter instance is a field of that adapter and is only set when the adapter is constructed.
   */
  public static final TypeConvertedProperty<Integer, Boolean> specialQuoteEligibility = new TypeConvertedProperty<Integer, Boolean>(Rating.class, "specialQuoteEligibility", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Rating_Table adapter = (Rating_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  public static final Property<String> benefits = new Property<String>(Rating.class, "benefits");

  public static final Property<String> createdDate = new Property<String>(Rating.class, "createdDate");

  public static final Property<String> createdBy = new Property<String>(Rating.class, "createdBy");

  public static final Property<String> updatedDate = new Property<String>(Rating.class, "updatedDate");

  public static final Property<String> updatedBy = new Property<String>(Rating.class, "updatedBy");

  private final BooleanConverter global_typeConverterBooleanConverter;

  public Rating_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast means the holder's converter for Boolean must be a BooleanConverter, or
    // construction throws ClassCastException.
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<Rating> getModelClass() {
    return Rating.class;
  }

  @Override
  public final String getTableName() {
    return "`rating`";
  }

  @Override
  public final Rating newInstance() {
    return new Rating();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Both insert and update use REPLACE, matching the OR REPLACE in the SQL strings below.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks to a bare name, so both "stars" and "`stars`" match the case labels; any
    // other name, including one from another table, reaches the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`rid`": {
        return rid;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`description`": {
        return description;
      }
      case "`stars`": {
        return stars;
      }
      case "`rating`": {
        return rating;
      }
      case "`specialQuoteEligibility`": {
        return specialQuoteEligibility;
      }
      case "`benefits`": {
        return benefits;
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
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");

      }
    }
  }

  @Override
  public final void updateAutoIncrement(Rating model, Number id) {
    // intValue narrows the database row id to the int key, so an id above Integer.MAX_VALUE would
    // not fit.
    model.setRid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Rating model) {
    return model.getRid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rid";
  }

  @Override
  public final ModelSaver<Rating> createSingleModelSaver() {
    // Works with the two insert queries below: one leaves rid out so SQLite assigns it, and the
    // other writes the model's own rid.
    return new AutoIncrementModelSaver<Rating>();
  }

  /**
   * Same column order as the table definition and the compiled insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverId, description, stars, rating, specialQuoteEligibility, benefits, createdDate, createdBy, updatedDate, updatedBy};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Rating model) {
    values.put("`serverId`", model.getServerId());
    values.put("`description`", model.getDescription());
    values.put("`stars`", model.getStars());
    values.put("`rating`", model.getRating());

    Boolean modelspecialQuoteEligibility;
    modelspecialQuoteEligibility = model.getSpecialQuoteEligibility();
    // A null Boolean binds SQL NULL and never reaches the converter; a non-null one is stored as
    // the converter's integer form.
    values.put("`specialQuoteEligibility`", modelspecialQuoteEligibility != null ? global_typeConverterBooleanConverter.getDBValue(modelspecialQuoteEligibility) : null);
    values.put("`benefits`", model.getBenefits());
    values.put("`createdDate`", model.getCreatedDate());
    values.put("`createdBy`", model.getCreatedBy());
    values.put("`updatedDate`", model.getUpdatedDate());
    values.put("`updatedBy`", model.getUpdatedBy());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Rating model) {
    // Puts rid first and then the shared columns, so these values cover all eleven columns, while
    // bindToInsertValues alone leaves rid out for SQLite to assign.
    values.put("`rid`", model.getRid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Rating model, int start) {
    // Placeholders are numbered 1 + start. With start 0 the ten values fill the insert query's ten
    // markers; bindToStatement passes 1, so they fill markers 2 to 11 after rid.
    statement.bindNumberOrNull(1 + start, model.getServerId());
    statement.bindStringOrNull(2 + start, model.getDescription());
    statement.bindStringOrNull(3 + start, model.getStars());
    statement.bindNumberOrNull(4 + start, model.getRating());

    Boolean modelspecialQuoteEligibility;
    modelspecialQuoteEligibility = model.getSpecialQuoteEligibility();
    statement.bindNumberOrNull(5 + start, modelspecialQuoteEligibility != null ? global_typeConverterBooleanConverter.getDBValue(modelspecialQuoteEligibility) : null);
    statement.bindStringOrNull(6 + start, model.getBenefits());
    statement.bindStringOrNull(7 + start, model.getCreatedDate());
    statement.bindStringOrNull(8 + start, model.getCreatedBy());
    statement.bindStringOrNull(9 + start, model.getUpdatedDate());
    statement.bindStringOrNull(10 + start, model.getUpdatedBy());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Rating model) {
    // rid takes marker 1 of the compiled query, which is why the remaining values shift by one.
    statement.bindLong(1, model.getRid());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Rating model) {
    // Markers 1 to 11 are the SET values in column order, and marker 12 is the WHERE rid. The
    // model's current rid is bound to both, so the row keeps its key.
    statement.bindLong(1, model.getRid());
    statement.bindNumberOrNull(2, model.getServerId());
    statement.bindStringOrNull(3, model.getDescription());
    statement.bindStringOrNull(4, model.getStars());
    statement.bindNumberOrNull(5, model.getRating());

    Boolean modelspecialQuoteEligibility;
    modelspecialQuoteEligibility = model.getSpecialQuoteEligibility();
    statement.bindNumberOrNull(6, modelspecialQuoteEligibility != null ? global_typeConverterBooleanConverter.getDBValue(modelspecialQuoteEligibility) : null);
    statement.bindStringOrNull(7, model.getBenefits());
    statement.bindStringOrNull(8, model.getCreatedDate());
    statement.bindStringOrNull(9, model.getCreatedBy());
    statement.bindStringOrNull(10, model.getUpdatedDate());
    statement.bindStringOrNull(11, model.getUpdatedBy());
    statement.bindLong(12, model.getRid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Rating model) {
    statement.bindLong(1, model.getRid());
  }

  @Override
  public final String getInsertStatementQuery() {
    // rid is omitted so SQLite assigns it. OR REPLACE overrides serverId's column-level FAIL, so
    // inserting a serverId that already exists deletes the old row and adds a new one.
    return "INSERT OR REPLACE INTO `rating`(`serverId`,`description`,`stars`,`rating`,`specialQuoteEligibility`,`benefits`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `rating`(`rid`,`serverId`,`description`,`stars`,`rating`,`specialQuoteEligibility`,`benefits`,`createdDate`,`createdBy`,`updatedDate`,`updatedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `rating` SET `rid`=?,`serverId`=?,`description`=?,`stars`=?,`rating`=?,`specialQuoteEligibility`=?,`benefits`=?,`createdDate`=?,`createdBy`=?,`updatedDate`=?,`updatedBy`=? WHERE `rid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `rating` WHERE `rid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // serverId's ON CONFLICT FAIL applies only to statements without their own conflict clause,
    // which excludes the OR REPLACE statements above.
    return "CREATE TABLE IF NOT EXISTS `rating`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `description` TEXT, `stars` TEXT, `rating` INTEGER, `specialQuoteEligibility` INTEGER, `benefits` TEXT, `createdDate` TEXT, `createdBy` TEXT, `updatedDate` TEXT, `updatedBy` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Rating model) {
    // Falls back to 0 when rid is absent from the cursor or NULL, and exists then reads the model
    // as unsaved.
    model.setRid(cursor.getIntOrDefault("rid"));
    // A null default keeps an absent or NULL serverId as null instead of 0.
    model.setServerId(cursor.getIntOrDefault("serverId", (Integer) null));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setStars(cursor.getStringOrDefault("stars"));
    model.setRating(cursor.getIntOrDefault("rating", (Integer) null));
    // An index of -1 means the column is not in the cursor's projection, for example after
    // selecting only some columns. Both that case and a NULL value take the else branch.
    int index_specialQuoteEligibility = cursor.getColumnIndex("specialQuoteEligibility");
    if (index_specialQuoteEligibility != -1 && !cursor.isNull(index_specialQuoteEligibility)) {
      model.setSpecialQuoteEligibility(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_specialQuoteEligibility)));
    } else {
      // Hands null to the converter, so the model gets whatever the converter returns for a
      // missing value.
      model.setSpecialQuoteEligibility(global_typeConverterBooleanConverter.getModelValue((Integer) null));
    }
    model.setBenefits(cursor.getStringOrDefault("benefits"));
    model.setCreatedDate(cursor.getStringOrDefault("createdDate"));
    model.setCreatedBy(cursor.getStringOrDefault("createdBy"));
    model.setUpdatedDate(cursor.getStringOrDefault("updatedDate"));
    model.setUpdatedBy(cursor.getStringOrDefault("updatedBy"));
  }

  @Override
  public final boolean exists(Rating model, DatabaseWrapper wrapper) {
    // The rid check short-circuits: a model with rid 0 returns false without querying. Otherwise a
    // count query on the primary key decides.
    return model.getRid() > 0 && SQLite.selectCountOf()
        .from(Rating.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Rating model) {
    OperatorGroup clause = OperatorGroup.clause();
    // rid is the only key, so the clause is a single equality, for example `rid`=5 for a model
    // with rid 5.
    clause.and(rid.eq(model.getRid()));
    return clause;
  }
}
