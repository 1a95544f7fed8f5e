package j2;

import common.LazyViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * ViewModelLazy (common.LazyViewModel) under the name the article screen holds its view model by.
 */
public final class o_2 extends LazyViewModel {
    public o_2(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        super(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
