/*
 * NullPointerException subclass that passes only its message to the parent.
 */
package app.cynedor;

public class ConfigNullException extends NullPointerException {
  public ConfigNullException(String msg) {
    super(msg);
  }
}
