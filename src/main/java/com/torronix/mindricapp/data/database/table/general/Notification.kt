/*
 * Holds one notification read from JSON through Gson and builds a fixed list of five of them.
 * Every property has a default, so an empty instance can be built just to call retrieveList. That
 * call reads nothing from its receiver. It returns new objects whose created dates come from the
 * clock at call time.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.Constants
import java.util.Date

/**
 * rid has no SerializedName, so Gson matches it by its own name, while serverId takes the server's
 * "id". deleted is a nullable Int, unlike the Boolean isRead.
 */
class Notification(
    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("read")
    var isRead: Boolean = false,

    @SerializedName("deleted")
    var deleted: Int? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("updated_at")
    var updatedDate: String? = null
) {
    /**
     * Builds a new ArrayList on each call, so callers may change it without touching later
     * results. Entries 1 and 5 are unread, all have deleted set to 0, and updatedDate is left
     * null.
     */
    fun retrieveList(): List<Notification> {
        val list = ArrayList<Notification>()

        // createdDate is the current time formatted with the pattern at index 9 of
        // Constants.DATE_PATTERNS, so its text depends on that pattern and on when the call runs.
        list.add(
            Notification(
                rid = 1,
                serverId = 1,
                title = "We know that\u200a\u2014\u200afor children AND adults\u200a\u2014\u200alearning is most effective when it is",
                isRead = false,
                deleted = 0,
                createdDate = AndroidUtils.dateToFormattedString(
                    Date(),
                    Constants.DATE_PATTERNS[9]
                ),
            )
        )

        list.add(
            Notification(
                rid = 2,
                serverId = 2,
                title = "The future of professional learning is immersive, communal experiences for ",
                isRead = true,
                deleted = 0,
                createdDate = AndroidUtils.dateToFormattedString(
                    Date(),
                    Constants.DATE_PATTERNS[9]
                ),
            )
        )

        // Entries 3, 4 and 5 shift the clock by +1000, +4000 and -10000 ms. That places them one
        // second later, four seconds later and ten seconds earlier than entries 1 and 2.
        list.add(
            Notification(
                rid = 3,
                serverId = 3,
                title = "With this in mind, Global Online Academy created the Blended Learning Design",
                isRead = true,
                deleted = 0,
                createdDate = AndroidUtils.dateToFormattedString(
                    Date(Date().time + 1000L),
                    Constants.DATE_PATTERNS[9]
                ),
            )
        )

        list.add(
            Notification(
                rid = 4,
                serverId = 4,
                title = "Technology should serve, not drive, pedagogy. Schools often discuss",
                isRead = true,
                deleted = 0,
                createdDate = AndroidUtils.dateToFormattedString(
                    Date(Date().time + 4000L),
                    Constants.DATE_PATTERNS[9]
                ),
            )
        )

        list.add(
            Notification(
                rid = 5,
                serverId = 5,
                title = "Peer learning works. By building robust personal learning communities both",
                isRead = false,
                deleted = 0,
                createdDate = AndroidUtils.dateToFormattedString(
                    Date(Date().time - 10_000L),
                    Constants.DATE_PATTERNS[9]
                ),
            )
        )

        return list
    }
}
