package auth

/** What the login screen hands to [AuthService.login]: one of the three ways to sign in. */
sealed class Credentials

/** An activation code typed on the code tab. */
data class ActivationCode(val code: String) : Credentials()

/** A username and password typed on the user/pass tab. */
data class UserPassCredentials(val username: String, val password: String) : Credentials()

/** Restore by the device's stored MAC and serial. */
object RestoreRequest : Credentials()
