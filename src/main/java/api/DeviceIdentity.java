package api;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import util.DataHelpers;

public final class DeviceIdentity {
    public final String mac;
    public final String serial;
    public final String model;
    public final String firmware;

    public DeviceIdentity(String mac, String serial, String model, String firmware) {
        // Only firmware is passed to checkNotNullParameter; mac, serial and model are stored without that step.
        Intrinsics.checkNotNullParameter(firmware, "firmware");
        this.mac = mac;
        this.serial = serial;
        this.model = model;
        this.firmware = firmware;
    }

    /**
     * This device with the stored MAC and serial, its model and Android release. An id not stored yet (null) is made
     * here: a random locally administered MAC and a random 16-digit serial, in uppercase hex.
     */
    public static DeviceIdentity of(String mac, String serial) {
        return new DeviceIdentity(mac != null ? mac : newId(6, ":"), serial != null ? serial : newId(8, ""), Build.MODEL, Build.VERSION.RELEASE);
    }

    private static String newId(int bytes, String separator) {
        byte[] random = new byte[bytes];
        new java.security.SecureRandom().nextBytes(random);
        // A MAC's first byte: unicast, locally administered.
        if (separator.length() > 0) random[0] = (byte) ((random[0] & 0xFC) | 0x02);
        StringBuilder id = new StringBuilder();
        for (byte b : random) {
            if (id.length() > 0) id.append(separator);
            id.append(PanelApi.HEX_DIGITS[(b >> 4) & 15]).append(PanelApi.HEX_DIGITS[b & 15]);
        }
        return id.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceIdentity)) {
            return false;
        }
        DeviceIdentity deviceIdentity = (DeviceIdentity) obj;
        if (!Intrinsics.areEqual(this.mac, deviceIdentity.mac) || !Intrinsics.areEqual(this.serial, deviceIdentity.serial) || !Intrinsics.areEqual(this.model, deviceIdentity.model) || !Intrinsics.areEqual(this.firmware, deviceIdentity.firmware)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // mac.hashCode() and firmware.hashCode() are called directly, so a null mac or firmware
        // throws NullPointerException; firmware is added last without a further multiply by 31.
        int hash = DataHelpers.combineHash(DataHelpers.combineHash(this.mac.hashCode() * 31, 31, this.serial), 31, this.model);
        return this.firmware.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order: mac, serial, model, firmware.
        return DataHelpers.finish(new StringBuilder("DeviceIdentity(mac=").append(this.mac).append(", serial=").append(this.serial)
                .append(", model=").append(this.model).append(", firmware="), this.firmware, ")");
    }
}
