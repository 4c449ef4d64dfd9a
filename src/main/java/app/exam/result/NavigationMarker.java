/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package app.exam.result;

public interface NavigationMarker {
}
