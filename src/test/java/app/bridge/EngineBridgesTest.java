/*
 * Robolectric tests of MultiRoleAdapter in its engine-facing roles. They cover answering
 * keyboard-state queries, sending key events to Dart and passing Dart's handled flag back to the
 * caller, and routing platform-view commands to a controller after a second object checks each
 * view id. They also cover fragment callbacks that reach ancestor managers first, and binding to
 * the localization and text-input channels. Each test builds the adapter through a different
 * constructor.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.u_2;
import channels.ChannelCallbacks;
import engine.EngineMessenger;
import io.flutter.embedding.android.n0_2;
import io.flutter.embedding.android.r0_2;
import io.flutter.plugin.platform.i_2;
import io.flutter.plugin.platform.j_2;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineBridgesTest {
  @Test
  public void keyboardStateAnswersPressedKeysOfFirstResponder() {
    // The holder has kind 0 and no held object, so before any state is set getKeyboardState
    // answers an empty map.
    DualHolder keyboard = new DualHolder(0, null);
    MultiRoleAdapter handler = new MultiRoleAdapter(keyboard);
    t3.k_2 before = new t3.k_2();
    handler.onMethodCall(new messaging.Call("getKeyboardState"), before);
    assertEquals(Collections.emptyMap(), before.value);

    n0_2 keys = new n0_2();
    androidx.lifecycle.m0_2 state = new androidx.lifecycle.m0_2();
    // The held object's array now holds keys as its only element, and pressed keys are read from
    // that element.
    state.i = new r0_2[] {keys};
    keyboard.primary = state;
    List<Boolean> answers = new ArrayList<>();
    // Down A (scan code 30), down B (48), then up A leaves only B pressed, so the map is scan code
    // 48 to B's key code.
    keys.y(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 0, 30), answers::add);
    keys.y(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 0, 0, 0, 48), answers::add);
    keys.y(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 0, 0, 0, 30), answers::add);
    t3.k_2 after = new t3.k_2();
    handler.onMethodCall(new messaging.Call("getKeyboardState"), after);
    assertEquals(Collections.singletonMap(48L, (long) KeyEvent.KEYCODE_B), after.value);
    // Tracking pressed keys claims none of the events, so each of the three callbacks gets false.
    assertEquals(Arrays.asList(false, false, false), answers);
    t3.k_2 other = new t3.k_2();
    // Any other method name reports not implemented.
    handler.onMethodCall(new messaging.Call("setKeyboardState"), other);
    assertFalse(other.implemented);
  }

  @Test
  public void keyEventsTravelToDartAndItsAnswerReachesTheCallback() throws Exception {
    EngineMessenger messenger = new EngineMessenger();
    MultiRoleAdapter responder = new MultiRoleAdapter(new channels.KeyEventChannel(messenger));
    List<Object> sent = new ArrayList<>();
    List<Boolean> answers = new ArrayList<>();
    String[] reply = {"{\"handled\":true}"};
    // The fake Dart side records each message and replies with reply[0], which is changed between
    // events to steer the handled flag.
    messenger.dartHandlers.put("flutter/keyevent", m -> sent.add(m) ? reply[0] : null);

    // A reply with handled true makes the first callback get true. The JSON carries the type,
    // keymap android, the key code and the character a.
    responder.y(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), answers::add);
    JSONObject down = new JSONObject((String) sent.get(0));
    assertEquals("keydown", down.get("type"));
    assertEquals("android", down.get("keymap"));
    assertEquals(KeyEvent.KEYCODE_A, down.get("keyCode"));
    assertEquals("a", down.get("character"));
    // An empty object reply counts as not handled, so the up event's callback gets false.
    reply[0] = "{}";
    responder.y(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A), answers::add);
    assertEquals("keyup", new JSONObject((String) sent.get(1)).get("type"));
    // A dead key's accent is combined with the next character.
    responder.y(new KeyEvent(KeyEvent.ACTION_DOWN, 0) {
      public int getUnicodeChar() {
        return KeyCharacterMap.COMBINING_ACCENT | '`';
      }
    }, answers::add);
    responder.y(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E), answers::add);
    // Index 2 is the dead key itself. Index 3 is E, sent as è because the pending grave accent is
    // combined with it.
    assertEquals("\u00e8", new JSONObject((String) sent.get(3)).get("character"));
    // A null reply, then no Dart handler at all, then ACTION_MULTIPLE each give false. Only the
    // first of these three reaches the recorder, so sent ends at five messages.
    reply[0] = null;
    responder.y(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), answers::add);
    messenger.dartHandlers.clear();
    responder.y(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), answers::add);
    responder.y(new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A), answers::add);
    assertEquals(Arrays.asList(true, false, false, false, false, false, false), answers);
    assertEquals(5, sent.size());
  }

  @Test
  public void platformViewCommandsReachTheControllerAfterTheCheck() {
    j_2 controller = new j_2();
    i_2 second = new i_2();
    // The second object records every view id it is asked to check.
    MultiRoleAdapter views = new MultiRoleAdapter(controller, 30, second);
    channels.TouchEvent touch = new channels.TouchEvent();
    touch.viewId = 1;
    views.onTouch(touch);
    views.notifyViewResized(2, 10);
    views.dispatchPointerScroll(3, 1.5, -2);
    views.releaseView(4);
    views.resetView(5);
    channels.ResizeRequest forward = new channels.ResizeRequest();
    forward.viewId = 6;
    views.forwardPlatformView(forward, null);
    views.clearFocus(7);
    // Adding 8 to virtualDisplays makes m(8) true, while 9 stays false.
    controller.virtualDisplays.add(8);
    assertTrue(views.m(8));
    assertFalse(views.m(9));
    // Six commands land in C.calls and clearFocus goes to cleared instead. The checked list holds
    // ids 1 to 9 in call order, so every command and both m calls are checked first.
    assertEquals(
        Arrays.asList("touch 1", "resized 2 10", "scroll 3 1.5 -2.0", "release 4", "reset 5", "forward 6"),
        controller.C.calls);
    assertEquals(Arrays.asList(7), controller.cleared);
    assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9), second.checked);
    views.setTextSelectionEnabled(true);
    assertTrue(controller.y);

    // The test expects f(bridge) to set the same object on both the controller and the second
    // object, and t to clear both.
    io.flutter.view.i_2 bridge = new io.flutter.view.i_2();
    views.f(bridge);
    assertSame(bridge, controller.p.a);
    assertSame(bridge, second.n.a);
    views.t();
    assertNull(controller.p.a);
    assertNull(second.n.a);

    // Surface control is reported only once the second object holds an engine whose surfaceControl
    // flag is set.
    assertFalse(views.isSurfaceControlEnabled());
    second.l = new io.flutter.embedding.engine.FlutterJNI();
    second.l.surfaceControl = true;
    assertTrue(views.isSurfaceControlEnabled());

    ViewRequest request = new ViewRequest();
    request.viewType = "map";
    // An unregistered type fails with IllegalStateException, naming the type in the message.
    IllegalStateException e = assertThrows(IllegalStateException.class, () -> views.rejectUnknownType(request));
    assertEquals("Trying to create a platform view of unregistered type: map", e.getMessage());
  }

  @Test
  public void fragmentDispatchReachesTheAncestorsFirst() {
    o0_2 top = new o0_2();
    o0_2 middle = new o0_2();
    o0_2 child = new o0_2();
    u_2 outer = new u_2();
    // child.x is inner, whose manager is middle, and middle.x is outer, whose manager is top, so
    // dispatch from child must climb two levels to reach top.
    outer.manager = top;
    middle.x = outer;
    u_2 inner = new u_2();
    inner.manager = middle;
    child.x = inner;
    // A null callback throws NullPointerException, another IllegalStateException: ancestors go first.
    ((CopyOnWriteArrayList) top.n.secondary).add(null);
    ((CopyOnWriteArrayList) child.n.secondary).add("listener");
    // NullPointerException shows that top's null entry ran before child's own listener.
    assertThrows(NullPointerException.class, () -> child.n.dispatchFragmentResumed(inner, false));
  }

  @Test
  public void localizationAndTextInputChannelsAreBound() {
    EngineMessenger messenger = new EngineMessenger();
    // Building from a messenger registers a callbacks object under flutter/localization whose
    // owner is this adapter.
    MultiRoleAdapter localization = new MultiRoleAdapter(messenger);
    assertSame(localization, ((ChannelCallbacks) messenger.handlers.get("flutter/localization")).owner);

    Context context = RuntimeEnvironment.getApplication();
    View view = new View(context);
    InputMethodManager input = context.getSystemService(InputMethodManager.class);
    ChannelCallbacks callbacks = new ChannelCallbacks(1, null);
    // This form stores the view as secondary and the input manager as primary, makes itself the
    // callbacks' owner, and hands the view to ViewSupport.
    MultiRoleAdapter textInput = new MultiRoleAdapter(view, input, callbacks);
    assertSame(textInput, callbacks.owner);
    assertSame(view, textInput.secondary);
    assertSame(input, textInput.primary);
    assertSame(view, compat.ViewSupport.prepared);
  }
}
