/*
 * Shows the settings screen and wires each control to code that persists changes. Hilt injection
 * supplies AuthService, SettingsRepository and HostBootstrap when the fragment attaches.
 * onCreateView inflates the layout, then onViewCreated reads the repository's current settings
 * state to fill the account fields, preselect the toggle groups and switches, and attach listeners
 * that launch save coroutines. The repository must be injected before onViewCreated runs, because
 * getStorage throws while it is null.
 */
package app.settings2;

import auth.AuthService;

import app.di.ApplicationComponent;
import app.di.FragmentComponentImpl;
import app.di2.ActivityComponentHolder;
import app.di2.InflaterContextWrapper;
import app.home2.ActionClickListener;
import app.home2.MultiActionClickListener;
import app.settings.SettingsRepository;

import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.bootstrap.HostBootstrap;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvabex.saas.R;

import androidx.lifecycle.ViewModelProvider;

import com.selvabex.saas.ui.shell.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.List;

public final class SettingsFragment extends fragments.FragmentBase implements GeneratedComponentManager<Object> {
   /**
    * Built lazily by initComponentContext and returned by getContext; null until the fragment
    * first attaches or asks for a context.
    */
   public InflaterContextWrapper componentContext;
   /**
    * Read once, when the wrapper is built; while false, getContext returns null whenever the
    * fragment has no base context.
    */
   public boolean contextFixDisabled;
   /**
    * Created at most once under lock by generatedComponent; volatile so the unlocked first read
    * sees a fully built holder.
    */
   public volatile ActivityComponentHolder componentManager;
   public AuthService authService;
   public SettingsRepository storage;
   public HostBootstrap hostBootstrap;
   public final Object lock = new Object();
   /**
    * Set before the providers are read, so repeated attach calls inject only once.
    */
   public boolean injected = false;

   // Shows whether a parental PIN is set.
   public static final void refreshPinSwitch(SettingsFragment fragment, MaterialSwitch pinSwitch, TextView statusView) {
      // Any non-empty stored PIN counts as set; an empty string means no PIN.
      boolean pinSet;
      if(fragment.getStorage().getSettingsStateRef().getValue().parentalPin.length() > 0) {
         pinSet = true;
      } else {
         pinSet = false;
      }

      pinSwitch.setChecked(pinSet);
      String status;
      if(pinSet) {
         status = "PIN set — locked categories require PIN to enter";
      } else {
         status = "Off";
      }

      statusView.setText(status);
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedState);
      // cloneInContext gives this fragment its own inflater whose context wraps the original one,
      // leaving the parent's inflater unchanged.
      return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      TextView titleView = (TextView)view.findViewById(R.id.settings_title);
      titleView.setText("Nova Stream".concat(" — Settings"));
      titleView.setTextColor(AppConfig.accentColor);
      // The account name prefers getCoverUrl, then getSubtitle, treating blank values as missing,
      // and falls back to "—" when both are blank.
      String displayName = this.getStorage().getCoverUrl();
      boolean blank = StringsKt.isBlank(displayName);
      String expireText = null;
      if(blank) {
         displayName = null;
      }

      String placeholder = "—";
      if(displayName == null) {
         displayName = this.getStorage().getSubtitle();
         if(StringsKt.isBlank(displayName)) {
            displayName = null;
         }

         if(displayName == null) {
            displayName = "—";
         }
      }

      ((TextView)view.findViewById(R.id.settings_account_name)).setText(displayName);
      // The initial is the first letter or digit in the name, upper-cased: "  abc" gives "A", and
      // "—", which has none, gives "•".
      TextView initialView = (TextView)view.findViewById(R.id.settings_avatar_initial);
      int index = 0;

      Character firstChar;
      while(true) {
         if(index >= displayName.length()) {
            firstChar = null;
            break;
         }

         char current = displayName.charAt(index);
         if(Character.isLetterOrDigit(current)) {
            firstChar = current;
            break;
         }

         ++index;
      }

      String initial;
      if(firstChar == null || (initial = Character.valueOf(Character.toUpperCase(firstChar.charValue())).toString()) == null) {
         initial = "•";
      }

      initialView.setText(initial);
      TextView expireView = (TextView)view.findViewById(R.id.settings_expire);
      String expireDate = this.getStorage().getSettingsStateRef().getValue().expireDate;
      // A blank expiry date leaves expireText null, so the placeholder "—" is shown.
      if(!StringsKt.isBlank(expireDate)) {
         expireText = expireDate;
      }

      expireView.setText(expireText != null ? expireText : placeholder);
      TextView loginTypeView = (TextView)view.findViewById(R.id.settings_account_type);
      String loginType = this.getStorage().getTitle();
      // Each hash branch only narrows the candidate, and equals then confirms it:
      // "activation_code" gives Code, "credentials" gives User/Pass, "mac_address" gives MAC, and
      // anything else gives Guest.
      int loginTypeHash = loginType.hashCode();
      String loginLabel;
      if(loginTypeHash != -1814943484) {
         if(loginTypeHash != 288957180) {
            if(loginTypeHash == 1286742902 && loginType.equals("activation_code")) {
               loginLabel = "Code";
            } else {
               loginLabel = "Guest";
            }
         } else if(loginType.equals("credentials")) {
            loginLabel = "User/Pass";
         } else {
            loginLabel = "Guest";
         }
      } else if(loginType.equals("mac_address")) {
         loginLabel = "MAC";
      } else {
         loginLabel = "Guest";
      }

      loginTypeView.setText(loginLabel);
      ((TextView)view.findViewById(R.id.settings_plan)).setText("Premium");
      View loggedInView = view.findViewById(R.id.settings_status);
      Intrinsics.checkNotNullExpressionValue(loggedInView, "findViewById(...)");
      // GONE rather than INVISIBLE, so the status takes no space while logged out.
      loggedInView.setVisibility(this.getStorage().getSettingsStateRef().getValue().isLoggedIn ? View.VISIBLE : View.GONE);
      ((TextView)view.findViewById(R.id.settings_info)).setText("");
      MaterialButtonToggleGroup themeGroup = (MaterialButtonToggleGroup)view.findViewById(R.id.settings_theme_group);
      String themeMode = this.getStorage().getSettingsStateRef().getValue().themeMode;
      // Any themeMode other than "system" or "light", null included, preselects the dark button.
      themeGroup.check(Intrinsics.areEqual(themeMode, "system") ? R.id.settings_theme_system : Intrinsics.areEqual(themeMode, "light") ? R.id.settings_theme_light : R.id.settings_theme_dark);
      // The listener is added after check(), so restoring the stored choice does not launch a
      // save.
      ToggleGroupListener themeListener = new ToggleGroupListener(R.id.settings_theme_system, R.id.settings_theme_light, this, 0);
      themeGroup.addOnButtonCheckedListener(themeListener);
      MaterialButtonToggleGroup fitGroup = (MaterialButtonToggleGroup)view.findViewById(R.id.settings_fit_group);
      String liveVideoFit = this.getStorage().getSettingsStateRef().getValue().liveVideoFit;
      // Values other than "cover" or "fill" preselect contain, matching ToggleGroupListener's
      // fallback for unlisted buttons.
      fitGroup.check(Intrinsics.areEqual(liveVideoFit, "cover") ? R.id.settings_fit_cover : Intrinsics.areEqual(liveVideoFit, "fill") ? R.id.settings_fit_fill : R.id.settings_fit_contain);
      ToggleGroupListener fitListener = new ToggleGroupListener(R.id.settings_fit_cover, R.id.settings_fit_fill, this, 1);
      fitGroup.addOnButtonCheckedListener(fitListener);
      MaterialSwitch pinSwitch = (MaterialSwitch)view.findViewById(R.id.settings_pin_switch);
      TextView pinStatusView = (TextView)view.findViewById(R.id.settings_pin_status);
      // The switch state is restored before the click listener exists, so restoring it triggers
      // nothing.
      refreshPinSwitch(this, pinSwitch, pinStatusView);
      pinSwitch.setOnClickListener(new MultiActionClickListener(pinSwitch, this, pinStatusView, 3));
      MaterialSwitch hideAdultSwitch = (MaterialSwitch)view.findViewById(R.id.settings_hide_adult);
      // Checked state is set before the listener is attached, so the stored value is not saved
      // again on open.
      hideAdultSwitch.setChecked(this.getStorage().getSettingsStateRef().getValue().hideAdult);
      hideAdultSwitch.setOnCheckedChangeListener(new CheckChangeListener(1, this));
      MaterialSwitch startupSwitch = (MaterialSwitch)view.findViewById(R.id.settings_startup);
      startupSwitch.setChecked(this.getStorage().getSettingsStateRef().getValue().runOnStartup);
      startupSwitch.setOnCheckedChangeListener(new CheckChangeListener(0, this));
      // The network row and its label share one listener holding three system settings intents,
      // ordered from the Wi-Fi screen to the general settings screen.
      List settingsIntents = CollectionsKt.listOf(new Intent[]{new Intent("android.settings.WIFI_SETTINGS"), new Intent("android.settings.WIRELESS_SETTINGS"), new Intent("android.settings.SETTINGS")});
      ActionClickListener networkListener = new ActionClickListener(settingsIntents, 7, this);
      view.findViewById(R.id.settings_network_row).setOnClickListener(networkListener);
      view.findViewById(R.id.settings_network_label).setOnClickListener(networkListener);
      TextView appNameView = (TextView)view.findViewById(R.id.settings_app_name);
      appNameView.setText("Nova Stream");
      ((TextView)view.findViewById(R.id.settings_version)).setText("v1.0.0 (build 1) · flavor ".concat("novastream"));
      View firstButton = (MaterialButton)view.findViewById(R.id.settings_refresh);
      View secondButton = (MaterialButton)view.findViewById(R.id.settings_logout);
      // Refresh and logout use two different ActionClickListener classes from separate packages.
      firstButton.setOnClickListener(new ActionClickListener(firstButton, 8, this));
      secondButton.setOnClickListener(new actions.ActionClickListener(7, this));
   }

   /**
    * Returns the injected repository; until inject has run the field is null and this throws
    * UninitializedPropertyAccessException.
    */
   public final SettingsRepository getStorage() {
      SettingsRepository storage = this.storage;
      if(storage != null) {
         return storage;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("storage");
         throw null;
      }
   }

   /**
    * Only the first call builds the wrapper; later calls keep it, which is why onAttach(Activity)
    * checks that the activity has not changed.
    */
   public final void initComponentContext() {
      if(this.componentContext == null) {
         Context baseContext = super.getContext();
         this.componentContext = new InflaterContextWrapper(baseContext, this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // Pulls the dependencies from the component once.
   public final void inject() {
      if(!this.injected) {
         this.injected = true;
         // generatedComponent must return an object that is both a SettingsFragmentInjector and a
         // FragmentComponentImpl, or these casts throw.
         ApplicationComponent appComponent = ((FragmentComponentImpl)((SettingsFragmentInjector)this.generatedComponent())).appComponent;
         this.authService = appComponent.authServiceProvider.get();
         this.storage = appComponent.settingsRepositoryProvider.get();
         this.hostBootstrap = appComponent.hostBootstrapProvider.get();
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer test skips the lock once the holder exists, and the
      // inner test stops two threads from each building one.
      if(this.componentManager == null) {
         synchronized(this.lock) {
            if(this.componentManager == null) {
               this.componentManager = new ActivityComponentHolder(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the default one so view models obtained here can receive
      // injected dependencies.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // With the context fix enabled, a detached fragment reports no context instead of a wrapper
      // around null.
      if(super.getContext() == null && !this.contextFixDisabled) {
         return null;
      }

      this.initComponentContext();
      return this.componentContext;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      InflaterContextWrapper context = this.componentContext;
      boolean sameContext;
      if(context != null) {
         // A repeat attach must come from the activity the existing wrapper holds, since the
         // wrapper and injected objects belong to it.
         if(ActivityComponentHolder.unwrapContext(context) == activity) {
            sameContext = true;
         } else {
            sameContext = false;
         }
      } else {
         // No wrapper yet means this is the first attach, which always passes the check.
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Wrapper first, then injection; because inject runs only once, both onAttach overloads can
      // safely call it on every attach.
      this.initComponentContext();
      this.inject();
   }

   @Override
   public final void onAttach(Context activity) {
      super.onAttach(activity);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "i");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View root = inflater.inflate(R.layout.fragment_settings, container, false);
      Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");
      return root;
   }
}
