// Stand-in for the media-player library's codec lookup.
package p0;

public final class a0_2 {
  // E-AC-3 JOC streams carry an E-AC-3 core that an E-AC-3 decoder plays; other types have no alternative.
  public static String b(z.o_2 format) {
    return "audio/eac3-joc".equals(format.m) ? "audio/eac3" : null;
  }
}
