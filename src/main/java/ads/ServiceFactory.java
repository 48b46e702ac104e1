/*
 * Factory whose kind selects the product. Kind 0 returns a StoreService on the shared thread pool,
 * backed by the modern store when the useModernStore flag reads true and by the legacy store
 * otherwise. Any other kind returns a CacheService built from the first source's store, the second
 * source's key and the third source's string.
 */
package ads;

import com.google.android.gms.ads.internal.client.zzba;

import dagger.internal.Preconditions;

public final class ServiceFactory implements ObjectFactory {
    public final int kind;
    public final ObjectSource firstProvider;
    public final ObjectSource secondProvider;
    public final ObjectSource thirdProvider;

    public ServiceFactory(ObjectSource firstSource, ObjectSource secondSource, ObjectSource thirdSource, int kind) {
        this.kind = kind;
        this.firstProvider = firstSource;
        this.secondProvider = secondSource;
        this.thirdProvider = thirdSource;
    }

    @Override
    public final Object zzb() {
        switch (this.kind) {
            case 0:
                // Both stores are fetched before the flag is read, so both sources are queried
                // whichever one is used.
                LegacyStore legacyStore = (LegacyStore) this.firstProvider.zzb();
                ThreadPool pool = ThreadPools.pool;
                Preconditions.checkNotNullFromProvides(pool);
                ModernStore modernStore = (ModernStore) this.thirdProvider.zzb();
                ConfigFlag flag = Flags.useModernStore;
                if (((Boolean) zzba.zzc().a(flag)).booleanValue()) {
                    return new StoreService(modernStore, pool);
                }
                return new StoreService(legacyStore, pool);
            default:
                CacheStore cacheStore = (CacheStore) this.firstProvider.zzb();
                CacheKey key = ((KeyHolder) this.secondProvider).value();
                return new CacheService(cacheStore, key, (String) this.thirdProvider.zzb());
        }
    }
}
