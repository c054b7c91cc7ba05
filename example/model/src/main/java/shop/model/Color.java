/*
 * Fixed set of three color constants, in declaration order.
 */
package shop.model;

public enum Color { RED, GREEN, BLUE }
