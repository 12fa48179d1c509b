// Stand-in for the media-player library's data stream a manifest is read from.
package datasource;

public class SourceStream {}
