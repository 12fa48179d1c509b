/*
 * One class that plays many unrelated roles in a media player and its Flutter embedding. Each
 * constructor sets kind and stores a pair of role-specific objects in primary and secondary, and
 * each interface method casts those two fields back to the types its constructor stored. The roles
 * cover transport and program stream parsing, WebVTT parsing, codec and renderer creation,
 * forwarding load events for one playlist entry, key events and keyboard state, localization, and
 * platform-view commands. Some methods form pairs: seekToTimestamp fills the byte buffer that
 * onSeekFinished then empties, and every event dispatcher passes through resolveMediaPeriodId
 * before it posts to the handler.
 */
package app.bridge;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import player.LoadErrorTask;
import player.LoadEventTask;
import player.PeriodDataTask;
import player.PlaylistEntry;
import player.PlaylistEvents;
import player.RendererSetFactory;
import player.TrackRenderer;

import audiosink.SilenceStage;

import io.flutter.embedding.android.r0_2;
import io.flutter.embedding.engine.FlutterJNI;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import source.SampleBuffer;

public final class MultiRoleAdapter
    implements datasource.SourceFactory,
               subtitle.SubtitleParsing,
               RendererSetFactory,
               source.SourceEventListener,
               seeking.TimestampSeeking,
               Handle,
               ts.SectionReader,
               r0_2,
               io.flutter.plugin.platform.g_2,
               channels.ViewCommandHandler,
               playlist.PlaylistParserSource,
               codec.CodecAdapterFactory,
               manifest.ManifestParser,
               store.StoreAccess,
               messaging.CallHandler {

  public static MultiRoleAdapter instance;
  /**
   * Fixed at construction to the tag the constructor chose. Within this class only toString reads
   * it, and only tag 20 changes its output.
   */
  public final int kind;
  /**
   * Role-dependent object whose type depends on the constructor that ran. Each method casts it
   * back to that type, so an instance must only serve the methods of its own role.
   */
  public Object primary;
  /**
   * Second role-dependent object, such as a scratch buffer, a flag, a listener, a collection or a
   * peer object. It stays null after the char-tag constructor and after the default case of the
   * byte-tag constructor.
   */
  public Object secondary;

  /**
   * Extractor-loader role. The AtomicBoolean in secondary is both the lock and the lasting
   * "extension missing" flag that instantiateExtractor reads.
   */
  public MultiRoleAdapter(ExtensionSource extensionSource) {
    this.kind = 0;
    this.primary = extensionSource;
    this.secondary = new AtomicBoolean(false);
  }

  /**
   * Returns a new extractor built from args, or null once the extension class has been found
   * missing. The constructor is looked up again on every call. Only ClassNotFoundException is
   * remembered, after which each later call returns null without looking. Any other lookup failure
   * is rethrown wrapped and leaves the flag clear, so the next call tries again. Instantiation
   * runs outside the lock.
   */
  public ContainerExtractor instantiateExtractor(Object... args) {
    Constructor constructor = null;
    // Holding the flag's own monitor makes the check, the lookup and setting the flag one step
    // across threads.
    synchronized ((AtomicBoolean) this.secondary) {
      if (!((AtomicBoolean) this.secondary).get()) {
        try {
          constructor = ((ExtensionSource) primary).findConstructor();
        } catch (ClassNotFoundException e) {
          // the extension is not available; remember that and stop trying
          ((AtomicBoolean) this.secondary).set(true);
        } catch (Exception e) {
          throw new RuntimeException("Error instantiating extension", e);
        }
      }
    }
    if (constructor == null) {
      return null;
    }
    try {
      // A failure inside the extractor's constructor is reported as IllegalStateException, never
      // as a null result.
      return (ContainerExtractor) constructor.newInstance(args);
    } catch (Exception e) {
      throw new IllegalStateException("Unexpected error creating extractor", e);
    }
  }

  /**
   * Program-stream seeking role. primary converts raw clock values through ClockAdjuster, and
   * secondary is the reusable byte buffer that seekToTimestamp fills and onSeekFinished empties.
   */
  public MultiRoleAdapter(media.ClockAdjuster clockAdjuster) {
    this.kind = 12;
    this.primary = clockAdjuster;
    this.secondary = new media.ByteCursor();
  }

  /**
   * Reads one program association section and registers a section reader for each program PID that
   * has none yet, counting each new one in remainingPmts. The 4-byte BitCursor in primary, set up
   * by the TransportDemuxer constructor, is reused as scratch for every entry. A section whose
   * first byte is not zero, or whose second byte lacks the top bit, is ignored whole.
   */
  @Override
  public void parsePatSection(media.ByteCursor payload) {
    ts.TransportDemuxer demuxer = (ts.TransportDemuxer) this.secondary;
    SparseArray payloadReaders = demuxer.payloadReaders;
    BitCursor patScratch = (BitCursor) primary;
    section: {
      if (payload.readUnsignedByte() != 0) {
        break section;
      }
      if ((payload.readUnsignedByte() & 0x80) == 0) {
        break section;
      }

      // Six more bytes after the two checked ones are skipped, so the cursor rests on the first
      // program entry.
      payload.skipBytes(6);

      // each program entry takes four bytes
      int programCount = payload.bytesLeft() / 4;
      // Example: with 12 bytes left, programCount is 3. Trailing bytes beyond a multiple of four
      // (1 to 3 of them) are never read as an entry.
      for (int i = 0; i < programCount; i++) {
        // read program info
        payload.readBytes(patScratch.data, 0, 4);
        patScratch.setPosition(0);
        // Each entry is 16 bits of program number, 3 skipped bits, then 13 bits. When
        // programNumber is 0, the last 13 bits are skipped and no reader is made.
        int programNumber = patScratch.readBits(16);
        patScratch.skipBits(3);
        if (programNumber == 0) {
          patScratch.skipBits(13);
        } else {
          int pid = patScratch.readBits(13);
          // A PID that already has a reader keeps it, so a repeated section neither replaces
          // readers nor counts a PID twice in remainingPmts.
          if (payloadReaders.get(pid) == null) {
            ts.SectionHolder pmtReader = new ts.SectionHolder(new ts.ProgramMapReader(demuxer, pid));
            payloadReaders.put(pid, pmtReader);
            demuxer.remainingPmts++;
          }
        }
      }
      // Unless the demuxer's mode is 2, the reader stored under key 0 is removed from
      // payloadReaders once this section is done.
      if (demuxer.mode != 2) {
        payloadReaders.remove(0);
      }
    }
  }

  /**
   * Crypto role. The CryptoInfo is kept together with a reusable pattern object initialised to (0,
   * 0).
   */
  public MultiRoleAdapter(MediaCodec.CryptoInfo cryptoInfo) {
    this.kind = 7;
    this.primary = cryptoInfo;
    this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
  }

  @Override
  public void f(io.flutter.view.i_2 bridge) {
    ((io.flutter.plugin.platform.j_2) primary).p.a = bridge;
    ((io.flutter.plugin.platform.i_2) secondary).n.a = bridge;
  }

  /**
   * Audio-event role. When a listener is given, handler.getClass() throws NullPointerException for
   * a null handler. Without a listener the handler is discarded, so postReleaseCallback later
   * posts nothing.
   */
  public MultiRoleAdapter(Handler handler, audiosink.AudioEventListener listener) {
    this.kind = 14;
    if (listener != null) {
      handler.getClass();
    } else {
      handler = null;
    }
    this.primary = handler;
    this.secondary = listener;
  }

  /**
   * Tag 15 keeps only the context. Every other tag also builds a DualHolder(24, context) in
   * secondary, which createRenderers reads as its codec selector. createRenderers itself builds a
   * tag-15 instance as the sink's context source.
   */
  public MultiRoleAdapter(Context context, int tag) {
    this.kind = tag;
    switch (tag) {
      case 15:
        this.primary = context;
        break;
      default:
        this.primary = context;
        this.secondary = new DualHolder(24, context);
    }
  }

  /**
   * Animation role of kind 3. The Animator constructor below shares the same kind but leaves
   * primary null and holds an AnimatorSet in secondary, so the two are told apart by which field
   * is null.
   */
  public MultiRoleAdapter(Animation animation) {
    this.kind = 3;
    this.primary = animation;
    this.secondary = null;
  }

  /**
   * Fragment-lifecycle role. primary is the manager that every dispatch method reads. secondary is
   * a CopyOnWriteArrayList, whose iterators work on a snapshot, so the list may change while a
   * dispatch walks it.
   */
  public MultiRoleAdapter(androidx.fragment.app.o0_2 fragmentManager) {
    this.kind = 4;
    this.primary = fragmentManager;
    this.secondary = new CopyOnWriteArrayList<>();

  }

  /**
   * Like every dispatch method below, this null-checks its arguments through getClass() first.
   * When the manager's x is non-null, it repeats the same call through that parent with the flag
   * forced to true, and only then looks at the local list.
   */
  public void dispatchFragmentAttached(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentAttached(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentCreated(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.o0_2 manager = (androidx.fragment.app.o0_2) this.primary;
    io.flutter.embedding.android.w_2 host = manager.v.i;
    androidx.fragment.app.u_2 parent = manager.x;
    if (parent != null) {
      parent.e().n.dispatchFragmentCreated(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentActivityCreated(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentActivityCreated(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentStarted(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentStarted(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentResumed(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentResumed(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentPaused(androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentPaused(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentStopped(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.o0_2 manager = (androidx.fragment.app.o0_2) this.primary;
    io.flutter.embedding.android.w_2 host = manager.v.i;
    androidx.fragment.app.u_2 parent = manager.x;
    if (parent != null) {
      parent.e().n.dispatchFragmentStopped(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentSaveState(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentSaveState(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentDestroyed(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentDestroyed(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentWithBundle(
      androidx.fragment.app.u_2 fragment, Bundle savedState, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentWithBundle(fragment, savedState, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentDetached(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentDetached(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentHidden(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentHidden(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentViewCreated(
      androidx.fragment.app.u_2 fragment, View view, boolean onlyRecursive) {
    fragment.getClass();
    view.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentViewCreated(fragment, view, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  public void dispatchFragmentViewDestroyed(
      androidx.fragment.app.u_2 fragment, boolean onlyRecursive) {
    fragment.getClass();
    androidx.fragment.app.u_2 parent = ((androidx.fragment.app.o0_2) this.primary).x;
    if (parent != null) {
      parent.e().n.dispatchFragmentViewDestroyed(fragment, true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (onlyRecursive) {
          throw null;
        }
        throw null;
      }
      textout.Throwers.raise();
    }
  }

  /**
   * Store role. The store source is paired with a kind-24 helper, which the byte-tag constructor
   * gives a ReentrantLock in primary and an empty LinkedHashMap in secondary.
   */
  public MultiRoleAdapter(store.StoreSource storeSource) {
    this.kind = 26;
    MultiRoleAdapter helper = new MultiRoleAdapter(24, (byte) 0);
    this.primary = storeSource;
    this.secondary = helper;
  }

  /**
   * Copies the wrapped parser source's configuration and rewraps the copy as a kind-25 instance
   * with the same stream-key list, so openWithUri on the copy still narrows by those keys.
   */
  @Override
  public manifest.ManifestParser copyWithConfig() {
    manifest.ManifestParser baseParser = ((playlist.PlaylistParserSource) primary).copyWithConfig();
    return new MultiRoleAdapter(baseParser, 25, (List) secondary);
  }

  /**
   * Creates the codec by name, chooses how input buffers are queued, and configures the adapter.
   * The AsyncCodecAdapter gets the thread from primary, and in the first branch the enqueuer gets
   * the thread from secondary; both suppliers come from the int constructor. The trace section
   * wraps only creation and selection, not initialize.
   */
  @Override
  public codec.AsyncCodecAdapter createCodec(codec.CodecConfig configuration) throws IOException {
    String codecName = configuration.codecInfo.name;

    codec.AsyncCodecAdapter adapter = null;

    MediaCodec mediaCodec = null;

    try {
      Trace.beginSection("createCodec:" + codecName);
      mediaCodec = MediaCodec.createByCodecName(codecName);
      format.TrackFormat trackFormat = configuration.format;
      int sdkLevel = media.Platform.SDK_LEVEL;
      codec.BufferEnqueuer bufferEnqueuer;
      int flags;
      // Below SDK 34 (UPSIDE_DOWN_CAKE), or below SDK 35 (VANILLA_ICE_CREAM) when MimeTypeCheck
      // rejects the track's MIME type, buffers go through an AsyncBufferEnqueuer and the flags
      // stay 0. Example: SDK 34 with an ineligible type takes this branch, while SDK 35 always
      // takes the other, which sets CONFIGURE_FLAG_USE_CRYPTO_ASYNC.
      if (sdkLevel < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
          || sdkLevel < Build.VERSION_CODES.VANILLA_ICE_CREAM && !format.MimeTypeCheck.isEligible(trackFormat.sampleMimeType)) {
        bufferEnqueuer = new codec.AsyncBufferEnqueuer(mediaCodec, (HandlerThread) ((player.ThreadSupplier) secondary).get());
        flags = 0;
      } else {
        bufferEnqueuer = new DualHolder(25, mediaCodec);
        flags = MediaCodec.CONFIGURE_FLAG_USE_CRYPTO_ASYNC;
      }
      adapter = new codec.AsyncCodecAdapter(mediaCodec, (HandlerThread) ((player.ThreadSupplier) primary).get(), bufferEnqueuer);

      Trace.endSection();
      codec.AsyncCodecAdapter.initialize(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto, flags);
      return adapter;
    } catch (Exception error) {
      // The codec is released once on failure: through the adapter if it was built, otherwise
      // directly if createByCodecName had returned. The original exception is then rethrown.
      if (adapter == null) {
        if (mediaCodec != null) {
          mediaCodec.release();
        }
      } else {
        adapter.release();
      }

      throw error;
    }
  }

  /**
   * The application context is kept instead of the one passed in, so an activity context given
   * here is not held by this object.
   */
  public MultiRoleAdapter(Context context, datasource.UpstreamFactory upstreamFactory) {
    this.kind = 5;
    this.primary = context.getApplicationContext();
    this.secondary = upstreamFactory;
  }

  /**
   * Each call wraps a freshly created upstream source, while the one stored context is shared by
   * every source made.
   */
  @Override
  public datasource.Source create() {
    Context context = (Context) this.primary;
    datasource.UpstreamFactory delegate = (datasource.UpstreamFactory) this.secondary;
    return new datasource.ContextSource(context, delegate.create());
  }

  /**
   * Keyboard-state role. secondary is the keyboard helper, whose primary may be null. primary
   * starts as an empty HashMap and is replaced by onMethodCall with the latest state map.
   */
  public MultiRoleAdapter(DualHolder keyboardState) {
    this.kind = 28;
    this.secondary = keyboardState;
    this.primary = new HashMap();
  }

  /**
   * Drops the error when resolveMediaPeriodId finds no matching period in this entry. Otherwise it
   * posts a LoadErrorTask to the playlist handler, so the task runs on that handler's looper
   * thread rather than the caller's.
   */
  @Override
  public void notifyLoadError(
      int windowIndex,
      source.PeriodId mediaPeriodId,
      source.LoadInfo loadEventInfo,
      source.LoadData mediaLoadData,
      IOException error,
      boolean wasCanceled) {
    Pair<Integer, source.PeriodId> resolvedId =
        resolveMediaPeriodId(windowIndex, mediaPeriodId);
    if (resolvedId == null) {
      return;
    }
    ((PlaylistEvents) this.secondary).handler.post(
        new LoadErrorTask(
            this,
            resolvedId,
            loadEventInfo,
            mediaLoadData,
            error,
            wasCanceled,
            0));
  }

  /**
   * Without a keyboard helper, every call, whatever its method, is answered with the cached map,
   * which stays the empty HashMap until a getKeyboardState call succeeds. With a helper,
   * getKeyboardState reads the map of the first entry in the keyboard's responder array and caches
   * an unmodifiable view of it in primary. That view reflects later changes to the underlying map.
   * An IllegalStateException becomes an error reply and leaves the cache as it was, and any other
   * method name gets notImplemented.
   */
  @Override
  public void onMethodCall(messaging.Call call, messaging.Reply result) {
    DualHolder helper = (DualHolder) this.secondary;
    if (helper.primary == null) {
      Map map = (Map) this.primary;
      result.success(map);
      return;
    }

    switch (call.method) {
      case "getKeyboardState":
      {
        androidx.lifecycle.m0_2 keyboard = (androidx.lifecycle.m0_2) helper.primary;
        try {
          r0_2[] responders = (r0_2[]) keyboard.i;
          io.flutter.embedding.android.n0_2 responder = (io.flutter.embedding.android.n0_2) responders[0];

          this.primary = Collections.unmodifiableMap(responder.j);
        } catch (IllegalStateException e) {
          result.error("error", e.getMessage(), null);
          return;
        }
        break;
      }
      default:
        result.notImplemented();
        return;
    }
    result.success((Map) this.primary);
  }

  /**
   * Key-event role. primary is the channel that each event map is sent on, and secondary is a
   * fresh helper whose result is sent as "character".
   */
  public MultiRoleAdapter(channels.KeyEventChannel keyEventChannel) {
    this.kind = 16;

    this.secondary = new io.flutter.embedding.android.o0_2();
    this.primary = keyEventChannel;
  }

  /**
   * Only ACTION_DOWN and ACTION_UP are encoded. Any other action, such as ACTION_MULTIPLE, is
   * answered at once with false and nothing is sent. plainCodePoint is read with meta state 0 and
   * codePoint with the event's own meta state, so on a typical keymap shift+a sends 97 and 65.
   */
  @Override
  public void y(KeyEvent event, io.flutter.embedding.android.p0_2 callback) {
    int action = event.getAction();

    if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
      callback.c(false);
      return;
    }

    Character displayCharacter = ((io.flutter.embedding.android.o0_2) this.secondary).a(event.getUnicodeChar());

    final boolean isDown = action == KeyEvent.ACTION_DOWN;
    channels.KeyEventChannel keyboardChannel = (channels.KeyEventChannel) this.primary;
    com.rentedor.just_audio.PlatformCallbackAdapter inner = new com.rentedor.just_audio.PlatformCallbackAdapter(16, callback);
    androidx.lifecycle.m0_2 channel = keyboardChannel.channel;
    HashMap map = new HashMap<>();
    map.put("type", isDown ? "keydown" : "keyup");
    map.put("keymap", "android");
    map.put("flags", event.getFlags());
    map.put("plainCodePoint", event.getUnicodeChar(0));
    map.put("codePoint", event.getUnicodeChar());
    map.put("keyCode", event.getKeyCode());
    map.put("scanCode", event.getScanCode());
    map.put("metaState", event.getMetaState());
    map.put("character", displayCharacter.toString());
    map.put("source", event.getSource());
    map.put("deviceId", event.getDeviceId());
    map.put("repeatCount", event.getRepeatCount());
    channel.K(map, new com.rentedor.just_audio.PlatformCallbackAdapter(19, inner));
  }

  /**
   * Animator variant of kind 3. The animator is played inside a new AnimatorSet held in secondary.
   */
  public MultiRoleAdapter(Animator animator) {
    this.kind = 3;
    this.primary = null;
    AnimatorSet set = new AnimatorSet();
    this.secondary = set;
    set.play(animator);
  }

  /**
   * Like each platform-view command in this class, this first calls r on secondary with the view
   * id and only then forwards the request through primary.
   */
  @Override
  public void dispatchPointerScroll(int platformViewId, double dx, double dy) {
    ((io.flutter.plugin.platform.i_2) secondary).r(platformViewId);
    ((io.flutter.plugin.platform.j_2) primary).C.dispatchPointerScroll(platformViewId, dx, dy);
  }

  @Override
  public void setTextSelectionEnabled(boolean enabled) {
    ((io.flutter.plugin.platform.j_2) ((io.flutter.plugin.platform.j_2) this.primary).C.j).y = enabled;
  }

  /**
   * Localization role. It creates a channel named "flutter/localization" with the default codec
   * and installs ChannelCallbacks bound to this instance as its handler. secondary stays null.
   */
  public MultiRoleAdapter(engine.EngineMessenger messenger) {
    this.kind = 29;
    channels.ChannelCallbacks callbacks = new channels.ChannelCallbacks(0, this);
    this.primary = new messaging.Channel(messenger, "flutter/localization", messaging.MessageCodecs.DEFAULT, null);
    ((messaging.Channel) this.primary).setHandler(callbacks);
  }

  /**
   * From API 33 (TIRAMISU) the view is first prepared through ViewSupport. Setting callbacks.owner
   * links the callbacks object back to this instance.
   */
  public MultiRoleAdapter(View view, InputMethodManager inputMethodManager, channels.ChannelCallbacks callbacks) {
    this.kind = 18;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      compat.ViewSupport.prepare(view);
    }
    this.secondary = view;
    this.primary = inputMethodManager;
    callbacks.owner = this;
  }

  /**
   * Builds renderers in a fixed order: video, audio, text, metadata, auxiliary, extra. Video and
   * audio both use the DualHolder in secondary as codec selector, so this instance must come from
   * the (Context, tag) constructor with a tag other than 15. The handler must not be null, because
   * its looper is read for the text and metadata renderers.
   */
  @Override
  public TrackRenderer[] createRenderers(Handler handler, video.VideoEventListener videoListener, audiosink.AudioEventListener audioListener, textout.CueOutput textOutput, meta.MetadataSink metadataOutput) {
    List<TrackRenderer> renderersList = new ArrayList<>();
    Context context = (Context) this.primary;

    DualHolder codecSelector = (DualHolder) this.secondary;

    renderersList.add(new video.VideoTrackRenderer(context, codecSelector, handler, videoListener));

    audiosink.SinkBuilder sinkBuilder = new audiosink.SinkBuilder(context);
    // The builder may be built only once. requireState rejects a second build before built is set.
    media.Diagnostics.requireState(!sinkBuilder.built);
    sinkBuilder.built = true;
    // With no processor chain given, a default chain is made with zero extra stages, so stages has
    // length 0 + 2. A SilenceStage sits at index 0 and a SpeedPitchStage at index 1; the speed
    // stage starts at speed 1 and pitch 1 with every format unset and empty buffers.
    if (sinkBuilder.processorChain == null) {
      Object sharedState = androidx.lifecycle.m0_2.l;
      audio.AudioStage[] extraStages = new audio.AudioStage[0];
      SilenceStage silenceStage = new SilenceStage();
      audio.SpeedPitchStage speedStage = new audio.SpeedPitchStage();
      speedStage.speed = 1.0F;
      speedStage.pitch = 1.0F;
      audio.StreamFormat notSet = audio.StreamFormat.NOT_SET;
      speedStage.pendingInputFormat = notSet;
      speedStage.pendingOutputFormat = notSet;
      speedStage.inputFormat = notSet;
      speedStage.outputFormat = notSet;
      ByteBuffer emptyBuffer = audio.AudioStage.EMPTY_BUFFER;
      speedStage.buffer = emptyBuffer;
      speedStage.shortBuffer = emptyBuffer.asShortBuffer();
      speedStage.outputBuffer = emptyBuffer;
      speedStage.outputSampleRate = -1;
      androidx.lifecycle.m0_2 chain = new androidx.lifecycle.m0_2();
      int extraCount = extraStages.length;
      audio.AudioStage[] stages = new audio.AudioStage[extraCount + 2];
      chain.i = stages;
      System.arraycopy(extraStages, 0, stages, 0, extraStages.length);
      chain.j = silenceStage;
      chain.k = speedStage;
      stages[extraStages.length] = silenceStage;
      stages[extraStages.length + 1] = speedStage;
      sinkBuilder.processorChain = chain;
    }
    // With no context source given, the sink falls back to a tag-15 instance, which holds only the
    // context.
    if (sinkBuilder.contextSource == null) {
      sinkBuilder.contextSource = new MultiRoleAdapter(context, 15);
    }

    audiosink.BuiltSink audioSink = new audiosink.BuiltSink(sinkBuilder);
    renderersList.add(new audiosink.AudioTrackRenderer(context, codecSelector, handler, audioListener, audioSink));

    Looper textLooper = handler.getLooper();
    renderersList.add(new textout.TextTrackRenderer(textOutput, textLooper));

    Looper metadataLooper = handler.getLooper();
    renderersList.add(new meta.MetadataTrackRenderer(metadataOutput, metadataLooper));

    renderersList.add(new auxiliary.AuxRenderer());

    DualHolder decoderFactory = extras.DecoderDefaults.DEFAULT;
    renderersList.add(new extras.ExtraRenderer(decoderFactory));

    return renderersList.toArray(new TrackRenderer[0]);
  }

  /**
   * Byte-tag roles, where the byte value itself is ignored and kind picks the pair. Kind 8 gives
   * the WebVTT buffer and CSS parser, 17 a LongSparseArray with a PriorityQueue, 21 a growable
   * stream starting at 512 bytes with a DataOutputStream on it, and 24 a lock with an
   * insertion-ordered map. Any other kind gets only a HashMap, leaving secondary null for
   * getUnmodifiableMap.
   */
  public MultiRoleAdapter(int kind, byte variant) {
    this.kind = kind;
    switch (kind) {
      case 8:
        this.primary = new media.ByteCursor();
        this.secondary = new webvtt.CssParser();
        return;
      case 17:
        this.primary = new LongSparseArray<>();
        this.secondary = new PriorityQueue<>();
        return;
      case 21:
        {
          ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
          this.primary = stream;
          this.secondary = new DataOutputStream(stream);
          return;
        }
      case 24:
        this.primary = new ReentrantLock();
        this.secondary = new LinkedHashMap<>();
        return;
      default:
        this.primary = new HashMap<>();
        return;
    }
  }

  /**
   * Encodes an event message with the kind-21 stream pair in this order: scheme, a zero byte, the
   * value (empty when null), a zero byte, duration and id as 8-byte big-endian longs, then the
   * payload. Example: scheme "ab", a null value and a 3-byte payload give 2+1+0+1+8+8+3 = 23
   * bytes. writeBytes keeps only the low byte of each char.
   */
  public byte[] serializeEventMessage(emsg.InbandEvent eventMessage) {
    DataOutputStream dataOutput = (DataOutputStream) this.secondary;
    ByteArrayOutputStream byteOutput = (ByteArrayOutputStream) this.primary;
    // The shared stream is reset and reused on every call, so calls on one instance must not
    // overlap. toByteArray returns a copy, so an earlier result is not changed by the next call.
    byteOutput.reset();
    try {
      dataOutput.writeBytes(eventMessage.scheme);
      dataOutput.writeByte(0);
      String value = eventMessage.value;
      dataOutput.writeBytes(value == null ? "" : value);
      dataOutput.writeByte(0);
      dataOutput.writeLong(eventMessage.duration);
      dataOutput.writeLong(eventMessage.id);
      dataOutput.write(eventMessage.payload);
      dataOutput.flush();
      return byteOutput.toByteArray();
    } catch (IOException e) {
      // Writing to an in-memory stream does not raise IOException itself; any that does arrive is
      // rethrown unchecked.
      throw new RuntimeException(e);
    }
  }

  /**
   * primary and secondary are parallel arrays, and the first index whose track type equals
   * trackType selects the sample buffer at the same index. Example: types [2, 1] with trackType 1
   * return the second buffer. An unmatched type logs a warning and gets a new DiscardingSink on
   * every call.
   */
  public TrackSink getTrackOutput(int trackType) {
    int count = ((int[]) this.primary).length;
    for (int i = 0; i < count; i++) {
      if (trackType == ((int[]) this.primary)[i]) {
        return ((SampleBuffer[]) this.secondary)[i];
      }
    }
    media.Diagnostics.warn("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
    return new DiscardingSink();
  }

  /**
   * Wraps the parser built for these playlists as a kind-25 instance carrying this instance's
   * stream-key list.
   */
  @Override
  public manifest.ManifestParser createSourceWrapper(playlist.MultivariantList multivariantList, playlist.MediaList previousMediaList) {
    playlist.PlaylistParserSource parserSource = (playlist.PlaylistParserSource) primary;
    return new MultiRoleAdapter(parserSource.createSourceWrapper(multivariantList, previousMediaList), 25, (List) secondary);
  }

  /**
   * Maps a child period id into this entry's id space. A null id is allowed and yields a pair
   * holding a null id. Otherwise the first id in periodIds with the same windowSequenceNumber
   * decides the match, and the incoming id is copied with its periodUid replaced by Pair(entry
   * uid, old periodUid). With no match it returns null and every dispatcher drops the event. The
   * window index is shifted by firstWindowIndex, for example 2 + 5 = 7.
   */
  public Pair<Integer, source.PeriodId> resolveMediaPeriodId(int windowIndex, source.PeriodId mediaPeriodId) {
    PlaylistEntry holder = (PlaylistEntry) this.primary;
    source.PeriodId resolvedId = null;
    if (mediaPeriodId != null) {
      int i = 0;
      while (true) {
        if (i < holder.periodIds.size()) {
          // Only the sequence number is compared. The matched element of periodIds is not used
          // further; the incoming id is the one that gets copied.
          if (((source.PeriodId) holder.periodIds.get(i)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
            Object periodUid = mediaPeriodId.periodUid;
            Object holderUid = holder.uid;
            resolvedId = mediaPeriodId.copyWithPeriodUid(Pair.create(holderUid, periodUid));
            break;
          }
          ++i;
          continue;
        }
        break;
      }

      if (resolvedId == null) {
        return null;
      }
    }

    Integer index = windowIndex + holder.firstWindowIndex;
    return Pair.create(index, resolvedId);
  }

  /**
   * Generic role that stores both objects as given under the caller's tag. copyWithConfig and
   * createSourceWrapper use tag 25 with a parser and a stream-key list.
   */
  public MultiRoleAdapter(Object first, int tag, Object second) {
    this.kind = tag;
    this.primary = first;
    this.secondary = second;
  }

  @Override
  public void releaseView(int viewId) {
    ((io.flutter.plugin.platform.i_2) secondary).r(viewId);
    ((io.flutter.plugin.platform.j_2) primary).C.releaseView(viewId);
  }

  @Override
  public int getViewType() {
    return 1;
  }

  @Override
  public void onTouch(channels.TouchEvent event) {
    ((io.flutter.plugin.platform.i_2) this.secondary).r(event.viewId);
    ((io.flutter.plugin.platform.j_2) this.primary).C.onTouch(event);
  }

  /**
   * Meant for the default byte-tag role. The first call snapshots the HashMap in primary into an
   * unmodifiable copy held in secondary, and later calls return that same snapshot, so changes to
   * primary after the first call are never seen. synchronized makes the one-time copy happen once
   * across threads.
   */
  public synchronized Map<String, String> getUnmodifiableMap() {
    if (this.secondary == null) {
      HashMap copy = new HashMap<String, String>((HashMap<String, String>) this.primary);
      this.secondary = Collections.unmodifiableMap(copy);
    }
    return (Map<String, String>) this.secondary;
  }

  /**
   * Playlist-entry role used by every dispatch and notify method. primary is the entry whose ids
   * resolveMediaPeriodId maps, and secondary is the event dispatcher whose handler receives the
   * posted tasks.
   */
  public MultiRoleAdapter(PlaylistEvents outer, PlaylistEntry entry) {
    this.kind = 11;
    this.secondary = outer;
    this.primary = entry;
  }

  /**
   * The load dispatchers differ only in the code given as the last argument of LoadEventTask: 0
   * here, 1 for completed and 2 for canceled.
   */
  @Override
  public void dispatchLoadStarted(
      int windowIndex,
      source.PeriodId mediaPeriodId,
      source.LoadInfo loadEventInfo,
      source.LoadData mediaLoadData) {
    Pair<Integer, source.PeriodId> pair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
    if (pair == null) {
      return;
    }

    ((PlaylistEvents) secondary).handler.post(
        new LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 0));
  }

  @Override
  public void dispatchLoadCompleted(
      int windowIndex,
      source.PeriodId mediaPeriodId,
      source.LoadInfo loadEventInfo,
      source.LoadData mediaLoadData) {
    Pair<Integer, source.PeriodId> pair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
    if (pair == null) {
      return;
    }
    ((PlaylistEvents) secondary).handler.post(
        new LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 1)
        );
  }

  @Override
  public void notifyViewResized(int platformViewId, int physicalDataTop) {
    ((io.flutter.plugin.platform.i_2) secondary).r(platformViewId);
    ((io.flutter.plugin.platform.j_2) primary).C.notifyViewResized(platformViewId, physicalDataTop);
  }

  /**
   * Opens through the wrapped parser, then narrows the result with copyWith only when a non-empty
   * stream-key list is held. A null or empty list returns the parsed result unchanged. The parsed
   * result must be a CopyableManifest or the cast throws.
   */
  @Override
  public Object openWithUri(Uri uri, datasource.SourceStream headers) throws IOException {

    manifest.ManifestParser sourceWrapper = (manifest.ManifestParser) primary;
    filter.CopyableManifest wrappedSource = (filter.CopyableManifest) sourceWrapper.openWithUri(uri, headers);

    List streamKeys = (List) secondary;
    if (streamKeys != null && !streamKeys.isEmpty()) {
      wrappedSource = (filter.CopyableManifest) wrappedSource.copyWith(streamKeys);
    }

    return wrappedSource;
  }

  /**
   * Searches at most 20000 bytes from the current position for the pack whose clock value brackets
   * targetTimeUs. The bytes are peeked, so the input position does not move. Example: at position
   * 1000 of a 5000-byte input, 4000 bytes are searched. -9223372036854775807L marks "no clock
   * value", both as returned by readScr and in lastScrUs.
   */
  @Override
  public SearchResult seekToTimestamp(InputReader input, long targetTimeUs) {
    long oldPosition = input.getPosition();

    int bytesSearched = (int) Math.min(20000L, input.getLength() - oldPosition);
    media.ByteCursor packetBuffer = (media.ByteCursor) this.secondary;
    packetBuffer.reset(bytesSearched);
    input.peekFully(packetBuffer.data, 0, bytesSearched);

    int lastPackEndOffset = -1;
    int lastScrOffset = -1;
    long lastScrUs = -9223372036854775807L;

    // The scan slides one byte at a time until it finds the 4-byte pack start code, so stray bytes
    // between packs are passed over.
    while (packetBuffer.bytesLeft() >= 4) {
      // 442 is the pack start code
      if (bytes.ByteInts.readInt(packetBuffer.data, packetBuffer.position) != 442) {
        packetBuffer.skipBytes(1);
        continue;
      }
      packetBuffer.skipBytes(4);

      long scrBase = ts.PackTimestamps.readScr(packetBuffer);
      if (scrBase != -9223372036854775807L) {
        long scrBaseUs = ((media.ClockAdjuster) primary).adjust(scrBase);
        // Passing the target ends the search. If this is the first clock seen, the result carries
        // this time and the starting position; otherwise it points at the offset recorded for the
        // previous pack with a clock. Example: target 5000000 with packs at 4700000 then 5200000
        // returns the first pack's offset.
        if (scrBaseUs > targetTimeUs) {
          if (lastScrUs == -9223372036854775807L) {
            return new SearchResult(-1, scrBaseUs, oldPosition);
          }
          return new SearchResult(0, -9223372036854775807L, oldPosition + lastScrOffset);
        }
        lastScrOffset = packetBuffer.position;
        // A pack less than 100000 before the target is close enough and is returned directly.
        // Example: target 5000000 and a pack at 4950000 give 5050000 > 5000000, so that offset is
        // returned. A pack at 4700000 only reaches 4800000, so the scan goes on.
        if (scrBaseUs + 100000L > targetTimeUs) {
          return new SearchResult(0, -9223372036854775807L, oldPosition + lastScrOffset);
        }

        lastScrUs = scrBaseUs;
      }

      // Every case with too few bytes jumps to the limit. That ends the outer loop and leaves the
      // last complete pack's end as the fallback offset.
      int packetEnd = packetBuffer.limit;

      // skip the rest of the pack: its header, an optional system header and the PES packets
      skipPack: {
        if (packetBuffer.bytesLeft() < 10) {
          packetBuffer.setPosition(packetEnd);
          break skipPack;
        }
        // Nine more bytes are skipped, and the low three bits of the next byte give the count of
        // stuffing bytes that follow, from 0 to 7.
        packetBuffer.skipBytes(9);
        int stuffingLength = packetBuffer.readUnsignedByte() & 7;
        if (packetBuffer.bytesLeft() < stuffingLength) {
          packetBuffer.setPosition(packetEnd);
          break skipPack;
        }
        packetBuffer.skipBytes(stuffingLength);

        if (packetBuffer.bytesLeft() < 4) {
          packetBuffer.setPosition(packetEnd);
          break skipPack;
        }
        // Code 443 is followed by a 2-byte length and that many bytes, all of which are skipped.
        if (bytes.ByteInts.readInt(packetBuffer.data, packetBuffer.position) == 443) {
          packetBuffer.skipBytes(4);

          int systemHeaderLength = packetBuffer.readUnsignedShort();
          if (packetBuffer.bytesLeft() < systemHeaderLength) {
            packetBuffer.setPosition(packetEnd);
            break skipPack;
          }
          packetBuffer.skipBytes(systemHeaderLength);
        }

        // Packets are skipped by their 2-byte length while the next four bytes start with the 00
        // 00 01 prefix and are neither 442 nor 441. A length that runs past the buffer is clamped
        // to the limit.
        while (packetBuffer.bytesLeft() >= 4) {
          int nextStartCode = bytes.ByteInts.readInt(packetBuffer.data, packetBuffer.position);
          if (nextStartCode == 442 || nextStartCode == 441 || (nextStartCode >>> 8) != 1) {
            break;
          }

          packetBuffer.skipBytes(4);
          if (packetBuffer.bytesLeft() < 2) {
            packetBuffer.setPosition(packetEnd);
            break;
          }
          int pesPacketLength = packetBuffer.readUnsignedShort();
          packetBuffer.setPosition(Math.min(packetBuffer.limit, packetBuffer.position + pesPacketLength));
        }
      }
      // Updated after every pack, so the final fallback can point just past the last pack
      // examined.
      lastPackEndOffset = packetBuffer.position;
    }

    // Reached when every clock found was at least 100000 below the target. The result then carries
    // the last clock and the end offset of the last pack scanned. With no clock at all, NO_RESULT
    // is returned.
    if (lastScrUs != -9223372036854775807L) {
      return new SearchResult(-2, lastScrUs, oldPosition + lastPackEndOffset);
    }
    return SearchResult.NO_RESULT;
  }

  /**
   * Wrapping Platform.EMPTY_BYTES drops the buffer's reference to the array of up to 20000 bytes
   * from the last search.
   */
  @Override
  public void onSeekFinished() {
    media.ByteCursor packetBuffer = (media.ByteCursor) this.secondary;
    byte[] empty = media.Platform.EMPTY_BYTES;
    packetBuffer.wrap(empty, empty.length);
  }

  @Override
  public void dispatchLoadCanceled(
      int windowIndex,
      source.PeriodId mediaPeriodId,
      source.LoadInfo loadEventInfo,
      source.LoadData mediaLoadData) {
    Pair<Integer, source.PeriodId> pair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
    if (pair == null) {
      return;
    }
    ((PlaylistEvents) secondary).handler.post(
            new LoadEventTask(
                this,
                pair,
                loadEventInfo,
                mediaLoadData,
                2));
  }

  /**
   * Uses PeriodDataTask with code 1; dispatchDownstreamFormatChanged uses code 0.
   */
  @Override
  public void dispatchUpstreamDiscarded(
      int windowIndex,
      source.PeriodId mediaPeriodId,
      source.LoadData mediaLoadData) {
    Pair<Integer, source.PeriodId> pair = resolveMediaPeriodId(windowIndex, mediaPeriodId);
    if (pair == null) {
      return;
    }

    PlaylistEvents eventDispatcher = (PlaylistEvents) secondary;

    eventDispatcher.handler.post(
        new PeriodDataTask(
            this,
            pair,
            mediaLoadData,
            1));
  }

  /**
   * Codec-factory role for createCodec. It holds two thread suppliers for the same track type:
   * variant 2 in primary for the adapter, and variant 3 in secondary for the AsyncBufferEnqueuer.
   */
  public MultiRoleAdapter(int trackType) {
    this.kind = 23;
    this.primary = new player.ThreadSupplier(trackType, 2);
    this.secondary = new player.ThreadSupplier(trackType, 3);
  }

  /**
   * Sets only kind. primary and secondary stay null, so any method that dereferences them throws
   * NullPointerException.
   */
  public MultiRoleAdapter(int kind, char tag) {
    this.kind = kind;
  }

  @Override
  public void init(media.ClockAdjuster timestampAdjuster, OutputSink extractorOutput, ts.TrackIds idGenerator) {
  }

  /**
   * Parses the segment data[startOffset, startOffset + length) and passes the resulting cue
   * timeline to CueEmitter. It uses the kind-8 buffer and CSS parser, so calls on one instance
   * must not overlap. Each block after the header is classified by its first line and then re-read
   * from that line's start. STYLE blocks fill the style list that later cues are parsed with.
   */
  @Override
  public void parseWebVttSegment(
      byte[] data,
      int startOffset,
      int length,
      subtitle.ParseOptions options,
      media.Sink output) {
    media.ByteCursor buffer = (media.ByteCursor) this.primary;
    // The limit is set to the segment end, so reads stop there rather than at the end of the
    // array.
    buffer.wrap(data, startOffset + length);
    buffer.setPosition(startOffset);

    ArrayList webvttCssStyles = new ArrayList<>();

    try {
      // A failed header check surfaces as IllegalArgumentException. The header's remaining lines,
      // up to the first empty one, are then skipped.
      webvtt.HeaderCheck.validate(buffer);
    } catch (format.ParseFailure e) {
      throw new IllegalArgumentException(e);
    }
    while (!TextUtils.isEmpty(buffer.readLine(charsets.Encodings.UTF8))) {
      // skip the rest of the header
    }

    ArrayList cueInfos = new ArrayList<>();

    while (true) {
      // 0: end of input, 1: comment, 2: style block, 3: cue
      int lineStart = 0;
      int event = -1;
      while (event == -1) {
        lineStart = buffer.position;
        String line = buffer.readLine(charsets.Encodings.UTF8);
        if (line == null) {
          event = 0;
        } else if ("STYLE".equals(line)) {
          event = 2;
        } else if (line.startsWith("NOTE")) {
          event = 1;
        } else {
          event = 3;
        }
      }

      // Rewinding to the block's first line lets each handler read that line itself; for example,
      // the cue reader needs it to find the timing line.
      buffer.setPosition(lineStart);

      if (event == 0) {
        break;
      }

      if (event == 1) {
        while (!TextUtils.isEmpty(buffer.readLine(charsets.Encodings.UTF8))) {}
        continue;
      }

      if (event == 2) {
        // Style blocks are accepted only before the first cue. A later one goes to
        // ExtensionSource.reject and parsing returns.
        if (cueInfos.isEmpty()) {
          buffer.readLine(charsets.Encodings.UTF8);
          webvtt.CssParser cssParser = (webvtt.CssParser) this.secondary;
          media.ByteCursor stylesBuffer = cssParser.stylesBuffer;
          StringBuilder stringBuilder = cssParser.builder;
          stringBuilder.setLength(0);
          int stylePosition = buffer.position;
          while (!TextUtils.isEmpty(buffer.readLine(charsets.Encodings.UTF8))) {}
          // The style view shares the buffer's array, with its position just after the STYLE line
          // and its limit at the blank line that ends the block, so CSS parsing never reads into
          // the cues.
          stylesBuffer.wrap(buffer.data, buffer.position);
          stylesBuffer.setPosition(stylePosition);

          ArrayList styles = new ArrayList<>();
          while (true) {
            webvtt.CssParser.skipWhitespaceAndComments(stylesBuffer);
            String selector;
            // A rule must start with "::cue" followed either by "{" directly, giving an empty
            // selector, or by "(" ... ")" around the selector. Anything else ends parsing of this
            // block, while styles parsed so far are kept.
            if (stylesBuffer.bytesLeft() >= 5 && "::cue".equals(stylesBuffer.readString(5, charsets.Encodings.UTF8))) {
              int selectorPosition = stylesBuffer.position;
              String token = webvtt.CssParser.parseNextToken(stylesBuffer, stringBuilder);
              if (token != null) {
                if ("{".equals(token)) {
                  stylesBuffer.setPosition(selectorPosition);
                  selector = "";
                } else {
                  if ("(".equals(token)) {
                    // the selector runs up to the closing parenthesis
                    int position = stylesBuffer.position;
                    int limit = stylesBuffer.limit;
                    boolean closed = false;
                    // Scans to the first ')' and steps back one position, so the selector text
                    // excludes it. The next token must then be ")", otherwise the rule is dropped.
                    while (position < limit && !closed) {
                      closed = (char) stylesBuffer.data[position] == ')';
                      position++;
                    }
                    position--;
                    selector = stylesBuffer.readString(position - stylesBuffer.position, charsets.Encodings.UTF8).trim();
                  } else {
                    selector = null;
                  }
                  if (!")".equals(webvtt.CssParser.parseNextToken(stylesBuffer, stringBuilder))) {
                    selector = null;
                  }
                }
              } else {
                selector = null;
              }
            } else {
              selector = null;
            }
            if (selector == null || !"{".equals(webvtt.CssParser.parseNextToken(stylesBuffer, stringBuilder))) {
              break;
            }

            webvtt.CssStyle style = new webvtt.CssStyle();
            style.targetId = "";
            style.targetTag = "";
            style.targetClasses = Collections.emptySet();
            style.targetVoice = "";
            style.fontFamily = null;
            style.hasFontColor = false;
            style.hasBackgroundColor = false;
            style.lineThrough = -1;
            style.underline = -1;
            style.bold = -1;
            style.italic = -1;
            style.fontSizeUnit = -1;
            style.rubyPosition = -1;
            style.combineUpright = false;

            // An empty selector leaves every target empty. Otherwise the part from '[' on is
            // matched against VOICE_PATTERN, whose group 1 becomes the voice, and is then cut off
            // either way. The rest splits as tag#id.class.class. Example: "b#x.red.big" gives tag
            // "b", id "x" and classes {red, big}.
            if (!"".equals(selector)) {
              // Processing selectors.
              int voiceStartIndex = selector.indexOf('[');
              if (voiceStartIndex != -1) {
                Matcher matcher =
                    webvtt.CssParser.VOICE_PATTERN.matcher(
                        selector.substring(voiceStartIndex));
                if (matcher.matches()) {
                  String voice = matcher.group(1);
                  voice.getClass();
                  style.targetVoice = voice;
                }
                selector = selector.substring(0, voiceStartIndex);
              }
              String[] split = selector.split("\\.", -1);
              String tag = split[0];
              int idStart = tag.indexOf('#');
              if (idStart != -1) {
                style.targetTag = tag.substring(0, idStart);
                idStart++;
                style.targetId = tag.substring(idStart);
              } else {
                style.targetTag = tag;
              }
              if (split.length > 1) {
                String[] sub = Arrays.copyOfRange(split, 1, split.length);
                style.targetClasses = new HashSet<>(Arrays.asList(sub));
              }
            }

            boolean blockEnd = false;
            String token = null;
            while (!blockEnd) {
              int declarationPosition = stylesBuffer.position;
              token = webvtt.CssParser.parseNextToken(stylesBuffer, stringBuilder);
              // A null token means the style text ran out. Only a rule that ends in "}" is added
              // to styles.
              blockEnd = token == null || "}".equals(token);
              if (!blockEnd) {
                stylesBuffer.setPosition(declarationPosition);
                webvtt.CssParser.skipWhitespaceAndComments(stylesBuffer);
                String property = webvtt.CssParser.parseIdentifier(stylesBuffer, stringBuilder);
                if ("".equals(property)) {
                  // A character that starts no property, such as a second ";", is skipped so the
                  // block loop moves on.
                  stylesBuffer.skipBytes(1);
                }
                if (!"".equals(property)
                    && ":".equals(webvtt.CssParser.parseNextToken(stylesBuffer, stringBuilder))) {
                  webvtt.CssParser.skipWhitespaceAndComments(stylesBuffer);

                  StringBuilder stringBuilder2 = new StringBuilder();
                  boolean valueEnd = false;
                  // Tokens up to the next ";" or "}" are concatenated into the value. That ";" or
                  // "}" is pushed back so it can be checked below as the end of the declaration.
                  while (true) {
                    String value;
                    if (!valueEnd) {
                      int positionBefore = stylesBuffer.position;
                      String token2 = webvtt.CssParser.parseNextToken(stylesBuffer, stringBuilder);
                      if (token2 != null) {
                        if (!"}".equals(token2) && !";".equals(token2)) {
                          stringBuilder2.append(token2);
                          continue;
                        }
                        stylesBuffer.setPosition(positionBefore);
                        valueEnd = true;
                        continue;
                      }
                      value = null;
                    } else {
                      value = stringBuilder2.toString();
                    }

                    // After a non-empty value, a ";" is consumed, a "}" is left for the block
                    // loop, and any other token drops the declaration. Unknown properties and
                    // values not listed are ignored, so the defaults set above remain.
                    if (value != null && !"".equals(value)) {
                      int tokenPosition = stylesBuffer.position;
                      String endToken = webvtt.CssParser.parseNextToken(stylesBuffer, stringBuilder);
                      if (!";".equals(endToken)) {
                        if (!"}".equals(endToken)) {
                          break;
                        }
                        stylesBuffer.setPosition(tokenPosition);
                      }
                      if ("color".equals(property)) {
                        style.fontColor = media.ColorParser.parseColor(value, true);
                        style.hasFontColor = true;
                        break;
                      }
                      if ("background-color".equals(property)) {
                        style.backgroundColor = media.ColorParser.parseColor(value, true);
                        style.hasBackgroundColor = true;
                        break;
                      }
                      if ("ruby-position".equals(property)) {
                        if ("over".equals(value)) {
                          style.rubyPosition = 1;
                          break;
                        }
                        if ("under".equals(value)) {
                          style.rubyPosition = 2;
                        }
                        break;
                      }
                      if ("text-combine-upright".equals(property)) {
                        // True for "all" or for any value that starts with "digits".
                        style.combineUpright = "all".equals(value) || value.startsWith("digits");
                        break;
                      }
                      if ("text-decoration".equals(property)) {
                        if ("underline".equals(value)) {
                          style.underline = 1;
                        }
                        break;
                      }
                      if ("font-family".equals(property)) {
                        style.fontFamily = textutil.TextCase.normalize(value);
                        break;
                      }
                      if ("font-weight".equals(property)) {
                        if ("bold".equals(value)) {
                          style.bold = 1;
                        }
                        break;
                      }
                      if ("font-style".equals(property)) {
                        if ("italic".equals(value)) {
                          style.italic = 1;
                        }
                        break;
                      }
                      if ("font-size".equals(property)) {
                        // The normalised value must match FONT_SIZE_PATTERN. Group 1 is the number
                        // and group 2 the unit, with "%" mapped to 3, "em" to 2 and "px" to 1.
                        Matcher matcher = webvtt.CssParser.FONT_SIZE_PATTERN.matcher(textutil.TextCase.normalize(value));
                        if (!matcher.matches()) {
                          media.Diagnostics.note("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                          break;
                        }
                        String unit = matcher.group(2);
                        unit.getClass();
                        switch (unit) {
                          case "%":
                            style.fontSizeUnit = 3;
                            break;
                          case "em":
                            style.fontSizeUnit = 2;
                            break;
                          case "px":
                            style.fontSizeUnit = 1;
                            break;
                          default:
                            textout.Throwers.unreachable();
                            return;
                        }
                        String size = matcher.group(1);
                        size.getClass();
                        style.fontSize = Float.parseFloat(size);
                      }
                    }
                    break;
                  }
                }
              }
            }
            if ("}".equals(token)) {
              styles.add(style);
            }
          }
          webvttCssStyles.addAll(styles);
          continue;
        }
        ExtensionSource.reject("A style block was found after the first cue.");
        return;
      }

      // A cue block starts either with a timing line or with an identifier line followed by the
      // timing line. A block matching neither is dropped without error, and its first one or two
      // lines are consumed.
      if (event == 3) {
        Pattern cueHeaderPattern = webvtt.CueReader.CUE_HEADER_PATTERN;
        Charset charset = charsets.Encodings.UTF8;
        String firstLine = buffer.readLine(charset);
        webvtt.TimedCue cue;
        if (firstLine == null) {
          cue = null;
        } else {
          Matcher m = cueHeaderPattern.matcher(firstLine);
          if (m.matches()) {
            cue = webvtt.CueReader.parseCue(null, m, buffer, webvttCssStyles);
          } else {
            // the first line may be a cue identifier followed by the timing line
            cue = null;
            String secondLine = buffer.readLine(charset);
            if (secondLine != null) {
              Matcher timingMatcher = cueHeaderPattern.matcher(secondLine);
              if (timingMatcher.matches()) {
                cue = webvtt.CueReader.parseCue(firstLine.trim(), timingMatcher, buffer, webvttCssStyles);
              }
            }
          }
        }
        if (cue != null) {
          cueInfos.add(cue);
        }
      }
    }

    // Start and end times are stored as pairs in cue order, then copied and sorted into a second
    // array. Example: cues 1–3 and 2–4 give [1, 3, 2, 4] and sorted [1, 2, 3, 4].
    androidx.lifecycle.m0_2 cueTimeline = new androidx.lifecycle.m0_2();
    cueTimeline.i = Collections.unmodifiableList(new ArrayList<>(cueInfos));
    cueTimeline.j = new long[cueInfos.size() * 2];
    for (int i = 0; i < cueInfos.size(); i++) {
      webvtt.TimedCue cue = (webvtt.TimedCue) cueInfos.get(i);
      int index = i * 2;
      long[] cueTimes = (long[]) cueTimeline.j;
      cueTimes[index] = cue.startTimeUs;
      cueTimes[index + 1] = cue.endTimeUs;
    }
    long[] cueTimes = (long[]) cueTimeline.j;
    long[] sortedTimes = Arrays.copyOf(cueTimes, cueTimes.length);
    cueTimeline.k = sortedTimes;
    Arrays.sort(sortedTimes);
    cueoutput.CueEmitter.emit(cueTimeline, options, output);
  }

  /**
   * Program-association role. secondary is the demuxer whose reader map parsePatSection updates,
   * and primary is a 4-byte bit cursor sized for exactly one program entry.
   */
  public MultiRoleAdapter(ts.TransportDemuxer demuxer) {
    this.kind = 13;
    this.secondary = demuxer;
    this.primary = new BitCursor(new byte[4], 4);
  }

  @Override
  public boolean m(int viewId) {
    ((io.flutter.plugin.platform.i_2) secondary).r(viewId);
    return ((io.flutter.plugin.platform.j_2) primary).m(viewId);
  }

  @Override
  public void resetView(int viewId) {
    ((io.flutter.plugin.platform.i_2) secondary).r(viewId);
    ((io.flutter.plugin.platform.j_2) primary).C.resetView(viewId);
  }

  @Override
  public void clearFocus(int platformViewId) {
    ((io.flutter.plugin.platform.i_2) secondary).r(platformViewId);
    ((io.flutter.plugin.platform.j_2) primary).r(platformViewId);
  }

  @Override
  public void rejectUnknownType(ViewRequest platformCreationRequest) {
    registry.ViewFactoryRegistry factoryRegistry = ((io.flutter.plugin.platform.i_2) ((io.flutter.plugin.platform.i_2) this.secondary).v.j).i;
    String viewType = (String) platformCreationRequest.viewType;
    if (factoryRegistry.factories.get(viewType) == null) {
      throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
    }
    throw new ClassCastException();
  }

  @Override
  public void createViewLayer(ViewRequest request) {
    ((io.flutter.plugin.platform.j_2) primary).C.createViewLayer(request);
    throw null;
  }

  @Override
  public long createTextureView(ViewRequest request) {
    ((io.flutter.plugin.platform.j_2) primary).C.createTextureView(request);
    throw null;
  }

  /**
   * Calls t on primary before calling it on secondary.
   */
  @Override
  public void t() {
    ((io.flutter.plugin.platform.j_2) primary).t();
    ((io.flutter.plugin.platform.i_2) secondary).t();
  }

  @Override
  public void dispatchDownstreamFormatChanged(
      int windowIndex,
      source.PeriodId mediaPeriodId,
      source.LoadData mediaLoadData) {
    Pair<Integer, source.PeriodId> resolvedId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
    if (resolvedId == null) {
      return;
    }
    ((PlaylistEvents) secondary).handler.post(
        new PeriodDataTask(this, resolvedId, mediaLoadData, 0));
  }

  @Override
  public void forwardPlatformView(channels.ResizeRequest message, reply.ResultCallback callback) {
    ((io.flutter.plugin.platform.i_2) secondary).r(message.viewId);
    ((io.flutter.plugin.platform.j_2) this.primary).C.forwardPlatformView(message, callback);
  }

  /**
   * After this both fields are null. Methods that dereference them throw NullPointerException,
   * while postReleaseCallback sees no handler and posts nothing.
   */
  public void clear() {
    this.primary = null;
    this.secondary = null;
  }

  /**
   * Posts an IndexedTask to the handler kept by the audio-event constructor. When that constructor
   * was given no listener, the handler is null and nothing is posted.
   */
  public void postReleaseCallback(player.DecoderStats decoderStats) {
    synchronized (decoderStats) {}
    Handler handler = (Handler) this.primary;
    if (handler != null) {
      handler.post(new media.IndexedTask(this, 4, decoderStats));
    }
  }

  /**
   * Reports false when secondary holds no FlutterJNI reference; otherwise asks that reference.
   */
  @Override
  public boolean isSurfaceControlEnabled() {
    FlutterJNI fl = ((io.flutter.plugin.platform.i_2) this.secondary).l;
    if (fl == null) {
      return false;
    }
    return fl.IsSurfaceControlEnabled();
  }

  /**
   * Kind 20 joins the two fields, so "a" and "b" give "a, b". Both must be Strings or null, and a
   * null prints as "null". Every other kind uses Object.toString.
   */
  @Override
  public String toString() {
    switch (kind) {
      case 20:
        return (String) primary + ", " + (String) secondary;
      default:
        return super.toString();
    }
  }

}
