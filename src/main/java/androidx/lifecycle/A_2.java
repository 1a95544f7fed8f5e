package androidx.lifecycle;

/**
 * MutableLiveData under the name the decompiled callers use: d = observe, e = postValue,
 * f = setValue.
 */
public class A_2 extends MutableLiveData<Object> {
    public final void d(LifecycleOwner owner, Observer<Object> observer) {
        observe(owner, observer);
    }

    public final void e(Object value) {
        postValue(value);
    }

    public final void f(Object value) {
        setValue(value);
    }
}
