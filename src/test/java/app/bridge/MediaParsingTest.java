/*
 * Robolectric tests of MultiRoleAdapter's media-parsing roles. They cover WebVTT segments turned
 * into cue groups, program-stream seeking by clock reference, PAT sections registering program map
 * readers, and event-message serialization. They also cover track output lookup, a cached
 * unmodifiable map snapshot and loading an extractor through reflection. Helpers build the input
 * bytes by hand so each test sets every field.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import com.rentedor.just_audio.PlatformCallbackAdapter;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import source.SampleBuffer;
import x1.a_2;

@RunWith(RobolectricTestRunner.class)
public class MediaParsingTest {

  /**
   * Two junk bytes go in front and parsing starts at offset 2 with length minus 2, so the parser
   * must honour the offset. Each cue group reaches the list through the consumer adapter.
   */
  static List<a_2> parseVtt(String text) {
    List<a_2> groups = new ArrayList<>();
    byte[] data = ("xx" + text).getBytes(StandardCharsets.UTF_8);
    new MultiRoleAdapter(8, (byte) 0).parseWebVttSegment(data, 2, data.length - 2,
        new subtitle.ParseOptions(), new PlatformCallbackAdapter(1, (a3.z_2) groups::add));
    return groups;
  }

  @Test
  public void webVttSegmentGivesCueGroups() throws Exception {
    // empty declarations are skipped; the parse runs on its own thread so that a loop fails the test
    FutureTask<List<a_2>> parse = new FutureTask<>(() -> parseVtt("WEBVTT\n\nNOTE c\n\nSTYLE\n::cue(#a) { color: ; color: #ff0000;; background-color: orange }\n\n"
        + "a\n00:00:01.000 --> 00:00:03.000\n<b>Hi</b>\n\n00:02.000 --> 00:04.000 align:start\nYo\n\n00:05.000 --> 00:06.000\nZ &amp; &lt;b&gt;"));
    Thread thread = new Thread(parse);
    thread.setDaemon(true);
    thread.start();
    List<a_2> groups = parse.get(10, TimeUnit.SECONDS);
    // The cues at 1–3 s and 2–4 s overlap, so groups split at 1, 2 and 3 s, and the last cue adds
    // 5 s. That makes four groups, each with c = 1 000 000.
    assertEquals(4, groups.size());
    long[] starts = {1_000_000, 2_000_000, 3_000_000, 5_000_000};
    String[] texts = {"[Hi]", "[Hi, Yo]", "[Yo]", "[Z & <b>]"};
    for (int i = 0; i < 4; i++) {
      assertEquals(starts[i], groups.get(i).b);
      assertEquals(1_000_000, groups.get(i).c);
      assertEquals(texts[i], groups.get(i).a.toString());
    }
    // The ::cue(#a) rule matches the cue with id a. The last valid color wins (red) and orange
    // becomes 0xFFFFA500. The Yo group at index 2 carries no spans, and the entities decode to
    // plain text.
    Spanned hi = (Spanned) groups.get(0).a.get(0);
    assertEquals(0xFFFF0000, hi.getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());
    assertEquals(0xFFFFA500, hi.getSpans(0, 2, BackgroundColorSpan.class)[0].getBackgroundColor());
    assertEquals(0, ((Spanned) groups.get(2).a.get(0)).getSpans(0, 2, Object.class).length);
  }

  @Test
  public void webVttRejectsBadHeaderAndLateStyle() {
    // A header other than WEBVTT, or a STYLE block after a cue, throws IllegalArgumentException.
    for (String bad : new String[] {"WEBVTX\n\n", "WEBVTT\n\n00:01.000 --> 00:02.000\nx\n\nSTYLE\n::cue {}\n"}) {
      assertThrows(IllegalArgumentException.class, () -> parseVtt(bad));
    }
  }

  // A pack: start code, SCR (its last marker given), mux rate, no stuffing, one 4-byte PES packet.
  static byte[] pack(long scr, int marker) {
    // The SCR is spread over six bytes around marker bits, as in an MPEG-2 pack header, followed
    // by a 3-byte mux rate and a stuffing-length byte of 0. The whole pack is 24 bytes, which seek
    // relies on.
    return new byte[] {0, 0, 1, (byte) 0xBA,
        (byte) (0x44 | scr >> 27 & 0x38 | scr >> 28 & 3), (byte) (scr >> 20),
        (byte) (scr >> 12 & 0xF8 | 4 | scr >> 13 & 3), (byte) (scr >> 5), (byte) (scr << 3 & 0xF8 | 4),
        (byte) marker, 0, 0, 3, (byte) 0xF8, 0, 0, 1, (byte) 0xE0, 0, 4, 1, 2, 3, 4};
  }

  static SearchResult seek(MultiRoleAdapter ps, long targetUs, byte[]... packs) {
    // A leading byte 7 comes first, then 24 bytes per pack. The reader reports position 1 and
    // peeks from index 1, so scanning starts just past that byte.
    ByteBuffer all = ByteBuffer.allocate(packs.length * 24 + 1).put((byte) 7);
    for (byte[] p : packs) {
      all.put(p);
    }
    byte[] data = all.array();
    return ps.seekToTimestamp(new InputReader() {
      public long getPosition() { return 1; }
      public long getLength() { return data.length; }
      public void peekFully(byte[] target, int offset, int length) {
        System.arraycopy(data, 1, target, offset, length);
      }
    }, targetUs);
  }

  @Test
  public void psSeekFindsPackByClockReference() {
    MultiRoleAdapter ps = new MultiRoleAdapter(new media.ClockAdjuster(500_000));
    byte[][] packs = {pack(90_000, 1), pack(180_000, 1), pack(270_000, 1)};
    // the packs hold 0.5, 1.5 and 2.5 s; pack 1 is at 1 + 24 and the answer lies 4 bytes into it
    long[][] expected = {
        {2_000_000, 0, -9223372036854775807L, 29}, {1_550_000, 0, -9223372036854775807L, 29},
        {100_000, -1, 500_000, 1}, {9_000_000, -2, 2_500_000, 73}};
    // Each row is target, type, time and position. A target before the first pack gives type -1 at
    // start position 1. A target after the last pack gives type -2 at the data length 73 = 1 + 3 ×
    // 24.
    for (long[] e : expected) {
      SearchResult r = seek(ps, e[0], packs);
      assertArrayEquals(new long[] {e[1], e[2], e[3]}, new long[] {r.type, r.timeUs, r.position});
    }
    // Finishing the seek leaves the shared byte cursor empty.
    ps.onSeekFinished();
    assertEquals(0, ((media.ByteCursor) ps.secondary).data.length);
    MultiRoleAdapter noClock = new MultiRoleAdapter(new media.ClockAdjuster(0));
    // With marker byte 0 and ClockAdjuster(0), the test expects the NO_RESULT instance itself.
    assertSame(SearchResult.NO_RESULT, seek(noClock, 0, pack(90_000, 0), pack(180_000, 0)));
  }

  static media.ByteCursor section(int... bytes) {
    // The cursor is sized to exactly the number of values, and each int is cut to its low byte.
    media.ByteCursor cursor = new media.ByteCursor();
    cursor.reset(bytes.length);
    for (int i = 0; i < bytes.length; i++) {
      cursor.data[i] = (byte) bytes[i];
    }
    return cursor;
  }

  @Test
  public void patRegistersEachNewProgramMap() {
    ts.TransportDemuxer demuxer = new ts.TransportDemuxer();
    demuxer.payloadReaders.put(0, "pat");
    demuxer.mode = 2;
    MultiRoleAdapter pat = new MultiRoleAdapter(demuxer);
    // A section whose first byte is 2 registers nothing.
    pat.parsePatSection(section(2, 0xB0, 0, 0, 0, 0, 0, 0, 0, 1, 0xE1, 0));
    assertEquals(1, demuxer.payloadReaders.size());
    // program 0 (network PID 0x10), then programs 1 and 2 sharing PID 0x100, and 3 on 0x101
    int[] programs = {0, 0xB0, 0, 0, 0, 0, 0, 0, 0, 0, 0xE0, 0x10, 0, 1, 0xE1, 0, 0, 2, 0xE1, 0, 0, 3, 0xE1, 1};
    pat.parsePatSection(section(programs));
    // Programs 1 and 2 share PID 0x100, so only two new program maps are counted. The network PID
    // 0x10 gets no reader, and in mode 2 the reader at PID 0 stays.
    assertEquals(2, demuxer.remainingPmts);
    assertEquals(0x101, ((ts.SectionHolder) demuxer.payloadReaders.get(0x101)).reader.pid);
    assertEquals("pat", demuxer.payloadReaders.get(0));
    assertNull(demuxer.payloadReaders.get(0x10));
    demuxer.mode = 0;
    // In mode 0 the same section again counts two, but the reader at PID 0 is removed.
    pat.parsePatSection(section(programs));
    assertEquals(2, demuxer.remainingPmts);
    assertNull(demuxer.payloadReaders.get(0));
  }

  @Test
  public void eventMessageAndTrackOutputAndMapSnapshot() {
    emsg.InbandEvent event = new emsg.InbandEvent();
    event.scheme = "s";
    event.duration = 1;
    event.id = 2;
    event.payload = new byte[] {9};
    MultiRoleAdapter writer = new MultiRoleAdapter(21, (byte) 0);
    // The layout is 's' with its terminator, an empty string's terminator, duration and id as
    // big-endian longs, then the payload: 3 + 8 + 8 + 1 = 20 bytes.
    byte[] expected = ByteBuffer.allocate(20).put(new byte[] {'s', 0, 0}).putLong(1).putLong(2).put((byte) 9).array();
    writer.serializeEventMessage(event);
    // Only the second of two calls is checked, so state left over from the first would show up.
    assertArrayEquals(expected, writer.serializeEventMessage(event));

    SampleBuffer audio = new SampleBuffer();
    MultiRoleAdapter outputs = new MultiRoleAdapter(new int[] {2, 1}, 0, new SampleBuffer[] {new SampleBuffer(), audio});
    // Index or type 1 picks the second buffer. 3 is neither an entry of the array nor a valid
    // index, so it gets a DiscardingSink.
    assertSame(audio, outputs.getTrackOutput(1));
    assertTrue(outputs.getTrackOutput(3) instanceof DiscardingSink);

    MultiRoleAdapter holder = new MultiRoleAdapter(0, (byte) 0);
    ((Map) holder.primary).put("k", "v");
    // The snapshot is taken once and cached. Later puts on primary don't appear in it, and it
    // rejects writes.
    Map<String, String> snapshot = holder.getUnmodifiableMap();
    ((Map) holder.primary).put("k2", "v2");
    assertSame(snapshot, holder.getUnmodifiableMap());
    assertEquals(Map.of("k", "v"), snapshot);
    assertThrows(UnsupportedOperationException.class, () -> snapshot.put("a", "b"));
  }

  public static class Extension implements ContainerExtractor {
    public final String arg;

    public Extension(String arg) {
      this.arg = arg;
    }
  }

  @Test
  public void extractorFromOptionalExtension() {
    MultiRoleAdapter present = new MultiRoleAdapter(new ExtensionSource(Extension.class.getName(), String.class));
    // The class is found by name and built through its String constructor.
    assertEquals("x", ((Extension) present.instantiateExtractor("x")).arg);
    ExtensionSource absent = new ExtensionSource("no.such.Extractor", String.class);
    MultiRoleAdapter missing = new MultiRoleAdapter(absent);
    assertNull(missing.instantiateExtractor("x"));
    absent.className = Extension.class.getName();
    // A missing class gives null. Null still comes back after the name becomes valid, so the
    // failed lookup is kept.
    assertNull(missing.instantiateExtractor("x"));
  }
}
