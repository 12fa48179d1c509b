package app.bridge;

/** Holds one object for one of several roles, told apart by kind. */
public final class DualHolder implements codec.BufferEnqueuer {
  public final int kind;
  public Object primary;

  public DualHolder(int kind, Object primary) {
    this.kind = kind;
    this.primary = primary;
  }
}
