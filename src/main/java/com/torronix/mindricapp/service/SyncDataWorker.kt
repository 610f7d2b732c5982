/*
 * Runs SyncRunner.runSync as a WorkManager coroutine job, reporting success, or asking WorkManager
 * to retry later when anything is thrown.
 */
package com.torronix.mindricapp.service

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class SyncDataWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            SyncRunner.runSync(applicationContext)
            Result.success()
        } catch (e: Throwable) {
            Result.retry()
        }
    }
}
