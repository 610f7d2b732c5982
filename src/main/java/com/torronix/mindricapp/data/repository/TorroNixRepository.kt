/*
 * Gives callers access to the app's local DBFlow database, pairing generic read and write helpers
 * with table-specific queries for carts, orders, reports, promos and master data. Reads run on the
 * calling thread and return lists, single nullable rows or counts. The list writers instead queue
 * an asynchronous transaction and return at once. Single-record writers run straight against the
 * writable database and hand back the adapter's result. The named wrappers near the end only
 * forward to these generic helpers, so changing a helper changes every wrapper built on it.
 */
package com.torronix.mindricapp.data.repository

import com.torronix.mindricapp.data.database.table.general.Address
import com.torronix.mindricapp.data.database.table.general.Address_Table
import com.torronix.mindricapp.data.database.table.general.Banner
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.Cart_Table
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocumentType
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocumentType_Table
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument_Table
import com.torronix.mindricapp.data.database.table.general.Order
import com.torronix.mindricapp.data.database.table.general.Order_Table
import com.torronix.mindricapp.data.database.table.general.ProductRequest
import com.torronix.mindricapp.data.database.table.general.Promo
import com.torronix.mindricapp.data.database.table.general.PromoImage
import com.torronix.mindricapp.data.database.table.general.PromoImage_Table
import com.torronix.mindricapp.data.database.table.general.ReportType
import com.torronix.mindricapp.data.database.table.general.ReportType_Table
import com.torronix.mindricapp.data.database.table.general.Reports
import com.torronix.mindricapp.data.database.table.mst.Brand
import com.torronix.mindricapp.data.database.table.mst.Brand_Table
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.database.table.mst.Category_Table
import com.torronix.mindricapp.data.database.table.mst.OprDetails
import com.torronix.mindricapp.data.database.table.mst.OprDetails_Table
import com.torronix.mindricapp.data.database.table.mst.OprSummary
import com.torronix.mindricapp.data.database.table.mst.OprSummary_Table
import com.torronix.mindricapp.data.database.table.mst.OrderDetails
import com.torronix.mindricapp.data.database.table.mst.OrderDetails_Table
import com.torronix.mindricapp.data.database.table.mst.Payment
import com.torronix.mindricapp.data.database.table.mst.Payment_Table
import com.torronix.mindricapp.data.database.table.mst.ProductRating
import com.torronix.mindricapp.data.database.table.mst.ProductRating_Table
import com.torronix.mindricapp.data.database.table.mst.Rating
import com.torronix.mindricapp.data.database.table.mst.Rating_Table
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.and
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.property.Property
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction

import javax.inject.Inject

/**
 * Holds no state of its own, so each call goes to the database afresh; it is open and is injected
 * with no constructor arguments.
 */
open class TorroNixRepository @Inject constructor() : BaseRepository {

    /**
     * Queues one asynchronous transaction that runs the model adapter's save on each element,
     * which inserts or updates by primary key. A null list does nothing, and an empty list queues
     * a transaction with no models. No success or error callback is attached, so the caller cannot
     * learn when the writes finished or whether any failed, and a read made right after may not
     * see them yet.
     */
    inline fun <reified T : Any> saveList(list: List<T>?) {
        list?.let {
            FlowManager.getDatabaseForTable(T::class.java)
                .beginTransactionAsync(
                    ProcessModelTransaction.Builder<T>(
                        ProcessModelTransaction.ProcessModel<T> { model, wrapper ->
                            FlowManager.getModelAdapter(T::class.java).save(model, wrapper)
                        }).addAll(it).processListener(null).build()
                )
                .success(null)
                .error(null)
                .execute()
        }
    }

    /**
     * Follows the same queued pattern as saveList, but each model goes through update, which
     * changes only a row whose primary key already exists.
     */
    inline fun <reified T : Any> updateList(list: List<T>?) {
        list?.let {
            FlowManager.getDatabaseForTable(T::class.java)
                .beginTransactionAsync(
                    ProcessModelTransaction.Builder<T>(
                        ProcessModelTransaction.ProcessModel<T> { model, wrapper ->
                            FlowManager.getModelAdapter(T::class.java).update(model, wrapper)
                        }).addAll(it).processListener(null).build()
                )
                .success(null)
                .error(null)
                .execute()
        }
    }

    /**
     * Follows the same queued pattern with delete; a model whose key matches no row removes
     * nothing.
     */
    inline fun <reified T : Any> deleteList(list: List<T>?) {
        list?.let {
            FlowManager.getDatabaseForTable(T::class.java)
                .beginTransactionAsync(
                    ProcessModelTransaction.Builder<T>(
                        ProcessModelTransaction.ProcessModel<T> { model, wrapper ->
                            FlowManager.getModelAdapter(T::class.java).delete(model, wrapper)
                        }).addAll(it).processListener(null).build()
                )
                .success(null)
                .error(null)
                .execute()
        }
    }

    /**
     * Returns every row of the table, in whatever order SQLite yields them.
     */
    fun <T> retrieveList(model: Class<T>): List<T> =
        SQLite.select().from(model).queryList()

    /**
     * DISTINCT applies across all selected columns, and withLimit caps the count. For example,
     * withLimit 5 gives at most five rows, or fewer if the table is smaller.
     */
    fun <T> retrieveList(model: Class<T>, withLimit: Int): List<T> =
        SQLite.select().distinct().from(model)
            .limit(withLimit)
            .queryList()

    /**
     * Orders by a column looked up by the literal name "rid", so the table must have it or the
     * query fails at run time. With ascending false, the largest rid values come first.
     */
    fun <T> retrieveList(model: Class<T>, withLimit: Int, ascending: Boolean): List<T> =
        SQLite.select().distinct().from(model)
            .limit(withLimit)
            .orderBy(Property<Int>(model, "rid"), ascending).queryList()
    /**
     * Finds the column by the string name "serverId" and returns null when no row matches.
     */
    fun <T> getRecordByID(model: Class<T>, serverID: Int) = Select().from(model)
        .where(Property<Int>(model, "serverId").eq(serverID))
        .querySingle()
    /**
     * Returns the list form of getRecordByID, with every row sharing that serverId.
     */
    fun <T> getRecordsByID(model: Class<T>, serverID: Int) = Select().from(model)
        .where(Property<Int>(model, "serverId").eq(serverID)).queryList()

    /**
     * Counts rows with SELECT COUNT without loading them.
     */
    fun <T> getCount(model: Class<T>): Long = SQLite.selectCountOf().from(model).count()

    fun findCategoryByServerID(serverID: Int) = SQLite.select().from(Category::class.java)
        .where(Category_Table.serverId.eq(serverID))
        .querySingle()

    fun findBrandByServerID(serverID: Int) = SQLite.select().from(Brand::class.java)
        .where(Brand_Table.serverId.eq(serverID))
        .querySingle()

    /**
     * Sorting by serverId descending and limiting to one leaves at most the rating with the
     * highest serverId; an empty table gives an empty list.
     */
    fun getRatings(): MutableList<Rating> = SQLite.select().distinct().from(Rating::class.java)
        .orderBy(Rating_Table.serverId, false).limit(1).queryList()

    fun getOrderDetailsCount(orderID: Int) =
        SQLite.selectCountOf().from(OrderDetails::class.java)
            .where(OrderDetails_Table.orderID.eq(orderID)).count()

    /**
     * Counts OprDetails rows, not OprSummary rows, with the given oprCode, which are the same rows
     * getOprDetails returns.
     */
    fun getOprSummaryCount(oprCode: String): Long =
        SQLite.selectCountOf().from(OprDetails::class.java)
            .where(OprDetails_Table.oprCode.eq(oprCode)).count()

    fun getOrderDetails(orderID: Int) =
        SQLite.select().from(OrderDetails::class.java).where(OrderDetails_Table.orderID.eq(orderID))
            .queryList()

    fun getDocument(documentType: Int) =
        SQLite.select().from(CreditBuyerDocument::class.java)
            .where(CreditBuyerDocument_Table.documentType.eq(documentType))
            .querySingle()

    /**
     * Looks the type up by serverId and falls back to "Document" both when no row exists and when
     * the row's documentType is null. For example, id 7 with no matching row yields "Document".
     */
    fun getDocumentType(documentType: Int): String {
        val docTypeRec = SQLite.select().from(CreditBuyerDocumentType::class.java)
            .where(CreditBuyerDocumentType_Table.serverId.eq(documentType))
            .querySingle()
        return if (docTypeRec != null) {
            docTypeRec.documentType ?: "Document"
        } else {
            "Document"
        }
    }
    fun getOrderPaymentHistory(orderID: Int) = SQLite.select().from(Payment::class.java)
        .where(Payment_Table.orderId.eq(orderID)).queryList()

    fun getProductRatingList(orderID: Int) =
        SQLite.select().from(ProductRating::class.java)
            .where(ProductRating_Table.orderId.eq(orderID))
            .queryList()

    fun getOprDetails(oprCode: String) =
        SQLite.select().from(OprDetails::class.java).where(OprDetails_Table.oprCode.eq(oprCode))
            .queryList()

    fun getPromoImages(promoID: Int) = SQLite.select().from(PromoImage::class.java)
        .where(PromoImage_Table.promoId.eq(promoID)).queryList()

    /**
     * Keeps rows whose status is neither "closed" nor "past", with the newest serverId first.
     * Under SQL rules a row with a null status also drops out, because comparing null with notEq
     * is never true.
     */
    fun getOprList() = SQLite.select().from(OprSummary::class.java)
        .where(
            OprSummary_Table.status.notEq("closed")
                    and OprSummary_Table.status.notEq("past")
        )
        .orderBy(OprSummary_Table.serverId, false)
        .queryList()

    /**
     * Returns all orders, highest serverId first.
     */
    fun getOrderList() = SQLite.select().from(Order::class.java)
        .orderBy(Order_Table.serverId, false).queryList()

    /**
     * Matches the cart's productCode column against the given id and returns null if the product
     * is not in the cart.
     */
    fun retrieveProductInCart(productId: Int) =
        SQLite.select().from(Cart::class.java)
            .where(Cart_Table.productCode.eq(productId))
            .querySingle()

    /**
     * Serves as the lookup behind retrieveReportList and returns null when no type has that
     * serverId.
     */
    private fun retrieveReportType(reportTypeId: Int): ReportType? =
        SQLite.select().from(ReportType::class.java)
            .where(ReportType_Table.serverId.eq(reportTypeId))
            .querySingle()

    /**
     * Flips every address with status "A" to "I" in one UPDATE; rows with any other status are
     * left unchanged.
     */
    fun updateAddressStatuses() {
        SQLite.update(Address::class.java)
            .set(Address_Table.status.eq("I"))
            .where(Address_Table.status.eq("A"))
            .execute()
    }

    fun retrieveReportTypeMap(): HashMap<String, Int> {
        val list = SQLite.select().from(ReportType::class.java).queryList()
        val map = HashMap<String, Int>()
        if (list.isNotEmpty()) {
            // A null documentType gets a key built from its list index, so such rows don't
            // overwrite each other, and a null serverId maps to 0. Rows [("Sales",3),(null,5)]
            // give {"Sales"=3, "not found:1"=5}. When two rows share a documentType, only the
            // later one is kept.
            list.indices.forEach {
                map[list[it].documentType ?: "not found:$it"] = list[it].serverId ?: 0
            }
        }
        return map
    }

    fun retrieveReportList(): MutableList<Reports> {
        val list = SQLite.select().from(Reports::class.java).queryList()
        if (list.isNotEmpty()) {
            // Each report costs one extra query for its type. A null reportType is looked up as
            // serverId 0, and a missing type gives "n/a". reportName is set only on the returned
            // objects and is not written back.
            list.indices.forEach {
                val reportType = retrieveReportType(list[it].reportType ?: 0)
                list[it].reportName = reportType?.documentType ?: "n/a"
            }
        }

        return list
    }

    /**
     * Runs synchronously on the writable database and returns the adapter's result, unlike the
     * queued list writers; save inserts or updates by primary key.
     */
    inline fun <reified T : Any> saveRecord(model: T): Boolean =
        FlowManager.getWritableDatabaseForTable(T::class.java).let {
            FlowManager.getModelAdapter(T::class.java).save(model, it)
        }

    /**
     * Attempts a new row rather than an update and returns the Long the adapter reports.
     */
    inline fun <reified T : Any> insertRecord(model: T): Long =
        FlowManager.getWritableDatabaseForTable(T::class.java).let {
            FlowManager.getModelAdapter(T::class.java).insert(model, it)
        }

    /**
     * Returns false when no row carries the model's primary key, since update never inserts.
     */
    inline fun <reified T : Any> updateRecord(model: T): Boolean =
        FlowManager.getWritableDatabaseForTable(T::class.java).let {
            FlowManager.getModelAdapter(T::class.java).update(model, it)
        }

    /**
     * Removes the row matching the model's primary key, synchronously.
     */
    inline fun <reified T : Any> deleteRecord(model: T): Boolean =
        FlowManager.getWritableDatabaseForTable(T::class.java).let {
            FlowManager.getModelAdapter(T::class.java).delete(model, it)
        }

    /**
     * Callers name the same writes for the table they work on; each hands on to the generic
     * methods above.
     */
    @JvmName("saveReceiverList")
    inline fun <reified T : Any> List<T>.saveList() = saveList(this)

    /**
     * Returns every cart row, unordered.
     */
    fun getItems(): List<Cart> = retrieveList(Cart::class.java)

    fun getAllOrders(): List<Order> = getOrderList()

    /**
     * Writes synchronously through updateRecord, so the order detail row must already exist to
     * change.
     */
    fun updateOrderDetails(orderDetails: OrderDetails, clientId: Int?): Boolean = updateRecord(orderDetails)

    /**
     * Applies DISTINCT across all Category columns.
     */
    fun getUniqueCategoryList(): MutableList<Category>? =
        SQLite.select().distinct().from(Category::class.java).queryList()

    fun retrieveTopCategoryList(): List<Category> = retrieveList(Category::class.java)

    /**
     * Returns every PromoImage row regardless of promoId, whereas getPromoImages filters by one
     * promo.
     */
    fun getAllAdverts(): MutableList<PromoImage>? = SQLite.select().from(PromoImage::class.java).queryList()

    /**
     * The home screen's promo slides are the banners.
     */
    fun getAllPromos(): MutableList<Banner>? = SQLite.select().from(Banner::class.java).queryList()

    fun getLocalFeaturedBrandFromDB(): List<Brand> = retrieveList(Brand::class.java)

    fun saveAdvert(advert: PromoImage) = saveRecord(advert)

    fun savePromo(promo: Promo) = saveRecord(promo)

    /**
     * The three cart savers behave identically through saveRecord, and updateProduct and
     * updateItemInCart likewise share updateRecord.
     */
    fun saveProduct(cart: Cart) = saveRecord(cart)

    fun saveProductToCart(cart: Cart) = saveRecord(cart)

    fun saveNewItemToCart(cart: Cart) = saveRecord(cart)

    fun updateProduct(cart: Cart) = updateRecord(cart)

    fun updateItemInCart(cart: Cart) = updateRecord(cart)

    fun saveProductRequest(productRequest: ProductRequest): Boolean = saveRecord(productRequest)

    /**
     * These list savers use the queued saveList, so they return before rows are written;
     * saveCategoryList accepts null and then does nothing.
     */
    fun saveCategoryList(list: List<Category>?) = saveList(list)

    fun insertInBulkFeaturedBrand(list: List<Brand>) = saveList(list)

    fun saveAllCreditBuyerDocumentTypes(list: List<CreditBuyerDocumentType>) = saveList(list)

    fun saveReportTypeList(list: List<ReportType>) = saveList(list)

}
