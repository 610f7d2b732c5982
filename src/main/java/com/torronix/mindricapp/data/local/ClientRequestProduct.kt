package com.torronix.mindricapp.data.local

/**
 * The "client" object nested in a product request or a report request. Nothing reads its fields,
 * so it declares none and Gson skips the object's keys.
 */
class ClientRequestProduct
