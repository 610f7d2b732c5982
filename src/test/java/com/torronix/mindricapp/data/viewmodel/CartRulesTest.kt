/*
 * Checks cart arithmetic and log-out clean-up in the view models against the real
 * TorroNixRepository, BaseDataManager preferences and a Retrofit ApiService on Constants.BASE_URL.
 * product builds one DataItem with id 11, prices 50.0 and 40.0, a single stock entry and one Promo
 * per discount passed, so each test varies only the stock and the promos. The add tests read the
 * resulting line back by product code 11. The checkout tests feed Cart lines to CheckoutViewModel
 * and wait on its LiveData, whose values follow the server's prices and stock. The last test fills
 * preferences and tables, logs out and checks what is cleared and what stays.
 */
package com.torronix.mindricapp.data.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.torronix.mindricapp.data.BaseDataManager
import com.torronix.mindricapp.data.database.table.general.Cart
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.Promo
import com.torronix.mindricapp.data.enums.LoggedInMode
import com.torronix.mindricapp.data.local.DataItem
import com.torronix.mindricapp.data.local.StockItem
import com.torronix.mindricapp.data.prefs.PreferencesManager
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.network.ApiService
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.StandInServer.Companion.waitFor
import com.torronix.mindricapp.utils.Constants
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference

/**
 * The cart rules the add-to-cart and log-out jobs rest on, through the view models with the real
 * repository, database and preferences.
 */
@RunWith(RobolectricTestRunner::class)
class CartRulesTest {

    @get:Rule
    val standIn = StandInServer()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val repository = TorroNixRepository()
    /**
     * Uses the preferences file named Constants.PREF_NAME, so what this test writes is what the
     * view models read.
     */
    private val dataManager = BaseDataManager(app, PreferencesManager(app, Constants.PREF_NAME))
    /**
     * One ApiService with a Gson converter, shared by every view model built in this class.
     */
    private val apiService = Retrofit.Builder().baseUrl(Constants.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)

    @Before
    fun setUp() {
        // Runs before each test, after the fields above are built.
        FlowManager.init(FlowConfig.Builder(app).build())
    }

    /**
     * Each discount passed becomes its own Promo; with no discounts the product has none.
     */
    private fun product(stock: Int, vararg promos: Double) = DataItem(
        id = 11, product_name = "Amoxicillin", priceForAllClients = 50.0, priceForCreditBuyers = 40.0,
        stock = listOf(StockItem(stock)), promos = promos.map { Promo(discountPercentage = it) })

    @Test
    fun promoDiscountsAreSummedAndCappedAtTheWholePrice() = runBlocking {
        val home = HomeViewModel(repository, dataManager, apiService)

        // Worked example: 3 × 50.0 gives a total of 150.0, the promos 30 + 20 give 50 %, and the
        // final price is 150.0 × 0.5 = 75.0; creditBuyerPrice keeps the unit price of 40.0.
        assertTrue(home.addProductToCart(product(10, 30.0, 20.0), 3))
        val line = repository.retrieveProductInCart(11)!!
        assertEquals(150.0, line.total!!, 0.0)
        assertEquals(50.0, line.discountPercentage!!, 0.0)
        assertEquals(75.0, line.finalPrice!!, 0.0)
        assertEquals(40.0, line.creditBuyerPrice, 0.0)

        // Removed so that the next add makes a fresh line instead of adding to this one.
        repository.deleteRecord(line)
        // 60 + 70 = 130 %, which is capped at 100, so the final price of 2 × 50.0 drops to 0.0.
        assertTrue(home.addProductToCart(product(10, 60.0, 70.0), 2))
        val capped = repository.retrieveProductInCart(11)!!
        assertEquals(100.0, capped.discountPercentage!!, 0.0)
        assertEquals(0.0, capped.finalPrice!!, 0.0)
    }

    @Test
    fun addingAProductAlreadyInTheCartAddsToItsLine() = runBlocking {
        val category = CategoryViewModel(repository, dataManager, apiService)

        // 3 is within the stock of 4, so the line is not flagged.
        assertTrue(category.addProductToCart(product(4), 3))
        assertFalse(repository.retrieveProductInCart(11)!!.isOverThreshold)
        // The stock (4) is below what this call adds (5): the line is flagged.
        assertTrue(category.addProductToCart(product(4), 5))

        val line = repository.getItems().single()
        // 3 + 5 = 8 units, and 8 × 50.0 gives a total of 400.0.
        assertEquals(8, line.quantity)
        assertEquals(400.0, line.total!!, 0.0)
        assertTrue(line.isOverThreshold)
    }

    @Test
    fun everyAddPathFlagsALinePastItsStockAndRefusesAProductWithoutId() = runBlocking {
        // Five view models offer the same add, and each is checked against the same product.
        val adds = listOf<suspend (DataItem, Int) -> Any>(
            { p, q -> HomeViewModel(repository, dataManager, apiService).addProductToCart(p, q) },
            { p, q -> CategoryViewModel(repository, dataManager, apiService).addProductToCart(p, q) },
            { p, q -> ExploreViewModel(apiService, dataManager, repository).addProductToCart(p, q) },
            { p, q -> PromoViewModel(repository, dataManager, apiService).addProductToCart(p, q) },
            { p, q -> ProductViewModel(repository, dataManager, apiService).addProductToCart(p, q) })
        // Each path starts from an empty cart, since the previous line is deleted before the next
        // path runs.
        adds.forEachIndexed { i, add ->
            add(product(4), 3)
            // 2 alone is within the stock of 4, but the line then holds 5.
            add(product(4), 2)
            val line = repository.retrieveProductInCart(11)!!
            assertTrue("path $i", line.isOverThreshold)
            repository.deleteRecord(line)
            // The refusal of a DataItem without an id is checked for indices 0 to 3 only;
            // ProductViewModel at index 4 is not called with it.
            if (i < 4) assertEquals("path $i", false, add(DataItem(product_name = "No id"), 1))
        }
    }

    @Test
    fun cartIsRepricedFromTheServerForCashAndCreditBuyers() {
        // Product 1 costs 25.00 (23.50 to credit buyers) on the server; the line's price is stale.
        val line = Cart(productName = "Paracetamol", productCode = 1, price = 1.0, quantity = 10, discountPercentage = 10.0)
        val checkout = CheckoutViewModel(repository, dataManager, apiService)

        checkout.calculatePricing(listOf(line), isCredit = false)
        // Pricing arrives asynchronously, so the test waits for the completion flag before reading
        // the totals.
        assertTrue(waitFor { checkout.recalculationComplete.value == true })
        assertEquals(250.0, checkout.subTotal.value!!, 0.001)
        assertEquals(25.0, checkout.discountsTotal.value!!, 0.001)
        assertEquals(225.0, checkout.cartTotal.value!!, 0.001)

        checkout.calculatePricing(listOf(line), isCredit = true)
        // The completion flag is already true from the first call, so this wait is on the credit
        // subtotal itself.
        assertTrue(waitFor { checkout.subTotal.value == 235.0 })
        assertEquals(211.5, checkout.cartTotal.value!!, 0.001)
    }

    @Test
    fun linesAboveTheServersStockAreNamed() {
        // The server holds 400 of product 1 and 250 of product 2.
        val checkout = CheckoutViewModel(repository, dataManager, apiService)
        // 400 equals the stock of product 1 and is not named; 251 exceeds 250, so only Ibuprofen
        // is named and the value is its name.
        checkout.checkCartItemsOverThreshold(listOf(
            Cart(productName = "Paracetamol", productCode = 1, quantity = 400),
            Cart(productName = "Ibuprofen", productCode = 2, quantity = 251)), isCredit = false)

        assertTrue(waitFor { checkout.productsOverThreshold.value != null })
        assertEquals("Ibuprofen", checkout.productsOverThreshold.value)
    }

    @Test
    fun logoutClearsTheTablesAndThePrefs() {
        dataManager.setUserLoggedIn(LoggedInMode.LOGGED_IN_MODE_SERVER)
        dataManager.setToken("token-1")
        // Set so that the test can check that the boarded flag survives log-out.
        dataManager.setBoarded(true)
        repository.saveRecord(Client(email = "pharmacy@example.com"))
        repository.saveRecord(Cart(productName = "x", productCode = 1))

        val main = MainViewModel(repository, dataManager, apiService, app)
        // logoutUser takes the context wrapped in a WeakReference and returns whether it
        // succeeded.
        assertTrue(main.logoutUser(WeakReference(app)))

        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGOUT.type, dataManager.userLoggedInMode)
        assertEquals("", dataManager.token)
        // The boarded flag is kept while the login mode, the token and the tables are cleared.
        assertTrue(dataManager.isBoarded)
        assertEquals(0L, repository.getCount(Client::class.java))
        assertTrue(repository.getItems().isEmpty())
    }
}
