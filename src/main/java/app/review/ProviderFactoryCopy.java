package app.review;

import com.alnevex.myluckyapp.wheel.db.WheelDBRoom_Impl;
import com.alnevex.myluckyapp.wheel.db.WheelDao_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Library copy (Room-generated lazy DAO) split out of ProviderFactory, where it was kind 2.
 * Nothing constructs it.
 */
public final class ProviderFactoryCopy implements Function0 {
    public final Object source;

    public ProviderFactoryCopy(Object source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        WheelDBRoom_Impl wheelDBRoom_Impl = (WheelDBRoom_Impl) this.source;
        return new WheelDao_Impl(wheelDBRoom_Impl);
    }
}
