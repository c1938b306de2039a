package unnamed;

public final class MessageRegistrar implements q93 {
    public static final MessageRegistrar INSTANCE = new MessageRegistrar();

    static {
        Class<xb6> cls = xb6.class;
        dl5.p(dl5.g(xb6.class, dl5.l(dl5.g(cls, new fb6(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            r93 context = (r93) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
