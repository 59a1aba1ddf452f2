/*
 * Builds a DataStore edit step that stores a full activation result: the activation code, token,
 * expiry, client details, server login and device identifiers, and then marks the session as
 * logged in. invoke makes a fresh copy through create, with editor bound to the MutablePreferences
 * it receives. That copy writes thirteen String keys plus the Boolean login flag. Keys not written
 * here, such as the theme or player choices, keep their stored values because nothing is cleared.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveActivationState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $activationType;
    public final String $activeCode;
    public final String $expireDate;
    public final String $host;
    public final String $macAddress;
    public final String $password;
    public final String $playerApiUrl;
    public final String $port;
    public final String $serialNumber;
    public final String $timezone;
    public final String $token;
    public final String $userAgent;
    public final String $username;
    /**
     * The MutablePreferences being edited. Only create sets it, and invokeSuspend casts it back.
     */
    public Object editor;

    /**
     * The continuation comes first, and the Strings follow in a different order from the fields.
     * All thirteen are Strings, so a swapped argument compiles silently. create must pass them in this
     * same order.
     */
    public SaveActivationState(kotlin.coroutines.Continuation continuation, String activeCode, String token, String expireDate, String userAgent, String timezone, String host, String port, String username, String password, String playerApiUrl, String macAddress, String serialNumber, String activationType) {
        super(2, continuation);
        this.$activeCode = activeCode;
        this.$token = token;
        this.$expireDate = expireDate;
        this.$userAgent = userAgent;
        this.$timezone = timezone;
        this.$host = host;
        this.$port = port;
        this.$username = username;
        this.$password = password;
        this.$playerApiUrl = playerApiUrl;
        this.$macAddress = macAddress;
        this.$serialNumber = serialNumber;
        this.$activationType = activationType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((SaveActivationState) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Arguments follow the constructor's parameter order. Each value must land in the field of
        // the same name, or it would be stored under another field's key.
        SaveActivationState saveActivationState = new SaveActivationState(continuation, this.$activeCode, this.$token, this.$expireDate, this.$userAgent, this.$timezone, this.$host, this.$port, this.$username, this.$password, this.$playerApiUrl, this.$macAddress, this.$serialNumber, this.$activationType);
        saveActivationState.editor = obj;
        return saveActivationState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preferences.Key nameKey;
        // nameKey is simply PrefKeys.hostKey and is used below for the host write.
        nameKey = PrefKeys.hostKey;
        // Rethrows a failed Result before any write, so nothing is stored on that path.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.editor;
        prefs.set(PrefKeys.activeCodeKey, this.$activeCode);
        prefs.set(PrefKeys.tokenKey, this.$token);
        prefs.set(PrefKeys.expireDateKey, this.$expireDate);
        prefs.set(PrefKeys.userAgentKey, this.$userAgent);
        prefs.set(PrefKeys.timeZoneKey, this.$timezone);
        prefs.set(nameKey, this.$host);
        prefs.set(PrefKeys.portKey, this.$port);
        prefs.set(PrefKeys.usernameKey, this.$username);
        prefs.set(PrefKeys.passwordKey, this.$password);
        prefs.set(PrefKeys.playerApiKey, this.$playerApiUrl);
        // Unlike in ResetDeviceIdsAction, these two are written even when empty, which replaces
        // any earlier identifiers with "".
        prefs.set(PrefKeys.macAddressKey, this.$macAddress);
        prefs.set(PrefKeys.serialNumberKey, this.$serialNumber);
        prefs.set(PrefKeys.activationTypeKey, this.$activationType);
        // Written last as a Boolean to match the Boolean cast in Snapshot.of, which then reports
        // isLoggedIn as true.
        prefs.set(PrefKeys.isLoggedInKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
