/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.zoho.accounts.lannovo;

public class DataBindingTriggerClass {
}
