// Stand-in for the media-player library's metadata output.
package meta;

public interface MetadataSink {}
