/*
 * Exercises TorroNixRepository on a DBFlow database under Robolectric, with FlowManager set up
 * before each test. One test saves, reads, updates and deletes a cart line. Another checks lookup
 * by server id, a newest-first limited list and a direct SQLite query, and the last stores Rating
 * rows whose nullable boolean must come back as false, true or null. The counts and single() calls
 * expect the tables to start empty in each test.
 */
package com.torronix.mindricapp.data.repository

import androidx.test.core.app.ApplicationProvider
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.Cart_Table
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.database.table.mst.Rating
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TorroNixRepositoryTest {

    /**
     * Built when the test instance is made, before setUp runs, so the constructor must not touch
     * the database.
     */
    private val repository = TorroNixRepository()

    @Before
    fun setUp() {
        FlowManager.init(FlowConfig.Builder(ApplicationProvider.getApplicationContext()).build())
    }

    @Test
    fun cartLineIsSavedReadUpdatedAndDeleted() {
        val cart = Cart(productName = "Paracetamol", productCode = 7, price = 2.5, quantity = 4, isOverThreshold = true)
        assertTrue(repository.saveProduct(cart))
        // A row id above zero shows that the insert assigned one.
        assertTrue(cart.rid > 0)

        // Looked up by product code 7; !! fails the test if no line is found.
        val stored = repository.retrieveProductInCart(7)!!
        assertEquals("Paracetamol", stored.productName)
        assertEquals(4, stored.quantity)
        assertTrue(stored.isOverThreshold)

        stored.quantity = 9
        stored.isOverThreshold = false
        // Updating the fetched row keeps its rid, so the update changes that row in place;
        // single() below fails if a second row was inserted.
        assertTrue(repository.updateItemInCart(stored))
        val updated = repository.getItems().single()
        assertEquals(9, updated.quantity)
        assertEquals(false, updated.isOverThreshold)

        assertTrue(repository.deleteRecord(updated))
        // After deletion, the lookup returns null and the count is 0.
        assertNull(repository.retrieveProductInCart(7))
        assertEquals(0L, repository.getCount(Cart::class.java))
    }

    @Test
    fun queriesFilterOrderAndLimit() {
        // Saved out of serverId order, so newest first by rid gives 2, 1, while sorting by
        // serverId from high to low would give 3, 2; the assertion tells the two apart.
        listOf(3, 1, 2).forEach { repository.saveRecord(Category(serverId = it, categoryName = "c$it")) }
        repository.saveRecord(Cart(productName = "a", productCode = 1))
        repository.saveRecord(Cart(productName = "b", productCode = 2))

        assertEquals("c2", repository.findCategoryByServerID(2)!!.categoryName)
        // Newest rows (highest rid) first: the last two saved.
        assertEquals(listOf(2, 1), repository.retrieveList(Category::class.java, 2, false).map { it.serverId })
        // notEq(1) excludes product 1, leaving only line "b".
        assertEquals(listOf("b"), SQLite.select().from(Cart::class.java)
            .where(Cart_Table.productCode.notEq(1)).queryList().map { it.productName })

        // Clears both tables in one call; both emptiness checks below depend on it.
        Delete.tables(Category::class.java, Cart::class.java)
        assertEquals(0L, repository.getCount(Category::class.java))
        assertTrue(repository.getItems().isEmpty())
    }

    @Test
    fun booleanColumnGoesThroughTheConverter() {
        // Covers all three values of the nullable column, null included.
        repository.saveList(listOf(
            Rating(serverId = 1, specialQuoteEligibility = false),
            Rating(serverId = 2, specialQuoteEligibility = true),
            Rating(serverId = 3, specialQuoteEligibility = null)))

        // getRatings keeps only the rating with the highest serverId.
        assertNull(repository.getRatings().single().specialQuoteEligibility)
        assertEquals(true, repository.getRecordByID(Rating::class.java, 2)!!.specialQuoteEligibility)
        assertEquals(false, repository.getRecordByID(Rating::class.java, 1)!!.specialQuoteEligibility)
    }
}
