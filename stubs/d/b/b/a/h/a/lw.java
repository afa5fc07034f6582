package d.b.b.a.h.a;

/** Stand-in for an ads SDK flag; {@code e()} its value. The flags are off by default. */
public final class lw {
    public static final lw a = new lw(false);
    public static final lw b = new lw(false);
    public final Object value;

    public lw(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
