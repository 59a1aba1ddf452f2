/*
 * Carries one request to a panel service as a value that Gson can serialise, with each field's
 * @SerializedName giving its JSON key, such as serialNumber under "sn" and firmwareVersion under
 * "firmware_ver". The of method builds a request from an XtreamAction and a DeviceIdentity. The
 * copy method derives a new request in which only user, pass, categoryId and search can change.
 * equals, hashCode and toString cover all sixteen fields, so two requests with equal values act as
 * the same map key.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

import util.DataHelpers;

import com.google.gson.annotations.SerializedName;

public final class ApiRequest {
    public static final int stability;
    @SerializedName("catid")
    private final String categoryId;
    @SerializedName("chipid")
    private final String chipId;
    @SerializedName("code")
    private final String code;
    @SerializedName("group")
    private final int group;
    @SerializedName("mac")
    private final String mac;
    @SerializedName("model")
    private final String model;
    @SerializedName("movie_id")
    private final String movieId;
    @SerializedName("osd_test")
    private final String osdTest;
    @SerializedName("pass")
    private final String pass;
    @SerializedName("search")
    private final String search;
    @SerializedName("series_id")
    private final String seriesId;
    @SerializedName("sn")
    private final String serialNumber;
    @SerializedName("token")
    private final String token;
    @SerializedName("user")
    private final String user;

    @SerializedName("firmware_ver")
    private final String firmwareVersion;

    @SerializedName("mode")
    private final String mode;

    static {
        stability = 0;
        new com.google.gson.Gson();
    }

    /**
     * Only mode, code, firmwareVersion and token go through checkNotNullParameter here; hashCode later calls
     * mode.hashCode() directly, so mode must not be null.
     */
    public ApiRequest(String mode, String code, String mac, String serialNumber, String model, String firmwareVersion, int group, String token, String chipId, String user, String pass, String categoryId, String movieId, String seriesId, String osdTest, String search) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(firmwareVersion, "firmwareVersion");
        Intrinsics.checkNotNullParameter(token, "token");
        // Fields are assigned in the constructor's parameter order, and copy's mask bits are
        // counted by position in that same order.
        this.mode = mode;
        this.code = code;
        this.mac = mac;
        this.serialNumber = serialNumber;
        this.model = model;
        this.firmwareVersion = firmwareVersion;
        this.group = group;
        this.token = token;
        this.chipId = chipId;
        this.user = user;
        this.pass = pass;
        this.categoryId = categoryId;
        this.movieId = movieId;
        this.seriesId = seriesId;
        this.osdTest = osdTest;
        this.search = search;
    }

    /** A request of the given kind from this device, with the given code and token; group 0, the optional fields unset. */
    public static ApiRequest of(XtreamAction kind, String code, DeviceIdentity device, String token) {
        // mode is the action's lowercase value, so XtreamAction.MOVIES_LIST gives "movies_list".
        // The device fields pass through as they are, and a null mac, serial or model is accepted
        // here because the constructor does not check them.
        return new ApiRequest(kind.value, code, device.mac, device.serial, device.model, device.firmware, 0, token, null, null, null, null, null, null, null, null);
    }

    // A field whose bit is set in mask keeps the value of the given request.
    public static ApiRequest copy(ApiRequest apiRequest, String user, String pass, String categoryId, String search, int mask) {
        // The other twelve fields, group included, are taken from apiRequest whatever the mask
        // holds.
        String mode = apiRequest.mode;
        String code = apiRequest.code;
        String mac = apiRequest.mac;
        String serialNumber = apiRequest.serialNumber;
        String model = apiRequest.model;
        String firmwareVersion = apiRequest.firmwareVersion;
        int group = apiRequest.group;
        String token = apiRequest.token;
        String chipId = apiRequest.chipId;
        // Each bit is 1 shifted left by the parameter's zero-based position in the constructor:
        // user sits at index 9, so its bit is 1 << 9 = 512, then pass is 1024, categoryId is 2048
        // and search is 1 << 15 = 32768. With mask 1536 (512 + 1024), user and pass stay as in
        // apiRequest while categoryId and search come from the arguments. Mask 0 takes all four
        // arguments, nulls included.
        String newUser = (mask & 512) != 0 ? apiRequest.user : user;
        String newPass = (mask & 1024) != 0 ? apiRequest.pass : pass;
        String newCategoryId = (mask & 2048) != 0 ? apiRequest.categoryId : categoryId;
        String movieId = apiRequest.movieId;
        String seriesId = apiRequest.seriesId;
        String osdTest = apiRequest.osdTest;
        String newSearch = (mask & 32768) != 0 ? apiRequest.search : search;
        // Unlike the constructor, copy also passes mac, serialNumber and model to checkNotNullParameter.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(code, "code");
        // These checks run on values taken from apiRequest, so copy throws before building
        // anything if that request was made through the constructor with a null mac, serialNumber
        // or model.
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(firmwareVersion, "firmwareVersion");
        Intrinsics.checkNotNullParameter(token, "token");
        return new ApiRequest(mode, code, mac, serialNumber, model, firmwareVersion, group, token, chipId, newUser, newPass, newCategoryId, movieId, seriesId, osdTest, newSearch);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reading any field.
        if (!(obj instanceof ApiRequest)) {
            return false;
        }
        ApiRequest apiRequest = (ApiRequest) obj;
        // All sixteen fields take part; group is compared by value, the strings through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.mode, apiRequest.mode) || !Intrinsics.areEqual(this.code, apiRequest.code) || !Intrinsics.areEqual(this.mac, apiRequest.mac) || !Intrinsics.areEqual(this.serialNumber, apiRequest.serialNumber) || !Intrinsics.areEqual(this.model, apiRequest.model) || !Intrinsics.areEqual(this.firmwareVersion, apiRequest.firmwareVersion) || this.group != apiRequest.group || !Intrinsics.areEqual(this.token, apiRequest.token) || !Intrinsics.areEqual(this.chipId, apiRequest.chipId) || !Intrinsics.areEqual(this.user, apiRequest.user) || !Intrinsics.areEqual(this.pass, apiRequest.pass) || !Intrinsics.areEqual(this.categoryId, apiRequest.categoryId) || !Intrinsics.areEqual(this.movieId, apiRequest.movieId) || !Intrinsics.areEqual(this.seriesId, apiRequest.seriesId) || !Intrinsics.areEqual(this.osdTest, apiRequest.osdTest) || !Intrinsics.areEqual(this.search, apiRequest.search)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // mode.hashCode() is called directly, so a null mode throws here. The following fields go
        // through DataHelpers in declaration order, and group is mixed in by combineIntHash before
        // token.
        int base = DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(DataHelpers.combineHash(this.mode.hashCode() * 31, 31, this.code), 31, this.mac), 31, this.serialNumber), 31, this.model), 31, this.firmwareVersion);
        int withToken = DataHelpers.combineHash(DataHelpers.combineIntHash(this.group, base, 31), 31, this.token);
        String chipId = this.chipId;
        // From chipId on, each nullable field adds its hash, or 0 when null, and the sum is
        // multiplied by 31 before the next field. search comes last and is added without the
        // multiply.
        int hashCode = (withToken + (chipId == null ? 0 : chipId.hashCode())) * 31;
        String user = this.user;
        int hashCode2 = (hashCode + (user == null ? 0 : user.hashCode())) * 31;
        String pass = this.pass;
        int hashCode3 = (hashCode2 + (pass == null ? 0 : pass.hashCode())) * 31;
        String categoryId = this.categoryId;
        int hashCode4 = (hashCode3 + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        String movieId = this.movieId;
        int hashCode5 = (hashCode4 + (movieId == null ? 0 : movieId.hashCode())) * 31;
        String seriesId = this.seriesId;
        int hashCode6 = (hashCode5 + (seriesId == null ? 0 : seriesId.hashCode())) * 31;
        String osdTest = this.osdTest;
        int hashCode7 = (hashCode6 + (osdTest == null ? 0 : osdTest.hashCode())) * 31;
        String search = this.search;
        return hashCode7 + (search != null ? search.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String mode = this.mode;
        String code = this.code;
        String mac = this.mac;
        String serialNumber = this.serialNumber;
        String model = this.model;
        String firmwareVersion = this.firmwareVersion;
        int group = this.group;
        String token = this.token;
        String chipId = this.chipId;
        String user = this.user;
        String pass = this.pass;
        String categoryId = this.categoryId;
        String movieId = this.movieId;
        String seriesId = this.seriesId;
        String osdTest = this.osdTest;
        String search = this.search;
        // The output starts with the label V6Payload and lists every field, token and pass
        // included, as name=value in the constructor's order.
        StringBuilder builder = DataHelpers.builderOf("V6Payload(mode=", mode, ", code=", code, ", mac=");
        DataHelpers.appendPair(builder, mac, ", serialNumber=", serialNumber, ", model=");
        DataHelpers.appendPair(builder, model, ", firmwareVersion=", firmwareVersion, ", group=");
        // group is appended as a number, and StringBuilder.append prints a null token or other
        // null string as the text null.
        builder.append(group);
        builder.append(", token=");
        builder.append(token);
        builder.append(", chipId=");
        DataHelpers.appendPair(builder, chipId, ", user=", user, ", pass=");
        DataHelpers.appendPair(builder, pass, ", categoryId=", categoryId, ", movieId=");
        DataHelpers.appendPair(builder, movieId, ", seriesId=", seriesId, ", osdTest=");
        builder.append(osdTest);
        builder.append(", search=");
        builder.append(search);
        builder.append(")");
        return builder.toString();
    }
}
