package cache;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.IOException;

/**
 * Adapter: the parts of Glide's com.bumptech.glide.disklrucache.DiskLruCache that its cleanup task uses:
 * journalWriter (here the open cache, null when there is none), trimToSize, journalRebuildRequired,
 * rebuildJournal and redundantOpCount. Trimming, rebuild check and rebuild are private to the real
 * cache, which runs this same cleanup itself after its operations; so trimToSize() hands on to its
 * public flush() (trim to size, then flush the journal) and the rebuild is left to the cache
 * (journalRebuildRequired() reports none needed here).
 */
public final class DiskLruCacheJournal {
    public final DiskLruCache cache;
    public Object journalWriter;
    public int redundantOpCount;

    public DiskLruCacheJournal(DiskLruCache cache) {
        this.cache = cache;
        this.journalWriter = cache;
    }

    public void trimToSize() throws IOException {
        cache.flush();
    }

    public boolean journalRebuildRequired() {
        return false;
    }

    public void rebuildJournal() {
    }
}
