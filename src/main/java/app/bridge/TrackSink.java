package app.bridge;

/** Takes a track's samples. */
public interface TrackSink {}
