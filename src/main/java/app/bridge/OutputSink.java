package app.bridge;

/** Where an extractor's tracks go. */
public interface OutputSink {}
