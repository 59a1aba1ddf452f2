package com.bumptech.glide;

import com.google.gson.JsonParser;

import kotlin.ranges.RangesKt;

/**
 * Adapter: a bag of Kotlin-stdlib and Gson helpers under the name the code uses (none is Glide):
 * w(json) = Gson's
 * JsonParser.parseString(json), d(v, max) = RangesKt.coerceIn(v, 0, max),
 * B(from, to) = RangesKt.until(from, to) as the code's ranges.StepRange (an IntProgression).
 */
public final class e_2 {
    private e_2() {
    }

    public static com.google.gson.JsonElement w(String json) {
        return JsonParser.parseString(json);
    }

    public static int d(int value, int max) {
        return RangesKt.coerceIn(value, 0, max);
    }

    public static ranges.StepRange B(int from, int to) {
        return ranges.StepRange.until(from, to);
    }
}
