package app.bridge;

/** A track sink that drops what it gets. */
public class DiscardingSink implements TrackSink {}
