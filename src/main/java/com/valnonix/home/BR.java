/*
 * Gives each bindable variable name a fixed integer id, from 0 for _all up to 12. Bindings compare
 * these ids in setVariable and pass them to notifyPropertyChanged, and DataBinderMapperImpl maps
 * the same numbers back to their names.
 */
package com.valnonix.home;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int click = 2;

  public static final int institueData = 3;

  public static final int itemclick = 4;

  public static final int onNavigationItemSelectedListener = 5;

  public static final int userDAta = 6;

  public static final int userDAtas = 7;

  public static final int userData = 8;

  public static final int userDataOF = 9;

  public static final int userId = 10;

  public static final int userList = 11;

  public static final int userName = 12;
}
