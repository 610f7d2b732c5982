/*
 * Binds ContactPerson records into a list row of labelled fields, with an edit button whose
 * visibility follows the enableEdit flag. edit() only changes that flag, so rows already on screen
 * keep their old state until the adapter binds them again. Taps on the edit button go to the
 * holder's own item-click handling rather than to a listener of this class.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.balysv.materialripple.MaterialRippleLayout
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.customview.LabelValueHorizCV
import com.torronix.mindricapp.data.database.table.general.ContactPerson
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible

import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

import org.apache.commons.lang3.StringUtils

class ContactPersonBinder(private var enableEdit: Boolean)
    : ItemBinder<ContactPerson, ContactPersonBinder.ViewHolder>() {

    override fun bindViewHolder(holder: ViewHolder, item: ContactPerson) {

        holder.title.text = item.contactPersonTitle
        // StringUtils.isNotEmpty is false for both null and an empty string, so either one hides
        // the organization row; both branches set visibility because a recycled holder may still
        // show the previous contact's state.
        if(StringUtils.isNotEmpty(item.organization)) {
            holder.organization.updateValue(item.organization)
            holder.organization.setVisible()
        }
        else {
            holder.organization.setGone()
        }
        holder.name.updateValue(item.contactPersonName)
        holder.email.updateValue(item.contactPersonEmail)
        holder.phoneNumber.updateValue(item.contactPersonNumber)

        if(enableEdit){
            holder.editButton.setVisible()
        }
        else{
            holder.editButton.setGone()
        }

        // The listener is attached even when the button is gone, where it simply cannot be tapped.
        holder.editButton.setOnClickListener {
            holder.onItemClick()
        }
    }

    override fun canBindData(item: Any): Boolean {
        return item is ContactPerson
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.item_contact_person))
    }

    fun edit(isEdit: Boolean){
        this.enableEdit = isEdit
    }

    //view holder class
    class ViewHolder(itemView: View) : ItemViewHolder<ContactPerson>(itemView) {
        val title: TextView = itemView.findViewById(R.id.cp_title)
        val name: LabelValueHorizCV = itemView.findViewById(R.id.cp_name)
        val organization: LabelValueHorizCV = itemView.findViewById(R.id.cp_organization)
        val email: LabelValueHorizCV = itemView.findViewById(R.id.cp_email)
        val phoneNumber: LabelValueHorizCV = itemView.findViewById(R.id.cp_number)
        val editButton: MaterialRippleLayout = itemView.findViewById(R.id.edit_btn_ripple)
    }
}
