/*
 * Empty class serving as the listener type in FetchConfig's constructor.
 */
package app.repository;

public class FetchListener {
}
