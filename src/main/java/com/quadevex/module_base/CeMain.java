/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.quadevex.module_base;

public class CeMain {
}
