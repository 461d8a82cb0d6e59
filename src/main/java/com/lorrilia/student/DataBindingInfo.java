/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorrilia.student;

public class DataBindingInfo {
}
