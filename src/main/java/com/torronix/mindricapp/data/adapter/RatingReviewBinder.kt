/*
 * Shows one customer review as a row with the client name, its initials, the creation date, the
 * review text and a read-only star rating.
 */
package com.torronix.mindricapp.data.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torronix.mindricapp.R
import com.torronix.mindricapp.data.local.ReviewsItem
import com.torronix.mindricapp.utils.initials
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

class RatingReviewBinder : ItemBinder<ReviewsItem, RatingReviewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : ItemViewHolder<ReviewsItem>(itemView) {
        var userImage: TextView = itemView.findViewById(R.id.user_image)
        var username: TextView = itemView.findViewById(R.id.username)
        var reviewDate: TextView = itemView.findViewById(R.id.review_date)
        var review: TextView = itemView.findViewById(R.id.review)
        var rating: MaterialRatingBar = itemView.findViewById(R.id.rating)
    }

    override fun canBindData(item: Any): Boolean = item is ReviewsItem


    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return  ViewHolder(inflate(parent, R.layout.item_review_rating))
    }

    override fun bindViewHolder(holder: ViewHolder, item: ReviewsItem) {
        holder.apply {
            username.text = item.client?.clientName ?: "Unknown"
            // Initials are computed from the name already placed in the view, so a review without
            // a client passes Unknown to initials.
            userImage.text = initials(username.text.toString())

            // createdAt is shown exactly as stored, with no date formatting applied here.
            reviewDate.text = item.createdAt
            review.text = item.review ?: ""
            // Quarter-star steps let a value such as 3.75 show a partly filled star, and indicator
            // mode stops the user from changing it.
            rating.apply {
                stepSize = 0.25f
                // A null rating shows zero stars.
                rating = item.rating?.toFloat() ?: 0f
                setIsIndicator(true)
            }
        }
    }

}
