package web.bridge.parcel;

import support.base.util.common.ParcelUtils;

public final class HolderFactory implements InstanceSource {

    public final Holder holder;

    public HolderFactory(Holder robot) {
        holder = robot;
    }

    public static HolderFactory of(Holder holder) {
        return new HolderFactory(holder);
    }

    @Override
    public final Object get() {
        Holder holder1 = this.holder;
        // The null check runs on every get, not in the constructor, so a null holder fails only
        // here.
        ParcelUtils.checkNotNull(holder1, "Cannot return null from a non-@Nullable @Provides method");
        return holder1;
    }
}
