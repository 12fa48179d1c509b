// Stand-in for the media-player library's data source factory.
package datasource;

public interface SourceFactory {
  Source create();
}
