// Stand-in for the media-player library's data source.
package datasource;

public interface Source {}
