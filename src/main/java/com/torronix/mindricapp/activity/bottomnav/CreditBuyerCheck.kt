/*
 * Acts on credit buyer records after closing the progress dialog. Only the first record is read,
 * and its status chooses between repricing on credit, falling back to cash, or prompting signup.
 */
package com.torronix.mindricapp.activity.bottomnav

import com.torronix.mindricapp.data.database.table.general.CreditBuyer
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showWarningToast
import kotlinx.coroutines.delay

internal suspend fun CartFragment.checkCreditBuyers(creditBuyerList: List<CreditBuyer>?) {
    delay(1000L)
    hideProgressDialog()
    delay(100L)
    if (!creditBuyerList.isNullOrEmpty()) {
        creditBuyer = creditBuyerList[0]
        // Status checks ignore case, so "Approved" matches. A null status goes to the else branch
        // and reprices on credit like an approved one.
        if (creditBuyer?.status != null &&
            !creditBuyer?.status.equals("approved", true)) {
            if (creditBuyer?.status.equals("pending", true)) {
                // For a pending status, performRecalculation is cleared before the cash switch is
                // checked, then the user is warned and the function returns without offering
                // signup.
                performRecalculation = false
                binding.cashSwitchButton.isChecked = true
                context?.let { context ->
                    showWarningToast(
                        context,
                        "Your credit buyer status is: ${creditBuyer?.status}"
                    )
                }
                return
            }
            // Any other status, such as "rejected", opens the signup dialog and shows an error
            // toast.
            openCreditBuyerSignupActionDialog()
            context?.let { context ->
                showErrorToast(context, "Your credit buyer status is: ${creditBuyer?.status}")
            }
        } else {
            showProgressDialog("Recalculating, please wait...")
            delay(2000L)
            viewModel.calculatePricing(
                listSection.data,
                isCredit = true
            )
        }
    } else {
        // A null or empty list means there is no credit buyer record, so signup is offered.
        openCreditBuyerSignupActionDialog()
    }
}
