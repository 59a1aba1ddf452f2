/*
 * Hosts an app shell in which a dock of tiles switches between screen fragments kept in one
 * container, and remote keys on the live screen are routed to the live TV fragment. showScreen
 * hides every visible fragment and shows or creates the chosen one in one transaction.
 * currentScreen is shared state: showScreen writes it, while updateDockHighlights and
 * dispatchKeyEvent read it, so highlights should be refreshed after a screen change. The activity
 * also drives a fragment manager through a FragmentController and mirrors each lifecycle step into
 * its own LifecycleRegistry. Injection goes through a ComponentManager built once, on first use.
 */
package com.selvabex.saas.ui.shell;

import hilt.SavedStateHandleHolder;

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

import fragments.AttachHostListener;
import fragments.BackStackRecord;
import fragments.FragmentActivityBase;
import fragments.FragmentBase;
import fragments.FragmentController;
import fragments.FragmentHost;
import fragments.FragmentManagerAdapter;
import fragments.FragmentViewLifecycleOwner;
import fragments.LoaderViewModel;
import fragments.StateNotSavedListener;
import fragments.SupportLifecycleStateProvider;
import fragments.TransactionOp;

import app.di2.ComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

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

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.Player;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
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

/**
 * generatedComponent delegates to the ComponentManager, which getComponentManager creates on first
 * use.
 */
public final class MainActivity extends FragmentActivityBase implements GeneratedComponentManager<Object> {
   public static final int NONE;
   public final FragmentController fragmentController;
   public final LifecycleRegistry lifecycleRegistry;
   /**
    * Set to true on the first onStart and not reset in this class, so the fragment dispatch
    * guarded by it in onStart happens once per instance.
    */
   public boolean created;
   /**
    * Starts true because the activity has not started yet. onStart clears it and onStop sets it
    * again; dump prints it along with created and resumed.
    */
   public boolean stopped;
   /**
    * performResume sets it and onPause clears it.
    */
   public boolean resumed;
   /**
    * Volatile so that the unlocked first check in getComponentManager sees a fully built instance
    * published by another thread.
    */
   public volatile ComponentManager componentManager;
   /**
    * Used only as the monitor for creating componentManager.
    */
   public final Object lock;
   public boolean injected;
   public HostBootstrap hostBootstrap;
   /**
    * Stays null unless initialize finds an application that implements GeneratedComponentManager.
    */
   public SavedStateHandleHolder savedStateHolder;
   public PanelApi api;
   /**
    * onCreate reads the settings snapshot through this field, so it must be set before onCreate
    * runs.
    */
   public SettingsRepository storage;
   public AuthService auth;
   /**
    * Starts at HOME. In this class only showScreen changes it.
    */
   public Screen currentScreen;
   /**
    * Map from dock view id to Screen, built by NavItemsProvider on the first getValue call.
    * onCreate uses it to wire tile clicks and updateDockHighlights uses it to mark the active
    * tile.
    */
   public final Lazy navItems;

   static {
      NONE = 0;
   }

   public MainActivity() {
      // The controller wraps a host bound to this activity, and every fragment manager call in
      // this class goes through that host.
      FragmentHost host = new FragmentHost(this);
      this.fragmentController = new FragmentController(17, host);
      this.lifecycleRegistry = new LifecycleRegistry(this);
      this.stopped = true;
      // Registers a saved-state provider under the key "android:support:lifecycle" before any
      // state can be saved or restored.
      this.savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("android:support:lifecycle", new SupportLifecycleStateProvider(2, this));
      // Configuration changes and new intents each get their own StateNotSavedListener, built with
      // modes 0 and 1.
      this.addOnConfigurationChangedListener(new StateNotSavedListener(this, 0));
      StateNotSavedListener listener = new StateNotSavedListener(this, 1);
      this.addOnNewIntentListener(listener);
      // Both context listeners run when the context becomes available, which is before the
      // onCreate body.
      this.addOnContextAvailableListener(new AttachHostListener(this, 1));
      this.lock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new ContextListener(this, 5));
      this.currentScreen = Screen.HOME;
      NavItemsProvider provider = new NavItemsProvider(0);
      // Lazy, so the map is not built until onCreate first reads it.
      this.navItems = LazyKt.lazy(provider);
   }

   // Walks all fragments, child fragments included, and reports whether any of them or their views was at least STARTED.
   public static boolean drainFragments(FragmentManagerAdapter manager) {
      Iterator iterator = manager.fragmentStore.getFragments().iterator();
      // Combined with |= across siblings and recursive calls, so one lowered fragment anywhere in
      // the tree makes the whole call return true.
      boolean changed = false;
      while (iterator.hasNext()) {
         FragmentBase fragment = (FragmentBase) iterator.next();
         if (fragment == null) {
            continue;
         }
         // A fragment's children are visited only when its host and the host's activity are set.
         FragmentHost host = fragment.hostCallbacks;
         if ((host == null ? null : host.activity) != null) {
            changed |= drainFragments(fragment.childFragmentManager());
         }
         // The real view lifecycle owner is marked CREATED by FragmentActivity's own onStop.
         FragmentViewLifecycleOwner viewOwner = null;
         Lifecycle.State started = Lifecycle.State.STARTED;
         if (viewOwner != null) {
            viewOwner.initialize();
            if (viewOwner.lifecycleRegistry.getCurrentState().compareTo(started) >= 0) {
               viewOwner.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
               changed = true;
            }
         }
         // A RESUMED fragment also compares >= STARTED, so RESUMED and STARTED both drop to
         // CREATED. If one fragment is RESUMED, the first pass returns true. A second pass finds
         // nothing at STARTED and returns false, which ends the loop in onStop.
         if (fragment.lifecycleRegistry.getCurrentState().compareTo(started) >= 0) {
            fragment.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory with Hilt's activity factory so that view models with Hilt
      // bindings can be created for this activity.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   // On the live screen the remote keys drive the live TV fragment.
   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      // On any other screen the event goes straight to super.
      if (this.currentScreen == Screen.LIVE) {
         // If no fragment has the tag "f_live", or it is not a LiveTvFragment, the event falls to
         // super unhandled.
         FragmentBase fragment = this.fragmentManager().findFragmentByTag("f_live");
         LiveTvFragment live = fragment instanceof LiveTvFragment ? (LiveTvFragment) fragment : null;
         if (live != null) {
            // Any key down while the overlay is visible calls scheduleOverlayHide before the key
            // itself is handled below.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
               View overlay = live.controlsOverlay;
               if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                  live.scheduleOverlayHide();
               }
            }

            int key = event.getKeyCode();
            View overlayView = live.controlsOverlay;
            // Computed once. Every branch below uses this value, even after a branch shows or
            // hides the overlay.
            boolean overlayVisible = overlayView != null && overlayView.getVisibility() == View.VISIBLE;
            // With the overlay visible, up and down move focus along the column of overlay buttons
            // instead of changing channel.
            if (overlayVisible && (key == KeyEvent.KEYCODE_DPAD_DOWN || key == KeyEvent.KEYCODE_DPAD_UP)) {
               ImageButton list = live.listButton;
               ImageButton home = live.homeButton;
               ImageButton zoom = live.zoomButton;
               ImageButton epg = live.epgButton;
               ImageButton archive = live.archiveButton;
               // The archive button joins only when it is visible. filterNotNull drops missing
               // buttons, so indices refer to the filtered list; if the list button is null, home
               // becomes index 0.
               List buttons = ArraysKt.filterNotNull(new ImageButton[]{list, home, zoom, epg,
                       archive == null || archive.getVisibility() != View.VISIBLE ? null : archive});
               Iterator iterator = buttons.iterator();
               // After the loop, index is the position of the focused button, or -1 when no button
               // has focus.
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

               // When no button has focus, the key falls through to the general handling below.
               if (index >= 0) {
                  // Key down is consumed so the system does not move focus itself before the
                  // key-up move below.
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

                  // Moving down past the last button sends focus to the volume button. Moving up
                  // past the first keeps focus where it is. Both cases consume the key.
                  if (key == KeyEvent.KEYCODE_DPAD_DOWN) {
                     View volume = live.volumeButton;
                     if (volume != null) {
                        volume.requestFocus();
                     }
                  }

                  return true;
               }
            }

            // Only the first key-up counts, so a repeat does not act twice.
            if (event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() <= 0) {
               // Number keys collect up to three digits of a channel number.
               if (!overlayVisible && KeyEvent.KEYCODE_0 <= key && key <= KeyEvent.KEYCODE_9) {
                  StringBuilder buffer = live.channelDigits;
                  // key minus KEYCODE_0 is the digit, and it is appended as decimal text.
                  buffer.append(key - KeyEvent.KEYCODE_0);
                  // Keeps the last three digits: typing 1, 2, 3, 4 leaves "234".
                  if (buffer.length() > 3) {
                     buffer.deleteCharAt(0);
                  }

                  String digits = buffer.toString();
                  // Short entries are zero-padded for display: a buffer of "7" shows "Channel
                  // 007".
                  live.showOverlayMessage("Channel " + StringsKt.padStart(digits, 3, '0'));
                  Job job = live.channelNumberJob;
                  if (job != null) {
                     // Cancelling the pending job means each new digit restarts the wait before a
                     // delayed selection.
                     job.cancel(null);
                  }

                  // The third digit selects at once. With fewer digits, DelayedChannelSelect runs
                  // in the view lifecycle scope, so it ends with the fragment's view.
                  if (buffer.length() == 3) {
                     live.selectChannelByNumber();
                  } else {
                     live.channelNumberJob = CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(live.getViewLifecycleOwner()), null, null, new DelayedChannelSelect(live, null), 3);
                  }

                  return true;
               }

               switch (key) {
                  case KeyEvent.KEYCODE_BACK:
                  case KeyEvent.KEYCODE_ESCAPE:
                     // With the overlay hidden, back and escape fall through to super, where
                     // normal back handling runs.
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
                  // Toggles playWhenReady. The icon is refreshed even when there is no player.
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
                     // Up means channel -1 and down means +1. With the overlay visible, these keys
                     // only get here when no overlay button had focus, and they then go to super.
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
                  // Left and right both show the overlays. They differ only in the flag passed to
                  // showOverlaysAndFocus.
                  case KeyEvent.KEYCODE_DPAD_RIGHT:
                     if (!overlayVisible) {
                        live.showOverlaysAndFocus(true);
                        return true;
                     }
                     break;
                  // Mute and info act whether or not the overlay is visible.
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

      // Every key not consumed above, on any screen, ends here.
      return super.dispatchKeyEvent(event);
   }

   @Override
   public final void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
      // The platform output is written first, so the fragment state below comes after it.
      super.dump(prefix, descriptor, writer, args);
      // Some arguments end the dump early on newer API levels and skip the fragment section. For
      // example, "--autofill" returns at API 26 and above, but prints everything on 25.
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
      // The activity is identified by its identity hash code in hex.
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
      // The loader section is only considered once the activity has an application.
      if (this.getApplication() != null) {
         ViewModelStore store = this.getViewModelStore();
         SparseArrayContents loaders = new ViewModelProvider(store, LoaderViewModel.FACTORY).get(LoaderViewModel.class).loaders;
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

      ((FragmentHost) this.fragmentController.host).fragmentManager.dump(prefix, descriptor, writer, args);
   }

   /**
    * Double-checked locking: the unlocked check avoids taking the monitor after creation, and the
    * locked check stops two threads from both creating an instance.
    */
   public final ComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager((Activity) this);
            }
         }
      }

      return this.componentManager;
   }

   /**
    * The manager that belongs to the controller's host, and the same one used by every fragment
    * dispatch in this class.
    */
   public final FragmentManagerAdapter fragmentManager() {
      return ((FragmentHost) this.fragmentController.host).fragmentManager;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Clears the controller's state-not-saved mark before super delivers the result to
      // fragments.
      this.fragmentController.noteStateNotSaved();
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Runs super.onCreate and the fragment create dispatch before the content view exists.
      this.initialize(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      // Each dock tile gets a listener that carries its own Screen.
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.navItems.getValue()).entrySet()) {
         int viewId = ((Number) entry.getKey()).intValue();
         Screen screen = (Screen) entry.getValue();
         ((DockTile) this.findViewById(viewId)).setOnClickListener(new ActionClickListener(this, 9, screen));
      }

      ((DockTile) this.findViewById(R.id.dock_update)).setOnClickListener(new NavClickListener(this, 0));
      this.findViewById(R.id.dock_home).setOnClickListener(new NavClickListener(this, 1));
      // The expiry text comes from the current settings snapshot. When it is blank, the badge
      // keeps the visibility set in the layout.
      String exp = ((Snapshot) this.storage.getSettingsStateRef().getValue()).expireDate;
      TextView badge = (TextView) this.findViewById(R.id.dock_expiry);
      if (!StringsKt.isBlank(exp)) {
         badge.setText("Expires ".concat(exp));
         badge.setVisibility(View.VISIBLE);
      }

      // Only on a fresh start. On recreation, this method shows no screen and leaves currentScreen
      // at its constructor value HOME.
      if (savedInstanceState == null) {
         this.showScreen(Screen.HOME);
         this.updateDockHighlights();
      }

      // The back callback is tied to this activity's lifecycle.
      this.getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this));
      // Both tasks run in the activity's lifecycle scope, so they are cancelled when the activity
      // is destroyed.
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LaunchLogoutTask(this, null), 3);
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new PanelLaunchTask(this, null), 3);
   }

   @Override
   public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      // The fragment manager's inflater factory gets the first chance at each view; when it
      // returns null, the platform inflates the view.
      View view = ((FragmentHost) this.fragmentController.host).fragmentManager.layoutInflaterFactory.onCreateView(parent, name, context, attrs);
      if (view == null) {
         return super.onCreateView(parent, name, context, attrs);
      }

      return view;
   }

   @Override
   public final void onDestroy() {
      // Runs super.onDestroy, then destroys the fragments, then marks the registry ON_DESTROY.
      this.performDestroy();
      SavedStateHandleHolder holder = this.savedStateHolder;
      if (holder != null) {
         // Clears the extras that initialize set, after the fragments are destroyed.
         holder.extras = null;
      }
   }

   @Override
   public final boolean onMenuItemSelected(int featureId, MenuItem item) {
      if (super.onMenuItemSelected(featureId, item)) {
         return true;
      }
      // Context menu items reach the fragments only when super did not handle them.
      if (featureId == Window.FEATURE_CONTEXT_MENU) {
         return ((FragmentHost) this.fragmentController.host).fragmentManager.dispatchContextItemSelected();
      }
      return false;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Fragments are sent state 5, the same value onStart ends with, before the registry records
      // ON_PAUSE.
      this.resumed = false;
      ((FragmentHost) this.fragmentController.host).fragmentManager.dispatchStateChange(5);
      this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
   }

   @Override
   public final void onPostResume() {
      super.onPostResume();
      // The registry records ON_RESUME before the fragments are moved to state 7, after the
      // activity's own resume has finished.
      this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
      FragmentManagerAdapter manager = ((FragmentHost) this.fragmentController.host).fragmentManager;
      // These three flags are cleared before every forward dispatch in this class, so fragment
      // transactions can commit again.
      manager.stateSaved = false;
      manager.stopped = false;
      manager.nonConfig.stateSaved = false;
      manager.dispatchStateChange(7);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Clears the controller's state-not-saved mark before super delivers the permission result.
      this.fragmentController.noteStateNotSaved();
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   @Override
   public final void onResume() {
      // The auth check is launched on every resume, not only the first.
      this.performResume();
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AuthCheckTask(this, null), 3);
   }

   @Override
   public final void onStart() {
      FragmentController controller = this.fragmentController;
      // Cleared before super.onStart so that fragment work done during start is not treated as
      // after a state save.
      controller.noteStateNotSaved();
      super.onStart();
      this.stopped = false;
      FragmentHost host = (FragmentHost) controller.host;
      // The first start sends state 4 once, before the regular start sequence below.
      if (!this.created) {
         this.created = true;
         FragmentManagerAdapter manager = host.fragmentManager;
         manager.stateSaved = false;
         manager.stopped = false;
         manager.nonConfig.stateSaved = false;
         manager.dispatchStateChange(4);
      }

      // Pending transactions, such as the one from showScreen in onCreate, run before ON_START, so
      // the fragments are in place when observers see the start.
      host.fragmentManager.execPendingActions(true);
      this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
      FragmentManagerAdapter manager = host.fragmentManager;
      manager.stateSaved = false;
      manager.stopped = false;
      manager.nonConfig.stateSaved = false;
      manager.dispatchStateChange(5);
   }

   @Override
   public final void onStateNotSaved() {
      super.onStateNotSaved();
      this.fragmentController.noteStateNotSaved();
   }

   @Override
   public final void onStop() {
      super.onStop();
      this.stopped = true;

      // Repeats until a full pass lowers nothing, since a pass can report a change after fragments
      // in the tree have already been visited.
      while (drainFragments(this.fragmentManager())) {
      }

      FragmentManagerAdapter manager = ((FragmentHost) this.fragmentController.host).fragmentManager;
      // Marks the manager stopped and its state saved, then sends state 4, the same value the
      // first onStart sends.
      manager.stopped = true;
      manager.nonConfig.stateSaved = true;
      manager.dispatchStateChange(4);
      this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
   }

   public final void initialize(Bundle savedInstanceState) {
      this.onCreateBase(savedInstanceState);
      // The holder exists only when the application implements GeneratedComponentManager, so it can
      // stay null and onDestroy checks for that.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHolder = this.getComponentManager().getWrapperHolder();
         // Extras are filled in only when the holder reports itself invalid.
         if (this.savedStateHolder.isInvalid()) {
            this.savedStateHolder.extras = this.getDefaultViewModelCreationExtras();
         }
      }
   }

   public final void onCreateBase(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Order matters: super.onCreate, then ON_CREATE on the registry, then the fragment flags,
      // then fragment state 1.
      this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
      FragmentManagerAdapter manager = ((FragmentHost) this.fragmentController.host).fragmentManager;
      manager.stateSaved = false;
      manager.stopped = false;
      manager.nonConfig.stateSaved = false;
      manager.dispatchStateChange(1);
   }

   public final void performDestroy() {
      super.onDestroy();
      ((FragmentHost) this.fragmentController.host).fragmentManager.dispatchDestroy();
      this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
   }

   public final void performResume() {
      FragmentController controller = this.fragmentController;
      // Sets resumed and runs pending transactions. ON_RESUME and the fragment resume wait for
      // onPostResume.
      controller.noteStateNotSaved();
      super.onResume();
      this.resumed = true;
      ((FragmentHost) controller.host).fragmentManager.execPendingActions(true);
   }

   /**
    * Activates only the tile whose Screen equals currentScreen. A screen with no entry in the map
    * leaves every tile inactive.
    */
   public final void updateDockHighlights() {
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.navItems.getValue()).entrySet()) {
         int viewId = ((Number) entry.getKey()).intValue();
         Screen screen = (Screen) entry.getValue();
         ((DockTile) this.findViewById(viewId)).setActivated(screen == this.currentScreen);
      }
   }

   public final void showScreen(Screen screen) {
      // Set before the transaction, so dispatchKeyEvent sees the new screen right away.
      this.currentScreen = screen;
      FragmentManagerAdapter fm = this.fragmentManager();
      // All hides and the show or add go into this one transaction.
      BackStackRecord tx = new BackStackRecord(fm);
      Iterator iterator = fm.fragmentStore.getFragments().iterator();

      while (iterator.hasNext()) {
         FragmentBase existing = (FragmentBase) iterator.next();
         // Every fragment not hidden yet is hidden in the same transaction that shows the
         // target, so only one screen is visible after the commit.
         if (!existing.isHidden()) {
            FragmentManagerAdapter attached = existing.fragmentManager;
            if (attached != null && attached != tx.manager) {
               throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment " + existing.toString() + " is already attached to a FragmentManager.");
            }

            // If the target itself is visible, it is hidden here and shown again later in the same
            // transaction.
            tx.addOp(new TransactionOp(4, existing));
         }
      }

      // Fragments are reused by their route tag, so a screen keeps its fragment and state between
      // visits.
      FragmentBase fragment = fm.findFragmentByTag(screen.route);
      if (fragment != null) {
         FragmentManagerAdapter attached = fragment.fragmentManager;
         if (attached != null && attached != tx.manager) {
            throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
         }

         tx.addOp(new TransactionOp(5, fragment));
      } else {
         FragmentBase newFragment;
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

         // Added to host_container under the route tag, so the next showScreen for this screen
         // finds it by tag.
         tx.doAddOp(R.id.host_container, newFragment, screen.route, 1);
      }

      tx.commitInternal(false, true);
      View topBar = this.findViewById(R.id.top_bar);
      View dock = this.findViewById(R.id.dock);
      // The live screen hides the top bar and dock: showScreen(LIVE) sets both to GONE, and any
      // other screen sets them to VISIBLE.
      boolean live = screen == Screen.LIVE;
      topBar.setVisibility(live ? View.GONE : View.VISIBLE);
      dock.setVisibility(live ? View.GONE : View.VISIBLE);
   }

   @Override
   public final View onCreateView(String name, Context context, AttributeSet attrs) {
      // Same as the four-argument variant, but with no parent view.
      View view = ((FragmentHost) this.fragmentController.host).fragmentManager.layoutInflaterFactory.onCreateView(null, name, context, attrs);
      if (view == null) {
         return super.onCreateView(name, context, attrs);
      }

      return view;
   }
}
