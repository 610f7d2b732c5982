/*
 * Toggles the account screen between edit and read-only modes through both binders' edit flags and
 * the update button, then redraws both adapters for the new mode.
 */
package com.torronix.mindricapp.activity.profile

import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible

internal fun AccountFragment.updateContactEditing(show: Boolean) {
    if (show) {
        contactPersonBinder.edit(true)
        documentBinder.edit(true)
        binding.updateClientButton.show()

        // Adding stops at four contacts: size 3 shows the button, size 4 hides it.
        if (contactPersonList.size >= 4) binding.addContactPerson.setGone()
        else binding.addContactPerson.setVisible()

        binding.contactPersonsGrid.setVisible()
        binding.noCp.setGone()
    } else {
        contactPersonBinder.edit(false)
        documentBinder.edit(false)
        binding.updateClientButton.hide()
        binding.addContactPerson.setGone()
    }

    contactPersonAdapter.notifyDataSetChanged()
    adapter.notifyDataSetChanged()

}
