// Stands in for the ads SDK's step that FutureMapper chains: once the mapper's future has its value, it yields obj.
package ads;

public final class ApplyTask implements FutureTransform {
    public final FutureMapper mapper;
    public final Object obj;

    public ApplyTask(FutureMapper mapper, Object obj) {
        this.mapper = mapper;
        this.obj = obj;
    }

    @Override
    public AdFuture zza(Object value) {
        AdFuture result = new AdFuture();
        result.complete(obj);
        return result;
    }
}
