package app.util.placeholder;

/**
 * Empty final class with no members.
 */
public final class PlaceholderThree {
}
