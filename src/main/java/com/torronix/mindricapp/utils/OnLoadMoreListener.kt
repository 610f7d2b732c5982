package com.torronix.mindricapp.utils

/**
 * Listener to notify that more items should be loaded
 */
interface OnLoadMoreListener {
  /**
   * Called when the list needs its next batch of items.
   */
  fun onLoadMore()
}
