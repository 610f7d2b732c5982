/*
 * Renders one report row and picks its status badge and action buttons from the report's status
 * string. A complete report gets a download button. It also gets an open button when preferences
 * hold a saved local path under its file URL. Both actions go to the ReportListener passed in.
 * Pending, unrecognised, null or empty statuses hide both buttons and use the pending background.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.database.table.general.Reports
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder
import org.apache.commons.lang3.StringUtils

class ReportBinder(val listener: ReportListener) : ItemBinder<Reports, ReportBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : ItemViewHolder<Reports>(itemView) {
        var reportName: TextView = itemView.findViewById(R.id.report_name)
        var reportDate: TextView = itemView.findViewById(R.id.report_date)
        var comment: TextView = itemView.findViewById(R.id.report_comment)
        var status: TextView = itemView.findViewById(R.id.status)
        var downloadReportButton: ImageButton = itemView.findViewById(R.id.download_report)
        var openReportButton: ImageButton = itemView.findViewById(R.id.open_file_button)
    }

    override fun canBindData(item: Any): Boolean {
        return item is Reports
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.item_report))
    }

    override fun bindViewHolder(holder: ViewHolder, item: Reports) {
        holder.reportName.text = item.reportName
        // A null creation date shows a dash after the label.
        holder.reportDate.text = String.format("Date: %s", item.createdDate ?: "–")
        // The comment line is hidden when the comment is null or empty.
        if (StringUtils.isNotEmpty(item.comment)) {
            holder.comment.setVisible()
            holder.comment.text = String.format("Comment: %s", item.comment)
        } else {
            holder.comment.setGone()
        }

        val mContext = holder.itemView.context

        if (item.status != null && item.status!!.isNotEmpty()) {
            // The pending test is a case-sensitive substring match, so Pending with a capital P
            // falls through to the final else branch, which produces the same hidden buttons and
            // pending background.
            if (StringUtils.contains(item.status, "pending")) {
                holder.downloadReportButton.setGone()
                holder.openReportButton.setGone()
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.background_status_pending)
            } else if (StringUtils.equalsIgnoreCase(item.status, "complete")) {
                holder.downloadReportButton.setVisible()
                holder.downloadReportButton.setOnClickListener {
                    // The position handed to the listener is the holder's adapter position minus
                    // one.
                    listener.onDownloadReportListener(item, holder.adapterPosition - 1)
                }
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.background_status_success)

                // A stored local path for this file URL means the report was already downloaded
                val filePath = AndroidUtils.getPreferenceData(mContext, item.fileUrl.toString(), "")
                // An empty stored value, or one containing the text null, counts as not yet
                // downloaded.
                if (filePath != null && filePath.isNotEmpty() && !filePath.contains("null")) {
                    holder.openReportButton.setVisible()
                    // The found path is copied onto the item so onOpenReportListener receives it
                    // with the report.
                    item.filePath = filePath
                    holder.openReportButton.setOnClickListener {
                        listener.onOpenReportListener(item)
                    }
                } else {
                    holder.openReportButton.setGone()
                }
            } else {
                holder.downloadReportButton.setGone()
                holder.openReportButton.setGone()
                holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.background_status_pending)
            }
            // The badge shows the raw status in upper case; for example, complete becomes
            // COMPLETE.
            holder.status.text = item.status?.uppercase()
        } else {
            holder.downloadReportButton.setGone()
            holder.openReportButton.setGone()
            holder.status.background = ContextCompat.getDrawable(mContext, R.drawable.background_status_pending)
            // With no status at all, the badge reads Pending.
            holder.status.text = "Pending"
        }
    }

    /**
     * Callbacks for the two row actions: download also receives a position, while open relies on
     * item.filePath being set during binding.
     */
    interface ReportListener {
        fun onDownloadReportListener(item: Reports, currentPosition: Int)
        fun onOpenReportListener(item: Reports)
    }

}
