/*
 * Stores a picked document as the current credit buyer item's file. Off the main thread it sets
 * the item's path, type and URI and writes the item into both lists, then switches to Main to
 * refresh listSection.
 */
package com.torronix.mindricapp.activity.profile

import android.net.Uri

import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.setVisible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountFragment.saveCreditBuyerDocument(path: Uri) {
	withContext(Dispatchers.IO) {
		val document = AndroidUtils.getDocumentName(path.toString(), context)

		this@saveCreditBuyerDocument.currentCreditBuyerItem?.apply {
			this.document = path.toString()
			this.documentExt = document["type"]
			this.documentUri = path
		}
		
		this@saveCreditBuyerDocument.creditBuyerDocumentList.set(
			this@saveCreditBuyerDocument.currentBuyerPosition,
			this@saveCreditBuyerDocument.currentCreditBuyerItem!!
		)
		
		// Entries here are removed by ReplacedDocumentUploadObserver when their upload completes
		// without failure.
		this@saveCreditBuyerDocument.replacedCreditBuyerDocumentList += this@saveCreditBuyerDocument.currentCreditBuyerItem!!
		
		withContext(Dispatchers.Main) {
			this@saveCreditBuyerDocument.listSection.set(
				this@saveCreditBuyerDocument.currentBuyerPosition,
				this@saveCreditBuyerDocument.currentCreditBuyerItem
			)
			binding.recyclerView.setVisible()
		}
	}
}
