package com.selvabex.saas.ui.shell;

import B3.c_2;

import kotlin.NoWhenBranchMatchedException;

import api.PanelApi;

import app.settings.Snapshot;
import app.settings.SettingsRepository;

import auth.AuthService;

import app.bootstrap.HostBootstrap;

import app.livetv.BackCallbackHolder;
import app.livetv.LiveTvFragment;
import app.livetv.DelayedChannelSelect;

import app.injection.ContextListener;

import generated.GeneratedComponentOwner;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.home2.ActionClickListener;
import app.home2.HomeFragment;

import app.nav.Screen;
import app.nav.NavClickListener;
import app.nav.NavItemsProvider;
import app.nav.LaunchLogoutTask;
import app.nav.PanelLaunchTask;
import app.nav.AuthCheckTask;

import app.movies.MoviesFragment;

import app.series.SeriesFragment;

import app.settings2.SettingsFragment;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.widgets.DockTile;

import d.f_2;
import d.m_2;

import androidx.leanback.widget.j;
import androidx.lifecycle.M_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.w_2;
import androidx.media3.common.Player;

import i0.K_2;
import i0.T_2;
import i0.U_2;
import i0.v_2;
import i0.x_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.s_2;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import collection.SparseArrayContents;

import kotlinx.coroutines.Job;
import coroutines.CoroutineBuilders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

public final class MainActivity extends m_2 implements GeneratedComponentOwner {
   public static final int NONE;
   public final j fragmentController;
   public final w_2 lifecycleRegistry;
   public boolean created;
   public boolean stopped;
   public boolean resumed;
   public volatile X3.b_2 componentManager;
   public final Object lock;
   public boolean injected;
   public HostBootstrap hostBootstrap;
   public c_2 savedStateHolder;
   public PanelApi api;
   public SettingsRepository storage;
   public AuthService auth;
   public Screen currentScreen;
   public final Lazy navItems;

   static {
      NONE = 0;
   }

   public MainActivity() {
      x_2 host = new x_2(this);
      this.fragmentController = new j(17, host);
      this.lifecycleRegistry = new w_2(this);
      // Starts as stopped until the first onStart clears it.
      this.stopped = true;
      ((s_2) this.f.b).f("android:support:lifecycle", new M_2(2, this));
      this.i(new i0.w_2(this, 0));
      i0.w_2 listener = new i0.w_2(this, 1);
      this.m.add(listener);
      this.j(new f_2(this, 1));
      this.lock = new Object();
      this.injected = false;
      this.j(new ContextListener(this, 5));
      this.currentScreen = Screen.HOME;
      NavItemsProvider provider = new NavItemsProvider(0);
      // The map from dock tile view id to Screen is built lazily by the provider.
      this.navItems = LazyKt.lazy(provider);
   }

   // Walks all fragments, child fragments included, and reports whether any of them or their views was at least STARTED.
   public static boolean drainFragments(K_2 manager) {
      Iterator iterator = manager.c.k().iterator();
      boolean changed = false;
      while (iterator.hasNext()) {
         v_2 fragment = (v_2) iterator.next();
         if (fragment == null) {
            continue;
         }
         // A fragment's children are visited only when its host and the host's g are set.
         x_2 host = fragment.w;
         if ((host == null ? null : host.g) != null) {
            changed |= drainFragments(fragment.j());
         }
         // The real view lifecycle owner is marked CREATED by FragmentActivity's own onStop.
         U_2 viewOwner = null;
         n_2 started = n_2.STARTED;
         if (viewOwner != null) {
            viewOwner.c();
            if (viewOwner.g.d.compareTo(started) >= 0) {
               viewOwner.g.g();
               changed = true;
            }
         }
         if (fragment.Q.d.compareTo(started) >= 0) {
            fragment.Q.g();
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final Object b() {
      return this.getComponentManager().b();
   }

   @Override
   public final Y_2 d() {
      return c3.b_2.n(this, super.d());
   }

   // On the live screen the remote keys drive the live TV fragment.
   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      if (this.currentScreen == Screen.LIVE) {
         // Keys reach the live fragment only if the fragment under this tag is a LiveTvFragment.
         // Otherwise everything goes to super.
         v_2 fragment = this.fragmentManager().C("f_live");
         LiveTvFragment live = fragment instanceof LiveTvFragment ? (LiveTvFragment) fragment : null;
         if (live != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
               View overlay = live.controlsOverlay;
               if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                  live.scheduleOverlayHide();
               }
            }

            int key = event.getKeyCode();
            View overlayView = live.controlsOverlay;
            boolean overlayVisible = overlayView != null && overlayView.getVisibility() == View.VISIBLE;
            if (overlayVisible && (key == KeyEvent.KEYCODE_DPAD_DOWN || key == KeyEvent.KEYCODE_DPAD_UP)) {
               ImageButton list = live.listButton;
               ImageButton home = live.homeButton;
               ImageButton zoom = live.zoomButton;
               ImageButton epg = live.epgButton;
               ImageButton archive = live.archiveButton;
               // The archive button goes into the focus column only while it is visible. Otherwise
               // it is passed as null.
               List buttons = ArraysKt.filterNotNull(new ImageButton[]{list, home, zoom, epg,
                       archive == null || archive.getVisibility() != View.VISIBLE ? null : archive});
               Iterator iterator = buttons.iterator();
               int index = 0;
               while (true) {
                  if (!iterator.hasNext()) {
                     index = -1;
                     break;
                  }
                  if (((ImageButton) iterator.next()).hasFocus()) {
                     break;
                  }
                  index++;
               }

               // An index of -1 means no button in the column has focus, so the key falls through
               // to the normal handling below.
               if (index >= 0) {
                  if (event.getAction() != KeyEvent.ACTION_UP) {
                     return true;
                  }

                  // The move happens on key up, since down events return above. With focus on the
                  // home button (index 1), DOWN focuses zoom (index 2) and UP focuses the list button
                  // (index 0).
                  int target = key == KeyEvent.KEYCODE_DPAD_DOWN ? index + 1 : index - 1;
                  if (target >= 0 && target < buttons.size()) {
                     ((ImageButton) buttons.get(target)).requestFocus();
                     return true;
                  }

                  // Past the last button, DOWN moves focus to the volume button. UP from the first
                  // button is swallowed and focus stays put.
                  if (key == KeyEvent.KEYCODE_DPAD_DOWN) {
                     View volume = live.volumeButton;
                     if (volume != null) {
                        volume.requestFocus();
                     }
                  }

                  return true;
               }
            }

            // Only key-up events with no repeat act here. The matching down events, and any key
            // not consumed below, still reach super.dispatchKeyEvent.
            if (event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() <= 0) {
               // Number keys collect up to three digits of a channel number.
               if (!overlayVisible && KeyEvent.KEYCODE_0 <= key && key <= KeyEvent.KEYCODE_9) {
                  StringBuilder buffer = live.channelDigits;
                  // Keycodes 7 to 16 are the digit keys, so key - 7 gives the digit 0 to 9.
                  buffer.append(key - KeyEvent.KEYCODE_0);
                  // Only the last three digits are kept. Typing 1, 2, 3, 4 leaves "234".
                  if (buffer.length() > 3) {
                     buffer.deleteCharAt(0);
                  }

                  String digits = buffer.toString();
                  live.showOverlayMessage("Channel " + StringsKt.padStart(digits, 3, '0'));
                  Job job = live.channelNumberJob;
                  // Each new digit cancels the pending timer, so the delay counts from the last
                  // key press.
                  if (job != null) {
                     job.cancel(null);
                  }

                  // A third digit selects the channel at once. Shorter input waits for the delayed
                  // job.
                  if (buffer.length() == 3) {
                     live.selectChannelByNumber();
                  } else {
                     live.channelNumberJob = CoroutineBuilders.launch(Q_2.e(live.o()), null, null, new DelayedChannelSelect(live, null), 3);
                  }

                  return true;
               }

               switch (key) {
                  case KeyEvent.KEYCODE_BACK:
                  case KeyEvent.KEYCODE_ESCAPE:
                     // With the overlay hidden, Back and Escape go to super and reach the
                     // registered back callback.
                     if (overlayVisible) {
                        live.hideOverlays();
                        return true;
                     }
                     break;
                  case KeyEvent.KEYCODE_DPAD_CENTER:
                  case KeyEvent.KEYCODE_ENTER:
                  case KeyEvent.KEYCODE_MENU:
                     if (!overlayVisible) {
                        live.showOverlaysAndFocus(false);
                        return true;
                     }
                     break;
                  // Play and pause keys toggle playback whether or not the overlay is shown, and
                  // are always consumed.
                  case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                  case KeyEvent.KEYCODE_MEDIA_PLAY:
                  case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                     Player player = live.player;
                     if (player != null) {
                        player.setPlayWhenReady(!player.getPlayWhenReady());
                     }
                     live.updatePlayPauseIcon();
                     return true;
                  }
                  case KeyEvent.KEYCODE_DPAD_UP:
                  case KeyEvent.KEYCODE_PAGE_UP:
                  case KeyEvent.KEYCODE_CHANNEL_UP:
                     if (!overlayVisible) {
                        live.switchChannelBy(-1);
                        return true;
                     }
                     break;
                  case KeyEvent.KEYCODE_DPAD_DOWN:
                  case KeyEvent.KEYCODE_PAGE_DOWN:
                  case KeyEvent.KEYCODE_CHANNEL_DOWN:
                     if (!overlayVisible) {
                        live.switchChannelBy(1);
                        return true;
                     }
                     break;
                  case KeyEvent.KEYCODE_DPAD_LEFT:
                     if (!overlayVisible) {
                        live.showOverlaysAndFocus(false);
                        return true;
                     }
                     break;
                  case KeyEvent.KEYCODE_DPAD_RIGHT:
                     if (!overlayVisible) {
                        live.showOverlaysAndFocus(true);
                        return true;
                     }
                     break;
                  case KeyEvent.KEYCODE_VOLUME_MUTE:
                     live.toggleMute();
                     return true;
                  case KeyEvent.KEYCODE_INFO:
                     live.loadEpg();
                     live.scheduleOverlayHide();
                     return true;
                  default:
                     break;
               }
            }
         }
      }

      return super.dispatchKeyEvent(event);
   }

   @Override
   public final void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
      super.dump(prefix, descriptor, writer, args);
      // For these options on the listed API levels, only the platform dump runs and the fragment
      // state below is skipped.
      if (args != null && args.length != 0) {
         switch (args[0]) {
            case "--translation":
               if (Build.VERSION.SDK_INT >= 31) {
                  return;
               }
               break;
            case "--dump-dumpable":
            case "--list-dumpables":
               if (Build.VERSION.SDK_INT >= 33) {
                  return;
               }
               break;
            case "--contentcapture":
               if (Build.VERSION.SDK_INT >= 29) {
                  return;
               }
               break;
            case "--autofill":
               if (Build.VERSION.SDK_INT >= 26) {
                  return;
               }
               break;
            default:
               break;
         }
      }

      writer.print(prefix);
      writer.print("Local FragmentActivity ");
      writer.print(Integer.toHexString(System.identityHashCode(this)));
      writer.println(" State:");
      String innerPrefix = prefix + "  ";
      writer.print(innerPrefix);
      writer.print("mCreated=");
      writer.print(this.created);
      writer.print(" mResumed=");
      writer.print(this.resumed);
      writer.print(" mStopped=");
      writer.print(this.stopped);
      if (this.getApplication() != null) {
         a0_2 store = this.f();
         SparseArrayContents loaders = ((p0.a_2) new j(store, p0.a_2.c).p(Reflection.getOrCreateKotlinClass(p0.a_2.class))).b;
         if (loaders.size > 0) {
            writer.print(innerPrefix);
            writer.println("Loaders:");
            if (loaders.size > 0) {
               if (loaders.values[0] != null) {
                  throw new ClassCastException();
               }
               writer.print(innerPrefix);
               writer.print("  #");
               writer.print(loaders.keys[0]);
               writer.print(": ");
               throw null;
            }
         }
      }

      ((x_2) this.fragmentController.d).f.v(prefix, descriptor, writer, args);
   }

   /**
    * Double-checked locking. The field is volatile so a second thread never sees a partly built
    * manager.
    */
   public final X3.b_2 getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new X3.b_2((Activity) this);
            }
         }
      }

      return this.componentManager;
   }

   public final K_2 fragmentManager() {
      return ((x_2) this.fragmentController.d).f;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      this.fragmentController.t();
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Must run before setContentView and before storage is read below.
      this.initialize(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      // Each dock tile opens the screen it is mapped to in the nav item map.
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.navItems.getValue()).entrySet()) {
         int viewId = ((Number) entry.getKey()).intValue();
         Screen screen = (Screen) entry.getValue();
         ((DockTile) this.findViewById(viewId)).setOnClickListener(new ActionClickListener(this, 9, screen));
      }

      ((DockTile) this.findViewById(R.id.dock_update)).setOnClickListener(new NavClickListener(this, 0));
      this.findViewById(R.id.dock_home).setOnClickListener(new NavClickListener(this, 1));
      String exp = ((Snapshot) this.storage.getSettingsStateRef().getValue()).expireDate;
      TextView badge = (TextView) this.findViewById(R.id.dock_expiry);
      if (!StringsKt.isBlank(exp)) {
         badge.setText("Expires ".concat(exp));
         badge.setVisibility(View.VISIBLE);
      }

      // On recreation the fragments come back from saved state, so the first screen is added only
      // on a fresh start. Adding it again would stack a duplicate.
      if (savedInstanceState == null) {
         this.showScreen(Screen.HOME);
         this.updateDockHighlights();
      }

      this.k().a(this, new BackCallbackHolder(this));
      CoroutineBuilders.launch(Q_2.e(this), null, null, new LaunchLogoutTask(this, null), 3);
      CoroutineBuilders.launch(Q_2.e(this), null, null, new PanelLaunchTask(this, null), 3);
   }

   @Override
   public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      // The fragment manager's view factory gets the first try. A null result falls back to the
      // platform inflater.
      View view = ((x_2) this.fragmentController.d).f.f.onCreateView(parent, name, context, attrs);
      if (view == null) {
         return super.onCreateView(parent, name, context, attrs);
      }

      return view;
   }

   @Override
   public final void onDestroy() {
      this.performDestroy();
      c_2 holder = this.savedStateHolder;
      if (holder != null) {
         // Clears the d that initialize set, after the fragments are destroyed.
         holder.d = null;
      }
   }

   @Override
   public final boolean onMenuItemSelected(int featureId, MenuItem item) {
      if (super.onMenuItemSelected(featureId, item)) {
         return true;
      }
      // Context-menu items (feature 6) not handled by super go to the fragment manager.
      if (featureId == Window.FEATURE_CONTEXT_MENU) {
         return ((x_2) this.fragmentController.d).f.j();
      }
      return false;
   }

   @Override
   public final void onPause() {
      super.onPause();
      this.resumed = false;
      ((x_2) this.fragmentController.d).f.u(5);
      this.lifecycleRegistry.d(androidx.lifecycle.m_2.ON_PAUSE);
   }

   @Override
   public final void onPostResume() {
      super.onPostResume();
      this.lifecycleRegistry.d(androidx.lifecycle.m_2.ON_RESUME);
      K_2 manager = ((x_2) this.fragmentController.d).f;
      manager.H = false;
      manager.I = false;
      manager.O.g = false;
      manager.u(7);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      this.fragmentController.t();
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   @Override
   public final void onResume() {
      this.performResume();
      CoroutineBuilders.launch(Q_2.e(this), null, null, new AuthCheckTask(this, null), 3);
   }

   @Override
   public final void onStart() {
      j controller = this.fragmentController;
      controller.t();
      super.onStart();
      this.stopped = false;
      x_2 host = (x_2) controller.d;
      // The created flag makes this first move happen only on the first start, not on every
      // restart.
      if (!this.created) {
         this.created = true;
         K_2 manager = host.f;
         manager.H = false;
         manager.I = false;
         manager.O.g = false;
         manager.u(4);
      }

      host.f.z(true);
      this.lifecycleRegistry.d(androidx.lifecycle.m_2.ON_START);
      K_2 manager = host.f;
      manager.H = false;
      manager.I = false;
      manager.O.g = false;
      manager.u(5);
   }

   @Override
   public final void onStateNotSaved() {
      super.onStateNotSaved();
      this.fragmentController.t();
   }

   @Override
   public final void onStop() {
      super.onStop();
      this.stopped = true;

      // Repeats until a pass finds no fragment or fragment view at STARTED or above.
      while (drainFragments(this.fragmentManager())) {
      }

      // Stopping runs fragments first and the activity registry event last. onPause follows the
      // same order, while onStart and onPostResume send the registry event before moving the
      // fragments.
      K_2 manager = ((x_2) this.fragmentController.d).f;
      manager.I = true;
      manager.O.g = true;
      manager.u(4);
      this.lifecycleRegistry.d(androidx.lifecycle.m_2.ON_STOP);
   }

   public final void initialize(Bundle savedInstanceState) {
      this.onCreateBase(savedInstanceState);
      // The wrapper exists only when the application implements b_2, so it can stay null and
      // onDestroy checks for that.
      if (this.getApplication() instanceof GeneratedComponentOwner) {
         this.savedStateHolder = this.getComponentManager().c();
         if (this.savedStateHolder.t()) {
            this.savedStateHolder.d = this.e();
         }
      }
   }

   public final void onCreateBase(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.lifecycleRegistry.d(androidx.lifecycle.m_2.ON_CREATE);
      K_2 manager = ((x_2) this.fragmentController.d).f;
      manager.H = false;
      manager.I = false;
      manager.O.g = false;
      manager.u(1);
   }

   public final void performDestroy() {
      super.onDestroy();
      ((x_2) this.fragmentController.d).f.l();
      this.lifecycleRegistry.d(androidx.lifecycle.m_2.ON_DESTROY);
   }

   public final void performResume() {
      j controller = this.fragmentController;
      controller.t();
      super.onResume();
      this.resumed = true;
      ((x_2) controller.d).f.z(true);
   }

   public final void updateDockHighlights() {
      // Exactly the tile mapped to currentScreen is activated. Every other tile is cleared.
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.navItems.getValue()).entrySet()) {
         int viewId = ((Number) entry.getKey()).intValue();
         Screen screen = (Screen) entry.getValue();
         ((DockTile) this.findViewById(viewId)).setActivated(screen == this.currentScreen);
      }
   }

   public final void showScreen(Screen screen) {
      this.currentScreen = screen;
      K_2 fm = this.fragmentManager();
      i0.a_2 tx = new i0.a_2(fm);
      Iterator iterator = fm.c.k().iterator();

      while (iterator.hasNext()) {
         v_2 existing = (v_2) iterator.next();
         // Every fragment passing the s() check is hidden in the same transaction that shows the
         // target, so only one screen is visible after the commit.
         if (!existing.s()) {
            K_2 attached = existing.v;
            if (attached != null && attached != tx.q) {
               throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment " + existing.toString() + " is already attached to a FragmentManager.");
            }

            tx.b(new T_2(4, existing));
         }
      }

      // Screens are reused by tag, so a fragment is built only on its first visit and keeps its
      // state across switches. Going HOME, MOVIES, HOME shows the same HomeFragment again.
      v_2 fragment = fm.C(screen.route);
      if (fragment != null) {
         K_2 attached = fragment.v;
         if (attached != null && attached != tx.q) {
            throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
         }

         tx.b(new T_2(5, fragment));
      } else {
         v_2 newFragment;
         // The cases follow the Screen declaration order. A new Screen constant without a case
         // here throws NoWhenBranchMatchedException.
         switch (screen.ordinal()) {
            case 0:
               newFragment = new HomeFragment();
               break;
            case 1:
               newFragment = new LiveTvFragment();
               break;
            case 2:
               newFragment = new MoviesFragment();
               break;
            case 3:
               newFragment = new SeriesFragment();
               break;
            case 4:
               newFragment = new SettingsFragment();
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         tx.e(R.id.host_container, newFragment, screen.route, 1);
      }

      tx.d(false, true);
      View topBar = this.findViewById(R.id.top_bar);
      View dock = this.findViewById(R.id.dock);
      // The live screen runs full screen: the top bar and dock are GONE there and VISIBLE on every
      // other screen.
      boolean live = screen == Screen.LIVE;
      topBar.setVisibility(live ? View.GONE : View.VISIBLE);
      dock.setVisibility(live ? View.GONE : View.VISIBLE);
   }

   @Override
   public final View onCreateView(String name, Context context, AttributeSet attrs) {
      View view = ((x_2) this.fragmentController.d).f.f.onCreateView(null, name, context, attrs);
      if (view == null) {
         return super.onCreateView(name, context, attrs);
      }

      return view;
   }
}
