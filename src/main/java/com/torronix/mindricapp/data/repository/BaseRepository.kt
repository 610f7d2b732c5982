package com.torronix.mindricapp.data.repository

/**
 * Marker interface with no members; TorroNixRepository implements it.
 */
interface BaseRepository
