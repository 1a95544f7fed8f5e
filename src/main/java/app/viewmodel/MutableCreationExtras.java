package app.viewmodel;

public final class MutableCreationExtras extends CreationExtras {
    /**
     * The int argument is ignored, and the extras start from the empty set.
     */
    public MutableCreationExtras(int i) {
        this(EmptyCreationExtras.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        map.putAll(initialExtras.map);
    }
}
