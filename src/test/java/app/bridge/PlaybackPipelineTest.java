/*
 * Robolectric tests of MultiRoleAdapter in the playback pipeline. They cover posting media-source
 * events for a playlist entry's periods, posting a decoder release callback, and creating an
 * asynchronous codec whose threads end when configuration fails. They also cover wrapping a data
 * source with the application context, and filtering parsed manifests to stream keys.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import codec.AsyncCodecAdapter;
import codec.CodecConfig;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import source.PeriodId;

@RunWith(RobolectricTestRunner.class)
public class PlaybackPipelineTest {
  @Test
  public void sourceEventsOfHeldPeriodsArePosted() {
    List<String> got = new ArrayList<>();
    player.PlaylistEvents events = new player.PlaylistEvents();
    events.handler = new Handler(Looper.getMainLooper());
    // The proxy listener records each call's method name, window index and period uid as one
    // string.
    events.listener = (source.SourceEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {source.SourceEventListener.class}, (p, m, a) -> got.add(m.getName() + a[0] + ((PeriodId) a[1]).periodUid));
    player.PlaylistEntry entry = new player.PlaylistEntry();
    entry.uid = "e";
    entry.firstWindowIndex = 5;
    entry.periodIds.add(new PeriodId("local", 7));
    MultiRoleAdapter mra = new MultiRoleAdapter(events, entry);
    // Only ids whose number matches one of the entry's periods (7) are forwarded, so the events
    // for 8 are dropped. Forwarded ones get window 2 + first window 5 = 7 and uid Pair(entry uid,
    // period uid).
    for (PeriodId id : new PeriodId[] {new PeriodId("p", 7), new PeriodId("p", 8)}) {
      mra.dispatchLoadStarted(2, id, null, null);
      mra.dispatchLoadCompleted(2, id, null, null);
      mra.dispatchLoadCanceled(2, id, null, null);
      mra.notifyLoadError(2, id, null, null, null, false);
      mra.dispatchUpstreamDiscarded(2, id, null);
      mra.dispatchDownstreamFormatChanged(2, id, null);
    }
    // Nothing arrives until the main looper runs, so dispatch is posted rather than direct.
    assertTrue(got.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();

    List<String> want = new ArrayList<>();
    for (String n : new String[] {"dispatchLoadStarted", "dispatchLoadCompleted", "dispatchLoadCanceled", "notifyLoadError",
        "dispatchUpstreamDiscarded", "dispatchDownstreamFormatChanged"}) {
      want.add(n + 7 + Pair.create("e", "p"));
    }
    assertEquals(want, got);
  }

  @Test
  public void releaseToldOnlyWithHandler() {
    List<player.DecoderStats> got = new ArrayList<>();
    player.DecoderStats stats = new player.DecoderStats();
    new MultiRoleAdapter(new Handler(Looper.getMainLooper()), got::add).postReleaseCallback(stats);
    // With a null handler nothing is posted and the call doesn't throw, so got holds the stats
    // exactly once.
    new MultiRoleAdapter((Handler) null, null).postReleaseCallback(stats);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(stats), got);
  }

  @Test
  public void codecCreationAndFailure() throws Exception {
    int[] flags = {-1};
    RuntimeException[] failure = {null};
    // The shadow decoder named c2.aac records the configure flags and throws failure[0] from
    // configure when it is set.
    ShadowMediaCodec.addDecoder("c2.aac", new ShadowMediaCodec.CodecConfig(64, 64, new ShadowMediaCodec.CodecConfig.Codec() {
      public void process(ByteBuffer in, ByteBuffer out) {}
      public void onConfigured(MediaFormat f, Surface s, MediaCrypto c, int used) {
        flags[0] = used;
        if (failure[0] != null) throw failure[0];
      }
    }));
    CodecConfig config = new CodecConfig();
    config.codecInfo = new codec.CodecInfo();
    config.codecInfo.name = "c2.aac";
    config.format = new format.TrackFormat();
    String mime = config.format.sampleMimeType = "audio/mp4a-latm";
    config.mediaFormat = MediaFormat.createAudioFormat(mime, 44100, 2);
    AsyncCodecAdapter adapter = new MultiRoleAdapter(1).createCodec(config);
    // The test expects configure flags 4, an enqueuer of kind 25, and an input buffer within 5 s.
    assertEquals(4, flags[0]);
    assertEquals(25, ((DualHolder) adapter.enqueuer).kind);
    assertNotNull(adapter.inputBuffers.poll(5, TimeUnit.SECONDS));
    adapter.release();

    // When configure throws, the same exception must reach the caller, and every thread named
    // Codec: must end within 5 s.
    failure[0] = new IllegalStateException();
    try {
      new MultiRoleAdapter(2).createCodec(config);
      fail();
    } catch (IllegalStateException e) {
      assertSame(failure[0], e);
    }
    for (Thread t : Thread.getAllStackTraces().keySet()) {
      if (t.getName().startsWith("Codec:")) {
        t.join(5000);
        assertFalse(t.isAlive());
      }
    }
  }

  @Test
  public void dataSourceUsesApplicationContext() {
    Context app = RuntimeEnvironment.getApplication();
    datasource.Source upstream = new datasource.Source() {};
    datasource.ContextSource source =
        (datasource.ContextSource) new MultiRoleAdapter(new ContextWrapper(app), () -> upstream).create();
    assertSame(app, source.context);
    assertSame(upstream, source.upstream);
  }

  @Test
  public void manifestsFilteredToStreamKeys() throws Exception {
    List<Object> asked = new ArrayList<>();
    filter.CopyableManifest copy = k -> null;
    // parsed records each key list it is copied with and returns copy.
    filter.CopyableManifest parsed = keys -> asked.add(keys) ? copy : null;
    manifest.ManifestParser parser = (uri, stream) -> parsed;
    playlist.PlaylistParserSource playlists = new playlist.PlaylistParserSource() {
      public manifest.ManifestParser copyWithConfig() { return parser; }
      public manifest.ManifestParser createSourceWrapper(playlist.MultivariantList m, playlist.MediaList l) { return parser; }
    };
    List<String> keys = List.of("a");
    // Non-empty keys make the parsed manifest get copied to those keys, while empty keys return it
    // untouched. Both playlist wrappers filter the same way, so asked holds the key list three
    // times.
    assertSame(copy, new MultiRoleAdapter(parser, 25, keys).openWithUri(null, null));
    assertSame(parsed, new MultiRoleAdapter(parser, 25, List.of()).openWithUri(null, null));
    MultiRoleAdapter wrapper = new MultiRoleAdapter(playlists, 25, keys);
    assertSame(copy, wrapper.copyWithConfig().openWithUri(null, null));
    assertSame(copy, wrapper.createSourceWrapper(null, null).openWithUri(null, null));
    assertEquals(List.of(keys, keys, keys), asked);
  }
}
