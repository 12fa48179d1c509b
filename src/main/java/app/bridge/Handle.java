package app.bridge;

/** A role the adapter takes on: a handle. */
public interface Handle {}
