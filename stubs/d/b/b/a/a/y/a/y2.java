package d.b.b.a.a.y.a;

/** Stand-in for the ads SDK's listener that the service is given for its manager. */
public class y2 {
    public final z2 manager;

    public y2(z2 manager) {
        this.manager = manager;
    }
}
