/*
 * Holds one server login as four non-null strings and gives it value semantics. Equality, hashing
 * and text all cover the four fields in the order host, port, username, password.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import util.DataHelpers;

public final class ServerConfig {
    public final String host;
    public final String port;
    public final String username;
    public final String password;

    public ServerConfig(String host, String port, String username, String password) {
        // Each parameter is checked before any field is set, so a null argument throws and no
        // partly filled instance is created.
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerConfig)) {
            return false;
        }
        ServerConfig that = (ServerConfig) obj;
        // Fields are compared with Intrinsics.areEqual, which also handles null, although the
        // constructor never lets a null in.
        if (!Intrinsics.areEqual(this.host, that.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.port, that.port)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
        }
        return Intrinsics.areEqual(this.password, that.password);
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal configs hash alike; a field added to one
        // of the two must be added to the other.
        return this.password.hashCode() + DataHelpers.combineHash(DataHelpers.combineHash(this.host.hashCode() * 31, 31, this.port), 31, this.username);
    }

    @Override
    public final String toString() {
        return "ServerConfig(host=" + this.host + ", port=" + this.port + ", username=" + this.username + ", password=" + this.password + ")";
    }
}
