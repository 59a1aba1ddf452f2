package app.settings;

import util.DataHelpers;

/**
 * Holds the host, port, username and password as one immutable value. equals and hashCode use all
 * four fields, so two configs that differ only in password are unequal.
 */
public final class ServerConfig {
    public final String host;
    /**
     * Port is kept as a String, matching how Snapshot reads it back with "80" as its fallback.
     */
    public final String port;
    public final String username;
    public final String password;

    public ServerConfig(String host, String port, String username, String password) {
        p4.i_2.e("host", host);
        p4.i_2.e("port", port);
        p4.i_2.e("username", username);
        p4.i_2.e("password", password);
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
        if (!p4.i_2.a(this.host, that.host)) {
            return false;
        }
        if (!p4.i_2.a(this.port, that.port)) {
            return false;
        }
        if (!p4.i_2.a(this.username, that.username)) {
            return false;
        }
        return p4.i_2.a(this.password, that.password);
    }

    @Override
    public final int hashCode() {
        return this.password.hashCode() + DataHelpers.combineHash(DataHelpers.combineHash(this.host.hashCode() * 31, 31, this.port), 31, this.username);
    }

    @Override
    public final String toString() {
        return "ServerConfig(host=" + this.host + ", port=" + this.port + ", username=" + this.username + ", password=" + this.password + ")";
    }
}
