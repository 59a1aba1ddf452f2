/*
 * Turns an activity result into a value chosen by kind. Kind 0 reads the permission names and
 * grant codes from the result intent and returns a map from each name to whether it was granted.
 * Every other kind wraps the result code and intent unchanged in an ActivityResult.
 */
package app.permission;

import contract.ResultContract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PermissionResultContract extends ResultContract {

    public final int kind;

    public PermissionResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object readResult(Intent intent, int resultCode) {
        switch (kind) {
            case 0: {
                Map result = MapsKt.emptyMap();
                // A cancelled result, a null intent or either extra being absent returns MapsKt.emptyMap()
                // instead.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // These are the extra keys that the androidx permission request contract uses
                    // for the requested names and their grant codes.
                    String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (grantResults != null && permissions != null) {
                        ArrayList granted = new ArrayList<>(grantResults.length);
                        for (int grantResult : grantResults) {
                            // Every other code counts as not granted.
                            granted.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
                        }
                        // Pairs each permission with whether it was granted
                        List permissionList = ArraysKt.filterNotNull(permissions);
                        Iterator permissionIterator = permissionList.iterator();
                        Iterator grantedIterator = granted.iterator();
                        // Capacity is the smaller of the two list sizes, because pairing stops
                        // when either list runs out.
                        ArrayList pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(granted, 10)));
                        // Walks both lists in step, so with 3 names and 2 grant results only the
                        // first 2 names get an entry.
                        while (permissionIterator.hasNext() && grantedIterator.hasNext()) {
                            pairs.add(new Pair(permissionIterator.next(), grantedIterator.next()));
                        }
                        // If a permission name repeats, the map keeps the value paired with its
                        // last occurrence.
                        return MapsKt.toMap(pairs);
                    }
                }
                return result;
            }
            case 1: {
                return new ActivityResult(resultCode, intent);
            }
            // Behaves exactly like kind 1.
            default: {
                return new ActivityResult(resultCode, intent);
            }
        }
    }
}
