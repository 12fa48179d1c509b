// Stand-in for the media-player library's media period callback.
package s0;

public class v_2 {}
