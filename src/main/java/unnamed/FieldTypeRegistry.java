package unnamed;

public final class FieldTypeRegistry implements q93 {
    public static final FieldTypeRegistry INSTANCE = new FieldTypeRegistry();

    static {
        Class<ni6> innermostType = ni6.class;
        Class<ni6> secondType = ni6.class;
        Class<ni6> thirdType = ni6.class;
        Class<ni6> fourthType = ni6.class;
        dl5.p(dl5.i(ni6.class,
                dl5.n(dl5.i(fourthType, dl5.n(dl5.i(thirdType, dl5.n(dl5.i(secondType,
                        dl5.n(dl5.i(innermostType, new th6(1)), 2)), 3)), 4)), 5)));
    }

    // Every call ends in an exception: a null value fails after the context cast, any other value is rejected.
    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            r93 target = (r93) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
