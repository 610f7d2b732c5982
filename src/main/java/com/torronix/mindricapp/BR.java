package com.torronix.mindricapp;

/**
 * Ids of the data-binding variables of this app's layouts. _all (0) stands for every property at
 * once; viewModel (1) is the variable of fragment_account, the only layout that declares one.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
