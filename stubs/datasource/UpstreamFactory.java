// Stand-in for the media-player library's upstream data source factory.
package datasource;

public interface UpstreamFactory {
  Source create();
}
