// Stand-in for the media-player library's event time.
package h0;

public class a_2 {}
