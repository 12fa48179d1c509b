package app.bridge;

/** A platform-view creation request. */
public class ViewRequest {
  public Object viewType;
}
