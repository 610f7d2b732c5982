/*
 * Binds CreditBuyerDocument entries into document rows in one of two modes fixed at construction.
 * In signup mode each row offers a select button; otherwise rows show an edit button when
 * enableEdit is set, plus a verification mark. Title and file text are derived from the item with
 * fallbacks, and button taps reach the DocumentListener with the holder's adapter position.
 * enableEdit can be changed through edit() and takes effect on the next bind.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.balysv.materialripple.MaterialRippleLayout
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.general.CreditBuyerDocument
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible

import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

import org.apache.commons.lang3.StringUtils

class CreditBuyerDocumentBinder(private val listener: DocumentListener,
                                private val isSignup: Boolean = false,
                                private var enableEdit: Boolean)
    : ItemBinder<CreditBuyerDocument, CreditBuyerDocumentBinder.ViewHolder>() {

    val repo = TorroNixRepository()

    interface DocumentListener {
        fun onSelectDocumentListener(item: CreditBuyerDocument, position: Int)
        fun onViewDocumentListener(item: CreditBuyerDocument, position: Int, openInWebView: Boolean = false)
    }

    override fun bindViewHolder(holder: ViewHolder, item: CreditBuyerDocument) {

        // The title falls back from a non-empty documentName to the attached type's name, then to
        // a repository lookup. For example, documentName null, type null and documentType null
        // give repo.getDocumentType(0), while a present type whose documentType is null gives
        // "Document".
        holder.title.text =
                if (item.documentName.isNullOrEmpty()) {
                    if(item.type == null)  repo.getDocumentType(item.documentType ?: 0)
                    else item.type!!.documentType ?: "Document"
                } else {
                    item.documentName
                }

        // update text in the document field
        val docName = AndroidUtils.getDocumentName(item.document, holder.itemView.context).get("type") ?: ""
        // The extension is the "type" entry of the map from AndroidUtils.getDocumentName, or empty
        // if that entry is absent. For documentName " Licence " and type "pdf" the text is
        // "Licence.pdf"; a null or empty name shows "No Item Selected".
        holder.selectedDocument.text = if (StringUtils.isNotEmpty(item.documentName)) { "${item.documentName?.trim()}.$docName" } else { "No Item Selected" }

        // The file icon always sits at the start. The end mark is dropped while editing; otherwise
        // it is ic_correct when verified == true and ic_correct_disabled when verified is false or
        // null.
        if (item.verified == true) holder.title.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_file), null, if(enableEdit) null else
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_correct), null) else holder.title.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_file), null, if(enableEdit) null else
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_correct_disabled), null)

        if(!isSignup && enableEdit) holder.editButton.setVisible() else holder.editButton.setGone()

        holder.editButton.setOnClickListener {
            holder.onItemClick()
        }


        if(isSignup){
            holder.viewDocumentButton.setGone()
            holder.selectDocumentButton.setVisible()

            // adapterPosition is read when the button is tapped, not when the row is bound, so the
            // position passed to the listener reflects later inserts or removals.
            holder.selectDocumentButton.setOnClickListener {
                listener.onSelectDocumentListener(item, holder.adapterPosition)
            }
        } else{
            holder.selectDocumentButton.setGone()
        }

        holder.viewDocumentButton.setOnClickListener {
            listener.onViewDocumentListener(item,holder.adapterPosition)
        }
    }

    override fun canBindData(item: Any): Boolean {
        return item is CreditBuyerDocument
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.item_document))
    }

    fun edit(isEdit: Boolean){
        this.enableEdit = isEdit
    }

    //view holder class
    class ViewHolder(itemView: View) : ItemViewHolder<CreditBuyerDocument>(itemView) {
        var title: TextView = itemView.findViewById(R.id.document_title)
        var selectedDocument: TextView = itemView.findViewById(R.id.selected_document)
        var selectDocumentButton: ImageButton = itemView.findViewById(R.id.select_document)
        var viewDocumentButton: ImageButton = itemView.findViewById(R.id.view_document)
        val editButton: MaterialRippleLayout = itemView.findViewById(R.id.edit_btn_ripple)
    }
}
