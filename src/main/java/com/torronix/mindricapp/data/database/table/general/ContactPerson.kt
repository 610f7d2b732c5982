/*
 * Holds one contact person of a credit buyer as Gson maps it, tied to its client by the Int under
 * the client_id key.
 */
package com.torronix.mindricapp.data.database.table.general

import com.google.gson.annotations.SerializedName

/**
 * isRemoved has no annotation, so Gson reads and writes it under its own name, and it defaults to
 * false when the key is absent.
 */
class ContactPerson(
    var rid: Int = 0,

    @SerializedName("id")
    var serverId: Int? = null,

    @SerializedName("client_id")
    var clientId: Int? = null,

    @SerializedName("contact_person_name")
    var contactPersonName: String? = null,

    @SerializedName("contact_person_title")
    var contactPersonTitle: String? = null,

    @SerializedName("contact_person_number")
    var contactPersonNumber: String? = null,

    @SerializedName("contact_person_email")
    var contactPersonEmail: String? = null,

    @SerializedName("contact_person_organization")
    var organization: String? = null,

    var isRemoved: Boolean = false
)
