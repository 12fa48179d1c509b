/*
 * Robolectric tests of the audio plug-in's adapters. They cover empty-map answers to playlist
 * changes, the ordered renderer set, codec scoring by MIME type and channel count, cue groups
 * turned into samples, held events handed to listeners, sample index lookup and returning a held
 * object.
 */
package com.rentedor.just_audio;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.m0_2;
import audio.AudioStage;
import audio.SpeedPitchStage;
import audiosink.AudioTrackRenderer;
import audiosink.SilenceStage;
import g0.d0_2;
import g0.m1_2;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioPluginTest {
  @Test
  public void playlistChangesAreAcknowledged() {
    // Each type from 0 to 2 answers with an empty map.
    for (int type = 0; type < 3; type++) {
      t3.k_2 result = new t3.k_2();
      new PlayerActionRunnable(result, type).run();
      assertEquals(Collections.emptyMap(), result.value);
    }
  }

  @Test
  public void rendererSetInOrder() {
    Context context = RuntimeEnvironment.getApplication();
    d0_2 video = new d0_2(), audio = new d0_2(), text = new d0_2(), md = new d0_2();
    m1_2[] renderers = new PlatformCallbackAdapter(0, new AudioPlayer(context)).x(new Handler(Looper.getMainLooper()), video, audio, text, md);

    // Six renderers come back in order: video, audio, text, metadata, an auxiliary renderer and an
    // extra renderer.
    assertEquals(6, renderers.length);
    assertSame(video, ((video.VideoTrackRenderer) renderers[0]).listener);
    AudioTrackRenderer a = (AudioTrackRenderer) renderers[1];
    assertSame(audio, a.listener);
    // The audio sink's chain begins with a silence stage, then a speed-pitch stage at speed 1.0,
    // and its context source holds the application context.
    AudioStage[] stages = (AudioStage[]) ((m0_2) a.sink.processorChain).i;
    assertTrue(stages[0] instanceof SilenceStage);
    assertEquals(1.0f, ((SpeedPitchStage) stages[1]).speed, 0);
    assertSame(context, ((app.bridge.MultiRoleAdapter) a.sink.contextSource).primary);
    assertSame(Looper.getMainLooper(), ((textout.TextTrackRenderer) renderers[2]).looper);
    assertSame(md, ((meta.MetadataTrackRenderer) renderers[3]).output);
    assertTrue(renderers[4] instanceof auxiliary.AuxRenderer);
    assertSame(extras.DecoderDefaults.DEFAULT, ((extras.ExtraRenderer) renderers[5]).decoderFactory);
  }

  @Test
  public void codecScore() {
    z.o_2 format = new z.o_2();
    format.m = "audio/eac3-joc";
    format.channelCount = 6;
    PlatformCallbackAdapter scorer = new PlatformCallbackAdapter(0, format);
    p0.m_2 codec = new p0.m_2();
    codec.b = "audio/eac3";
    codec.maxChannelCount = 8;
    // A 6-channel E-AC-3 JOC format scores 1 on an 8-channel E-AC-3 codec. It scores 0 when that
    // codec has 2 channels, and 0 on an AAC codec.
    assertEquals(1, scorer.a(codec));
    codec.maxChannelCount = 2;
    assertEquals(0, scorer.a(codec));
    codec.b = "audio/mp4a-latm";
    codec.maxChannelCount = 8;
    assertEquals(0, scorer.a(codec));
  }

  @Test
  public void cueGroupsBecomeSamples() throws Exception {
    x1.h_2 store = new x1.h_2();
    PlatformCallbackAdapter adapter = new PlatformCallbackAdapter(20, store);
    adapter.accept(new x1.a_2(List.of("Hi"), 1000, 500));
    // After the first group, j is set to 5000. Of the three groups stored, the one at 4000 is not
    // written and the one at 6000 is.
    store.j = 5000;
    adapter.accept(new x1.a_2(List.of(), 4000, 500));
    adapter.accept(new x1.a_2(List.of(), 6000, 500));

    assertEquals(3, store.c.size());
    assertEquals(List.of(store.c.get(0), store.c.get(2)), store.written);
    x1.g_2 first = store.written.get(0);
    assertEquals(1000, first.timeUs);
    // A sample's data is the cue count as an int, each cue as UTF, then the group's third
    // argument, 500, as a long.
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(first.data));
    assertEquals(1, in.readInt());
    assertEquals("Hi", in.readUTF());
    assertEquals(500, in.readLong());

    List<x1.a_2> handed = new ArrayList<>();
    x1.a_2 group = new x1.a_2(List.of(), 0, 0);
    // Kind 3 passes the group on unchanged to the consumer.
    new PlatformCallbackAdapter(3, (a3.z_2) handed::add).accept(group);
    assertSame(group, handed.get(0));
  }

  @Test
  public void heldEventsReachListeners() {
    List<Object> got = new ArrayList<>();
    z.i0_2 listener = new z.i0_2() {
      public void onMediaMetadataChanged(z.z_2 m) { got.add(m); }
      public void onCues(List cues) { got.add(cues); }
    };
    z.z_2 metadata = new z.z_2();
    d0_2 component = new d0_2();
    component.i = new g0.h0_2();
    component.i.K = new z.z_2();
    List<Object> cues = List.of("cue");
    // Kinds 4, 7 and 9 hand the listener the metadata, the component's held metadata and the cues,
    // in that order.
    new PlatformCallbackAdapter(4, metadata).b(listener);
    new PlatformCallbackAdapter(7, component).b(listener);
    new PlatformCallbackAdapter(9, cues).b(listener);
    assertEquals(List.of(metadata, component.i.K, cues), got);

    h0.l_2 analytics = new h0.l_2();
    g0.h_2 counts = new g0.h_2();
    counts.g = 2;
    counts.e = 3;
    PlatformCallbackAdapter add = new PlatformCallbackAdapter(10, counts);
    add.b(analytics);
    add.b(analytics);
    z.e0_2 state = new z.e0_2();
    new PlatformCallbackAdapter(11, state).b(analytics);
    s0.a0_2 load = new s0.a0_2();
    load.a = 9;
    // Kind 10 applied twice leaves x at 4, kind 11 sets n to the state, and the five-argument form
    // carries load's a (9) into v.
    new PlatformCallbackAdapter(null, null, load, null, false).b(analytics);
    assertEquals(4, analytics.x);
    assertSame(state, analytics.n);
    assertEquals(9, analytics.v);
  }

  @Test
  public void sampleIndexAndHeldObject() {
    app.bridge.StreamInfo stream = new app.bridge.StreamInfo();
    stream.sampleRate = 44100;
    stream.totalSamples = 100000;
    PlatformCallbackAdapter index = new PlatformCallbackAdapter(0, stream);
    // Index = time × rate / 1 000 000, clamped to the stream: 0.5 s × 44100 = 22050. 10 s would
    // pass 100000 samples, so it clamps to 99999, and a negative time gives 0.
    assertEquals(22050, index.getSampleIndex(500000));
    assertEquals(99999, index.getSampleIndex(10000000));
    assertEquals(0, index.getSampleIndex(-5));
    // Kinds 5 and 2 return the held object itself.
    assertSame(index, new PlatformCallbackAdapter(5, index).get());
    g0.r0_2 component = new g0.r0_2() {};
    assertSame(component, new PlatformCallbackAdapter(2, component).get());
  }
}
