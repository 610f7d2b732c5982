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
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
object AppDatabase {
    /**
     * This is the database file name. Changing it opens a new, empty database instead of upgrading
     * the existing one.
     */
    const val NAME = "torronix"

    /**
     * Schema version compared against the installed database. A new column needs both a higher
     * value here and a migration class below.
     */
    const val VERSION = 23

    /**
     * Each migration adds columns to an existing table so databases created earlier gain fields
     * the model now has. SQLite fills the new column with NULL for existing rows. Column names
     * must match the model property names exactly.
     */
    class Migration2 : AlterTableMigration<ProductRequest>(ProductRequest::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"strength")
            addColumn(SQLiteType.INTEGER,"quantity")
        }
    }

    class Migration3 : AlterTableMigration<ProductRequest>(ProductRequest::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"productImage")
        }
    }

    class Migration4 : AlterTableMigration<Cart>(Cart::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"productDescription")
        }
    }

    class Migration5 : AlterTableMigration<Order>(Order::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"orderDetailsString")
        }
    }

    class Migration6 : AlterTableMigration<OprSummary>(OprSummary::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"oprDetailsString")
        }
    }

    class Migration7 : AlterTableMigration<Rating>(Rating::class.java) {
        override fun onPreMigrate() {
            // Flags and counts are stored as INTEGER and free text as TEXT. The type given here
            // must match the mapped property.
            addColumn(SQLiteType.INTEGER,"specialQuoteEligibility")
            addColumn(SQLiteType.INTEGER,"rating")
            addColumn(SQLiteType.TEXT,"benefits")
        }
    }

    class Migration8 : AlterTableMigration<OrderDetails>(OrderDetails::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER,"productRated")
        }
    }

    class Migration9 : AlterTableMigration<Address>(Address::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"latitude")
            addColumn(SQLiteType.TEXT,"longitude")
        }
    }

    class Migration12 : AlterTableMigration<Client>(Client::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.REAL,"ratingValue")
        }
    }

    class Migration15 : AlterTableMigration<ContactPerson>(ContactPerson::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT,"organization")
        }
    }


    /**
     * REAL matches Cart.creditBuyerPrice, which is a Double.
     */
    class Migration20: AlterTableMigration<Cart>(Cart::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.REAL,"creditBuyerPrice")
        }
    }

    /**
     * INTEGER because Cart.isOverThreshold is a Boolean, stored as 0 or 1.
     */
    class Migration21: AlterTableMigration<Cart>(Cart::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER,"isOverThreshold")
        }
    }

    class Migration22: AlterTableMigration<Cart>(Cart::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER,"limitedThreshold")
        }
    }

    class Migration23: AlterTableMigration<Cart>(Cart::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER,"productStock")
        }
    }
}
