/*
 * Supplies one fixed Holder through InstanceSource. get checks it for null on every call and
 * returns the same instance each time.
 */
package web.bridge.parcel;

import support.base.util.common.ParcelUtils;

public final class HolderFactory implements InstanceSource {

    public final Holder holder;

    public HolderFactory(Holder holder) {
        this.holder = holder;
    }

    public static HolderFactory of(Holder holder) {
        return new HolderFactory(holder);
    }

    @Override
    public final Object get() {
        ParcelUtils.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
