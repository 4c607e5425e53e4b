/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanvafen.core;

public class BR {
}
