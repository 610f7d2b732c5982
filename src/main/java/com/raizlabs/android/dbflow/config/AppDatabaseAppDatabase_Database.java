// The app's AppDatabase definition: what DBFlow's annotation processor would generate (no processor runs here).
package com.raizlabs.android.dbflow.config;

import com.torronix.mindricapp.data.database.AppDatabase;
import com.torronix.mindricapp.data.database.table.general.Address_Table;
import com.torronix.mindricapp.data.database.table.general.Banner_Table;
import com.torronix.mindricapp.data.database.table.general.Cart_Table;
import com.torronix.mindricapp.data.database.table.general.Client_Table;
import com.torronix.mindricapp.data.database.table.general.ContactPerson_Table;
import com.torronix.mindricapp.data.database.table.general.CreditBuyer_Table;
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument_Table;
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocumentType_Table;
import com.torronix.mindricapp.data.database.table.general.Notification_Table;
import com.torronix.mindricapp.data.database.table.general.Order_Table;
import com.torronix.mindricapp.data.database.table.general.Product_Table;
import com.torronix.mindricapp.data.database.table.general.ProductRequest_Table;
import com.torronix.mindricapp.data.database.table.general.Promo_Table;
import com.torronix.mindricapp.data.database.table.general.PromoImage_Table;
import com.torronix.mindricapp.data.database.table.general.PromoTarget_Table;
import com.torronix.mindricapp.data.database.table.general.ReportType_Table;
import com.torronix.mindricapp.data.database.table.general.Reports_Table;
import com.torronix.mindricapp.data.database.table.mst.BatchExpiry_Table;
import com.torronix.mindricapp.data.database.table.mst.Brand_Table;
import com.torronix.mindricapp.data.database.table.mst.Category_Table;
import com.torronix.mindricapp.data.database.table.mst.Inventory_Table;
import com.torronix.mindricapp.data.database.table.mst.InventoryEntry_Table;
import com.torronix.mindricapp.data.database.table.mst.InventoryHistory_Table;
import com.torronix.mindricapp.data.database.table.mst.OprDetails_Table;
import com.torronix.mindricapp.data.database.table.mst.OprSummary_Table;
import com.torronix.mindricapp.data.database.table.mst.OrderDetails_Table;
import com.torronix.mindricapp.data.database.table.mst.Payment_Table;
import com.torronix.mindricapp.data.database.table.mst.ProductCategory_Table;
import com.torronix.mindricapp.data.database.table.mst.ProductImage_Table;
import com.torronix.mindricapp.data.database.table.mst.ProductRating_Table;
import com.torronix.mindricapp.data.database.table.mst.ProductSupplier_Table;
import com.torronix.mindricapp.data.database.table.mst.ProductUnit_Table;
import com.torronix.mindricapp.data.database.table.mst.Rating_Table;
import com.torronix.mindricapp.data.database.table.mst.Role_Table;
import com.torronix.mindricapp.data.database.table.mst.Supplier_Table;
import com.torronix.mindricapp.data.database.table.mst.SupplierPhone_Table;
import com.torronix.mindricapp.data.database.table.mst.Unit_Table;

/**
 * AppDatabase (file AppDatabase.NAME + ".db", schema AppDatabase.VERSION): its 37 table adapters
 * and its migrations, each registered at the version of its @Migration.
 */
public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {
    /**
     * Migrations are registered first, then the 37 model adapters, in both cases keyed as DBFlow
     * expects. Each addMigration files a migration under the schema version it upgrades to, and on
     * upgrade DBFlow runs the migrations for every version above the stored one up to
     * getDatabaseVersion(), in ascending order. Versions with no entry (10, 11, 13, 14, 16 to 19)
     * add no step, so a jump from 8 to 21 runs Migration9, Migration12, Migration15, Migration20
     * and Migration21 in that order.
     */
    public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
        // The lowest registered version is 2, so a database created at version 1 passes through
        // every entry below on its way up.
        addMigration(2, new AppDatabase.Migration2());
        addMigration(3, new AppDatabase.Migration3());
        addMigration(4, new AppDatabase.Migration4());
        addMigration(5, new AppDatabase.Migration5());
        addMigration(6, new AppDatabase.Migration6());
        addMigration(7, new AppDatabase.Migration7());
        addMigration(8, new AppDatabase.Migration8());
        addMigration(9, new AppDatabase.Migration9());
        // The jump from 9 to 12 is intended: 10 and 11 have no schema step, so an upgrade from 9
        // or 10 to 12 runs only Migration12 here.
        addMigration(12, new AppDatabase.Migration12());
        addMigration(15, new AppDatabase.Migration15());
        addMigration(20, new AppDatabase.Migration20());
        addMigration(21, new AppDatabase.Migration21());
        addMigration(22, new AppDatabase.Migration22());
        addMigration(23, new AppDatabase.Migration23());
        // addModelAdapter stores each adapter both in this definition and in the holder, so a
        // model class can be resolved through either one.
        addModelAdapter(new Address_Table(this), holder);
        addModelAdapter(new Banner_Table(this), holder);
        addModelAdapter(new Cart_Table(this), holder);
        addModelAdapter(new Client_Table(this), holder);
        addModelAdapter(new ContactPerson_Table(this), holder);
        addModelAdapter(new CreditBuyer_Table(this), holder);
        addModelAdapter(new CreditBuyerDocument_Table(this), holder);
        addModelAdapter(new CreditBuyerDocumentType_Table(this), holder);
        addModelAdapter(new Notification_Table(this), holder);
        addModelAdapter(new Order_Table(this), holder);
        addModelAdapter(new Product_Table(this), holder);
        addModelAdapter(new ProductRequest_Table(this), holder);
        addModelAdapter(new Promo_Table(this), holder);
        addModelAdapter(new PromoImage_Table(this), holder);
        addModelAdapter(new PromoTarget_Table(this), holder);
        addModelAdapter(new ReportType_Table(this), holder);
        addModelAdapter(new Reports_Table(this), holder);
        addModelAdapter(new BatchExpiry_Table(this), holder);
        addModelAdapter(new Brand_Table(this), holder);
        addModelAdapter(new Category_Table(this), holder);
        addModelAdapter(new Inventory_Table(this), holder);
        addModelAdapter(new InventoryEntry_Table(this), holder);
        addModelAdapter(new InventoryHistory_Table(this), holder);
        addModelAdapter(new OprDetails_Table(this), holder);
        addModelAdapter(new OprSummary_Table(this), holder);
        // This adapter also receives the holder, so that its constructor can fetch a type
        // converter from it. That is why the holder has to register its converters before it
        // builds this definition.
        addModelAdapter(new OrderDetails_Table(holder, this), holder);
        addModelAdapter(new Payment_Table(this), holder);
        addModelAdapter(new ProductCategory_Table(this), holder);
        addModelAdapter(new ProductImage_Table(this), holder);
        addModelAdapter(new ProductRating_Table(this), holder);
        addModelAdapter(new ProductSupplier_Table(this), holder);
        addModelAdapter(new ProductUnit_Table(this), holder);
        // Like OrderDetails_Table, this adapter takes the holder so that it can look up a
        // converter while it is being built.
        addModelAdapter(new Rating_Table(holder, this), holder);
        addModelAdapter(new Role_Table(this), holder);
        addModelAdapter(new Supplier_Table(this), holder);
        addModelAdapter(new SupplierPhone_Table(this), holder);
        addModelAdapter(new Unit_Table(this), holder);
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return AppDatabase.class;
    }

    /**
     * This name is also the key for lookups by database name, so it has to stay unique across
     * definitions.
     */
    @Override
    public String getDatabaseName() {
        return AppDatabase.NAME;
    }

    /**
     * DBFlow compares this value with the version stored in the SQLite file. When this value is
     * higher, the upgrade path runs. A migration registered above this value never runs.
     */
    @Override
    public int getDatabaseVersion() {
        return AppDatabase.VERSION;
    }
}
