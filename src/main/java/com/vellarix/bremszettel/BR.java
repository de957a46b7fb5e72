package com.vellarix.bremszettel;

/**
 * Ids of the variables that the data-binding layouts declare, as DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
