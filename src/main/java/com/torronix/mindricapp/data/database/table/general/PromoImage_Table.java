/*
 * Maps the PromoImage model onto the SQLite table `promo_image` for DBFlow, keyed by the
 * auto-incremented `rid`. The static properties name the four columns for queries; the bind
 * methods fill the placeholders of the matching SQL strings in the order rid, serverId, promoId,
 * image, and loadFromCursor reads a row back into a model. Inserts and updates replace conflicting
 * rows.
 */
package com.torronix.mindricapp.data.database.table.general;

import android.content.ContentValues;
import android.support.annotation.NonNull;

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

public final class PromoImage_Table extends ModelAdapter<PromoImage> {
    @NonNull
    public static final Property<Integer> rid = new Property<Integer>(PromoImage.class, "rid");
    /**
     * Integer rather than int so a missing value can be stored as NULL; promoId below works the
     * same way.
     */
    @NonNull
    public static final Property<Integer> serverId = new Property<Integer>(PromoImage.class, "serverId");
    @NonNull
    public static final Property<Integer> promoId = new Property<Integer>(PromoImage.class, "promoId");
    @NonNull
    public static final Property<String> image = new Property<String>(PromoImage.class, "image");
    /**
     * Same column order as the CREATE TABLE and compiled insert strings.
     */
    @NonNull
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rid, serverId, promoId, image};

    public PromoImage_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    @NonNull
    public final Class<PromoImage> getModelClass() {
        return PromoImage.class;
    }

    @Override
    @NonNull
    public final String getTableName() {
        return "`promo_image`";
    }

    @Override
    @NonNull
    public final PromoImage newInstance() {
        return new PromoImage();
    }

    @Override
    @NonNull
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    @NonNull
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(@NonNull String columnName) {
        // For example, "promoId" is quoted to "`promoId`" and matches; any other name, or
        // different capitals, reaches the default and throws.
        String formattedColumnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (formattedColumnName) {
            case "`image`": {
                return image;
            }
            case "`serverId`": {
                return serverId;
            }
            case "`rid`": {
                return rid;
            }
            case "`promoId`": {
                return promoId;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(@NonNull PromoImage model, Number id) {
        // Receives the id SQLite generated and narrows it to int, so values above
        // Integer.MAX_VALUE would wrap around.
        model.setRid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(@NonNull PromoImage model) {
        return model.getRid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rid";
    }

    @Override
    @NonNull
    public final ModelSaver<PromoImage> createSingleModelSaver() {
        return new AutoIncrementModelSaver<PromoImage>();
    }

    @Override
    @NonNull
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(@NonNull ContentValues values, @NonNull PromoImage model) {
        // Leaves out `rid` so SQLite can assign it; bindToContentValues adds the key first when
        // the full row is needed.
        values.put("`serverId`", model.getServerId());
        values.put("`promoId`", model.getPromoId());
        values.put("`image`", model.getImage());
    }

    @Override
    public final void bindToContentValues(@NonNull ContentValues values, @NonNull PromoImage model) {
        values.put("`rid`", model.getRid());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(@NonNull DatabaseStatement statement, @NonNull PromoImage model, int start) {
        // bindNumberOrNull binds SQL NULL when the Integer is null, so a missing serverId or
        // promoId becomes NULL. With start 0 serverId fills placeholder 1 of the insert query, and
        // with start 1 it fills placeholder 2 of the compiled query.
        statement.bindNumberOrNull(1 + start, model.getServerId());
        statement.bindNumberOrNull(2 + start, model.getPromoId());
        statement.bindStringOrNull(3 + start, model.getImage());
    }

    @Override
    public final void bindToStatement(@NonNull DatabaseStatement statement, @NonNull PromoImage model) {
        // Key goes in placeholder 1 of the compiled query; the shift of one leaves image in
        // placeholder 4.
        statement.bindLong(1, model.getRid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(@NonNull DatabaseStatement statement, @NonNull PromoImage model) {
        // Placeholders 1 to 4 are the SET list in column order; placeholder 5 is the WHERE key and
        // gets the same `rid`.
        statement.bindLong(1, model.getRid());
        statement.bindNumberOrNull(2, model.getServerId());
        statement.bindNumberOrNull(3, model.getPromoId());
        statement.bindStringOrNull(4, model.getImage());
        statement.bindLong(5, model.getRid());
    }

    @Override
    public final void bindToDeleteStatement(@NonNull DatabaseStatement statement, @NonNull PromoImage model) {
        statement.bindLong(1, model.getRid());
    }

    @Override
    @NonNull
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `promo_image`(`serverId`,`promoId`,`image`) VALUES (?,?,?)";
    }

    @Override
    @NonNull
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `promo_image`(`rid`,`serverId`,`promoId`,`image`) VALUES (?,?,?,?)";
    }

    @Override
    @NonNull
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `promo_image` SET `rid`=?,`serverId`=?,`promoId`=?,`image`=? WHERE `rid`=?";
    }

    @Override
    @NonNull
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `promo_image` WHERE `rid`=?";
    }

    @Override
    @NonNull
    public final String getCreationQuery() {
        // `serverId` is declared UNIQUE ON CONFLICT FAIL, but SQLite lets the statement-level OR
        // REPLACE used above take precedence, so saving a second image with the same serverId
        // removes the earlier row. Several NULL serverIds do not clash, because SQLite does not
        // treat NULLs as equal for UNIQUE.
        return "CREATE TABLE IF NOT EXISTS `promo_image`(`rid` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER UNIQUE ON CONFLICT FAIL, `promoId` INTEGER, `image` TEXT)";
    }

    @Override
    public final void loadFromCursor(@NonNull FlowCursor cursor, @NonNull PromoImage model) {
        model.setRid(cursor.getIntOrDefault("rid"));
        // Passing null as the default keeps NULL columns as null Integers instead of 0; `rid`
        // above uses the plain form, which gives 0.
        model.setServerId(cursor.getIntOrDefault("serverId", null));
        model.setPromoId(cursor.getIntOrDefault("promoId", null));
        model.setImage(cursor.getStringOrDefault("image"));
    }

    @Override
    public final boolean exists(@NonNull PromoImage model, @NonNull DatabaseWrapper wrapper) {
        // A `rid` of 0 or less short-circuits to false with no query; otherwise a COUNT on the key
        // clause below decides whether the row is stored.
        return model.getRid() > 0 && SQLite.selectCountOf()
                .from(PromoImage.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    @NonNull
    public final OperatorGroup getPrimaryConditionClause(@NonNull PromoImage model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(rid.eq(model.getRid()));
        return clause;
    }
}
