/*
 * Pairs a JsonPath with a property name, plus settable callback and resolved-path slots.
 */
package app.util;

public final class PathProperty {
  public final JsonPath path;

  public final String name;

  public handler.PathCallback callback;

  public JsonPath resolvedPath;

  public PathProperty(JsonPath path, String name) {
    this.path = path;
    this.name = name;
  }
}
