/*
 * Declares the DBFlow database "torronix" at schema version 23, with the migrations that bring
 * older installs up to it. Each nested class registers with @Migration for one target version. Its
 * onPreMigrate queues ADD COLUMN changes on a single table. On upgrade, DBFlow runs every
 * migration above the installed version up to VERSION, in ascending order, so each column is added
 * exactly once. Only the versions listed here carry changes. An install at version 9 that upgrades
 * therefore runs Migration12, Migration15 and Migration20 to Migration23, and nothing for the
 * versions in between.
 */
package com.torronix.mindricapp.data.database

import com.torronix.mindricapp.data.database.table.general.Address
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.general.ProductRequest
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.data.database.table.mst.Rating
import com.raizlabs.android.dbflow.annotation.Database
import com.raizlabs.android.dbflow.annotation.Migration
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
object AppDatabase {
    const val NAME = "torronix"

    /**
     * Raise this whenever a model's columns change, and add a migration at the new number.
     * Otherwise existing installs keep their old table shape, while fresh installs build tables
     * straight from the current model classes.
     */
    const val VERSION = 23

    @Migration(version = 2, database = AppDatabase::class)
    class Migration2 : AlterTableMigration<ProductRequest>(ProductRequest::class.java) {
        override fun onPreMigrate() {
            // Column names must match the field names the model maps. Rows that exist before the
            // upgrade hold NULL in each added column, because no default is given.
            addColumn(SQLiteType.TEXT,"strength")
            addColumn(SQLiteType.INTEGER,"quantity")
        }
    }

    @Migration(version = 3, database = AppDatabase::class)
    class Migration3 : AlterTableMigration<ProductRequest>(ProductRequest::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"productImage")
        }
    }

    @Migration(version = 4, database = AppDatabase::class)
    class Migration4 : AlterTableMigration<Cart>(Cart::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"productDescription")
        }
    }

    @Migration(version = 5, database = AppDatabase::class)
    class Migration5 : AlterTableMigration<Order>(Order::class.java) {
        override fun onPreMigrate() {
            // Only a TEXT column is added, so the order details are kept as one string rather than
            // as separate rows.
            addColumn(SQLiteType.TEXT,"orderDetailsString")
        }
    }

    @Migration(version = 6, database = AppDatabase::class)
    class Migration6 : AlterTableMigration<OprSummary>(OprSummary::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"oprDetailsString")
        }
    }

    @Migration(version = 7, database = AppDatabase::class)
    class Migration7 : AlterTableMigration<Rating>(Rating::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER,"specialQuoteEligibility")
            // All three Rating columns are added in one step, so they always appear together after
            // version 7.
            addColumn(SQLiteType.INTEGER,"rating")
            addColumn(SQLiteType.TEXT,"benefits")
        }
    }

    @Migration(version = 8, database = AppDatabase::class)
    class Migration8 : AlterTableMigration<OrderDetails>(OrderDetails::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER,"productRated")
        }
    }

    @Migration(version = 9, database = AppDatabase::class)
    class Migration9 : AlterTableMigration<Address>(Address::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"latitude")
            addColumn(SQLiteType.TEXT,"longitude")
        }
    }

    @Migration(version = 12, database = AppDatabase::class)
    class Migration12 : AlterTableMigration<Client>(Client::class.java) {
        override fun onPreMigrate() {
            // REAL suits a fractional rating, where an INTEGER column would lose the fraction.
            addColumn(SQLiteType.REAL,"ratingValue")
        }
    }

    @Migration(version = 15, database = AppDatabase::class)
    class Migration15 : AlterTableMigration<ContactPerson>(ContactPerson::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"organization")
        }
    }


    @Migration(version = 20, database = AppDatabase::class)
    class Migration20: AlterTableMigration<Cart>(Cart::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.REAL,"creditBuyerPrice")
        }
    }

    @Migration(version = 21, database = AppDatabase::class)
    class Migration21: AlterTableMigration<Cart>(Cart::class.java) {
        override fun onPreMigrate() {
            // The Cart field is a Boolean; SQLite has no boolean type, so it is kept as an INTEGER
            // holding 0 or 1.
            addColumn(SQLiteType.INTEGER,"isOverThreshold")
        }
    }

    @Migration(version = 22, database = AppDatabase::class)
    class Migration22: AlterTableMigration<Cart>(Cart::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER,"limitedThreshold")
        }
    }

    @Migration(version = 23, database = AppDatabase::class)
    class Migration23: AlterTableMigration<Cart>(Cart::class.java) {
        override fun onPreMigrate() {
            // The model field is a non-null Int defaulting to 0, but rows written before version
            // 23 hold NULL here until they are saved again.
            addColumn(SQLiteType.INTEGER,"productStock")
        }
    }
}
