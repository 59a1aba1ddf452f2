/*
 * Captures the settings values as one immutable, non-null record and rebuilds that record from a
 * DataStore Preferences map. Snapshot.of reads each key from PrefKeys, casts it to String or
 * Boolean, substitutes a fixed default when the key is absent, and passes the values to the
 * constructor. equals, hashCode and toString all walk the fields in constructor-parameter order,
 * so all four must change together when a field is added. The edit actions write into the same
 * keys, so a later call to of reflects their writes; notificationsListKey is not read here.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.Intrinsics;
import util.DataHelpers;

/**
 * Fields are declared in a different order from the constructor parameters; only the constructor
 * order drives equals, hashCode and toString.
 */
public final class Snapshot {
    public final String activationType;
    public final String activeCode;
    public final String expireDate;
    public final String host;
    public final boolean hideAdult;
    public final String liveVideoFit;
    public final String macAddress;
    public final String panelHost;
    public final String parentalPin;
    public final String password;
    public final String playerApiUrl;
    public final String playerLive;
    public final String playerMovies;
    public final String playerSeries;
    public final String port;
    public final boolean runOnStartup;
    public final String searchHistoryLive;
    public final String searchHistoryMovies;
    public final String searchHistorySeries;
    public final String serialNumber;
    public final String themeMode;
    public final String timezone;
    public final String token;
    public final String userAgent;
    public final String username;
    /**
     * Read from xorKeyKey and carried through unchanged; it is "" when that key is unset.
     */
    public final String xorKeyOverride;
    /**
     * One of three primitive booleans, along with hideAdult and runOnStartup, so it takes part in
     * no null check.
     */
    public final boolean isLoggedIn;

    /**
     * Takes twenty-seven parameters, twenty-four of them Strings, so a swapped pair still
     * compiles. Snapshot.of passes them in exactly this order.
     */
    public Snapshot(String host, String port, String username, String password, String activeCode, String macAddress, String serialNumber, String token, String expireDate, String activationType, boolean isLoggedIn, String userAgent, String timezone, String panelHost, String playerApiUrl, String themeMode, String parentalPin, boolean hideAdult, boolean runOnStartup, String liveVideoFit, String playerLive, String playerMovies, String playerSeries, String searchHistoryMovies, String searchHistorySeries, String searchHistoryLive, String xorKeyOverride) {
        // All twenty-four String parameters are null-checked before any field is set, so every
        // String field is non-null; the booleans need no check.
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(activeCode, "activeCode");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        Intrinsics.checkNotNullParameter(activationType, "activationType");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Intrinsics.checkNotNullParameter(panelHost, "panelHost");
        Intrinsics.checkNotNullParameter(playerApiUrl, "playerApiUrl");
        Intrinsics.checkNotNullParameter(themeMode, "themeMode");
        Intrinsics.checkNotNullParameter(parentalPin, "parentalPin");
        Intrinsics.checkNotNullParameter(liveVideoFit, "liveVideoFit");
        Intrinsics.checkNotNullParameter(playerLive, "playerLive");
        Intrinsics.checkNotNullParameter(playerMovies, "playerMovies");
        Intrinsics.checkNotNullParameter(playerSeries, "playerSeries");
        Intrinsics.checkNotNullParameter(searchHistoryMovies, "searchHistoryMovies");
        Intrinsics.checkNotNullParameter(searchHistorySeries, "searchHistorySeries");
        Intrinsics.checkNotNullParameter(searchHistoryLive, "searchHistoryLive");
        Intrinsics.checkNotNullParameter(xorKeyOverride, "xorKeyOverride");
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.activeCode = activeCode;
        this.macAddress = macAddress;
        this.serialNumber = serialNumber;
        this.token = token;
        this.expireDate = expireDate;
        this.activationType = activationType;
        this.isLoggedIn = isLoggedIn;
        this.userAgent = userAgent;
        this.timezone = timezone;
        this.panelHost = panelHost;
        this.playerApiUrl = playerApiUrl;
        this.themeMode = themeMode;
        this.parentalPin = parentalPin;
        this.hideAdult = hideAdult;
        this.runOnStartup = runOnStartup;
        this.liveVideoFit = liveVideoFit;
        this.playerLive = playerLive;
        this.playerMovies = playerMovies;
        this.playerSeries = playerSeries;
        this.searchHistoryMovies = searchHistoryMovies;
        this.searchHistorySeries = searchHistorySeries;
        this.searchHistoryLive = searchHistoryLive;
        this.xorKeyOverride = xorKeyOverride;
    }

    /**
     * Compares field by field in constructor order and returns false at the first difference.
     * String fields go through Intrinsics.areEqual and booleans through !=.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snapshot)) {
            // A null obj also returns false here, because instanceof is false for null.
            return false;
        }
        Snapshot that = (Snapshot) obj;
        if (!Intrinsics.areEqual(this.host, that.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.port, that.port)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, that.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeCode, that.activeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macAddress, that.macAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serialNumber, that.serialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireDate, that.expireDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activationType, that.activationType)) {
            return false;
        }
        // isLoggedIn is checked between activationType and userAgent, matching its position in the
        // constructor.
        if (this.isLoggedIn != that.isLoggedIn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, that.userAgent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, that.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.panelHost, that.panelHost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerApiUrl, that.playerApiUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themeMode, that.themeMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentalPin, that.parentalPin)) {
            return false;
        }
        if (this.hideAdult != that.hideAdult) {
            return false;
        }
        if (this.runOnStartup != that.runOnStartup) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveVideoFit, that.liveVideoFit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerLive, that.playerLive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerMovies, that.playerMovies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerSeries, that.playerSeries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchHistoryMovies, that.searchHistoryMovies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchHistorySeries, that.searchHistorySeries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchHistoryLive, that.searchHistoryLive)) {
            return false;
        }
        // xorKeyOverride is compared last, so two snapshots that differ only in it are unequal.
        return Intrinsics.areEqual(this.xorKeyOverride, that.xorKeyOverride);
    }

    /**
     * Folds all twenty-seven fields in constructor order across four int locals, each one seeding
     * the next. int arithmetic wraps on overflow.
     */
    @Override
    public final int hashCode() {
        // Seeds with host.hashCode() * 31, then passes the result, with 31 and each of the next
        // nine Strings from port to activationType, through nested DataHelpers.combineHash calls.
        int accountHash = DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(this.host.hashCode() * 31, 31, this.port), 31, this.username), 31, this.password), 31, this.activeCode), 31, this.macAddress), 31, this.serialNumber), 31, this.token), 31, this.expireDate), 31, this.activationType);
        // A boolean is added directly rather than through combineHash. Boolean.hashCode gives 1231
        // for true and 1237 for false, so a logged-in snapshot starts this step from (1231 +
        // accountHash) * 31.
        int sessionHash = DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash((Boolean.hashCode(this.isLoggedIn) + accountHash) * 31, 31, this.userAgent), 31, this.timezone), 31, this.panelHost), 31, this.playerApiUrl), 31, this.themeMode), 31, this.parentalPin);
        // hideAdult gets the same treatment with no String after it, so it takes its own line.
        // With hideAdult false and sessionHash 0, the result would be 1237 * 31 = 38347.
        int hideAdultHash = (Boolean.hashCode(this.hideAdult) + sessionHash) * 31;
        // runOnStartup is added the same way, then the seven Strings from liveVideoFit to
        // searchHistoryLive go through combineHash.
        int playerHash = DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash((Boolean.hashCode(this.runOnStartup) + hideAdultHash) * 31, 31, this.liveVideoFit), 31, this.playerLive), 31, this.playerMovies), 31, this.playerSeries), 31, this.searchHistoryMovies), 31, this.searchHistorySeries), 31, this.searchHistoryLive);
        // The last field is added without a further * 31, which ends the chain. Any new field must
        // take the same position here as in equals.
        return this.xorKeyOverride.hashCode() + playerHash;
    }

    /**
     * Lists every field with its name in constructor order, with booleans printed as true or
     * false.
     */
    @Override
    public final String toString() {
        return "Snapshot(host=" + this.host + ", port=" + this.port + ", username=" + this.username + ", password=" + this.password + ", activeCode=" + this.activeCode + ", macAddress=" + this.macAddress + ", serialNumber=" + this.serialNumber + ", token=" + this.token + ", expireDate=" + this.expireDate + ", activationType=" + this.activationType + ", isLoggedIn=" + this.isLoggedIn + ", userAgent=" + this.userAgent + ", timezone=" + this.timezone + ", panelHost=" + this.panelHost + ", playerApiUrl=" + this.playerApiUrl + ", themeMode=" + this.themeMode + ", parentalPin=" + this.parentalPin + ", hideAdult=" + this.hideAdult + ", runOnStartup=" + this.runOnStartup + ", liveVideoFit=" + this.liveVideoFit + ", playerLive=" + this.playerLive + ", playerMovies=" + this.playerMovies + ", playerSeries=" + this.playerSeries + ", searchHistoryMovies=" + this.searchHistoryMovies + ", searchHistorySeries=" + this.searchHistorySeries + ", searchHistoryLive=" + this.searchHistoryLive + ", xorKeyOverride=" + this.xorKeyOverride + ")";
    }

    // Reads every stored preference, falling back to defaults for missing values.
    public static Snapshot of(Preferences prefs) {
        // A null prefs throws before any read. Each lookup below casts to the type the actions
        // write, so a value of another type stored under one of these keys would throw
        // ClassCastException.
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        String storedHost = (String) prefs.get(PrefKeys.hostKey);
        // For fields that default to "", an absent key and a stored empty string give the same
        // value, so callers cannot tell them apart.
        String host = storedHost == null ? "" : storedHost;
        String storedPort = (String) prefs.get(PrefKeys.portKey);
        // Among the login fields, only port has a non-empty default, "80"; a stored empty port
        // stays empty.
        String port = storedPort == null ? "80" : storedPort;
        String storedUsername = (String) prefs.get(PrefKeys.usernameKey);
        String username = storedUsername == null ? "" : storedUsername;
        String storedPassword = (String) prefs.get(PrefKeys.passwordKey);
        String password = storedPassword == null ? "" : storedPassword;
        String storedActiveCode = (String) prefs.get(PrefKeys.activeCodeKey);
        String activeCode = storedActiveCode == null ? "" : storedActiveCode;
        String storedMacAddress = (String) prefs.get(PrefKeys.macAddressKey);
        String macAddress = storedMacAddress == null ? "" : storedMacAddress;
        String storedSerialNumber = (String) prefs.get(PrefKeys.serialNumberKey);
        String serialNumber = storedSerialNumber == null ? "" : storedSerialNumber;
        String storedToken = (String) prefs.get(PrefKeys.tokenKey);
        String token = storedToken == null ? "" : storedToken;
        String storedExpireDate = (String) prefs.get(PrefKeys.expireDateKey);
        String expireDate = storedExpireDate == null ? "" : storedExpireDate;
        String storedActivationType = (String) prefs.get(PrefKeys.activationTypeKey);
        String activationType = storedActivationType == null ? "" : storedActivationType;
        Boolean storedIsLoggedIn = (Boolean) prefs.get(PrefKeys.isLoggedInKey);
        // SaveActivationState stores TRUE, so after it this reads true; with no key it reads
        // false. The same rule applies to hideAdult and runOnStartup below.
        boolean isLoggedIn = storedIsLoggedIn != null ? storedIsLoggedIn.booleanValue() : false;
        String storedUserAgent = (String) prefs.get(PrefKeys.userAgentKey);
        String userAgent = storedUserAgent == null ? "" : storedUserAgent;
        String storedTimezone = (String) prefs.get(PrefKeys.timeZoneKey);
        String timezone = storedTimezone == null ? "" : storedTimezone;
        String storedPanelHost = (String) prefs.get(PrefKeys.panelHostKey);
        String panelHost = storedPanelHost == null ? "" : storedPanelHost;
        String storedPlayerApiUrl = (String) prefs.get(PrefKeys.playerApiKey);
        String playerApiUrl = storedPlayerApiUrl == null ? "" : storedPlayerApiUrl;
        String storedThemeMode = (String) prefs.get(PrefKeys.themeModeKey);
        // Non-empty defaults: themeMode gets "dark" here, and below liveVideoFit gets "contain"
        // and each of the three player choices gets "media3".
        String themeMode = storedThemeMode == null ? "dark" : storedThemeMode;
        String storedParentalPin = (String) prefs.get(PrefKeys.parentalPinKey);
        String parentalPin = storedParentalPin == null ? "" : storedParentalPin;
        Boolean storedHideAdult = (Boolean) prefs.get(PrefKeys.hideAdultKey);
        boolean hideAdult = storedHideAdult != null ? storedHideAdult.booleanValue() : false;
        Boolean storedRunOnStartup = (Boolean) prefs.get(PrefKeys.runOnStartupKey);
        boolean runOnStartup = storedRunOnStartup != null ? storedRunOnStartup.booleanValue() : false;
        String storedLiveVideoFit = (String) prefs.get(PrefKeys.liveVideoFitKey);
        String liveVideoFit = storedLiveVideoFit == null ? "contain" : storedLiveVideoFit;
        String storedPlayerLive = (String) prefs.get(PrefKeys.playerLiveKey);
        String playerLive = storedPlayerLive == null ? "media3" : storedPlayerLive;
        String storedPlayerMovies = (String) prefs.get(PrefKeys.playerMoviesKey);
        String playerMovies = storedPlayerMovies == null ? "media3" : storedPlayerMovies;
        String storedPlayerSeries = (String) prefs.get(PrefKeys.playerSeriesKey);
        String playerSeries = storedPlayerSeries == null ? "media3" : storedPlayerSeries;
        String storedSearchHistoryMovies = (String) prefs.get(PrefKeys.searchHistoryMoviesKey);
        String searchHistoryMovies = storedSearchHistoryMovies == null ? "" : storedSearchHistoryMovies;
        String storedSearchHistorySeries = (String) prefs.get(PrefKeys.searchHistorySeriesKey);
        String searchHistorySeries = storedSearchHistorySeries == null ? "" : storedSearchHistorySeries;
        String storedSearchHistoryLive = (String) prefs.get(PrefKeys.searchHistoryLiveKey);
        String searchHistoryLive = storedSearchHistoryLive == null ? "" : storedSearchHistoryLive;
        // On an empty Preferences, of returns host "", port "80", themeMode "dark", liveVideoFit
        // "contain", the three players "media3", every boolean false, and "" for all remaining
        // Strings, this one included.
        String storedXorKey = (String) prefs.get(PrefKeys.xorKeyKey);
        // Arguments go in constructor order, and the default for xorKeyOverride is applied inline
        // in the call.
        return new Snapshot(host, port, username, password, activeCode, macAddress, serialNumber, token, expireDate, activationType, isLoggedIn, userAgent, timezone, panelHost, playerApiUrl, themeMode, parentalPin, hideAdult, runOnStartup, liveVideoFit, playerLive, playerMovies, playerSeries, searchHistoryMovies, searchHistorySeries, searchHistoryLive, storedXorKey == null ? "" : storedXorKey);
    }
}
