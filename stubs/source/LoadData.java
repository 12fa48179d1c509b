// Stand-in for the media-player library's media load data.
package source;

public class LoadData {}
