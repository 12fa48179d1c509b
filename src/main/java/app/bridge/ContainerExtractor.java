package app.bridge;

/** An extractor for a container format. */
public interface ContainerExtractor {}
