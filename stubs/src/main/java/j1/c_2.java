package j1;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.IOException;

/**
 * Adapter: Glide's com.bumptech.glide.disklrucache.DiskLruCache under the name its cleanup task uses:
 * k = the journal writer (here the open cache, null when there is none), F() = trimToSize, o() =
 * journalRebuildRequired, D() = rebuildJournal, m = the redundant-operation count. Trimming, rebuild
 * check and rebuild are private to the real cache, which runs this same cleanup itself after its
 * operations; so F() hands on to its public flush() (trim to size, then flush the journal) and the
 * rebuild is left to the cache (o() reports none needed here).
 */
public final class c_2 {
    public final DiskLruCache cache;
    public Object k;
    public int m;

    public c_2(DiskLruCache cache) {
        this.cache = cache;
        this.k = cache;
    }

    public void F() throws IOException {
        cache.flush();
    }

    public boolean o() {
        return false;
    }

    public void D() {
    }
}
