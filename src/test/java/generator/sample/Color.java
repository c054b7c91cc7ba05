/*
 * Package-private test enum; GREEN's empty body makes it an anonymous subclass of the enum.
 */
package generator.sample;

enum Color { RED, GREEN { }, BLUE }
