// Stand-in for the media-player library's subtitle output options.
package subtitle;

public class ParseOptions {}
