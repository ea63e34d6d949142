/*
 * Declares an empty public class with no fields or methods.
 */
package com.raldezo.qyxpblocks;

public class DataBindingTriggerClass {
}
