package app.graphics;

/**
 * Holds an empty action.
 */
public final class NoOpActions {

  /**
   * No operation action. This method has no effect.
   */
  public static void noOp() {
  }
}
