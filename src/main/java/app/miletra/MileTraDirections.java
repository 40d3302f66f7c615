/*
 * Declares an empty abstract class with no members, fields or methods.
 */
package app.miletra;

public abstract class MileTraDirections {

}
