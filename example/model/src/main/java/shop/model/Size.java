/*
 * Fixed set of two size constants, in declaration order.
 */
package shop.model;

public enum Size { SMALL, LARGE }
