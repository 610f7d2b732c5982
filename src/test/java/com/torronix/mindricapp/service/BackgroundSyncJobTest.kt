package com.torronix.mindricapp.service

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.data.database.table.general.Client
import com.torronix.mindricapp.data.database.table.general.Promo
import com.torronix.mindricapp.data.database.table.mst.Brand
import com.torronix.mindricapp.data.database.table.mst.Category
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.testing.StandInServer
import com.torronix.mindricapp.testing.StandInServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * MainActivity starts the sync worker (WorkManager) and the sync service; a run pulls the
 * client, categories, brands and promos into the tables with the Firebase user's ID token.
 * Nothing in the app signs in to Firebase, so the tests sign a user in to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncJobTest {

    @get:Rule
    val standIn = StandInServer()

    private val app = ApplicationProvider.getApplicationContext<TorroNixApp>()
    private val dataManager = app.applicationComponent.dataManager
    private val repository = TorroNixRepository()

    @Before
    fun workManagerOfThisTest() {
        // WorkManager keeps one instance per process: each test gets its own, on synchronous
        // executors, in this (default) process, whose name Robolectric leaves out of applicationInfo.
        val config = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }
            .setDefaultProcessName(app.packageName).build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    @After
    fun signOutAndLeaveWorkManagerToTheApp() {
        FirebaseAuth.getInstance().signOut()
        WorkManagerImpl.setDelegate(null)
    }

    private fun synced() = repository.getCount(Brand::class.java) == 5L && dataManager.token == TOKEN

    private fun signInToFirebase() {
        FirebaseAuth.getInstance().currentUser = FirebaseUser("firebase-uid-1", TOKEN)
    }

    @Test
    fun theWorkerMainSchedulesFillsTheTablesForTheSignedInUser() {
        signInToFirebase()
        StandInServer.logIn()
        standIn.server.data().clients[0].client_name = "Renamed Pharmacy"

        Robolectric.buildActivity(MainActivity::class.java).setup()

        // the promos are saved after the brands: the wait covers all that the run stores
        assertTrue(waitFor {
            synced() && repository.retrieveList(Client::class.java).any { it.clientName == "Renamed Pharmacy" } &&
                repository.getCount(Category::class.java) >= 8 && repository.getCount(Promo::class.java) > 0
        })
    }

    @Test
    fun theServiceMainStartsSyncsOnceAFirebaseUserIsSignedIn() {
        StandInServer.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val workManager = WorkManager.getInstance(app)
        assertTrue(waitFor { workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.SUCCEEDED)).get().isNotEmpty() })
        // No Firebase user: the worker's run ended without fetching anything.
        assertEquals(0L, repository.getCount(Brand::class.java))

        signInToFirebase()
        val intent = shadowOf(main).nextStartedService
        assertEquals(SyncDataService.ACTION_DOWNLOAD_DATA, intent.action)
        Robolectric.buildService(SyncDataService::class.java, intent).create().startCommand(0, 1)

        assertTrue(waitFor { synced() && repository.getCount(Category::class.java) >= 8 })
        assertTrue(dataManager.tokenTime > 0)
    }

    private companion object {
        const val TOKEN = "firebase-id-token"
    }
}
